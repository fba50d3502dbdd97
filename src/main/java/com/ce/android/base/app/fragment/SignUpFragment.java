/*
 * Builds and submits the sign-up form. On create, the fragment binds UserManagementService; the
 * result arrives asynchronously in the service connection. A tap on the button validates every
 * field, then signUp builds a request and stores it as pending. The request goes out only once the
 * service is bound, either at once or from onServiceConnected. The listener either opens the
 * code-verification sheet or reports success to the host, and only that success clears the pending
 * request. On a failure the request stays pending, so the alert's RETRY resends it unchanged.
 */
package com.ce.android.base.app.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Html;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.TermsOfUseActivity;
import com.ce.android.base.app.databinding.SignUpCardBinding;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.FacebookEventManager;
import com.ce.android.base.app.util.HeapEvents;
import com.ce.android.base.app.util.SocialSignInData;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.Validator;
import com.ce.android.base.app.util.brand.AppConfigs;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.ce.sdk.domain.appconfig.AppConfigResponse.UserAccountVerificationType;
import com.ce.sdk.domain.appconfig.SignUp;
import com.ce.sdk.domain.user.SignUpRequest;
import com.ce.sdk.domain.user.UserDetailsResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.user.SignUpListener;
import com.ce.sdk.services.user.UserManagementService;
import com.ce.sdk.util.LocalBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Sign-up form: name, email, password (twice), phone number, birth date (where the app config
 * enables it, picked in SelectDateOfBirthBottomSheet) and the terms of use. The account is
 * created through UserManagementService; the host then continues with sign-in, after the
 * verification code when the app verifies accounts by code. A social sign-in that found no
 * account opens this form filled with the provider's name and email.
 */
public class SignUpFragment extends BaseFragment {

    public static final String SIGN_UP_FRG_TAG = "SignUpFragment";
    private static final String TAG = "SignUpFragment";
    /**
     * Matched in onActivityResult to pick up the terms screen's checkbox state; no other request
     * code is handled there.
     */
    private static final int TERMS_OF_USE_REQUEST_CODE = 8448;

    /**
     * Set in onCreateView; the click listeners, validation, the date listener and onActivityResult
     * all read it, so they assume the view exists.
     */
    private SignUpCardBinding viewBinding;
    /**
     * Read only in onCreateView, so it must be set before the view is created for the prefill to
     * happen.
     */
    private SocialSignInData socialSignInData;
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected; sendSignUpRequest
     * does nothing while it is null.
     */
    private UserManagementService userManagementService;
    /**
     * The last built request not yet reported as successful. It survives errors so RETRY can
     * resend it, and only notifySignUpSuccess clears it.
     */
    private SignUpRequest pendingSignUpRequest;
    /**
     * Phone digits sent with the pending request, or null when the phone row is hidden; reused by
     * the analytics call after success.
     */
    private String pendingPhoneNumber;
    /**
     * Seeds the date picker when it reopens; null until a date is picked and again after the
     * not-say choice.
     */
    private Date selectedDateOfBirth;

