/*
 * Collects a guest's first name, last name, email and phone, plus acceptance of the terms of use,
 * and then moves the guest flow on. onCreateView styles and wires every view. The Continue button
 * runs isGuestDetailsValid, and only when that passes does it build a Customer, store it in the
 * OrderManager singleton and call GuestContinueListener. Tapping the terms caption opens
 * TermsOfUseActivity for a result and passes the checkbox state under "tou_key_is_checked".
 * onActivityResult copies the returned state back into the checkbox. The phone field is masked
 * while the user types, and getPhoneNumber strips the mask characters out again before validation
 * and storage.
 */
package com.ce.android.base.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.TermsOfUseActivity;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.Validator;
import com.ce.sdk.domain.order.Customer;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

/**
 * This Fragment made for Guest Flow.
 * Where We will collect all the details of the Guest before proceeding further with the Guest.
 */
public class GuestDetailsFragment extends BaseFragment {
    public static final String GUEST_DETAILS_FRG_TAG = "GuestDetailsFragment";
    private EditText fNameEdiText;
    private EditText emailEditText;
    private EditText lNameEditText;
    private EditText phoneEditText;
    private TextView termsOfUse;
    private CheckBox termsOfUseCheckBox;
    /**
     * May stay null. Continue still validates the form and stores the Customer, but then nothing
     * moves the flow on.
     */
    private GuestContinueListener guestContinueListener;
    private TextView disclaimerTextView;
    private TextView phoneTextView;

