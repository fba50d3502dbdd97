// Stand-in for com.segment.analytics.internal.Utils (Segment analytics-android 4.x): the one
// helper the app uses.
package com.segment.analytics.internal;

import android.content.Context;

public final class Utils {

    private Utils() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T getSystemService(Context context, String serviceConstant) {
        return (T) context.getSystemService(serviceConstant);
    }
}
