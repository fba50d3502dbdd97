/*
 * Decides from the intent's extras which loyalty-account id to set. It then PUTs that request to
 * the matching path with the authenticated template. Action, path and response key are all fixed
 * in the first branch, so the rest of the method is shared. Both requests are read back as
 * PointExternalIDResponse. Errors always use the "incentivio_code" and "incentivio_message" keys,
 * even for plain exceptions and a missing request, so receivers read the same two keys in every
 * failure.
 */
package com.ce.sdk.core.services.point;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.point.PointExternalIDRequest;
import com.ce.sdk.domain.point.PointExternalIDResponse;
import com.ce.sdk.domain.point.PointLoyaltyCardIdRequest;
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
 * Sets the external id or the loyalty card id of the user's loyalty account, whichever request
 * extra the intent carries, and broadcasts the result on that request's action for PointService.
 * Started with startService, so it runs as a plain IntentService.
 */
public class PointExternalIDIntentService extends IntentService {

    private static final String TAG = "PointExternalIDIntentService";

    /**
     * Path appended to base URL and API name for the external-id request.
     */
    public static final String POINT_EXTERNAL_ID_URL = "/loyaltyaccounts/externalid";
    public static final String POINT_LOYALTY_CARD_ID_URL = "/loyaltyaccounts/loyaltycardid";

    /**
     * Extra keys holding the two request objects; which one is present picks the branch.
     */
    public static final String EXTRA_POINT_EXTERNAL_ID = "point_external_id_request_object";
    public static final String EXTRA_POINT_LOYALTY_CARD_ID = "point_loyalty_card_id_request_object";

    /**
     * Response keys differ per request, so a receiver must read the key that matches the action it
     * got.
     */
    public static final String KEY_POINT_EXTERNAL_ID = "point_external_id_response";
    public static final String KEY_POINT_LOYALTY_CARD_ID = "point_loyalty_card_id_response";

    public static final String BROADCAST_ACTION_POINT_EXTERNAL_ID = "com.incentivio.sdk.core.point.point_external_id";
    public static final String BROADCAST_ACTION_POINT_LOYALTY_CARD_ID = "com.incentivio.sdk.core.point.point_loyalty_card_id";

    public PointExternalIDIntentService() {
        super("PointExternalIDIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The action is left unset here and chosen in the branch below.
        Intent callbackIntent = new Intent();
        Object request;
        String path;
        String responseKey;

        // The loyalty card id wins: if both extras are present, the external id request is
        // ignored.
        if (intent.hasExtra(EXTRA_POINT_LOYALTY_CARD_ID)) {
            callbackIntent.setAction(BROADCAST_ACTION_POINT_LOYALTY_CARD_ID);
            // getExtras() is non-null here because hasExtra just found the key.
            request = (PointLoyaltyCardIdRequest) intent.getExtras().get(EXTRA_POINT_LOYALTY_CARD_ID);
            path = POINT_LOYALTY_CARD_ID_URL;
            responseKey = KEY_POINT_LOYALTY_CARD_ID;
        } else {
            callbackIntent.setAction(BROADCAST_ACTION_POINT_EXTERNAL_ID);
            // The external id branch is also the default, so an intent with neither extra ends up
            // here with a null request.
            request = intent.getExtras() != null
                    ? (PointExternalIDRequest) intent.getExtras().get(EXTRA_POINT_EXTERNAL_ID) : null;
            path = POINT_EXTERNAL_ID_URL;
            responseKey = KEY_POINT_EXTERNAL_ID;
        }

        // A null request reports "Empty Request." without any network call.
        if (request != null) {
            String url = SDKContext.getContextInstance().getBaseUrl()
                    + SDKContext.getContextInstance().getBaseApiName() + path;
            try {
                // Only Accept and Content-Type are set; no client id or device header is added
                // here.
                RestTemplate restTemplate = RestTemplateFactory.getAuthRestTemplate();
                HttpHeaders headers = new HttpHeaders();
                headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
                headers.setContentType(MediaType.APPLICATION_JSON);

                // Both request types are sent as a JSON body of type Object and parsed with the
                // same response class.
                ResponseEntity<PointExternalIDResponse> response = restTemplate.exchange(url, HttpMethod.PUT,
                        new HttpEntity<Object>(request, headers), PointExternalIDResponse.class);
                Log.d(TAG, "Point external id response : " + response.getBody());
                // Stored under the key chosen in the branch above.
                callbackIntent.putExtra(responseKey, response.getBody());
            } catch (IncentivioRestClientException ex) {
                // The HTTP status is logged but not put in the broadcast.
                Log.d(TAG, "HttpStatus : " + ex.getHttpStatusCode() + " incentivio code : " + ex.getIncentivioCode());
                callbackIntent.putExtra("is_error", true);
                callbackIntent.putExtra("incentivio_code", ex.getIncentivioCode());
                callbackIntent.putExtra("incentivio_message", ex.getIncentivioMessage());
            } catch (Exception e) {
                Log.d(TAG, "Exception Occurred. " + e.getMessage());
                // Plain exceptions reuse the server keys, with a fixed text as the code and the
                // exception message as the message.
                callbackIntent.putExtra("is_error", true);
                callbackIntent.putExtra("incentivio_code", "Exception Occurred.");
                callbackIntent.putExtra("incentivio_message", e.getMessage());
            }
        } else {
            callbackIntent.putExtra("is_error", true);
            callbackIntent.putExtra("incentivio_code", "Empty Request.");
            callbackIntent.putExtra("incentivio_message", "Point Request is Empty.");
        }

        // Sent once per intent on the action picked above.
        LocalBroadcastManager.getInstance(this).sendBroadcast(callbackIntent);
    }
}
