/*
 * Two single-method callbacks. CaptchaManager calls one of them once per request, on success or on
 * failure, so a caller continues its flow in one place.
 */
package com.ce.android.base.app.util.captcha;

import androidx.annotation.Nullable;

import com.google.android.gms.recaptcha.RecaptchaHandle;

/**
 * Callbacks of {@link CaptchaManager}.
 */
public interface CaptchaListener {

    /**
     * Receives the handle of the initialised site key, or null when reCAPTCHA could not be set up.
     */
    interface onCaptchaInitListener {
        void onCaptchaInit(@Nullable RecaptchaHandle handle);
    }

    /**
     * Receives the token to send with the protected request, or null when none could be had.
     */
    interface onCaptchaTokenListener {
        void onCaptchaToken(String captchaToken);
    }
}
