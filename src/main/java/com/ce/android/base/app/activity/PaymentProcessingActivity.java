/*
 * Shows a waiting screen while a bound payment status service is polled for one order, then
 * returns the outcome to the caller. onCreate reads the order id and a gift-card flag from the
 * launching intent and picks the subtitle. onResume schedules a self-repeating task on the
 * main-thread handler: while no service is connected the task binds it, and once connected it asks
 * for gift-card or order payment status every three seconds. The connection attaches the listener
 * and sends an immediate first query. The listener stops polling, unbinds, and after a short delay
 * finishes with RESULT_OK, carrying either the response or the exception in its own extra.
 */
package com.ce.android.base.app.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.sdk.domain.payment.MakePaymentResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.giftcard.GiftCardResponse;
import com.ce.sdk.services.payment.PaymentStatusListener;
import com.ce.sdk.services.payment.PaymentStatusService;
import com.ce.sdk.util.LocalBinder;

import pl.droidsonroids.gif.GifImageView;

public class PaymentProcessingActivity extends AppCompatActivity {

    /**
     * Intent extra keys the caller sets: the order id passed to every status query, and whether
     * gift-card status is queried instead of order payment status.
     */
    public final static String ORDER_ID_EXTRA = "order_id";
    public final static String IS_GIFT_CARD_PAYMENT_EXTRA = "is_gift_card_payment";

    private FrameLayout loadingContainer;
    private TextView subTitleTextView;
    /**
     * Milliseconds between repeated polls after the first run has fired.
     */
    private final int subsequentDelay = 3000;
    private String orderId;
    private PaymentStatusService paymentStatusService;
    /**
     * Milliseconds the screen stays up after a final status arrives, before the result is
     * returned.
     */
    private final int reDirectDelay = 1500;
    private boolean isGiftCardPayment;

    /**
     * Main-thread handler that runs the polling task; onPause and the listener remove the task
     * from it.
     */
    private final Handler handler = new Handler();
    /**
     * Holds the most recently scheduled task; onResume and both listener callbacks reassign it.
     */
    private Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeMaterial);
        setContentView(R.layout.activity_payment_processing);

        loadingContainer = findViewById(R.id.loading_container);
        subTitleTextView = findViewById(R.id.sub_title_text_view);
        TextView titleTextView = findViewById(R.id.title_text_view);
        ProgressBar loadingProgress = findViewById(R.id.loading_progress);
        GifImageView loadingGif = findViewById(R.id.loading_gif);

        IBrandProperties.ProgressIconType progressIconType = IncentivioAplication.getIncentivioAplicationInstance().getBrand().getProgressIconType();

        // Both gif types show the gif and hide the progress bar; any other icon type keeps the
        // layout's default visibility.
        if (progressIconType.equals(IBrandProperties.ProgressIconType.APP_GIF)) {
            loadingGif.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.GONE);
        } else if (progressIconType.equals(IBrandProperties.ProgressIconType.BRAND_GIF)) {
            loadingGif.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.GONE);
        }

        // A missing extra defaults to false, so order payment status is queried.
        isGiftCardPayment = getIntent().getBooleanExtra(IS_GIFT_CARD_PAYMENT_EXTRA, false);

        if (isGiftCardPayment) {
            subTitleTextView.setText(R.string.payment_processing_gift_card_sub_title_text);
        } else {
            subTitleTextView.setText(R.string.payment_processing_order_sub_title_text);
        }

        loadingContainer.setVisibility(View.VISIBLE);

        // Passed unchanged to every status query; it is null if the caller left the extra out.
        orderId = getIntent().getStringExtra(ORDER_ID_EXTRA);

        CommonUtils.setTextViewStyle(getApplicationContext(), titleTextView, TextViewUtils.TextViewTypes.TITLE_ALTERNATE);
        CommonUtils.setTextViewStyle(getApplicationContext(), subTitleTextView, TextViewUtils.TextViewTypes.LONG_DESCRIPTION);
    }

    @Override
    protected void onResume() {
        // First run fires 1000 ms after resume and then every subsequentDelay ms, e.g. at 1 s, 4 s
        // and 7 s, until onPause or a final status removes it; without a service it binds instead
        // of querying, and the connection sends the first query.
        handler.postDelayed(runnable = () -> {
            if (paymentStatusService != null) {
                if (isGiftCardPayment) {
                    paymentStatusService.getGiftCardPaymentStatus(orderId);
                } else {
                    paymentStatusService.getPaymentStatus(orderId);
                }

            } else {
                bindService(new Intent(this, PaymentStatusService.class),
                        paymentStatusServiceConnection,
                        BIND_AUTO_CREATE);
            }

            // Reposting itself keeps the poll running until removeCallbacks is called with this
            // task.
            handler.postDelayed(runnable, subsequentDelay);

        }, 1000);

        super.onResume();
    }

    @Override
    protected void onPause() {
        // Stops polling while the activity is in the background; the next onResume starts a new
        // cycle with a fresh one-second delay.
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // unbindService throws if the connection is not bound, e.g. it never connected or a
        // listener callback already unbound it, so the exception is caught and logged.
        try {
            unbindService(paymentStatusServiceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Casts the binder to the SDK's LocalBinder to reach the service, attaches the listener before
     * querying so the answer has a receiver, and queries at once instead of waiting for the next
     * poll.
     */
    private final ServiceConnection paymentStatusServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            paymentStatusService = ((LocalBinder<PaymentStatusService>) service).getService();
            if (paymentStatusService != null) {
                paymentStatusService.setPaymentStatusListener(paymentStatusListener);

                if (isGiftCardPayment) {
                    paymentStatusService.getGiftCardPaymentStatus(orderId);
                } else {
                    paymentStatusService.getPaymentStatus(orderId);
                }
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Clearing the field makes the next poll bind again rather than call a disconnected
            // service.
            paymentStatusService = null;

        }
    };

    private final PaymentStatusListener paymentStatusListener = new PaymentStatusListener() {

        @Override
        public void onPaymentStatusServiceSuccess(Object response) {
            // A final status ends polling and releases the service before the delayed finish.
            handler.removeCallbacks(runnable);
            try {
                unbindService(paymentStatusServiceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only a MakePaymentResponse or GiftCardResponse is attached under
            // "extra_payment_response"; any other type returns RESULT_OK with no payload.
            new Handler().postDelayed(runnable = () -> {
                Intent intent = new Intent();
                if (response instanceof MakePaymentResponse) {
                    intent.putExtra("extra_payment_response", (MakePaymentResponse) response);
                } else if(response instanceof GiftCardResponse) {
                    intent.putExtra("extra_payment_response", (GiftCardResponse) response);
                }
                setResult(RESULT_OK, intent);
                finish();
            }, reDirectDelay);
        }

        @Override
        public void onPaymentStatusServiceError(IncentivioException incentivioException) {
            handler.removeCallbacks(runnable);

            try {
                unbindService(paymentStatusServiceConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }

            new Handler().postDelayed(runnable = () -> {
                Intent intent = new Intent();
                // Errors also return RESULT_OK, so the caller tells failure from success by which
                // extra is present.
                intent.putExtra("extra_payment_response_error", incentivioException);
                setResult(RESULT_OK, intent);
                finish();
            }, reDirectDelay);

        }
    };
}
