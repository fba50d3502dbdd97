/*
 * Bound Android service that lets a client request an OAuth token, refresh it or log out, and
 * reports each outcome through listeners. Each request registers one shared LocalBroadcastManager
 * receiver for a reply action, adds one to a counter of pending actions, and hands the work to
 * AuthenticationIntentService or LogoutIntentService. When a reply broadcast arrives, the receiver
 * turns its extras into a success call or an IncentivioException call on the listeners. It then
 * decrements the counter and unregisters itself once the counter reaches zero or below. Listeners
 * must be set before requesting, and the isAuthenticationRequested flag stops a second token or
 * refresh job from being queued while one is pending.
 */
package com.ce.sdk.services.oauth;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.core.services.oauth.AuthenticationIntentService;
import com.ce.sdk.core.services.oauth.LogoutIntentService;
import com.ce.sdk.domain.oauth.AuthenticationRequest;
import com.ce.sdk.domain.oauth.AuthenticationResponse;
import com.ce.sdk.domain.oauth.RefreshAuthenticationRequest;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

import java.util.ArrayList;

public class AuthenticationService extends Service {

    private static final String TAG = "AuthenticationService";

    /**
     * Created in onCreate and returned from onBind, so a client binding to this service receives
     * it.
     */
    private LocalBinder<? extends Service> localBinder;

    /**
     * Count of requests whose reply has not yet been handled. Each request method increments it,
     * handling an authentication or log out reply decrements it, and its value decides when the
     * receiver is unregistered.
     */
    private int numberOfActionsRegistered = 0;

    /**
     * True from the moment a token or refresh job is queued until any broadcast other than a log
     * out reply reaches the receiver. While it is true, further token or refresh calls only
     * register and count, without queuing new work.
     */
    private boolean isAuthenticationRequested = false;

    /**
     * Every listener added is kept and called for each authentication reply. The code never
     * removes one, so adding the same listener twice makes it hear each reply twice.
     */
    private ArrayList<AuthenticationServiceListener> authenticationServiceListeners = new ArrayList<>();

    /**
     * Only one log out listener is kept, and setting another replaces it.
     */
    private LogoutServiceListener logoutServiceListener = null;

    /**
     * Shared by all three request types; the intent action is what separates an authentication
     * reply from a log out reply.
     */
    private BroadcastReceiver authenticationServiceBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle bundle = intent.getExtras();