    public GuestDetailsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guest_details, container, false);
        fNameEdiText = (EditText) view.findViewById(R.id.firstName);
        TextView firstNameTxtView = (TextView) view.findViewById(R.id.firstNameLbl);
        lNameEditText = (EditText) view.findViewById(R.id.lastName);
        TextView LastNameTxtView = (TextView) view.findViewById(R.id.lastNameLbl);
        emailEditText = (EditText) view.findViewById(R.id.email);
        TextView emailTxtView = (TextView) view.findViewById(R.id.emailLbl);
        phoneEditText = (EditText) view.findViewById(R.id.phone);
        phoneTextView = (TextView) view.findViewById(R.id.phone_number_label);
        disclaimerTextView = (TextView) view.findViewById(R.id.disclaimer_text_view);

        CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), disclaimerTextView, TextViewUtils.TextViewTypes.EDIT_TEXT_HEADER_TEXT);
        CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), phoneTextView, TextViewUtils.TextViewTypes.EDIT_TEXT_HEADER_TEXT);
        CommonUtils.setContentDescriptionWithOutHint(fNameEdiText, getString(R.string.accessibility_fistname_mandatory), getActivity());
        CommonUtils.setContentDescriptionWithOutHint(lNameEditText, getString(R.string.accessibilty_lastname_mandatory), getActivity());
        CommonUtils.setContentDescriptionWithOutHint(emailEditText, getString(R.string.accessability_email_mandatory), getActivity());
        CommonUtils.setContentDescriptionWithOutHint(phoneEditText, getString(R.string.accessibility_phone_mandatory), getActivity());
        Button continueButton = (Button) view.findViewById(R.id.continue_guest_button);

        CommonUtils.setTextViewStyle(getActivity().getApplicationContext(), continueButton, TextViewUtils.TextViewTypes.BUTTON);

        termsOfUseCheckBox = (CheckBox) view.findViewById(R.id.termsAndCondition);
        termsOfUse = (TextView) view.findViewById(R.id.termOfUse);

        // Each field, with its label, is styled and wired only if the inflated layout contains it.
        // The Continue button and the parent card are used below without such a check.
        if (fNameEdiText != null) {
            CommonUtils.setTextViewStyle(getActivity(), fNameEdiText, TextViewUtils.TextViewTypes.EDIT_TEXT);
            CommonUtils.setTextViewStyle(getActivity(), firstNameTxtView, TextViewUtils.TextViewTypes.EDIT_TEXT_HEADER_TEXT);
        }

        if (lNameEditText != null) {
            CommonUtils.setTextViewStyle(getActivity(), lNameEditText, TextViewUtils.TextViewTypes.EDIT_TEXT);
            CommonUtils.setTextViewStyle(getActivity(), LastNameTxtView, TextViewUtils.TextViewTypes.EDIT_TEXT_HEADER_TEXT);
        }

        if (emailEditText != null) {
            CommonUtils.setTextViewStyle(getActivity(), emailEditText, TextViewUtils.TextViewTypes.EDIT_TEXT);
            CommonUtils.setTextViewStyle(getActivity(), emailTxtView, TextViewUtils.TextViewTypes.EDIT_TEXT_HEADER_TEXT);
            // This sets the email input type on the email field, and
            // it runs only when the email field exists.
            emailEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }

        if (phoneEditText != null) {
            CommonUtils.setTextViewStyle(getActivity(), phoneEditText, TextViewUtils.TextViewTypes.EDIT_TEXT);
            phoneEditText.setInputType(InputType.TYPE_CLASS_PHONE);
            // The mask keeps the visible text in the "(555) 123-4567" shape while the user types.
            // The value callback ignores the extracted digits because getPhoneNumber later reads
            // them straight from the field.
            MaskedTextChangedListener listener = new MaskedTextChangedListener(
                    "([000]) [000]-[0000]",
                    false,
                    phoneEditText,
                    null,
                    new MaskedTextChangedListener.ValueListener() {
                        @Override
                        public void onTextChanged(boolean maskFilled, @NonNull final String extractedValue) {
                            // do nothing
                        }
                    }
            );
            phoneEditText.addTextChangedListener(listener);
            // The one listener is registered both as the field's text watcher and as its focus
            // listener, so the mask library receives both kinds of event.
            phoneEditText.setOnFocusChangeListener(listener);
        }

        if (termsOfUse != null) {
            CommonUtils.setTextViewStyle(getActivity(), termsOfUse, TextViewUtils.TextViewTypes.LABELS);
            // Html.fromHtml turns the markup in the caption string into styled text for display.
            termsOfUse.setText(Html.fromHtml(getString(R.string.sign_up_terms_caption)));
            termsOfUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Spannable spannable = Spannable.Factory.getInstance().newSpannable(Html.fromHtml(getString(R.string.sign_up_terms_caption)));
                    // Before the terms screen opens, the caption is rebuilt and a background
                    // colour span is laid from character offset 15 to the end of the text. The
                    // caption stays highlighted until onActivityResult restores the plain text
                    // after a RESULT_OK return.
                    spannable.setSpan(new BackgroundColorSpan(-16735284), 15, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    termsOfUse.setText(spannable);
                    Intent termsOfUseIntent = new Intent(getActivity(), TermsOfUseActivity.class);
                    // The current checkbox state is sent under the same key that onActivityResult
                    // reads back from the result data.
                    termsOfUseIntent.putExtra("tou_key_is_checked", termsOfUseCheckBox.isChecked());
                    // The request code must match the check in onActivityResult.
                    startActivityForResult(termsOfUseIntent, TermsOfUseActivity.TOU_REQUEST_CODE);
                }
            });
        }

        if (termsOfUseCheckBox != null) {
            CommonUtils.setTextViewStyle(getActivity(), termsOfUseCheckBox, TextViewUtils.TextViewTypes.LABELS);
            termsOfUseCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Only checking the box clears its error. Unchecking leaves the field as
                        // it is, and isGuestDetailsValid sets the error again if Continue is
                        // pressed while the box is unchecked.
                        termsOfUseCheckBox.setError(null);
                    }
                }
            });
        }

        continueButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isGuestDetailsValid()) {
                    Customer customer = new Customer();
                    // Name and email are stored as raw text, including any spaces that validation
                    // trimmed away. The phone is stored as digits only.
                    customer.setEmail(emailEditText.getText().toString());
                    customer.setFirstName(fNameEdiText.getText().toString());
                    customer.setLastName(lNameEditText.getText().toString());
                    customer.setPhone(getPhoneNumber());
                    //Stored The Customer details in order manager
                    OrderManager.getOrderManagerInstance().setCustomer(customer);
                    if (guestContinueListener != null) {
                        guestContinueListener.onContinueButtonClicked();
                    }
                }
            }
        });

        //Hide the keyboard when the card background is tapped
        View parent =  view.findViewById(R.id.parent_card_view);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               hideKeyboard(v);
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK for the terms request changes anything. A cancel leaves both the
        // checkbox and the highlighted caption as they are. A RESULT_OK without data restores the
        // caption but keeps the current checkbox state.
        if (requestCode == TermsOfUseActivity.TOU_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    boolean checked = data.getBooleanExtra("tou_key_is_checked", false);
                    termsOfUseCheckBox.setChecked(checked);
                }
                termsOfUse.setText(Html.fromHtml(getString(R.string.sign_up_terms_caption)));
                termsOfUse.setClickable(true);
            }
        }
    }

    public interface GuestContinueListener {
        void onContinueButtonClicked();
    }

    private String getPhoneNumber() {
        // Removes every non-digit character, so "(555) 123-4567" becomes "5551234567".
        String phoneNumber = phoneEditText.getText().toString().replaceAll("[^0-9]", "");
        // matches("") is true only for an empty result. In that case a single space is returned,
        // so an empty phone field still sets a non-empty phone on the Customer.
        if (phoneNumber.matches("")) {
            phoneNumber = " ";
        }
        return phoneNumber;
    }

    private int getPhoneNumbersCount() {
        // Counts the digits the same way but without the single-space fallback, so an empty field
        // counts as 0 rather than 1.
        return phoneEditText.getText().toString().replaceAll("[^0-9]", "").length();
    }

    /**
     * Checks form field , if all fields are valid returns true . else false
     *
     * @return if field invalid returns false
     */
    private boolean isGuestDetailsValid() {
        // The checks do not stop at the first failure. All five run every time, so every invalid
        // field shows its error at once, and fields that have become valid have their old errors
        // cleared.
        boolean isFormValid = true;
        if (fNameEdiText.getText() == null || Validator.isEmpty(fNameEdiText.getText().toString().trim())) {
            fNameEdiText.setError(getString(R.string.first_name_empty_error));
            isFormValid = false;
        } else {
            fNameEdiText.setError(null);
        }

        if (lNameEditText.getText() == null || Validator.isEmpty(lNameEditText.getText().toString().trim())) {
            lNameEditText.setError(getString(R.string.last_name_empty_error));
            isFormValid = false;
        } else {
            lNameEditText.setError(null);
        }

        // Email is checked in two stages, each with its own message: first for emptiness after
        // trimming, then for format through Validator.isValidEmail on the same trimmed text.
        if (emailEditText.getText() == null || Validator.isEmpty(emailEditText.getText().toString().trim())) {
            emailEditText.setError(getString(R.string.email_empty_error));
            isFormValid = false;
        } else {
            if (!Validator.isValidEmail(emailEditText.getText().toString().trim())) {
                emailEditText.setError(getString(R.string.email_invalid_error));
                isFormValid = false;
            } else {
                emailEditText.setError(null);
            }
        }

        // The phone needs at least ten digits. A partly typed "(555) 12" gives 5 and fails, "(555)
        // 123-4567" gives 10 and passes, and more than ten digits also pass this check.
        if (getPhoneNumber() == null || getPhoneNumbersCount() < 10) {
            phoneEditText.setError(getString(R.string.phone_number_invalid_error));
            isFormValid = false;
        } else {
            phoneEditText.setError(null);
        }

        // If the terms of use checkbox is not checked, the guest details can't be continued
        if (!termsOfUseCheckBox.isChecked()) {
            // Unlike the fields above, a checked box does not clear its error here. That is left
            // to the checkbox listener set up in onCreateView.
            isFormValid = false;
            termsOfUseCheckBox.setError(getString(R.string.terms_of_use_not_accept_error));
        }
        return isFormValid;
    }

    public void setGuestContinueListener(GuestContinueListener guestContinueListener) {
        this.guestContinueListener = guestContinueListener;
    }

    public void hideKeyboard(View v) {
        // The soft keyboard is hidden through the window token of the tapped view, and the call is
        // skipped if the input service is unavailable.
        InputMethodManager inputMethodManager =(InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if(inputMethodManager!=null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
