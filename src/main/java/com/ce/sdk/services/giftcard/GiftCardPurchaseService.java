/*
 * Takes a gift card purchase request and an optional reCAPTCHA token, passes both to
 * GiftCardPurchaseIntentService, and later turns that service's local result broadcast into a call
 * on the registered listener. Callers bind, set the listener, then call purchaseGiftCard. The
 * listener is the only shared state, and it is read both when a request starts and when its result
 * arrives. The receiver is registered in onCreate and unregistered in onDestroy, so results reach
 * the listener only while the service exists.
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
import com.ce.sdk.core.services.giftcard.GiftCardPurchaseIntentService;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service for the gift card wallet: buys a new e-gift card, adds value to a card (request
 * with a card identifier), or adds an existing card (request without an amount, the card number
 * in its payment token), and hands the resulting card to one listener.
 */
public class GiftCardPurchaseService extends Service {

    /**
     * Created in onCreate and returned unchanged by every onBind call.
     */
    private LocalBinder<GiftCardPurchaseService> binder = null;
    /**
     * Only one listener is held; setting another replaces it, so an earlier request's result goes
     * to whichever listener is set when its broadcast arrives.
     */
    private GiftCardPurchaseListener giftCardPurchaseListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        // The receiver field is already initialised here, because field initialisers run at
        // construction, before onCreate.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver,
                new IntentFilter(Constants.BROADCAST_ACTION_PURCHASE_GIFT_CARD));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setGiftCardPurchaseListener(GiftCardPurchaseListener giftCardPurchaseListener) {
        this.giftCardPurchaseListener = giftCardPurchaseListener;
    }

    /**
     * @param purchaseRequest the purchase, reload or add-card request
     * @param recaptchaToken  reCAPTCHA token sent along with the request, or null
     * @throws IncentivioException 1000 when the request is null, 1002 when no listener is set
     */
    public void purchaseGiftCard(GiftCardPurchaseRequest purchaseRequest, String recaptchaToken)
            throws IncentivioException {
        // The request is checked before the listener, so a null request reports 1000 even when no
        // listener is set; both failures throw before any work starts.
        if (purchaseRequest == null) {
            throw new IncentivioException(1000, "GiftCardPurchaseRequest is null",
                    "GiftCardPurchaseRequest parameter should be provided.");
        }
        if (giftCardPurchaseListener == null) {
            throw new IncentivioException(1002, "GiftCardPurchaseListener is null",
                    "GiftCardPurchaseListener is not set.");
        }
        Intent intent = new Intent(getApplicationContext(), GiftCardPurchaseIntentService.class);
        intent.putExtra(GiftCardPurchaseIntentService.EXTRA_REQUEST, purchaseRequest);
        // A null token is stored as a null extra rather than left out.
        intent.putExtra(Constants.EXTRA_RECAPTCHA_TOKEN, recaptchaToken);
        startService(intent);
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With no listener set, the result is dropped, not queued.
            if (giftCardPurchaseListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            // Bundle.getBoolean yields false for a missing key, so a broadcast without the error
            // flag falls through to the success check.
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                // A backend code key selects 1004 with the code, message and trace id; otherwise
                // the failure is reported as 1003 with the exception's localised and plain
                // messages.
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    giftCardPurchaseListener.onGiftCardPurchaseError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    giftCardPurchaseListener.onGiftCardPurchaseError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.get(BroadcastKeys.GIFT_CARD_RESPONSE_KEY) != null) {
                giftCardPurchaseListener.onGiftCardPurchaseSuccess(
                        (GiftCardResponse) extras.get(BroadcastKeys.GIFT_CARD_RESPONSE_KEY));
            } else {
                giftCardPurchaseListener.onGiftCardPurchaseError(new IncentivioException(1003,
                        "Empty Response", "Gift card purchase response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }
}
