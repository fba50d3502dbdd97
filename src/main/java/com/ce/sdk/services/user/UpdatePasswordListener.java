/*
 * Callbacks for a password change; exactly one of them runs for each reply broadcast received
 * while the listener is set.
 */
package com.ce.sdk.services.user;

import com.ce.sdk.domain.user.UpdateUserDetailsResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Result of a password change made through {@link UpdatePasswordService}.
 */
public interface UpdatePasswordListener {

    void onUpdatePasswordServiceSuccess(UpdateUserDetailsResponse updateUserDetailsResponse);

    void onUpdatePasswordServiceError(IncentivioException exception);
}
