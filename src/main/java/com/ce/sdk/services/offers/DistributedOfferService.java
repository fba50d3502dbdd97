/*
 * Sends a DistributedOfferStatusUpdateRequest to DistributedOfferIntentService and converts the
 * local broadcast that service answers with into a call on one
 * DistributedOfferUpdateStatusListener. The receiver listens from onCreate until onDestroy;
 * callers bind, set the listener, then call updateDistributedOfferStatus. Errors reach the
 * listener as IncentivioException: 1004 with server code, message and trace id, or 1003 for local
 * failures and an empty reply.
 */
package com.ce.sdk.services.offers;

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
import com.ce.sdk.core.services.offers.DistributedOfferIntentService;
import com.ce.sdk.domain.Offers.DistributedOfferStatusUpdateRequest;
import com.ce.sdk.domain.Offers.OfferStatusUpdateResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that changes the status of one of the user's distributed offers (e.g. to DELETED)
 * and reports the result to one listener.
 */
public class DistributedOfferService extends Service {

    /**
     * Made once in onCreate and handed to every binding client.
     */
    private LocalBinder<DistributedOfferService> binder = null;
    /**
     * Read when the broadcast arrives, not when the request is sent. Replacing it moves pending
     * results to the new listener, and clearing it drops them.
     */
    private DistributedOfferUpdateStatusListener distributedOfferUpdateStatusListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter(Constants.BROADCAST_ACTION_OFFER_STATUS_UPDATE));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setDistributedOfferUpdateStatusListener(DistributedOfferUpdateStatusListener listener) {
        this.distributedOfferUpdateStatusListener = listener;
    }

    /**
     * @throws IncentivioException 1000 when the request is null, 1002 when no listener is set
     */
    public void updateDistributedOfferStatus(DistributedOfferStatusUpdateRequest request) throws IncentivioException {
        // The request is checked before the listener, so a null request with no listener yields
        // 1000.
        if (request == null) {
            throw new IncentivioException(1000, "DistributedOfferStatusUpdateRequest is null",
                    "DistributedOfferStatusUpdateRequest parameter should be provided.");
        }
        if (distributedOfferUpdateStatusListener == null) {
            throw new IncentivioException(1002, "DistributedOfferUpdateStatusListener is null",
                    "DistributedOfferUpdateStatusListener is not set.");
        }
        // Nothing is returned here; the result arrives later through broadcastReceiver.
        Intent intent = new Intent(getApplicationContext(), DistributedOfferIntentService.class);
        intent.putExtra(Constants.EXTRA_OFFERS, request);
        startService(intent);
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Without a listener the broadcast is ignored, so the result is lost rather than
            // queued.
            if (distributedOfferUpdateStatusListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                // A server-side failure is told apart by the presence of INCENTIVIO_CODE_KEY.
                // Otherwise the extras describe a local exception, giving 1003 with its localized
                // and plain message.
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    distributedOfferUpdateStatusListener.onDistributedOfferUpdateStatusError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    distributedOfferUpdateStatusListener.onDistributedOfferUpdateStatusError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.get(BroadcastKeys.OFFER_RESPONSE_KEY) != null) {
                distributedOfferUpdateStatusListener.onDistributedOfferUpdateStatusSuccess(
                        (OfferStatusUpdateResponse) extras.get(BroadcastKeys.OFFER_RESPONSE_KEY));
            } else {
                // Reached when extras are null or carry neither an error flag nor a response, so
                // every broadcast produces exactly one listener call.
                distributedOfferUpdateStatusListener.onDistributedOfferUpdateStatusError(new IncentivioException(1003,
                        "Empty Response", "Offer status update response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }
}
