// Stand-in for com.facebook.FacebookSdk (facebook-core). The real SDK initialises itself at app
// start through a content provider and then talks to Facebook's servers; this stand-in only
// answers the application context, found the way the framework keeps it.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized Context getApplicationContext() {
        if (applicationContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app != null) {
                    applicationContext = ((Context) app).getApplicationContext();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("The application context is not available", e);
            }
        }
        // This stub throws IllegalStateException, while the SDK throws
        // FacebookSdkNotInitializedException when it has not been initialised.
        if (applicationContext == null) {
            throw new IllegalStateException("The application context is not available yet");
        }
        return applicationContext;
    }
}
