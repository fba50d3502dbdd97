/*
 * Callbacks for reading and updating account details; UserManagementService calls them only while
 * this listener is set, and picks the pair from the reply's broadcast action.
 */
package com.ce.sdk.services.user;

import com.ce.sdk.domain.user.UpdateUserDetailsResponse;
import com.ce.sdk.domain.user.UserDetailsResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Results of {@link UserManagementService}: the signed-in user's account details and their update.
 */
public interface UserManagementListener {

    void onGetUserDetailsSuccess(UserDetailsResponse response);

    void onGetUserDetailsError(IncentivioException incentivioException);

    void onUpdateUserDetailsSuccess(UpdateUserDetailsResponse response);

    void onUpdateUserDetailsError(IncentivioException incentivioException);
}
