/*
 * Calls the authenticated orderoffers/disablenextvisitoffers endpoint with a GET and reports only
 * whether it succeeded. The result is an is_error flag on a local broadcast whose action starts
 * with com.incentivio, unlike the com.ce actions of the other services here. No code or message is
 * passed on.
 */
package com.ce.sdk.core.services.scantopay

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ce.sdk.configs.SDKContext
import com.ce.sdk.util.IncentivioRestClientException
import com.ce.sdk.util.RestTemplateFactory

import java.util.HashMap

import org.springframework.http.HttpStatus
import org.springframework.http.ResponseEntity

class ScanToPayOfferRemoveIntentService : JobIntentService() {
    companion object {

        fun enqueueWork(context: Context, intent: Intent) {
            // Job id 1 is fixed for this service class.
            JobIntentService.enqueueWork(context, ScanToPayOfferRemoveIntentService::class.java, 1, intent)
        }
    }

    override fun onHandleWork(intent: Intent) {
        val response = Intent()
                .setAction("com.incentivio.sdk.services.scantopay.remove")
        // The template and URL are resolved outside the try block, so a failure here sends no
        // broadcast.
        val restTemplate = RestTemplateFactory.authRestTemplate
        val url = (SDKContext.getContextInstance().baseUrl
                + SDKContext.getContextInstance().baseApiName
                + "/orderoffers/disablenextvisitoffers")
        try {
            // The empty map supplies no URI variables. The body is read as a String and then
            // ignored.
            val responseEntity: ResponseEntity<String> = restTemplate.getForEntity(url, String::class.java, HashMap<String, Any>())

            // Only status 200 yields is_error false. Any other status that reaches here counts as
            // failure.
            if (responseEntity.statusCode == HttpStatus.OK) {
                response.putExtra("is_error", false)
            } else {
                response.putExtra("is_error", true)
            }
        } catch (e: IncentivioRestClientException) {
            response.putExtra("is_error", true)
        } catch (e: Exception) {
            response.putExtra("is_error", true)
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(response)
    }
}
