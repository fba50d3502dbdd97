// Stand-in for com.stripe.android.exception.StripeException (stripe-android).
package com.stripe.android.exception;

public abstract class StripeException extends Exception {

    protected StripeException(String message) {
        super(message);
    }
}
