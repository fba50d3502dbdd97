/*
 * On its worker thread, reads an order id and an OrderOfferApplyRequest from the start intent and
 * POSTs the request as JSON with the template from getAuthRestTemplate. It then broadcasts a
 * boolean success flag or error extras. The order id reaches the URL only through the URI-variable
 * map keyed by KEY_ORDER_ID, and the response body is read as a String and otherwise ignored.
 */
package com.ce.sdk.core.services.order;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.order.OrderOfferApplyRequest;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.util.Collections;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * Removes an applied offer from an order (POST {@link Constants#ORDER_OFFERS_REMOVE_URL}, JSON
 * {distributedOfferId}) and broadcasts on {@link Constants#BROADCAST_ACTION_ORDER_OFFERS_REMOVE}
 * only whether it worked: any 2xx sets {@link BroadcastKeys#ORDER_OFFER_REMOVE_RESPONSE_KEY}.
 */
public class OrderOffersRemoveIntentService extends IntentService {

    private static final String TAG = "OrderOffersRemoveIntentService";

    /**
     * Extra keys callers set: the order id as a string and the offer to remove as a parcelable.
     */
    public static final String ORDER_ID_DATA_KEY = "order_id";
    public static final String ORDER_OFFER_REMOVE_REQUEST_DATA_KEY = "get_order_offer_remove_request_object";

    public OrderOffersRemoveIntentService() {
        super("OrderOffersRemoveIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent result = new Intent().setAction(Constants.BROADCAST_ACTION_ORDER_OFFERS_REMOVE);
        // The parcelable type used to apply an offer also carries the offer to remove; it is sent
        // as the JSON body unchanged.
        OrderOfferApplyRequest request = intent.getParcelableExtra(ORDER_OFFER_REMOVE_REQUEST_DATA_KEY);
        // The path already carries the /incentivio-mobile-api prefix.
        String url = SDKContext.getContextInstance().getBaseUrl() + Constants.ORDER_OFFERS_REMOVE_URL;

        try {
            RestTemplate restTemplate = RestTemplateFactory.getAuthRestTemplate();
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            headers.setContentType(MediaType.APPLICATION_JSON);
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, SDKContext.getContextInstance().getClientId());

            // singletonMap supplies the one URI variable, the order id under KEY_ORDER_ID. Reading
            // the body as String accepts any reply text, since only the status is used.
            ResponseEntity<String> responseEntity = restTemplate.exchange(url, HttpMethod.POST,
                    new HttpEntity<OrderOfferApplyRequest>(request, headers), String.class,
                    Collections.singletonMap(Constants.KEY_ORDER_ID, intent.getStringExtra(ORDER_ID_DATA_KEY)));
            // series() is SUCCESSFUL for every status from 200 to 299, for example 204 with an
            // empty body. A status outside that range that returns without an exception puts
            // false.
            result.putExtra(BroadcastKeys.ORDER_OFFER_REMOVE_RESPONSE_KEY, responseEntity.getStatusCode().series() == HttpStatus.Series.SUCCESSFUL);
        } catch (IncentivioRestClientException e) {
            // On failure the remove flag is never set, so receivers see only IS_ERROR_KEY and the
            // error details.
            Log.d(TAG, "Order offer remove failed: " + e.getHttpStatusCode() + " " + e.getIncentivioCode());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
            result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
            result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
        } catch (Exception e) {
            Log.d(TAG, "Order offer remove failed: " + e.getMessage());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }

        // Receivers read ORDER_OFFER_REMOVE_RESPONSE_KEY, not RESPONSE_KEY, for the outcome.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
