/*
 * Wraps the Play services reCAPTCHA client in three calls that Java can use as statics. Each call
 * gets a client from the given context. initCaptcha yields the handle that getCaptchaToken and
 * closeCaptcha need, so init must deliver a handle before a token can be requested.
 */
package com.ce.android.base.app.util.captcha

import android.content.Context
import android.util.Log
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaActionType
import com.google.android.gms.recaptcha.RecaptchaHandle

/**
 * reCAPTCHA for the protected calls (sign in, token refresh, payments, gift cards): a screen
 * initialises the site key from the app config once, asks for a token right before each protected
 * request, and closes the handle when it goes away. Failures are reported as a null handle or a
 * null token, so the request can still go out without one.
 */
object CaptchaManager {

    private const val TAG = "CaptchaManager"

    @JvmStatic
    fun initCaptcha(context: Context?, keyId: String?, onSuccess: CaptchaListener.onCaptchaInitListener) {
        // A missing context or an empty key reports null at once, on the calling thread, before
        // any client work.
        if (context == null || keyId.isNullOrEmpty()) {
            onSuccess.onCaptchaInit(null)
            return
        }
        // The result arrives later through the Task listeners, which run on the main thread
        // because no executor is given.
        Recaptcha.getClient(context).init(keyId)
            .addOnSuccessListener { handle -> onSuccess.onCaptchaInit(handle) }
            .addOnFailureListener { e ->
                Log.w(TAG, "reCAPTCHA init failed: ${e.message}")
                onSuccess.onCaptchaInit(null)
            }
    }

    @JvmStatic
    fun getCaptchaToken(context: Context?, handle: RecaptchaHandle?, onSuccess: CaptchaListener.onCaptchaTokenListener) {
        if (context == null || handle == null) {
            onSuccess.onCaptchaToken(null)
            return
        }
        Recaptcha.getClient(context)
            .execute(handle, RecaptchaAction(RecaptchaActionType(RecaptchaActionType.OTHER)))
            .addOnSuccessListener { result -> onSuccess.onCaptchaToken(result.tokenResult) }
            .addOnFailureListener { e ->
                Log.w(TAG, "reCAPTCHA token failed: ${e.message}")
                onSuccess.onCaptchaToken(null)
            }
    }

    @JvmStatic
    fun closeCaptcha(context: Context?, handle: RecaptchaHandle?) {
        // With no handle there is nothing to close, so a screen whose init failed can still call
        // this.
        if (context == null || handle == null) {
            return
        }
        Recaptcha.getClient(context).close(handle)
    }
}
