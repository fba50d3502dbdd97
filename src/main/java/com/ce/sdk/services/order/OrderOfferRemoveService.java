/*
 * Passes an order id and an offer request to OrderOffersRemoveIntentService, then turns its local
 * broadcast into a success or error call. The caller binds, sets the listener, then calls
 * removeOrderOffer, and the receiver registered in onCreate handles each reply. Success needs an
 * explicit true flag in the reply, and no order data flows back through this service.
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
import com.ce.sdk.core.services.order.OrderOffersRemoveIntentService;
import com.ce.sdk.domain.order.OrderOfferApplyRequest;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that takes an applied offer (discount) off an open order and tells its one
 * listener whether that worked.
 */
public class OrderOfferRemoveService extends Service {

    private LocalBinder<OrderOfferRemoveService> binder = null;
    /**
     * Must be set before removeOrderOffer. Replies that arrive while it is null are dropped.
     */
    private OrderOfferRemoveListener orderOfferRemoveListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        // Registered for the service's whole life, so a reply cannot arrive before the receiver
        // exists.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(orderOfferRemoveBroadcastReceiver,
                new IntentFilter(Constants.BROADCAST_ACTION_ORDER_OFFERS_REMOVE));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setOrderOfferRemoveListener(OrderOfferRemoveListener orderOfferRemoveListener) {
        this.orderOfferRemoveListener = orderOfferRemoveListener;
    }

    /**
     * @param orderOfferRemoveRequest names the applied offer by its distributedOfferId
     * @throws IncentivioException 1002 when no listener is set, 1000 when the order id is null
     */
    public void removeOrderOffer(String orderId, OrderOfferApplyRequest orderOfferRemoveRequest) throws IncentivioException {
        // The listener is checked before the order id, so when both are missing the 1002 error is
        // the one thrown.
        if (orderOfferRemoveListener == null) {
            throw new IncentivioException(1002, "OrderOfferRemoveListener not available", "OrderOfferRemoveListener is not set");
        }
        if (orderId == null) {
            throw new IncentivioException(1000, "OrderID not available", "OrderID is required.");
        }
        Intent intent = new Intent(getApplicationContext(), OrderOffersRemoveIntentService.class);
        intent.putExtra(OrderOffersRemoveIntentService.ORDER_ID_DATA_KEY, orderId);
        // The request is not checked here and may be null.
        intent.putExtra(OrderOffersRemoveIntentService.ORDER_OFFER_REMOVE_REQUEST_DATA_KEY, orderOfferRemoveRequest);
        startService(intent);
    }

    private final BroadcastReceiver orderOfferRemoveBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (orderOfferRemoveListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            // Only an explicit error flag leads here, since Bundle.getBoolean gives false when the
            // key is missing.
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                // When a server code is present, the error is 1004 with the code, message and
                // trace id. Otherwise it is 1003 with the exception's localized and plain
                // messages.
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    orderOfferRemoveListener.onOrderOfferRemoveError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    orderOfferRemoveListener.onOrderOfferRemoveError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.getBoolean(BroadcastKeys.ORDER_OFFER_REMOVE_RESPONSE_KEY)) {
                // Success needs the remove flag to be true. A reply carrying false is reported as
                // an empty-response error below.
                orderOfferRemoveListener.onOrderOfferRemoveSuccess();
            } else {
                // Also reached when extras are null.
                orderOfferRemoveListener.onOrderOfferRemoveError(new IncentivioException(1003, "Empty Response", "Order offer remove response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregistering stops the manager from holding the receiver and calling it after the
        // service is gone.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(orderOfferRemoveBroadcastReceiver);
        super.onDestroy();
    }
}
