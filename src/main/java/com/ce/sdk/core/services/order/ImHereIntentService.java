/*
 * On the IntentService worker thread, builds a JSON body from the order-id and user-id extras and
 * POSTs it with the template from getAuthRestTemplate. It then pulls the message field out of the
 * reply and sends one local broadcast with that text or with error extras. The URL joins the
 * SDKContext base URL, the API name and IM_HERE_URL, so SDKContext must be set up first.
 */
package com.ce.sdk.core.services.order;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * Tells the store that the customer of a pickup order has arrived (POST {@link #IM_HERE_URL} with
 * {orderId, userId}) and broadcasts the server's message (String) on
 * {@link Constants#BROADCAST_ACTION_MARK_IM_HERE}.
 */
public class ImHereIntentService extends IntentService {

    private static final String TAG = "ImHereIntentService";

    /**
     * Extra keys the caller sets; their values fill the orderId and KEY_USER_ID fields of the
     * posted body.
     */
    public static final String USER_ID_DATA_KEY = "user_id";
    public static final String ORDER_ID_DATA_KEY = "order_id";

    /**
     * Appended after the base API name, so this path is relative to the API root, not the server
     * root.
     */
    public static final String IM_HERE_URL = "/imhere";

    public ImHereIntentService() {
        super("ImHereIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent result = new Intent().setAction(Constants.BROADCAST_ACTION_MARK_IM_HERE);
        String url = SDKContext.getContextInstance().getBaseUrl() + SDKContext.getContextInstance().getBaseApiName()
                + IM_HERE_URL;
        // A missing extra is still put into the map, with a null value under its key.
        Map<String, String> body = new HashMap<>();
        body.put("orderId", intent.getStringExtra(ORDER_ID_DATA_KEY));
        body.put(Constants.KEY_USER_ID, intent.getStringExtra(USER_ID_DATA_KEY));

        try {
            RestTemplate restTemplate = RestTemplateFactory.getAuthRestTemplate();
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            // The JSON content type makes the converter write the map as a JSON object.
            headers.setContentType(MediaType.APPLICATION_JSON);
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, SDKContext.getContextInstance().getClientId());

            // The reply is read as an untyped map because only its message field is used.
            @SuppressWarnings("rawtypes")
            ResponseEntity<Map> responseEntity = restTemplate.exchange(url, HttpMethod.POST,
                    new HttpEntity<>(body, headers), Map.class);
            // Example: a reply of {"message":"Store notified"} broadcasts "Store notified". An
            // empty body, or one without message, broadcasts a null String with no error flag.
            Object message = responseEntity.getBody() != null ? responseEntity.getBody().get("message") : null;
            result.putExtra(BroadcastKeys.RESPONSE_KEY, message != null ? message.toString() : null);
        } catch (IncentivioRestClientException e) {
            Log.d(TAG, "I'm here request failed: " + e.getHttpStatusCode() + " " + e.getIncentivioCode());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
            result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
            result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
        } catch (Exception e) {
            Log.d(TAG, "I'm here request failed: " + e.getMessage());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }

        // Sent after success and after both kinds of failure, on BROADCAST_ACTION_MARK_IM_HERE.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
