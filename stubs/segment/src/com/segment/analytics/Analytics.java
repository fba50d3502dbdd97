// Stand-in for com.segment.analytics.Analytics (Segment analytics-android 4.x). The real client
// fetches settings from and sends events to Segment's servers; analytics are not sent anywhere
// from this build.
package com.segment.analytics;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

public class Analytics {

    private static final String TAG = "Analytics";
    private static final String WRITE_KEY_RESOURCE_IDENTIFIER = "analytics_write_key";

    private static volatile Analytics singleton;

    private final Context application;
    private final String writeKey;

    Analytics(Context application, String writeKey) {
        this.application = application;
        this.writeKey = writeKey;
    }

    /**
     * The shared instance: the one set with {@link #setSingletonInstance}, else (as in the
     * library) one built from the write key in the string resource analytics_write_key.
     */
    public static Analytics with(Context context) {
        if (singleton == null) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            synchronized (Analytics.class) {
                if (singleton == null) {
                    Resources resources = context.getResources();
                    int id = resources.getIdentifier(WRITE_KEY_RESOURCE_IDENTIFIER, "string", context.getPackageName());
                    String writeKey = id != 0 ? resources.getString(id) : null;
                    singleton = new Builder(context, writeKey).build();
                }
            }
        }
        return singleton;
    }

    /** Logs the event instead of sending it. */
    public void track(String event, Properties properties) {
        if (event == null || event.trim().isEmpty()) {
            throw new IllegalArgumentException("event must not be null or empty.");
        }
        Log.d(TAG, "track " + event + " " + (properties != null ? properties : new Properties()));
    }

    /** Replaces the instance (the real client refuses a second one; app restarts in tests make one each). */
    public static void setSingletonInstance(Analytics analytics) {
        synchronized (Analytics.class) {
            singleton = analytics;
        }
    }

    public static class Builder {
        private final Context application;
        private final String writeKey;

        public Builder(Context context, String writeKey) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            if (writeKey == null || writeKey.trim().isEmpty()) {
                throw new IllegalArgumentException("writeKey must not be null or empty.");
            }
            this.application = context.getApplicationContext();
            this.writeKey = writeKey;
        }

        /**
         * Returns the builder unchanged; in the library this turns on automatic Application
         * Installed, Updated and Opened events, none of which this stub records.
         */
        public Builder trackApplicationLifecycleEvents() {
            return this;
        }

        /**
         * Also does nothing here, while the library records a screen event for each activity that
         * starts.
         */
        public Builder recordScreenViews() {
            return this;
        }

        public Analytics build() {
            return new Analytics(application, writeKey);
        }
    }
}
