/*
 * Sends either an availability request or a delivery-radius request to
 * OrderAvailabilityCheckIntentService, then routes its local broadcast to the matching listener
 * method. The caller binds, sets the listener, then calls checkOrderAvailability, and the flag
 * picks which question is asked. One receiver handles both reply actions and tells them apart by
 * the broadcast action. Errors of either kind are tested first and go to the same error method.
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
import com.ce.sdk.core.services.order.OrderAvailabilityCheckIntentService;
import com.ce.sdk.domain.Address;
import com.ce.sdk.domain.order.OrderAvailabilityResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that asks a store's order availability (pickup, or delivery to an address:
 * available days, time slots, ASAP) or whether an address is within the store's delivery radius,
 * and hands the result to its one listener.
 */
public class OrderAvailabilityCheckService extends Service {

    private LocalBinder<OrderAvailabilityCheckService> binder = null;
    /**
     * Shared by both kinds of request. Replies that arrive while it is null are dropped.
     */
    private OrderAvailabilityCheckListener orderAvailabilityCheckListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        IntentFilter filter = new IntentFilter(Constants.BROADCAST_ACTION_ORDER_AVAILABILITY);
        // Both actions share one receiver, which tells them apart with intent.getAction() in
        // onReceive.
        filter.addAction(Constants.BROADCAST_ACTION_WITHIN_DELIVERY_RADIUS);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(availabilityBroadcastReceiver, filter);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setOrderAvailabilityCheckListener(OrderAvailabilityCheckListener orderAvailabilityCheckListener) {
        this.orderAvailabilityCheckListener = orderAvailabilityCheckListener;
    }

    /**
     * Asks the store's availability; a null address means pickup. With checkWithinDeliveryRadius
     * TRUE it asks instead whether the address is within the delivery radius, answered through
     * checkWithinDeliveryRadiusSuccess.
     *
     * @throws IncentivioException 1002 when no listener is set, 1000 when the store id is null (or
     *                             the address, for the radius check)
     */
    public void checkOrderAvailability(String storeId, String langCode, Address address, String presetOrderConfigId,
                                       String orderId, Boolean checkWithinDeliveryRadius) throws IncentivioException {
        if (orderAvailabilityCheckListener == null) {
            throw new IncentivioException(1002, "OrderAvailabilityCheckListener not available", "OrderAvailabilityCheckListener is not set");
        }
        if (storeId == null) {
            throw new IncentivioException(1000, "StoreID not available", "StoreID is required.");
        }
        // Boolean.TRUE.equals treats null as false, so a null flag means an availability check.
        // Example: storeId with a null address and a null flag is a pickup availability request.
        // storeId with a null address and TRUE throws 1000 on the next line.
        boolean radiusCheck = Boolean.TRUE.equals(checkWithinDeliveryRadius);
        if (radiusCheck && address == null) {
            throw new IncentivioException(1000, "Address not available", "Address is required.");
        }
        Intent intent = new Intent(getApplicationContext(), OrderAvailabilityCheckIntentService.class);
        intent.putExtra(OrderAvailabilityCheckIntentService.STORE_ID_DATA_KEY, storeId);
        intent.putExtra(OrderAvailabilityCheckIntentService.LANG_CODE_DATA_KEY, langCode);
        // Address may be null for an availability check. It is always non-null for a radius check,
        // because of the test above.
        intent.putExtra(OrderAvailabilityCheckIntentService.ADDRESS_DATA_KEY, address);
        intent.putExtra(OrderAvailabilityCheckIntentService.PRESET_ORDER_CONFIG_ID_DATA_KEY, presetOrderConfigId);
        intent.putExtra(OrderAvailabilityCheckIntentService.ORDER_ID_DATA_KEY, orderId);
        // The primitive radiusCheck is sent rather than the Boolean that may be null, so this
        // extra always holds true or false.
        intent.putExtra(OrderAvailabilityCheckIntentService.CHECK_WITHIN_DELIVERY_RADIUS_DATA_KEY, radiusCheck);
        startService(intent);
    }

    private final BroadcastReceiver availabilityBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (orderAvailabilityCheckListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            // The error branch comes before the action test, so a failed radius check also reports
            // through orderAvailabilityCheckError.
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                // When a server code is present, the error is 1004 with the code, message and
                // trace id. Otherwise it is 1003 with the exception's localized and plain
                // messages.
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    orderAvailabilityCheckListener.orderAvailabilityCheckError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    orderAvailabilityCheckListener.orderAvailabilityCheckError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (Constants.BROADCAST_ACTION_WITHIN_DELIVERY_RADIUS.equals(intent.getAction())) {
                // A reply without a value reaches the listener as null.
                orderAvailabilityCheckListener.checkWithinDeliveryRadiusSuccess(
                        extras != null && extras.containsKey(BroadcastKeys.RESPONSE_KEY)
                                ? extras.getBoolean(BroadcastKeys.RESPONSE_KEY) : null);
            } else if (extras != null && extras.getParcelable(BroadcastKeys.RESPONSE_KEY) != null) {
                // Reached only for the availability action with a non-null parcelable, so success
                // never receives null.
                OrderAvailabilityResponse response = extras.getParcelable(BroadcastKeys.RESPONSE_KEY);
                orderAvailabilityCheckListener.orderAvailabilityCheckSuccess(response);
            } else {
                // An availability reply without extras or a response becomes an empty-response
                // error. A radius reply never reaches this point.
                orderAvailabilityCheckListener.orderAvailabilityCheckError(new IncentivioException(1003, "Empty Response", "Order availability response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters both actions at once, because they share the one receiver.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(availabilityBroadcastReceiver);
        super.onDestroy();
    }
}