            // Authentication reply: a present response key means success, otherwise the error
            // extras decide which exception each listener receives.
            if (intent.getAction().equals("com.ce.sdk.core.app.oauth.oauth_authentication_request") &&
                    bundle != null) {

                if (bundle.containsKey("oauth_authentication_response")) {

                    AuthenticationResponse authenticationResponse = (AuthenticationResponse)
                            bundle.get("oauth_authentication_response");

                    for (AuthenticationServiceListener listener : authenticationServiceListeners) {

                        // A key that is present but holds null still counts as a reply, and each
                        // listener gets an empty-response error with code 1003.
                        if (authenticationResponse != null) {

                            if (listener != null) {
                                listener.onAuthenticationServiceSuccess(authenticationResponse);
                            }

                        } else {

                            if (listener != null) {
                                listener.onAuthenticationServiceError(new IncentivioException(
                                        1003,
                                        "Empty Response",
                                        "Authentication response is empty."));
                            }
                        }
                    }

                } else if (bundle.containsKey("is_error") &&
                        bundle.getBoolean("is_error")) {

                    // Error replies that carry incentivio_code pass its code, message and trace id
                    // through in an exception with code 1004. Without that key, a generic 1003
                    // error is built for each listener.
                    for (AuthenticationServiceListener listener : authenticationServiceListeners) {

                        if (bundle.containsKey("incentivio_code")) {
                            if (listener != null) {
                                listener.onAuthenticationServiceError(new IncentivioException(
                                        1004,
                                        bundle.getString("incentivio_code"),
                                        bundle.getString("incentivio_message"),
                                        bundle.getString("trace_id")));
                            }
                        } else {
                            if (listener != null) {
                                listener.onAuthenticationServiceError(new IncentivioException(
                                        1003,
                                        "No Authentication Response",
                                        "Authentication Response is not available."));
                            }
                        }
                    }

                } else {

                    // Neither a response nor an error flag was sent, so every listener is told no
                    // response is available.
                    for (AuthenticationServiceListener listener : authenticationServiceListeners) {
                        if (listener != null) {
                            listener.onAuthenticationServiceError(new IncentivioException(
                                    1003,
                                    "No Authentication Response",
                                    "Authentication Response is not available."));
                        }
                    }
                }

                // Clearing the flag after any authentication reply lets the next token or refresh
                // call queue new work.
                isAuthenticationRequested = false;

                // Settles one pending action. For example, with one token request and one log out
                // pending, the count goes from 2 to 1 here and the receiver stays registered for
                // the log out reply.
                numberOfActionsRegistered--;

            } else if (intent.getAction().equals("com.ce.sdk.core.app.oauth.oauth_log_out_request") &&
                    bundle != null) {

                if (bundle.containsKey("oauth_log_out_response")) {

                    // -1 is both the default returned when the stored value is not an int and the
                    // marker for an empty reply, so a stored -1 is also reported as an error.
                    int logOutResponse = bundle.getInt(
                            "oauth_log_out_response",
                            -1);

                    if (logOutResponse != -1) {

                        if (logoutServiceListener != null) {
                            logoutServiceListener.onLogoutServiceSuccess(logOutResponse);
                        }

                    } else {

                        if (logoutServiceListener != null) {
                            logoutServiceListener.onLogoutServiceError(new IncentivioException(
                                    1003,
                                    "Empty Response",
                                    "Log out response is empty."));
                        }
                    }

                } else if (bundle.containsKey("is_error") &&
                        bundle.getBoolean("is_error")) {

                    // Unlike the authentication path, the log out error carries only the code and
                    // message, with no trace id.
                    if (bundle.containsKey("incentivio_code")) {
                        if (logoutServiceListener != null) {
                            logoutServiceListener.onLogoutServiceError(new IncentivioException(
                                    1004,
                                    bundle.getString("incentivio_code"),
                                    bundle.getString("incentivio_message")));
                        }
                    } else {
                        if (logoutServiceListener != null) {
                            logoutServiceListener.onLogoutServiceError(new IncentivioException(
                                    1003,
                                    "No Log out Response",
                                    "Log out Response is not available."));
                        }
                    }

                } else {

                    if (logoutServiceListener != null) {
                        logoutServiceListener.onLogoutServiceError(new IncentivioException(
                                1003,
                                "No Log out Response",
                                "Log out Response is not available."));
                    }
                }

                // Settles the log out request; in the example above this takes the count from 1 to
                // 0, which unregisters the receiver below.
                numberOfActionsRegistered--;

            } else {

                // Reached for any other action or a missing bundle. Authentication listeners get
                // an error and the flag is cleared, but the counter is left unchanged.
                for (AuthenticationServiceListener listener : authenticationServiceListeners) {
                    if (listener != null) {
                        listener.onAuthenticationServiceError(new IncentivioException(
                                1003,
                                "No Authentication Response",
                                "Authentication Response is not available."));
                    }
                }

                isAuthenticationRequested = false;
            }

