/*
 * Three operations share one intent service, told apart by the intent's action, and one receiver
 * registered for three broadcast actions. The receiver first reduces any reply to either an error
 * or a response object, whatever the action, and only then dispatches on the action to the right
 * listener and callback. Sign-up depends only on signUpListener and the other two operations only
 * on userManagementListener, so either group can be used without the other's listener being set.
 */
package com.ce.sdk.services.user;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.core.services.user.UserManagementIntentService;
import com.ce.sdk.domain.user.SignUpRequest;
import com.ce.sdk.domain.user.UpdateUserDetailsResponse;
import com.ce.sdk.domain.user.UserDetailsResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service for the user's account: reads the signed-in user's details and updates them
 * (reported to the UserManagementListener), and signs a new user up (reported to the
 * SignUpListener). Each request runs in {@link UserManagementIntentService}; its reply comes back
 * as a local broadcast whose action tells which callback to call.
 */
public class UserManagementService extends Service {

    /**
     * Created in onCreate and returned to every bind, so all clients share these two listeners.
     */
    private LocalBinder<UserManagementService> binder = null;
    /**
     * Needed by getUserAccountDetails and updateUserAccountDetails, and by the receiver for their
     * two actions.
     */
    private UserManagementListener userManagementListener = null;
    /**
     * Needed only by signUp and the sign-up branch of the receiver; independent of the account
     * listener.
     */
    private SignUpListener signUpListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        // One filter carrying all three actions feeds the single receiver; the receiver dispatches
        // on the same three action constants.
        IntentFilter filter = new IntentFilter(Constants.BROADCAST_ACTION_GET_USER_ACC_DETAILS);
        filter.addAction(Constants.BROADCAST_ACTION_UPDATE_USER_ACC_DETAILS);
        filter.addAction(Constants.BROADCAST_ACTION_SIGN_UP);
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setUserManagementListener(UserManagementListener userManagementListener) {
        this.userManagementListener = userManagementListener;
    }

    public void setSignUpListener(SignUpListener signUpListener) {
        this.signUpListener = signUpListener;
    }

    /**
     * Fetches the signed-in user's account details.
     *
     * @throws IncentivioException 1002 when no listener is set
     */
    public void getUserAccountDetails() throws IncentivioException {
        // Only the account listener is required here; signUpListener plays no part.
        checkListener();
        Intent intent = new Intent(getApplicationContext(), UserManagementIntentService.class);
        // The intent action, not an extra, tells the intent service which job to run.
        intent.setAction(UserManagementIntentService.ACTION_GET_DETAILS);
        startService(intent);
    }

    /**
     * Saves changed account details of the signed-in user.
     *
     * @throws IncentivioException 1000 when the details are null, 1002 when no listener is set
     */
    public void updateUserAccountDetails(UserDetailsResponse userDetails) throws IncentivioException {
        // Checked before the listener: with null details and no listener set, the caller gets
        // 1000.
        if (userDetails == null) {
            throw new IncentivioException(1000, "UserDetailsResponse is null",
                    "UserDetailsResponse parameter should be provided.");
        }
        checkListener();
        Intent intent = new Intent(getApplicationContext(), UserManagementIntentService.class);
        intent.setAction(UserManagementIntentService.ACTION_UPDATE_DETAILS);
        // The details go under EXTRA_USER_MANAGEMENT, in the same UserDetailsResponse type the get
        // callback delivers.
        intent.putExtra(Constants.EXTRA_USER_MANAGEMENT, userDetails);
        startService(intent);
    }

    /**
     * Creates a new user account.
     *
     * @throws IncentivioException 1000 when the request is null, 1002 when no sign-up listener is
     *                             set
     */
    public void signUp(SignUpRequest signUpRequest) throws IncentivioException {
        if (signUpRequest == null) {
            throw new IncentivioException(1000, "SignUpRequest is null",
                    "SignUpRequest parameter should be provided.");
        }
        // Sign-up checks its own listener, so it works with no UserManagementListener set.
        if (signUpListener == null) {
            throw new IncentivioException(1002, "SignUpListener is null", "SignUpListener is not set.");
        }
        Intent intent = new Intent(getApplicationContext(), UserManagementIntentService.class);
        intent.setAction(UserManagementIntentService.ACTION_SIGN_UP);
        // The request travels under EXTRA_USER_SIGN_UP, a different key from the one used for the
        // details update.
        intent.putExtra(Constants.EXTRA_USER_SIGN_UP, signUpRequest);
        startService(intent);
    }

    /**
     * Guards only the get and update operations.
     */
    private void checkListener() throws IncentivioException {
        if (userManagementListener == null) {
            throw new IncentivioException(1002, "UserManagementListener is null",
                    "UserManagementListener is not set.");
        }
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is read first because replies for all three operations share this
            // receiver.
            String action = intent.getAction();
            Bundle extras = intent.getExtras();
            // After the next block, exactly one of error and response is non-null.
            IncentivioException error = null;
            Object response = null;
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                // A server code present gives 1004 with code, message and trace id; otherwise 1003
                // from the exception's messages.
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    error = new IncentivioException(1004, extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY));
                } else {
                    error = new IncentivioException(1003, extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY));
                }
            } else if (extras != null) {
                // The same key holds the payload for all three actions; its type differs by action
                // and is cast below.
                response = extras.get(BroadcastKeys.USER_MANAGEMENT_RESPONSE_KEY);
            }
            // This covers missing extras and a missing payload; for example, a sign-up broadcast
            // with no extras reaches onSignUpError with 1003.
            if (error == null && response == null) {
                error = new IncentivioException(1003, "Empty Response", "User management response is empty.");
            }

            // Sign-up is routed before the account-listener check, so a missing
            // UserManagementListener never blocks sign-up results.
            if (Constants.BROADCAST_ACTION_SIGN_UP.equals(action)) {
                if (signUpListener == null) {
                    // A sign-up reply with no sign-up listener set is dropped.
                    return;
                }
                if (error != null) {
                    signUpListener.onSignUpError(error);
                } else {
                    // Both sign-up and get deliver a UserDetailsResponse; the cast relies on the
                    // intent service storing that type for these actions.
                    signUpListener.onSignUpSuccess((UserDetailsResponse) response);
                }
            } else if (userManagementListener == null) {
                // Get and update replies are dropped when no account listener is set.
                return;
            } else if (Constants.BROADCAST_ACTION_GET_USER_ACC_DETAILS.equals(action)) {
                if (error != null) {
                    userManagementListener.onGetUserDetailsError(error);
                } else {
                    userManagementListener.onGetUserDetailsSuccess((UserDetailsResponse) response);
                }
            } else if (Constants.BROADCAST_ACTION_UPDATE_USER_ACC_DETAILS.equals(action)) {
                if (error != null) {
                    userManagementListener.onUpdateUserDetailsError(error);
                } else {
                    // Update replies are cast to UpdateUserDetailsResponse, a different type from
                    // the get reply.
                    userManagementListener.onUpdateUserDetailsSuccess((UpdateUserDetailsResponse) response);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered so that none of the three actions is delivered to this service after
        // destruction.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }
}
