/*
 * Starts a store search in StoresIntentService and turns the local broadcast it sends back into a
 * call on the listener. onCreate registers the receiver before any client can bind. getStores
 * validates its input and passes the request on as an intent extra. The receiver then reads the
 * reply Bundle and picks success or one of the error forms. The listener field is the only state
 * that the caller and the receiver share, and onDestroy unregisters the receiver so that later
 * replies are not handled here.
 */
package com.ce.sdk.services.stores;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.core.services.stores.StoresIntentService;
import com.ce.sdk.domain.stores.StoresRequest;
import com.ce.sdk.domain.stores.StoresResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that searches store locations (store list and map) and hands the result to its
 * one listener.
 */
public class StoresService extends Service {

    /**
     * Created once in onCreate and returned to every bind, so every client of this service talks
     * to the same instance.
     */
    private LocalBinder<StoresService> binder = null;
    /**
     * Holds a single listener: a later set replaces the earlier one, and setting null makes
     * incoming results be dropped.
     */
    private StoresListener storesListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        // The filter matches only the stores action, so replies meant for other services on the
        // same LocalBroadcastManager never reach this receiver.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(storesBroadcastReceiver,
                new IntentFilter(StoresIntentService.BROADCAST_ACTION_STORES));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setStoresServiceListener(StoresListener storesListener) {
        this.storesListener = storesListener;
    }

    /**
     * Starts the search; the result reaches the listener.
     *
     * @throws IncentivioException 1002 when no listener is set, 1000 when the request is null
     */
    public void getStores(StoresRequest storesRequest) throws IncentivioException {
        // The listener is checked first, so when the listener is missing and the request is null,
        // the caller gets 1002, not 1000.
        if (storesListener == null) {
            throw new IncentivioException(1002, "StoresListener not available", "StoresListener is not set");
        }
        if (storesRequest == null) {
            throw new IncentivioException(1000, "StoresRequest not available", "StoresRequest is required.");
        }
        // This is an explicit intent to StoresIntentService. The request travels as an extra, and
        // the answer comes back only through the broadcast registered in onCreate, never as a
        // return value.
        Intent intent = new Intent(getApplicationContext(), StoresIntentService.class);
        intent.putExtra(StoresIntentService.STORES_REQUEST_DATA_KEY, storesRequest);
        startService(intent);
    }

    private final BroadcastReceiver storesBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A reply that arrives while no listener is set is discarded, not queued for a
            // listener set later.
            if (storesListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            // getBoolean yields false when the flag is absent, so only a reply that sets the error
            // flag explicitly takes this branch.
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                // A server-side code in the extras produces a 1004 error carrying code, message
                // and trace id. Without one, the failure is reported as 1003, built from the
                // exception's localized message and message.
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    storesListener.onStoreServiceError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    storesListener.onStoreServiceError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.getParcelable(BroadcastKeys.RESPONSE_KEY) != null) {
                // The response is fetched again after the presence test, so success is never
                // called with null.
                StoresResponse response = extras.getParcelable(BroadcastKeys.RESPONSE_KEY);
                storesListener.onStoreServiceSuccess(response);
            } else {
                // A reply with no error flag and no response ends here as a 1003 error, and so
                // does a broadcast with no extras at all.
                storesListener.onStoreServiceError(new IncentivioException(1003, "Empty Response", "Stores response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters with the same LocalBroadcastManager used in onCreate, before the superclass
        // tears the service down.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(storesBroadcastReceiver);
        super.onDestroy();
    }
}
