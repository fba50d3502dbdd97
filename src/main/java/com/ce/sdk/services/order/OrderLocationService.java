/*
 * Serves two kinds of order-location lookups to a bound client: store lists, through either a
 * normal or a catering listener, and the detail of one store. Each request method checks that the
 * needed listener is set, then starts an intent service with the request in its extras. Three
 * receivers, each registered in onCreate on its own broadcast action, turn the replies into
 * callbacks on the matching listener. The three listeners are the state shared between the request
 * methods and the receivers, and onDestroy removes all three receivers.
 */
package com.ce.sdk.services.order;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.core.services.order.OrderLocationDetailIntentService;
import com.ce.sdk.core.services.order.OrderLocationIntentService;
import com.ce.sdk.domain.stores.Store;
import com.ce.sdk.domain.stores.StoresRequest;
import com.ce.sdk.domain.stores.StoresResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

public class OrderLocationService extends Service {

    private LocalBinder<OrderLocationService> binder = null;
    /**
     * Gets results from the plain location broadcast. getOrderLocations requires it only when the
     * request is not for catering.
     */
    private OrderLocationListener orderLocationListener = null;
    /**
     * Has the same listener type as the plain one but gets results only from the catering
     * broadcast. Catering requests require it to be set.
     */
    private OrderLocationListener orderLocationListenerForCatering = null;
    /**
     * getOrderLocationsDetail requires this listener, and the detail receiver calls it directly.
     */
    private OrderLocationDetailListener orderLocationDetailListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        // The three registrations pair one action with one receiver, so each kind of reply reaches
        // only its own listener.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(orderLocationsBroadcastReceiver,
                new IntentFilter("com.incentivio.sdk.services.order.location"));
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(orderLocationsCateringBroadcastReceiver,
                new IntentFilter("com.incentivio.sdk.services.order.location_catering"));
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(orderLocationDetailBroadcastReceiver,
                new IntentFilter("com.incentivio.sdk.core.order.order_location_detail"));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * storesRequest must not be null, since isCatering is called on it first. The catering flag
     * picks which listener must be set: for example, a catering request with only the plain
     * listener set throws code 1002.
     */
    public void getOrderLocations(StoresRequest storesRequest) throws IncentivioException {
        if (storesRequest.isCatering()) {
            if (orderLocationListenerForCatering == null) {
                throw new IncentivioException(1002, "OrderLocationService not available", "OrderLocationService is not set");
            }
        } else {
            if (orderLocationListener == null) {
                throw new IncentivioException(1002, "OrderLocationService not available", "OrderLocationService is not set");
            }
        }
        Intent i = new Intent(getApplicationContext(), OrderLocationIntentService.class);
        i.putExtra("stores_request", storesRequest);
        // Uses startService, not the job queue that the history services use, so the request runs
        // as a started service.
        startService(i);
    }

    /**
     * The listener check runs before the id check, so with both missing the caller gets code 1002,
     * not 1000.
     */
    public void getOrderLocationsDetail(final String orderLocationId) throws IncentivioException {
        if (orderLocationDetailListener == null) {
            throw new IncentivioException(1002, "OrderLocationDetailListener not available", "OrderLocationDetailListener is not set");
        }
        if (orderLocationId == null) {
            throw new IncentivioException(1000, "OrderLocationID not available", "OrderLocationID is required.");
        }
        // Only the id travels to the detail service; its reply is expected under the detail action
        // registered in onCreate.
        Intent i = new Intent(getApplicationContext(), OrderLocationDetailIntentService.class);
        i.putExtra("extra_order_location_id", orderLocationId);
        startService(i);
    }


    public void setOrderLocationListener(OrderLocationListener orderLocationListener) {
        this.orderLocationListener = orderLocationListener;
    }

    public void setOrderLocationListenerForCatering(OrderLocationListener orderLocationListener) {
        this.orderLocationListenerForCatering = orderLocationListener;
    }

    public void setOrderLocationDetailListener(OrderLocationDetailListener orderLocationDetailListener) {
        this.orderLocationDetailListener = orderLocationDetailListener;
    }

    private final BroadcastReceiver orderLocationsBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Log.d("CreateOrderService", "Order location response broadcast received. " + extras.toString());
                // A bundle with "response" reports success even if it also has error keys. A
                // bundle with neither key, or with is_error set to false, gives no callback.
                if (extras.containsKey("response")) {
                    StoresResponse orderLocationResponse = extras.getParcelable("response");
                    // Success and errors are dropped when no normal listener is set.
                    if (orderLocationListener != null) {
                        orderLocationListener.onOrderLocationSuccess(orderLocationResponse);
                    }
                } else if (extras.containsKey("is_error")) {
                    if (extras.getBoolean("is_error") && orderLocationListener != null) {
                        // An error with incentivio_code becomes code 1004 with that code and
                        // message; otherwise it becomes code 1003 from exception_code and
                        // exception.
                        if (extras.containsKey("incentivio_code")) {
                            orderLocationListener.onOrderLocationError(new IncentivioException(1004, extras.getString("incentivio_code"), extras.getString("incentivio_message")));
                        } else {
                            orderLocationListener.onOrderLocationError(new IncentivioException(1003, extras.getString("exception_code"), extras.getString("exception")));
                        }
                    }
                }
            } else if (orderLocationListener != null) {
                orderLocationListener.onOrderLocationError(new IncentivioException(1003, "Empty Response", "Order location response is empty."));
            }
        }
    };

    /**
     * Mirrors the plain receiver key for key, but reads and calls only the catering listener, so
     * catering and non-catering results never cross.
     */
    private final BroadcastReceiver orderLocationsCateringBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Log.d("CreateOrderService", "Order location response broadcast received. " + extras.toString());
                if (extras.containsKey("response")) {
                    StoresResponse orderLocationResponse = extras.getParcelable("response");
                    if (orderLocationListenerForCatering != null) {
                        orderLocationListenerForCatering.onOrderLocationSuccess(orderLocationResponse);
                    }
                } else if (extras.containsKey("is_error")) {
                    if (extras.getBoolean("is_error") && orderLocationListenerForCatering != null) {
                        if (extras.containsKey("incentivio_code")) {
                            orderLocationListenerForCatering.onOrderLocationError(new IncentivioException(1004, extras.getString("incentivio_code"), extras.getString("incentivio_message")));
                        } else {
                            orderLocationListenerForCatering.onOrderLocationError(new IncentivioException(1003, extras.getString("exception_code"), extras.getString("exception")));
                        }
                    }
                }
            } else if (orderLocationListenerForCatering != null) {
                orderLocationListenerForCatering.onOrderLocationError(new IncentivioException(1003, "Empty Response", "Order location response is empty."));
            }
        }
    };

    private BroadcastReceiver orderLocationDetailBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("CreateOrderService", "Order location detail response broadcast received.");
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // The success key here is extra_order_location_detail, not "response", and it
                // carries a single Store.
                if (extras.containsKey("extra_order_location_detail")) {
                    Store store = extras.getParcelable("extra_order_location_detail");
                    // Unlike the two list receivers, this one calls the detail listener with no
                    // null check. It relies on getOrderLocationsDetail refusing to start unless
                    // the listener is set.
                    orderLocationDetailListener.onOrderLocationDetailSuccess(store);
                } else if (extras.containsKey("is_error")) {
                    if (extras.getBoolean("is_error")) {
                        if (extras.containsKey("incentivio_code")) {
                            orderLocationDetailListener.onOrderLocationDetailError(new IncentivioException(1004, extras.getString("incentivio_code"), extras.getString("incentivio_message")));
                        } else {
                            orderLocationDetailListener.onOrderLocationDetailError(new IncentivioException(1003, extras.getString("exception_code"), extras.getString("exception")));
                        }
                    }
                }

            } else {
                // No extras at all means an "Empty Response" error with code 1003, as in the list
                // receivers.
                orderLocationDetailListener.onOrderLocationDetailError(new IncentivioException(1003, "Empty Response", "Order location detail response is empty."));
            }

        }
    };

    @Override
    public void onDestroy() {
        // Removes all three receivers registered in onCreate, before super.onDestroy.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(orderLocationsBroadcastReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(orderLocationsCateringBroadcastReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(orderLocationDetailBroadcastReceiver);
        super.onDestroy();
    }
}
