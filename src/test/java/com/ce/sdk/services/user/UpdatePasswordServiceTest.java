/*
 * Checks that UpdatePasswordService changes the signed-in user's password when the current
 * password is given correctly, and refuses the change otherwise. setUp signs in with StubSignIn's
 * default credentials against a fresh StubBackend, so the current password is StubSignIn.PASSWORD.
 * service() wires a listener that fills success or error. The success test proves the change by
 * signing in again with the new password.
 */
package com.ce.sdk.services.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.user.UpdatePasswordRequest;
import com.ce.sdk.domain.user.UpdateUserDetailsResponse;
import com.ce.sdk.exception.IncentivioException;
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
public class UpdatePasswordServiceTest {

    private StubBackend backend;
    private UpdateUserDetailsResponse success;
    private IncentivioException error;

    @Before
    public void setUp() throws Exception {
        backend = StubBackend.start();
        StubSignIn.useBackend(backend.baseUrl());
        StubSignIn.signIn();
    }

    @After
    public void tearDown() {
        SDKContext.getContextInstance().clearAuthenticationSession();
        backend.stop();
    }

    private UpdatePasswordService service() {
        UpdatePasswordService service = Robolectric.buildService(UpdatePasswordService.class).create().get();
        service.setUpdatePasswordListener(new UpdatePasswordListener() {
            @Override
            public void onUpdatePasswordServiceSuccess(UpdateUserDetailsResponse response) {
                success = response;
            }

            @Override
            public void onUpdatePasswordServiceError(IncentivioException exception) {
                error = exception;
            }
        });
        return service;
    }

    @Test
    public void passwordIsChangedAndTheNewOneSignsIn() throws Exception {
        // The first argument is checked as the current password: the refusal test below changes
        // only that argument and gets INVALID_PASSWORD.
        service().updatePassword(new UpdatePasswordRequest(StubSignIn.PASSWORD, "N3wPassword!"));
        Host.idle();

        assertNull(error);
        assertEquals(200, success.getStatusCode());
        // A new sign-in with the new password that yields an access token shows the change took
        // effect on the backend, not only in the response.
        assertNotNull(StubSignIn.signIn(StubSignIn.EMAIL, "N3wPassword!").getAccessToken());
    }

    @Test
    public void wrongCurrentPasswordEndsInAServerError() throws Exception {
        service().updatePassword(new UpdatePasswordRequest("not-my-password", "N3wPassword!"));
        Host.idle();

        // A null success shows that the success callback never ran, so the refusal arrived only
        // through the error callback.
        assertNull(success);
        assertEquals(1004, error.getStatusCode());
        assertEquals("INVALID_PASSWORD", error.getErrorMessage());
    }
}