    public void setSocialSignInData(SocialSignInData socialSignInData) {
        this.socialSignInData = socialSignInData;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding goes through the activity, and BIND_AUTO_CREATE creates the service if needed.
        // The service arrives later in userManagementServiceConnection, not during this call.
        Intent serviceIntent = new Intent(requireActivity().getApplicationContext(), UserManagementService.class);
        requireActivity().bindService(serviceIntent, userManagementServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        // Any failure here, such as the connection not being registered, is only logged, so
        // destruction still reaches super.onDestroy.
        try {
            requireActivity().unbindService(userManagementServiceConnection);
        } catch (Exception e) {
            Log.v(TAG, "Error Occurred: " + e.getMessage());
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = SignUpCardBinding.inflate(inflater, container, false);
        CommonUtils.setupSurface(viewBinding.getRoot(), getActivity());
        IBrandProperties brand = IncentivioAplication.getIncentivioAplicationInstance().getBrand();

        setTextStyles();
        hideUnusedFields();

        // The visibility of the phone, birth-date and agreement rows later decides whether
        // isSignUpDataValid checks them and whether signUp sends their values.
        viewBinding.phoneNumberLayout.setVisibility(brand.isPhoneNumberHiddenOnSignUp() ? View.GONE : View.VISIBLE);
        viewBinding.fragmentSignUpPhoneNumberMaskedEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        // The birth-date row shows only when the app config has a sign-up birth-date entry marked
        // enabled; a missing config hides it.
        SignUp.DateOfBirth dateOfBirth = getDateOfBirthConfig();
        viewBinding.dobLinearLayout.setVisibility(dateOfBirth != null && dateOfBirth.isEnabled() ? View.VISIBLE : View.GONE);
        // Not focusable, so no keyboard opens; the text changes only through the bottom sheet
        // listener.
        viewBinding.dob.setFocusable(false);
        // The sheet reopens at the previously picked date, or at today when none is picked, and is
        // told whether the config requires a date.
        viewBinding.dob.setOnClickListener(v -> new SelectDateOfBirthBottomSheet(
                selectedDateOfBirth != null ? selectedDateOfBirth : new Date(), isDateOfBirthRequired(), dateOfBirthListener)
                .show(requireActivity().getSupportFragmentManager(), "SelectDateOfBirthBottomSheet"));
        viewBinding.rewardsProgramLinearLayout.setVisibility(brand.isSignUpCardRewardsProgramTextEnabled() ? View.VISIBLE : View.GONE);
        viewBinding.accountAgreementLayout.setVisibility(brand.isAccountAgreementEnabled() ? View.VISIBLE : View.GONE);
        // The pattern error starts hidden; isSignUpDataValid shows it again when a password fails
        // the pattern check.
        viewBinding.signUpPasswordValidationErrorText.setVisibility(View.GONE);

        viewBinding.passwordToggleImage.setOnClickListener(v -> togglePasswordVisibility(viewBinding.password, viewBinding.passwordToggleImage));
        viewBinding.confirmPasswordToggleImage.setOnClickListener(v -> togglePasswordVisibility(viewBinding.confirmPassword, viewBinding.confirmPasswordToggleImage));

        viewBinding.termOfUse.setText(Html.fromHtml(getString(R.string.sign_up_terms_caption)));
        viewBinding.termOfUse.setOnClickListener(v -> {
            // Made unclickable until onActivityResult re-enables it, so repeated taps cannot stack
            // several terms screens. The current checkbox state goes along under
            // TOU_KEY_IS_CHECKED.
            viewBinding.termOfUse.setClickable(false);
            Intent termsOfUseIntent = new Intent(getActivity(), TermsOfUseActivity.class);
            termsOfUseIntent.putExtra(TermsOfUseActivity.TOU_KEY_IS_CHECKED, viewBinding.termsAndCondition.isChecked());
            startActivityForResult(termsOfUseIntent, TERMS_OF_USE_REQUEST_CODE);
        });
        // Checking the box clears the error that validation may have set on it; unchecking leaves
        // any error as it is.
        viewBinding.termsAndCondition.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                viewBinding.termsAndCondition.setError(null);
            }
        });

        viewBinding.signUpLinkToSignIn.setText(Html.fromHtml(getString(R.string.sign_up_link_to_sign_in_text)));
        // Does nothing when no host listener is attached.
        viewBinding.signUpLinkToSignIn.setOnClickListener(v -> {
            if (baseFragmentStatusListener != null) {
                baseFragmentStatusListener.requestLoadFragment(LinkType.SIGN_IN);
            }
        });

        viewBinding.sighUpButton.setOnClickListener(v -> {
            // Validation runs before the connection check in signUp, so field errors show even
            // while offline.
            CommonUtils.hideSoftKeyboard(getActivity());
            if (isSignUpDataValid()) {
                signUp();
            }
        });

        // Prefills from the social provider. The email field is disabled so the provider's address
        // cannot be edited, while the names stay editable.
        if (socialSignInData != null) {
            viewBinding.firstName.setText(socialSignInData.getFirstName());
            viewBinding.lastName.setText(socialSignInData.getLastName());
            viewBinding.email.setText(socialSignInData.getUserName());
            viewBinding.email.setEnabled(false);
        }

