/*
 * Signs in through AuthenticationService with email and password against a StubBackend and checks
 * the tokens or error that reach its listener. Each test starts its own backend and sets the base
 * URL, client id and client secret on the shared SDKContext first. signIn() builds a fresh
 * service, records the callback in success or error, sends the request, and runs Host.idle() so
 * the callback has fired before the asserts. The three cases cover good credentials, a refused
 * password, and a server that cannot be reached at all.
 */
package com.ce.sdk.services.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.oauth.AuthenticationRequest;
import com.ce.sdk.domain.oauth.AuthenticationResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationServiceTest {

    private StubBackend backend;
    private AuthenticationResponse success;
    private IncentivioException error;

    @Before
    public void pointTheSdkAtTheStandIn() {
        backend = StubBackend.start();
        // The base URL must be set before signIn builds the service; the unreachable-server test
        // overwrites it again.
        SDKContext.getContextInstance().setBaseUrl(backend.baseUrl());
        SDKContext.getContextInstance().setClientId("thebiggchill");
        SDKContext.getContextInstance().setClientSecret("thebiggchill-secret");
    }

    @After
    public void stopTheStandIn() {
        backend.stop();
    }

    private void signIn(String email, String password) throws IncentivioException {
        AuthenticationService service = Robolectric.buildService(AuthenticationService.class).create().get();
        service.setAuthenticationServiceListener(new AuthenticationServiceListener() {
            @Override
            public void onAuthenticationServiceSuccess(AuthenticationResponse response) {
                success = response;
            }

            @Override
            public void onAuthenticationServiceError(IncentivioException exception) {
                error = exception;
            }
        });
        // Host.idle() on the next line is what lets the callback run before signIn returns.
        service.requestAuthenticationToken(new AuthenticationRequest(email, password), null);
        Host.idle();
    }

    @Test
    public void signInWithEmailAndPasswordGetsTokens() throws Exception {
        signIn("demo@example.com", "Passw0rd!");

        assertNull(error);
        assertNotNull(success);
        // Tokens are only checked to be present and not empty, never compared with a value.
        assertFalse(success.getAccessToken().isEmpty());
        assertFalse(success.getRefreshToken().isEmpty());
    }

    @Test
    public void wrongPasswordReachesTheListenerWithTheServerCode() throws Exception {
        signIn("demo@example.com", "wrong");

        assertNull(success);
        // A refused password still comes back as status 1004, with the server's code as the
        // message.
        assertEquals(1004, error.getStatusCode());
        assertEquals("invalid_grant", error.getErrorMessage());
    }

    @Test
    public void signInThatCannotReachTheServerEndsInAnErrorAtTheListener() throws Exception {
        // Binding port 0 takes a free local port; the socket closes at the end of the try, so
        // nothing is listening on that port when signIn runs.
        try (ServerSocket socket = new ServerSocket(0)) {
            SDKContext.getContextInstance().setBaseUrl("http://127.0.0.1:" + socket.getLocalPort());
        }
        signIn("demo@example.com", "Passw0rd!");

        assertNull(success);
        assertEquals(1004, error.getStatusCode());
        // A failed connection uses the same 1004 code as a refusal, but with this fixed message
        // instead of a server code.
        assertEquals("Exception Occurred.", error.getErrorMessage());
    }
}
