/*
 * Starts CatalogRetrievalIntentService for a store, with a flag that chooses either the catalog
 * endpoint or the server's cached catalogs, and turns the local result broadcast into a call on
 * the registered listener. loadCatalog and getCacheCatalogs differ only in that flag. Both go
 * through start, which validates the input before anything runs. One receiver listens for both
 * result actions, so a result from either kind of request reaches the same listener through the
 * same branches.
 */
package com.ce.sdk.services.mobilelist;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.core.services.mobilelist.CatalogRetrievalIntentService;
import com.ce.sdk.domain.mobilelist.CatalogResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that loads a store's catalogs, keeps them in the SDK's catalog cache
 * (DatabaseHelper) and hands them to its one listener.
 */
public class CatalogRetrievalService extends Service {

    private LocalBinder<CatalogRetrievalService> binder = null;
    /**
     * Single listener, readable through the getter; replacing it redirects results still pending.
     */
    private CatalogRetrievalListener catalogRetrievalListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        // Both actions share one receiver, so the listener cannot tell which kind of request
        // produced a result.
        IntentFilter filter = new IntentFilter(Constants.BROADCAST_ACTION_CHECK_CATALOG);
        filter.addAction(Constants.BROADCAST_ACTION_CHECK_CACHE_CATALOG);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(catalogBroadcastReceiver, filter);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public CatalogRetrievalListener getCatalogRetrievalListener() {
        return catalogRetrievalListener;
    }

    public void setCatalogRetrievalListener(CatalogRetrievalListener catalogRetrievalListener) {
        this.catalogRetrievalListener = catalogRetrievalListener;
    }

    /**
     * Loads the store's catalogs from the catalog endpoint (and caches them).
     *
     * @throws IncentivioException 1002 when no listener is set, 1000 when the store id is null
     */
    public void loadCatalog(String storeId) throws IncentivioException {
        start(storeId, false);
    }

    /**
     * Loads the store's catalogs from the server's cached catalogs (and caches them).
     *
     * @throws IncentivioException 1002 when no listener is set, 1000 when the store id is null
     */
    public void getCacheCatalogs(String storeId) throws IncentivioException {
        start(storeId, true);
    }

    private void start(String storeId, boolean cached) throws IncentivioException {
        // The listener is checked before the store id, so with neither set the caller gets 1002;
        // an empty store id passes.
        if (catalogRetrievalListener == null) {
            throw new IncentivioException(1002, "CatalogRetrievalListener not available", "CatalogRetrievalListener is not set");
        }
        if (storeId == null) {
            throw new IncentivioException(1000, "StoreID not available", "StoreID is required.");
        }
        Intent intent = new Intent(getApplicationContext(), CatalogRetrievalIntentService.class);
        intent.putExtra(CatalogRetrievalIntentService.STORE_ID_DATA_KEY, storeId);
        // This boolean extra is the only thing that separates a cached load from an endpoint load.
        intent.putExtra(CatalogRetrievalIntentService.IS_CACHED_DATA_KEY, cached);
        startService(intent);
    }

    private final BroadcastReceiver catalogBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (catalogRetrievalListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            // A missing error flag reads as false, so only an explicit true is treated as a
            // failure; the code key then picks 1004 over 1003.
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    catalogRetrievalListener.onError(new IncentivioException(1004,
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    catalogRetrievalListener.onError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.getParcelableArray(BroadcastKeys.RESPONSE_KEY) != null) {
                Parcelable[] received = extras.getParcelableArray(BroadcastKeys.RESPONSE_KEY);
                // getParcelableArray is typed Parcelable[], so each element is cast one by one
                // into a new CatalogResponse[] of the same length; for example, three received
                // parcelables give a three-element array.
                CatalogResponse[] catalogs = new CatalogResponse[received.length];
                for (int i = 0; i < received.length; i++) {
                    catalogs[i] = (CatalogResponse) received[i];
                }
                catalogRetrievalListener.onSuccess(catalogs);
            } else {
                // No extras, or no array under the response key, ends as a 1003 empty-response
                // error.
                catalogRetrievalListener.onError(new IncentivioException(1003, "Empty Response", "Catalog response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, through the application context that was used at
        // registration.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(catalogBroadcastReceiver);
        super.onDestroy();
    }
}
