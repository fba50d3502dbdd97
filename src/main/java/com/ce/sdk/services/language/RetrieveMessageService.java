/*
 * Starts RetrieveMessageIntentService with no arguments and turns its local result broadcast into
 * a call on the registered listener. Callers bind, set the listener, then call
 * retrieveErrorMessages. The listener field is read both at the start and when the result arrives.
 * Success is signalled by a true boolean rather than a payload.
 */
package com.ce.sdk.services.language;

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
import com.ce.sdk.core.services.language.RetrieveMessageIntentService;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that downloads the client's localised error and display messages into the error
 * message database (read by IncentivioException.getErrorDescription(Context)) and tells one
 * listener when they are stored.
 */
public class RetrieveMessageService extends Service {

    private LocalBinder<RetrieveMessageService> binder = null;
    /**
     * Only one listener is held; a later setter call replaces it, including for a request already
     * started.
     */
    private RetrieveMessageListener retrieveMessageListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter(Constants.BROADCAST_ACTION_RETRIEVE_ERROR_MESSAGE));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setRetrieveMessageListener(RetrieveMessageListener retrieveMessageListener) {
        this.retrieveMessageListener = retrieveMessageListener;
    }

    /**
     * @throws IncentivioException 1002 when no listener is set
     */
    public void retrieveErrorMessages() throws IncentivioException {
        // The listener is the only precondition, and it is checked before the intent service
        // starts, so a failed check leaves no work running.
        if (retrieveMessageListener == null) {
            throw new IncentivioException(1002, "RetrieveMessageListener is null",
                    "RetrieveMessageListener is not set.");
        }
        // Each call sends a fresh start intent with no extras.
        startService(new Intent(getApplicationContext(), RetrieveMessageIntentService.class));
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Without a listener, the broadcast is ignored.
            if (retrieveMessageListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                // A backend code key selects 1004 with the code, message and trace id; otherwise
                // 1003 carries the exception's localised and plain messages.
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    retrieveMessageListener.onMessageRetrieveError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    retrieveMessageListener.onMessageRetrieveError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.getBoolean(BroadcastKeys.RESPONSE_KEY)) {
                retrieveMessageListener.onMessageRetrieveSuccess();
            } else {
                // Reached with no extras or a false response flag, and reported as 1003.
                retrieveMessageListener.onMessageRetrieveError(new IncentivioException(1003,
                        "Empty Response", "Error messages response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }
}
