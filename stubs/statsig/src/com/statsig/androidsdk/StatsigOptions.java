// Stand-in for com.statsig.androidsdk.StatsigOptions (Statsig Android SDK).
package com.statsig.androidsdk;

import java.util.HashMap;
import java.util.Map;

public class StatsigOptions {

    private final Map<String, String> environment = new HashMap<>();

    public StatsigOptions() {
    }

    public void setEnvironmentParameter(String key, String value) {
        environment.put(key, value);
    }

    public Map<String, String> getEnvironment() {
        return environment;
    }
}
