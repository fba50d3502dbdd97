/*
 * Lets a bound client ask for order history and receive the result through a listener. The client
 * binds, sets the listener, then calls getOrderForHomeHistory, which queues
 * OrderHistoryIntentService as background work. The result comes back as a local broadcast, and
 * the receiver registered in onCreate turns it into a success or error callback. The listener
 * field is the only state the request side and the receiver share.
 */
package com.ce.sdk.services.order;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.core.services.order.OrderHistoryIntentService;
import com.ce.sdk.domain.Paging;
import com.ce.sdk.domain.order.OrderHistoryResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

public class OrderHistoryForHomeService extends Service {

    private LocalBinder<OrderHistoryForHomeService> binder = null;
    /**
     * The request method reads this as a guard, and the receiver reads it again when a result
     * arrives, so clearing it in between drops that result.
     */
    private OrderHistoryForHomeListener orderHistoryForHomeListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        // Field initializers run at construction, before onCreate, so the receiver declared
        // further down is already assigned here.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("com.incentivio.sdk.services.order.history.for.home"));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Throws code 1002 before queuing anything if no listener is set. A null paging is allowed and
     * only leaves that extra out.
     */
    public void getOrderForHomeHistory(Paging paging, boolean im_here) throws IncentivioException {
        if (orderHistoryForHomeListener == null) {
            throw new IncentivioException(1002, "OrderHistoryListener not available", "OrderHistoryListener is not set");
        }
        Intent i = new Intent(getApplicationContext(), OrderHistoryIntentService.class);
        if (paging != null) {
            i.putExtra("paging", paging);
        }
        i.putExtra("im_here", im_here);
        // JobIntentService needs the same job id on every enqueue of one service class.
        JobIntentService.enqueueWork(this, OrderHistoryIntentService.class, 2000, i);
    }

    public void setOrderHistoryForHomeListener(OrderHistoryForHomeListener orderHistoryForHomeListener) {
        this.orderHistoryForHomeListener = orderHistoryForHomeListener;
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A "response" key takes priority over any error keys. An error bundle whose is_error
            // is false, or a bundle with neither key, gives no callback.
            Bundle extras = intent.getExtras();
            if (extras != null) {
                if (extras.containsKey("response")) {
                    OrderHistoryResponse orderHistoryResponse = extras.getParcelable("response");
                    // Every path checks for a null listener before calling it.
                    if (orderHistoryForHomeListener != null) {
                        orderHistoryForHomeListener.onGetOrderHistorySuccess(orderHistoryResponse);
                    }
                } else if (extras.containsKey("is_error")) {
                    if (extras.getBoolean("is_error") && orderHistoryForHomeListener != null) {
                        // An error with incentivio_code becomes code 1004 with that code and
                        // message; any other error becomes code 1003 built from exception_code and
                        // exception.
                        if (extras.containsKey("incentivio_code")) {
                            orderHistoryForHomeListener.onGetOrderHistoryError(new IncentivioException(1004, extras.getString("incentivio_code"), extras.getString("incentivio_message")));
                        } else {
                            orderHistoryForHomeListener.onGetOrderHistoryError(new IncentivioException(1003, extras.getString("exception_code"), extras.getString("exception")));
                        }
                    }
                }

            } else if (orderHistoryForHomeListener != null) {
                orderHistoryForHomeListener.onGetOrderHistoryError(new IncentivioException(1003, "Empty Response", "Order history response is empty."));
            }


        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // LocalBroadcastManager.getInstance gives the one process-wide instance for any context,
        // so this removes the receiver added in onCreate.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(broadcastReceiver);
    }
}
