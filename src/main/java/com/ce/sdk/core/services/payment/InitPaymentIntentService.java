/*
 * Reads an InitPaymentRequest extra and POSTs it to base URL + API name + INIT_PAYMENT_URL. It
 * picks the authenticated or unauthenticated template by whether the SDK context holds an access
 * token, then broadcasts one result. Error extras use literal key strings ("is_error",
 * "incentivio_code", "exception", ...) rather than BroadcastKeys, so receivers must read those
 * exact strings. A missing request skips the network and reports bad-request texts from resources.
 */
package com.ce.sdk.core.services.payment;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.R;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.payment.InitPaymentRequest;
import com.ce.sdk.domain.payment.InitPaymentResponse;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.util.Collections;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * Starts a payment session for an order (or a card set-up) and broadcasts the gateway settings,
 * payment configs and saved instruments to PaymentService. The response key is always present in
 * the broadcast (null on failure, together with the error extras), since PaymentService only reads
 * the error extras when that key is there. Started with startService, so it runs as a plain
 * IntentService.
 */
public class InitPaymentIntentService extends IntentService {

    private static final String TAG = "InitPaymentIntentService";

    /**
     * Key the caller stores the request under; it is read back with a cast to InitPaymentRequest.
     */
    public static final String EXTRA_KEY_INIT_PAYMENT_REQ_OBJ = "init_payment_order_request_object";
    /**
     * Written on every path, holding the response on success and null otherwise.
     */
    public static final String EXTRA_KEY_INIT_PAYMENT_RESPONSE = "init_payment_order_response_object";
    public static final String BROADCAST_ACTION_INIT_PAYMENT = "com.incentivio.sdk.core.payment.init_payment_order";

    /**
     * Appended after the base URL and API name.
     */
    public static final String INIT_PAYMENT_URL = "/initpayment";

    public InitPaymentIntentService() {
        super("InitPaymentIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent result = new Intent().setAction(BROADCAST_ACTION_INIT_PAYMENT);
        // Starts null so every failure path broadcasts null under the response key.
        InitPaymentResponse initPaymentResponse = null;

        // Guards against an intent with no extras; a null request then falls into the bad-request
        // branch.
        InitPaymentRequest initPaymentRequest = intent.getExtras() != null
                ? (InitPaymentRequest) intent.getExtras().get(EXTRA_KEY_INIT_PAYMENT_REQ_OBJ) : null;

        if (initPaymentRequest != null) {
            String url = SDKContext.getContextInstance().getBaseUrl()
                    + SDKContext.getContextInstance().getBaseApiName() + INIT_PAYMENT_URL;
            Log.d(TAG, "Init Payment URL:" + url);

            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            httpHeaders.setContentType(MediaType.APPLICATION_JSON);
            // Header names are literal strings here, unlike the services that use Constants.
            httpHeaders.add("CLIENTID", SDKContext.getContextInstance().getClientId());
            httpHeaders.set("inc-device", "Android");

            try {
                RestTemplate restTemplate;
                // Guests have no access token and use the unauthenticated template.
                if (SDKContext.getContextInstance().getAccessToken() != null) {
                    restTemplate = RestTemplateFactory.getAuthRestTemplate();
                } else {
                    restTemplate = RestTemplateFactory.getRestTemplateForUnAuthEndPoints();
                }
                // The request is sent as the JSON body.
                ResponseEntity<InitPaymentResponse> response = restTemplate.exchange(url, HttpMethod.POST,
                        new HttpEntity<>(initPaymentRequest, httpHeaders), InitPaymentResponse.class);
                Log.d(TAG, "Init Payment Response:" + response);
                // An empty 2xx body also leaves the response null, but without any error flag.
                initPaymentResponse = response.getBody();
            } catch (IncentivioRestClientException e) {
                // No trace id is put in the broadcast here, unlike the services built on
                // BroadcastKeys.
                Log.d(TAG, "HttpStatus : " + e.getHttpStatusCode() + " incentivio code : " + e.getIncentivioCode());
                result.putExtra("is_error", true);
                result.putExtra("incentivio_code", e.getIncentivioCode());
                result.putExtra("incentivio_message", e.getIncentivioMessage());
            } catch (Exception e) {
                Log.d(TAG, "Exception Occurred. " + e.getMessage());
                result.putExtra("is_error", true);
                result.putExtra("exception", e.getMessage());
                // "exception_code" holds the localized message, not a numeric code.
                result.putExtra("exception_code", e.getLocalizedMessage());
            }
        } else {
            // Reached with no network call; the texts come from string resources, so they follow
            // the device locale.
            result.putExtra("is_error", true);
            result.putExtra("exception", getString(R.string.bad_request_error_message));
            result.putExtra("exception_code", getString(R.string.bad_request_localized_error_message));
        }

        // Put after all branches so the key is always present, as the class comment requires.
        result.putExtra(EXTRA_KEY_INIT_PAYMENT_RESPONSE, initPaymentResponse);
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
