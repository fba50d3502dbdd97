/*
 * Fetches a single menu group over HTTP on the IntentService worker thread and reports the result
 * in one local broadcast. The store id extra picks the URL template, and one variables map fills
 * either template from the extras, the shared SDKContext and today's date. On success the parsed
 * GroupResponse goes under the response key. On failure an error flag goes out with either the
 * service's error fields or the exception's messages.
 */
package com.ce.sdk.core.services.mobilelist;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.mobilelist.GroupResponse;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * Loads one menu group with its items and option groups and broadcasts it on
 * {@link Constants#BROADCAST_ACTION_CHECK_GROUP}. With a store id it asks the server's cached
 * catalog of that store ({@link #CACHED_GROUP_URL}), otherwise the group endpoint
 * ({@link Constants#GROUP_URL}).
 */
public class GroupRetrievalIntentService extends IntentService {

    private static final String TAG = "GroupRetrievalIntentService";

    /**
     * Extras read from the starting intent. Both are optional strings, and a missing store id
     * selects the uncached group endpoint.
     */
    public static final String GROUP_ID_DATA_KEY = "group_id";
    public static final String STORE_ID_DATA_KEY = "store_id";

    /**
     * Placeholders are filled by name from the variables map in onHandleIntent, so each one needs
     * a Constants key whose value matches it.
     */
    public static final String CACHED_GROUP_URL = "/cachedgroups/{group_id}?storeId={store_id}&langCode={lang_code}&localDate={local_date}&includeChildElements={include_child_elements}";

    public GroupRetrievalIntentService() {
        super("GroupRetrievalIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Created first so the success path and both error paths add extras to the same intent,
        // which is sent once at the end.
        Intent result = new Intent().setAction(Constants.BROADCAST_ACTION_CHECK_GROUP);
        String groupId = intent.getStringExtra(GROUP_ID_DATA_KEY);
        String storeId = intent.getStringExtra(STORE_ID_DATA_KEY);

        // Built outside the try, so an exception from SDKContext here ends the call with no
        // broadcast. Only a null store id selects the plain group URL; an empty string still
        // selects the cached one.
        String url = SDKContext.getContextInstance().getBaseUrl() + SDKContext.getContextInstance().getBaseApiName()
                + (storeId != null ? CACHED_GROUP_URL : Constants.GROUP_URL);
        Map<String, String> variables = new HashMap<>();
        variables.put(Constants.KEY_GROUP_ID, groupId);
        // Kept non-null so the store placeholder always has a value. On the uncached path the
        // template does not use this entry, and RestTemplate ignores it.
        variables.put(Constants.KEY_STORE_ID, storeId != null ? storeId : "");
        variables.put(Constants.KEY_LANG_CODE, SDKContext.getContextInstance().getLanguageCode() != null
                ? SDKContext.getContextInstance().getLanguageCode() : "");
        // Today's date from the device clock in the default time zone, written as a four-digit
        // year, a month and a day joined by dashes. Locale.US keeps the digits ASCII whatever
        // language the device uses.
        variables.put(Constants.KEY_LOCAL_DATE, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        // Always asks for child elements, so the group's items and option groups come back with
        // it.
        variables.put(Constants.KEY_INCLUDE_CHILD_ELEMENTS, "true");

        try {
            // The unauthenticated template, so no user token goes with this call, only the client
            // id header.
            RestTemplate restTemplate = RestTemplateFactory.getRestTemplateForUnAuthEndPoints();
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, SDKContext.getContextInstance().getClientId());

            ResponseEntity<GroupResponse> responseEntity = restTemplate.exchange(url, HttpMethod.GET,
                    new HttpEntity<String>(null, headers), GroupResponse.class, variables);
            result.putExtra(BroadcastKeys.RESPONSE_KEY, responseEntity.getBody());
        } catch (IncentivioRestClientException e) {
            Log.d(TAG, "Group request failed: " + e.getHttpStatusCode() + " " + e.getIncentivioCode());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
            result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
            result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
        } catch (Exception e) {
            Log.d(TAG, "Group request failed: " + e.getMessage());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }

        // Every path that reaches this line sends exactly one reply, so receivers check the error
        // flag before reading the response key.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
