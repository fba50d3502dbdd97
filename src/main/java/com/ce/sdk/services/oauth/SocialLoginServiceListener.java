package com.ce.sdk.services.oauth;

import androidx.annotation.NonNull;

import com.ce.sdk.domain.oauth.AuthenticationResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * To set social sign in listener used in
 * {@link SocialLoginService#setSocialSignInListener(SocialLoginServiceListener)}
 */
public interface SocialLoginServiceListener {

    /**
     * On successful social log in.
     *
     * @param authenticationResponse if social log in was successful.
     */
    void onSocialLoginSuccess(@NonNull AuthenticationResponse authenticationResponse);

    /**
     * This will be called up on error during the authentication / log in process to inform reason.
     *
     * @param incentivioException if an error is encountered during sign in.
     */
    void onSocialLoginError(@NonNull IncentivioException incentivioException);
}
