/*
 * Starts GiftCardIntentService with an optional card identifier and turns its local result
 * broadcast into a call on the registered GiftCardListener. Callers bind, set the listener, then
 * call getMyGiftCard. The listener field is read both when the request starts and when the
 * broadcast arrives. The receiver lives from onCreate to onDestroy, so results that arrive after
 * destruction reach no one.
 */
package com.ce.sdk.services.giftcard;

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
import com.ce.sdk.core.services.giftcard.GiftCardIntentService;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that fetches one of the signed-in user's gift cards (by card identifier, or the
 * user's default card) and hands it to one listener.
 */
public class GiftCardService extends Service {

    private LocalBinder<GiftCardService> binder = null;
    /**
     * One listener at a time; replacing it redirects any result still in flight.
     */
    private GiftCardListener giftCardListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter(Constants.BROADCAST_ACTION_GET_GIFT_CARD));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setGiftCardListener(GiftCardListener giftCardListener) {
        this.giftCardListener = giftCardListener;
    }

    /**
     * @param cardIdentifier the card to fetch, or null for the user's default card
     * @throws IncentivioException 1002 when no listener is set
     */
    public void getMyGiftCard(String cardIdentifier) throws IncentivioException {
        // Only the listener is checked; a null identifier is passed on unchanged as a null extra.
        if (giftCardListener == null) {
            throw new IncentivioException(1002, "GiftCardListener is null", "GiftCardListener is not set.");
        }
        Intent intent = new Intent(getApplicationContext(), GiftCardIntentService.class);
        intent.putExtra(GiftCardIntentService.EXTRA_CARD_IDENTIFIER, cardIdentifier);
        startService(intent);
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Results that arrive with no listener set are discarded.
            if (giftCardListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            // A missing error flag reads as false, so only an explicit true takes the error
            // branch.
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                // The backend code key picks 1004 with the code, message and trace id, even when
                // that key holds a null value; otherwise 1003 carries the exception messages.
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    giftCardListener.onGiftCardError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    giftCardListener.onGiftCardError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.get(BroadcastKeys.GIFT_CARD_RESPONSE_KEY) != null) {
                // The card is read from the bundle twice: once for the null check and once for the
                // cast.
                giftCardListener.onGiftCardSuccess((GiftCardResponse) extras.get(BroadcastKeys.GIFT_CARD_RESPONSE_KEY));
            } else {
                // A broadcast with no extras, or with no error flag and no card, ends here as a
                // 1003 error.
                giftCardListener.onGiftCardError(new IncentivioException(1003,
                        "Empty Response", "Gift card response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }
}
