// Stand-in for com.stripe.android.exception.APIConnectionException (stripe-android): Stripe's
// API could not be reached.
package com.stripe.android.exception;

public class APIConnectionException extends StripeException {

    public APIConnectionException(String message) {
        super(message);
    }
}
