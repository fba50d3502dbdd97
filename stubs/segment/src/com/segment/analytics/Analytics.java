// Stand-in for com.segment.analytics.Analytics (Segment analytics-android 4.x). The real client
// fetches settings from and sends events to Segment's servers; analytics are not sent anywhere
// from this build.
package com.segment.analytics;

import android.content.Context;

public class Analytics {

    private static volatile Analytics singleton;

    private final Context application;
    private final String writeKey;

    Analytics(Context application, String writeKey) {
        this.application = application;
        this.writeKey = writeKey;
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

        public Builder trackApplicationLifecycleEvents() {
            return this;
        }

        public Builder recordScreenViews() {
            return this;
        }

        public Analytics build() {
            return new Analytics(application, writeKey);
        }
    }
}