            if (numberOfActionsRegistered <= 0) {
                // Un-register the broadcast receiver as there is no more actions to be done
                // using this service. This will allow the broadcast receiver to be re-registered
                // with a fresh authentication request.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(authenticationServiceBroadcastReceiver);
            }
        }
    };

    /**
     * Add a listener for responses triggered by {@link #requestAuthenticationToken(AuthenticationRequest, String)} and
     * {@link #refreshAuthenticationToken(RefreshAuthenticationRequest, String)} actions. There can be
     * one or more listeners. When a response is received, it will treat each listener individually
     * to report successful or failed requests. It is recommended to set only one listener from a
     * reporting view to avoid duplicate data and logic reporting.
     *
     * @param authenticationServiceListener to be added.
     */
    public void setAuthenticationServiceListener(@NonNull AuthenticationServiceListener authenticationServiceListener) {
        // Appends without checking for duplicates or null; the receiver skips null entries when it
        // notifies.
        authenticationServiceListeners.add(authenticationServiceListener);
    }

    /**
     * Set the listener for responses triggered by {@link #requestLogout()} action. There can be
     * one listener for each request.
     *
     * @param logoutServiceListener to be set.
     */
    public void setLogoutServiceListener(@NonNull LogoutServiceListener logoutServiceListener) {
        this.logoutServiceListener = logoutServiceListener;
    }

    /**
     * Request an OAuth authentication to retrieve access token and other information.
     *
     * @param authenticationRequest request to be used for authentication login.
     * @param recaptchaToken        recaptcha token sent along with the request.
     */
    public void requestAuthenticationToken(@NonNull AuthenticationRequest authenticationRequest,
                                           @Nullable String recaptchaToken) throws IncentivioException {

        // Checked at runtime because the annotation does not stop a null argument. Code 1000 is
        // thrown before anything is registered or counted.
        if (authenticationRequest == null) {
            throw new IncentivioException(1000,
                    "AuthenticationRequest is null",
                    "AuthenticationRequest parameter should be provided.");
        }

        // At least one listener must exist, because replies reach the caller only through the
        // listener list. Code 1002 is thrown otherwise, again before any registration.
        if (authenticationServiceListeners.size() <= 0) {
            throw new IncentivioException(1002,
                    "AuthenticationServiceListener is null",
                    "AuthenticationServiceListener is not set.");
        }

        // Register the intent service broadcast receiver.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(authenticationServiceBroadcastReceiver,
                        new IntentFilter("com.ce.sdk.core.app.oauth.oauth_authentication_request"));
        // Counted on every call, including calls that queue no new job below.
        numberOfActionsRegistered++;
                
        if (!isAuthenticationRequested) {
            // Action request
            isAuthenticationRequested = true;

            // The request object and the optional recaptcha token travel as extras, and the action
            // tells the intent service to fetch a new token.
            Intent intent = new Intent(this, AuthenticationIntentService.class);
            intent.putExtra("oauth_request_object", authenticationRequest);
            intent.putExtra("oauth_recaptcha_token", recaptchaToken);
            intent.setAction("com.ce.sdk.core.app.content.action.request_oauth_authentication");
            // The token and refresh calls both use job id 1000 for this service class, since
            // JobIntentService expects a single id per service class.
            JobIntentService.enqueueWork(this, AuthenticationIntentService.class, 1000, intent);
        }
    }

    /**
     * Request an OAuth authentication refresh to retrieve access token and other information.
     *
     * @param useRefreshTokenRequest request to be used for the authentication refresh.
     * @param recaptchaToken         recaptcha token sent along with the request.
     */
    public void refreshAuthenticationToken(@NonNull RefreshAuthenticationRequest useRefreshTokenRequest,
                                           @Nullable String recaptchaToken) throws IncentivioException {

        // Same checks and order as requestAuthenticationToken: a null request gives code 1000 and
        // an empty listener list gives code 1002, both before registration.
        if (useRefreshTokenRequest == null) {
            throw new IncentivioException(1000,
                    "RefreshAuthenticationRequest is null",
                    "RefreshAuthenticationRequest parameter should be provided.");
        }

        if (authenticationServiceListeners.size() <= 0) {
            throw new IncentivioException(1002,
                    "AuthenticationServiceListener is null",
                    "AuthenticationServiceListener is not set.");
        }

        // Register the intent service broadcast receiver.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(authenticationServiceBroadcastReceiver,
                        new IntentFilter("com.ce.sdk.core.app.oauth.oauth_authentication_request"));
        numberOfActionsRegistered++;

        if (!isAuthenticationRequested) {
            // Action request
            isAuthenticationRequested = true;

            Intent intent = new Intent(this, AuthenticationIntentService.class);
            intent.putExtra("oauth_refresh_request_object", useRefreshTokenRequest);
            // Same flow as a token request, but the refresh object uses its own extra key and the
            // refresh action; it shares the pending flag, so a refresh and a token request never
            // queue jobs at the same time.
            intent.setAction("com.ce.sdk.core.app.content.action.request_refresh_oauth_authentication");
            intent.putExtra("oauth_recaptcha_token", recaptchaToken);
            JobIntentService.enqueueWork(this, AuthenticationIntentService.class, 1000, intent);
        }
    }

    /**
     * Log out the current user from the authenticated stack.
     *
     * @throws IncentivioException will be thrown, if the log out listener is not set.
     */
    public void requestLogout() throws IncentivioException {

        // A log out reply goes only to this single listener, so it must be set before the call.
        if (logoutServiceListener == null) {
            throw new IncentivioException(1002,
                    "LogoutServiceListener is null",
                    "LogoutServiceListener is not set.");
        }

        // Registers the same receiver under the log out reply action, so one receiver can hold
        // both filters when authentication and log out are pending together.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(authenticationServiceBroadcastReceiver,
                        new IntentFilter("com.ce.sdk.core.app.oauth.oauth_log_out_request"));

        numberOfActionsRegistered++;

        // Make a log out request
        Intent intent = new Intent(this, LogoutIntentService.class);
        // Started directly rather than queued, and no flag guards it, so each call starts the log
        // out service and adds one to the counter.
        startService(intent);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // Built once per service instance, so every bind returns the same binder.
        this.localBinder = new LocalBinder<>(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IBinder onBind(Intent intent) {
        return localBinder;
    }
}
