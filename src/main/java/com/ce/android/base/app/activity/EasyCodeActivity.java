/*
 * Collects a preset-order code from the user, fetches the matching preset through a bound
 * EasyOrderService and hands it to OfficeOrderingActivity. The confirm button stores the trimmed
 * code in a field, then getPresetOrder either binds the service or sends the request. When binding
 * completes, the connection callback calls getPresetOrder again with the stored code, so one tap
 * both binds and fetches. The listener closes the progress dialog and either starts the next
 * screen or shows an error dialog. The static helpers turn a preset's requested fulfil time into a
 * Calendar.
 */
package com.ce.android.base.app.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.databinding.ActivityEasyCodeBinding;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.order.easyOrder.PresetOrderConfig;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.order.EasyOrderListener;
import com.ce.sdk.services.order.EasyOrderService;
import com.ce.sdk.util.LocalBinder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Easy (office) ordering by code: the user types the code of a preset order, the preset is
 * loaded (EasyOrderService) and OfficeOrderingActivity shows it. Screens of the order flow come
 * back here (CLEAR_TOP) when a preset with a fixed time can no longer be ordered.
 */
public class EasyCodeActivity extends RootActivity {

    private static final String TAG = "EasyCodeActivity";

    /**
     * Time selection modes of a preset order (PresetOrderConfig.timeSelectionMode).
     */
    public enum TimeSelection {
        /**
         * Each constant carries the exact string that getFormattedTime compares with the preset's
         * time selection mode.
         */
        ASAP("ASAP"),
        FIXED("FIXED");

        public final String value;

        TimeSelection(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // Returning value rather than the constant name means string concatenation gives the
            // same text the comparisons use.
            return value;
        }
    }

    /**
     * Restriction types of a preset order (PresetOrderConfig.restrictionType); a restricted
     * preset creates a restricted order.
     */
    public enum OrderRestricMode {
        RESTRICTED_ORDER("RESTRICTED_ORDER");

        public final String value;

        OrderRestricMode(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    private ActivityEasyCodeBinding binding;
    private EasyOrderService easyOrderService;
    /**
     * Becomes true only in onServiceConnected, and onDestroy unbinds only when it is true.
     */
    private boolean isServiceBound = false;
    /**
     * The last confirmed code is kept in a field so the service-connected callback can resume the
     * request and the success handler can forward the code to the next screen.
     */
    private String easyOrderCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEasyCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The framework bar is hidden because the layout draws its own bar, whose title, back
        // button and hidden config and cart-count views are set up next.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        binding.actionBar.actionBarTitle.setText(CommonUtils.getFormattedText(getString(R.string.home_button_text_enter_code)));
        CommonUtils.setTextViewStyle(this, binding.actionBar.actionBarTitle, TextViewUtils.TextViewTypes.ACTION_BAR);
        // Leaving through finish plays the back transition that finish adds.
        binding.actionBar.actionBarBackImageButton.setOnClickListener(v -> finish());
        binding.actionBar.config.setVisibility(View.GONE);
        binding.actionBar.orderCartItemCount.setVisibility(View.GONE);

        CommonUtils.setTextViewStyle(this, binding.officeCodeLb, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(this, binding.officeCodeEt, TextViewUtils.TextViewTypes.EDIT_TEXT);
        CommonUtils.setTextViewStyle(this, binding.confirBtn, TextViewUtils.TextViewTypes.BUTTON);
        CommonUtils.setupSurface(binding.parent, this);

        binding.confirBtn.setOnClickListener(v -> {
            CommonUtils.hideSoftKeyboard(this);
            // Trimming first means a code of only spaces counts as empty and shows the field error
            // instead of sending a request.
            easyOrderCode = binding.officeCodeEt.getText().toString().trim();
            if (easyOrderCode.isEmpty()) {
                binding.officeCodeEt.setError(getString(R.string.easy_order_code_empty_error));
                return;
            }
            getPresetOrder();
        });
    }

    private final ServiceConnection easyOrderServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            easyOrderService = ((LocalBinder<EasyOrderService>) service).getService();
            isServiceBound = true;
            // Resumes the request that caused the bind; easyOrderCode is non-null only after a
            // confirm tap that passed the empty check.
            if (easyOrderService != null && easyOrderCode != null) {
                getPresetOrder();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With the reference cleared, the next getPresetOrder binds again instead of calling a
            // dead service.
            easyOrderService = null;
            isServiceBound = false;
        }
    };

