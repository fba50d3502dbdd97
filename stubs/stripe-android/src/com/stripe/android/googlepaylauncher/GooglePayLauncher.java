// Stand-in for com.stripe.android.googlepaylauncher.GooglePayLauncher (stripe-android). Google
// Pay needs Google Play services on the phone: the launcher reports "not ready" unless a test
// sets it ready, and then reports the result the test set (Failed by default).
package com.stripe.android.googlepaylauncher;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.exception.APIConnectionException;

public final class GooglePayLauncher {

    private static boolean readyForTest;
    private static Result resultForTest;

    private final ResultCallback resultCallback;
    private boolean isReady;

    /**
     * activity and config are ignored, whereas the library uses them to ask Google Pay whether it
     * can pay; readiness here is readyForTest as read at construction.
     */
    public GooglePayLauncher(Activity activity, Config config, ReadyCallback readyCallback, ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
        boolean ready = readyForTest;
        new Handler(Looper.getMainLooper()).post(() -> {
            isReady = ready;
            readyCallback.onReady(ready);
        });
    }

    /** Like the real launcher, may only be called once Google Pay was reported ready. */
    public void presentForPaymentIntent(String clientSecret) {
        if (!isReady) {
            throw new IllegalStateException(
                    "presentForPaymentIntent() may only be called when Google Pay is available on this device.");
        }
        // clientSecret is unused and no Google Pay sheet appears; the library would retrieve the
        // PaymentIntent with it and confirm the payment.
        Result result = resultForTest != null ? resultForTest
                : new Result.Failed(new APIConnectionException("Stripe's API can't be reached"));
        new Handler(Looper.getMainLooper()).post(() -> resultCallback.onResult(result));
    }

    /** For tests: whether launchers made after this call report Google Pay ready (false by default). */
    public static void setReadyForTest(boolean ready) {
        readyForTest = ready;
    }

    /** For tests: the result presentForPaymentIntent reports; null restores the failure. */
    public static void setResultForTest(Result result) {
        resultForTest = result;
    }

    public static final class Config {
        private final GooglePayEnvironment environment;
        private final String merchantCountryCode;
        private final String merchantName;

        public Config(GooglePayEnvironment environment, String merchantCountryCode, String merchantName) {
            this.environment = environment;
            this.merchantCountryCode = merchantCountryCode;
            this.merchantName = merchantName;
        }
    }

    public interface ReadyCallback {
        void onReady(boolean isReady);
    }

    public interface ResultCallback {
        void onResult(Result result);
    }

    public abstract static class Result {
        private Result() {
        }

        public static final class Completed extends Result {
            public static final Completed INSTANCE = new Completed();

            private Completed() {
            }
        }

        public static final class Canceled extends Result {
            public static final Canceled INSTANCE = new Canceled();

            private Canceled() {
            }
        }

        public static final class Failed extends Result {
            private final Throwable error;

            public Failed(Throwable error) {
                this.error = error;
            }

            public Throwable getError() {
                return error;
            }
        }
    }
}
