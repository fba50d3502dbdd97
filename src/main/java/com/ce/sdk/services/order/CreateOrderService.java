/*
 * Hands an Order to CreateOrderIntentService and turns the local broadcast it answers with into a
 * call on one OrderCreationListener. The receiver is registered in onCreate and removed in
 * onDestroy; callers bind, set the listener, then call createOrder. Failures reach the listener as
 * IncentivioException: 1004 with server code, message and trace id, or 1003 for local exceptions
 * and an empty reply.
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
import com.ce.sdk.core.services.order.CreateOrderIntentService;
import com.ce.sdk.domain.order.CreateOrderResponse;
import com.ce.sdk.domain.order.Order;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that creates an order, or updates it when the order already has an id, and hands
 * the result to its one listener.
 */
public class CreateOrderService extends Service {

    /**
     * Created once in onCreate and returned from every onBind.
     */
    private LocalBinder<CreateOrderService> binder = null;
    /**
     * Read when the broadcast arrives. Replacing or clearing it after createOrder changes who gets
     * the result, or whether anyone does.
     */
    private OrderCreationListener orderCreationListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(createOrderBroadcastReceiver,
                new IntentFilter(Constants.BROADCAST_ACTION_ORDER_CREATE));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setOrderCreationListener(OrderCreationListener orderCreationListener) {
        this.orderCreationListener = orderCreationListener;
    }

    /**
     * Creates the order, or replaces it when it has an order id.
     *
     * @throws IncentivioException 1002 when no listener is set, 1000 when the order is null
     */
    public void createOrder(Order order) throws IncentivioException {
        // The listener is checked first, so createOrder(null) with no listener throws 1002, not
        // 1000.
        if (orderCreationListener == null) {
            throw new IncentivioException(1002, "OrderCreationListener not available", "OrderCreationListener is not set");
        }
        if (order == null) {
            throw new IncentivioException(1000, "Order not available", "Order is required.");
        }
        // The call returns once the intent service is started; the outcome comes only through
        // createOrderBroadcastReceiver.
        Intent intent = new Intent(getApplicationContext(), CreateOrderIntentService.class);
        intent.putExtra(CreateOrderIntentService.ORDER_DATA_KEY, order);
        startService(intent);
    }

    private final BroadcastReceiver createOrderBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Without a listener the result is dropped.
            if (orderCreationListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                // INCENTIVIO_CODE_KEY marks a server error; its absence means the extras describe
                // a local exception.
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    orderCreationListener.onOrderCreationError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    orderCreationListener.onOrderCreationError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.getParcelable(BroadcastKeys.RESPONSE_KEY) != null) {
                // The parcelable under RESPONSE_KEY is a CreateOrderResponse, not the Order that
                // was sent.
                CreateOrderResponse response = extras.getParcelable(BroadcastKeys.RESPONSE_KEY);
                orderCreationListener.onOrderCreationSuccess(response);
            } else {
                // Taken for null extras, or for extras holding neither an error flag nor a
                // response, so every broadcast yields one callback.
                orderCreationListener.onOrderCreationError(new IncentivioException(1003, "Empty Response", "Create order response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops further broadcasts from reaching the listener
        // of a destroyed service.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(createOrderBroadcastReceiver);
        super.onDestroy();
    }
}
