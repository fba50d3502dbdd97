// Stand-in for com.stripe.android.model.StripeIntent (stripe-android).
package com.stripe.android.model;

public interface StripeIntent {

    String getId();

    Status getStatus();

    String getPaymentMethodId();

    enum Status {
        Canceled,
        Processing,
        RequiresAction,
        RequiresConfirmation,
        RequiresPaymentMethod,
        Succeeded,
        RequiresCapture
    }
}