        // Only the name, email and password fields get spoken descriptions; the password also gets
        // an extra hint.
        CommonUtils.setContentDescriptionWithOutHint(viewBinding.firstName, getString(R.string.accessibility_fistname_mandatory), getActivity());
        CommonUtils.setContentDescriptionWithOutHint(viewBinding.lastName, getString(R.string.accessibilty_lastname_mandatory), getActivity());
        CommonUtils.setContentDescriptionWithOutHint(viewBinding.email, getString(R.string.accessability_email_mandatory), getActivity());
        CommonUtils.setContentDescriptionWithHint(viewBinding.password, getString(R.string.accessibility_paasword_mandatory), getString(R.string.sign_up_password_label_caption_ada), getActivity());
        return viewBinding.getRoot();
    }

    private void setTextStyles() {
        // The application context is used for styling. All inputs share one style, while labels,
        // links and the button each get their own type.
        Context context = requireActivity().getApplicationContext();
        EditText[] editTexts = {viewBinding.firstName, viewBinding.lastName, viewBinding.email, viewBinding.password,
                viewBinding.confirmPassword, viewBinding.fragmentSignUpPhoneNumberMaskedEditText, viewBinding.dob};
        for (EditText editText : editTexts) {
            CommonUtils.setTextViewStyle(context, editText, TextViewUtils.TextViewTypes.EDIT_TEXT);
        }
        CommonUtils.setTextViewStyle(context, viewBinding.firstNameLbl, TextViewUtils.TextViewTypes.EDIT_TEXT_HEADER_TEXT);
        CommonUtils.setTextViewStyle(context, viewBinding.lastNameLbl, TextViewUtils.TextViewTypes.EDIT_TEXT_HEADER_TEXT);
        CommonUtils.setTextViewStyle(context, viewBinding.emailLbl, TextViewUtils.TextViewTypes.EDIT_TEXT_HEADER_TEXT);
        CommonUtils.setTextViewStyle(context, viewBinding.passwordLbl, TextViewUtils.TextViewTypes.EDIT_TEXT_HEADER_TEXT);
        CommonUtils.setTextViewStyle(context, viewBinding.confirmPasswordLbl, TextViewUtils.TextViewTypes.EDIT_TEXT_HEADER_TEXT);
        CommonUtils.setTextViewStyle(context, viewBinding.phoneNumberLabel, TextViewUtils.TextViewTypes.EDIT_TEXT_HEADER_TEXT);
        CommonUtils.setTextViewStyle(context, viewBinding.dobLbl, TextViewUtils.TextViewTypes.EDIT_TEXT_HEADER_TEXT);
        CommonUtils.setTextViewStyle(context, viewBinding.signUpPasswordValidationErrorText, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(context, viewBinding.termOfUse, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(context, viewBinding.accountAgreementLabel, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(context, viewBinding.signUpLinkToSignIn, TextViewUtils.TextViewTypes.LINKS);
        CommonUtils.setTextViewStyle(context, viewBinding.sighUpButton, TextViewUtils.TextViewTypes.BUTTON);
    }

    /**
     * The card also holds fields the sign-up request does not carry (birth month, gender, address,
     * codes, clubs, preferences) and the social buttons of the sign-in screen; they stay hidden.
     */
    private void hideUnusedFields() {
        View[] unusedViews = {viewBinding.dobMonthLayout, viewBinding.genderLayout,
                viewBinding.signUpFragmentGenderLayout, viewBinding.favoriteLocationLayout, viewBinding.signUpFavoriteMovie,
                viewBinding.signUpFavoriteMovieQuote, viewBinding.signUpLayoutAccessCode, viewBinding.signUpLayoutPostalCode,
                viewBinding.signUpLayoutReferralCode, viewBinding.signUpLayoutOptionCategoryList, viewBinding.signUpLayoutOptionOne,
                viewBinding.fragmentSignUpAdditionalOrderItemsLayout, viewBinding.layoutAllergies, viewBinding.layoutDietary,
                viewBinding.txtAllergiesDietaryHeader, viewBinding.bbqClubOptionLayout, viewBinding.whiskeyClubOptionLayout,
                viewBinding.emailSubscribeCheckBox, viewBinding.emailSubscribeLable, viewBinding.signUpButtonGoogle,
                viewBinding.signUpButtonApple, viewBinding.orLayout};
        for (View view : unusedViews) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The current masking decides the new state. Masked text becomes plain single-line text with
     * the show image; anything else becomes masked with the hide image.
     */
    private void togglePasswordVisibility(EditText editText, ImageView toggleImage) {
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            editText.setTransformationMethod(new SingleLineTransformationMethod());
            toggleImage.setImageDrawable(getResources().getDrawable(R.drawable.password_show_image));
        } else {
            editText.setTransformationMethod(new PasswordTransformationMethod());
            toggleImage.setImageDrawable(getResources().getDrawable(R.drawable.password_hide_image));
        }
        // Puts the cursor back at the end, since swapping the transformation can move it.
        editText.setSelection(editText.getText().length());
    }

    private String getPhoneNumber() {
        // Removes every non-digit, so a masked "(555) 123-4567" becomes "5551234567".
        return viewBinding.fragmentSignUpPhoneNumberMaskedEditText.getText().toString().replaceAll("[^0-9]", "");
    }

    private SignUp.DateOfBirth getDateOfBirthConfig() {
        AppConfigResponse appConfigs = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();
        // Null when the app config or its sign-up section is missing; callers treat null as
        // disabled and not required.
        return appConfigs != null && appConfigs.getSignUp() != null ? appConfigs.getSignUp().getDateOfBirth() : null;
    }

    private boolean isDateOfBirthRequired() {
        SignUp.DateOfBirth dateOfBirth = getDateOfBirthConfig();
        return dateOfBirth != null && dateOfBirth.isRequired();
    }

    private final SelectDateOfBirthBottomSheet.OnDatePickerEventListener dateOfBirthListener = new SelectDateOfBirthBottomSheet.OnDatePickerEventListener() {
        @Override
        public void onDone(@NonNull Date date) {
            // Only the text set below is sent, shown as US month/day, so March 7 becomes "03/07"
            // with no year.
            selectedDateOfBirth = date;
            viewBinding.dob.setText(new SimpleDateFormat("MM/dd", Locale.US).format(date));
            viewBinding.dob.setError(null);
        }

        @Override
        public void onNotSay() {
            selectedDateOfBirth = null;
            // Empty text makes signUp send no date and makes a required date fail validation.
            viewBinding.dob.setText("");
        }
    };

    /**
     * Checks every field, so all errors show at once.
     */
    private boolean isSignUpDataValid() {
        // Only ever set to false, so any failing field makes the whole form invalid, while every
        // check still runs.
        boolean isValid = true;
        String firstName = viewBinding.firstName.getText().toString().trim();
        String lastName = viewBinding.lastName.getText().toString().trim();
        String email = viewBinding.email.getText().toString().trim();
        // Passwords are not trimmed, unlike the names and email, so spaces count and must match
        // exactly.
        String password = viewBinding.password.getText().toString();
        String confirmPassword = viewBinding.confirmPassword.getText().toString();

        if (Validator.isEmpty(firstName)) {
            viewBinding.firstName.setError(getString(R.string.first_name_empty_error));
            isValid = false;
        }
        if (Validator.isEmpty(lastName)) {
            viewBinding.lastName.setError(getString(R.string.last_name_empty_error));
            isValid = false;
        }
        if (Validator.isEmpty(email)) {
            viewBinding.email.setError(getString(R.string.email_empty_error));
            isValid = false;
        } else if (!Validator.isValidEmail(email)) {
            viewBinding.email.setError(getString(R.string.email_invalid_error));
            isValid = false;
        }
        // Reset first, so a pattern error from an earlier attempt disappears once the password
        // passes.
        viewBinding.signUpPasswordValidationErrorText.setVisibility(View.GONE);
        // The basic check runs first; the pattern message shows only for a password that passes
        // it, so at most one password error shows.
        if (!Validator.isValidPassword(password)) {
            viewBinding.password.setError(getString(R.string.sign_up_password_label_error));
            isValid = false;
        } else if (!Validator.isValidPasswordPattern(password)) {
            viewBinding.signUpPasswordValidationErrorText.setVisibility(View.VISIBLE);
            isValid = false;
        }
        // The raw texts are compared, so an empty password and empty confirmation match and only
        // the check above reports them.
        if (!password.equals(confirmPassword)) {
            viewBinding.confirmPassword.setError(getString(R.string.new_and_current_password_mismatch_error));
            isValid = false;
        }
        // Skipped while the row is hidden; the digits from getPhoneNumber are checked, not the
        // masked text.
        if (viewBinding.phoneNumberLayout.getVisibility() == View.VISIBLE && !Validator.isValidPhoneNumber(getPhoneNumber())) {
            viewBinding.fragmentSignUpPhoneNumberMaskedEditText.setError(getString(R.string.phone_number_invalid_error));
            isValid = false;
        }
        // Only the shown text is checked, so a required date fails when it is empty, including
        // after the not-say choice.
        if (viewBinding.dobLinearLayout.getVisibility() == View.VISIBLE && isDateOfBirthRequired() && Validator.isEmpty(viewBinding.dob.getText().toString())) {
            viewBinding.dob.setError(getString(R.string.date_of_birth_empty_error));
            isValid = false;
        }
        if (viewBinding.accountAgreementLayout.getVisibility() == View.VISIBLE && !viewBinding.accountAgreementCheckBox.isChecked()) {
            viewBinding.accountAgreementCheckBox.setError(getString(R.string.sign_up_account_agreement_error));
            isValid = false;
        }
        // Unlike the agreement, the terms box is always required.
        if (!viewBinding.termsAndCondition.isChecked()) {
            viewBinding.termsAndCondition.setError(getString(R.string.terms_of_use_not_accept_error));
            isValid = false;
        }
        return isValid;
    }

    private void signUp() {
        // Offline returns before the pending request is replaced, so RETRY on this alert resends
        // an older pending request if one exists, otherwise revalidates and rebuilds.
        if (!CommonUtils.isConnectionAvailable(getActivity())) {
            CommonUtils.displayAlertDialog(getParentFragmentManager(), customAlertDialogListener,
                    CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            return;
        }
        SignUpRequest signUpRequest = new SignUpRequest();
        signUpRequest.setFirstName(viewBinding.firstName.getText().toString().trim());
        signUpRequest.setLastName(viewBinding.lastName.getText().toString().trim());
        signUpRequest.setEmail(viewBinding.email.getText().toString().trim());
        signUpRequest.setPassword(viewBinding.password.getText().toString());
        // Hidden rows, and an empty date, are sent as null rather than as empty strings.
        String phoneNumber = viewBinding.phoneNumberLayout.getVisibility() == View.VISIBLE ? getPhoneNumber() : null;
        signUpRequest.setPhoneNumber(phoneNumber);
        String dateOfBirth = viewBinding.dob.getText().toString();
        signUpRequest.setDateOfBirth(viewBinding.dobLinearLayout.getVisibility() == View.VISIBLE && !Validator.isEmpty(dateOfBirth) ? dateOfBirth : null);
        // Stored before sending so the connection callback or a retry can send this same request
        // later.
        pendingSignUpRequest = signUpRequest;
        pendingPhoneNumber = phoneNumber;
        sendSignUpRequest();
    }

    /**
     * Sends the pending request once the service is bound; the connection callback sends it when
     * the service was not bound yet.
     */
    private void sendSignUpRequest() {
        // While unbound, nothing is sent and no progress dialog shows until onServiceConnected
        // calls this again.
        if (pendingSignUpRequest == null || userManagementService == null) {
            return;
        }
        // Closed by either listener callback or by the catch below.
        showCustomProgressDialog(getString(R.string.prog_title_sign_up));
        try {
            userManagementService.setSignUpListener(signUpListener);
            userManagementService.signUp(pendingSignUpRequest);
        } catch (IncentivioException e) {
            closeCustomProgressDialog();
            CommonUtils.displayAlertDialog(getParentFragmentManager(), customAlertDialogListener,
                    CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
        }
    }

    private final SignUpListener signUpListener = new SignUpListener() {
        @Override
        public void onSignUpSuccess(UserDetailsResponse response) {
            // Closed before the attached check, so the dialog is hidden even when the fragment is
            // already detached.
            closeCustomProgressDialog();
            if (getActivity() == null || !isAdded()) {
                return;
            }
            // Captured before notifySignUpSuccess clears the field; the verification sheet's
            // callback uses this local copy.
            final SignUpRequest signUpRequest = pendingSignUpRequest;
            IBrandProperties brand = IncentivioAplication.getIncentivioAplicationInstance().getBrand();
            if (brand.isHeapAnalyticsEnabled()) {
                HeapEvents.getInstance().callSignUp(signUpRequest, pendingPhoneNumber != null ? pendingPhoneNumber : "");
            }
            if (brand.isFacebookEventManagerEnabled()) {
                FacebookEventManager.getInstance().logCompleteRegistrationEvent(getActivity(), "Signup");
            }
            // Only EMAIL_CODE and SMS_CODE, compared ignoring case, go through the code sheet. Any
            // other type reports success with verification pending set to true.
            String verificationType = AppConfigs.getUserAccountVerificationType();
            if (verificationType.equalsIgnoreCase(UserAccountVerificationType.EMAIL_CODE.toString())
                    || verificationType.equalsIgnoreCase(UserAccountVerificationType.SMS_CODE.toString())) {
                showAccountVerificationDialog(signUpRequest);
            } else {
                notifySignUpSuccess(signUpRequest, true);
            }
        }

        @Override
        public void onSignUpError(IncentivioException exception) {
            closeCustomProgressDialog();
            if (getActivity() == null || !isAdded()) {
                return;
            }
            // A non-empty server description is shown as given. Its CUSTOM_ERROR dialog never
            // retries in customAlertDialogListener, while the generic error can.
            if (exception != null && exception.getErrorDescription() != null && !exception.getErrorDescription().isEmpty()) {
                CommonUtils.displayAlertDialog(getParentFragmentManager(), customAlertDialogListener,
                        CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, exception.getErrorDescription());
            } else {
                CommonUtils.displayAlertDialog(getParentFragmentManager(), customAlertDialogListener,
                        CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
            }
        }
    };

    /**
     * Accounts verified by code are verified here, before sign-in; link verification is left to
     * the sign-in screen.
     */
    private void showAccountVerificationDialog(final SignUpRequest signUpRequest) {
        AccountVerificationBottomSheetFragment accountVerificationFragment = new AccountVerificationBottomSheetFragment();
        // The sheet gets the request's email and phone, the phone being null when its row was
        // hidden, and drives this fragment's progress dialog through the callbacks.
        accountVerificationFragment.setData(signUpRequest.getEmail(), signUpRequest.getPhoneNumber(),
                new AccountVerificationBottomSheetFragment.OnAccountVerificationActionListener() {
                    @Override
                    public void showProgress() {
                        showCustomProgressDialog(null);
                    }

                    @Override
                    public void hideProgress() {
                        closeCustomProgressDialog();
                    }

                    @Override
                    public void onVerifySuccess() {
                        // After code verification the host is told that verification is no longer
                        // pending.
                        notifySignUpSuccess(signUpRequest, false);
                    }
                });
        accountVerificationFragment.show(requireActivity().getSupportFragmentManager(), "AccountVerificationBottomSheetFragment");
    }

    private void notifySignUpSuccess(SignUpRequest signUpRequest, boolean isVerificationPending) {
        // Clearing the pending request ends the flow, so a later RETRY revalidates the form
        // instead of resending; the email and password go to the host unchanged.
        pendingSignUpRequest = null;
        if (baseFragmentStatusListener != null) {
            baseFragmentStatusListener.isProcessSuccessful(ProcessType.SIGN_UP, true, isVerificationPending,
                    signUpRequest.getEmail(), signUpRequest.getPassword());
        }
    }

    private final CustomAlertDialog.CustomAlertDialogListener customAlertDialogListener = (event, type) -> {
        // Acts only on RETRY from a dialog of any type other than CUSTOM_ERROR. A pending request
        // is resent as built; otherwise the form is revalidated and rebuilt.
        if (type != CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR && event == CustomAlertDialog.ButtonEvent.RETRY) {
            if (pendingSignUpRequest != null) {
                sendSignUpRequest();
            } else if (isSignUpDataValid()) {
                signUp();
            }
        }
    };

    private final ServiceConnection userManagementServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast unchecked to LocalBinder; when it yields no service, the field
            // stays null and nothing is sent.
            userManagementService = ((LocalBinder<UserManagementService>) service).getService();
            if (userManagementService != null) {
                userManagementService.setSignUpListener(signUpListener);
                // Sends a request queued while binding was in progress, for example after a button
                // tap that came before the service connected.
                sendSignUpRequest();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Later sends wait for a new connection; nothing here resends a request that was
            // already in flight.
            userManagementService = null;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TERMS_OF_USE_REQUEST_CODE) {
            // Re-enabled for any result of this request, including a cancel.
            viewBinding.termOfUse.setClickable(true);
            // Only an OK result carrying the extra changes the box; checking it this way also
            // clears its validation error through the change listener.
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(TermsOfUseActivity.TOU_KEY_IS_CHECKED)) {
                viewBinding.termsAndCondition.setChecked(data.getBooleanExtra(TermsOfUseActivity.TOU_KEY_IS_CHECKED, false));
            }
        }
    }
}
