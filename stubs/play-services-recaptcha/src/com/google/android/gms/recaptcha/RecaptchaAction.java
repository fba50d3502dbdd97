// Stand-in for com.google.android.gms.recaptcha.RecaptchaAction (play-services-recaptcha).
package com.google.android.gms.recaptcha;

public class RecaptchaAction {

    private final RecaptchaActionType action;

    public RecaptchaAction(RecaptchaActionType action) {
        this.action = action;
    }

    public RecaptchaActionType getAction() {
        return action;
    }
}
