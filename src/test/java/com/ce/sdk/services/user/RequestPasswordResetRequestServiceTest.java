/*
 * Checks that RequestPasswordResetRequestService accepts a reset request for a known email, and
 * returns the server's error message and description for an unknown one. No session is needed:
 * setUp only points StubSignIn at a fresh StubBackend, and tearDown stops the backend without
 * clearing authentication. service() builds the service with a listener that fills success or
 * error. Each test calls Host.idle() before asserting.
 */
package com.ce.sdk.services.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ce.sdk.domain.user.RequestPasswordResetRequest;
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
public class RequestPasswordResetRequestServiceTest {

    private StubBackend backend;
    /**
     * The success type is UpdateUserDetailsResponse, the same type UpdatePasswordService returns;
     * only its status code is checked here.
     */
    private UpdateUserDetailsResponse success;
    private IncentivioException error;

    @Before
    public void setUp() {
        backend = StubBackend.start();
        StubSignIn.useBackend(backend.baseUrl());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private RequestPasswordResetRequestService service() {
        RequestPasswordResetRequestService service =
                Robolectric.buildService(RequestPasswordResetRequestService.class).create().get();
        service.setRequestPasswordResetRequestListener(new RequestPasswordResetRequestListener() {
            @Override
            public void onRequestPasswordResetRequestSuccess(UpdateUserDetailsResponse response) {
                success = response;
            }

            @Override
            public void onRequestPasswordResetRequestError(IncentivioException e) {
                error = e;
            }
        });
        return service;
    }

    @Test
    public void resetIsRequestedForAKnownEmail() throws Exception {
        service().requestResetPassword(new RequestPasswordResetRequest("demo@example.com"));
        Host.idle();

        assertNull(error);
        assertEquals(200, success.getStatusCode());
    }

    @Test
    public void unknownEmailEndsInAServerErrorWithItsDescription() throws Exception {
        service().requestResetPassword(new RequestPasswordResetRequest("nobody@example.com"));
        Host.idle();

        assertNull(success);
        assertEquals(1004, error.getStatusCode());
        assertEquals("USER_NOT_FOUND", error.getErrorMessage());
        // The description is checked in addition to the message because this error is expected to
        // carry both.
        assertEquals("No account with this email", error.getErrorDescription());
    }
}
