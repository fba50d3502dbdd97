/*
 * Passes a push request to TriggerPushIntentService through startService and reports back through
 * a listener whose callbacks carry no data. The receiver reduces each broadcast to plain success
 * or plain error. onCreate builds the binder and registers the receiver, callers set the listener
 * before calling trigger, and onDestroy removes the receiver.
 */
package com.ce.sdk.services.push;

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
import com.ce.sdk.core.services.push.TriggerPushIntentService;
import com.ce.sdk.domain.push.TriggerPushRequest;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that asks the backend to send a test push message to a device and tells one
 * listener whether the request was accepted.
 */
public class TriggerPushService extends Service {

    /**
     * Built in onCreate around this instance and returned from every onBind call.
     */
    private LocalBinder<TriggerPushService> binder = null;
    private TriggerPushListener triggerPushListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter(Constants.BROADCAST_ACTION_SEND_PUSH));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setTriggerPushListener(TriggerPushListener triggerPushListener) {
        this.triggerPushListener = triggerPushListener;
    }

    /**
     * @throws IncentivioException 1000 when the request is null, 1002 when no listener is set
     */
    public void trigger(TriggerPushRequest triggerPushRequest) throws IncentivioException {
        // The request is checked before the listener, so trigger(null) with no listener set throws
        // 1000, not 1002.
        if (triggerPushRequest == null) {
            throw new IncentivioException(1000, "TriggerPushRequest is null",
                    "TriggerPushRequest parameter should be provided.");
        }
        if (triggerPushListener == null) {
            throw new IncentivioException(1002, "TriggerPushListener is null", "TriggerPushListener is not set.");
        }
        Intent intent = new Intent(getApplicationContext(), TriggerPushIntentService.class);
        // The whole request object travels as an extra, and the method returns before the backend
        // answers.
        intent.putExtra(TriggerPushIntentService.EXTRA_REQUEST, triggerPushRequest);
        startService(intent);
    }

    /**
     * Initialised when the service object is constructed, before onCreate registers it.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A result that arrives with no listener set is dropped.
            if (triggerPushListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            // Success needs the error flag unset and the response flag true. Bundle.getBoolean
            // returns false for an absent key, so a bundle with no response flag counts as an
            // error. Error codes, messages and trace ids are not passed on to the listener.
            if (extras != null && !extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)
                    && extras.getBoolean(BroadcastKeys.RESPONSE_KEY)) {
                triggerPushListener.onPushTriggerSuccess();
            } else {
                triggerPushListener.onPushTriggerError();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }
}
