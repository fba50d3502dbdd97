/*
 * Starts the payment back-end requests and turns their replies into listener callbacks. Each of
 * four operations (init payment, make payment, prepare payment and gift card prepare payment) has
 * its own listener, its own background intent service and its own local broadcast action,
 * registered in onCreate and unregistered in onDestroy. A client binds, gets this instance through
 * the LocalBinder, sets the listener for an operation, then calls its request method. That method
 * validates input, packs extras and returns at once. Later the matching receiver reads the reply
 * bundle and calls the listener with the response or with an IncentivioException.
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

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.core.services.payment.InitPaymentIntentService;
import com.ce.sdk.core.services.payment.MakeGuestPaymentIntentService;
import com.ce.sdk.core.services.payment.MakePaymentIntentService;
import com.ce.sdk.core.services.payment.PreparePaymentGiftIntentService;
import com.ce.sdk.core.services.payment.PreparePaymentIntentService;
import com.ce.sdk.domain.payment.GiftCardPreparePaymentResponse;
import com.ce.sdk.domain.payment.InitPaymentRequest;
import com.ce.sdk.domain.payment.InitPaymentResponse;
import com.ce.sdk.domain.payment.MakePaymentRequest;
import com.ce.sdk.domain.payment.MakePaymentResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.giftcard.GiftCardPurchaseRequest;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that starts the payment requests and passes their results
 * to the registered listeners.
 */
public class PaymentService extends Service {




    /**
     * Listener for init payment replies; initPaymentOrder refuses to start while it is null, and
     * replies arriving while it is null are dropped.
     */
    private InitPaymentListener initPaymentListener = null;
    public void setInitPaymentListener(InitPaymentListener initPaymentListener) {
        this.initPaymentListener = initPaymentListener;
    }
    /**
     * Created in onCreate and handed out by onBind, so bound clients call this instance's methods
     * directly.
     */
    private LocalBinder<PaymentService> binder = null;




