/*
 * Signs the demo user in, gives the session to the application, then fetches the user's details
 * through UserManagementService and stores them in the application's cache manager. Only the
 * details-success callback acts and errors are ignored, so a failed fetch leaves the cache without
 * the entry while demoUser still returns normally.
 */
package com.ce.testing;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.sdk.domain.oauth.AuthenticationResponse;
import com.ce.sdk.domain.user.UserDetailsResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.user.UserManagementListener;
import com.ce.sdk.services.user.UserManagementService;
import com.ce.sdk.domain.user.UpdateUserDetailsResponse;

import org.robolectric.Robolectric;

/**
 * The state the app's sign-in leaves behind, for screens that need a signed-in user: the demo
 * user's token (StubSignIn) handed to the app as its sign-in screen does
 * (processAuthenticationSuccess), and the user's details from the stand-in cached under
 * "user_details_cache", where the sign-in screen puts them.
 */
public final class SignedIn {

    private SignedIn() {
    }

    public static void demoUser() throws IncentivioException {
        // A failed sign-in throws here, before the app or its cache is touched.
        AuthenticationResponse session = StubSignIn.signIn();
        IncentivioAplication app = IncentivioAplication.getIncentivioAplicationInstance();
        app.processAuthenticationSuccess(session);
        UserManagementService users = Robolectric.buildService(UserManagementService.class).create().get();
        users.setUserManagementListener(new UserManagementListener() {
            @Override
            public void onGetUserDetailsSuccess(UserDetailsResponse userDetailsResponse) {
                app.getSimpleCacheManager().put("user_details_cache", userDetailsResponse);
            }

            @Override
            public void onUpdateUserDetailsSuccess(UpdateUserDetailsResponse userDetailsResponse) {
            }

            @Override
            public void onGetUserDetailsError(IncentivioException exception) {
            }

            @Override
            public void onUpdateUserDetailsError(IncentivioException exception) {
            }
        });
        users.getUserAccountDetails();
        // Host.idle runs the started request and delivers its callback, so the cache is filled
        // before demoUser returns.
        Host.idle();
    }
}
