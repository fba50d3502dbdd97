package com.ce.sdk.services.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.oauth.AuthenticationRequest;
import com.ce.sdk.domain.oauth.AuthenticationResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.testing.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationServiceTest {

    private AuthenticationResponse success;
    private IncentivioException error;

    private AuthenticationService serviceWithListener() {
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
        return service;
    }

    @Test
    public void signInThatCannotReachTheServerEndsInAnErrorAtTheListener() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        SDKContext.getContextInstance().setBaseUrl("http://127.0.0.1:" + closedPort);
        SDKContext.getContextInstance().setClientId("thebiggchill");
        SDKContext.getContextInstance().setClientSecret("thebiggchill-secret");

        serviceWithListener().requestAuthenticationToken(new AuthenticationRequest("demo@example.com", "Passw0rd!"), null);
        Host.idle();

        assertNull(success);
        assertNotNull(error);
        assertEquals(1004, error.getStatusCode());
        assertEquals("Exception Occurred.", error.getErrorMessage());
    }
}
