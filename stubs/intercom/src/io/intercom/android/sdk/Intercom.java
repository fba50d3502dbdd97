// Stand-in for io.intercom.android.sdk.Intercom (Intercom Android SDK). Intercom's chat service
// can't be reached from here: logging a user in answers onFailure, unless a test says it
// succeeds (setLoginSucceeds). Callbacks run on the main thread, as in the SDK.
package io.intercom.android.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {

    private static Intercom instance;
    private static boolean loginSucceeds;

    private final Application application;
    private final String apiKey;
    private final String appId;
    private Registration registration;
    private int bottomPadding;

    private Intercom(Application application, String apiKey, String appId) {
        this.application = application;
        this.apiKey = apiKey;
        this.appId = appId;
    }

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        instance = new Intercom(application, apiKey, appId);
    }

    public static synchronized Intercom client() {
        if (instance == null) {
            throw new IllegalStateException("Please call Intercom.initialize() before requesting the client.");
        }
        return instance;
    }

    /** Test hook: whether loginIdentifiedUser succeeds (it fails unless set). */
    public static synchronized void setLoginSucceeds(boolean succeeds) {
        loginSucceeds = succeeds;
    }

    public void loginIdentifiedUser(Registration userRegistration, IntercomStatusCallback intercomStatusCallback) {
        boolean succeeds;
        synchronized (Intercom.class) {
            succeeds = loginSucceeds;
        }
        if (succeeds) {
            registration = userRegistration;
        }
        if (intercomStatusCallback != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (succeeds) {
                    intercomStatusCallback.onSuccess();
                } else {
                    intercomStatusCallback.onFailure(new IntercomError(0, "Intercom can't be reached from this build"));
                }
            });
        }
    }

    /**
     * Only stored here, while the SDK moves its launcher and in-app messages up by this padding.
     */
    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void logout() {
        registration = null;
    }
}
