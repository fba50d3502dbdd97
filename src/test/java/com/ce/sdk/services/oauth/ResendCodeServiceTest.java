/*
 * Checks ResendCodeService, which asks the backend to send a sign-up code again and reports
 * through a listener that takes a message string, not an exception. setUp starts a StubBackend and
 * points the SDK at it through StubSignIn. resend() builds the service, records success as a flag
 * or the error message, and runs Host.idle() so the callback has fired. The first test must sign
 * up an account before resending, because the resend is about an account that has not been
 * verified yet.
 */
package com.ce.sdk.services.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
public class ResendCodeServiceTest {

    private StubBackend backend;
    /**
     * Stays false unless onResendCodeSuccess runs, so assertFalse also proves that no success
     * came.
     */
    private boolean resent;
    private String errorMessage;

    @Before
    public void setUp() {
        backend = StubBackend.start();
        StubSignIn.useBackend(backend.baseUrl());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void resend(String email) throws IncentivioException {
        ResendCodeService service = Robolectric.buildService(ResendCodeService.class).create().get();
        service.setResendCodeListener(new ResendCodeListener() {
            @Override
            public void onResendCodeSuccess() {
                resent = true;
            }

            @Override
            public void onResendCodError(String message) {
                // The listener method name is spelled onResendCodError, and the override must
                // match it as written.
                errorMessage = message;
            }
        });
        service.resendCode(email);
        Host.idle();
    }

    @Test
    public void codeIsSentAgainToANewAccount() throws Exception {
        // The sign-up result is ignored; only the account it leaves on the backend matters, so
        // that the resend has an unverified account to act on.
        UserManagementService users = Robolectric.buildService(UserManagementService.class).create().get();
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
        request.setEmail("resend.user@example.com");
        request.setPassword("Fresh-Passw0rd");
        // Host.idle() after signUp makes the account exist before resend() is called.
        users.signUp(request);
        Host.idle();

        resend("resend.user@example.com");

        assertTrue(resent);
        assertNull(errorMessage);
    }

    @Test
    public void alreadyVerifiedAccountGivesTheServerMessage() throws Exception {
        resend("demo@example.com");

        assertFalse(resent);
        assertEquals("This account is already verified", errorMessage);
    }
}
