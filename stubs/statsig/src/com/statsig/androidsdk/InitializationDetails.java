// Stand-in for com.statsig.androidsdk.InitializationDetails (Statsig Android SDK).
package com.statsig.androidsdk;

public class InitializationDetails {

    private final long duration;
    private final boolean success;

    public InitializationDetails(long duration, boolean success) {
        this.duration = duration;
        this.success = success;
    }

    public long getDuration() {
        return duration;
    }

    public boolean getSuccess() {
        return success;
    }
}
