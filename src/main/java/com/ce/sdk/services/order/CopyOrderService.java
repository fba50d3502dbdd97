/*
 * Passes an order id to CopyOrderIntentService and maps the local broadcast it answers with onto
 * the CopyOrderListener. The receiver lives from onCreate to onDestroy. The listener is read only
 * when the broadcast arrives, so callers set it before calling copyOrder.
 */
package com.ce.sdk.services.order;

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
import com.ce.sdk.core.services.order.CopyOrderIntentService;
import com.ce.sdk.domain.order.Order;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that copies a past order or in-store transaction for a reorder and hands the copy
 * to its one listener. Server errors reach the listener with the HTTP status as status code (404:
 * the order or its items are no longer available), 1004 when there is no status; local failures
 * with 1003.
 */
public class CopyOrderService extends Service {

    /**
     * Created in onCreate and returned from every onBind.
     */
    private LocalBinder<CopyOrderService> binder = null;
    /**
     * Only one listener is kept; the latest one set receives every copy result that arrives
     * afterwards.
     */
    private CopyOrderListener copyOrderListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(copyOrderBroadcastReceiver,
                new IntentFilter(Constants.BROADCAST_ACTION_COPY_ORDER));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setCopyOrderListener(CopyOrderListener copyOrderListener) {
        this.copyOrderListener = copyOrderListener;
    }

    /**
     * Copies the order; callers check the listener and the id themselves, so nothing is thrown.
     */
    public void copyOrder(String orderId) {
        // No check runs here: the id goes to the intent service as given, and a missing listener
        // only shows when the broadcast is dropped.
        Intent intent = new Intent(getApplicationContext(), CopyOrderIntentService.class);
        intent.putExtra(CopyOrderIntentService.ORDER_ID_DATA_KEY, orderId);
        startService(intent);
    }

    private final BroadcastReceiver copyOrderBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Without a listener the copy result is discarded.
            if (copyOrderListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
                    // getInt falls back to 1004 when no HTTP status was put in the extras. For
                    // example, a broadcast carrying status 404 gives an exception with code 404.
                    copyOrderListener.onCopyOrderRequestServiceError(new IncentivioException(
                            extras.getInt(CopyOrderIntentService.HTTP_STATUS_CODE_KEY, 1004),
                            extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                            extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.TRACE_ID_KEY)));
                } else {
                    // No INCENTIVIO_CODE_KEY means a local exception, reported with its localized
                    // and plain message.
                    copyOrderListener.onCopyOrderRequestServiceError(new IncentivioException(1003,
                            extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                            extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY)));
                }
            } else if (extras != null && extras.getParcelable(BroadcastKeys.RESPONSE_KEY) != null) {
                // Any non-null parcelable under RESPONSE_KEY is treated as the copied Order.
                Order order = extras.getParcelable(BroadcastKeys.RESPONSE_KEY);
                copyOrderListener.onCopyOrderRequestServiceSuccess(order);
            } else {
                // Null extras, or extras with neither an error flag nor a response, still produce
                // one error call.
                copyOrderListener.onCopyOrderRequestServiceError(new IncentivioException(1003, "Empty Response", "Copy order response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(copyOrderBroadcastReceiver);
        super.onDestroy();
    }
}
