/*
 * Sends one authenticated GET for a single order and always answers with exactly one local
 * broadcast. The URL comes from the SDK context and the order id from the intent. The broadcast
 * carries either the deserialised Order or error extras. The result intent is created before the
 * try, so the success path and both error paths share one action, and receivers tell them apart by
 * IS_ERROR_KEY.
 */
package com.ce.sdk.core.services.order;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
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
 * Loads one order (GET {@link Constants#VIEW_ORDER_URL}) and broadcasts it on
 * {@link Constants#BROADCAST_ACTION_ORDER_VIEW}. The signed-in user's token goes with the call; a
 * guest's order is read by its id alone.
 */
public class ViewOrderIntentService extends IntentService {

    private static final String TAG = "ViewOrderIntentService";

    /**
     * Extra key that callers store the order id under; its value fills the KEY_ORDER_ID URI
     * variable of the view-order path.
     */
    public static final String ORDER_ID_DATA_KEY = "order_id";

    public ViewOrderIntentService() {
        super("ViewOrderIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent result = new Intent().setAction(Constants.BROADCAST_ACTION_ORDER_VIEW);
        // Base URL, API name and path are joined with no separator added, so each piece must carry
        // its own slashes.
        String url = SDKContext.getContextInstance().getBaseUrl() + SDKContext.getContextInstance().getBaseApiName()
                + Constants.VIEW_ORDER_URL;

        try {
            RestTemplate restTemplate = RestTemplateFactory.getAuthRestTemplate();
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, SDKContext.getContextInstance().getClientId());

            // The id goes in as a URI variable rather than being concatenated, so the template
            // expands it into the path; the GET entity carries only headers.
            ResponseEntity<Order> responseEntity = restTemplate.exchange(url, HttpMethod.GET,
                    new HttpEntity<String>(null, headers), Order.class,
                    Collections.singletonMap(Constants.KEY_ORDER_ID, intent.getStringExtra(ORDER_ID_DATA_KEY)));
            // A 2xx answer with an empty body puts a null Order under RESPONSE_KEY, and
            // IS_ERROR_KEY stays unset.
            result.putExtra(BroadcastKeys.RESPONSE_KEY, responseEntity.getBody());
        } catch (IncentivioRestClientException e) {
            // The client exception is caught before the generic branch because it carries the
            // server's code, message and trace id, which a plain exception cannot supply.
            Log.d(TAG, "View order failed: " + e.getHttpStatusCode() + " " + e.getIncentivioCode());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
            result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
            result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
        } catch (Exception e) {
            Log.d(TAG, "View order failed: " + e.getMessage());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }

        // Sent outside the try, so callers get exactly one broadcast per intent whatever happened.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
