/*
 * One intent either adds an item to an order or prices that item. A single boolean extra drives
 * three choices together: the broadcast action, the URL template and the response type parsed.
 * Both paths send the same AddOrderItemRequest as JSON with the user's token and the client id
 * header. Both fill their templates from one map of order id and language code, and the outcome
 * goes out in one local broadcast.
 */
package com.ce.sdk.core.services.order;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.order.AddOrderItemRequest;
import com.ce.sdk.domain.order.AddOrderItemResponse;
import com.ce.sdk.domain.order.OrderTotal;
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
 * Adds an item to an order (POST {@link Constants#ADD_ORDER_ITEM_URL}, answered with the order's
 * items and total, broadcast on {@link Constants#BROADCAST_ACTION_ORDER_ADD_ITEM}), or, with the
 * "is_price_request" extra, prices the item as it would be added (POST
 * {@link Constants#CALCULATE_ORDER_TOTAL_URL} with the item, answered with an OrderTotal,
 * broadcast on {@link Constants#BROADCAST_ACTION_ORDER_TOTAL_CALCULATE}).
 */
public class AddOrderItemIntentService extends IntentService {

    private static final String TAG = "AddOrderItemIntentService";

    /**
     * Extras read from the starting intent: the order id string, the parcelable request, and the
     * optional price flag, which defaults to false.
     */
    public static final String ORDER_ID_DATA_KEY = "order_id";
    public static final String ADD_ORDER_ITEM_REQUEST_DATA_KEY = "add_order_item_request";
    public static final String IS_PRICE_REQUEST_DATA_KEY = "is_price_request";

    public AddOrderItemIntentService() {
        super("AddOrderItemIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Example: with is_price_request true, the reply uses the total-calculate action,
        // CALCULATE_ORDER_TOTAL_URL and an OrderTotal body. With the flag absent or false, it uses
        // the add-item action, ADD_ORDER_ITEM_URL and an AddOrderItemResponse.
        boolean priceRequest = intent.getBooleanExtra(IS_PRICE_REQUEST_DATA_KEY, false);
        // The action is fixed before any work, so even an error reaches receivers on the action
        // matching the request.
        Intent result = new Intent().setAction(priceRequest ? Constants.BROADCAST_ACTION_ORDER_TOTAL_CALCULATE
                : Constants.BROADCAST_ACTION_ORDER_ADD_ITEM);
        AddOrderItemRequest request = intent.getParcelableExtra(ADD_ORDER_ITEM_REQUEST_DATA_KEY);

        Map<String, String> variables = new HashMap<>();
        // Both URL templates expand from this one map, and RestTemplate ignores any key the chosen
        // template does not use.
        variables.put(Constants.KEY_ORDER_ID, intent.getStringExtra(ORDER_ID_DATA_KEY));
        // Empty rather than null, so the language placeholder always has a value.
        variables.put(Constants.KEY_LANGUAGE_CODE, SDKContext.getContextInstance().getLanguageCode() != null
                ? SDKContext.getContextInstance().getLanguageCode() : "");
        // Built outside the try, so a failure reading SDKContext here ends the call with no
        // broadcast.
        String url = SDKContext.getContextInstance().getBaseUrl() + SDKContext.getContextInstance().getBaseApiName()
                + (priceRequest ? Constants.CALCULATE_ORDER_TOTAL_URL : Constants.ADD_ORDER_ITEM_URL);

        try {
            RestTemplate restTemplate = RestTemplateFactory.getAuthRestTemplate();
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            headers.setContentType(MediaType.APPLICATION_JSON);
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, SDKContext.getContextInstance().getClientId());
            // One entity serves both endpoints, so a price request sends exactly the item that an
            // add would send.
            HttpEntity<AddOrderItemRequest> entity = new HttpEntity<>(request, headers);

            // The branches differ only in the parsed type, since URL, body and action were all
            // fixed above.
            if (priceRequest) {
                ResponseEntity<OrderTotal> responseEntity = restTemplate.exchange(url, HttpMethod.POST, entity,
                        OrderTotal.class, variables);
                result.putExtra(BroadcastKeys.RESPONSE_KEY, responseEntity.getBody());
            } else {
                ResponseEntity<AddOrderItemResponse> responseEntity = restTemplate.exchange(url, HttpMethod.POST, entity,
                        AddOrderItemResponse.class, variables);
                result.putExtra(BroadcastKeys.RESPONSE_KEY, responseEntity.getBody());
            }
        } catch (IncentivioRestClientException e) {
            Log.d(TAG, "Order item request failed: " + e.getHttpStatusCode() + " " + e.getIncentivioCode());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
            result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
            result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
        } catch (Exception e) {
            Log.d(TAG, "Order item request failed: " + e.getMessage());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }

        // Sent once on either outcome, on the action chosen at the start.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
