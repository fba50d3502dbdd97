// Stand-in for com.stripe.android.payments.paymentlauncher.PaymentLauncher (stripe-android).
// Java callers reach the factory as PaymentLauncher.Companion.create(...), as with the Kotlin
// original. Stripe's API can't be reached from here: confirm reports PaymentResult.Failed
// (APIConnectionException) unless a test has set the result.
package com.stripe.android.payments.paymentlauncher;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.exception.APIConnectionException;
import com.stripe.android.model.ConfirmPaymentIntentParams;

public interface PaymentLauncher {

    void confirm(ConfirmPaymentIntentParams params);

    Companion Companion = new Companion();

    interface PaymentResultCallback {
        void onPaymentResult(PaymentResult paymentResult);
    }

    final class Companion {

        private PaymentResult resultForTest;

        private Companion() {
        }

        public PaymentLauncher create(Activity activity, String publishableKey, String stripeAccountId,
                                      PaymentResultCallback callback) {
            // The params passed to confirm, and the activity, key and account ID passed to create,
            // are never read here. The real launcher uses them to confirm the intent with Stripe
            // and to show any authentication step it needs.
            return params -> {
                PaymentResult result = resultForTest != null ? resultForTest
                        : new PaymentResult.Failed(new APIConnectionException("Stripe's API can't be reached"));
                new Handler(Looper.getMainLooper()).post(() -> callback.onPaymentResult(result));
            };
        }

        /** For tests: the result confirm reports; null restores the failure. */
        public void setResultForTest(PaymentResult result) {
            resultForTest = result;
        }
    }
}
