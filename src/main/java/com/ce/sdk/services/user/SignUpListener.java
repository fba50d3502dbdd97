/*
 * Callbacks for sign-up; UserManagementService keeps this listener apart from
 * UserManagementListener and calls it only for sign-up broadcasts.
 */
package com.ce.sdk.services.user;

import com.ce.sdk.domain.user.UserDetailsResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Result of {@link UserManagementService#signUp}: the new account's details.
 */
public interface SignUpListener {

    void onSignUpSuccess(UserDetailsResponse response);

    void onSignUpError(IncentivioException exception);
}
