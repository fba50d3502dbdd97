/*
 * Checks a location id, hands it to ExternalLinksIntentService through startService, and waits for
 * the links on a local broadcast. The receiver registered in onCreate maps each broadcast with the
 * external-links action to one call on the listener set beforehand. Callers bind, call
 * setExternalLinksListener, then call getExternalLinks, and onDestroy removes the receiver.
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
import com.ce.sdk.configs.Constants;
import com.ce.sdk.core.services.stores.ExternalLinksIntentService;
import com.ce.sdk.domain.stores.ExternalLink;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

import java.util.ArrayList;

/**
 * Bound service that fetches the delivery partners' links of a location and hands them to its one
 * listener.
 */
public class ExternalLinksService extends Service {

    /**
     * Built in onCreate around this instance and returned from every onBind call.
     */
    private LocalBinder<ExternalLinksService> binder = null;
    private ExternalLinksListener externalLinksListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(externalLinksBroadcastReceiver,
                new IntentFilter(Constants.BROADCAST_ACTION_EXTERNAL_LINKS));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setExternalLinksListener(ExternalLinksListener externalLinksListener) {
        this.externalLinksListener = externalLinksListener;
    }

    /**
     * @throws IncentivioException 1002 when no listener is set, 1000 when the location id is null
     */
    public void getExternalLinks(String locationId) throws IncentivioException {
        // The listener is checked before the id, so getExternalLinks(null) with no listener set
        // throws 1002, not 1000.
        if (externalLinksListener == null) {
            throw new IncentivioException(1002, "ExternalLinksListener not available", "ExternalLinksListener is not set");
        }
        if (locationId == null) {
            throw new IncentivioException(1000, "LocationID not available", "LocationID is required.");
        }
        Intent intent = new Intent(getApplicationContext(), ExternalLinksIntentService.class);
        // Only the location id is sent, and the links come back later through the receiver.
        intent.putExtra(ExternalLinksIntentService.LOCATION_ID_DATA_KEY, locationId);
        startService(intent);
    }

    /**
     * Initialised when the service object is constructed, before onCreate registers it.
     */
    private final BroadcastReceiver externalLinksBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A result that arrives while no listener is set is dropped.
            if (externalLinksListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            // An absent error flag reads as false. A server code produces 1004 with the code,
            // message and trace id, and other failures produce 1003 from the exception's messages.
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    externalLinksListener.onExternalLinksError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    externalLinksListener.onExternalLinksError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.getParcelableArrayList(BroadcastKeys.EXTERNAl_LINKS_RESPONSE_KEY) != null) {
                // An empty but non-null list passes the check above, so a location with no links
                // reaches onExternalLinksSuccess with an empty list.
                ArrayList<ExternalLink> links = extras.getParcelableArrayList(BroadcastKeys.EXTERNAl_LINKS_RESPONSE_KEY);
                externalLinksListener.onExternalLinksSuccess(links);
            } else {
                // No extras, or no list under the response key, is reported as an empty response.
                externalLinksListener.onExternalLinksError(new IncentivioException(1003, "Empty Response", "External links response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, so the broadcast manager no longer refers to this
        // service and its listener.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(externalLinksBroadcastReceiver);
        super.onDestroy();
    }
}
