/*
 * onHandleIntent first checks that the intent carries a StoresRequest. Its paging, radius,
 * location and flags, plus the SDK language code, become URI variables for a location search sent
 * without a user token. The StoresResponse body, or the error extras, go into one result intent
 * that is broadcast locally at the end. A missing request skips the network and goes straight to
 * the error branch.
 */
package com.ce.sdk.core.services.stores;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.stores.StoresRequest;
import com.ce.sdk.domain.stores.StoresResponse;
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
 * Searches the store locations around a point (GET {@link Constants#LOCATION_URL}) and broadcasts
 * exactly one result on {@link #BROADCAST_ACTION_STORES}: the StoresResponse or the error extras.
 */
public class StoresIntentService extends IntentService {

    private static final String TAG = "StoresIntentService";

    public static final String STORES_REQUEST_DATA_KEY = "stores_request";
    public static final String BROADCAST_ACTION_STORES = "com.incentivio.sdk.services.stores.broadcast_stores";

    public StoresIntentService() {
        super("StoresIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent result = new Intent().setAction(BROADCAST_ACTION_STORES);
        // Null when the caller left the extra out, which sends control to the else branch at the
        // end.
        StoresRequest request = intent.getParcelableExtra(STORES_REQUEST_DATA_KEY);

        if (request != null) {
            // Unlike the links service, the API name comes from the SDK context and sits between
            // the base URL and LOCATION_URL.
            String url = SDKContext.getContextInstance().getBaseUrl()
                    + SDKContext.getContextInstance().getBaseApiName() + Constants.LOCATION_URL;
            // Each key fills the placeholder of the same name in the URL. Values are objects and
            // are turned into text when the template expands them.
            Map<String, Object> variables = new HashMap<>();
            // A request without paging gets the request's default (first page of 20).
            variables.put(Constants.KEY_COUNT, request.getPaging().getCount());
            // The page also drives the delivery flag below. Page 0 with isWithInDeliveryRadius
            // true sends true; page 1 sends false whatever the radius flag says.
            variables.put(Constants.KEY_PAGE, request.getPaging().getCurrentPage());
            variables.put(Constants.KEY_RADIUS, request.getRadius());
            // The private valueOf turns a null language code into an empty string, so this
            // variable is never null.
            variables.put(Constants.KEY_LANG_CODE, valueOf(SDKContext.getContextInstance().getLanguageCode()));
            // With no location set, latitude and longitude both go out as 0.
            variables.put(Constants.KEY_LATITUDE, request.getLocation() != null ? request.getLocation().getLatitude() : 0);
            variables.put(Constants.KEY_LONGITUDE, request.getLocation() != null ? request.getLocation().getLongitude() : 0);
            variables.put(Constants.KEY_IS_CATERING, request.isCatering());
            variables.put(Constants.KEY_IS_MENU_BROWSING, request.isMenuBrowsing());
            // Deliverable stores are marked only on the first page, as the order location search does.
            variables.put(Constants.KEY_IS_MARK_DELIVERY_LOCATIONS,
                    request.getPaging().getCurrentPage() == 0 && request.isWithInDeliveryRadius());
            try {
                RestTemplate restTemplate = RestTemplateFactory.getRestTemplateForUnAuthEndPoints();
                HttpHeaders headers = new HttpHeaders();
                headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
                headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, SDKContext.getContextInstance().getClientId());

                ResponseEntity<StoresResponse> responseEntity = restTemplate.exchange(url, HttpMethod.GET,
                        new HttpEntity<String>(null, headers), StoresResponse.class, variables);
                // The body is stored as it arrives, null included, and no error flag is set.
                result.putExtra(BroadcastKeys.RESPONSE_KEY, responseEntity.getBody());
            } catch (IncentivioRestClientException e) {
                Log.d(TAG, "Stores request failed: " + e.getHttpStatusCode() + " " + e.getIncentivioCode());
                result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
                result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
                result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
                result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
            } catch (Exception e) {
                Log.d(TAG, "Stores request failed: " + e.getMessage());
                result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
                result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
                result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
            }
        } else {
            // No request means no call is made. The error reuses the exception keys with fixed
            // texts, so receivers handle it like any other local failure.
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, "Empty Request.");
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, "Stores request is empty.");
        }

        // Sent after either branch, so even an empty request gets exactly one answer.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }

    /**
     * Returns the value unchanged, or an empty string for null.
     */
    private static String valueOf(String value) {
        return value != null ? value : "";
    }
}
