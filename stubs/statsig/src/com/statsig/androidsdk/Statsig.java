// Stand-in for com.statsig.androidsdk.Statsig (Statsig Android SDK; not on Maven Central at the
// versions the app targets). Statsig's servers can't be reached from here: initialisation
// reports failure, every gate is closed and every config empty, unless overridden with
// overrideGate / overrideConfig (the SDK's own local overrides). Callbacks run on the main
// thread, as in the SDK.
package com.statsig.androidsdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class Statsig {

    private static final Map<String, Boolean> gateOverrides = new HashMap<>();
    private static final Map<String, Map<String, Object>> configOverrides = new HashMap<>();

    private static StatsigUser user;

    private Statsig() {
    }

    /**
     * application, sdkKey and options are ignored and nothing is fetched, unlike in the SDK, so
     * gates and configs answer only from the overrides.
     */
    public static void initializeAsync(Application application, String sdkKey, StatsigUser user,
                                       IStatsigCallback callback, StatsigOptions options) {
        long start = System.currentTimeMillis();
        Statsig.user = user;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onStatsigInitialize(
                    new InitializationDetails(System.currentTimeMillis() - start, false)));
        }
    }

    public static void updateUserAsync(StatsigUser user, IStatsigCallback callback) {
        Statsig.user = user;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onStatsigUpdateUser);
        }
    }

    public static synchronized boolean checkGate(String gateName) {
        Boolean value = gateOverrides.get(gateName);
        return value != null && value;
    }

    public static synchronized DynamicConfig getConfig(String configName) {
        Map<String, Object> value = configOverrides.get(configName);
        return new DynamicConfig(configName, value != null ? value : new HashMap<>());
    }

    /**
     * Does nothing here; the SDK's shutdown flushes its logged events, which this stub never
     * collects.
     */
    public static void shutdown() {
    }

    public static synchronized void overrideGate(String gateName, boolean value) {
        gateOverrides.put(gateName, value);
    }

    public static synchronized void overrideConfig(String configName, Map<String, Object> value) {
        configOverrides.put(configName, new HashMap<>(value));
    }

    public static synchronized void removeAllOverrides() {
        gateOverrides.clear();
        configOverrides.clear();
    }
}
