package com.ce.sdk.services.order;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.core.services.order.OrderOffersIntentService;
import com.ce.sdk.domain.order.OrderOfferRequest;
import com.ce.sdk.domain.order.OrderOffersResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Fetches the offers for an order for a bound client and returns them through an
 * OrderOffersListener. getOrderOffers checks that the listener is set, then queues
 * OrderOffersIntentService as background work with the request object. The receiver registered in
 * onCreate turns each reply broadcast into exactly one success or error callback on that listener.
 */
public class OrderOffersService extends Service {
    private static final String TAG = "OrderOffersService";
    private LocalBinder<OrderOffersService> binder = null;
    private OrderOffersListener orderOffersListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(orderOffersServiceBroadcastReceiver, new IntentFilter("com.incentivio.sdk.core.order.broadcast_order_offers"));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(orderOffersServiceBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Throws code 1002 and queues nothing when no listener is set; the request object itself is
     * passed on unchecked.
     */
    public void getOrderOffers(OrderOfferRequest orderOfferRequest) throws IncentivioException {
        if (orderOffersListener == null) {
            throw new IncentivioException(1002, "OrderOffersListener is null", "OrderOffersListener is no set");

        }

        final Intent intent = new Intent(getApplicationContext(), OrderOffersIntentService.class);
        intent.putExtra("get_order_offer_request_object", orderOfferRequest);

        // Uses its own job id for this service class; JobIntentService needs it to stay the same
        // on every enqueue.
        JobIntentService.enqueueWork(this, OrderOffersIntentService.class, 3000, intent);
    }

    private BroadcastReceiver orderOffersServiceBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            Log.d(TAG, "Order Offers onReceive");
            Bundle extras = intent.getExtras();
            // Success handling needs the matching action, non-null extras and the
            // order_offer_response key.
            if (intent.getAction().equals("com.incentivio.sdk.core.order.broadcast_order_offers") && (extras != null)
                    && extras.containsKey("order_offer_response")) {
                OrderOffersResponse orderOffersResponse = (OrderOffersResponse) extras.get("order_offer_response");
                // If that key holds null, an error follows: code 1004 with the server code and
                // message when is_error and incentivio_code are both present, otherwise code 1003
                // with fixed text.
                if (orderOffersResponse != null) {
                    orderOffersListener.onGetOrderOffersSuccess(orderOffersResponse);
                } else {
                    if (extras.containsKey("is_error") && extras.getBoolean("is_error")) {
                        if (extras.containsKey("incentivio_code")) {
                            orderOffersListener.onGetOrderOffersError(new IncentivioException(1004, extras.getString("incentivio_code"), extras.getString("incentivio_message")));
                        } else {
                            orderOffersListener.onGetOrderOffersError(new IncentivioException(1003, "No OrderOffersResponse", "OrderOffersResponse is not available"));
                        }
                    } else {
                        orderOffersListener.onGetOrderOffersError(new IncentivioException(1003, "No OrderOffersResponse", "OrderOffersResponse is not available"));
                    }
                }

            } else {
                orderOffersListener.onGetOrderOffersError(new IncentivioException(1003, "No OrderOffersResponse", "OrderOffersResponse is not available"));
            }


        }
    };

    public void setOrderOffersListener(OrderOffersListener orderOffersListener) {
        this.orderOffersListener = orderOffersListener;
    }
}
