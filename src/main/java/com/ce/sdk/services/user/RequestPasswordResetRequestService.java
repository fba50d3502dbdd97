/*
 * Sends a password reset request to RequestPasswordResetIntentService and relays its reply
 * broadcast to one listener. requestResetPassword validates the request and the listener, then
 * passes the request as the EXTRA_REQUEST extra. The receiver registered in onCreate turns the
 * reply into a success with an UpdateUserDetailsResponse or into an error. The request is checked
 * before the listener, so a null request reports 1000 even with no listener set, and replies
 * received after the listener is cleared are dropped.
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
import com.ce.sdk.core.services.user.RequestPasswordResetIntentService;
import com.ce.sdk.domain.user.RequestPasswordResetRequest;
import com.ce.sdk.domain.user.UpdateUserDetailsResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that asks the backend to send a password reset to an account's email address and
 * hands the reply to one listener.
 */
public class RequestPasswordResetRequestService extends Service {

    /**
     * Created in onCreate and handed to every bind, so all bound clients share this service and
     * its single listener.
     */
    private LocalBinder<RequestPasswordResetRequestService> binder = null;
    /**
     * Single listener shared by the calling code and the receiver; a later set replaces it.
     */
    private RequestPasswordResetRequestListener requestPasswordResetRequestListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        // The filter matches the reset action only, so the receiver sees only replies from the
        // reset intent service.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter(RequestPasswordResetIntentService.BROADCAST_ACTION_REQUEST_PASSWORD_RESET));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setRequestPasswordResetRequestListener(RequestPasswordResetRequestListener listener) {
        this.requestPasswordResetRequestListener = listener;
    }

    /**
     * @throws IncentivioException 1000 when the request is null, 1002 when no listener is set
     */
    public void requestResetPassword(RequestPasswordResetRequest request) throws IncentivioException {
        // Checked before the listener: with a null request and no listener set, the caller gets
        // 1000.
        if (request == null) {
            throw new IncentivioException(1000, "RequestPasswordResetRequest is null",
                    "RequestPasswordResetRequest parameter should be provided.");
        }
        // The listener must exist before the request starts, even though it is read again when the
        // reply arrives.
        if (requestPasswordResetRequestListener == null) {
            throw new IncentivioException(1002, "RequestPasswordResetRequestListener is null",
                    "RequestPasswordResetRequestListener is not set.");
        }
        Intent intent = new Intent(getApplicationContext(), RequestPasswordResetIntentService.class);
        // The request travels to the intent service as the EXTRA_REQUEST extra; nothing is
        // returned here.
        intent.putExtra(RequestPasswordResetIntentService.EXTRA_REQUEST, request);
        startService(intent);
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A reply that arrives with no listener set is discarded.
            if (requestPasswordResetRequestListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            // getBoolean is false when the flag is missing, so only replies that explicitly set
            // the error flag take this branch.
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                // A server code present gives 1004 with code, message and trace id; otherwise 1003
                // from the exception's localized message and message.
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    requestPasswordResetRequestListener.onRequestPasswordResetRequestError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    requestPasswordResetRequestListener.onRequestPasswordResetRequestError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.get(BroadcastKeys.RESPONSE_KEY) != null) {
                // Presence is tested with get, and then the same value is cast; the cast assumes
                // the intent service stored an UpdateUserDetailsResponse under RESPONSE_KEY.
                requestPasswordResetRequestListener.onRequestPasswordResetRequestSuccess(
                        (UpdateUserDetailsResponse) extras.get(BroadcastKeys.RESPONSE_KEY));
            } else {
                // A reply with no extras, or with neither the error flag nor a response, becomes a
                // 1003 empty-response error.
                requestPasswordResetRequestListener.onRequestPasswordResetRequestError(new IncentivioException(1003,
                        "Empty Response", "Password reset response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered so replies are not delivered to a destroyed service.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }
}
