/*
 * Exposes order history requests to a bound client and hands back the result through an
 * OrderHistoryListener. getOrderHistory checks that a listener is set, then enqueues
 * OrderHistoryIntentService with the paging and im_here flags. The broadcast that comes back is
 * handled by the receiver registered in onCreate, which maps it to one success or error callback.
 * Because results are routed by broadcast action and not by request, overlapping calls each
 * produce their own callback on the same listener.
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

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.core.services.order.OrderHistoryIntentService;
import com.ce.sdk.domain.Paging;
import com.ce.sdk.domain.order.OrderHistoryResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

public class OrderHistoryService extends Service{

    private LocalBinder<OrderHistoryService> binder = null;
    /**
     * Must be set before getOrderHistory and kept until the broadcast arrives, because the
     * receiver reads it only at that moment.
     */
    private OrderHistoryListener orderHistoryListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("com.incentivio.sdk.services.order.history"));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * The missing-listener check comes first, so a request with no listener throws code 1002 and
     * never starts work. Paging is attached only when it is non-null.
     */
    public void getOrderHistory(Paging paging, boolean im_here) throws IncentivioException{
        if(orderHistoryListener == null){
            throw new IncentivioException(1002, "OrderHistoryListener not available","OrderHistoryListener is not set");
        }
        Intent i = new Intent(getApplicationContext(),OrderHistoryIntentService.class);
        if(paging != null) {
            i.putExtra("paging", paging);
        }
        i.putExtra("im_here", im_here);
        // JobIntentService requires one fixed job id per service class across all enqueues.
        JobIntentService.enqueueWork(this, OrderHistoryIntentService.class, 2000, i);
    }

    public void setOrderHistoryListener(OrderHistoryListener orderHistoryListener){
        this.orderHistoryListener = orderHistoryListener;
    }

    private  BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            // Logs the whole extras bundle, including the response, on every broadcast.
            Log.d("OrderHistoryService", "Order history response broadcast received."+extras);
            if(extras!=null) {
                // A bundle with both "response" and error keys reports success. A bundle with
                // is_error set to false, or with neither key, is ignored.
                if(extras.containsKey("response")) {
                    OrderHistoryResponse orderHistoryResponse = extras.getParcelable("response");
                    // Every callback path below skips a null listener.
                    if (orderHistoryListener != null) {
                        orderHistoryListener.onGetOrderHistorySuccess(orderHistoryResponse);
                    }
                } else if (extras.containsKey("is_error")) {
                    if(extras.getBoolean("is_error") && orderHistoryListener != null){
                        // incentivio_code selects code 1004 with the code and message from the
                        // broadcast; without it the error is code 1003 from exception_code and
                        // exception.
                        if(extras.containsKey("incentivio_code")){
                            orderHistoryListener.onGetOrderHistoryError(new IncentivioException(1004, extras.getString("incentivio_code"), extras.getString("incentivio_message")));
                        } else {
                            orderHistoryListener.onGetOrderHistoryError(new IncentivioException(1003, extras.getString("exception_code"), extras.getString("exception")));
                        }
                    }
                }

            }else{
                if (orderHistoryListener != null) {
                    orderHistoryListener.onGetOrderHistoryError(new IncentivioException(1003, "Empty Response", "Order history response is empty."));
                }
            }

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Gets the same singleton that onCreate used, so this unregisters that receiver.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(broadcastReceiver);
    }
}
