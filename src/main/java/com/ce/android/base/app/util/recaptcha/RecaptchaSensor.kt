/*
 * Holds the current Recaptcha config and notifies attached observers on every reassignment, not on
 * the initial default.
 */
package com.ce.android.base.app.util.recaptcha

import com.ce.sdk.domain.appconfig.Recaptcha

class RecaptchaSensor : RecaptchaSubject() {

    var recapture: Recaptcha = Recaptcha()
        set(value) {
            field = value
            callObservers()
        }
}
