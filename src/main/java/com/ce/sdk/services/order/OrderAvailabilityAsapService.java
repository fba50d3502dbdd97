/*
 * Sends the store id, optional address, order id and order type to
 * OrderAvailabilityAsapIntentService, then turns its local broadcast into a call on the listener.
 * The caller binds, sets the listener, then calls checkOrderAvailabilityAsap, which refuses to
 * start without one. The receiver registered in onCreate sorts each reply into one of four
 * outcomes: a server error, a local error, a parsed response or an empty-response error.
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
import com.ce.sdk.core.services.order.OrderAvailabilityAsapIntentService;
import com.ce.sdk.domain.Address;
import com.ce.sdk.domain.order.OrderAvailabilityAsapResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that asks how soon a store can fulfil an order placed now (the ASAP duration) and
 * hands the result to its one listener.
 */
public class OrderAvailabilityAsapService extends Service {

    private LocalBinder<OrderAvailabilityAsapService> binder = null;
    /**
     * Must be set before a request. The receiver drops replies while it is null.
     */
    private OrderAvailabilityAsapListener orderAvailabilityAsapListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        // Registered in onCreate and removed in onDestroy, so the receiver lives exactly as long
        // as the service.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(asapBroadcastReceiver,
                new IntentFilter(Constants.BROADCAST_ACTION_ORDER_AVAILABILITY_ASAP));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setOrderAvailabilityAsapListener(OrderAvailabilityAsapListener orderAvailabilityAsapListener) {
        this.orderAvailabilityAsapListener = orderAvailabilityAsapListener;
    }

    /**
     * @param address   delivery address, or null for pickup
     * @param orderId   the open order, or null
     * @param orderType the order type name, e.g. PICKUP or DELIVERY
     * @throws IncentivioException 1002 when no listener is set, 1000 when the store id is null
     */
    public void checkOrderAvailabilityAsap(String storeId, Address address, String orderId, String orderType) throws IncentivioException {
        // The listener is checked first, so a request whose reply nobody would hear is never
        // started.
        if (orderAvailabilityAsapListener == null) {
            throw new IncentivioException(1002, "OrderAvailabilityAsapListener not available", "OrderAvailabilityAsapListener is not set");
        }
        if (storeId == null) {
            throw new IncentivioException(1000, "StoreID not available", "StoreID is required.");
        }
        Intent intent = new Intent(getApplicationContext(), OrderAvailabilityAsapIntentService.class);
        intent.putExtra(OrderAvailabilityAsapIntentService.STORE_ID_DATA_KEY, storeId);
        // Address, order id and order type may be null and go into the intent as given.
        intent.putExtra(OrderAvailabilityAsapIntentService.ADDRESS_DATA_KEY, address);
        intent.putExtra(OrderAvailabilityAsapIntentService.ORDER_ID_DATA_KEY, orderId);
        intent.putExtra(OrderAvailabilityAsapIntentService.ORDER_TYPE_DATA_KEY, orderType);
        startService(intent);
    }

    private final BroadcastReceiver asapBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (orderAvailabilityAsapListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            // Bundle.getBoolean gives false for a missing key, so only an explicit error flag
            // takes this branch. That flag wins over any response that is also present.
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                // When a server code is present, the error is 1004 with the code, message and
                // trace id. Otherwise it is 1003 with the exception's localized and plain
                // messages.
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    orderAvailabilityAsapListener.orderAvailabilityAsapError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    orderAvailabilityAsapListener.orderAvailabilityAsapError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.getParcelable(BroadcastKeys.RESPONSE_KEY) != null) {
                // Reached only when the parcelable is non-null, so the success callback never
                // receives null.
                OrderAvailabilityAsapResponse response = extras.getParcelable(BroadcastKeys.RESPONSE_KEY);
                orderAvailabilityAsapListener.orderAvailabilityAsapSuccess(response);
            } else {
                // Extras that are null, or that have neither an error flag nor a response, end
                // here as an empty-response error.
                orderAvailabilityAsapListener.orderAvailabilityAsapError(new IncentivioException(1003, "Empty Response", "Order availability ASAP response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        // Without this, the manager keeps a reference to the receiver and keeps calling it after
        // the service is gone.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(asapBroadcastReceiver);
        super.onDestroy();
    }
}
