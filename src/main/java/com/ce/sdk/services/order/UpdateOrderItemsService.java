/*
 * Passes an order id and an items request to UpdateOrderItemsIntentService, then turns its local
 * broadcast into a success or error call on the listener. The caller binds, sets the listener,
 * then calls updateOrderItems, and the receiver registered in onCreate handles each reply. Success
 * depends only on a response key being present, so no updated order comes back. Errors go through
 * onOrderUpdateError.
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
import com.ce.sdk.core.services.order.UpdateOrderItemsIntentService;
import com.ce.sdk.domain.order.UpdateOrderItemsRequest;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that changes items already in an order (quantity, options, instructions) and tells
 * its one listener whether it worked.
 */
public class UpdateOrderItemsService extends Service {

    private LocalBinder<UpdateOrderItemsService> binder = null;
    /**
     * Must be set before updateOrderItems. Replies received while it is null are dropped.
     */
    private UpdateOrderItemsListener updateOrderItemsListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        // Registered in onCreate so the reply to the first request is received. onDestroy removes
        // it.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(updateItemsBroadcastReceiver,
                new IntentFilter(Constants.BROADCAST_ACTION_ORDER_ITEMS_UPDATE));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setUpdateOrderItemsListener(UpdateOrderItemsListener updateOrderItemsListener) {
        this.updateOrderItemsListener = updateOrderItemsListener;
    }

    /**
     * @throws IncentivioException 1002 when no listener is set, 1000 when the order id or request is null
     */
    public void updateOrderItems(String orderId, UpdateOrderItemsRequest updateOrderItemsRequest) throws IncentivioException {
        // The checks run in the order listener, order id, request. The first failure is thrown and
        // no work starts.
        if (updateOrderItemsListener == null) {
            throw new IncentivioException(1002, "UpdateOrderItemsListener not available", "UpdateOrderItemsListener is not set");
        }
        if (orderId == null) {
            throw new IncentivioException(1000, "OrderID not available", "OrderID is required.");
        }
        if (updateOrderItemsRequest == null) {
            throw new IncentivioException(1000, "UpdateOrderItemsRequest not available", "UpdateOrderItemsRequest is required.");
        }
        Intent intent = new Intent(getApplicationContext(), UpdateOrderItemsIntentService.class);
        intent.putExtra(UpdateOrderItemsIntentService.ORDER_ID_DATA_KEY, orderId);
        // The request goes in as given once it passes the null check. Its contents are not
        // validated here.
        intent.putExtra(UpdateOrderItemsIntentService.UPDATE_ORDER_ITEMS_REQUEST_DATA_KEY, updateOrderItemsRequest);
        startService(intent);
    }

    private final BroadcastReceiver updateItemsBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (updateOrderItemsListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            // An explicit error flag takes precedence over any response key. A missing flag reads
            // as false.
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                // When a server code is present, the error is 1004 with the code, message and
                // trace id. Otherwise it is 1003 with the exception's localized and plain
                // messages.
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    updateOrderItemsListener.onOrderUpdateError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    updateOrderItemsListener.onOrderUpdateError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.containsKey(BroadcastKeys.RESPONSE_KEY)) {
                // The value under RESPONSE_KEY is not read, and its presence alone means the items
                // were updated.
                updateOrderItemsListener.onOrderItemsUpdateSuccess();
            } else {
                // Reached when extras are null or carry neither the error flag nor a response.
                updateOrderItemsListener.onOrderUpdateError(new IncentivioException(1003, "Empty Response", "Update order items response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        // Stops the manager from delivering to this receiver after the service is destroyed.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(updateItemsBroadcastReceiver);
        super.onDestroy();
    }
}
