/*
 * For each start intent, builds the ASAP-availability URL from the store id, the order type, an
 * optional order id and optional address coordinates. It fetches an OrderAvailabilityAsapResponse
 * with the template from getRestTemplateForUnAuthEndPoints and broadcasts it, or error extras, on
 * the ASAP action. Query parameters are assembled with
 * OrderAvailabilityCheckIntentService.addQuery, which keeps the URL text and the URI-variable map
 * in step. RestTemplate then expands every placeholder from that map.
 */
package com.ce.sdk.core.services.order;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.Address;
import com.ce.sdk.domain.order.OrderAvailabilityAsapResponse;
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
 * Asks how soon a store can fulfil an order of the given type placed now (GET
 * {@link Constants#ORDER_AVAILABILITY_ASAP_URL}) and broadcasts it on
 * {@link Constants#BROADCAST_ACTION_ORDER_AVAILABILITY_ASAP}.
 */
public class OrderAvailabilityAsapIntentService extends IntentService {

    private static final String TAG = "OrderAvailabilityAsapIntentService";

    /**
     * Extra keys callers set; only the store id and the order type are always read into the
     * request, the others only when present.
     */
    public static final String STORE_ID_DATA_KEY = "store_id";
    public static final String ADDRESS_DATA_KEY = "address";
    public static final String ORDER_ID_DATA_KEY = "order_id";
    public static final String ORDER_TYPE_DATA_KEY = "order_type";

    public OrderAvailabilityAsapIntentService() {
        super("OrderAvailabilityAsapIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent result = new Intent().setAction(Constants.BROADCAST_ACTION_ORDER_AVAILABILITY_ASAP);
        // The address is optional; without it, neither lat nor lon is sent.
        Address address = intent.getParcelableExtra(ADDRESS_DATA_KEY);

        Map<String, Object> variables = new HashMap<>();
        // Supplies the locationid URI variable for the path template.
        variables.put("locationid", intent.getStringExtra(STORE_ID_DATA_KEY));
        // orderType is always part of the query, so a missing extra is replaced by an empty string
        // and the placeholder always has a value in the map.
        StringBuilder query = new StringBuilder(Constants.ORDER_AVAILABILITY_ASAP_URL).append("?orderType={orderType}");
        variables.put("orderType", intent.getStringExtra(ORDER_TYPE_DATA_KEY) != null
                ? intent.getStringExtra(ORDER_TYPE_DATA_KEY) : "");
        // Example: order id "42" and an address at 40.5, -73.9 give the path
        // ...?orderType={orderType}&orderId={orderId}&lat={lat}&lon={lon}, with "42", "40.5" and
        // "-73.9" in the map.
        OrderAvailabilityCheckIntentService.addQuery(query, variables, "orderId", intent.getStringExtra(ORDER_ID_DATA_KEY));
        if (address != null) {
            // String.valueOf always yields a non-null string, so when there is an address both
            // coordinates are always added.
            OrderAvailabilityCheckIntentService.addQuery(query, variables, "lat", String.valueOf(address.getLat()));
            OrderAvailabilityCheckIntentService.addQuery(query, variables, "lon", String.valueOf(address.getLon()));
        }
        // The finished query goes last, after the base URL and the API name.
        String url = SDKContext.getContextInstance().getBaseUrl() + SDKContext.getContextInstance().getBaseApiName() + query;

        try {
            RestTemplate restTemplate = RestTemplateFactory.getRestTemplateForUnAuthEndPoints();
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, SDKContext.getContextInstance().getClientId());

            // The request has no body; the entity carries only the Accept and client-id headers,
            // and the variables map supplies every placeholder.
            ResponseEntity<OrderAvailabilityAsapResponse> responseEntity = restTemplate.exchange(url, HttpMethod.GET,
                    new HttpEntity<String>(null, headers), OrderAvailabilityAsapResponse.class, variables);
            result.putExtra(BroadcastKeys.RESPONSE_KEY, responseEntity.getBody());
        } catch (IncentivioRestClientException e) {
            // Server-reported failures add their code, message and trace id; any other exception
            // adds only its messages.
            Log.d(TAG, "ASAP availability request failed: " + e.getHttpStatusCode() + " " + e.getIncentivioCode());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
            result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
            result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
        } catch (Exception e) {
            Log.d(TAG, "ASAP availability request failed: " + e.getMessage());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }

        // Receivers must test IS_ERROR_KEY, since RESPONSE_KEY is absent on failure.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
