// Stand-in for com.statsig.androidsdk.StatsigUser (Statsig Android SDK).
package com.statsig.androidsdk;

import java.util.HashMap;
import java.util.Map;

public class StatsigUser {

    private String userID;
    private Map<String, Object> custom;

    public StatsigUser() {
    }

    public StatsigUser(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public Map<String, Object> getCustom() {
        return custom;
    }

    public void setCustom(Map<String, ?> custom) {
        this.custom = custom == null ? null : new HashMap<>(custom);
    }
}
