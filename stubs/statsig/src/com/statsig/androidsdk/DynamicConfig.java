// Stand-in for com.statsig.androidsdk.DynamicConfig (Statsig Android SDK).
package com.statsig.androidsdk;

import java.util.Collection;
import java.util.Map;

public class DynamicConfig {

    private final String name;
    private final Map<String, Object> value;

    DynamicConfig(String name, Map<String, Object> value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    /** The array under key, or defaultValue when there is none. */
    public Object[] getArray(String key, Object[] defaultValue) {
        Object v = value.get(key);
        if (v instanceof Object[]) {
            return (Object[]) v;
        }
        if (v instanceof Collection) {
            return ((Collection<?>) v).toArray();
        }
        return defaultValue;
    }
}
