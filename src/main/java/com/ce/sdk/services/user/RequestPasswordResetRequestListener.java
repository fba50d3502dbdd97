/*
 * Callbacks for a password reset request; success carries the reply as an
 * UpdateUserDetailsResponse, the same type the password change returns.
 */
package com.ce.sdk.services.user;

import com.ce.sdk.domain.user.UpdateUserDetailsResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Result of a password reset request made through {@link RequestPasswordResetRequestService}.
 */
public interface RequestPasswordResetRequestListener {

    void onRequestPasswordResetRequestSuccess(UpdateUserDetailsResponse requestPasswordResetResponse);

    void onRequestPasswordResetRequestError(IncentivioException error);
}
