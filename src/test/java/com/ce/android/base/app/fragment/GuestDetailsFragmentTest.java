/*
 * Opens OrderAuthenticationActivity with the authentication-status extra set to false, as checkout
 * does when nobody is signed in, and drives either the guest path or the sign-in path. A valid
 * guest finishes the activity with RESULT_OK, a false status in the result, and an OrderManager
 * customer built from the form. Invalid input leaves the activity open, with field errors and no
 * customer. A signed-in user with missing details is sent to the extra details form, whose done
 * button finishes with a true status. OrderManager is a shared singleton, so its customer is
 * cleared after every test.
 */
package com.ce.android.base.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.OrderAuthenticationActivity;
import com.ce.android.base.app.util.OrderManager;
import com.ce.sdk.domain.order.Customer;
import com.ce.testing.Host;
import com.ce.testing.Screen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Checkout without an account: the guest's details become the order's customer. */
@RunWith(RobolectricTestRunner.class)
public class GuestDetailsFragmentTest {

    @After
    public void forgetTheCustomer() {
        // The OrderManager customer outlives the activity. Without this reset, a later test would
        // see this test's customer.
        OrderManager.getOrderManagerInstance().setCustomer(null);
    }

    /** The payment screen asks who is ordering, with nobody signed in. */
    private OrderAuthenticationActivity openCheckoutAuthentication() {
        Host.idle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderAuthenticationActivity.class)
                .putExtra(OrderAuthenticationActivity.EXTRA_ORDER_AUTHENTICATION_STATUS, false);
        OrderAuthenticationActivity auth = Robolectric.buildActivity(OrderAuthenticationActivity.class, intent).setup().get();
        Host.idle();
        return auth;
    }

    private void continueAsGuest(OrderAuthenticationActivity auth, String email, String phone, boolean terms) {
        // The first tap reveals the guest form. The second tap submits it after the fields are
        // filled.
        auth.findViewById(R.id.continue_guest_button).performClick();
        Host.idle();
        ((EditText) auth.findViewById(R.id.firstName)).setText("Gina");
        ((EditText) auth.findViewById(R.id.lastName)).setText("Guest");
        ((EditText) auth.findViewById(R.id.email)).setText(email);
        ((EditText) auth.findViewById(R.id.phone)).setText(phone);
        ((CheckBox) auth.findViewById(R.id.termsAndCondition)).setChecked(terms);
        auth.findViewById(R.id.continue_guest_button).performClick();
        Host.idle();
    }

    @Test
    public void theGuestsDetailsBecomeTheOrdersCustomer() {
        OrderAuthenticationActivity auth = openCheckoutAuthentication();
        // The choice reads: the guest's way, or signing in (the password masked), or signing up.
        Screen.assertReadsInOrder(auth.getWindow().getDecorView(), "Continue as guest", "or", "Email", "Password", "Sign in", "Sign up");
        // The password field on the choice screen starts masked.
        assertTrue(((EditText) auth.findViewById(R.id.password)).getTransformationMethod() instanceof PasswordTransformationMethod);
        // A formatted phone number is entered, and the customer is expected to keep only its
        // digits, 3105550199.
        continueAsGuest(auth, "gina@example.com", "(310) 555-0199", true);

        ShadowActivity shadow = shadowOf(auth);
        assertTrue(auth.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The default passed here is true, so the assert passes only if the extra is present and
        // false.
        assertFalse(shadow.getResultIntent().getBooleanExtra(OrderAuthenticationActivity.EXTRA_ORDER_AUTHENTICATION_STATUS, true));
        Customer customer = OrderManager.getOrderManagerInstance().getCustomer();
        assertEquals("gina@example.com", customer.getEmail());
        assertEquals("3105550199", customer.getPhone());
    }

    @Test
    public void badDetailsOrUnacceptedTermsAreRefused() {
        OrderAuthenticationActivity auth = openCheckoutAuthentication();
        // An email without a domain, a six-digit phone and unticked terms each fail their own
        // check.
        continueAsGuest(auth, "gina@", "310555", false);

        assertFalse(auth.isFinishing());
        // The refused form keeps the typed values and still reads in field order.
        Screen.assertReadsInOrder(auth.getWindow().getDecorView(), "First name", "Gina", "Last name", "Guest", "Email", "gina@",
                "Continue as guest");
        assertNotNull(((EditText) auth.findViewById(R.id.email)).getError());
        assertNotNull(((EditText) auth.findViewById(R.id.phone)).getError());
        assertNotNull(((CheckBox) auth.findViewById(R.id.termsAndCondition)).getError());
        // No customer is stored when the guest details are refused.
        assertNull(OrderManager.getOrderManagerInstance().getCustomer());
    }

    @Test
    public void aSignedInUserWithoutDetailsCompletesThemOnTheExtraDetailsScreen() {
        OrderAuthenticationActivity auth = openCheckoutAuthentication();
        ((EditText) auth.findViewById(R.id.email)).setText("demo@example.com");
        ((EditText) auth.findViewById(R.id.password)).setText("Passw0rd!");
        // Signing in as the demo user is expected to lead to the extra details form rather than
        // finishing the activity.
        auth.findViewById(R.id.sign_in_button).performClick();
        Host.idle();

        EditText phone = auth.findViewById(R.id.fragment_auth_more_info_phone_number_masked_edit_text);
        // The form is prefilled from the profile, so the first name already reads Demo.
        assertEquals("Demo", ((EditText) auth.findViewById(R.id.fragment_auth_more_info_first_name_edit_text)).getText().toString());
        phone.setText("3105550177");
        auth.findViewById(R.id.fragment_auth_more_info_done_button).performClick();

        // The result is read without idling, so pressing done has to set it before returning.
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        // The default passed here is false, so only a present true extra passes: signing in
        // reports an authenticated order.
        assertTrue(shadowOf(auth).getResultIntent().getBooleanExtra(OrderAuthenticationActivity.EXTRA_ORDER_AUTHENTICATION_STATUS, false));
        Customer customer = OrderManager.getOrderManagerInstance().getCustomer();
        assertEquals("demo@example.com", customer.getEmail());
        // The phone entered on the details form becomes the customer's phone.
        assertEquals("3105550177", customer.getPhone());
    }
}
