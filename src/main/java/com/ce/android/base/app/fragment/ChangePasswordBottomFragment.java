/*
 * Shows a bottom sheet where the user enters the current password, a new password and its
 * confirmation, then asks a bound UpdatePasswordService to change the password. onCreateView binds
 * the service, finds and styles the views, and attaches focus and text listeners to the
 * new-password field that show a pattern message and disable the save button. A save tap runs the
 * pattern check, then isChangePwdDataValid, then SendChangePwdRequest, which calls the service
 * only once onServiceConnected has stored it. The service listener closes the progress dialog and
 * shows an alert, or on a token error sends a local broadcast for sign-in. The alert listener
 * reads isPwdChangeSuccess to decide whether OK closes the sheet.
 */
package com.ce.android.base.app.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.CustomProgressDialog;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.Validator;
import com.ce.sdk.domain.user.UpdatePasswordRequest;
import com.ce.sdk.domain.user.UpdateUserDetailsResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.user.UpdatePasswordListener;
import com.ce.sdk.services.user.UpdatePasswordService;
import com.ce.sdk.util.LocalBinder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.net.HttpURLConnection;

/**
 * An {@link BottomSheetDialogFragment} to view and set the change password
 * using password and confirm password fields.
 */

public class ChangePasswordBottomFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private static final String TAG = "ChangePasswordActivity";

    private TextView changePwdButton;
    private EditText currentPwdEditText;
    private EditText newPwdEditText;
    private EditText confirmNewPwdEditText;
    private CustomProgressDialog customProgress;
    /**
     * Null until onServiceConnected stores the bound service, and null again after
     * onServiceDisconnected; SendChangePwdRequest sends nothing while it is null.
     */
    private UpdatePasswordService updatePasswordService = null;
    /**
     * Set to true only when the service reports HTTP 200; the alert listener's OK case reads it so
     * that only the success alert closes the sheet.
     */
    private boolean isPwdChangeSuccess = false;
    private TextView newPasswordPatternValidationErrorMessage;
    private ImageView currentPasswordToggleImage;
    private ImageView newPasswordToggleImage;
    private ImageView confirmPasswordToggleImage;
    /**
     * True while the new-password field holds focus; it picks which branch of
     * passwordPatternStateChecker runs. It starts as false, so unboxing it never meets null.
     */
    private Boolean isPasswordEditTextHasFocus = false;


    public static ChangePasswordBottomFragment newInstance() {
        return new ChangePasswordBottomFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so the style applies before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Relies on getDialog() being non-null here, since the dialog is created before
        // onActivityCreated.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.bottomDialogAnimation;

        // Forces the sheet fully expanded each time it shows, instead of opening at its collapsed
        // height.
        getDialog().setOnShowListener(dialog -> {
            Handler handler = new Handler();
            // The zero-delay post runs the expansion on a later pass of the main loop, after the
            // show callback has returned.
            handler.postDelayed(() -> {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            },0);
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bottom_change_password, container, false);
        // Binding is asynchronous, so the service field stays null until the connection callback
        // arrives after this method returns.
        startServices();
        inits(view);
        setupProgress();
        // This and the next call attach listeners to newPwdEditText, so they must run after inits
        // has assigned it.
        passwordEditTextFocusableChecker();
        onPasswordTextChanged();
        return view;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Hides the keyboard opened by setFocusOpenKeyboard when the sheet closes.
        CommonUtils.hideSoftKeyboard(getActivity());
    }

    /**
     * Binds the update password service to the hosting activity
     */
    private void startServices() {
        // Start and bind the services
        if(getActivity() != null){
            // BIND_AUTO_CREATE creates the service if it is not running. onDestroyView undoes this
            // binding with the same connection object.
            getActivity().bindService(new Intent(getActivity(), UpdatePasswordService.class), updatePasswordServiceConnection, Context.BIND_AUTO_CREATE);
        }

    }

    /**
     * Sets up the progress dialog instance
     */
    private void setupProgress() {
        // Also re-fetched in showCustomProgressDialog, because closeCustomProgressDialog sets this
        // field to null.
        customProgress = CustomProgressDialog.getInstance();
    }

    /*
     * Method to find the views for the UI widget and apply the required text to them
     */
    private void inits(View view) {

        LinearLayout changePwdRootLayout = view.findViewById(R.id.changePwdRootView);
        CommonUtils.setupSurface(changePwdRootLayout, getActivity());

        TextView passwordLabelTextView = view.findViewById(R.id.txt_current_pw);
        TextView newPasswordLabelTextView = view.findViewById(R.id.txt_new_pw);
        TextView confirmPasswordLabelTextView = view.findViewById(R.id.txt_confirm_pw);

        currentPwdEditText = view.findViewById(R.id.edit_current_pw);
        newPwdEditText = view.findViewById(R.id.edit_new_pw);
        confirmNewPwdEditText = view.findViewById(R.id.edit_confirm_pw);

        newPasswordPatternValidationErrorMessage = view.findViewById(R.id.new_password_validation_error_text);

        changePwdButton = view.findViewById(R.id.activity_change_pwd_save_button);
        // Save taps go to this class's onClick, which filters on this button's id.
        changePwdButton.setOnClickListener(this);

        currentPasswordToggleImage = view.findViewById(R.id.current_password_toggle_image);
        newPasswordToggleImage = view.findViewById(R.id.new_password_toggle_image);
        confirmPasswordToggleImage = view.findViewById(R.id.confirm_password_toggle_image);

        setupPasswordToggleOnClick();

        // Setting the Text View properties from the configuration
        CommonUtils.setTextViewStyle(getActivity(), currentPwdEditText, TextViewUtils.TextViewTypes.EDIT_TEXT);
        CommonUtils.setTextViewStyle(getActivity(), newPwdEditText, TextViewUtils.TextViewTypes.EDIT_TEXT);
        CommonUtils.setTextViewStyle(getActivity(), confirmNewPwdEditText, TextViewUtils.TextViewTypes.EDIT_TEXT);

        CommonUtils.setTextViewStyle(getActivity(), passwordLabelTextView, TextViewUtils.TextViewTypes.EDIT_TEXT_HEADER_TEXT);
        CommonUtils.setTextViewStyle(getActivity(), newPasswordLabelTextView, TextViewUtils.TextViewTypes.EDIT_TEXT_HEADER_TEXT);
        CommonUtils.setTextViewStyle(getActivity(), confirmPasswordLabelTextView, TextViewUtils.TextViewTypes.EDIT_TEXT_HEADER_TEXT);

        changePwdButton.setText(CommonUtils.getFormattedText(getString(R.string.change_pw_apply_btn)));
        CommonUtils.setTextViewStyle(getActivity(), changePwdButton, TextViewUtils.TextViewTypes.BUTTON);

        // Accessibility Content Description Additions
        CommonUtils.setContentDescriptionWithHint(passwordLabelTextView,
                getString(R.string.accessibility_current_pasword), getString(R.string.hint_current_password), getActivity());
        CommonUtils.setContentDescriptionWithHint(newPasswordLabelTextView,
                getString(R.string.accesibility_new_password), getString(R.string.hint_new_password), getActivity());
        CommonUtils.setContentDescriptionWithHint(confirmPasswordLabelTextView,
                getString(R.string.accessibility_confirm_password), getString(R.string.hint_confirm_password), getActivity());

        // Makes each label tappable, so the user can reach its field through the label.
        setupEditTextVisibility(passwordLabelTextView, newPasswordLabelTextView, confirmPasswordLabelTextView);
    }

    private void setupPasswordToggleOnClick() {
        currentPasswordToggleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupPasswordVisibility(currentPasswordToggleImage, currentPwdEditText);
            }
        });

        newPasswordToggleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupPasswordVisibility(newPasswordToggleImage, newPwdEditText);
            }
        });

        confirmPasswordToggleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupPasswordVisibility(confirmPasswordToggleImage, confirmNewPwdEditText);
            }
        });
    }

    /**
     * Switches between masked and plain text by comparing the simple class name of the field's
     * current transformation. Only an exact PasswordTransformationMethod counts as masked; any
     * other method, including a subclass with another name, is treated as plain and gets masked.
     */
    private void setupPasswordVisibility(ImageView passwordToggleImage, EditText passwordEditTextField) {
        if (passwordEditTextField.getTransformationMethod().getClass().getSimpleName()
                .equals("PasswordTransformationMethod")) {
            passwordEditTextField.setTransformationMethod(new SingleLineTransformationMethod());
            // The "show" drawable marks the field as now unmasked, and the "hide" drawable in the
            // other branch marks it as masked.
            passwordToggleImage.setImageDrawable(getResources().getDrawable(R.drawable.password_show_image));
        } else {
            passwordEditTextField.setTransformationMethod(new PasswordTransformationMethod());
            passwordToggleImage.setImageDrawable(getResources().getDrawable(R.drawable.password_hide_image));
        }
        // Puts the cursor back at the end of the text after the transformation swap, so typing
        // continues where it left off.
        passwordEditTextField.setSelection(passwordEditTextField.getText().length());
    }

    private void setupEditTextVisibility(TextView currentPasswordLabelTextView,
                                         TextView newPasswordLabelTextView,
                                         TextView confirmNewPasswordLabelTextView) {
        // Each label listener shows all three fields, then focuses only its own field and asks for
        // the keyboard.
        currentPasswordLabelTextView.setOnClickListener(v -> {
            visibleEditTexts();
            setFocusOpenKeyboard(currentPwdEditText);
        });

        newPasswordLabelTextView.setOnClickListener(v -> {
            visibleEditTexts();
            setFocusOpenKeyboard(newPwdEditText);
        });

        confirmNewPasswordLabelTextView.setOnClickListener(v -> {
            visibleEditTexts();
            setFocusOpenKeyboard(confirmNewPwdEditText);
        });

    }

    private void visibleEditTexts() {
        currentPwdEditText.setVisibility(View.VISIBLE);
        newPwdEditText.setVisibility(View.VISIBLE);
        confirmNewPwdEditText.setVisibility(View.VISIBLE);
    }

    /**
     * Set focus and open the keyboard for the particular edit text
     * @param editText edit text to focus and open the keyboard
     */
    private void setFocusOpenKeyboard(EditText editText) {
        if(getActivity() != null) {
            // Focusability is set first because requestFocus has no effect on a view that cannot
            // take focus.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager imgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT marks the request as not directly asked for by the user, so the input
            // method may decline to show.
            imgr.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onDestroyView() {

        // Unbinding services
        if (getActivity() != null) {
            // Paired with the bindService call in startServices. If there is no activity, both
            // calls are skipped.
            getActivity().unbindService(updatePasswordServiceConnection);
        }

        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_change_pwd_save_button) {
            Log.v(TAG, "Change Password Button clicked.");
            // If the new password passes isValidPassword but fails isValidPasswordPattern, the tap
            // only shows the pattern message. Any other case goes on to full validation, so an
            // empty or too-weak new password gets the field error there instead.
            if(Validator.isValidPassword(newPwdEditText.getText().toString()) && !Validator.isValidPasswordPattern(newPwdEditText.getText().toString())) {
                newPasswordPatternValidationErrorMessage.setVisibility(View.VISIBLE);
            } else if(isChangePwdDataValid()){
                SendChangePwdRequest();
            }
        }
    }

    /**
     * This is method is used for sending change password request to server.
     */
    private void SendChangePwdRequest() {
        // When offline, shows the NO_INTERNET alert; its RETRY event calls this method again.
        if(CommonUtils.isConnectionAvailable(getActivity())) {
            Log.v(TAG, "Sending change password request to the server.");

            // If the service is not bound yet, the tap sends nothing and shows no progress or
            // message.
            if (updatePasswordService != null) {
                // Creating UpdatePassword Request
                UpdatePasswordRequest updatePasswordRequest = new UpdatePasswordRequest(
                        currentPwdEditText.getText().toString(), newPwdEditText.getText().toString());

                try {
                    // The progress dialog opens before the call. The catch below or one of the
                    // service listener callbacks closes it.
                    showCustomProgressDialog(getString(R.string.prog_title_update_password));
                    updatePasswordService.updatePassword(updatePasswordRequest);
                } catch (IncentivioException e) {
                    // Closing Progress Dialog
                    closeCustomProgressDialog();
                    Log.v(TAG, "Exception Occured: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        } else {
            CommonUtils.displayAlertDialog(getFragmentManager(),
                    customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
        }
    }

    /**
     * This method is used for validating user data before updating in server.
     * @return true if all password fields are valid, false otherwise
     */
    private boolean isChangePwdDataValid() {

        // The checks run in order: current, new, confirm, then the match. The first failure sets
        // an error on its field and returns, so one tap shows at most one field error.
        if(currentPwdEditText.getText().toString() == null || currentPwdEditText.getText().toString().length() == 0) {
            currentPwdEditText.setError(getString(R.string.current_password_invalid_error));
            return false;
        } else if(!Validator.isValidPassword(currentPwdEditText.getText().toString())) {
            currentPwdEditText.setError(getString(R.string.current_password_invalid_error));
            return false;
        }

        if(newPwdEditText.getText().toString() == null || newPwdEditText.getText().toString().length() == 0) {
            newPwdEditText.setError(getString(R.string.new_password_invalid_error));
            return false;
        } else if(!Validator.isValidPassword(newPwdEditText.getText().toString())) {
            newPwdEditText.setError(getString(R.string.new_password_invalid_error));
            return false;
        }

        if(confirmNewPwdEditText.getText().toString() == null || confirmNewPwdEditText.getText().toString().length() == 0) {
            confirmNewPwdEditText.setError(getString(R.string.confirm_password_invalid_error));
            return false;
        } else if(!Validator.isValidPassword(confirmNewPwdEditText.getText().toString())) {
            confirmNewPwdEditText.setError(getString(R.string.confirm_password_invalid_error));
            return false;
        }


        // At this point the new and confirm fields are both non-empty and valid. For example,
        // "secret12" against "secret13" puts the mismatch error on the confirm field.
        if (newPwdEditText.getText().toString() != null
                && newPwdEditText.getText().toString().length() != 0
                && !newPwdEditText.getText().toString().equals(confirmNewPwdEditText.getText().toString())) {
            confirmNewPwdEditText.setError(getString(R.string.new_and_current_password_mismatch_error));
            return false;
        } else if(newPwdEditText.getText().toString() != null
                && newPwdEditText.getText().toString().length() == 0
                && confirmNewPwdEditText.getText().toString().length() > 0) {
            confirmNewPwdEditText.setError(getString(R.string.new_and_current_password_mismatch_error));
            return false;
        }

        return true;
    }

    /**
     * This method is used to go to Sign In Activity
     */
    private void goToSignInActivity() {
        // The broadcast reaches only receivers in this process registered for the "open_sign_in"
        // action; the sheet then dismisses itself.
        if(getActivity()!=null) {
            Intent openSignInIntent = new Intent().setAction("open_sign_in");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(openSignInIntent);
            dismiss();
        }
    }

    /**
     * This method is used to show loading dialog while changing password.
     * @param message message that is to be displayed in loading screen.
     */
    public void showCustomProgressDialog(String message) {
        // The field may be null after an earlier close, so the shared instance is fetched again
        // before showing.
        if (customProgress == null) {
            customProgress = CustomProgressDialog.getInstance();
        }
        customProgress.showProgress(getActivity(), message);
    }

    /**
     * This method is used to hide loading dialog during change password.
     */
    public void closeCustomProgressDialog() {
        if (customProgress != null) {
            customProgress.hideProgress();
            // Nulling the field makes a repeated close do nothing, and makes the next show
            // re-fetch the instance.
            customProgress = null;
        }
    }
    /**
     * This method is used to notify user action based on their tap on custom alert message
     */
    private final CustomAlertDialog.CustomAlertDialogListener customAlertDialogListener = (event, customAlertDialogType) -> {
        switch (event) {
            case DISMISS:
                Log.v(TAG, "Custom Alert Dialog dismissed.");
                dismiss();
                break;

            case RETRY:
                Log.v(TAG, "Custom Alert Dialog retry clicked.");
                SendChangePwdRequest();
                break;
            case OK:
                if (isPwdChangeSuccess) {
                    dismiss();
                }
                break;
            default:
                break;
        }
    };

    public void passwordEditTextFocusableChecker() {
        // Losing focus clears the flag and runs the full pattern check. Gaining focus only sets
        // the flag, so the checker then uses its lighter branch.
        newPwdEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(!hasFocus) {
                    // has lost focus
                    isPasswordEditTextHasFocus = false;
                    passwordPatternStateChecker();
                } else {
                    isPasswordEditTextHasFocus = true;
                    // has focus
                }
            }
        });
    }

    /**
     * When the field is unfocused, it shows the pattern message, disables the button and dims it
     * to 0.6 alpha, or does the reverse. While the field is focused, it can only clear a message
     * already shown, never show one. For example, leaving the field with a value that passes
     * isValidPassword but fails the pattern shows the message. Editing it back in the field until
     * it passes both checks hides the message and re-enables the button at once.
     */
    public void passwordPatternStateChecker() {
        if(!isPasswordEditTextHasFocus) {
            if(Validator.isValidPassword(newPwdEditText.getText().toString()) && !Validator.isValidPasswordPattern(newPwdEditText.getText().toString())) {
                newPasswordPatternValidationErrorMessage.setVisibility(View.VISIBLE);
                changePwdButton.setEnabled(false);
                changePwdButton.setAlpha(0.6f);
            } else {
                newPasswordPatternValidationErrorMessage.setVisibility(View.GONE);
                changePwdButton.setEnabled(true);
                changePwdButton.setAlpha(1f);

            }
        } else {
            if(Validator.isValidPassword(newPwdEditText.getText().toString()) && Validator.isValidPasswordPattern(newPwdEditText.getText().toString()) && newPasswordPatternValidationErrorMessage.getVisibility() == View.VISIBLE) {
                newPasswordPatternValidationErrorMessage.setVisibility(View.GONE);
                changePwdButton.setEnabled(true);
                changePwdButton.setAlpha(1f);

            }
        }
    }

    public void onPasswordTextChanged() {
        // Both callbacks run the checker, so it runs twice per edit; it gives the same result each
        // time because it only sets visibility, enabled state and alpha.
        newPwdEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                passwordPatternStateChecker();
            }

            public void afterTextChanged(Editable s) {
                passwordPatternStateChecker();
            }
        });
    }


    /**
     * Connection handler to manage the connectivity with update password service
     */
    private final ServiceConnection updatePasswordServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "UPDATE PASSWORD SERVICE CONNECTED");

            // The cast assumes the service returns a LocalBinder wrapping an
            // UpdatePasswordService; the result is stored so SendChangePwdRequest can use it.
            LocalBinder<UpdatePasswordService> mLocalBinder = (LocalBinder<UpdatePasswordService>) service;
            updatePasswordService = mLocalBinder.getService();

            // A new listener is registered on every connection. Its callbacks call fragment
            // methods such as getString and getFragmentManager.
            updatePasswordService.setUpdatePasswordListener(new UpdatePasswordListener() {
                @Override
                public void onUpdatePasswordServiceSuccess(UpdateUserDetailsResponse updateUserDetailsResponse) {
                    // Closing Progress Dialog
                    closeCustomProgressDialog();

                    Log.v(TAG, "Response: " + updateUserDetailsResponse);
                    // Only status 200 marks success and shows an alert. Any other status just
                    // closes the progress dialog. The success text is shown through the
                    // CUSTOM_ERROR alert type, which takes a message.
                    if (updateUserDetailsResponse.getStatusCode() == HttpURLConnection.HTTP_OK) {
                        isPwdChangeSuccess = true;
                        CommonUtils.displayAlertDialog(getFragmentManager(),
                                customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.message_user_password_update_success));
                    }
                }

                @Override
                public void onUpdatePasswordServiceError(IncentivioException exception) {
                    // Closing Progress Dialog
                    closeCustomProgressDialog();

                    Log.v(TAG, "Error Occured: " + exception.getMessage());
                    // An "invalid_token" or "unauthorized" description, in any letter case, sends
                    // the user to sign in instead of showing an alert.
                    if ("invalid_token".equalsIgnoreCase(exception.getErrorDescription(getContext())) || "unauthorized".equalsIgnoreCase(exception.getErrorDescription(getContext()))) {
                        goToSignInActivity();
                    } else {
                        // The server's description is shown only when both the message and the
                        // description are present and the message is neither "Error" nor
                        // "Exception Occurred.". In any other case the GENERIC_ERROR alert is
                        // shown.
                        if (exception.getErrorMessage() != null && exception.getErrorDescription(getContext()) != null && (!exception.getErrorMessage().equalsIgnoreCase("Error") && !exception.getErrorMessage().equalsIgnoreCase("Exception Occurred."))) {
                            if (exception.getErrorDescription(getContext()) != null) {
                                CommonUtils.displayAlertDialog(getFragmentManager(),
                                        customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, exception.getErrorDescription(getActivity()));
                            }
                        } else {
                            CommonUtils.displayAlertDialog(getFragmentManager(),
                                    customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
                        }
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "UPDATE PASSWORD SERVICE DISCONNECTED");
            // Clearing the reference makes later save taps skip sending until the service
            // reconnects.
            updatePasswordService = null;
        }
    };
}
