/*
 * Bound service that requests a page of order transactions and hands the result to a listener. A
 * client binds, gets this instance through the LocalBinder, sets the listener, then calls
 * getOrderTransactions. That call starts OrderTransactionIntentService and returns at once. The
 * reply comes back as a local broadcast on the transaction action, and the receiver registered in
 * onCreate turns it into a success or error callback.
 */
package com.ce.sdk.services.order;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.core.services.order.OrderTransactionIntentService;
import com.ce.sdk.domain.Paging;
import com.ce.sdk.domain.order.OrderTransactionResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

public class OrderTransactionsService extends Service {
    /**
     * Created in onCreate and returned by onBind; bound clients use it to reach this instance and
     * call its methods directly.
     */
    private LocalBinder<OrderTransactionsService> binder = null;

    private OrderTransactionListener listener = null;

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            // A response key takes priority: the success callback runs and the method returns
            // before the error flag is looked at, so a bundle carrying both counts as a success.
            if (extras.containsKey("response")) {
                OrderTransactionResponse orderTransactionResponse = extras.getParcelable("response");
                if(listener != null) {
                    listener.onOrderTransactionSuccess(orderTransactionResponse);
                }
                return;
            }
            // Error codes: 1004 when the bundle carries an "incentivio_code", 1003 otherwise;
            // as on the success path, the result is dropped when the listener is unset.
            if (listener != null && extras.containsKey("is_error") && extras.getBoolean("is_error")) {
                if (extras.containsKey("incentivio_code")) {
                    listener.onOrderTransactionError(new IncentivioException(1004, extras.getString("incentivio_code"), extras.getString("incentivio_message")));
                } else {
                    listener.onOrderTransactionError(new IncentivioException(1003, extras.getString("exception_code"), extras.getString("exception")));
                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("com.incentivio.sdk.services.order.transaction"));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * The listener must be set first, otherwise 1002 is thrown and no request starts; paging may
     * be null, and then no paging extra is sent.
     */
    public void getOrderTransactions(Paging paging) throws IncentivioException {
        if(listener == null) {
            throw new IncentivioException(1002, "Order Transaction Listener not available", "OrderTransactionListener is not set");
        }
        Intent intent = new Intent(getApplicationContext(), OrderTransactionIntentService.class);
        if (paging != null) {
            intent.putExtra("paging", paging);
        }
        // Returns immediately; the result arrives later through broadcastReceiver, not as a return
        // value.
        startService(intent);
    }

    public void setOrderTransactionListener(OrderTransactionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps replies from reaching the listener once the service is
        // destroyed.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(broadcastReceiver);
    }

}
