/*
 * Checks a view-order request, hands the order id to ViewOrderIntentService through startService,
 * and waits for the answer on a local broadcast. onCreate builds the binder and registers the
 * receiver, so a caller binds, calls setViewOrderListener, then viewOrder, and onDestroy removes
 * the receiver. The listener field is the only state shared between the caller-facing methods and
 * the receiver. The receiver turns each broadcast into exactly one success or error call on that
 * listener.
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
import com.ce.sdk.core.services.order.ViewOrderIntentService;
import com.ce.sdk.domain.order.Order;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that loads an open order again (after items or offers changed) and hands it to
 * its one listener.
 */
public class ViewOrderService extends Service {

    /**
     * Built in onCreate around this instance and returned from every onBind call.
     */
    private LocalBinder<ViewOrderService> binder = null;
    private ViewOrderListener viewOrderListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        // Any local broadcast with this action reaches the receiver, whichever call started the
        // work, because no request id is carried to match results to requests.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(viewOrderBroadcastReceiver,
                new IntentFilter(Constants.BROADCAST_ACTION_ORDER_VIEW));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setViewOrderListener(ViewOrderListener viewOrderListener) {
        this.viewOrderListener = viewOrderListener;
    }

    /**
     * @throws IncentivioException 1002 when no listener is set, 1000 when the order id is null
     */
    public void viewOrder(String orderId) throws IncentivioException {
        // The listener is checked before the id, so viewOrder(null) with no listener set throws
        // 1002, not 1000.
        if (viewOrderListener == null) {
            throw new IncentivioException(1002, "ViewOrderListener not available", "ViewOrderListener is not set");
        }
        if (orderId == null) {
            throw new IncentivioException(1000, "OrderID not available", "OrderID is required.");
        }
        // Only the order id travels in the intent. The work runs in ViewOrderIntentService, so
        // this method returns before the order is loaded and the result arrives later by
        // broadcast.
        Intent intent = new Intent(getApplicationContext(), ViewOrderIntentService.class);
        intent.putExtra(ViewOrderIntentService.ORDER_ID_DATA_KEY, orderId);
        startService(intent);
    }

    /**
     * Initialised when the service object is constructed, before the framework calls onCreate, so
     * it already exists when onCreate registers it.
     */
    private final BroadcastReceiver viewOrderBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives while no listener is set is dropped, not queued for a later
            // listener.
            if (viewOrderListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            // Bundle.getBoolean gives false for an absent key, so a bundle with no error flag
            // falls through to the success check. A server error (code key present) becomes 1004
            // with the server code, message and trace id. Any other failure becomes 1003 built
            // from the exception's two messages.
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    viewOrderListener.onViewOrderError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    viewOrderListener.onViewOrderError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.getParcelable(BroadcastKeys.RESPONSE_KEY) != null) {
                // Reached only when the error flag is unset and an Order parcelable is present
                // under the response key.
                Order order = extras.getParcelable(BroadcastKeys.RESPONSE_KEY);
                viewOrderListener.onViewOrderSuccess(order);
            } else {
                // A broadcast with no extras, or with no order under the response key, is reported
                // as an empty response rather than silently ignored.
                viewOrderListener.onViewOrderError(new IncentivioException(1003, "Empty Response", "View order response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate. Without it, the LocalBroadcastManager singleton
        // would keep referring to the receiver, and through it to this service and its listener.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(viewOrderBroadcastReceiver);
        super.onDestroy();
    }
}
