/*
 * Runs two kinds of request through the same AddOrderItemIntentService: adding an item to an
 * order, and pricing it without adding, told apart by the IS_PRICE_REQUEST flag set in start. Each
 * kind answers on its own broadcast action, so two receivers are registered in onCreate and
 * removed in onDestroy, each feeding its own listener. Both public methods check their own
 * listener, then share start for the argument checks and the intent. Both receivers share errorOf
 * to build the IncentivioException.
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
import com.ce.sdk.core.services.order.AddOrderItemIntentService;
import com.ce.sdk.domain.order.AddOrderItemRequest;
import com.ce.sdk.domain.order.AddOrderItemResponse;
import com.ce.sdk.domain.order.OrderTotal;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that adds an item to an order, and prices an item as it would be added, each
 * result going to its own listener.
 */
public class AddOrderItemService extends Service {

    /**
     * Created once in onCreate and returned from every onBind.
     */
    private LocalBinder<AddOrderItemService> binder = null;
    /**
     * Separate listeners let an add request and a price request be pending together; each listener
     * is read only when its broadcast arrives.
     */
    private AddOrderItemListener addOrderItemListener = null;
    private GetOrderItemPriceListener getOrderItemPriceListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(addItemBroadcastReceiver,
                new IntentFilter(Constants.BROADCAST_ACTION_ORDER_ADD_ITEM));
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(itemPriceBroadcastReceiver,
                new IntentFilter(Constants.BROADCAST_ACTION_ORDER_TOTAL_CALCULATE));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setAddOrderItemListener(AddOrderItemListener addOrderItemListener) {
        this.addOrderItemListener = addOrderItemListener;
    }

    public void setGetOrderItemPriceListener(GetOrderItemPriceListener getOrderItemPriceListener) {
        this.getOrderItemPriceListener = getOrderItemPriceListener;
    }

    /**
     * Adds the item to the order; the listener receives the order's items and total.
     *
     * @throws IncentivioException 1002 when no listener is set, 1000 when the order id or request is null
     */
    public void addOrderItem(String orderId, AddOrderItemRequest addOrderItemRequest) throws IncentivioException {
        // The listener is checked before the arguments, so addOrderItem(null, null) with no
        // listener throws 1002 rather than 1000.
        if (addOrderItemListener == null) {
            throw new IncentivioException(1002, "AddOrderItemListener not available", "AddOrderItemListener is not set");
        }
        start(orderId, addOrderItemRequest, false);
    }

    /**
     * Prices the item with its options and quantity as it would be added to the order; the listener
     * receives that item's OrderTotal.
     *
     * @throws IncentivioException 1002 when no listener is set, 1000 when the order id or request is null
     */
    public void getOrderItemPrice(String orderId, AddOrderItemRequest addOrderItemRequest) throws IncentivioException {
        if (getOrderItemPriceListener == null) {
            throw new IncentivioException(1002, "GetOrderItemPriceListener not available", "GetOrderItemPriceListener is not set");
        }
        // Differs from addOrderItem only in the true price flag written into the intent.
        start(orderId, addOrderItemRequest, true);
    }

    /**
     * Shared by both public methods: it validates the order id and then the request, both with
     * code 1000, and starts the intent service. priceRequest is the only difference between an add
     * call and a price call.
     */
    private void start(String orderId, AddOrderItemRequest request, boolean priceRequest) throws IncentivioException {
        if (orderId == null) {
            throw new IncentivioException(1000, "OrderID not available", "OrderID is required.");
        }
        if (request == null) {
            throw new IncentivioException(1000, "AddOrderItemRequest not available", "AddOrderItemRequest is required.");
        }
        Intent intent = new Intent(getApplicationContext(), AddOrderItemIntentService.class);
        intent.putExtra(AddOrderItemIntentService.ORDER_ID_DATA_KEY, orderId);
        intent.putExtra(AddOrderItemIntentService.ADD_ORDER_ITEM_REQUEST_DATA_KEY, request);
        intent.putExtra(AddOrderItemIntentService.IS_PRICE_REQUEST_DATA_KEY, priceRequest);
        startService(intent);
    }

    /**
     * Builds the listener's exception from error extras. With INCENTIVIO_CODE_KEY present it is a
     * server error, 1004 with code, message and trace id; otherwise it is a local failure, 1003
     * with localized and plain message. It is only called after IS_ERROR_KEY was true and the
     * extras were non-null.
     */
    private static IncentivioException errorOf(Bundle extras) {
        if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
            return new IncentivioException(1004, extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                    extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY), extras.getString(BroadcastKeys.TRACE_ID_KEY));
        }
        return new IncentivioException(1003, extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY));
    }

    private final BroadcastReceiver addItemBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With no listener the result is dropped, not held for later.
            if (addOrderItemListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                addOrderItemListener.onOrderItemAddError(errorOf(extras));
            } else if (extras != null && extras.getParcelable(BroadcastKeys.RESPONSE_KEY) != null) {
                AddOrderItemResponse response = extras.getParcelable(BroadcastKeys.RESPONSE_KEY);
                addOrderItemListener.onOrderItemAddSuccess(response);
            } else {
                addOrderItemListener.onOrderItemAddError(new IncentivioException(1003, "Empty Response", "Add order item response is empty."));
            }
        }
    };

    /**
     * Same decision order as addItemBroadcastReceiver, but the value under RESPONSE_KEY is an
     * OrderTotal for the single priced item.
     */
    private final BroadcastReceiver itemPriceBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getOrderItemPriceListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                getOrderItemPriceListener.onGetOrderItemPriceError(errorOf(extras));
            } else if (extras != null && extras.getParcelable(BroadcastKeys.RESPONSE_KEY) != null) {
                OrderTotal orderTotal = extras.getParcelable(BroadcastKeys.RESPONSE_KEY);
                getOrderItemPriceListener.onGetOrderItemPriceSuccess(orderTotal);
            } else {
                getOrderItemPriceListener.onGetOrderItemPriceError(new IncentivioException(1003, "Empty Response", "Order item price response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        // Both receivers must be unregistered, since each was registered separately in onCreate
        // and would otherwise stay registered after the service is gone.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(addItemBroadcastReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(itemPriceBroadcastReceiver);
        super.onDestroy();
    }
}
