/*
 * Walks an unverified account through sign-in. The account is created through
 * UserManagementService, then SignInActivity is filled and submitted. That submission is expected
 * to show a verification sheet or, in link mode, a notice and a resend control. signIn performs
 * this setup in a fixed order and returns the activity. verificationSheet finds the sheet among
 * the shown dialogs by its proceed button. One test verifies by code and signs in again to reach
 * MainActivity. The other switches the client config to EMAIL_LINK and checks the resend
 * countdown.
 */
package com.ce.android.base.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.MainActivity;
import com.ce.android.base.app.activity.SignInActivity;
import com.ce.sdk.domain.user.SignUpRequest;
import com.ce.sdk.domain.user.UserDetailsResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.user.SignUpListener;
import com.ce.sdk.services.user.UserManagementService;
import com.ce.testing.Host;
import com.ce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** An account that is not verified yet, signing in: verified by code, or the link sent again. */
@RunWith(RobolectricTestRunner.class)
public class AccountVerificationBottomSheetFragmentTest {

    /**
     * The same credentials are used to create the account and to fill the sign-in form, so they
     * always match.
     */
    private static final String EMAIL = "vera@example.com";
    private static final String PASSWORD = "Secr3t!pass";

    /** An account created elsewhere (the web shop), still waiting for its verification. */
    private void createUnverifiedAccount() throws IncentivioException {
        // Built and created but not started, so signUp is called directly on this service
        // instance.
        UserManagementService service = Robolectric.buildService(UserManagementService.class).create().get();
        service.setSignUpListener(new SignUpListener() {
            @Override
            public void onSignUpSuccess(UserDetailsResponse response) {
            }

            @Override
            public void onSignUpError(IncentivioException exception) {
                // A failed sign-up fails the test at once, because every later step needs the
                // account.
                throw new AssertionError(exception.getErrorDescription());
            }
        });
        SignUpRequest request = new SignUpRequest();
        request.setFirstName("Vera");
        request.setLastName("Fied");
        request.setEmail(EMAIL);
        request.setPassword(PASSWORD);
        service.signUp(request);
        // Lets the sign-up request finish before sign-in starts.
        Host.idle();
    }

    private SignInActivity signIn() throws IncentivioException {
        // Settles application startup before any service is built.
        Host.idle();
        createUnverifiedAccount();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        Host.idle();
        ((EditText) signIn.findViewById(R.id.email)).setText(EMAIL);
        ((EditText) signIn.findViewById(R.id.password)).setText(PASSWORD);
        // Submitting matching credentials for an unverified account is what brings up the
        // verification step.
        signIn.findViewById(R.id.sign_in_button).performClick();
        Host.idle();
        return signIn;
    }

    private Dialog verificationSheet() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs that were shown earlier may have closed since. Only a dialog that is still
            // showing and contains tv_proceed counts as the sheet.
            if (dialog.isShowing() && dialog.findViewById(R.id.tv_proceed) != null) {
                return dialog;
            }
        }
        throw new AssertionError("No verification sheet is shown");
    }

    @Test
    public void aCodeVerifiesTheAccountAndSignInThenSucceeds() throws Exception {
        SignInActivity signIn = signIn();
        Dialog sheet = verificationSheet();

        ((EditText) sheet.findViewById(R.id.et_code)).setText("000000");
        sheet.findViewById(R.id.tv_proceed).performClick();
        Host.idle();
        // A rejected code is reported by a toast, and the sheet stays open for another try.
        assertEquals("The verification code is not correct", ShadowToast.getTextOfLatestToast());

        ((EditText) sheet.findViewById(R.id.et_code)).setText("123456");
        sheet.findViewById(R.id.tv_proceed).performClick();
        Host.idle();
        // Verifying does not navigate by itself. A second press of sign-in is what starts
        // MainActivity.
        signIn.findViewById(R.id.sign_in_button).performClick();
        Host.idle();

        assertEquals(MainActivity.class.getName(), shadowOf(signIn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void byLinkTheLinkCanBeSentAgainOnceTheWaitIsOver() throws Exception {
        Host.idle();
        // Changes the live client config after startup idling and before signIn, so the sign-in
        // flow reads EMAIL_LINK.
        IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs().getClientConfig()
                .getUserAccountVerification().setMethod("EMAIL_LINK");
        SignInActivity signIn = signIn();
        // In link mode the latest dialog is a notice about email verification, not the code sheet.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(Screen.visibleTexts(notice).contains(signIn.getString(R.string.sign_in_email_verification)));
        notice.findViewById(R.id.custom_dialog_button_ok).performClick();
        Host.idle();
        // Dismissing the notice reveals the resend-link area on the sign-in screen.
        assertTrue(signIn.findViewById(R.id.resend_email_link_container).isShown());

        // Advances the main looper clock by 40 seconds so the resend wait runs out, which hides
        // the countdown text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertEquals(View.INVISIBLE, signIn.findViewById(R.id.tv_resend_code_time).getVisibility());
        // The resend is tapped only after the timer text has gone invisible.
        signIn.findViewById(R.id.tv_resend_code_text).performClick();
        Host.idle();
        // One more second lets the restarted countdown appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // No toast means the resend raised no error, and a visible timer means a new wait has
        // begun.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.tv_resend_code_time).getVisibility());
    }
}
