/*
 * Covers creating an account from StarterActivity's sign-up button, through code verification, to
 * a first sign-in, along with form validation and a server refusal. openSignUpFromStart builds the
 * sign-up screen from the starter's intent; pickBirthDate drives the birth-date sheet, and fill
 * types every field, ticks the terms and submits. The main test then answers the verification
 * dialog, follows the intent to SignInActivity and signs in. Last, it asks StandInApi for the
 * stored account, using the client and account ids held by SDKContext.
 */
package com.ce.android.base.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.sdk.configs.SDKContext;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.StandInApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Create an account from the starting page: the form, the account at the stand-in, its code, then sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    private SignUpActivity openSignUpFromStart() {
        Host.idle();
        StarterActivity starter = Robolectric.buildActivity(StarterActivity.class).setup().get();
        starter.findViewById(R.id.sigh_up_button).performClick();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, shadowOf(starter).getNextStartedActivity()).setup().get();
        Host.idle();
        return signUp;
    }

    /**
     * The same password goes into both password fields, so a mismatch is never what a test sees;
     * the names and the terms box are always filled and checked.
     */
    private void fill(SignUpActivity signUp, String email, String password, String phone) {
        ((EditText) signUp.findViewById(R.id.firstName)).setText("Nina");
        ((EditText) signUp.findViewById(R.id.lastName)).setText("New");
        ((EditText) signUp.findViewById(R.id.email)).setText(email);
        ((EditText) signUp.findViewById(R.id.password)).setText(password);
        ((EditText) signUp.findViewById(R.id.confirmPassword)).setText(password);
        ((EditText) signUp.findViewById(R.id.fragment_sign_up_phone_number_masked_edit_text)).setText(phone);
        ((CheckBox) signUp.findViewById(R.id.termsAndCondition)).setChecked(true);
        signUp.findViewById(R.id.sighUpButton).performClick();
        Host.idle();
    }

    /** Turns the birth-date sheet's month and day wheels, then Done. */
    private void pickBirthDate(SignUpActivity signUp, int month, int day) {
        // Clicking the dob field raises the sheet, which is fetched as the latest dialog after
        // Host.idle.
        signUp.findViewById(R.id.dob).performClick();
        Host.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The wheels sit in the first child of picker_layout, month at index 0 and day at index 1;
        // any change to that layout order breaks this helper.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) sheet.findViewById(R.id.picker_layout)).getChildAt(0);
        NumberPicker monthWheel = (NumberPicker) wheels.getChildAt(0);
        // NumberPicker.setValue does not notify the change listener, so the listener is called
        // directly with the old and new values, as a turn of the wheel would do.
        shadowOf(monthWheel).getOnValueChangeListener().onValueChange(monthWheel, monthWheel.getValue(), month);
        NumberPicker dayWheel = (NumberPicker) wheels.getChildAt(1);
        shadowOf(dayWheel).getOnValueChangeListener().onValueChange(dayWheel, dayWheel.getValue(), day);
        sheet.findViewById(R.id.done_button).performClick();
        Host.idle();
    }

    @Test
    public void aNewAccountIsCreatedVerifiedByCodeAndSignsIn() throws Exception {
        SignUpActivity signUp = openSignUpFromStart();
        // The stand-in's app config asks for the birth date; March 14 is picked in its sheet.
        pickBirthDate(signUp, 2, 14);
        fill(signUp, "nina@example.com", "Secr3t!pass", "3105550123");

        // The stand-in's client verifies new accounts by an emailed code.
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_code)).setText("123456");
        // The code is typed into et_code of the verification dialog and tv_proceed sends it; after
        // that, the sign-up screen's next started intent must be SignInActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_proceed).performClick();
        Host.idle();

        Intent toSignIn = shadowOf(signUp).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), toSignIn.getComponent().getClassName());
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, toSignIn).setup().get();
        Host.idle();
        ((EditText) signIn.findViewById(R.id.email)).setText("nina@example.com");
        ((EditText) signIn.findViewById(R.id.password)).setText("Secr3t!pass");
        signIn.findViewById(R.id.sign_in_button).performClick();
        Host.idle();
        assertEquals(MainActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        SDKContext sdk = SDKContext.getContextInstance();
        // Month wheel value 2 with day 14 must be stored as 03/14, so the stored month is one more
        // than the wheel value.
        assertEquals("03/14", StandInApi.call("GET", "/incentivio-user-domain/clients/" + sdk.getClientId()
                + "/useraccounts/" + sdk.getAccountID(), null).path("dateOfBirth").asText());
    }

    @Test
    public void emptyOrBadFieldsAreRefused() {
        SignUpActivity signUp = openSignUpFromStart();
        // Marking the date of birth required on the shared app config before submitting is what
        // makes the empty dob field fail; no date is picked in this test.
        IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs().getSignUp().getDateOfBirth().setRequired(true);
        // Each value is invalid in its own way: an email with nothing after the @, a password the
        // rule rejects, and a five-digit phone number.
        fill(signUp, "nina@", "weakpass", "31055");

        // Each label stands over its own field, and the passwords show masked.
        Screen.assertReadsInOrder(signUp.getWindow().getDecorView(), "First name", "Nina", "Last name", "New",
                "Email", "nina@", "Password", "weakpass", "Confirm password", "Phone number", "Date of birth",
                "I agree to the Terms of Use", "Sign up");
        assertTrue(((EditText) signUp.findViewById(R.id.password)).getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(((EditText) signUp.findViewById(R.id.confirmPassword)).getTransformationMethod() instanceof PasswordTransformationMethod);
        assertNotNull(((EditText) signUp.findViewById(R.id.email)).getError());
        // The password error is a separate text view shown under the field, not an error set on
        // the EditText as with the email and phone.
        assertTrue(signUp.findViewById(R.id.sign_up_password_validation_error_text).isShown());
        assertNotNull(((EditText) signUp.findViewById(R.id.fragment_sign_up_phone_number_masked_edit_text)).getError());
        assertEquals(signUp.getString(R.string.date_of_birth_empty_error), ((EditText) signUp.findViewById(R.id.dob)).getError().toString());
        // No dialog at all means the form was refused before any verification or server error
        // could appear.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anEmailInUseShowsTheServersError() {
        SignUpActivity signUp = openSignUpFromStart();
        fill(signUp, "demo@example.com", "Secr3t!pass", "3105550123");

        // The email is the one the sign-in tests use, so the server's duplicate-account error
        // appears in a dialog and no screen is started.
        assertTrue(Screen.visibleTexts(ShadowDialog.getLatestDialog()).contains("An account with this email already exists"));
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }
}
