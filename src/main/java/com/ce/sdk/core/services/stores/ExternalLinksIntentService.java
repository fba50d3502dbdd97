/*
 * onHandleIntent builds the URL from the base URL, the links path and the location id. It GETs
 * that URL without a user token, sending the client id and device headers. The JSON array is
 * turned into an ArrayList of ExternalLink for the broadcast. Success and failure share one result
 * intent and one local broadcast at the end, so a receiver hears back exactly once per intent.
 */
package com.ce.sdk.core.services.stores;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.stores.ExternalLink;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * Fetches the delivery links of a location (GET {@link Constants#EXTERNAL_LINKS_URL} + location id,
 * a JSON array) and broadcasts them as a parcelable list on
 * {@link Constants#BROADCAST_ACTION_EXTERNAL_LINKS}.
 */
public class ExternalLinksIntentService extends IntentService {

    private static final String TAG = "ExternalLinksIntentService";

    public static final String LOCATION_ID_DATA_KEY = "location_id";

    public ExternalLinksIntentService() {
        super("ExternalLinksIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent result = new Intent().setAction(Constants.BROADCAST_ACTION_EXTERNAL_LINKS);
        // The constant carries the /incentivio-mobile-api prefix and ends with the open locationId
        // parameter, so the id is appended as it is.
        String url = SDKContext.getContextInstance().getBaseUrl() + Constants.EXTERNAL_LINKS_URL
                + intent.getStringExtra(LOCATION_ID_DATA_KEY);

        try {
            // Uses the template for endpoints without user auth, so no signed-in user is needed
            // for this call.
            RestTemplate restTemplate = RestTemplateFactory.getRestTemplateForUnAuthEndPoints();
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, SDKContext.getContextInstance().getClientId());
            // The device header is sent here, as in the user and survey services, but not in the
            // recommendation or stores calls.
            headers.add(Constants.HEADER_DEVICE, Constants.HEADER_DEVICE_VALUE);

            ResponseEntity<ExternalLink[]> responseEntity = restTemplate.exchange(url, HttpMethod.GET,
                    new HttpEntity<String>(null, headers), ExternalLink[].class);
            ExternalLink[] links = responseEntity.getBody();
            // No body leaves the key out, which the receiver reports as an empty response.
            if (links != null) {
                // The list goes under EXTERNAl_LINKS_RESPONSE_KEY, not RESPONSE_KEY, so receivers
                // of this action must read that key.
                result.putParcelableArrayListExtra(BroadcastKeys.EXTERNAl_LINKS_RESPONSE_KEY, new ArrayList<>(Arrays.asList(links)));
            }
        } catch (IncentivioRestClientException e) {
            // Server failures pass their code, message and trace id; the generic clause below gets
            // only the exception messages.
            Log.d(TAG, "External links failed: " + e.getHttpStatusCode() + " " + e.getIncentivioCode());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
            result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
            result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
        } catch (Exception e) {
            Log.d(TAG, "External links failed: " + e.getMessage());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }

        // One broadcast per intent, on success and on either failure.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
