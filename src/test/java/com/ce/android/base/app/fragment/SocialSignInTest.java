/*
 * Exercises social sign-in from SignInActivity and from OrderAuthenticationActivity, using the
 * test hooks on GoogleSignIn and FirebaseAuth to fix what each provider returns. A known Google
 * account opens MainActivity, creates an authentication session and sets the is_social_login flag.
 * An unknown Apple account fills the sign-up form, locks its email and splits its display name
 * into first and last name. A Google attempt with no account set shows the social error and leaves
 * no session, and an Apple sign-in at checkout signs in and asks for order details. The @After
 * hook clears both providers, so no test sees another's account.
 */
package com.ce.android.base.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.MainActivity;
import com.ce.android.base.app.activity.OrderAuthenticationActivity;
import com.ce.android.base.app.activity.SignInActivity;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.OAuthCredential;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Google and Apple sign-in through the sign-in stand-ins and the stand-in's social grant. */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

    @After
    public void signOutOfTheProviders() {
        // Both hooks are reset to null, the state that aRefusedGoogleSignInShowsTheSocialError
        // relies on to get a refused sign-in.
        GoogleSignIn.setSignedInAccountForTest(null);
        FirebaseAuth.setSignInResultForTest(null, null);
    }

    private SignInActivity openSignIn() {
        Host.idle();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        Host.idle();
        return signIn;
    }

    /** Google's sign-in screen returns to the app. */
    private void returnFromGoogle(Activity activity) {
        // Google's screen is started for a result, which Robolectric only records. Sending back
        // RESULT_OK with an empty intent plays the user finishing there, and the account set on
        // GoogleSignIn decides what the app then reads.
        Intent googleScreen = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(googleScreen, Activity.RESULT_OK, new Intent());
        Host.idle();
    }

    @Test
    public void googleSignInOfAKnownAccountOpensTheHub() {
        // Fixes the account Google returns, with its email, id token and given and family names,
        // before the sign-in screen is built.
        GoogleSignIn.setSignedInAccountForTest(GoogleSignIn.createAccountForTest("demo@example.com", "google-id-token", "Demo", "User"));
        SignInActivity signIn = openSignIn();
        // isShown is true only if the button and all its parents are visible, so the Google button
        // must actually be on screen for this brand.
        assertTrue(signIn.findViewById(R.id.sign_in_button_google).isShown());

        signIn.findViewById(R.id.sign_in_button_google).performClick();
        returnFromGoogle(signIn);

        assertEquals(MainActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession());
        // The flag is read from the "myPreference" preferences with false as the default, so true
        // means the sign-in stored it.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("myPreference", Context.MODE_PRIVATE)
                .getBoolean("is_social_login", false));
    }

    @Test
    public void appleSignInOfAnUnknownAccountOpensTheSignUpFormFilledIn() {
        // The display name "Ann Lee" must come back split at the space: first name "Ann", last
        // name "Lee".
        FirebaseAuth.setSignInResultForTest(new FirebaseUser("new.apple@example.com", "Ann Lee"),
                new OAuthCredential("apple.com", "apple-id-token"));
        SignInActivity signIn = openSignIn();

        signIn.findViewById(R.id.sign_in_button_apple).performClick();
        Host.idle();

        EditText email = signIn.findViewById(R.id.email);
        assertEquals("new.apple@example.com", email.getText().toString());
        // The email taken from the Apple account is shown in a disabled field, so the user cannot
        // change it on the sign-up form.
        assertFalse(email.isEnabled());
        assertEquals("Ann", ((EditText) signIn.findViewById(R.id.firstName)).getText().toString());
        assertEquals("Lee", ((EditText) signIn.findViewById(R.id.lastName)).getText().toString());
    }

    @Test
    public void aRefusedGoogleSignInShowsTheSocialError() {
        // No account is set on GoogleSignIn, so the OK result from Google's screen yields no
        // account, and the app must show its Google error string.
        SignInActivity signIn = openSignIn();

        signIn.findViewById(R.id.sign_in_button_google).performClick();
        returnFromGoogle(signIn);

        assertTrue(Screen.visibleTexts(ShadowDialog.getLatestDialog())
                .contains(signIn.getString(R.string.social_sign_up_common_error_google)));
        // The session must stay null after the failed attempt.
        assertEquals(null, IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession());
    }

    @Test
    public void appleSignInAtCheckoutSignsInAndAsksForTheOrderDetails() {
        FirebaseAuth.setSignInResultForTest(new FirebaseUser("demo@example.com", "Demo User"),
                new OAuthCredential("apple.com", "apple-id-token"));
        Host.idle();
        // The activity is built directly from an intent that carries
        // EXTRA_ORDER_AUTHENTICATION_STATUS set to false.
        Intent checkout = new Intent(RuntimeEnvironment.getApplication(), OrderAuthenticationActivity.class)
                .putExtra(OrderAuthenticationActivity.EXTRA_ORDER_AUTHENTICATION_STATUS, false);
        OrderAuthenticationActivity auth = Robolectric.buildActivity(OrderAuthenticationActivity.class, checkout).setup().get();
        Host.idle();

        auth.findViewById(R.id.sign_in_button_apple).performClick();
        Host.idle();

        assertNotNull(IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession());
        // After the Apple sign-in, the more-info form shows the first name "Demo", taken from the
        // Firebase display name "Demo User".
        assertEquals("Demo", ((EditText) auth.findViewById(R.id.fragment_auth_more_info_first_name_edit_text)).getText().toString());
    }
}
