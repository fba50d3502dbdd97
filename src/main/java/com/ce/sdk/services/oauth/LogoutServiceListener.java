/*
 * Success passes a plain int rather than a response object; failures arrive as an
 * IncentivioException through the second method.
 */
package com.ce.sdk.services.oauth;

import com.ce.sdk.exception.IncentivioException;

/**
 * Callback for AuthenticationService.requestLogout; success carries the HTTP status of the log out call.
 */
public interface LogoutServiceListener {

    void onLogoutServiceSuccess(int logoutResponse);

    void onLogoutServiceError(IncentivioException exception);
}
