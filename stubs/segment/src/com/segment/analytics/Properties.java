// Stand-in for com.segment.analytics.Properties (Segment analytics-android 4.x): the map of an
// event's properties.
package com.segment.analytics;

import java.util.LinkedHashMap;

public class Properties extends LinkedHashMap<String, Object> {

    public Properties() {
    }

    public Properties putValue(String key, Object value) {
        put(key, value);
        return this;
    }
}
