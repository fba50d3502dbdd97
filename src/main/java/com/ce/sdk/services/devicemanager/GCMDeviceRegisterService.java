/*
 * Lets a bound client register this device for push messages and hear the result. registerDevice
 * checks both arguments and the listener, then passes the device id and push token to
 * GCMDeviceRegisterIntentService. The outcome returns as a local broadcast on
 * BROADCAST_ACTION_DEVICE_REGISTER. The receiver, registered in onCreate and removed in onDestroy,
 * turns it into one listener callback.
 */
package com.ce.sdk.services.devicemanager;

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
import com.ce.sdk.core.services.devicemanager.GCMDeviceRegisterIntentService;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service (service code GCM_DEVICE_REGISTER_SERVICE) that registers this device for the
 * signed-in user's push messages: the device's unique id names the registration, the push token
 * is where messages go.
 */
public class GCMDeviceRegisterService extends Service {

    /**
     * Created in onCreate and returned by every onBind call.
     */
    private LocalBinder<GCMDeviceRegisterService> binder = null;
    private GCMDeviceRegisterListener gcmDeviceRegisterListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        // Registering once here puts the receiver in place before any registration request is
        // started.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter(Constants.BROADCAST_ACTION_DEVICE_REGISTER));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setGCMDeviceRegisterListener(GCMDeviceRegisterListener gcmDeviceRegisterListener) {
        this.gcmDeviceRegisterListener = gcmDeviceRegisterListener;
    }

    /**
     * @param deviceId  the device's unique id
     * @param pushToken the device's push (FCM) token
     * @throws IncentivioException 1000 when an argument is null, 1002 when no listener is set
     */
    public void registerDevice(String deviceId, String pushToken) throws IncentivioException {
        // Only null is rejected, so an empty id or token passes this check and is sent as is.
        if (deviceId == null || pushToken == null) {
            throw new IncentivioException(1000, "Device id or push token is null",
                    "Device id and push token parameters should be provided.");
        }
        if (gcmDeviceRegisterListener == null) {
            throw new IncentivioException(1002, "GCMDeviceRegisterListener is null",
                    "GCMDeviceRegisterListener is not set.");
        }
        // Returns at once; the intent service does the work and broadcasts the result.
        Intent intent = new Intent(getApplicationContext(), GCMDeviceRegisterIntentService.class);
        intent.putExtra(Constants.KEY_DEVICE_ID, deviceId);
        intent.putExtra(GCMDeviceRegisterIntentService.EXTRA_PUSH_TOKEN, pushToken);
        startService(intent);
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Results that arrive while no listener is set are dropped.
            if (gcmDeviceRegisterListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                // A server error code gives status 1004 with the code, message and trace id; an
                // error without one gives 1003 with the exception's texts.
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    gcmDeviceRegisterListener.onRegisterError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    gcmDeviceRegisterListener.onRegisterError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.getBoolean(BroadcastKeys.RESPONSE_KEY)) {
                // Success needs RESPONSE_KEY to hold true, and unlike check-in, no response object
                // is passed on.
                gcmDeviceRegisterListener.onRegisterDeviceSuccess();
            } else {
                // A broadcast with no extras, or with RESPONSE_KEY missing or false, ends up here
                // as an empty-response error.
                gcmDeviceRegisterListener.onRegisterError(new IncentivioException(1003,
                        "Empty Response", "Device register response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops results from reaching the listener of a destroyed service.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }
}
