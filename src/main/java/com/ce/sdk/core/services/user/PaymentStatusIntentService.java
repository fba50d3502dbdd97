/*
 * Asks the server for an order's payment status: onHandleIntent reads the "order_id" extra,
 * expands it into the paymentstatus URL, fetches a MakePaymentResponse and local-broadcasts either
 * that body or error extras. Success and each caught failure end in exactly one broadcast on the
 * same action.
 */
package com.ce.sdk.core.services.user;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.payment.MakePaymentResponse;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.util.HashMap;
import java.util.Map;

import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * PaymentStatusIntentService checks status of orders.
 */
public class PaymentStatusIntentService extends IntentService {

    /**
     * Broadcast intent identifier to indicate payment status response from the
     * server.
     */
    private static final String BROADCAST_CHECK_PAYMENT_STATUS = "com.ce.sdk.core.services.payment.payment_status";

    /**
     * IntentService uses this name for its worker thread.
     */
    public PaymentStatusIntentService() {
        super(PaymentStatusIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent callbackIntent = new Intent().setAction(BROADCAST_CHECK_PAYMENT_STATUS);

        // Unlike the gift card status check, this call goes through the template for
        // unauthenticated endpoints.
        RestTemplate unAuthTemplate = RestTemplateFactory.getRestTemplateForUnAuthEndPoints();

        Bundle extras = intent.getExtras();
        String orderId = extras.getString("order_id");

        Map<String, String> params = new HashMap<>();
        // The key must match the {order_id} placeholder, since RestTemplate expands URI variables
        // by name; order id "1234" gives a path ending /orders/1234/paymentstatus.
        params.put("order_id", orderId);


        String url = SDKContext.getContextInstance().getBaseUrl()
                + SDKContext.getContextInstance().getBaseApiName()
                + "/orders/{order_id}/paymentstatus";

        try {
            ResponseEntity<MakePaymentResponse> paymentStatusResponse = unAuthTemplate.getForEntity(url, MakePaymentResponse.class, params);
            MakePaymentResponse makePaymentResponse = paymentStatusResponse.getBody();

            // Receivers read the response under this key; it is absent when is_error is set.
            callbackIntent.putExtra("make_order_payment_response_object", makePaymentResponse);

        } catch (IncentivioRestClientException e) {
            Log.d("PaymentStatusIntentService", "Check payment status failed: " + e.getIncentivioMessage());

            callbackIntent.putExtra("is_error", true);
            callbackIntent.putExtra("incentivio_code", e.getIncentivioCode());
            // Server-side errors carry the server's own code and message to the receiver.
            callbackIntent.putExtra("incentivio_message", e.getIncentivioMessage());
        } catch (Exception e) {
            Log.d("PaymentStatusIntentService", "Check payment status failed" + e.getLocalizedMessage());

            callbackIntent.putExtra("is_error", true);
            callbackIntent.putExtra("exception", e.getMessage());
            // Non-server failures use the keys exception and exception_code, filled from the
            // exception's message and localized message.
            callbackIntent.putExtra("exception_code", e.getLocalizedMessage());
        }

        // Sent after success or either caught failure, so the caller always hears back once for a
        // handled request.
        LocalBroadcastManager.getInstance(this).sendBroadcast(callbackIntent);
    }
}
