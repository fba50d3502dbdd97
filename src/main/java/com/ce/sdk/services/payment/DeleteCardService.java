/*
 * Removes a saved payment instrument by passing its id to DeleteCardIntentService through
 * startService, then waits for a local broadcast. The receiver registered in onCreate reads each
 * broadcast with the delete action and calls the listener set beforehand exactly once, with either
 * the outcome flag or an error. Callers bind, call setDeleteCardListener, then call deleteCard,
 * and onDestroy removes the receiver.
 */
package com.ce.sdk.services.payment;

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
import com.ce.sdk.core.services.payment.DeleteCardIntentService;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that removes a saved payment instrument (credit card, or gift card from the
 * wallet) by its id and reports the result to one listener.
 */
public class DeleteCardService extends Service {

    /**
     * Built in onCreate around this instance and returned from every onBind call.
     */
    private LocalBinder<DeleteCardService> binder = null;
    private DeleteCardListener deleteCardListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter(Constants.BROADCAST_ACTION_CARD_DELETE));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setDeleteCardListener(DeleteCardListener deleteCardListener) {
        this.deleteCardListener = deleteCardListener;
    }

    /**
     * @param paymentInstrumentId id of the saved instrument
     * @throws IncentivioException 1000 when the id is null, 1002 when no listener is set
     */
    public void deleteCard(String paymentInstrumentId) throws IncentivioException {
        // The id is checked before the listener, so deleteCard(null) with no listener set throws
        // 1000, not 1002.
        if (paymentInstrumentId == null) {
            throw new IncentivioException(1000, "Payment instrument id is null",
                    "Payment instrument id parameter should be provided.");
        }
        if (deleteCardListener == null) {
            throw new IncentivioException(1002, "DeleteCardListener is null", "DeleteCardListener is not set.");
        }
        Intent intent = new Intent(getApplicationContext(), DeleteCardIntentService.class);
        // Only the instrument id is sent, and the result comes back later through the receiver.
        intent.putExtra(DeleteCardIntentService.EXTRA_PAYMENT_INSTRUMENT_ID, paymentInstrumentId);
        startService(intent);
    }

    /**
     * Created with the service object, before onCreate registers it.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives with no listener set is dropped.
            if (deleteCardListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            // An absent error flag reads as false. A server code produces 1004 carrying the code,
            // message and trace id, and other failures produce 1003 from the exception's messages.
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    deleteCardListener.onCardDeleteError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    deleteCardListener.onCardDeleteError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.containsKey(BroadcastKeys.CARD_DELETE_RESPONSE_KEY)) {
                // This branch is chosen by containsKey, so a stored false is passed to
                // onCardDeleteSuccess as false, not reported as an error.
                deleteCardListener.onCardDeleteSuccess(extras.getBoolean(BroadcastKeys.CARD_DELETE_RESPONSE_KEY));
            } else {
                // No extras, or no response key, is reported as an empty response.
                deleteCardListener.onCardDeleteError(new IncentivioException(1003,
                        "Empty Response", "Delete card response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onCreate, so the broadcast manager stops referring to
        // this service and its listener.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }
}
