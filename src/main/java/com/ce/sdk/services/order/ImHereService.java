/*
 * Marks a pickup order as arrived by passing the user and order ids to ImHereIntentService, then
 * turns that service's local broadcast into a single text for a listener. markImHere stores the
 * listener and starts the work. The receiver registered in onCreate reads the reply and calls that
 * listener. Here the listener comes with each request rather than through a setter.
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
import com.ce.sdk.core.services.order.ImHereIntentService;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that tells the store the customer of a pickup order has arrived. The listener given
 * with the request receives the message to show: the server's answer on success, the error's
 * description (or a general text) on failure.
 */
public class ImHereService extends Service {

    private LocalBinder<ImHereService> binder = null;
    /**
     * Set by each markImHere call, and a later call replaces it. Every broadcast of this action
     * goes only to the most recent listener.
     */
    private ImHereListener imHereListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        // Registered here, before any request can be made through the binder, so the reply to the
        // first markImHere is heard. onDestroy undoes it.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(imHereBroadcastReceiver,
                new IntentFilter(Constants.BROADCAST_ACTION_MARK_IM_HERE));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * @throws IncentivioException 1002 when the listener is null, 1000 when the order id is null
     */
    public void markImHere(String userId, String orderId, ImHereListener imHereListener) throws IncentivioException {
        // Both checks run before anything is stored, so a rejected call leaves the earlier
        // listener in place.
        if (imHereListener == null) {
            throw new IncentivioException(1002, "ImHereListener not available", "ImHereListener is not set");
        }
        if (orderId == null) {
            throw new IncentivioException(1000, "OrderID not available", "OrderID is required.");
        }
        this.imHereListener = imHereListener;
        Intent intent = new Intent(getApplicationContext(), ImHereIntentService.class);
        intent.putExtra(ImHereIntentService.USER_ID_DATA_KEY, userId);
        intent.putExtra(ImHereIntentService.ORDER_ID_DATA_KEY, orderId);
        startService(intent);
    }

    private final BroadcastReceiver imHereBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (imHereListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            String message = null;
            // An error broadcast supplies its server message, and any other broadcast supplies its
            // response text. With no extras, message stays null.
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                message = extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY);
            } else if (extras != null) {
                message = extras.getString(BroadcastKeys.RESPONSE_KEY);
            }
            // Example: an error reply without a server message, or a reply without extras, gives
            // the general fallback text.
            imHereListener.onImHereResponseMessage(message != null ? message : "Something went wrong. Please try again.");
        }
    };

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(imHereBroadcastReceiver);
        super.onDestroy();
    }
}
