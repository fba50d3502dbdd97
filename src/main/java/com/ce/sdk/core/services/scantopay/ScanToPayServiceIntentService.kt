/*
 * Fetches the scan-to-pay card list for a tip amount from the authenticated generateTokens
 * endpoint and broadcasts it locally. The gratuity_amount int extra, defaulting to 0, becomes the
 * tipAmount query parameter, so 250 gives generateTokens?tipAmount=250. On success the response is
 * placed under scan_to_pay_card_list. On failure is_error is set along with either the SDK code
 * and message or the exception text.
 */
package com.ce.sdk.core.services.scantopay

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.Log

import androidx.core.app.JobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ce.sdk.configs.SDKContext
import com.ce.sdk.domain.scantopay.ScanToPayCardListResponse
import com.ce.sdk.services.scantopay.ScanToPayService
import com.ce.sdk.util.IncentivioRestClientException
import com.ce.sdk.util.RestTemplateFactory

import org.springframework.http.ResponseEntity
import org.springframework.web.client.RestTemplate

class ScanToPayServiceIntentService : JobIntentService() {

    companion object {
        fun enqueueWork(context: Context, intent: Intent) {
            // Job id 1 is fixed for this service class.
            JobIntentService.enqueueWork(context, ScanToPayServiceIntentService::class.java, 1, intent)
        }
    }

    override fun onHandleWork(intent: Intent) {
        val response: Intent = Intent()
                .setAction("com.ce.sdk.services.scantopay.get_scan_to_pay_list")

        val gratuityAmount: Int = intent.getIntExtra("gratuity_amount", 0)

        // Unlike the gratuity and offer-remove services, the template and URL are built inside the
        // try block, so failures there still produce a broadcast.
        try {
            val template: RestTemplate = RestTemplateFactory.authRestTemplate
            val url = SDKContext.getContextInstance().baseUrl +
                    SDKContext.getContextInstance().baseApiName +
                    "/scantopay/generateTokens?tipAmount=$gratuityAmount"
            val responseEntity: ResponseEntity<ScanToPayCardListResponse> =
                    template.getForEntity(url, ScanToPayCardListResponse::class.java)
            // The status code is not checked, and a null body is put as a null extra. The cast
            // requires ScanToPayCardListResponse to be Parcelable, otherwise the generic catch
            // handles it.
            response.putExtra("scan_to_pay_card_list", responseEntity.body as Parcelable?)
        } catch (e: IncentivioRestClientException) {
            Log.d(ScanToPayService::class.simpleName,
                    "Retrieve Scan to pay card list failed: " + e.getIncentivioMessage())
            response.putExtra("is_error", true)
            response.putExtra("incentivio_code", e.getIncentivioCode())
            response.putExtra("incentivio_message", e.getIncentivioMessage())
        } catch (e: Exception) {
            Log.d(ScanToPayService::class.simpleName,
                    "Retrieve Scan to pay card list failed:  " + e.getLocalizedMessage())
            response.putExtra("is_error", true)
            response.putExtra("exception", e.message)
            response.putExtra("exception_code", e.getLocalizedMessage())
        }
        // The broadcast is sent after the try/catch, so listeners for this action get a reply on
        // success and on caught failure alike.
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(response)
    }
}