    private final EasyOrderListener easyOrderListener = new EasyOrderListener() {
        @Override
        public void onEasyOrderSuccess(PresetOrderConfig presetOrderConfig) {
            closeCustomProgressDialog();
            // A null preset is treated as a failure and gets the generic error dialog.
            if (presetOrderConfig == null) {
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
                return;
            }
            Intent intent = new Intent(EasyCodeActivity.this, OfficeOrderingActivity.class);
            // Both the preset and the code the user typed go to OfficeOrderingActivity as intent
            // extras.
            intent.putExtra("easy_order_key", presetOrderConfig);
            intent.putExtra(OfficeOrderingActivity.EXTRA_EASY_ORDER_CODE, easyOrderCode);
            startActivity(intent);
            CommonUtils.makeScreenUpTransitionAnimation(EasyCodeActivity.this);
        }

        @Override
        public void onEasyOrderError(IncentivioException exception) {
            closeCustomProgressDialog();
            Log.v(TAG, "Preset order error: " + exception.getErrorMessage());
            // The server-side description is shown through a custom error dialog; the log line
            // uses the raw message instead.
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                    exception.getErrorDescription(EasyCodeActivity.this));
        }
    };

    private void getPresetOrder() {
        // Connectivity is checked before binding, so with no network neither the bind nor the
        // request happens.
        if (!CommonUtils.isConnectionAvailable(this)) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            return;
        }
        if (easyOrderService == null) {
            bindService(new Intent(this, EasyOrderService.class), easyOrderServiceConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        try {
            // The listener is set on every call, before the request, so the reply always reaches
            // this activity's handlers.
            easyOrderService.setEasyOrderListener(easyOrderListener);
            easyOrderService.getPresetOrder(easyOrderCode, IncentivioAplication.getIncentivioAplicationInstance().getLanguageCode());
            // Both listener callbacks close this dialog; when the call throws, the dialog is never
            // shown and only a log line is written.
            showCustomProgressDialog(getString(R.string.prog_title_loading));
        } catch (IncentivioException e) {
            Log.v(TAG, "[getPresetOrder]Exception Occurred:" + e.getErrorMessage());
        }
    }

    /**
     * The preset's requested fulfil time ("yyyy-MM-dd'T'HH:mm:ss") as a calendar; null for an
     * ASAP preset or one without a time.
     */
    public static Calendar getFormattedTime(PresetOrderConfig presetOrderConfig) {
        // Returns null for a null config, a missing or empty time, or ASAP mode; any other mode,
        // including FIXED or a null mode, goes on to parse the time.
        if (presetOrderConfig == null || presetOrderConfig.getRequestedFulfillTime() == null
                || presetOrderConfig.getRequestedFulfillTime().isEmpty()
                || TimeSelection.ASAP.value.equals(presetOrderConfig.getTimeSelectionMode())) {
            return null;
        }
        return parseDateTime(presetOrderConfig.getRequestedFulfillTime());
    }

    /**
     * Parses "yyyy-MM-dd'T'HH:mm:ss" or "yyyy-MM-dd'T'HH:mm"; null when it does not parse.
     */
    static Calendar parseDateTime(String dateTime) {
        // Patterns are tried in order: a value with seconds matches the first, and a value that
        // ends at minutes fails the first and matches the second.
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                // Strict parsing rejects out-of-range fields, such as month 13, instead of rolling
                // them into the next year.
                format.setLenient(false);
                Calendar calendar = Calendar.getInstance();
                // The text is read in the device's default time zone, because the format is
                // created without one.
                calendar.setTime(format.parse(dateTime));
                return calendar;
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    @Override
    public void finish() {
        // Adding the animation here covers every exit path, including the action bar back button.
        super.finish();
        CommonUtils.makeScreenBackTransitionAnimation(this);
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is closed so it does not outlive the activity, and the service is
        // unbound only if it ever connected.
        closeCustomProgressDialog();
        if (isServiceBound) {
            unbindService(easyOrderServiceConnection);
        }
        super.onDestroy();
    }
}
