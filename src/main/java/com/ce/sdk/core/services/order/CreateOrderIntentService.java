/*
 * Sends one Order to the server, creating it or replacing it depending on whether it already has
 * an id, and replies through one local broadcast. The order arrives as a parcelable extra and goes
 * out as the JSON body with client id and device headers. Both branches parse a
 * CreateOrderResponse, which becomes the response extra. Failures of any kind, including a missing
 * order extra, become error broadcasts on the same action.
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
import com.ce.sdk.domain.order.Order;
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
 * Creates an order (POST {@link Constants#CREATE_ORDER_URL}) or, when the order already has an id,
 * replaces it (PUT {@link Constants#CREATE_ORDER_UPDATE_URL}{orderId}), and broadcasts the
 * CreateOrderResponse or the error extras on {@link Constants#BROADCAST_ACTION_ORDER_CREATE}. A
 * signed-in user's token goes with the call; a guest's order is created without one.
 */
public class CreateOrderIntentService extends IntentService {

    private static final String TAG = "CreateOrderIntentService";

    /**
     * Required extra holding the parcelable Order, whose id is read before any request is made.
     */
    public static final String ORDER_DATA_KEY = "order";

    public CreateOrderIntentService() {
        super("CreateOrderIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent result = new Intent().setAction(Constants.BROADCAST_ACTION_ORDER_CREATE);
        // Read outside the try but used only inside it. If the extra is missing, order is null,
        // and the getOrderId call below throws; the generic catch turns that into an error
        // broadcast.
        Order order = intent.getParcelableExtra(ORDER_DATA_KEY);

        try {
            // The same authenticated template serves both the create and the replace call.
            RestTemplate restTemplate = RestTemplateFactory.getAuthRestTemplate();
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            headers.setContentType(MediaType.APPLICATION_JSON);
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, SDKContext.getContextInstance().getClientId());
            headers.add(Constants.HEADER_DEVICE, Constants.HEADER_DEVICE_VALUE);
            // Built once so creation and replacement send the same body and headers.
            HttpEntity<Order> entity = new HttpEntity<>(order, headers);

            ResponseEntity<CreateOrderResponse> responseEntity;
            // Example: an order whose id is null is POSTed to the create URL. Once it carries an
            // id, the same order is PUT to the update URL with that id.
            if (order.getOrderId() == null) {
                String url = SDKContext.getContextInstance().getBaseUrl()
                        + SDKContext.getContextInstance().getBaseApiName() + Constants.CREATE_ORDER_URL;
                responseEntity = restTemplate.exchange(url, HttpMethod.POST, entity, CreateOrderResponse.class);
            } else {
                // Built from the base URL alone, without getBaseApiName. The order id is a
                // template variable, so it is expanded and encoded rather than concatenated.
                String url = SDKContext.getContextInstance().getBaseUrl() + Constants.CREATE_ORDER_UPDATE_URL + "{order_id}";
                responseEntity = restTemplate.exchange(url, HttpMethod.PUT, entity, CreateOrderResponse.class,
                        Collections.singletonMap(Constants.KEY_ORDER_ID, order.getOrderId()));
            }
            result.putExtra(BroadcastKeys.RESPONSE_KEY, responseEntity.getBody());
        } catch (IncentivioRestClientException e) {
            Log.d(TAG, "Order request failed: " + e.getHttpStatusCode() + " " + e.getIncentivioCode());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
            result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
            result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
        } catch (Exception e) {
            Log.d(TAG, "Order request failed: " + e.getMessage());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }

        // One broadcast per intent, whichever branch ran and whether or not it failed.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
