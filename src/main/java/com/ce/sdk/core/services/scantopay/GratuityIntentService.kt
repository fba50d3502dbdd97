/*
 * Sends the chosen gratuity amount to the scan-to-pay updateGratuity endpoint as an authenticated
 * PUT and reports the result as a local broadcast. Callers pass gratuity_amount as an int extra
 * through enqueueWork. onHandleWork wraps it in a GratuityRequest, sends it, and broadcasts the
 * gratuity action. Unlike the list and item services, this one sets is_error on success as well,
 * from the HTTP status.
 */
package com.ce.sdk.core.services.scantopay

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.app.JobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ce.sdk.configs.SDKContext
import com.ce.sdk.domain.order.CreateOrderResponse
import com.ce.sdk.domain.scantopay.GratuityRequest
import com.ce.sdk.services.scantopay.ScanToPayService
import com.ce.sdk.util.IncentivioRestClientException
import com.ce.sdk.util.RestTemplateFactory

import org.springframework.http.HttpEntity
import org.springframework.http.HttpMethod
import org.springframework.http.HttpStatus

class GratuityIntentService : JobIntentService() {
    companion object {

        fun enqueueWork(context: Context, intent: Intent) {
            // Uses a job id derived from this class name so it stays distinct from the other scan-to-pay services.
            JobIntentService.enqueueWork(context, GratuityIntentService::class.java, GratuityIntentService::class.java.name.hashCode(), intent)
        }
    }

    override fun onHandleWork(intent: Intent) {
        val response = Intent()
                .setAction("com.ce.sdk.services.scantopay.gratuity")

        var hasError: Boolean = false
        // A missing extra defaults to 0, which is still sent as a zero gratuity.
        val gratuityAmount: Int = intent.getIntExtra("gratuity_amount", 0)
        // The template and URL are built before the try block, so an exception here leaves
        // onHandleWork and no broadcast is sent.
        val template = RestTemplateFactory.authRestTemplate
        val url = (SDKContext.getContextInstance().baseUrl
                + SDKContext.getContextInstance().baseApiName
                + "/scantopay/updateGratuity")
        try {
            val entity: HttpEntity<GratuityRequest> = HttpEntity<GratuityRequest>(GratuityRequest(gratuityAmount))
            // The body is converted to CreateOrderResponse, but only the status code is used.
            val responseEntity = template.exchange(url, HttpMethod.PUT, entity, CreateOrderResponse::class.java)

            // Only exactly 200 counts as success. A 204 that reaches this check sets is_error to
            // true.
            if (responseEntity.statusCode != HttpStatus.OK) {
                hasError = true
            }
            response.putExtra("is_error", hasError)
        } catch (e: IncentivioRestClientException) {
            Log.d(ScanToPayService::class.simpleName, "Scan to pay tip failed: " + e.getIncentivioMessage())
            response.putExtra("is_error", true)
            response.putExtra("incentivio_code", e.getIncentivioCode())
            response.putExtra("incentivio_message", e.getIncentivioMessage())
        } catch (e: Exception) {
            Log.d(ScanToPayService::class.simpleName, "Scan to pay tip failed: " + e.getLocalizedMessage())
            response.putExtra("is_error", true)
            response.putExtra("exception", e.message)
            response.putExtra("exception_code", e.getLocalizedMessage())
        }
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(response)
    }
}
