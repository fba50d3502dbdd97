/*
 * Runs one order payment on a background worker thread. It reads a payment request and an order id
 * from the incoming intent's extras, POSTs the request as JSON to the make-payment endpoint under
 * the SDK's configured base URL, and sends the outcome as a local broadcast with the
 * BROADCAST_ACTION_MAKE_PAYMENT action. Receivers tell success from failure by the "is_error"
 * extra: server-coded errors carry incentivio_code and incentivio_message, while other failures
 * and missing extras carry exception and exception_code.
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

public class MakePaymentIntentService extends IntentService{

    private static final String TAG = "InitPaymentIntentService";

    /**
     * These extra keys are also read by PreparePaymentIntentService, which takes the same request,
     * order id, language and captcha extras and writes its response under
     * EXTRA_KEY_MAKE_PAYMENT_RESPONSE; only that service reads the Google Pay flag.
     */
    public static final String EXTRA_KEY_ORDER_ID = "make_order_payment_extra_order_id";
    public static final String EXTRA_KEY_MAKE_PAYMENT_REQ_OBJ = "make_order_payment_request_object";
    public static final String EXTRA_KEY_LANGUAGE = "make_order_payment_extra_language";
    public static final String EXTRA_KEY_MAKE_PAYMENT_RESPONSE = "make_order_payment_response_object";
    public static final String EXTRA_KEY_RECAPTCHA_TOKEN = "make_order_payment_extra_captcha";
    public static final String EXTRA_KEY_MAKE_PREPARE_PAYMENT_FOR_GOOGLE_PAY = "make_prepare_payment_for_google_pay";

    public static final String BROADCAST_ACTION_MAKE_PAYMENT = "com.incentivio.sdk.services.payment.make_payment";

    /**
     * {order_id} is a URI template variable that RestTemplate.exchange fills from the urlVariables
     * map, so an order id of 42 yields .../orders/42/makepayment.
     */
    public static final String MAKE_PAYMENT_URL = "/orders/{order_id}/makepayment";

    public MakePaymentIntentService() {
        super("MakePaymentIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Created before any branch runs so that every path adds its extras to the same intent,
        // which is broadcast once at the end.
        Intent result = new Intent().setAction(BROADCAST_ACTION_MAKE_PAYMENT);
        // The request object and the order id are required; language and captcha token are
        // optional. If either required extra is absent, the else branch reports a bad request
        // instead of calling the server.
        if (intent.getExtras() != null
                && intent.getExtras().containsKey(EXTRA_KEY_MAKE_PAYMENT_REQ_OBJ)
                && intent.getExtras().containsKey((EXTRA_KEY_ORDER_ID))) {
            MakePaymentRequest makePaymentRequest = (MakePaymentRequest) intent.getExtras()
                    .get(EXTRA_KEY_MAKE_PAYMENT_REQ_OBJ);
            String orderId = intent.getExtras().getString(EXTRA_KEY_ORDER_ID);
            String language = intent.getExtras().getString(EXTRA_KEY_LANGUAGE);
            // A missing or empty language falls back to "EN", which is sent as the
            // inc-user-language header.
            if (language == null || language.isEmpty()) {
                language = "EN";
            }

            String fullUrl = SDKContext.getContextInstance().getBaseUrl() +
                    SDKContext.getContextInstance().getBaseApiName() + MAKE_PAYMENT_URL;

            Log.d(TAG, "Make Payment URL:" + fullUrl);

            Map<String, String> urlVariables = new HashMap<>();
            urlVariables.put("order_id", orderId);

            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Arrays.asList(MediaType.APPLICATION_JSON));
            httpHeaders.setContentType(MediaType.APPLICATION_JSON);
            httpHeaders.set("inc-user-language", language);
            httpHeaders.add("CLIENTID", SDKContext.getContextInstance().getClientId());
            String recaptchaToken = intent.getStringExtra(EXTRA_KEY_RECAPTCHA_TOKEN);
            // The captcha header is only added when a non-empty token was supplied.
            if (recaptchaToken != null && !recaptchaToken.isEmpty()) {
                httpHeaders.set("g-recaptcha-token", recaptchaToken);
            }
            httpHeaders.set("inc-device", "Android");

            try {

                RestTemplate restTemplate;
                // An access token in SDKContext selects the authenticated template; without one,
                // the template for unauthenticated endpoints is used.
                if (SDKContext.getContextInstance().getAccessToken() != null) {
                    restTemplate = RestTemplateFactory.getAuthRestTemplate();
                } else {
                    restTemplate = RestTemplateFactory.getRestTemplateForUnAuthEndPoints();
                }

                HttpEntity<MakePaymentRequest> request = new HttpEntity<>(makePaymentRequest, httpHeaders);
                ResponseEntity<MakePaymentResponse> response = restTemplate
                        .exchange(fullUrl, HttpMethod.POST, request,
                                MakePaymentResponse.class, urlVariables);

                Log.d(TAG, "Make Payment Response:" + response.toString());
                result.putExtra(EXTRA_KEY_MAKE_PAYMENT_RESPONSE,
                        response.getBody());
            } catch (IncentivioRestClientException exception) {
                result.putExtra("is_error", true);
                result.putExtra("incentivio_code", exception.getIncentivioCode());
                result.putExtra("incentivio_message", exception.getIncentivioMessage());
            } catch (Exception ex) {
                result.putExtra("is_error", true);
                result.putExtra("exception", ex.getMessage());
                result.putExtra("exception_code", ex.getLocalizedMessage());
            }
        } else {
            result.putExtra("is_error", true);
            result.putExtra("exception", getString(R.string.bad_request_error_message));
            result.putExtra("exception_code", getString(R.string.bad_request_localized_error_message));
        }

        // Sent through LocalBroadcastManager, so only receivers registered with it inside this
        // app's process receive the result.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
