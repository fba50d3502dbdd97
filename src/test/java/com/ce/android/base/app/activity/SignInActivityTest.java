/*
 * Covers email sign-in launched from StarterActivity, and the automatic sign-in that reuses a
 * stored refresh token. openSignInFromStart builds the starter, clicks its sign-in button and
 * builds SignInActivity from the intent the starter started; signIn types both fields and submits.
 * Results are read from three shared places: the next started intent, the myPreference
 * SharedPreferences file, and the application singleton's session and cache. The remembered-login
 * tests depend on those preferences lasting between two builds of StarterActivity within one test.
 */
package com.ce.android.base.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.sdk.domain.user.UserDetailsResponse;
import com.ce.testing.Host;
import com.ce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Sign in with email and password from the starting page, and the remembered sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    private SignInActivity openSignInFromStart() {
        Host.idle();
        StarterActivity starter = Robolectric.buildActivity(StarterActivity.class).setup().get();
        starter.findViewById(R.id.sign_in_button).performClick();
        // getNextStartedActivity takes the intent that the starter's click queued; SignInActivity
        // is built from it, so it gets the same extras the app passes.
        Intent toSignIn = shadowOf(starter).getNextStartedActivity();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, toSignIn).setup().get();
        Host.idle();
        return signIn;
    }

    /**
     * Both fields are set before the click, and each caller's asserts run only after the Host.idle
     * that follows it.
     */
    private void signIn(SignInActivity signIn, String email, String password) {
        ((EditText) signIn.findViewById(R.id.email)).setText(email);
        ((EditText) signIn.findViewById(R.id.password)).setText(password);
        signIn.findViewById(R.id.sign_in_button).performClick();
        Host.idle();
    }

    @Test
    public void signInStoresTheTokensLoadsTheUserAndOpensTheHub() {
        SignInActivity signIn = openSignInFromStart();
        signIn(signIn, "demo@example.com", "Passw0rd!");

        assertEquals(MainActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes the intent it returns, so a null on the second call
        // proves MainActivity was the only screen started.
        assertNull(shadowOf(signIn).getNextStartedActivity());
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        // The refresh token and the automatic_sign_in flag stored here are what
        // aRememberedSignInSignsInAgainAtTheNextStart relies on.
        assertNotNull(prefs.getString("refresh_token", null));
        assertTrue(prefs.getBoolean("automatic_sign_in", false));
        assertNotNull(IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession());
        // The cache entry is cast to UserDetailsResponse; if the entry is missing, the test fails
        // with a NullPointerException at getEmail.
        UserDetailsResponse user = (UserDetailsResponse) IncentivioAplication.getIncentivioAplicationInstance()
                .getSimpleCacheManager().get("user_details_cache");
        assertEquals("demo@example.com", user.getEmail());
    }

    @Test
    public void eachLabelStandsOverItsFieldAndThePasswordStartsMaskedUntilItsToggle() {
        SignInActivity signIn = openSignInFromStart();
        EditText password = signIn.findViewById(R.id.password);
        ((EditText) signIn.findViewById(R.id.email)).setText("demo@example.com");
        password.setText("Passw0rd!");

        // Reading order: each label comes right before its field's text, and the button text comes
        // last.
        Screen.assertReadsInOrder(signIn.getWindow().getDecorView(), "Email", "demo@example.com", "Password", "Passw0rd!", "Sign in");
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // One click of the toggle image moves the field off PasswordTransformationMethod.
        signIn.findViewById(R.id.password_toggle_image).performClick();
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void aWrongPasswordShowsTheServersError() {
        SignInActivity signIn = openSignInFromStart();
        signIn(signIn, "demo@example.com", "wrong");

        // A rejected password starts no screen and leaves no session; the dialog must carry the
        // error text the server sent.
        assertNull(shadowOf(signIn).getNextStartedActivity());
        assertTrue(Screen.visibleTexts(ShadowDialog.getLatestDialog()).contains("Bad credentials"));
        assertNull(IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession());
    }

    @Test
    public void emptyFieldsAreNotSent() {
        SignInActivity signIn = openSignInFromStart();
        // The email is a single space, so whitespace alone counts as empty: both fields get
        // errors, no dialog appears and no session is made.
        signIn(signIn, " ", "");

        assertNotNull(((EditText) signIn.findViewById(R.id.email)).getError());
        assertNotNull(((EditText) signIn.findViewById(R.id.password)).getError());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession());
    }

    @Test
    public void aRememberedSignInSignsInAgainAtTheNextStart() {
        SignInActivity first = openSignInFromStart();
        signIn(first, "demo@example.com", "Passw0rd!");
        // Only the in-memory session is cleared; the refresh token and automatic_sign_in flag from
        // the first sign-in stay in preferences.
        IncentivioAplication.getIncentivioAplicationInstance().clearAuthenticationSession();

        StarterActivity starter = Robolectric.buildActivity(StarterActivity.class).setup().get();
        // Nothing is clicked this time: the starter itself starts SignInActivity, and that screen
        // goes on to MainActivity with no fields typed.
        Intent toSignIn = shadowOf(starter).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), toSignIn.getComponent().getClassName());
        SignInActivity again = Robolectric.buildActivity(SignInActivity.class, toSignIn).setup().get();
        Host.idle();

        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession());
    }

    @Test
    public void aRejectedRememberedTokenClearsTheStoredLogin() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        // commit writes synchronously, so the flags and token are stored before StarterActivity is
        // built and reads them.
        prefs.edit().putBoolean("remember_me", true).putBoolean("automatic_sign_in", true)
                .putString("refresh_token", "revoked").commit();

        StarterActivity starter = Robolectric.buildActivity(StarterActivity.class).setup().get();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, shadowOf(starter).getNextStartedActivity()).setup().get();
        Host.idle();

        // A rejected token must end in an error dialog and no next screen, with both the flag and
        // the token removed from preferences.
        assertNull(shadowOf(signIn).getNextStartedActivity());
        assertTrue(Screen.visibleTexts(ShadowDialog.getLatestDialog()).contains("Invalid refresh token"));
        assertFalse(prefs.getBoolean("automatic_sign_in", false));
        assertNull(prefs.getString("refresh_token", null));
    }
}
