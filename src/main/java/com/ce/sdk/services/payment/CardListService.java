/*
 * Fetches the saved-card list by starting CardListIntentService with no extras, and passes the
 * broadcast result to a listener set beforehand. onCreate registers the receiver for the card-list
 * action and onDestroy removes it. Between those two calls, each broadcast with that action
 * produces one success or error callback, and the listener field is the state shared by both
 * sides.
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
import com.ce.sdk.core.services.payment.CardListIntentService;
import com.ce.sdk.domain.payment.CardListResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that fetches the signed-in user's saved payment instruments (credit and gift
 * cards) and hands them to one listener.
 */
public class CardListService extends Service {

    /**
     * Built in onCreate around this instance and returned from every onBind call.
     */
    private LocalBinder<CardListService> binder = null;
    private CardListListener cardListListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter(Constants.BROADCAST_ACTION_CARD_LIST));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setCardListListener(CardListListener cardListListener) {
        this.cardListListener = cardListListener;
    }

    /**
     * @throws IncentivioException 1002 when no listener is set
     */
    public void getCardList() throws IncentivioException {
        // The listener is the only check, because the request takes no input.
        if (cardListListener == null) {
            throw new IncentivioException(1002, "CardListListener is null", "CardListListener is not set.");
        }
        // Returns at once; the list arrives later through the receiver.
        startService(new Intent(getApplicationContext(), CardListIntentService.class));
    }

    /**
     * Initialised when the service object is constructed, so it exists before onCreate registers
     * it.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Results that arrive while no listener is set are dropped.
            if (cardListListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            // An absent error flag reads as false. A server code produces 1004 with the code,
            // message and trace id, and other failures produce 1003 from the exception's messages.
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    cardListListener.onGetCardListError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    cardListListener.onGetCardListError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.get(BroadcastKeys.CARD_LIST_RESPONSE_KEY) != null) {
                // Bundle.get returns the stored value untyped. The cast relies on a
                // CardListResponse having been stored under this key.
                cardListListener.onGetOCardListSuccess(
                        (CardListResponse) extras.get(BroadcastKeys.CARD_LIST_RESPONSE_KEY));
            } else {
                // No extras, or a null value under the response key, is reported as an empty
                // response.
                cardListListener.onGetCardListError(new IncentivioException(1003,
                        "Empty Response", "Card list response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onCreate, so the broadcast manager no longer refers
        // to this service.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }
}
