/*
 * useBackend prepares SDKContext. signIn then requests a token with the given credentials, runs
 * Host.idle so the request and its callback finish, and copies the token and account id into
 * SDKContext for later SDK calls. The constants are the client and user credentials this setup
 * sends.
 */
package com.ce.testing;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.oauth.AuthenticationRequest;
import com.ce.sdk.domain.oauth.AuthenticationResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.oauth.AuthenticationService;
import com.ce.sdk.services.oauth.AuthenticationServiceListener;

import org.robolectric.Robolectric;

/**
 * Points the SDK at a stand-in backend and signs a user in through AuthenticationService, keeping
 * the token and account id in SDKContext as the app does after a successful sign-in.
 */
public final class StubSignIn {

    public static final String CLIENT_ID = "thebiggchill";
    public static final String CLIENT_SECRET = "thebiggchill-secret";
    public static final String EMAIL = "demo@example.com";
    public static final String PASSWORD = "Passw0rd!";

    private StubSignIn() {
    }

    /** Sets the SDK's base URL and client credentials, with nobody signed in. */
    public static void useBackend(String baseUrl) {
        SDKContext context = SDKContext.getContextInstance();
        context.setBaseUrl(baseUrl);
        context.setClientId(CLIENT_ID);
        context.setClientSecret(CLIENT_SECRET);
        // Clearing the session makes each caller start signed out, even though SDKContext lasts
        // from test to test.
        context.clearAuthenticationSession();
    }

    /** Signs the demo user in. */
    public static AuthenticationResponse signIn() throws IncentivioException {
        return signIn(EMAIL, PASSWORD);
    }

    public static AuthenticationResponse signIn(String email, String password) throws IncentivioException {
        // One-element arrays let the anonymous listener store results that this method reads after
        // idling.
        final AuthenticationResponse[] success = new AuthenticationResponse[1];
        final IncentivioException[] error = new IncentivioException[1];
        AuthenticationService service = Robolectric.buildService(AuthenticationService.class).create().get();
        service.setAuthenticationServiceListener(new AuthenticationServiceListener() {
            @Override
            public void onAuthenticationServiceSuccess(AuthenticationResponse response) {
                success[0] = response;
            }

            @Override
            public void onAuthenticationServiceError(IncentivioException exception) {
                error[0] = exception;
            }
        });
        service.requestAuthenticationToken(new AuthenticationRequest(email, password), null);
        Host.idle();
        if (success[0] == null) {
            // An error from the callback is rethrown as it is; if neither callback fired, an SDK
            // exception with code 1003 is thrown instead, so callers never receive null.
            throw error[0] != null ? error[0] : new IncentivioException(1003, "No answer", "Sign-in gave no answer.");
        }
        // The token and account id are stored only on success, after the listener has run.
        SDKContext.getContextInstance().setAccessToken(success[0].getAccessToken());
        SDKContext.getContextInstance().setAccountID(success[0].getAccountId());
        return success[0];
    }
}
