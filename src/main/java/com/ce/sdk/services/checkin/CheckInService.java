/*
 * Lets a bound client start a check-in and hear its result. checkIn validates the code and the
 * listener, then hands the trimmed code to CheckInIntentService. The result returns as a local
 * broadcast, which the receiver registered in onCreate turns into exactly one listener callback.
 * The listener must be set before checkIn is called.
 */
package com.ce.sdk.services.checkin;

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
import com.ce.sdk.core.services.checkin.CheckInIntentService;
import com.ce.sdk.domain.checkin.CheckInResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that checks the signed-in user in at a shop with the shop's check-in code and
 * reports the offers and messages the check-in brought to one listener.
 */
public class CheckInService extends Service {

    /**
     * Created in onCreate, before any bind, and returned by every onBind call.
     */
    private LocalBinder<CheckInService> binder = null;
    private CheckInListener checkInListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        // Registering here rather than in checkIn puts the receiver in place before any result can
        // arrive and registers it only once per service instance.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter(Constants.BROADCAST_ACTION_CHECK_IN));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setCheckInListener(CheckInListener checkInListener) {
        this.checkInListener = checkInListener;
    }

    /**
     * @param code the shop's check-in code, typed or scanned
     * @throws IncentivioException 1000 when the code is empty, 1002 when no listener is set
     */
    public void checkIn(String code) throws IncentivioException {
        // A code of only spaces counts as empty; a valid code is sent trimmed, so " AB12 " goes
        // out as "AB12".
        if (code == null || code.trim().isEmpty()) {
            throw new IncentivioException(1000, "Check-in code is empty", "Check-in code parameter should be provided.");
        }
        if (checkInListener == null) {
            throw new IncentivioException(1002, "CheckInListener is null", "CheckInListener is not set.");
        }
        // The work runs in CheckInIntentService, so this method returns at once and the answer
        // arrives later through broadcastReceiver.
        Intent intent = new Intent(getApplicationContext(), CheckInIntentService.class);
        intent.putExtra(Constants.EXTRA_CHECK_IN, code.trim());
        startService(intent);
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A result that arrives after the listener was set to null is dropped silently.
            if (checkInListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                // An error that carries a server code becomes status 1004 with the code, message
                // and trace id; any other error becomes 1003 with the exception's texts.
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    checkInListener.onCheckInError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    checkInListener.onCheckInError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.get(BroadcastKeys.RESPONSE_KEY) != null) {
                checkInListener.onCheckInSuccess((CheckInResponse) extras.get(BroadcastKeys.RESPONSE_KEY));
            } else {
                // A broadcast with no error and no response object, including one with no extras
                // at all, is reported as an empty-response error.
                checkInListener.onCheckInError(new IncentivioException(1003,
                        "Empty Response", "Check-in response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the receiver stops results from reaching the listener of a destroyed service.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }
}
