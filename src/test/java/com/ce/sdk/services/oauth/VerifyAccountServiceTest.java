/*
 * Verifies a new account with VerifyAccountService and shows that the account can sign in only
 * afterwards. setUp starts a StubBackend, points the SDK at it through StubSignIn, and signs up
 * EMAIL with PASSWORD, so every test begins with a fresh unverified account. verify() builds the
 * service, sends EMAIL with the given code, records success as a flag or the server's message, and
 * runs Host.idle() so the callback has fired. The first test tries a sign-in before and after
 * verifying; the second shows that a wrong code is refused with the server's text.
 */
package com.ce.sdk.services.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ce.sdk.domain.user.SignUpRequest;
import com.ce.sdk.domain.user.UserDetailsResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.user.SignUpListener;
import com.ce.sdk.services.user.UserManagementService;
import com.ce.testing.Host;
import com.ce.testing.StubSignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class VerifyAccountServiceTest {

    /**
     * Shared by signUp, verify and the sign-in attempts, so all three act on the same account.
     */
    private static final String EMAIL = "new.user@example.com";
    private static final String PASSWORD = "Fresh-Passw0rd";

    private StubBackend backend;
    private boolean verified;
    private String errorMessage;

    @Before
    public void setUp() throws Exception {
        backend = StubBackend.start();
        StubSignIn.useBackend(backend.baseUrl());
        // Runs in setUp, so the account exists, still unverified, before any test body runs.
        signUp();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** A new account, which this client requires to be verified before it signs in. */
    private void signUp() throws IncentivioException {
        UserManagementService users = Robolectric.buildService(UserManagementService.class).create().get();
        // Sign-up callbacks are left empty; a failed sign-up shows up later as a failed verify or
        // sign-in.
        users.setSignUpListener(new SignUpListener() {
            @Override
            public void onSignUpSuccess(UserDetailsResponse response) {
            }

            @Override
            public void onSignUpError(IncentivioException e) {
            }
        });
        SignUpRequest request = new SignUpRequest();
        request.setFirstName("New");
        request.setLastName("User");
        request.setEmail(EMAIL);
        request.setPassword(PASSWORD);
        users.signUp(request);
        Host.idle();
    }

    private void verify(String code) throws IncentivioException {
        VerifyAccountService service = Robolectric.buildService(VerifyAccountService.class).create().get();
        service.setVerifyCodeListener(new VerifyAccountListener() {
            @Override
            public void onVerifyCodeSuccess() {
                verified = true;
            }

            @Override
            public void onVerifyCodeError(String message) {
                errorMessage = message;
            }
        });
        service.verifyCode(EMAIL, code);
        Host.idle();
    }

    @Test
    public void accountVerifiedWithTheRightCodeSignsIn() throws Exception {
        // The sign-in must throw IncentivioException; the AssertionError thrown inside the try is
        // not caught, because the catch takes only IncentivioException.
        try {
            StubSignIn.signIn(EMAIL, PASSWORD);
            throw new AssertionError("an unverified account signed in");
        } catch (IncentivioException expected) {
            // not verified yet
        }

        // This is the code the backend accepts for this account in this test, and the wrong-code
        // test uses one it refuses.
        verify("123456");

        assertTrue(verified);
        assertNull(errorMessage);
        // After verifying, the same credentials now return an access token.
        assertNotNull(StubSignIn.signIn(EMAIL, PASSWORD).getAccessToken());
    }

    @Test
    public void wrongCodeGivesTheServerMessage() throws Exception {
        verify("000000");

        assertFalse(verified);
        assertEquals("The verification code is not correct", errorMessage);
    }
}
