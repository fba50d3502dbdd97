/*
 * Starts RecommendationSendIntentService with the given request as an extra and returns at once.
 * No receiver is registered and no listener is set, so nothing reports back to the caller. The
 * binder built in onCreate exists only so a bound client can reach sendRecommendations.
 */
package com.ce.sdk.services.recommendations;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ce.sdk.core.services.recommendations.RecommendationSendIntentService;
import com.ce.sdk.domain.recommendations.RecommendationSendRequest;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that reports a placed order to the recommendation engine. Fire and forget: there
 * is no listener; the intent service logs the outcome and broadcasts it, but nothing in the app
 * waits for it.
 */
public class RecommendationSendService extends Service {

    /**
     * Built in onCreate around this instance and returned from every onBind call.
     */
    private LocalBinder<RecommendationSendService> binder = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void sendRecommendations(RecommendationSendRequest recommendationSendRequest) {
        // The request is passed on as given, with no check here and no listener to tell about a
        // failure.
        Intent intent = new Intent(getApplicationContext(), RecommendationSendIntentService.class);
        intent.putExtra(RecommendationSendIntentService.RECOMMENDATION_SEND_REQUEST_DATA_KEY, recommendationSendRequest);
        startService(intent);
    }
}
