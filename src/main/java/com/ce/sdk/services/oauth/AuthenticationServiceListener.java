/*
 * Implementations receive either the AuthenticationResponse on success or an IncentivioException
 * on failure, through two separate methods rather than a combined result.
 */
package com.ce.sdk.services.oauth;

import com.ce.sdk.domain.oauth.AuthenticationResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Callback for AuthenticationService login and token refresh.
 */
public interface AuthenticationServiceListener {

    void onAuthenticationServiceSuccess(AuthenticationResponse authenticationResponse);

    void onAuthenticationServiceError(IncentivioException exception);
}
