// Stand-in for com.heapanalytics.android.Heap (Heap classic Android client; not on Maven
// Central). Analytics are not sent anywhere from this build.
package com.heapanalytics.android;

import android.content.Context;

import java.util.Map;

public final class Heap {

    private Heap() {
    }

    public static void init(Context context, String appId) {
    }

    public static void identify(String identity) {
    }

    public static void addUserProperties(Map<String, String> properties) {
    }

    public static void track(String event, Map<String, String> properties) {
    }
}
