// Stand-in for com.google.android.gms.recaptcha.Recaptcha (play-services-recaptcha): the entry
// point a captcha wrapper uses (getClient(...).init / execute / close).
package com.google.android.gms.recaptcha;

import android.app.Activity;
import android.content.Context;

public final class Recaptcha {

    private Recaptcha() {
    }

    public static RecaptchaClient getClient(Activity activity) {
        return new RecaptchaClient(activity);
    }

    public static RecaptchaClient getClient(Context context) {
        return new RecaptchaClient(context);
    }
}
