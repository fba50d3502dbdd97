// Stand-in for com.statsig.androidsdk.IStatsigCallback (Statsig Android SDK).
package com.statsig.androidsdk;

public interface IStatsigCallback {

    void onStatsigInitialize();

    void onStatsigInitialize(InitializationDetails initDetails);

    void onStatsigUpdateUser();
}
