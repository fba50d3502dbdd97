/*
 * Sends an email address to ResendCodeIntentService and turns its local result broadcast into a
 * call on the registered listener. Callers bind, set the listener, then call resendCode. The
 * listener field is read both when the request starts and when the result arrives. Errors are
 * flattened to a single message string instead of an IncentivioException.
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
import com.ce.sdk.core.services.oauth.ResendCodeIntentService;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that asks the backend to send the account verification code (or link) again and
 * reports the result to one listener.
 */
public class ResendCodeService extends Service {

    private LocalBinder<ResendCodeService> binder = null;
    /**
     * One listener; a later setter call replaces it for any result still pending.
     */
    private ResendCodeListener resendCodeListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        // The action constant comes from the intent service itself, not from Constants.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter(ResendCodeIntentService.BROADCAST_ACTION_RESEND_CODE));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setResendCodeListener(ResendCodeListener resendCodeListener) {
        this.resendCodeListener = resendCodeListener;
    }

    /**
     * @param email the account's email address
     * @throws IncentivioException 1000 when the email is null, 1002 when no listener is set
     */
    public void resendCode(String email) throws IncentivioException {
        // Only null is rejected; an empty email passes and is sent as given.
        if (email == null) {
            throw new IncentivioException(1000, "Email is null", "Email parameter should be provided.");
        }
        if (resendCodeListener == null) {
            throw new IncentivioException(1002, "ResendCodeListener is null", "ResendCodeListener is not set.");
        }
        Intent intent = new Intent(getApplicationContext(), ResendCodeIntentService.class);
        intent.putExtra(ResendCodeIntentService.EXTRA_EMAIL, email);
        startService(intent);
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (resendCodeListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                // The text shown falls back in order: backend message, then backend code, then
                // exception message. For example, a broadcast with only a code yields the code,
                // and if none is present the listener gets null.
                String message = extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY);
                if (message == null) {
                    message = extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY);
                }
                if (message == null) {
                    message = extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY);
                }
                resendCodeListener.onResendCodError(message);
            } else if (extras != null && extras.getBoolean(BroadcastKeys.RESPONSE_KEY)) {
                resendCodeListener.onResendCodeSuccess();
            } else {
                // No extras, or a false response flag, reports this fixed text.
                resendCodeListener.onResendCodError("Resend code response is empty.");
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }
}
