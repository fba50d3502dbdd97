/*
 * Verifies an account's code by handing the email and code to VerifyAccountIntentService, then
 * turns the local broadcast it sends back into a listener call. The receiver is registered in
 * onCreate and removed in onDestroy, so results are only delivered while the service lives.
 * Callers bind, set the listener, then call verifyCode. The listener is read again when the
 * broadcast arrives, not when the request starts.
 */
package com.ce.sdk.services.oauth;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.core.services.oauth.VerifyAccountIntentService;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that verifies a new account with the code sent to the user and reports the result
 * to one listener.
 */
public class VerifyAccountService extends Service {

    /**
     * Created in onCreate and returned from every onBind, so all bound clients reach this same
     * instance.
     */
    private LocalBinder<VerifyAccountService> binder = null;
    /**
     * Only one listener is kept; a later set replaces it, and a result goes to whichever listener
     * is set when its broadcast arrives.
     */
    private VerifyAccountListener verifyAccountListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter(VerifyAccountIntentService.BROADCAST_ACTION_VERIFY_CODE));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setVerifyCodeListener(VerifyAccountListener verifyAccountListener) {
        this.verifyAccountListener = verifyAccountListener;
    }

    /**
     * @param email the account's email address
     * @param code  the verification code the user received
     * @throws IncentivioException 1000 when the email or code is null, 1002 when no listener is set
     */
    public void verifyCode(String email, String code) throws IncentivioException {
        // Arguments are checked before the listener, so verifyCode(null, code) with no listener
        // throws 1000, not 1002.
        if (email == null || code == null) {
            throw new IncentivioException(1000, "Email or code is null",
                    "Email and verification code parameters should be provided.");
        }
        if (verifyAccountListener == null) {
            throw new IncentivioException(1002, "VerifyAccountListener is null",
                    "VerifyAccountListener is not set.");
        }
        // The work runs in the intent service; this method returns at once, and the outcome comes
        // only through broadcastReceiver.
        Intent intent = new Intent(getApplicationContext(), VerifyAccountIntentService.class);
        intent.putExtra(VerifyAccountIntentService.EXTRA_EMAIL, email);
        intent.putExtra(VerifyAccountIntentService.EXTRA_CODE, code);
        startService(intent);
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (verifyAccountListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            // A missing IS_ERROR_KEY reads as false, so only an explicit error flag takes this
            // branch. The message falls back from the server's message to its code to the
            // exception's message, and may still be null if none is present.
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                String message = extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY);
                if (message == null) {
                    message = extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY);
                }
                if (message == null) {
                    message = extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY);
                }
                verifyAccountListener.onVerifyCodeError(message);
            } else if (extras != null && extras.getBoolean(BroadcastKeys.RESPONSE_KEY)) {
                verifyAccountListener.onVerifyCodeSuccess();
            } else {
                verifyAccountListener.onVerifyCodeError("Verify code response is empty.");
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }
}
