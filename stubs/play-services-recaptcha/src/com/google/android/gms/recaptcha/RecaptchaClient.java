// Stand-in for com.google.android.gms.recaptcha.RecaptchaClient (play-services-recaptcha). No
// reCAPTCHA service can be reached here: init hands back a handle for the site key and execute
// a fresh random token, so calls the app protects carry a token as on a phone. Whether a token
// is accepted is up to the backend.
package com.google.android.gms.recaptcha;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class RecaptchaClient {

    private final Context context;

    RecaptchaClient(Context context) {
        this.context = context;
    }

    public Task<RecaptchaHandle> init(String siteKey) {
        return Tasks.forResult(new RecaptchaHandle(siteKey, context.getPackageName()));
    }

    public Task<RecaptchaResultData> execute(RecaptchaHandle handle, RecaptchaAction action) {
        // Neither the handle nor the action shapes the token; a real token is tied to the site key
        // and action.
        return Tasks.forResult(new RecaptchaResultData(UUID.randomUUID().toString()));
    }

    public Task<Boolean> close(RecaptchaHandle handle) {
        return Tasks.forResult(true);
    }
}