    /**
     * The Init payment order service broadcast receiver.
     */
    private BroadcastReceiver initPaymentOrderServiceBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // The response key must be present for either outcome to be reported; a broadcast
            // without extras or without that key, even one flagged as an error, reaches the
            // listener as a generic 1003 "Empty Response" error instead.
            if (intent.getAction().equals("com.incentivio.sdk.core.payment.init_payment_order") && bundle != null && bundle.containsKey("init_payment_order_response_object")) {
                // Cast straight from the bundle value; a null value under the key falls through to
                // the error-flag check below.
                InitPaymentResponse response = (InitPaymentResponse) bundle.get("init_payment_order_response_object");
                if (response != null) {
                    if(initPaymentListener != null) {
                        initPaymentListener.onInitPaymentServiceSuccess(response);
                    }

                } else if (bundle.containsKey("is_error") && bundle.getBoolean("is_error") && initPaymentListener != null) {
                    // Code 1004 when the reply carries a back-end code and message, 1003 built
                    // from the exception code and text otherwise; every receiver in this class
                    // uses the same split.
                    if (bundle.containsKey("incentivio_code")) {
                        initPaymentListener.onInitPaymentServiceError(new IncentivioException(1004, bundle.getString("incentivio_code"), bundle.getString("incentivio_message")));
                    } else {
                        initPaymentListener.onInitPaymentServiceError(new IncentivioException(1003, bundle.getString("exception_code"), bundle.getString("exception")));
                    }
                }
            }else if (initPaymentListener != null) { initPaymentListener.onInitPaymentServiceError(new IncentivioException(1003,"Empty Response","Init payment response is empty."));
            }
        }
    };


    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        // Each receiver listens only to its own action, so replies of different operations never
        // cross; the action test inside each receiver repeats this filter.
        LocalBroadcastManager.getInstance(this).registerReceiver(initPaymentOrderServiceBroadcastReceiver, new IntentFilter("com.incentivio.sdk.core.payment.init_payment_order"));



        LocalBroadcastManager.getInstance(this).registerReceiver(makePaymentOrderServiceBroadcastReceiver, new IntentFilter("com.incentivio.sdk.services.payment.make_payment"));
        LocalBroadcastManager.getInstance(this).registerReceiver(preparePaymentBroadcastReceiver, new IntentFilter("com.ce.sdk.core.services.payment.prepare_payment"));
        LocalBroadcastManager.getInstance(this).registerReceiver(preparePaymentGiftCardBroadcastReceiver, new IntentFilter("com.ce.sdk.core.services.payment.prepare_payment_gift_cards"));
    }

    @Override
    public void onDestroy() {
        // All four receivers are removed before super.onDestroy, so no callback reaches a listener
        // after the service is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(initPaymentOrderServiceBroadcastReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(makePaymentOrderServiceBroadcastReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(preparePaymentBroadcastReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(preparePaymentGiftCardBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    /**
     * Init payment order.
     *
     * @param initPaymentRequest the init payment request
     */
    public void initPaymentOrder(InitPaymentRequest initPaymentRequest) throws IncentivioException {
        // Checks run in order: a null request throws 1000 before the listener is looked at, then a
        // missing listener throws 1002; in both cases no service is started.
        if (initPaymentRequest == null) {
            throw new IncentivioException(1000, "InitPaymentRequest is null", "InitPaymentRequest parameter should be provided.");
        } else if (initPaymentListener == null) {
            throw new IncentivioException(1002,"InitPaymentListener is null","InitPaymentListener is not set.");
        }

        // The reply is expected on the init_payment_order action handled by
        // initPaymentOrderServiceBroadcastReceiver.
        Intent intent = new Intent(this, InitPaymentIntentService.class);
        intent.putExtra("init_payment_order_request_object", initPaymentRequest);
        startService(intent);
    }



    // make payment
    private MakePaymentListener makePaymentListener = null;
    /**
     * Setters may be called at any time; receivers read the field when a reply arrives, so
     * replacing a listener between request and reply sends the result to the new one.
     */
    public void setMakePaymentListener(MakePaymentListener makePaymentListener) {
        this.makePaymentListener= makePaymentListener;
    }
    private PreparePaymentListener preparePaymentListener = null;
    public void setPreparePaymentListener(PreparePaymentListener preparePaymentListener){
        this.preparePaymentListener = preparePaymentListener;
    }
    private PreparePaymentGiftCardListener preparePaymentGiftCardListener = null;
    public void setPreparePaymentGiftCardListener(PreparePaymentGiftCardListener preparePaymentGiftCardListener){
        this.preparePaymentGiftCardListener = preparePaymentGiftCardListener;
    }

    /**
     * The Make payment order service broadcast receiver.
     */
    private BroadcastReceiver makePaymentOrderServiceBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Nothing is reported unless a listener is set at the moment the broadcast arrives.
            if (intent.getAction().equals("com.incentivio.sdk.services.payment.make_payment") && bundle != null && makePaymentListener != null) {
                // The error flag is checked before the response key, so a bundle carrying both is
                // reported as an error.
                if (bundle.containsKey("is_error") && bundle.getBoolean("is_error")) {
                    if (bundle.containsKey("incentivio_code")) {
                        makePaymentListener.onMakePaymentServiceError(new IncentivioException(1004, bundle.getString("incentivio_code"), bundle.getString("incentivio_message")));
                    } else {
                        makePaymentListener.onMakePaymentServiceError(new IncentivioException(1003, bundle.getString("exception_code"), bundle.getString("exception")));
                    }
                } else if (bundle.containsKey("make_order_payment_response_object")) {
                    MakePaymentResponse response = (MakePaymentResponse) bundle.get("make_order_payment_response_object");
                    if (response != null) {
                        if (makePaymentListener != null) {
                            makePaymentListener.onMakePaymentServiceSuccess(response);
                        }
                    } else {
                        // A key present with a null value and a missing key both end as the same
                        // 1003 "Empty Response" error.
                        makePaymentListener.onMakePaymentServiceError(new IncentivioException(1003, "Empty Response", "Make payment response is empty."));
                    }
                }else { makePaymentListener.onMakePaymentServiceError(new IncentivioException(1003, "Empty Response", "Make payment response is empty."));
                }
            }
        }
    };


    /**
     * The Prepare payment service broadcast receiver.
     */
    private final BroadcastReceiver preparePaymentBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Same decision order as the make payment receiver (error flag, then response key,
            // then "Empty Response"), but on the prepare_payment action.
            if (intent.getAction().equals("com.ce.sdk.core.services.payment.prepare_payment") && bundle != null && preparePaymentListener != null) {
                if (bundle.containsKey("is_error") && bundle.getBoolean("is_error")) {
                    if (bundle.containsKey("incentivio_code")) {
                        preparePaymentListener.onPreparePaymentServiceError(new IncentivioException(1004, bundle.getString("incentivio_code"), bundle.getString("incentivio_message")));
                    } else {
                        preparePaymentListener.onPreparePaymentServiceError(new IncentivioException(1003, bundle.getString("exception_code"), bundle.getString("exception")));
                    }
                } else if (bundle.containsKey("make_order_payment_response_object")) {
                    // Prepare payment replies use the make payment response key and type, so the
                    // listener receives a MakePaymentResponse.
                    MakePaymentResponse response = (MakePaymentResponse) bundle.get("make_order_payment_response_object");
                    if (response != null) {
                        if (preparePaymentListener != null) {
                            preparePaymentListener.onPreparePaymentServiceSuccess(response);
                        }
                    } else {
                        preparePaymentListener.onPreparePaymentServiceError(new IncentivioException(1003, "Empty Response", "Prepare payment response is empty."));
                    }
                }else { preparePaymentListener.onPreparePaymentServiceError(new IncentivioException(1003, "Empty Response", "Prepare payment response is empty."));
                }
            }
        }
    };

    /**
     * The Prepare gift card payment service broadcast receiver.
     */
    private final BroadcastReceiver preparePaymentGiftCardBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Same decision order again, tied to the gift card listener and action.
            if (intent.getAction().equals("com.ce.sdk.core.services.payment.prepare_payment_gift_cards") && bundle != null && preparePaymentGiftCardListener != null) {
                if (bundle.containsKey("is_error") && bundle.getBoolean("is_error")) {
                    if (bundle.containsKey("incentivio_code")) {
                        preparePaymentGiftCardListener.onPreparePaymentGiftCardError(new IncentivioException(1004, bundle.getString("incentivio_code"), bundle.getString("incentivio_message")));
                    } else {
                        preparePaymentGiftCardListener.onPreparePaymentGiftCardError(new IncentivioException(1003, bundle.getString("exception_code"), bundle.getString("exception")));
                    }
                } else if (bundle.containsKey("prepare_payment_gift_card_response")) {
                    // Gift card replies use a key and response type of their own.
                    GiftCardPreparePaymentResponse response = (GiftCardPreparePaymentResponse) bundle.get("prepare_payment_gift_card_response");
                    if (response != null) {
                        if (preparePaymentGiftCardListener != null) {
                            preparePaymentGiftCardListener.onPreparePaymentGiftCardSuccess(response);
                        }
                    } else {
                        preparePaymentGiftCardListener.onPreparePaymentGiftCardError(new IncentivioException(1003, "Empty Response", "Prepare payment response is empty."));
                    }
                }else { preparePaymentGiftCardListener.onPreparePaymentGiftCardError(new IncentivioException(1003, "Empty Response", "Prepare payment response is empty."));
                }
            }
        }
    };

    /**
     * Make payment.
     *
     * @param request the makePaymentRequest
     */
    public void makePayment(MakePaymentRequest request,String orderId,String language,String response_gift_card_id) throws IncentivioException {
        //to handle if request is null
        if (request == null) {
            // Validation order is request, order ID, listener; the first failing check throws and
            // nothing is started, with 1000 for a missing argument and 1002 for a missing
            // listener.
            throw  new IncentivioException(1000, "MakePaymentRequest is null", "MakePaymentRequest parameter should be provided.");
        }else if (orderId == null) {
            throw  new IncentivioException(1000, "Order ID is null", "Order ID parameter should be provided.");
        } else if (makePaymentListener == null) {
            throw new IncentivioException(1002,"MakePaymentListener is null","MakePaymentListener is not set.");
        }
        // Whether SDKContext holds an access token picks the service: with a token
        // MakePaymentIntentService runs, without one MakeGuestPaymentIntentService does.
        if (SDKContext.getContextInstance().getAccessToken() != null) {
            Intent intent = new Intent(this, MakePaymentIntentService.class);
            intent.putExtra("make_order_payment_request_object", request);
            intent.putExtra("make_order_payment_extra_order_id", orderId);
            // Language may be null; it is passed as given, and only on the token path.
            intent.putExtra("make_order_payment_extra_language", language);
            // The response_gift_card_id argument travels under the captcha extra key.
            intent.putExtra("make_order_payment_extra_captcha", response_gift_card_id);
            startService(intent);
        } else {
            // The guest path sends the same request, order ID and captcha extras but no language.
            Intent intent = new Intent(this, MakeGuestPaymentIntentService.class);
            intent.putExtra("make_order_payment_request_object", request);
            intent.putExtra("make_order_payment_extra_order_id", orderId);
            intent.putExtra("make_order_payment_extra_captcha", response_gift_card_id);
            startService(intent);
        }
    }


    /**
     * Prepare payment.
     *
     * @param request the makePaymentRequest
     */
    public void preparePayment(MakePaymentRequest request,String orderId,String language, boolean isGooglePay,String response_gift_card_id) throws IncentivioException {
        //to handle if request is null
        if (request == null) {
            // Same checks and codes as makePayment, except that the listener checked is
            // preparePaymentListener.
            throw  new IncentivioException(1000, "MakePaymentRequest is null", "MakePaymentRequest parameter should be provided.");
        }else if (orderId == null) {
            throw  new IncentivioException(1000, "Order ID is null", "Order ID parameter should be provided.");
        } else if (preparePaymentListener == null) {
            throw new IncentivioException(1002,"prepare payment listener  is null","MakePaymentListener is not set.");
        }
        // Unlike makePayment, this always goes to PreparePaymentIntentService whether or not an
        // access token is set, and it adds the Google Pay flag.
        Intent intent = new Intent(this, PreparePaymentIntentService.class);
        intent.putExtra("make_order_payment_request_object", request);
        intent.putExtra("make_order_payment_extra_order_id", orderId);
        intent.putExtra("make_order_payment_extra_language", language);
        intent.putExtra("make_prepare_payment_for_google_pay", isGooglePay);
        intent.putExtra("make_order_payment_extra_captcha", response_gift_card_id);
        startService(intent);
    }

    /**
     * Prepare gift card payment.
     *
     * @param request the gift card purchase request
     */
    public void giftCardPreparePayment(GiftCardPurchaseRequest request, String response_gift_card_id) throws IncentivioException {
        //to handle if request is null
        if (request == null) {
            // Only the request and the listener are checked; response_gift_card_id may be null.
            throw  new IncentivioException(1000, "GiftCardPurchaseRequest is null", "MakePaymentRequest parameter should be provided.");
        } else if (preparePaymentGiftCardListener == null) {
            throw new IncentivioException(1002,"prepare payment listener  is null","MakePaymentListener is not set.");
        }
        Intent intent = new Intent(getApplicationContext(), PreparePaymentGiftIntentService.class);
        // This service reads its request and token under keys of its own, not the
        // make_order_payment keys used by the other requests.
        intent.putExtra("EXTRA_KEY_REQ_OBJ", request);
        intent.putExtra("EXTRA_KEY_CAPTCHA_TOKEN", response_gift_card_id);
        startService(intent);
    }



}
