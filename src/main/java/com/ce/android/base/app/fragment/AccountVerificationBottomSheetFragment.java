/*
 * Shows a bottom sheet where the user types the verification code sent to them and can request a
 * new code once a countdown ends. setData must be called before the view is created, because
 * onCreateView reads the email and phone fields and every service callback calls mActionListener
 * without a null check. Resend and verify each work the same way. The first call binds a local
 * service, and its connection callback stores the service and calls the same method again. That
 * second call registers a listener, sends the request and shows progress through the host. A
 * Handler ticks once a second to drive the countdown, and onDestroy stops it and unbinds both
 * services.
 */
package com.ce.android.base.app.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.brand.AppConfigs;
import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.oauth.ResendCodeListener;
import com.ce.sdk.services.oauth.ResendCodeService;
import com.ce.sdk.services.oauth.VerifyAccountListener;
import com.ce.sdk.services.oauth.VerifyAccountService;
import com.ce.sdk.util.LocalBinder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * A bottom sheet dialog fragment that displays a view for code verification.
 */
public class AccountVerificationBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    // View that is used as the root view of the fragment.
    private View mRootView;

    /**
     * Shown in the message and sent to both services as the account identifier, including for SMS
     * verification.
     */
    private String mEmailAddress;
    /**
     * Used only in the on-screen message, where just its last four characters appear.
     */
    private String mPhoneNumber;

    private TextView mResendCodeTextView;
    private EditText mVerifyCodeEditText;

    /**
     * Null until the matching service connection reports it is connected, and set back to null on
     * disconnect.
     */
    private VerifyAccountService mVerifyAccountService;
    private ResendCodeService mResendCodeService;
    /**
     * Created lazily by setUpResendCodeTimer and nulled by killResendCodeTimer, so a null value
     * means no countdown is pending.
     */
    private Handler mResendCodeHandler;

    /**
     * Full countdown length in seconds, read from resources in onCreateView and used as the
     * divisor for the progress ring.
     */
    private int sMaxTimeToResendCode = 0;
    /**
     * Seconds left before resend is allowed, counted down from sMaxTimeToResendCode to 0 by
     * resendCodeRunnable.
     */
    private int mResendCodeTimer;

    private OnAccountVerificationActionListener mActionListener;
    private TextView resendCodeTimeTextView;
    private CircularProgressBar resendCodeProgressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if called before the dialog is created, which is why it runs
        // in onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle);
        IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown first so the runnable cannot touch views of a destroyed fragment.
        killResendCodeTimer();

        // unbindService throws IllegalArgumentException for a connection that was never bound,
        // which is the case when the user never pressed resend or proceed; the catch absorbs it.
        try {
            if (getActivity() != null) {
                getActivity().unbindService(verifyCodeServiceConnection);
                getActivity().unbindService(resendCodeServiceConnection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The last two arguments ensure LayoutParams are inflated properly.
        if (mRootView == null) {
            // The root view is kept across view recreation, so it is inflated only once per
            // fragment instance.
            mRootView = inflater.inflate(
                    R.layout.fragment_bottom_sheet_account_verification, container, false);
        }
        sMaxTimeToResendCode = requireContext().getResources().getInteger(R.integer.max_time_resend_code);

        TextView t = (TextView) mRootView.findViewById(R.id.tv_verify_title);
        TextView m = (TextView) mRootView.findViewById(R.id.tv_verify_message);

        mVerifyCodeEditText = (EditText) mRootView.findViewById(R.id.et_code);

        resendCodeProgressBar = (CircularProgressBar) mRootView.findViewById(R.id.pb_resend_code);
        mResendCodeTextView = (TextView) mRootView.findViewById(R.id.tv_resend_code_text);
        resendCodeTimeTextView = (TextView) mRootView.findViewById(R.id.tv_resend_code_time);
        TextView proceedTextView = (TextView) mRootView.findViewById(R.id.tv_proceed);

        CommonUtils.setTextViewStyle(getActivity(), t, TextViewUtils.TextViewTypes.TITLE);
        CommonUtils.setTextViewStyle(getActivity(), m, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(getActivity(), mVerifyCodeEditText, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(getActivity(), mResendCodeTextView, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(getActivity(), resendCodeTimeTextView, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(getActivity(), proceedTextView, TextViewUtils.TextViewTypes.BUTTON);

        // Picks the message by verification type. With EMAIL_CODE and an email, the email is
        // appended. With SMS_CODE and a phone number, the last four digits are appended, e.g.
        // "5551234567" gives " - 4567". Otherwise the generic text is shown.
        if (AppConfigs.getUserAccountVerificationType().equalsIgnoreCase(AppConfigResponse.UserAccountVerificationType.EMAIL_CODE.toString()) && !CommonUtils.isStringEmpty(mEmailAddress)) {
            m.setText(getString(R.string.fragment_bottom_account_verification_text_email) + " - " + mEmailAddress);
        } else if (AppConfigs.getUserAccountVerificationType().equalsIgnoreCase(AppConfigResponse.UserAccountVerificationType.SMS_CODE.toString()) && !CommonUtils.isStringEmpty(mPhoneNumber)) {
            m.setText(getString(R.string.fragment_bottom_account_verification_text_phone) + " - " + mPhoneNumber.substring(mPhoneNumber.length() - 4));
        } else {
            m.setText(R.string.fragment_bottom_account_verification_text_common);
        }

        mResendCodeTextView.setOnClickListener(this);
        proceedTextView.setOnClickListener(this);

        // The countdown restarts each time the view is created.
        setUpResendCodeTimer();
        return mRootView;
    }

    /**
     * Sets up runnable to start after 1 sec interval
     */
    private void setUpResendCodeTimer() {
        // Resets to the full length; the first tick will then show the maximum and disable the
        // resend link.
        mResendCodeTimer = sMaxTimeToResendCode;

        if (mResendCodeHandler == null) {
            mResendCodeHandler = new Handler();
        }
        // The first tick runs one second later. With a maximum of 30, the label shows 30s through
        // 0s over the next 30 seconds, and the link becomes clickable at 0.
        mResendCodeHandler.postDelayed(resendCodeRunnable, 1000);
    }

    /**
     * Removes instance of handler so that timer stops working.
     */
    private void killResendCodeTimer() {
        if (mResendCodeHandler != null) {
            // Pending ticks are removed before the handler is dropped, otherwise a queued tick
            // would still run.
            mResendCodeHandler.removeCallbacks(resendCodeRunnable);
            mResendCodeHandler = null;
        }
    }

    private final Runnable resendCodeRunnable = new Runnable() {
        @Override
        public void run() {
            setResendCodeTimerTextAndProgress(mResendCodeTimer);
            // Reschedules itself while time remains; at 0 it has already re-enabled the link in
            // the call above and then stops the handler.
            if (mResendCodeTimer > 0) {
                mResendCodeTimer--;
                mResendCodeHandler.postDelayed(resendCodeRunnable, 1000);
            } else {
                killResendCodeTimer();
            }
        }
    };

    /**
     * Sets the text for resend code timer text view and also sets progress for progress bar.
     *
     * @param seconds : time remaining to resend code
     */
    private void setResendCodeTimerTextAndProgress(int seconds) {

        // Progress grows as time runs out, e.g. max 30 and 12 seconds left gives 40 percent
        // remaining, so the ring is set to 60.
        float percentProgress = (((float) seconds) / sMaxTimeToResendCode) * 100;
        resendCodeProgressBar.setProgress(100 - percentProgress);

        // Pads single digits so 5 shows as "05s".
        if (String.valueOf(seconds).length() < 2) {
            resendCodeTimeTextView.setText("0" + seconds + "s");
        } else {
            resendCodeTimeTextView.setText(seconds + "s");
        }

        // State changes only at the two ends: the full value disables and greys the link and shows
        // the ring and time, and 0 re-enables it and hides them; values in between only update the
        // text and progress.
        if (seconds == sMaxTimeToResendCode) {
            mResendCodeTextView.setClickable(false);
            mResendCodeTextView.setTextColor(getResources().getColor(R.color.account_verification_resend_code_disable_text_color));
            resendCodeProgressBar.setVisibility(View.VISIBLE);
            resendCodeTimeTextView.setVisibility(View.VISIBLE);
        } else if (seconds == 0) {
            mResendCodeTextView.setClickable(true);
            mResendCodeTextView.setTextColor(getResources().getColor(R.color.account_verification_resend_code_text_color));
            resendCodeProgressBar.setVisibility(View.INVISIBLE);
            resendCodeTimeTextView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Passes the data and callback required by the fragment.
     *
     * @param emailAddress   user email account
     * @param phoneNumber    user phone number
     * @param actionListener callback listener
     */
    public void setData(String emailAddress, String phoneNumber, OnAccountVerificationActionListener actionListener) {
        // Must be called before the fragment's view is created and before any click, since both
        // read these fields.
        mEmailAddress = emailAddress;
        mPhoneNumber = phoneNumber;
        mActionListener = actionListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_resend_code_text) {
            resendCode();
        } else if (id == R.id.tv_proceed) {
            // An empty code shows an inline error and makes no service call.
            if (CommonUtils.isStringEmpty(mVerifyCodeEditText.getText().toString())) {
                mVerifyCodeEditText.setError(getResources().getString(R.string.fragment_bottom_account_verification_verify_invalid_code));
            } else {
                verifyCode();
            }
        }
    }

    private final ServiceConnection resendCodeServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The binder is cast to the SDK's LocalBinder to reach the service instance, then
            // resendCode is retried and now takes the bound branch.
            mResendCodeService = (ResendCodeService) ((LocalBinder) service).getService();
            resendCode();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mResendCodeService = null;
        }
    };

    /**
     * Calls resend code API
     */
    private void resendCode() {
        // Without a connection, only the no-internet alert is shown and no request is made.
        if (CommonUtils.isConnectionAvailable(getActivity())) {
            try {
                if (mResendCodeService != null) {
                    // The listener is replaced on every call. Success hides progress and restarts
                    // the countdown. Failure hides progress and shows the message only if it is
                    // non-empty.
                    mResendCodeService.setResendCodeListener(new ResendCodeListener() {
                        @Override
                        public void onResendCodeSuccess() {
                            mActionListener.hideProgress();
                            setUpResendCodeTimer();
                        }

                        @Override
                        public void onResendCodError(String errorMessage) {
                            mActionListener.hideProgress();
                            if (!CommonUtils.isStringEmpty(errorMessage)) {
                                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    mResendCodeService.resendCode(mEmailAddress);
                    // Progress is shown only after the request is sent; the binding branch below
                    // shows none until the connection retries.
                    mActionListener.showProgress();
                } else {
                    Intent intent = new Intent(getActivity().getApplicationContext(), ResendCodeService.class);
                    // BIND_AUTO_CREATE creates the service if needed; the request is sent from
                    // resendCodeServiceConnection once it connects.
                    getActivity().bindService(intent, resendCodeServiceConnection, Context.BIND_AUTO_CREATE);
                }
            } catch (IncentivioException e) {
                e.printStackTrace();
                // A failure while setting up or sending the request clears any progress indicator
                // shown by the host.
                mActionListener.hideProgress();
            }
        } else {
            CommonUtils.displayAlertDialog(getFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
        }
    }

    private final ServiceConnection verifyCodeServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            mVerifyAccountService = (VerifyAccountService) ((LocalBinder) service).getService();
            // Same pattern as the resend connection: store the service, then retry verifyCode so
            // the bound branch runs.
            verifyCode();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mVerifyAccountService = null;
        }
    };

    /**
     * Call the verify service call
     */
    private void verifyCode() {
        if (CommonUtils.isConnectionAvailable(getActivity())) {
            try {
                if (mVerifyAccountService != null) {
                    mVerifyAccountService.setVerifyCodeListener(new VerifyAccountListener() {
                        @Override
                        public void onVerifyCodeSuccess() {
                            // On success the host hides progress and is told verification passed
                            // before the sheet dismisses itself.
                            mActionListener.hideProgress();
                            mActionListener.onVerifySuccess();
                            dismiss();
                        }

                        @Override
                        public void onVerifyCodeError(String errorMessage) {
                            mActionListener.hideProgress();
                            if (!CommonUtils.isStringEmpty(errorMessage)) {
                                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });

                    // Sends the email address with the code exactly as typed; only emptiness was
                    // checked in onClick.
                    mVerifyAccountService.verifyCode(mEmailAddress, mVerifyCodeEditText.getText().toString());
                    mActionListener.showProgress();
                } else {
                    Intent intent = new Intent(getActivity().getApplicationContext(), VerifyAccountService.class);
                    // The first verify attempt only binds; the actual request is sent from
                    // verifyCodeServiceConnection once it connects.
                    getActivity().bindService(intent, verifyCodeServiceConnection, Context.BIND_AUTO_CREATE);
                }
            } catch (IncentivioException e) {
                e.printStackTrace();
                mActionListener.hideProgress();
            }
        } else {
            CommonUtils.displayAlertDialog(getFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
        }
    }

    /**
     * Implemented by the host to show or hide its progress indicator and to react when
     * verification succeeds.
     */
    interface OnAccountVerificationActionListener {
        void showProgress();

        void hideProgress();

        void onVerifySuccess();
    }
}
