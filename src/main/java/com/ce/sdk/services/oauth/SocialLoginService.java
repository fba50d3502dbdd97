/*
 * Bound Android service that starts a sign-in with a user name, an auth provider and optional
 * tokens, and reports the result to one listener. The receiver is registered with
 * LocalBroadcastManager in onCreate and unregistered in onDestroy, so replies are heard for the
 * whole life of the service rather than per request. requestSocialSignIn queues the work on
 * SocialLoginIntentService. When the reply broadcast comes back, the receiver turns its extras
 * into a success call or an IncentivioException call. The listener must be set first: the request
 * throws without it, and the receiver drops replies while it is null.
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

import com.ce.sdk.core.services.oauth.SocialLoginIntentService;
import com.ce.sdk.domain.oauth.AuthenticationResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

public class SocialLoginService extends Service {

    @SuppressWarnings("unused")
    public enum LOGIN_TYPES {
        APPLE, GOOGLE, INCENTIVIO
    }

    /**
     * Created in onCreate and returned from every onBind call.
     */
    private LocalBinder<? extends Service> binder;

    /**
     * Single listener; setting another replaces it, and only the current one hears later replies.
     */
    private SocialLoginServiceListener socialLoginServiceListener;

    private final BroadcastReceiver broadcastReceiver =  new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // All three conditions must hold, so a broadcast with no extras, or one that arrives
            // before a listener is set, is ignored with no callback.
            if (intent.getAction().equals("com.ce.sdk.core.services.oauth.SocialLoginIntentService.social.login") && bundle != null
                && socialLoginServiceListener != null) {
                if (bundle.containsKey("oauth_response_social_log_inn")) {

                    // The response is read back from the extras by key and passed straight to the
                    // listener.
                    AuthenticationResponse authenticationResponse = (AuthenticationResponse)
                        bundle.get("oauth_response_social_log_inn");

                        socialLoginServiceListener
                            .onSocialLoginSuccess(authenticationResponse);
                } else if (bundle.containsKey("is_error") && bundle.getBoolean(
                    "is_error")) {
                    // When the error carries incentivio_code, its code and message are wrapped in
                    // an exception with code 1004; otherwise a generic 1003 error is built.
                    if (bundle.containsKey("incentivio_code")) {
                        socialLoginServiceListener.onSocialLoginError(
                            new IncentivioException(1004,
                                bundle.getString("incentivio_code"),
                                bundle.getString("incentivio_message")));
                    } else {
                        socialLoginServiceListener.onSocialLoginError(
                            new IncentivioException(1003,
                                "No Authentication Response",
                                "Authentication Response is not available."));
                    }

                } else {
                    // No response and no error flag still ends in an error call, so every handled
                    // reply produces exactly one callback.
                    socialLoginServiceListener.onSocialLoginError(
                        new IncentivioException(1003,
                            "No Authentication Response",
                            "Authentication Response is not available."));
                }
            }
        }
    };

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // The application context is used here and in onDestroy, so registering and unregistering
        // both go through the same LocalBroadcastManager instance.
        this.binder = new LocalBinder<>(this);
        // Register the Intent Service broadcast receiver.
        LocalBroadcastManager.getInstance(getApplicationContext())
            .registerReceiver(broadcastReceiver,
                new IntentFilter("com.ce.sdk.core.services.oauth.SocialLoginIntentService.social.login"));
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops replies from reaching the listener once the
        // service is being torn down.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(
            broadcastReceiver);
        super.onDestroy();
    }

    /**
     * Set listener for social sign in.
     *
     * @param socialLoginServiceListener callback for social sign in.
     */
    public void setSocialSignInListener(@NonNull SocialLoginServiceListener socialLoginServiceListener) {
        this.socialLoginServiceListener = socialLoginServiceListener;
    }

    /**
     * Sign in with social [Apple or Google] or the default provider.
     * Track the progress of the request using {@link SocialLoginServiceListener} by setting it using
     * {@link #setSocialSignInListener(SocialLoginServiceListener)} listener. <br>
     *
     * @param userName either Apple or Google [from OAuth provider] or default [from registration].
     * @param authProvider the auth provider to sign in with.
     * @param jwtIdToken : OAuth provider [Apple or Google as String] or default [as null].
     * @param recaptchaToken recaptcha token sent along with the request.
     */
    public void requestSocialSignIn(@NonNull String userName, @NonNull String authProvider,
                                    @Nullable String jwtIdToken, @Nullable String recaptchaToken) throws IncentivioException {
        // Checked before anything is queued, so a failed call leaves no work pending.
        if (socialLoginServiceListener == null) {
            throw new IncentivioException(1000,
                "SocialLoginServiceListener is null",
                "SocialLoginServiceListener should be provided.");
        }

        // The nullable tokens are still put as extras, so when they are absent the intent service
        // receives those keys with null values.
        Intent intent = new Intent(this, SocialLoginIntentService.class);
        intent.putExtra("oauth_request_user_name", userName);
        intent.putExtra("oauth_request_auth_provider", authProvider);
        intent.putExtra("oauth_request_jwt", jwtIdToken);
        intent.putExtra("oauth_request_recaptcha_token", recaptchaToken);
        intent.setAction("com.ce.sdk.core.services.oauth.SocialLoginIntentService.social.login");
        // Job id 5000 stays fixed for this service class, as JobIntentService expects. Each call
        // queues a new job, and no flag stops sign-ins from overlapping.
        JobIntentService.enqueueWork(this, SocialLoginIntentService.class, 5000, intent);
    }
}
