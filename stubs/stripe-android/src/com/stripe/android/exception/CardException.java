// Stand-in for com.stripe.android.exception.CardException (stripe-android): a card was declined.
package com.stripe.android.exception;

public class CardException extends StripeException {

    public CardException(String message) {
        super(message);
    }
}
