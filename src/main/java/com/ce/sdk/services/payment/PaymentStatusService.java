/*
 * Bound service that asks for the payment status of an order or a gift card purchase and reports
 * the outcome to one shared PaymentStatusListener. Each get method starts its own intent service
 * with the order ID, and replies arrive on one of two local broadcast actions, each with its own
 * receiver registered in onCreate. Both receivers send errors through the same error callback.
 * They pass on only successful statuses, as an Object: a MakePaymentResponse for orders or a
 * GiftCardResponse for gift cards, so the listener tells them apart by type.
 */
package com.ce.sdk.services.payment;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.core.services.user.GiftCardPaymentStatusIntentService;
import com.ce.sdk.core.services.user.PaymentStatusIntentService;
import com.ce.sdk.domain.payment.MakePaymentResponse;
import com.ce.sdk.domain.payment.OrderStatus;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.giftcard.GiftCardResponse;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that requests order and gift card payment statuses
 * and reports successful ones to the listener.
 */
public class PaymentStatusService extends Service {

    private LocalBinder<PaymentStatusService> binder = null;
    /**
     * Both receivers call it without a null check, so it has to be set before any status request
     * is made.
     */
    private PaymentStatusListener paymentStatusListener=null;
    private final BroadcastReceiver paymentStatusBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (intent.getAction().equals("com.ce.sdk.core.services.payment.payment_status") ) {
                // getBoolean gives false when the flag is absent, so a reply without it takes the
                // success branch.
                if (bundle.getBoolean("is_error")) {
                    if (bundle.containsKey("incentivio_code")) {
                        paymentStatusListener.onPaymentStatusServiceError(new IncentivioException(1004, bundle.getString("incentivio_code"), bundle.getString("incentivio_message")));
                    } else {
                        paymentStatusListener.onPaymentStatusServiceError(new IncentivioException(1003, bundle.getString("exception_code"), bundle.getString("exception")));
                    }
                } else {

                    MakePaymentResponse response =(MakePaymentResponse)bundle.get("make_order_payment_response_object");
                          // Only ORDER_SUCCESS is forwarded; any other status produces no callback
                          // at all.
                          if(response.getOrderStatus() == OrderStatus.ORDER_SUCCESS){
                              paymentStatusListener.onPaymentStatusServiceSuccess(response);
                          }
                }
            }
        }
    };
    private final BroadcastReceiver giftCardStatusBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (intent.getAction().equals("com.ce.sdk.core.services.payment.giftcard_payment_status") ) {
                if (bundle.getBoolean("is_error")) {
                    if (bundle.containsKey("incentivio_code")) {
                        paymentStatusListener.onPaymentStatusServiceError(new IncentivioException(1004, bundle.getString("incentivio_code"), bundle.getString("incentivio_message")));
                    } else {
                        paymentStatusListener.onPaymentStatusServiceError(new IncentivioException(1003, bundle.getString("exception_code"), bundle.getString("exception")));
                    }
                } else {

                    GiftCardResponse response =(GiftCardResponse)bundle.get("gift_card_response");
                    // Gift card replies are checked against PAYMENT_SUCCESS rather than
                    // ORDER_SUCCESS, and other statuses are likewise not reported.
                    if(response.getPaymentStatus() == OrderStatus.PAYMENT_SUCCESS){
                        paymentStatusListener.onPaymentStatusServiceSuccess(response);
                    }
                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(paymentStatusBroadcastReceiver, new IntentFilter("com.ce.sdk.core.services.payment.payment_status"));
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(giftCardStatusBroadcastReceiver, new IntentFilter("com.ce.sdk.core.services.payment.giftcard_payment_status"));
    }

    @Override
    public IBinder onBind(Intent intent) {
        System.out.println("print");
        return binder;
    }

    /**
     * Get the user payment status.
     *
     * @param orderId the order id
     */
    public void getPaymentStatus(String orderId) {
        // The order ID is not checked; whatever is given, null included, goes out under the
        // order_id key.
        Intent intent = new Intent(getApplicationContext(), PaymentStatusIntentService.class);
        intent.putExtra("order_id", orderId);
        startService(intent);
    }

    /**
     * Get the user giftcard payment status.
     *
     * @param orderId the order id
     */
    public void getGiftCardPaymentStatus(String orderId) {
        // Uses the same order_id key as getPaymentStatus but is handled by
        // GiftCardPaymentStatusIntentService.
        Intent intent = new Intent(getApplicationContext(), GiftCardPaymentStatusIntentService.class);
        intent.putExtra("order_id", orderId);
        startService(intent);
    }

    public void setPaymentStatusListener(PaymentStatusListener paymentStatusListener){
        this.paymentStatusListener=paymentStatusListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(paymentStatusBroadcastReceiver);
        // Both receivers are removed here, after super.onDestroy, so the shared listener gets no
        // further callbacks.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(giftCardStatusBroadcastReceiver);
    }

}
