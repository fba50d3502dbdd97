/*
 * Deletes the signed-in account by starting DeleteAccountIntentService and reports the outcome
 * through a local broadcast. deleteAccount runs no checks at all. The listener is consulted only
 * when the reply arrives, and a reply received with no listener set is lost. The receiver maps
 * each reply to success, to a 1004 error with the server's code, or to a 1003 error.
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
import com.ce.sdk.configs.Constants;
import com.ce.sdk.core.services.user.DeleteAccountIntentService;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that deletes the signed-in user's account. The caller may set the listener right
 * after starting the deletion: the reply arrives later, as a local broadcast.
 */
public class DeleteAccountService extends Service {

    private LocalBinder<DeleteAccountService> binder = null;
    /**
     * Read only by the receiver, never by deleteAccount; null at delivery time means the result is
     * dropped.
     */
    private DeleteAccountListener deleteAccountListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter(Constants.BROADCAST_ACTION_DELETE_ACCOUNT));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setDeleteAccountListener(DeleteAccountListener deleteAccountListener) {
        this.deleteAccountListener = deleteAccountListener;
    }

    /**
     * Starts the deletion; it needs no listener yet (the caller sets it just after this call).
     */
    public void deleteAccount() {
        // The intent carries no extras, so nothing about the account is passed from here, and no
        // exception can be thrown.
        startService(new Intent(getApplicationContext(), DeleteAccountIntentService.class));
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The check is made at delivery time, which is what allows the listener to be set
            // after deleteAccount returns.
            if (deleteAccountListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                // A server code in the extras gives 1004 with code, message and trace id;
                // otherwise the error is 1003 from the exception's messages.
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    deleteAccountListener.onDeleteAccountError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    deleteAccountListener.onDeleteAccountError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.getBoolean(BroadcastKeys.RESPONSE_KEY)) {
                // Success is a true boolean under RESPONSE_KEY; a deletion reply has no payload.
                deleteAccountListener.onDeleteAccountSuccess();
            } else {
                // Missing extras, or a false or absent flag, are reported as a 1003 empty-response
                // error.
                deleteAccountListener.onDeleteAccountError(new IncentivioException(1003,
                        "Empty Response", "Delete account response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy(); from then on, delete replies no longer reach this
        // service.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }
}
