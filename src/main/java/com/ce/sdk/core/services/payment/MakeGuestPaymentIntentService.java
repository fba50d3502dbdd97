/*
 * Checks that the intent carries both a MakePaymentRequest and an order id. It then POSTs the
 * request to the guest-payment path with the order id filled in. It always uses the
 * unauthenticated template and sends language, client id, device and optional reCAPTCHA headers.
 * Extra keys and the action are all taken from MakePaymentIntentService, so the two services must
 * stay in step. Errors use literal key strings, and a missing extra gives a bad-request broadcast
 * without any network call.
 */
package com.ce.sdk.core.services.payment;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.R;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.payment.MakePaymentRequest;
import com.ce.sdk.domain.payment.MakePaymentResponse;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * Pays an order for a guest (no access token) and reports the outcome with one local broadcast on
 * the same action and keys as MakePaymentIntentService, which PaymentService's make payment receiver
 * reads. Started with startService, so it runs as a plain IntentService.
 */
public class MakeGuestPaymentIntentService extends IntentService {

    private static final String TAG = "MakeGuestPaymentIntentService";

    /**
     * The {order_id} placeholder is filled from urlVariables at exchange time.
     */
    public static final String MAKE_GUEST_PAYMENT_URL = "/orders/{order_id}/makeguestpayment";

    public MakeGuestPaymentIntentService() {
        super("MakeGuestPaymentIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent result = new Intent().setAction(MakePaymentIntentService.BROADCAST_ACTION_MAKE_PAYMENT);
        // containsKey only checks that a key is present, so a key mapped to null still passes this
        // guard.
        if (intent.getExtras() != null
                && intent.getExtras().containsKey(MakePaymentIntentService.EXTRA_KEY_MAKE_PAYMENT_REQ_OBJ)
                && intent.getExtras().containsKey(MakePaymentIntentService.EXTRA_KEY_ORDER_ID)) {
            MakePaymentRequest makePaymentRequest = (MakePaymentRequest) intent.getExtras()
                    .get(MakePaymentIntentService.EXTRA_KEY_MAKE_PAYMENT_REQ_OBJ);
            String orderId = intent.getExtras().getString(MakePaymentIntentService.EXTRA_KEY_ORDER_ID);
            // No language extra is sent for guests; the SDK language is used, else "EN".
            String language = SDKContext.getContextInstance().getLanguageCode();
            // Null and empty both fall back, e.g. "" becomes "EN".
            if (language == null || language.isEmpty()) {
                language = "EN";
            }

            // Joined with no separator added; the path starts with its own slash.
            String fullUrl = SDKContext.getContextInstance().getBaseUrl()
                    + SDKContext.getContextInstance().getBaseApiName() + MAKE_GUEST_PAYMENT_URL;
            Log.d(TAG, "Make Guest Payment URL:" + fullUrl);

            Map<String, String> urlVariables = new HashMap<>();
            urlVariables.put("order_id", orderId);

            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Arrays.asList(MediaType.APPLICATION_JSON));
            httpHeaders.setContentType(MediaType.APPLICATION_JSON);
            // Sent with set, replacing any earlier value, so exactly one language header goes out.
            httpHeaders.set("inc-user-language", language);
            httpHeaders.add("CLIENTID", SDKContext.getContextInstance().getClientId());
            // The token is read under MakePaymentIntentService's key and omitted when null or
            // empty.
            String recaptchaToken = intent.getStringExtra(MakePaymentIntentService.EXTRA_KEY_RECAPTCHA_TOKEN);
            if (recaptchaToken != null && !recaptchaToken.isEmpty()) {
                httpHeaders.set("g-recaptcha-token", recaptchaToken);
            }
            httpHeaders.set("inc-device", "Android");

            try {
                // Always the unauthenticated template, even if the context holds an access token.
                RestTemplate restTemplate = RestTemplateFactory.getRestTemplateForUnAuthEndPoints();
                HttpEntity<MakePaymentRequest> request = new HttpEntity<>(makePaymentRequest, httpHeaders);
                ResponseEntity<MakePaymentResponse> response = restTemplate.exchange(fullUrl, HttpMethod.POST,
                        request, MakePaymentResponse.class, urlVariables);
                Log.d(TAG, "Make Guest Payment Response:" + response.toString());
                // The response body goes under the shared response key; error broadcasts leave it
                // unset.
                result.putExtra(MakePaymentIntentService.EXTRA_KEY_MAKE_PAYMENT_RESPONSE, response.getBody());
            } catch (IncentivioRestClientException exception) {
                // Only code and message are reported; no trace id extra is set here.
                result.putExtra("is_error", true);
                result.putExtra("incentivio_code", exception.getIncentivioCode());
                result.putExtra("incentivio_message", exception.getIncentivioMessage());
            } catch (Exception ex) {
                result.putExtra("is_error", true);
                result.putExtra("exception", ex.getMessage());
                result.putExtra("exception_code", ex.getLocalizedMessage());
            }
        } else {
            // Reached when extras are missing or either key is absent; the texts come from string
            // resources.
            result.putExtra("is_error", true);
            result.putExtra("exception", getString(R.string.bad_request_error_message));
            result.putExtra("exception_code", getString(R.string.bad_request_localized_error_message));
        }

        // Exactly one broadcast per intent on the make-payment action.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
