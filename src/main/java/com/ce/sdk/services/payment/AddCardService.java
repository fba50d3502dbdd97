/*
 * Checks a card, then sends it to AddCardIntentService through startService, either with a
 * reCAPTCHA token for a save or with an update flag. The outcome comes back as a local broadcast,
 * which the receiver registered in onCreate turns into one AddCardListener call. addCard and
 * updateCard share the same listener and broadcast action, so the callback alone does not tell
 * which request finished. Callers bind, set the listener, then call either method, and onDestroy
 * removes the receiver.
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
import com.ce.sdk.core.services.payment.AddCardIntentService;
import com.ce.sdk.domain.payment.CreditCard;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that saves a payment card to the signed-in user's wallet, or, for a card that
 * already has a payment instrument id, saves its changed nickname and default flag; updateCard
 * saves a saved card's nickname, default flag and expiry date. Both answer through AddCardListener.
 */
public class AddCardService extends Service {

    /**
     * Built in onCreate around this instance and returned from every onBind call.
     */
    private LocalBinder<AddCardService> binder = null;
    private AddCardListener addCardListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        // LocalBroadcastManager.getInstance returns one app-wide instance, so registering through
        // the service context reaches the same broadcasts as registering through the application
        // context.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter(Constants.BROADCAST_ACTION_CARD_ADD));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setAddCardListener(AddCardListener addCardListener) {
        this.addCardListener = addCardListener;
    }

    /**
     * @param creditCard     the card to save
     * @param recaptchaToken reCAPTCHA token sent along with the request, or null
     * @throws IncentivioException 1000 when the card is null, 1002 when no listener is set
     */
    public void addCard(CreditCard creditCard, String recaptchaToken) throws IncentivioException {
        // The card is checked before the listener, so addCard(null, token) with no listener set
        // throws 1000, not 1002.
        if (creditCard == null) {
            throw new IncentivioException(1000, "CreditCard is null", "CreditCard parameter should be provided.");
        }
        if (addCardListener == null) {
            throw new IncentivioException(1002, "AddCardListener is null", "AddCardListener is not set.");
        }
        Intent intent = new Intent(getApplicationContext(), AddCardIntentService.class);
        intent.putExtra(AddCardIntentService.EXTRA_CARD, creditCard);
        // The token is put even when it is null, so the extra key is always present on an add
        // request.
        intent.putExtra(Constants.EXTRA_RECAPTCHA_TOKEN, recaptchaToken);
        startService(intent);
    }

    /**
     * Saves the nickname, default flag and (when set) expiry date of a card already in the wallet.
     *
     * @param creditCard the card, with its payment instrument id
     * @throws IncentivioException 1000 when the card or its payment instrument id is missing, 1002
     *                             when no listener is set
     */
    public void updateCard(CreditCard creditCard) throws IncentivioException {
        if (creditCard == null) {
            throw new IncentivioException(1000, "CreditCard is null", "CreditCard parameter should be provided.");
        }
        // An update needs the id of the card already saved. Because this check runs before the
        // listener check, a card without an id fails with 1000 even when no listener is set.
        if (creditCard.getPaymentInstrumentId() == null) {
            throw new IncentivioException(1000, "Payment instrument id is null",
                    "The card to update should have a payment instrument id.");
        }
        if (addCardListener == null) {
            throw new IncentivioException(1002, "AddCardListener is null", "AddCardListener is not set.");
        }
        Intent intent = new Intent(getApplicationContext(), AddCardIntentService.class);
        intent.putExtra(AddCardIntentService.EXTRA_CARD, creditCard);
        // The update flag marks the request as an update. No reCAPTCHA token is sent on this path,
        // unlike addCard.
        intent.putExtra(AddCardIntentService.EXTRA_UPDATE, true);
        startService(intent);
    }

    /**
     * Created together with the service object, before onCreate registers it.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives while no listener is set is dropped, not kept for later.
            if (addCardListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            // A missing error flag reads as false. A server error with a code becomes 1004
            // carrying the code, message and trace id, and any other failure becomes 1003 built
            // from the exception's messages.
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    addCardListener.onAddCardError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    addCardListener.onAddCardError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.containsKey(BroadcastKeys.CARD_ADD_RESPONSE_KEY)) {
                // This branch is chosen by containsKey, not by the stored value, so a stored false
                // still goes to onAddCardSuccess as false rather than to the error callback.
                addCardListener.onAddCardSuccess(extras.getBoolean(BroadcastKeys.CARD_ADD_RESPONSE_KEY));
            } else {
                // No extras, or no response key, is reported as an empty response.
                addCardListener.onAddCardError(new IncentivioException(1003,
                        "Empty Response", "Add card response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver added in onCreate, so the LocalBroadcastManager singleton stops
        // referring to this service and its listener.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }
}
