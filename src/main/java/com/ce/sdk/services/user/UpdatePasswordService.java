/*
 * Changes the signed-in user's password by handing an UpdatePasswordRequest to
 * UpdatePasswordIntentService and relaying its reply broadcast to one listener. updatePassword
 * checks the request first and the listener second, then passes the request as an extra. The
 * receiver registered in onCreate maps the reply to success, to a 1004 error carrying the server's
 * code, or to a 1003 error. The listener field is read both when a change starts and when its
 * reply arrives; a reply that finds it null is dropped.
 */
package com.ce.sdk.services.user;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.core.services.user.UpdatePasswordIntentService;
import com.ce.sdk.domain.user.UpdatePasswordRequest;
import com.ce.sdk.domain.user.UpdateUserDetailsResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that changes the signed-in user's password and hands the reply to one listener.
 */
public class UpdatePasswordService extends Service {

    /**
     * Created in onCreate and returned from every bind, so all clients share this instance and its
     * one listener.
     */
    private LocalBinder<UpdatePasswordService> binder = null;
    /**
     * A later set replaces the earlier listener; set to null, pending replies are lost.
     */
    private UpdatePasswordListener updatePasswordListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        // Only the update-password action passes this filter, so other services' replies are
        // ignored.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter(UpdatePasswordIntentService.BROADCAST_ACTION_UPDATE_PASSWORD));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setUpdatePasswordListener(UpdatePasswordListener updatePasswordListener) {
        this.updatePasswordListener = updatePasswordListener;
    }

    /**
     * @throws IncentivioException 1000 when the request is null, 1002 when no listener is set
     */
    public void updatePassword(UpdatePasswordRequest updatePasswordRequest) throws IncentivioException {
        // Checked first: with a null request and no listener set, the caller gets 1000, not 1002.
        if (updatePasswordRequest == null) {
            throw new IncentivioException(1000, "UpdatePasswordRequest is null",
                    "UpdatePasswordRequest parameter should be provided.");
        }
        // A listener must be present when a change starts, even though the receiver checks it
        // again at delivery.
        if (updatePasswordListener == null) {
            throw new IncentivioException(1002, "UpdatePasswordListener is null",
                    "UpdatePasswordListener is not set.");
        }
        Intent intent = new Intent(getApplicationContext(), UpdatePasswordIntentService.class);
        // The request goes to the intent service as EXTRA_REQUEST; the result returns only by
        // broadcast.
        intent.putExtra(UpdatePasswordIntentService.EXTRA_REQUEST, updatePasswordRequest);
        startService(intent);
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A reply received with no listener set is discarded, not kept for a listener set
            // later.
            if (updatePasswordListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            // getBoolean yields false when the error flag is missing, so only explicit error
            // replies enter here.
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                // A server code present gives 1004 with code, message and trace id; otherwise 1003
                // from the exception's localized message and message.
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    updatePasswordListener.onUpdatePasswordServiceError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    updatePasswordListener.onUpdatePasswordServiceError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.get(BroadcastKeys.RESPONSE_KEY) != null) {
                // The cast assumes the intent service stored an UpdateUserDetailsResponse under
                // RESPONSE_KEY; presence was tested just above.
                updatePasswordListener.onUpdatePasswordServiceSuccess(
                        (UpdateUserDetailsResponse) extras.get(BroadcastKeys.RESPONSE_KEY));
            } else {
                // A reply without extras, or with neither the error flag nor a response, is a 1003
                // empty-response error.
                updatePasswordListener.onUpdatePasswordServiceError(new IncentivioException(1003,
                        "Empty Response", "Update password response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy(), so replies arriving later are not handled here.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }
}
