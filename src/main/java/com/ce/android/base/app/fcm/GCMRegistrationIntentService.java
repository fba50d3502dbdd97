/*
 * Runs one device registration per queued job on JobIntentService's background thread. It reads
 * the stored push token, takes the bound registration service from ServiceConnectionsHolder and
 * sends the token with the device's unique id. The result arrives through a listener set on that
 * shared service just before the call. Each outcome, whether skipped, refused, thrown or
 * successful, ends in markRegistered.
 */
package com.ce.android.base.app.fcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.ServiceConnectionsHolder;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.devicemanager.GCMDeviceRegisterListener;
import com.ce.sdk.services.devicemanager.GCMDeviceRegisterService;

/**
 * Registers this device for push messages with the signed-in user's account, after sign-in when
 * the user allows push messages and the server has not recorded the device yet. Work is queued
 * with JobIntentService.enqueueWork(context, GCMRegistrationIntentService.class, 1000, intent).
 * <p>
 * The push token is the one the messaging service stored under "fcm.token"; the device is sent
 * with its unique id through the SDK's GCMDeviceRegisterService, which the application keeps
 * bound. On success the server flag "gcmRegisteredWithServer" is set and the ids are kept in the
 * "DeviceIdStore" preferences (read when the device is unregistered); on failure the flag stays
 * false, so the next sign-in tries again.
 */
public class GCMRegistrationIntentService extends JobIntentService {

    private static final String TAG = "GCMRegistrationService";

    private static final String PREF_GCM_REGISTERED_WITH_SERVER = "gcmRegisteredWithServer";
    private static final String PREF_SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    /**
     * Key under which the registered token is also saved through CommonUtils, beside the copy in
     * DeviceIdStore.
     */
    private static final String PREF_USER_GCM_DEVICE_ID = "gcmDeviceId";
    private static final String PREF_FCM_TOKEN = "fcm.token";
    private static final String DEVICE_ID_PREFS_NAME = "DeviceIdStore";
    private static final String DEVICE_ID_KEY = "deviceId";
    private static final String DEVICE_UNIQUE_ID_KEY = "deviceUniqueId";

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        final Context context = getApplicationContext();
        final String pushToken = CommonUtils.getStringPreference(context, PREF_FCM_TOKEN);
        if (pushToken == null || pushToken.isEmpty()) {
            Log.d(TAG, "No push token yet; the device is not registered.");
            markRegistered(context, false);
            return;
        }

        GCMDeviceRegisterService registerService = ServiceConnectionsHolder.getInstance().getGcmDeviceRegisterService();
        if (registerService == null) {
            Log.d(TAG, "Device register service not connected; the device is not registered.");
            markRegistered(context, false);
            return;
        }

        // Read once and captured, so the id sent to the server and the id stored on success are
        // the same value.
        final String deviceUniqueId = CommonUtils.getUniqueDeviceID(context);
        // The listener must be set before registerDevice. It lives on the shared service, so each
        // run replaces the previous run's listener.
        registerService.setGCMDeviceRegisterListener(new GCMDeviceRegisterListener() {
            @Override
            public void onRegisterDeviceSuccess() {
                SharedPreferences.Editor deviceIds = context.getSharedPreferences(DEVICE_ID_PREFS_NAME, Context.MODE_PRIVATE).edit();
                // deviceId holds the push token, not the unique id, which goes under
                // deviceUniqueId.
                deviceIds.putString(DEVICE_ID_KEY, pushToken);
                deviceIds.putString(DEVICE_UNIQUE_ID_KEY, deviceUniqueId);
                // apply writes to disk in the background, while the new values are readable in
                // this process at once.
                deviceIds.apply();
                CommonUtils.saveStringPreference(context, PREF_USER_GCM_DEVICE_ID, pushToken);
                markRegistered(context, true);
            }

            @Override
            public void onRegisterError(IncentivioException incentivioException) {
                Log.w(TAG, "Device registration failed: " + incentivioException.getErrorMessage());
                markRegistered(context, false);
            }
        });
        try {
            // A failure thrown before sending is handled like an error reply, leaving both flags
            // false.
            registerService.registerDevice(deviceUniqueId, pushToken);
        } catch (IncentivioException e) {
            Log.w(TAG, "Device registration not sent: " + e.getErrorMessage());
            markRegistered(context, false);
        }
    }

    /**
     * Both flags are always written together with the same value, so readers of either see the
     * same outcome.
     */
    private static void markRegistered(Context context, boolean registered) {
        CommonUtils.saveBooleanPreference(context, PREF_GCM_REGISTERED_WITH_SERVER, registered);
        CommonUtils.saveBooleanPreference(context, PREF_SENT_TOKEN_TO_SERVER, registered);
    }
}
