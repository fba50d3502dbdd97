/*
 * Fetches one store record by location id, in the SDK's current language, on the IntentService
 * worker thread. It then sends a local broadcast on BROADCAST_ACTION_ORDER_LOCATION_DETAIL. This
 * service declares its own action, extra keys and URL template, and it writes error details under
 * literal key names rather than through BroadcastKeys, so receivers must read the names used here.
 */
package com.ce.sdk.core.services.order;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.stores.Store;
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
 * Looks up one location by id and broadcasts it to OrderLocationService. Started with
 * startService, so it runs as a plain IntentService.
 */
public class OrderLocationDetailIntentService extends IntentService {

    private static final String TAG = "OrderLocationDetailIntentService";

    /**
     * EXTRA_ORDER_LOCATION_ID is read from the start intent; EXTRA_ORDER_LOCATION_DETAIL holds the
     * Store in the broadcast.
     */
    public static final String EXTRA_ORDER_LOCATION_ID = "extra_order_location_id";
    public static final String EXTRA_ORDER_LOCATION_DETAIL = "extra_order_location_detail";
    public static final String BROADCAST_ACTION_ORDER_LOCATION_DETAIL = "com.incentivio.sdk.core.order.order_location_detail";

    /**
     * Both placeholders come from the variables map: store_id from the intent extra and lang_code
     * from SDKContext.
     */
    public static final String ORDER_LOCATION_DETAIL_URL = "/locations/{store_id}?langCode={lang_code}";

    public OrderLocationDetailIntentService() {
        super("OrderLocationDetailIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent result = new Intent().setAction(BROADCAST_ACTION_ORDER_LOCATION_DETAIL);
        String orderLocationId = intent.getStringExtra(EXTRA_ORDER_LOCATION_ID);

        // A null id skips the network call entirely and broadcasts an error whose code and message
        // are fixed strings.
        if (orderLocationId != null) {
            String url = SDKContext.getContextInstance().getBaseUrl()
                    + SDKContext.getContextInstance().getBaseApiName() + ORDER_LOCATION_DETAIL_URL;
            Map<String, String> variables = new HashMap<>();
            variables.put("store_id", orderLocationId);
            // The language comes from SDKContext, not from the intent, so it follows the SDK-wide
            // setting at the moment the intent is handled.
            variables.put("lang_code", SDKContext.getContextInstance().getLanguageCode());
            try {
                RestTemplate restTemplate = RestTemplateFactory.getRestTemplateForUnAuthEndPoints();
                HttpHeaders httpHeaders = new HttpHeaders();
                httpHeaders.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
                // The client-id header name is written as a literal here.
                httpHeaders.add("CLIENTID", SDKContext.getContextInstance().getClientId());

                ResponseEntity<Store> responseEntity = restTemplate.exchange(url, HttpMethod.GET,
                        new HttpEntity<String>(null, httpHeaders), Store.class, variables);
                Log.d(TAG, "Order location detail response : " + responseEntity.getBody());
                // An empty body puts a null Store under the detail key, with no error flag.
                result.putExtra(EXTRA_ORDER_LOCATION_DETAIL, responseEntity.getBody());
            } catch (IncentivioRestClientException e) {
                Log.d(TAG, "HttpStatus : " + e.getHttpStatusCode() + " incentivio code : " + e.getIncentivioCode());
                // Server-reported failures set the code and message keys; the trace id is not
                // copied.
                result.putExtra("is_error", true);
                result.putExtra("incentivio_code", e.getIncentivioCode());
                result.putExtra("incentivio_message", e.getIncentivioMessage());
            } catch (Exception e) {
                Log.d(TAG, "Exception Occurred. " + e.getMessage());
                // Other exceptions put getMessage under "exception" and getLocalizedMessage under
                // "exception_code".
                result.putExtra("is_error", true);
                result.putExtra("exception", e.getMessage());
                result.putExtra("exception_code", e.getLocalizedMessage());
            }
        } else {
            result.putExtra("is_error", true);
            result.putExtra("incentivio_code", "Empty Request.");
            result.putExtra("incentivio_message", "Order Location ID is Empty");
        }

        // Sent on every path through the branches above, including the missing-id case.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
