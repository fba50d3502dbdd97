// Stand-in for com.stripe.android.PaymentConfiguration (stripe-android). The real SDK talks to
// Stripe's API, which can't be reached from here and pulls in Compose and AndroidX releases
// newer than this app's; the stand-ins keep the calls and answer "unavailable".
package com.stripe.android;

import android.content.Context;

public final class PaymentConfiguration {

    private static PaymentConfiguration instance;

    private final String publishableKey;
    private final String stripeAccountId;

    private PaymentConfiguration(String publishableKey, String stripeAccountId) {
        this.publishableKey = publishableKey;
        this.stripeAccountId = stripeAccountId;
    }

    /**
     * Kept in memory only, unlike the library, which also saves it in shared preferences so that
     * getInstance can reload it after the process restarts instead of throwing.
     */
    public static void init(Context context, String publishableKey, String stripeAccountId) {
        instance = new PaymentConfiguration(publishableKey, stripeAccountId);
    }

    public static PaymentConfiguration getInstance(Context context) {
        if (instance == null) {
            throw new IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
        }
        return instance;
    }

    public String getPublishableKey() {
        return publishableKey;
    }

    public String getStripeAccountId() {
        return stripeAccountId;
    }
}
