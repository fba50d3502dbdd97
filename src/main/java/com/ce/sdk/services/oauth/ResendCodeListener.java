/*
 * Unlike the other listeners, the error side receives a plain String, which ResendCodeService may
 * pass as null.
 */
package com.ce.sdk.services.oauth;

/**
 * Result of asking for a new account verification code (or link) through
 * {@link ResendCodeService}. The error carries the text to show the user.
 */
public interface ResendCodeListener {

    void onResendCodeSuccess();

    void onResendCodError(String errorMessage);
}
