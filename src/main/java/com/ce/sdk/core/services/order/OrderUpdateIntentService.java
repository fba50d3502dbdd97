/*
 * Updates one order: reads an order id and an OrderUpdateRequest from the start intent and PUTs
 * the request as JSON to CREATE_ORDER_UPDATE_URL followed by an order-id placeholder. It then
 * broadcasts the returned CreateOrderResponse or error extras. The URL skips the base API name, so
 * CREATE_ORDER_UPDATE_URL carries the whole path after the base URL.
 */
package com.ce.sdk.core.services.order;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.order.CreateOrderResponse;
import com.ce.sdk.domain.order.OrderUpdateRequest;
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
 * Applies {orderUpdateItems:[{op, path, value}]} to an order (PUT
 * {@link Constants#CREATE_ORDER_UPDATE_URL}{orderId}; the HTTP client has no PATCH) and broadcasts
 * the result on {@link Constants#BROADCAST_ACTION_ORDER_UPDATE}, the response under
 * {@link BroadcastKeys#ORDER_UPDATE_RESPONSE_KEY}.
 */
public class OrderUpdateIntentService extends IntentService {

    private static final String TAG = "OrderUpdateIntentService";

    /**
     * Extra keys callers set: the order id as a string and the update operations as a parcelable.
     */
    public static final String ORDER_ID_DATA_KEY = "order_id";
    public static final String ORDER_UPDATE_REQUEST_DATA_KEY = "order_update_request";

    public OrderUpdateIntentService() {
        super("OrderUpdateIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent result = new Intent().setAction(Constants.BROADCAST_ACTION_ORDER_UPDATE);
        OrderUpdateRequest request = intent.getParcelableExtra(ORDER_UPDATE_REQUEST_DATA_KEY);
        // The placeholder is written as order_id and is filled from the map entry keyed by
        // Constants.KEY_ORDER_ID, so the two names must match for the id to reach the URL.
        String url = SDKContext.getContextInstance().getBaseUrl() + Constants.CREATE_ORDER_UPDATE_URL + "{order_id}";

        try {
            RestTemplate restTemplate = RestTemplateFactory.getAuthRestTemplate();
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            headers.setContentType(MediaType.APPLICATION_JSON);
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, SDKContext.getContextInstance().getClientId());

            // The request object is the JSON body; the template from getAuthRestTemplate is used
            // because the update targets one user's order.
            ResponseEntity<CreateOrderResponse> responseEntity = restTemplate.exchange(url, HttpMethod.PUT,
                    new HttpEntity<>(request, headers), CreateOrderResponse.class,
                    Collections.singletonMap(Constants.KEY_ORDER_ID, intent.getStringExtra(ORDER_ID_DATA_KEY)));
            // The response goes under ORDER_UPDATE_RESPONSE_KEY rather than RESPONSE_KEY. An empty
            // body puts a null CreateOrderResponse there, with no error flag.
            result.putExtra(BroadcastKeys.ORDER_UPDATE_RESPONSE_KEY, responseEntity.getBody());
        } catch (IncentivioRestClientException e) {
            // Server-reported failures add their code, message and trace id; any other exception
            // adds only its messages.
            Log.d(TAG, "Order update failed: " + e.getHttpStatusCode() + " " + e.getIncentivioCode());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
            result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
            result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
        } catch (Exception e) {
            Log.d(TAG, "Order update failed: " + e.getMessage());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }

        // Sent after either outcome on BROADCAST_ACTION_ORDER_UPDATE, so receivers must test
        // IS_ERROR_KEY first.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
