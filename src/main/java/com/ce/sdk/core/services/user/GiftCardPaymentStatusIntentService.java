/*
 * Checks the payment status of a gift card transaction: onHandleIntent reads the "order_id" extra,
 * expands it into the status URL, fetches a GiftCardResponse with the authenticated RestTemplate
 * and reports the outcome by local broadcast. Success and each caught failure end in one broadcast
 * on the same action.
 */
package com.ce.sdk.core.services.user;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.services.giftcard.GiftCardResponse;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.util.HashMap;
import java.util.Map;

import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class GiftCardPaymentStatusIntentService extends IntentService {
    /**
     * Being private, this action must be repeated as the same literal string by any receiver.
     */
    private static final String BROADCAST_CHECK_GIFT_CARD_PAYMENT_STATUS = "com.ce.sdk.core.services.payment.giftcard_payment_status";

    public GiftCardPaymentStatusIntentService() {
        super(GiftCardPaymentStatusIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent callbackIntent = new Intent().setAction(BROADCAST_CHECK_GIFT_CARD_PAYMENT_STATUS);

        RestTemplate clientTemplate = RestTemplateFactory.getAuthRestTemplate();

        Bundle extras = intent.getExtras();
        String orderId = extras.getString("order_id");

        Map<String, String> params = new HashMap<>();
        // The key must equal the {incentiviotxid} placeholder, because RestTemplate fills URI
        // variables from the map by name; order id "A1" gives a path ending
        // /giftcard/transaction/A1/payment/status.
        params.put("incentiviotxid", orderId);

        String url = SDKContext.getContextInstance().getBaseUrl()
                + SDKContext.getContextInstance().getBaseApiName()
                + "/giftcard/transaction/{incentiviotxid}/payment/status";

        try {
            ResponseEntity<GiftCardResponse> paymentStatusResponse = clientTemplate.getForEntity(url, GiftCardResponse.class, params);
            GiftCardResponse giftCardResponse = paymentStatusResponse.getBody();

            callbackIntent.putExtra("gift_card_response", giftCardResponse);

        } catch (IncentivioRestClientException e) {
            Log.d("PaymentStatusIntentService", "Check gift card payment status failed: " + e.getIncentivioMessage());

            // Server-side errors reach the receiver as incentivio_code and incentivio_message.
            callbackIntent.putExtra("is_error", true);
            callbackIntent.putExtra("incentivio_code", e.getIncentivioCode());
            callbackIntent.putExtra("incentivio_message", e.getIncentivioMessage());
        } catch (Exception e) {
            Log.d("PaymentStatusIntentService", "Check gift card payment status failed" + e.getLocalizedMessage());

            // Other failures use the keys exception and exception_code instead, so a receiver
            // reading only incentivio_code gets nothing for them.
            callbackIntent.putExtra("is_error", true);
            callbackIntent.putExtra("exception", e.getMessage());
            callbackIntent.putExtra("exception_code", e.getLocalizedMessage());
        }

        // The receiver tells success from failure by the is_error extra.
        LocalBroadcastManager.getInstance(this).sendBroadcast(callbackIntent);
    }

}
