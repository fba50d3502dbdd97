/*
 * Prepares payment for an order using the same intent extras as MakePaymentIntentService and the
 * same keys it defines. It picks a prepare endpoint from the request's payment token and the
 * Google Pay flag, POSTs the request as JSON with the language, client id, optional captcha and
 * device headers, and broadcasts the result locally under the prepare_payment action. The response
 * body is read as a MakePaymentResponse and stored under MakePaymentIntentService's response key,
 * so receivers read it as they would a make-payment result but must listen for this action. Errors
 * use the same is_error, incentivio and exception extras as that service.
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

public class PreparePaymentIntentService extends IntentService{

    private static final String TAG = PreparePaymentIntentService.class.getSimpleName();

    public PreparePaymentIntentService() {
        super("PreparePaymentIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent result = new Intent().setAction("com.ce.sdk.core.services.payment.prepare_payment");
        // Both the request object and the order id must be present; otherwise the else branch
        // broadcasts the bad-request messages without any network call.
        if (intent.getExtras() != null
                && intent.getExtras().containsKey(MakePaymentIntentService.EXTRA_KEY_MAKE_PAYMENT_REQ_OBJ)
                && intent.getExtras().containsKey((MakePaymentIntentService.EXTRA_KEY_ORDER_ID))) {
            MakePaymentRequest preparePaymentRequest = (MakePaymentRequest) intent.getExtras()
                    .get(MakePaymentIntentService.EXTRA_KEY_MAKE_PAYMENT_REQ_OBJ);
            String orderId = intent.getExtras().getString(MakePaymentIntentService.EXTRA_KEY_ORDER_ID);
            String language = intent.getExtras().getString(MakePaymentIntentService.EXTRA_KEY_LANGUAGE);
            if (language == null || language.isEmpty()) {
                language = "EN";
            }
            // Defaults to false when the caller does not set the Google Pay extra.
            boolean prepareForGooglePay = intent.getBooleanExtra(
                    MakePaymentIntentService.EXTRA_KEY_MAKE_PREPARE_PAYMENT_FOR_GOOGLE_PAY, false);

            String fullUrl;

            // Endpoint choice: token "ONE_TIME_PAYMENT" with the Google Pay flag false goes to
            // prepareguestpayment; that token with the flag true, or any other token, goes to
            // preparepayment. getPaymentToken() must not be null, because this call runs outside
            // the try block and a null token throws before any broadcast is sent.
            if(preparePaymentRequest.getPaymentToken().equals("ONE_TIME_PAYMENT")){
                if(prepareForGooglePay){
                    fullUrl = SDKContext.getContextInstance().getBaseUrl() +
                            SDKContext.getContextInstance().getBaseApiName() + "/orders/{order_id}/preparepayment";
                }else{
                    fullUrl = SDKContext.getContextInstance().getBaseUrl() +
                            SDKContext.getContextInstance().getBaseApiName() + "/orders/{order_id}/prepareguestpayment";
                }
            }else {
                fullUrl = SDKContext.getContextInstance().getBaseUrl() +
                        SDKContext.getContextInstance().getBaseApiName() + "/orders/{order_id}/preparepayment";
            }


            // The logged URL still contains the {order_id} template; exchange substitutes it from
            // urlVariables.
            Log.d(TAG, "Prepare Payment URL:" + fullUrl);

            Map<String, String> urlVariables = new HashMap<>();
            urlVariables.put("order_id", orderId);

            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Arrays.asList(MediaType.APPLICATION_JSON));
            httpHeaders.setContentType(MediaType.APPLICATION_JSON);
            // Language falls back to "EN" above, so this header is always set.
            httpHeaders.set("inc-user-language", language);
            httpHeaders.add("CLIENTID", SDKContext.getContextInstance().getClientId());
            String recaptchaToken = intent.getStringExtra(MakePaymentIntentService.EXTRA_KEY_RECAPTCHA_TOKEN);
            if (recaptchaToken != null && !recaptchaToken.isEmpty()) {
                httpHeaders.set("g-recaptcha-token", recaptchaToken);
            }
            httpHeaders.set("inc-device", "Android");

            try {
                RestTemplate restTemplate;
                // A stored access token selects the authenticated template; otherwise the
                // unauthenticated one is used.
                if (SDKContext.getContextInstance().getAccessToken() != null) {
                    restTemplate = RestTemplateFactory.getAuthRestTemplate();
                } else {
                    restTemplate = RestTemplateFactory.getRestTemplateForUnAuthEndPoints();
                }

                HttpEntity<MakePaymentRequest> request = new HttpEntity<>(preparePaymentRequest, httpHeaders);
                ResponseEntity<MakePaymentResponse> response = restTemplate
                        .exchange(fullUrl, HttpMethod.POST, request,
                                MakePaymentResponse.class, urlVariables);
                Log.d(TAG, "Make Payment Response:" + response.toString());
                result.putExtra(MakePaymentIntentService.EXTRA_KEY_MAKE_PAYMENT_RESPONSE,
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
            // Reported with the same resource strings MakePaymentIntentService uses for missing
            // extras.
            result.putExtra("is_error", true);
            result.putExtra("exception", getString(R.string.bad_request_error_message));
            result.putExtra("exception_code", getString(R.string.bad_request_localized_error_message));
        }

        // Sent on every path that reaches this line, so a registered receiver gets either a
        // response or an error.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
