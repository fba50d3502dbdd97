/*
 * Each intent is handled on the IntentService worker thread, one queued intent at a time, so the
 * blocking HTTP call never runs on the main thread. The caller supplies a location id and a list
 * of item ids. Both become URI variables of a GET, which goes through the authenticated
 * RestTemplate with the client id header. Success and both kinds of failure fill the same result
 * intent, and each intent ends in exactly one local broadcast.
 */
package com.ce.sdk.core.services.recommendations;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.mobilelist.Item;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.util.ArrayList;
import java.util.Arrays;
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
 * Asks the recommendation engine for the items that go with a basket at a store
 * (GET {@link Constants#GET_RECOMMENDATIONS_URL}) and broadcasts them as a list of Item on
 * {@link #BROADCAST_ACTION_GET_RECOMMENDATIONS}, or the error extras.
 */
public class RecommendationIntentService extends IntentService {

    private static final String TAG = "RecommendationIntentService";

    /**
     * Extra keys read by onHandleIntent; the caller must build its intent with these same strings.
     */
    public static final String LOCATION_ID_DATA_KEY = "recommendation_location_id";
    public static final String ITEM_IDS_DATA_KEY = "recommendation_item_ids";
    public static final String BROADCAST_ACTION_GET_RECOMMENDATIONS = "com.incentivio.sdk.services.recommendations.get";

    public RecommendationIntentService() {
        super("RecommendationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent result = new Intent().setAction(BROADCAST_ACTION_GET_RECOMMENDATIONS);
        // The query uses named placeholders that exchange fills from the variables map below,
        // rather than values joined into the string.
        String url = SDKContext.getContextInstance().getBaseUrl() + Constants.GET_RECOMMENDATIONS_URL
                + "?locationId={locationId}&itemIds={itemIds}";
        Map<String, String> variables = new HashMap<>();
        variables.put("locationId", intent.getStringExtra(LOCATION_ID_DATA_KEY));
        ArrayList<String> itemIds = intent.getStringArrayListExtra(ITEM_IDS_DATA_KEY);
        // Item ids travel as one comma-joined value, e.g. ["12", "34"] gives itemIds=12,34. A
        // missing list gives an empty value rather than a null variable.
        variables.put("itemIds", itemIds != null ? TextUtils.join(",", itemIds) : "");

        try {
            RestTemplate restTemplate = RestTemplateFactory.getAuthRestTemplate();
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, SDKContext.getContextInstance().getClientId());

            ResponseEntity<Item[]> responseEntity = restTemplate.exchange(url, HttpMethod.GET,
                    new HttpEntity<String>(null, headers), Item[].class, variables);
            Item[] items = responseEntity.getBody();
            // A null body becomes an empty list, so on success the receiver always finds a list
            // under RESPONSE_KEY, never a missing key.
            result.putParcelableArrayListExtra(BroadcastKeys.RESPONSE_KEY,
                    new ArrayList<>(items != null ? Arrays.asList(items) : Collections.<Item>emptyList()));
        } catch (IncentivioRestClientException e) {
            // This clause must stay ahead of the generic one, so the server's code, message and
            // trace id reach the receiver instead of only the exception text.
            Log.d(TAG, "Recommendations failed: " + e.getHttpStatusCode() + " " + e.getIncentivioCode());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
            result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
            result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
        } catch (Exception e) {
            // Any other exception is reported only through its message texts.
            Log.d(TAG, "Recommendations failed: " + e.getMessage());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }

        // Reached on every path, so each handled intent gets exactly one broadcast.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
