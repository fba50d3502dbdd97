/*
 * Fetches the offers for an order by POSTing an OrderOfferRequest to /orderoffers and broadcasts
 * the result on a single action. The work runs in onHandleWork of a JobIntentService. A success
 * puts the body under "order_offer_response". A REST error adds a code and message next to
 * "is_error", while any other exception sets only "is_error".
 */
package com.ce.sdk.core.services.order;

import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.order.OrderOfferRequest;
import com.ce.sdk.domain.order.OrderOffersResponse;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.util.Arrays;
import java.util.HashMap;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class OrderOffersIntentService extends JobIntentService {

    /**
     * Extras key for the Parcelable request that is posted as the body as it is read.
     */
    public static final String EXTRA_GET_ORDER_OFFER_REQ_OBJ = "get_order_offer_request_object";
    private static final String TAG = "OrderOffersIntentService";

    @Override
    protected void onHandleWork(Intent intent) {
        OrderOfferRequest orderOfferRequest = intent.getParcelableExtra(EXTRA_GET_ORDER_OFFER_REQ_OBJ);
        Log.d(TAG, "&&&&&&&&&& Order Offers service started");

        Intent offerIntent = new Intent().setAction("com.incentivio.sdk.core.order.broadcast_order_offers");
        // Uses a fixed "/incentivio-mobile-api" path after the base URL, not getBaseApiName.
        String url =  SDKContext.getContextInstance().getBaseUrl() + "/incentivio-mobile-api/orderoffers";
        Log.d(TAG, "order offers url : " + url);
        try {
            RestTemplate restTemplate = RestTemplateFactory.getAuthRestTemplate();
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Arrays.asList(MediaType.APPLICATION_JSON));
            // Empty because the URL has no placeholders.
            HashMap<String, String> variables = new HashMap<String, String>();
            ResponseEntity<OrderOffersResponse> responseEntity = restTemplate.postForEntity(url, new HttpEntity<OrderOfferRequest>(orderOfferRequest, httpHeaders), OrderOffersResponse.class,variables);
            Log.d(TAG, "Order Offers response entity : " + responseEntity);
            OrderOffersResponse orderOffersResponse = responseEntity.getBody();
            Log.d(TAG, "Order Offers response : " + orderOffersResponse);
            // Receivers read success from this key; "is_error" is not set on this path.
            offerIntent.putExtra("order_offer_response", orderOffersResponse);
        }  catch (IncentivioRestClientException e) {
            Log.d(TAG, "HttpStatus : " + e.getHttpStatusCode() + " incentivio code : " + e.getIncentivioCode());
            offerIntent.putExtra("is_error", true);
            offerIntent.putExtra("incentivio_code", e.getIncentivioCode());
            offerIntent.putExtra("incentivio_message", e.getIncentivioMessage());
        }  catch (Exception e) {
            // Log.d needs a non-null message, so an exception with no message is logged as "null".
            Log.d(TAG, String.valueOf(e.getMessage()));
            e.printStackTrace();
            // No code or message is attached here, unlike the REST error branch.
            offerIntent.putExtra("is_error", true);
        }
        // Sent after either outcome, so every request produces one broadcast.
        LocalBroadcastManager.getInstance(this).sendBroadcast(offerIntent);
    }
}
