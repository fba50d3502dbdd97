/*
 * Callback pair through which VerifyAccountService reports one verification outcome: success
 * without data, or an error text.
 */
package com.ce.sdk.services.oauth;

/**
 * Result of checking an account verification code through {@link VerifyAccountService}. The error
 * carries the text to show the user (the server's message, else the failure's).
 */
public interface VerifyAccountListener {

    void onVerifyCodeSuccess();

    void onVerifyCodeError(String errorMessage);
}
