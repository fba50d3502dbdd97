/*
 * onHandleIntent runs on the IntentService worker thread. It reads a parcelable
 * RecommendationSendRequest from the intent and POSTs it as JSON through the authenticated
 * RestTemplate, with the client id header. It always ends with one local broadcast. The response
 * body is read as a String and dropped; only the HTTP status number is passed on.
 */
package com.ce.sdk.core.services.recommendations;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.recommendations.RecommendationSendRequest;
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
 * Reports a placed order and whether a recommendation was taken to the recommendation engine
 * (POST {@link Constants#SEND_RECOMMENDATIONS_URL}) and broadcasts the outcome on
 * {@link #BROADCAST_ACTION_SEND_RECOMMENDATIONS}: the HTTP status under "response", or the error
 * extras. Nothing in the app waits for it.
 */
public class RecommendationSendIntentService extends IntentService {

    private static final String TAG = "RecommendationSendIntentService";

    public static final String RECOMMENDATION_SEND_REQUEST_DATA_KEY = "recommendation_send_request";
    public static final String BROADCAST_ACTION_SEND_RECOMMENDATIONS = "com.incentivio.sdk.services.recommendations.send";

    public RecommendationSendIntentService() {
        super("RecommendationSendIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent result = new Intent().setAction(BROADCAST_ACTION_SEND_RECOMMENDATIONS);
        // Read before the try, so a missing extra does not fail here; whatever is read becomes the
        // POST body below.
        RecommendationSendRequest request = intent.getParcelableExtra(RECOMMENDATION_SEND_REQUEST_DATA_KEY);
        String url = SDKContext.getContextInstance().getBaseUrl() + Constants.SEND_RECOMMENDATIONS_URL;

        try {
            RestTemplate restTemplate = RestTemplateFactory.getAuthRestTemplate();
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            // Content type is set because this call sends a JSON body, unlike the GET services,
            // which set only Accept.
            headers.setContentType(MediaType.APPLICATION_JSON);
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, SDKContext.getContextInstance().getClientId());

            ResponseEntity<String> responseEntity = restTemplate.exchange(url, HttpMethod.POST,
                    new HttpEntity<>(request, headers), String.class);
            Log.d(TAG, "Recommendation feedback sent: " + responseEntity.getStatusCode());
            // Stored as a plain int, e.g. 200, so the receiver reads it with getIntExtra rather
            // than as a parcelable.
            result.putExtra(BroadcastKeys.RESPONSE_KEY, responseEntity.getStatusCode().value());
        } catch (IncentivioRestClientException e) {
            // IncentivioRestClientException keeps the server's code, message and trace id. Every
            // other exception falls to the next clause and carries only its messages.
            Log.d(TAG, "Recommendation feedback failed: " + e.getHttpStatusCode() + " " + e.getIncentivioCode());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
            result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
            result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
        } catch (Exception e) {
            Log.d(TAG, "Recommendation feedback failed: " + e.getMessage());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }

        // Sent on every path, so one broadcast answers each intent, whether or not anything is
        // registered for it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
