// Stand-in for com.stripe.android.Stripe (stripe-android). Stripe's API can't be reached from
// here: confirmSetupIntent hands the activity a result (request code 50001, as the real SDK)
// that onSetupResult turns into onError(APIConnectionException), unless a test has set the
// SetupIntent outcome.
package com.stripe.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.exception.APIConnectionException;
import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.model.StripeIntent;

import java.lang.reflect.Method;

public class Stripe {

    private static final int SETUP_REQUEST_CODE = 50001;
    private static final String EXTRA_ERROR = "stripe.setup.error";
    private static final String EXTRA_STATUS = "stripe.setup.status";
    private static final String EXTRA_ID = "stripe.setup.id";
    private static final String EXTRA_PAYMENT_METHOD_ID = "stripe.setup.payment_method_id";

    private static StripeIntent.Status setupStatusForTest;
    private static String paymentMethodIdForTest;

    private final Context context;
    private final String publishableKey;

    /**
     * Only stored here; the library sends the publishable key with each request to Stripe's API.
     */
    public Stripe(Context context, String publishableKey) {
        this.context = context.getApplicationContext();
        this.publishableKey = publishableKey;
    }

    /**
     * No request is made and no authentication screen is shown, as the library may do for 3D
     * Secure; the result reaches the activity on a later main-thread turn.
     */
    public void confirmSetupIntent(Activity activity, ConfirmSetupIntentParams confirmSetupIntentParams) {
        Intent data = new Intent();
        if (setupStatusForTest != null) {
            String secret = confirmSetupIntentParams.getClientSecret();
            int cut = secret == null ? -1 : secret.indexOf("_secret_");
            data.putExtra(EXTRA_ID, cut > 0 ? secret.substring(0, cut) : secret);
            data.putExtra(EXTRA_STATUS, setupStatusForTest.name());
            data.putExtra(EXTRA_PAYMENT_METHOD_ID, paymentMethodIdForTest);
        } else {
            data.putExtra(EXTRA_ERROR, "Stripe's API can't be reached");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                m.setAccessible(true);
                m.invoke(activity, SETUP_REQUEST_CODE, Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not deliver the setup result to " + activity, e);
            }
        });
    }

    /** True when the result was a setup result and the callback was called. */
    public boolean onSetupResult(int requestCode, Intent data, ApiResultCallback<SetupIntentResult> callback) {
        if (requestCode != SETUP_REQUEST_CODE || data == null) {
            return false;
        }
        if (data.hasExtra(EXTRA_ERROR)) {
            callback.onError(new APIConnectionException(data.getStringExtra(EXTRA_ERROR)));
        } else {
            SetupIntent setupIntent = new SetupIntent(data.getStringExtra(EXTRA_ID),
                    StripeIntent.Status.valueOf(data.getStringExtra(EXTRA_STATUS)),
                    data.getStringExtra(EXTRA_PAYMENT_METHOD_ID));
            callback.onSuccess(new SetupIntentResult(setupIntent));
        }
        return true;
    }

    /** For tests: the status and payment method of confirmed SetupIntents; a null status restores the failure. */
    public static void setSetupOutcomeForTest(StripeIntent.Status status, String paymentMethodId) {
        setupStatusForTest = status;
        paymentMethodIdForTest = paymentMethodId;
    }
}
