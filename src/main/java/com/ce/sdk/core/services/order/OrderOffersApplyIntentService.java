/*
 * Applies offers by POSTing an OrderOfferApplyRequest and broadcasts the result on one action. The
 * "is_scan_to_pay_offer_key" extra picks between the applyofferonnextvisit endpoint and the
 * per-order applydiscount endpoint. The applydiscount endpoint takes its {order_id} from the
 * "order_id" extra. The response goes under "order_offer_apply_response". Errors set "is_error",
 * and they carry a code and message only for IncentivioRestClientException.
 */
package com.ce.sdk.core.services.order;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.order.OrderOfferApplyRequest;
import com.ce.sdk.domain.order.OrderOfferApplyResponse;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class OrderOffersApplyIntentService extends IntentService {

    /**
     * Extras key for the Parcelable request that is sent as the POST body.
     */
    public static final String EXTRA_GET_ORDER_OFFER_APPLY_REQ_OBJ = "get_order_offer_apply_request_object";
    private static final String TAG = "OrderOffersApplyIntentService";

    /**
     * Android creates the service through this no-argument constructor; the name given to super
     * names the worker thread.
     */
    public OrderOffersApplyIntentService() {
        super("OrderOffersApplyIntentService");
    }

    public OrderOffersApplyIntentService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(TAG, "Order Offers apply service started");
        OrderOfferApplyRequest orderOfferApplyRequest = intent.getParcelableExtra(EXTRA_GET_ORDER_OFFER_APPLY_REQ_OBJ);
        // May be null; it is read only through the {order_id} placeholder of the applydiscount
        // URL.
        String orderId = intent.getStringExtra("order_id");
        boolean isScanToPayTxnWithOfferApply = intent.getBooleanExtra("is_scan_to_pay_offer_key", false);
        Intent offerIntent = new Intent().setAction("com.incentivio.sdk.core.order.broadcast_order_offers_apply");
        String url;
        if (isScanToPayTxnWithOfferApply) {
            // Both endpoints use a fixed "/incentivio-mobile-api" path after the base URL instead
            // of getBaseApiName.
            url =  SDKContext.getContextInstance().getBaseUrl() + "/incentivio-mobile-api/orderoffers/applyofferonnextvisit";
        } else {
            url =  SDKContext.getContextInstance().getBaseUrl() + "/incentivio-mobile-api/orders/{order_id}/applydiscount";
        }
        Log.d(TAG, "order offers apply url : " + url);
        try {
            RestTemplate restTemplate = RestTemplateFactory.getAuthRestTemplate();
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.setAccept(Arrays.asList(MediaType.APPLICATION_JSON));
            Map<String, Object> variables = new HashMap<>();
            // Always added; the next-visit URL has no placeholder, and unused map entries are
            // ignored during expansion.
            variables.put("order_id", orderId);
            // The request object becomes the body and the headers go with it in the same
            // HttpEntity.
            ResponseEntity<OrderOfferApplyResponse> responseEntity = restTemplate.postForEntity(url, new HttpEntity<OrderOfferApplyRequest>(orderOfferApplyRequest, httpHeaders), OrderOfferApplyResponse.class, variables);
            Log.d(TAG, "Order Offers apply response entity : " + responseEntity);
            OrderOfferApplyResponse orderOfferApplyResponse = responseEntity.getBody();
            Log.d(TAG, "Order Offers apply response : " + orderOfferApplyResponse);
            offerIntent.putExtra("order_offer_apply_response", orderOfferApplyResponse);
        }  catch (IncentivioRestClientException e) {
            Log.d(TAG, "HttpStatus : " + e.getHttpStatusCode() + " incentivio code : " + e.getIncentivioCode());
            offerIntent.putExtra("is_error", true);
            offerIntent.putExtra("incentivio_code", e.getIncentivioCode());
            offerIntent.putExtra("incentivio_message", e.getIncentivioMessage());
        }  catch (Exception e) {
            // Log.d needs a non-null message, so an exception with no message is logged as "null".
            Log.d(TAG, String.valueOf(e.getMessage()));
            e.printStackTrace();
            // This branch sets no code or message, so receivers must cope with those extras being
            // absent.
            offerIntent.putExtra("is_error", true);
        }
        // Sent on every path, so each handled intent yields one broadcast.
        LocalBroadcastManager.getInstance(this).sendBroadcast(offerIntent);
    }


}
