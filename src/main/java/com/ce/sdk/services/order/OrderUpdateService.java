/*
 * Passes an update request and an order id to OrderUpdateIntentService, then turns its local
 * broadcast into a success or error call on the listener. The caller binds, sets the listener,
 * then calls updateOrder, and the receiver registered in onCreate handles each reply. Success
 * depends on a response key being present, not on its value, so the updated order is not passed
 * back.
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

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.core.services.order.OrderUpdateIntentService;
import com.ce.sdk.domain.order.OrderUpdateRequest;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that applies field updates (fulfil time, order type, delivery info) to an open
 * order and tells its one listener whether it worked.
 */
public class OrderUpdateService extends Service {

    private LocalBinder<OrderUpdateService> binder = null;
    /**
     * Must be set before updateOrder. Replies received while it is null are dropped.
     */
    private OrderUpdateListener orderUpdateListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        // Registered in onCreate and removed in onDestroy, which ties the receiver's life to the
        // service.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(orderUpdateBroadcastReceiver,
                new IntentFilter(Constants.BROADCAST_ACTION_ORDER_UPDATE));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setOrderUpdateListener(OrderUpdateListener orderUpdateListener) {
        this.orderUpdateListener = orderUpdateListener;
    }

    /**
     * @throws IncentivioException 1002 when no listener is set, 1000 when the request or order id is null
     */
    public void updateOrder(OrderUpdateRequest orderUpdateRequest, String orderId) throws IncentivioException {
        // The checks run in the order listener, request, order id. The first failure is thrown and
        // nothing is sent.
        if (orderUpdateListener == null) {
            throw new IncentivioException(1002, "OrderUpdateListener not available", "OrderUpdateListener is not set");
        }
        if (orderUpdateRequest == null) {
            throw new IncentivioException(1000, "OrderUpdateRequest not available", "OrderUpdateRequest is required.");
        }
        if (orderId == null) {
            throw new IncentivioException(1000, "OrderID not available", "OrderID is required.");
        }
        Intent intent = new Intent(getApplicationContext(), OrderUpdateIntentService.class);
        intent.putExtra(OrderUpdateIntentService.ORDER_UPDATE_REQUEST_DATA_KEY, orderUpdateRequest);
        intent.putExtra(OrderUpdateIntentService.ORDER_ID_DATA_KEY, orderId);
        startService(intent);
    }

    private final BroadcastReceiver orderUpdateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (orderUpdateListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            // An explicit error flag wins even if a response key is also present. A missing flag
            // reads as false.
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                // When a server code is present, the error is 1004 with the code, message and
                // trace id. Otherwise it is 1003 with the exception's localized and plain
                // messages.
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    orderUpdateListener.onOrderUpdateError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    orderUpdateListener.onOrderUpdateError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.containsKey(BroadcastKeys.ORDER_UPDATE_RESPONSE_KEY)) {
                // The value under the response key is never read, and its presence alone counts as
                // success.
                orderUpdateListener.onOrderUpdateSuccess();
            } else {
                // Reached when extras are null or carry neither the error flag nor the response
                // key.
                orderUpdateListener.onOrderUpdateError(new IncentivioException(1003, "Empty Response", "Order update response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        // Without unregistering, the manager would keep delivering to the receiver of a destroyed
        // service.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(orderUpdateBroadcastReceiver);
        super.onDestroy();
    }
}
