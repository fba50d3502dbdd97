/*
 * Drives the forgot-password flow from the sign-in screen. openResetFromSignIn builds
 * SignInActivity and clicks the reset link; request types an email and submits; both idle after
 * each step. One test expects the success dialog, whose OK button returns to sign-in with the
 * email field pre-filled. The other expects the server's error text in the latest dialog, with the
 * reset email field still on screen.
 */
package com.ce.android.base.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.SignInActivity;
import com.ce.testing.Host;
import com.ce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The "forgot password" link of the sign-in screen: a reset request, then sign-in pre-filled. */
@RunWith(RobolectricTestRunner.class)
public class RequestPasswordResetFragmentTest {

    /**
     * Idles before building the activity and after each step, so every view lookup that follows
     * sees the fragment that the previous click switched in.
     */
    private SignInActivity openResetFromSignIn() {
        Host.idle();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        Host.idle();
        signIn.findViewById(R.id.sign_in_link_to_reset_password_link).performClick();
        Host.idle();
        return signIn;
    }

    /**
     * Call only after openResetFromSignIn: the reset email field and submit button are looked up
     * on the activity and exist only once the reset link has been clicked.
     */
    private void request(SignInActivity signIn, String email) {
        ((EditText) signIn.findViewById(R.id.fragment_request_password_reset_email_value)).setText(email);
        signIn.findViewById(R.id.fragment_request_password_reset_submit_button).performClick();
        Host.idle();
    }

    @Test
    public void aResetRequestIsSentAndSignInOpensWithTheEmail() {
        SignInActivity signIn = openResetFromSignIn();
        request(signIn, "demo@example.com");

        // getLatestDialog returns the most recently shown dialog, which here is the outcome of the
        // submitted request.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screen.visibleTexts(dialog).toString(), Screen.visibleTexts(dialog).contains(
                signIn.getString(R.string.custom_dialog_alert_request_reset_password_successful_message_text)));
        dialog.findViewById(R.id.custom_dialog_button_ok).performClick();
        Host.idle();

        assertEquals("demo@example.com", ((EditText) signIn.findViewById(R.id.email)).getText().toString());
    }

    @Test
    public void anUnknownEmailShowsTheServersError() {
        SignInActivity signIn = openResetFromSignIn();
        request(signIn, "nobody@example.com");

        assertTrue(Screen.visibleTexts(ShadowDialog.getLatestDialog()).contains("No account with this email"));
        assertNotNull(signIn.findViewById(R.id.fragment_request_password_reset_email_value));
    }
}
