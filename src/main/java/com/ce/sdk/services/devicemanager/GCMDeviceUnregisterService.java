/*
 * Lets a bound client remove this device's push registration and hear the result. unregisterDevice
 * checks the device id and the listener, then passes the id to GCMDeviceUnregisterIntentService.
 * The outcome comes back as a local broadcast on BROADCAST_ACTION_DEVICE_UNREGISTER, which the
 * receiver registered in onCreate turns into one listener callback until onDestroy removes it.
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
import com.ce.sdk.core.services.devicemanager.GCMDeviceUnregisterIntentService;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service (service code GCM_DEVICE_UNREGISTER_SERVICE) that removes this device's push
 * registration for the signed-in user.
 */
public class GCMDeviceUnregisterService extends Service {

    /**
     * Created in onCreate and returned by every onBind call.
     */
    private LocalBinder<GCMDeviceUnregisterService> binder = null;
    private GCMDeviceUnregisterListener gcmDeviceUnregisterListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        // Registered once per service instance, before any request can broadcast a result.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter(Constants.BROADCAST_ACTION_DEVICE_UNREGISTER));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setGCMDeviceUnregisterListener(GCMDeviceUnregisterListener gcmDeviceUnregisterListener) {
        this.gcmDeviceUnregisterListener = gcmDeviceUnregisterListener;
    }

    /**
     * @param deviceId the device's unique id it was registered under
     * @throws IncentivioException 1000 when the id is null, 1002 when no listener is set
     */
    public void unregisterDevice(String deviceId) throws IncentivioException {
        // Only null is rejected, so an empty id is still sent to the intent service.
        if (deviceId == null) {
            throw new IncentivioException(1000, "Device id is null", "Device id parameter should be provided.");
        }
        if (gcmDeviceUnregisterListener == null) {
            throw new IncentivioException(1002, "GCMDeviceUnregisterListener is null",
                    "GCMDeviceUnregisterListener is not set.");
        }
        // Only the id travels to the intent service; the call returns at once and the result
        // arrives through broadcastReceiver.
        Intent intent = new Intent(getApplicationContext(), GCMDeviceUnregisterIntentService.class);
        intent.putExtra(Constants.KEY_DEVICE_ID, deviceId);
        startService(intent);
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Results are dropped silently when no listener is set.
            if (gcmDeviceUnregisterListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                // A server error code gives 1004 with the code, message and trace id; other errors
                // give 1003 with the exception's texts.
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    gcmDeviceUnregisterListener.onUnregisterError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    gcmDeviceUnregisterListener.onUnregisterError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.getBoolean(BroadcastKeys.RESPONSE_KEY)) {
                // Success requires RESPONSE_KEY to be true, and the listener gets no payload.
                gcmDeviceUnregisterListener.onUnregisterDeviceSuccess();
            } else {
                // Missing extras, or a false or absent RESPONSE_KEY, is reported as an
                // empty-response error.
                gcmDeviceUnregisterListener.onUnregisterError(new IncentivioException(1003,
                        "Empty Response", "Device unregister response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the receiver ends callbacks once the service is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }
}
