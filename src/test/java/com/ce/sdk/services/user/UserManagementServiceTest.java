/*
 * Drives UserManagementService against a stub backend started fresh for each test, with the SDK
 * pointed at it and nobody signed in. Each test builds the service with listeners that store
 * whatever callback fires into the test's fields, sends a request, and then runs Host.idle so the
 * started work and its posted callbacks finish before the fields are asserted. A null error field
 * therefore means that no error callback fired, and which success field is set tells which call
 * completed. tearDown clears the SDK's session before stopping the backend because SDKContext is
 * one process-wide instance that later tests reuse.
 */
package com.ce.sdk.services.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.user.SignUpRequest;
import com.ce.sdk.domain.user.UpdateUserDetailsResponse;
import com.ce.sdk.domain.user.UserDetailsResponse;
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
public class UserManagementServiceTest {

    private StubBackend backend;
    /**
     * The callback results are fields rather than locals because the anonymous listeners write
     * them; JUnit makes a new test instance per test, so each test starts with them null.
     */
    private UserDetailsResponse details;
    private UpdateUserDetailsResponse updated;
    private UserDetailsResponse signedUp;
    private IncentivioException error;

    @Before
    public void setUp() {
        backend = StubBackend.start();
        StubSignIn.useBackend(backend.baseUrl());
    }

    @After
    public void tearDown() {
        SDKContext.getContextInstance().clearAuthenticationSession();
        backend.stop();
    }

    /**
     * Every error callback writes the same error field, so a test sees the error of whichever call
     * failed last.
     */
    private UserManagementService service() {
        UserManagementService service = Robolectric.buildService(UserManagementService.class).create().get();
        service.setUserManagementListener(new UserManagementListener() {
            @Override
            public void onGetUserDetailsSuccess(UserDetailsResponse response) {
                details = response;
            }

            @Override
            public void onGetUserDetailsError(IncentivioException incentivioException) {
                error = incentivioException;
            }

            @Override
            public void onUpdateUserDetailsSuccess(UpdateUserDetailsResponse response) {
                updated = response;
            }

            @Override
            public void onUpdateUserDetailsError(IncentivioException incentivioException) {
                error = incentivioException;
            }
        });
        service.setSignUpListener(new SignUpListener() {
            @Override
            public void onSignUpSuccess(UserDetailsResponse response) {
                signedUp = response;
            }

            @Override
            public void onSignUpError(IncentivioException exception) {
                error = exception;
            }
        });
        return service;
    }

    @Test
    public void signedInUserGetsTheirAccountDetails() throws Exception {
        StubSignIn.signIn();

        service().getUserAccountDetails();
        Host.idle();

        assertNull(error);
        assertEquals("demo@example.com", details.getEmail());
        assertEquals(SDKContext.getContextInstance().getAccountID(), details.getUserId());
    }

    @Test
    public void accountDetailsWithoutSignInEndInAServerError() throws Exception {
        // There is no sign-in here, so the request goes out with the session that setUp cleared.
        service().getUserAccountDetails();
        Host.idle();

        assertNull(details);
        assertEquals(1004, error.getStatusCode());
        assertNotNull(error.getTraceId());
    }

    @Test
    public void changedDetailsAreSaved() throws Exception {
        StubSignIn.signIn();
        UserManagementService service = service();
        service.getUserAccountDetails();
        Host.idle();

        details.setPhoneNumber("5550100");
        service.updateUserAccountDetails(details);
        Host.idle();
        // details is reset before the second fetch, so the final assertion can only pass on what
        // that fetch returned and not on the object the test edited itself.
        details = null;
        service.getUserAccountDetails();
        Host.idle();

        assertNull(error);
        assertEquals(200, updated.getStatusCode());
        assertEquals("5550100", details.getPhoneNumber());
    }

    @Test
    public void newUserSignsUpAndAnExistingEmailIsRefused() throws Exception {
        SignUpRequest request = new SignUpRequest();
        request.setFirstName("Ada");
        request.setLastName("Lovelace");
        request.setEmail("ada@example.com");
        request.setPassword("Analytical1");
        request.setPhoneNumber("5550199");
        UserManagementService service = service();

        service.signUp(request);
        Host.idle();
        assertNull(error);
        assertEquals("ada@example.com", signedUp.getEmail());

        // The same request is sent again; error was still null after the first sign-up, so
        // whatever it holds now came from this second call.
        service.signUp(request);
        Host.idle();
        assertEquals(1004, error.getStatusCode());
        assertEquals("USER_ALREADY_EXISTS", error.getErrorMessage());
    }
}
