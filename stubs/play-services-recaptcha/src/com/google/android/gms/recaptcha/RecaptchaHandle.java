// Stand-in for com.google.android.gms.recaptcha.RecaptchaHandle (play-services-recaptcha): the
// handle of an initialised reCAPTCHA site key.
package com.google.android.gms.recaptcha;

public class RecaptchaHandle {

    private final String siteKey;
    private final String clientPackageName;

    RecaptchaHandle(String siteKey, String clientPackageName) {
        this.siteKey = siteKey;
        this.clientPackageName = clientPackageName;
    }

    public String getSiteKey() {
        return siteKey;
    }

    public String getClientPackageName() {
        return clientPackageName;
    }
}
