// Stand-in for com.stripe.android.model.SetupIntent (stripe-android).
package com.stripe.android.model;

public final class SetupIntent implements StripeIntent {

    private final String id;
    private final StripeIntent.Status status;
    private final String paymentMethodId;

    public SetupIntent(String id, StripeIntent.Status status, String paymentMethodId) {
        this.id = id;
        this.status = status;
        this.paymentMethodId = paymentMethodId;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public StripeIntent.Status getStatus() {
        return status;
    }

    @Override
    public String getPaymentMethodId() {
        return paymentMethodId;
    }
}
