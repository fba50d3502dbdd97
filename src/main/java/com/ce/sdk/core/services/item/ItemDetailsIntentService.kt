/*
 * Fetches one cached item from the unauthenticated cacheditems endpoint in the background and
 * reports the result as a local broadcast. Callers put the four id extras, keyed by the companion
 * constants, into an Intent and pass it to enqueueWork. onHandleWork then builds the GET URL from
 * those ids plus the SDKContext base URL, language and client id, and maps the body to Item. A
 * broadcast with the get_item_details action goes out on success and on any caught failure,
 * carrying either the item or error extras.
 */
package com.ce.sdk.core.services.item

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.Log

import androidx.core.app.JobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ce.sdk.configs.SDKContext
import com.ce.sdk.domain.mobilelist.Item
import com.ce.sdk.services.item.ItemDetailsService
import com.ce.sdk.util.IncentivioRestClientException
import com.ce.sdk.util.RestTemplateFactory

import org.springframework.http.ResponseEntity

class ItemDetailsIntentService : JobIntentService() {

    companion object {
        /**
         * Extra keys that callers must use when filling the Intent for this service.
         */
        const val STORE_ID: String = "store_id"
        const val CATALOG_ID: String = "catalog_id"
        const val GROUP_ID: String = "group_id"
        const val ITEM_ID: String = "item_id"

        fun enqueueWork(context: Context, intent: Intent) {
            // JobIntentService expects every enqueue for this service class to use this same job
            // id, here 5.
            JobIntentService.enqueueWork(context, ItemDetailsIntentService::class.java, 5, intent)
        }
    }

    override fun onHandleWork(intent: Intent) {
        val response = Intent()
                .setAction("com.ce.sdk.services.item.get_item_details")
        // A missing extra is null and is joined into the query as the literal text "null", for
        // example storeId=null.
        val storeId: String? = intent.getStringExtra(STORE_ID)
        val catalogId: String? = intent.getStringExtra(CATALOG_ID)
        val groupId: String? = intent.getStringExtra(GROUP_ID)
        val itemId: String? = intent.getStringExtra(ITEM_ID)
        try {
            val incentivioRestTemplate = RestTemplateFactory.restTemplateForUnAuthEndPoints

            val url = (SDKContext.getContextInstance().baseUrl
                    + SDKContext.getContextInstance().baseApiName
                    + "/cacheditems/item"
                    + "?storeId=" + storeId
                    + "&catalogId=" + catalogId
                    + "&groupId=" + groupId
                    + "&itemId=" + itemId
                    + "&langCode=" + SDKContext.getContextInstance().languageCode
                    + "&clientId=" + SDKContext.getContextInstance().clientId)

            // RestTemplate performs a GET and converts the response body to Item with its message
            // converters.
            val responseEntity: ResponseEntity<Item> = incentivioRestTemplate.getForEntity(url, Item::class.java)
            // The body may be null. If Item is not Parcelable, the cast throws here and is handled
            // by the generic catch below.
            response.putExtra("get_item_details_response_key", responseEntity.body as Parcelable?)
        } catch (e: IncentivioRestClientException) {
            Log.d(ItemDetailsService::class.simpleName, "Get item details failed: " + e.getIncentivioMessage())
            response.putExtra("is_error", true)
            response.putExtra("incentivio_code", e.getIncentivioCode())
            response.putExtra("incentivio_message", e.getIncentivioMessage())
        } catch (e: Exception) {
            Log.d(ItemDetailsService::class.simpleName, "Get item details failed:  " + e.getLocalizedMessage())
            response.putExtra("is_error", true)
            response.putExtra("exception", e.message)
            response.putExtra("exception_code", e.getLocalizedMessage())
        }
        // The broadcast is sent after the try/catch, so a reply follows both success and caught
        // failure. On success is_error is never set, so receivers must default it to false.
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(response)
    }
}
