package com.ce.sdk.services.order;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.core.services.order.OrderOffersApplyIntentService;
import com.ce.sdk.domain.order.OrderOfferApplyRequest;
import com.ce.sdk.domain.order.OrderOfferApplyResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Applies offers to an order for a bound client and reports the outcome through an
 * OrderOfferApplyListener. applyOrderOffers checks that the listener is set, then starts
 * OrderOffersApplyIntentService with the order id, the scan-to-pay flag and the request object.
 * The receiver registered in onCreate maps the broadcast reply to exactly one success or error
 * callback. The listener field is the state shared between the request and the receiver.
 */
public class OrderOfferApplyService extends Service {
    private static final String TAG = "OrderOfferApplyService";
    private LocalBinder<OrderOfferApplyService> binder = null;
    /**
     * Must stay set until the reply arrives, because every branch of the receiver calls it
     * directly.
     */
    private OrderOfferApplyListener orderOfferApplyListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(orderOffersApplyServiceBroadcastReceiver, new IntentFilter("com.incentivio.sdk.core.order.broadcast_order_offers_apply"));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(orderOffersApplyServiceBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Only the listener is checked; orderId and the request are passed on as given, null included.
     */
    public void applyOrderOffers(OrderOfferApplyRequest orderOfferApplyRequest, String orderId, boolean is_scan_to_pay_offer) throws IncentivioException {
        if (orderOfferApplyListener == null) {
            throw new IncentivioException(1002, "OrderOffersApplyListener is null", "OrderOffersApplyListener is no set");

        }

        final Intent intent = new Intent(getApplicationContext(), OrderOffersApplyIntentService.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("is_scan_to_pay_offer_key", is_scan_to_pay_offer);
        intent.putExtra("get_order_offer_apply_request_object", orderOfferApplyRequest);

        // Runs as a started service, not through the job queue.
        startService(intent);
    }

    private BroadcastReceiver orderOffersApplyServiceBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            Log.d(TAG, "Order Offers apply BroadcastReceiver onReceive");
            Bundle extras = intent.getExtras();
            // The first branch needs the matching action, non-null extras and the response key.
            // Any broadcast that fails it falls through to the error branches below.
            if (intent.getAction().equals("com.incentivio.sdk.core.order.broadcast_order_offers_apply") && (extras != null)
                    && extras.containsKey("order_offer_apply_response")) {
                OrderOfferApplyResponse orderOfferApplyResponse = (OrderOfferApplyResponse) extras.get("order_offer_apply_response");
                // The response key can be present with a null value; that case goes to the error
                // reporting below and not to success.
                if (orderOfferApplyResponse != null) {
                    orderOfferApplyListener.onGetOrderOfferApplySuccess(orderOfferApplyResponse);
                } else {
                    // An error reported here carries code 1004 with the server code and message
                    // only when incentivio_code is present. Every other error uses code 1003 with
                    // fixed text, so exception_code and exception are never read.
                    if (extras.containsKey("is_error") && extras.getBoolean("is_error")) {
                        if (extras.containsKey("incentivio_code")) {
                            orderOfferApplyListener.onGetOrderOfferApplyError(new IncentivioException(1004, extras.getString("incentivio_code"), extras.getString("incentivio_message")));
                        } else {
                            orderOfferApplyListener.onGetOrderOfferApplyError(new IncentivioException(1003, "No OrderOfferApplyResponse", "OrderOfferApplyResponse is not available"));
                        }
                    } else {
                        orderOfferApplyListener.onGetOrderOfferApplyError(new IncentivioException(1003, "No OrderOfferApplyResponse", "OrderOfferApplyResponse is not available"));
                    }
                }

            } else  if (extras != null && extras.containsKey("is_error") && extras.getBoolean("is_error")) {
                if (extras.containsKey("incentivio_code")) {
                    orderOfferApplyListener.onGetOrderOfferApplyError(new IncentivioException(1004, extras.getString("incentivio_code"), extras.getString("incentivio_message")));
                } else {
                    orderOfferApplyListener.onGetOrderOfferApplyError(new IncentivioException(1003, "No OrderOfferApplyResponse", "OrderOfferApplyResponse is not available"));
                }
            } else {
                // Anything else, including a broadcast with no extras, is reported as a missing
                // response with code 1003, so each broadcast ends in exactly one callback.
                orderOfferApplyListener.onGetOrderOfferApplyError(new IncentivioException(1003, "No OrderOfferApplyResponse", "OrderOfferApplyResponse is not available"));
            }


        }
    };

    public void setOrderOfferApplyListener(OrderOfferApplyListener orderOfferApplyListener) {
        this.orderOfferApplyListener = orderOfferApplyListener;
    }
}
