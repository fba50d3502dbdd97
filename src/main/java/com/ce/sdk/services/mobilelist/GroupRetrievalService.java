/*
 * Starts GroupRetrievalIntentService for a group id, optionally with a store id, and turns its
 * local result broadcast into a call on the registered listener. getGroupDetails sends no store
 * id, while getCachedGroupDetailsWithOptions requires one. Both end in start, which does the
 * shared checks and builds the intent. The listener field is read when a request starts and again
 * when its result arrives.
 */
package com.ce.sdk.services.mobilelist;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.core.services.mobilelist.GroupRetrievalIntentService;
import com.ce.sdk.domain.mobilelist.GroupResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that loads one menu group (its items and option groups) and hands it to its one
 * listener.
 */
public class GroupRetrievalService extends Service {

    private LocalBinder<GroupRetrievalService> binder = null;
    /**
     * One listener at a time; a later setter call also receives the results of requests started
     * earlier.
     */
    private GroupRetrievalListener groupRetrievalListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(groupBroadcastReceiver,
                new IntentFilter(Constants.BROADCAST_ACTION_CHECK_GROUP));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setGroupRetrievalListener(GroupRetrievalListener groupRetrievalListener) {
        this.groupRetrievalListener = groupRetrievalListener;
    }

    /**
     * Loads the group from the group endpoint.
     *
     * @throws IncentivioException 1002 when no listener is set, 1000 when the group id is null
     */
    public void getGroupDetails(String groupId) throws IncentivioException {
        // Passing null for the store means the intent carries no store extra, and that absence is
        // what separates this path from the cached one.
        start(null, groupId);
    }

    /**
     * Loads the group, with its option groups, from the server's cached catalog of the store.
     *
     * @throws IncentivioException 1002 when no listener is set, 1000 when an id is null
     */
    public void getCachedGroupDetailsWithOptions(String storeId, String groupId) throws IncentivioException {
        // The checks run in this order: listener, then store id, then, inside start, the listener
        // again and the group id. For example, with a listener set and both ids null, the call
        // throws 1000 for the store, not for the group.
        checkListener();
        if (storeId == null) {
            throw new IncentivioException(1000, "StoreID not available", "StoreID is required.");
        }
        start(storeId, groupId);
    }

    /**
     * Shared by both entry points, so the missing-listener error is the same 1002 text either way.
     */
    private void checkListener() throws IncentivioException {
        if (groupRetrievalListener == null) {
            throw new IncentivioException(1002, "GroupRetrievalListener not available", "GroupRetrievalListener is not set");
        }
    }

    private void start(String storeId, String groupId) throws IncentivioException {
        checkListener();
        if (groupId == null) {
            throw new IncentivioException(1000, "GroupID not available", "GroupID is required.");
        }
        Intent intent = new Intent(getApplicationContext(), GroupRetrievalIntentService.class);
        intent.putExtra(GroupRetrievalIntentService.GROUP_ID_DATA_KEY, groupId);
        // The store extra is added only when a store id is given, so on the endpoint path the
        // intent service sees it as absent rather than null.
        if (storeId != null) {
            intent.putExtra(GroupRetrievalIntentService.STORE_ID_DATA_KEY, storeId);
        }
        startService(intent);
    }

    private final BroadcastReceiver groupBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Results that arrive with no listener set are dropped.
            if (groupRetrievalListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            // Only an explicit true error flag enters this branch; the code key then chooses 1004
            // with the trace id over 1003 with the exception messages.
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    groupRetrievalListener.onError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    groupRetrievalListener.onError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.getParcelable(BroadcastKeys.RESPONSE_KEY) != null) {
                // The generic getParcelable infers GroupResponse from the assignment; the bundle
                // is read twice, the first time for the null check.
                GroupResponse response = extras.getParcelable(BroadcastKeys.RESPONSE_KEY);
                groupRetrievalListener.onSuccess(response);
            } else {
                // No extras, or no group under the response key, ends as a 1003 empty-response
                // error.
                groupRetrievalListener.onError(new IncentivioException(1003, "Empty Response", "Group response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(groupBroadcastReceiver);
        super.onDestroy();
    }
}
