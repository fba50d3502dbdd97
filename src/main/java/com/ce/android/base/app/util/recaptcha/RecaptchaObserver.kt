/*
 * Callback that RecaptchaSubject.callObservers invokes on each attached observer.
 */
package com.ce.android.base.app.util.recaptcha

interface RecaptchaObserver {
    fun isRecaptchaDataRetrieved()
}
