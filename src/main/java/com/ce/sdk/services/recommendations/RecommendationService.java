/*
 * Starts RecommendationIntentService with a location id and the basket's item ids, then waits for
 * the answer on a local broadcast. The receiver, registered in onCreate for the action
 * RecommendationIntentService defines, turns each broadcast into one call on the listener set
 * beforehand. Callers bind, set the listener, then call getRecommendations, and onDestroy removes
 * the receiver.
 */
package com.ce.sdk.services.recommendations;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.core.services.recommendations.RecommendationIntentService;
import com.ce.sdk.domain.mobilelist.Item;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

import java.util.ArrayList;

/**
 * Bound service that asks the recommendation engine which items go with a basket at a store and
 * hands them to its one listener.
 */
public class RecommendationService extends Service {

    /**
     * Built in onCreate around this instance and returned from every onBind call.
     */
    private LocalBinder<RecommendationService> binder = null;
    private RecommendationListener recommendationListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        // The action constant comes from RecommendationIntentService, not Constants, so the
        // receiver listens for exactly the action that service defines.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(recommendationBroadcastReceiver,
                new IntentFilter(RecommendationIntentService.BROADCAST_ACTION_GET_RECOMMENDATIONS));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setRecommendationListener(RecommendationListener recommendationListener) {
        this.recommendationListener = recommendationListener;
    }

    /**
     * @param locationId the store of the order
     * @param itemIds    the items already in the basket
     * @throws IncentivioException 1002 when no listener is set
     */
    public void getRecommendations(String locationId, ArrayList<String> itemIds) throws IncentivioException {
        // The listener is the only check. A null locationId or itemIds is passed through to the
        // intent service unchanged.
        if (recommendationListener == null) {
            throw new IncentivioException(1002, "RecommendationListener not available", "RecommendationListener is not set");
        }
        Intent intent = new Intent(getApplicationContext(), RecommendationIntentService.class);
        intent.putExtra(RecommendationIntentService.LOCATION_ID_DATA_KEY, locationId);
        // The ids travel as a string ArrayList extra, and the method returns before any
        // recommendation is known.
        intent.putStringArrayListExtra(RecommendationIntentService.ITEM_IDS_DATA_KEY, itemIds);
        startService(intent);
    }

    /**
     * Created with the service object, so it exists when onCreate registers it.
     */
    private final BroadcastReceiver recommendationBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives with no listener set is dropped.
            if (recommendationListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            // An absent error flag reads as false. A server code produces 1004 with the code,
            // message and trace id, and any other failure produces 1003 from the exception's
            // messages.
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    recommendationListener.onRecommendationsError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    recommendationListener.onRecommendationsError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.getParcelableArrayList(BroadcastKeys.RESPONSE_KEY) != null) {
                // The list is read once to choose this branch and again for the value. An empty
                // but non-null list still counts as success and is passed on as an empty list.
                ArrayList<Item> items = extras.getParcelableArrayList(BroadcastKeys.RESPONSE_KEY);
                recommendationListener.onRecommendationsSuccess(items);
            } else {
                // No extras, or no item list under the response key, is reported as an empty
                // response.
                recommendationListener.onRecommendationsError(new IncentivioException(1003, "Empty Response", "Recommendation response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so the broadcast manager no longer refers to this
        // service and its listener.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(recommendationBroadcastReceiver);
        super.onDestroy();
    }
}
