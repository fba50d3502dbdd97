/*
 * Runs point requests (balance, summary, history, external ID and loyalty card ID) in background
 * intent services and reports each reply to a caller-supplied listener; clients bind to it locally
 * and call its methods directly. Each request method checks its argument and its listener,
 * registers one shared local broadcast receiver if no request is outstanding, raises the
 * outstanding count and sends the intent. Balance, summary and history go through the
 * JobIntentService queue, while external ID and loyalty card ID use startService. Replies come
 * back as local broadcasts named by action; the receiver routes each to the matching listener,
 * lowers the count and unregisters itself at zero.
 */
package com.ce.sdk.services.point;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.core.services.point.PointExternalIDIntentService;
import com.ce.sdk.core.services.point.PointIntentService;
import com.ce.sdk.domain.point.PointBalanceResponse;
import com.ce.sdk.domain.point.PointExternalIDRequest;
import com.ce.sdk.domain.point.PointExternalIDResponse;
import com.ce.sdk.domain.point.PointHistoryRequest;
import com.ce.sdk.domain.point.PointHistoryResponse;
import com.ce.sdk.domain.point.PointLoyaltyCardIdRequest;
import com.ce.sdk.domain.point.PointSummaryResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Point balance, history, summary, external ID and loyalty card ID operations.
 */
public class PointService extends Service {
    /**
     * Listeners start null and change only through the setters; each request method refuses to run
     * without its listener, and the receiver checks for null again before every callback because a
     * setter can replace or clear a listener while a request is in flight.
     */
    private PointBalanceListener pointBalanceListener = null;
    private PointHistoryListener pointHistoryListener = null;
    private PointSummaryListener pointSummaryListener = null;
    /**
     * Shared by setExternalID and setLoyaltyCardId, so both operations report success and errors
     * through the same two callbacks.
     */
    private PointExternalIDServiceListener pointExternalIDServiceListener = null;

    /**
     * Number of requests sent whose reply broadcast has not yet been handled; the receiver stays
     * registered while it is above zero. Example: a balance and a history request raise it to 2,
     * the balance reply lowers it to 1 and the history reply to 0, at which point the receiver
     * unregisters and the next request registers it again.
     */
    private int numberOfActionsRegistered = 0;

    /**
     * Set in onCreate, which the framework runs before onBind, so every client that binds gets a
     * binder wrapping this instance.
     */
    private LocalBinder<? extends Service> binder;

    @Override
    public IBinder onBind(Intent intent) {

        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.binder = new LocalBinder<>(this);
    }

    /**
     * @param pointBalanceListener Listener of Point Service
     */
    public void setPointBalanceListener(PointBalanceListener pointBalanceListener) {
        this.pointBalanceListener = pointBalanceListener;
    }

    /**
     * @param pointHistoryListener Listener of Point Service
     */
    public void setPointHistoryListener(PointHistoryListener pointHistoryListener) {
        this.pointHistoryListener = pointHistoryListener;
    }

    /**
     * @throws IncentivioException When the balance listener is not set
     */
    public void getPointBalance(boolean tireIsRequired) throws IncentivioException {
        // The listener is checked before anything is registered or counted, so a rejected call
        // leaves the count and the receiver registration untouched.
        if (this.pointBalanceListener == null) {
            throw new IncentivioException(1002,
                    "PointBalanceListener is null", "PointBalanceListener is not set.");
        }

        // The receiver is registered once, with one filter for every point action, while no
        // request is outstanding. Later calls only add to the count, so each reply is delivered
        // once. The registration is removed once the count reaches zero.
        registerPointReceiver();
        this.numberOfActionsRegistered++;

        Intent pointIntent = new Intent(this, PointIntentService.class);
        // The boolean flag alone marks this as a balance request; the tire flag is sent alongside
        // it.
        pointIntent.putExtra("point_balance_request_object", true);
        pointIntent.putExtra("tire_is_required", tireIsRequired);

        // Balance, summary and history all enqueue with job ID 4000, since JobIntentService
        // expects one job ID per service class; the work is queued for its background worker
        // rather than run here.
        JobIntentService.enqueueWork(this, PointIntentService.class, 4000, pointIntent);
    }

    /**
     * @throws IncentivioException When the summary listener is not set
     */
    public void getPointSummary() throws IncentivioException {
        // Summary takes no request object, so only its listener is checked.
        if (this.pointSummaryListener == null) {
            throw new IncentivioException(1002,
                    "PointSummaryListener is null", "PointSummaryListener is not set.");
        }

        // Registration must come before the increment: registerPointReceiver only registers while
        // the count is zero or less, so incrementing first would skip registration on the first
        // call and no reply would be received.
        registerPointReceiver();
        this.numberOfActionsRegistered++;

        Intent pointIntent = new Intent(this, PointIntentService.class);
        pointIntent.putExtra("point_summary_request_object", true);

        JobIntentService.enqueueWork(this, PointIntentService.class, 4000, pointIntent);
    }

    /**
     * @param pointHistoryRequest Body of the API request
     * @throws IncentivioException When the request is null or the history listener is not set
     */
    public void getPointHistory(PointHistoryRequest pointHistoryRequest) throws IncentivioException {
        // The request is checked before the listener, so a call with both missing reports code
        // 1000 rather than 1002.
        if (pointHistoryRequest == null) {
            throw new IncentivioException(1000,
                    "PointHistoryRequest is null", "PointHistoryRequest parameter must be provided.");
        }

        if (this.pointHistoryListener == null) {
            throw new IncentivioException(1002,
                    "PointHistoryListener is null", "PointHistoryListener is not set.");
        }

        registerPointReceiver();
        this.numberOfActionsRegistered++;

        Intent pointIntent = new Intent(this, PointIntentService.class);
        // The request object itself travels in the intent extras, so PointHistoryRequest has to be
        // a type that Intent.putExtra accepts.
        pointIntent.putExtra("point_history_request_object", pointHistoryRequest);

        JobIntentService.enqueueWork(this, PointIntentService.class, 4000, pointIntent);
    }

    /**
     * For setting External ID.
     *
     * @param pointExternalIDRequest Request
     * @throws IncentivioException Exception
     */
    public void setExternalID(PointExternalIDRequest pointExternalIDRequest) throws IncentivioException {
        if (pointExternalIDRequest == null) {
            throw new IncentivioException(1000,
                    "PointExternalIDRequest is null", "PointExternalIDRequest parameter must be provided.");
        }

        if (this.pointExternalIDServiceListener == null) {
            throw new IncentivioException(1002,
                    "PointExternalIDServiceListener is null", "PointExternalIDServiceListener is not set.");
        }

        registerPointReceiver();
        this.numberOfActionsRegistered++;

        Intent externalIDIntent = new Intent(this, PointExternalIDIntentService.class)
                .putExtra("point_external_id_request_object", pointExternalIDRequest);
        // Unlike the balance, summary and history calls, this starts the intent service directly
        // instead of queueing a job; the reply is still expected as a local broadcast on the
        // external ID action.
        this.startService(externalIDIntent);
    }

    /**
     * For setting Loyalty Card ID.
     *
     * @param pointLoyaltyCardIdRequest request
     * @throws IncentivioException Exception
     */
    public void setLoyaltyCardId(PointLoyaltyCardIdRequest pointLoyaltyCardIdRequest) throws IncentivioException {
        if (pointLoyaltyCardIdRequest == null) {
            throw new IncentivioException(1000,
                    "PointLoyaltyCardIdRequest is null", "PointLoyaltyCardIdRequest parameter must be provided.");
        }

        // The loyalty card ID request reuses the external ID listener, so that one listener must
        // be set for either operation.
        if (this.pointExternalIDServiceListener == null) {
            throw new IncentivioException(1002,
                    "PointExternalIDServiceListener is null", "PointExternalIDServiceListener is not set.");
        }

        registerPointReceiver();
        this.numberOfActionsRegistered++;

        Intent loyaltyCardIdIntent = new Intent(this, PointExternalIDIntentService.class)
                .putExtra("point_loyalty_card_id_request_object",
                        pointLoyaltyCardIdRequest);
        // Sent to the same intent service as setExternalID and told apart only by the key of its
        // extra; the reply is expected on the loyalty card ID action.
        this.startService(loyaltyCardIdIntent);
    }

    /**
     * @param pointExternalIDServiceListener listener
     */
    public void setPointExternalIDServiceListener(PointExternalIDServiceListener pointExternalIDServiceListener) {
        // Replacing this listener while a request is outstanding sends the reply to the new one,
        // because the receiver reads the field only when the broadcast arrives.
        this.pointExternalIDServiceListener = pointExternalIDServiceListener;
    }

    /**
     * @param pointSummaryListener pointSummaryListener
     */
    public void setPointSummaryListener(PointSummaryListener pointSummaryListener) {
        this.pointSummaryListener = pointSummaryListener;
    }

    /**
     * Registers the shared receiver for all five reply actions only when no request is
     * outstanding; otherwise the receiver is already registered and nothing happens. A negative
     * count is reset to zero here so the caller's increment brings it to exactly 1.
     */
    private void registerPointReceiver() {
        if (this.numberOfActionsRegistered <= 0) {
            this.numberOfActionsRegistered = 0;
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.incentivio.sdk.core.point.point_balance");
            filter.addAction("com.incentivio.sdk.core.point.point_summary");
            filter.addAction("com.incentivio.sdk.core.point.point_history");
            filter.addAction("com.incentivio.sdk.core.point.point_external_id");
            filter.addAction("com.incentivio.sdk.core.point.point_loyalty_card_id");
            // The receiver field is initialised when the service is constructed, so it is set here
            // even though it is declared further down.
            LocalBroadcastManager.getInstance(this).registerReceiver(pointServiceBroadcastReceiver, filter);
        }
    }

    /**
     * Receives the results of the intent services and passes them to the listeners.
     */
    private final BroadcastReceiver pointServiceBroadcastReceiver = new BroadcastReceiver() {

        // Dispatch depends on both the action and the presence of that action's response key; a
        // matching action without its key falls through to the error branch. Each handled branch
        // lowers the count once, whether it delivered success, an error or nothing at all because
        // no listener was set.
        @Override
        public void onReceive(Context context, Intent intent) {
            final Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The action is never null here, because the receiver only gets intents matching
                // its filter and that filter lists actions only.
                if (intent.getAction().equals("com.incentivio.sdk.core.point.point_balance")
                        && bundle.containsKey("point_balance_response")) {
                    PointBalanceResponse incentivioPointBalanceResponse
                            = (PointBalanceResponse) bundle.get("point_balance_response");
                    // A response key that is present but holds null is reported as error 1003 to
                    // the same listener instead of a success.
                    if (incentivioPointBalanceResponse != null) {
                        if (pointBalanceListener != null) {
                            pointBalanceListener.onPointBalanceServiceSuccess(incentivioPointBalanceResponse);
                        }
                    } else {
                        if (pointBalanceListener != null) {
                            pointBalanceListener.onPointBalanceServiceError(
                                    new IncentivioException(1003,
                                            "Empty Response", "Point response is empty."));
                        }
                    }
                    // Lowered even when no listener was set, so the request still counts as
                    // answered and cannot keep the receiver registered.
                    numberOfActionsRegistered--;
                } else if (intent.getAction().equals("com.incentivio.sdk.core.point.point_history")
                        && bundle.containsKey("point_history_response")) {
                    PointHistoryResponse pointHistoryResponse
                            = (PointHistoryResponse) bundle.get("point_history_response");
                    if (pointHistoryResponse != null) {
                        if (pointHistoryListener != null) {
                            pointHistoryListener.onPointHistoryServiceSuccess(pointHistoryResponse);
                        }
                    } else {
                        if (pointHistoryListener != null) {
                            pointHistoryListener.onPointHistoryServiceError(
                                    new IncentivioException(1003,
                                            "Empty Response", "Point response is empty."));
                        }
                    }
                    numberOfActionsRegistered--;
                } else if (intent.getAction().equals("com.incentivio.sdk.core.point.point_external_id")
                        && bundle.containsKey("point_external_id_response")) {
                    PointExternalIDResponse pointExternalIDResponse
                            = (PointExternalIDResponse) bundle.get("point_external_id_response");
                    if (pointExternalIDResponse != null) {
                        if (pointExternalIDServiceListener != null) {
                            pointExternalIDServiceListener.onPointExternalIDServiceSuccess(pointExternalIDResponse);
                        }
                    } else {
                        if (pointExternalIDServiceListener != null) {
                            pointExternalIDServiceListener.onPointExternalIDServiceError(
                                    new IncentivioException(1003,
                                            "Empty Response", "Point response is empty."));
                        }
                    }
                    numberOfActionsRegistered--;
                } else if (intent.getAction().equals("com.incentivio.sdk.core.point.point_loyalty_card_id")
                        && bundle.containsKey("point_loyalty_card_id_response")) {
                    // The loyalty card reply is read as PointExternalIDResponse and goes to the
                    // external ID listener's success callback, so that callback alone does not
                    // show which operation answered.
                    PointExternalIDResponse loyaltyCardIdResponse
                            = (PointExternalIDResponse) bundle.get("point_loyalty_card_id_response");
                    if (loyaltyCardIdResponse != null) {
                        if (pointExternalIDServiceListener != null) {
                            pointExternalIDServiceListener.onPointExternalIDServiceSuccess(loyaltyCardIdResponse);
                        }
                    } else {
                        if (pointExternalIDServiceListener != null) {
                            pointExternalIDServiceListener.onPointExternalIDServiceError(
                                    new IncentivioException(1003,
                                            "Empty Response", "Point loyalty card id response is empty."));
                        }
                    }
                    numberOfActionsRegistered--;
                } else if (intent.getAction().equals("com.incentivio.sdk.core.point.point_summary")
                        && bundle.containsKey("point_summary_response")) {
                    PointSummaryResponse pointSummaryResponse
                            = (PointSummaryResponse) bundle.get("point_summary_response");
                    if (pointSummaryResponse != null) {
                        if (pointSummaryListener != null) {
                            pointSummaryListener.pointSummarySuccess(pointSummaryResponse);
                        }
                    } else {
                        if (pointSummaryListener != null) {
                            pointSummaryListener.pointSummaryError(
                                    new IncentivioException(1003,
                                            "Empty Response", "Point response is empty."));
                        }
                    }
                    numberOfActionsRegistered--;
                } else if (bundle.containsKey("is_error")
                        && bundle.getBoolean("is_error")) {
                    // With is_error true and incentivio_code present, an exception with code 1004
                    // is built from the code and message strings in the bundle and passed only to
                    // the listener whose action matches this broadcast.
                    if (bundle.containsKey("incentivio_code")) {
                        IncentivioException incentivioIncentivioException
                                = new IncentivioException(1004,
                                bundle.getString("incentivio_code"),
                                bundle.getString("incentivio_message"));

                        if (pointBalanceListener != null
                                && intent.getAction().equals("com.incentivio.sdk.core.point.point_balance")) {
                            pointBalanceListener.onPointBalanceServiceError(incentivioIncentivioException);
                        }
                        if (pointHistoryListener != null
                                && intent.getAction().equals("com.incentivio.sdk.core.point.point_history")) {
                            pointHistoryListener.onPointHistoryServiceError(incentivioIncentivioException);
                        }
                        if (pointExternalIDServiceListener != null
                                && intent.getAction().equals("com.incentivio.sdk.core.point.point_external_id")) {
                            pointExternalIDServiceListener.onPointExternalIDServiceError(incentivioIncentivioException);
                        }
                        if (pointExternalIDServiceListener != null
                                && intent.getAction().equals("com.incentivio.sdk.core.point.point_loyalty_card_id")) {
                            pointExternalIDServiceListener.onPointExternalIDServiceError(incentivioIncentivioException);
                        }
                        if (pointSummaryListener != null
                                && intent.getAction().equals("com.incentivio.sdk.core.point.point_summary")) {
                            pointSummaryListener.pointSummaryError(incentivioIncentivioException);
                        }
                    } else {
                        // Without incentivio_code the error is reported as 1003, "No Point
                        // Response", to the listener for this action.
                        IncentivioException incentivioInternalSDKException
                                = new IncentivioException(1003, "No Point Response",
                                "Point Response is not available.");
                        if (pointBalanceListener != null
                                && intent.getAction().equals("com.incentivio.sdk.core.point.point_balance")) {
                            pointBalanceListener.onPointBalanceServiceError(incentivioInternalSDKException);
                        }
                        if (pointHistoryListener != null
                                && intent.getAction().equals("com.incentivio.sdk.core.point.point_history")) {
                            pointHistoryListener.onPointHistoryServiceError(incentivioInternalSDKException);
                        }
                        if (pointExternalIDServiceListener != null
                                && intent.getAction().equals("com.incentivio.sdk.core.point.point_external_id")) {
                            pointExternalIDServiceListener.onPointExternalIDServiceError(incentivioInternalSDKException);
                        }
                        if (pointExternalIDServiceListener != null
                                && intent.getAction().equals("com.incentivio.sdk.core.point.point_loyalty_card_id")) {
                            pointExternalIDServiceListener.onPointExternalIDServiceError(incentivioInternalSDKException);
                        }
                        if (pointSummaryListener != null
                                && intent.getAction().equals("com.incentivio.sdk.core.point.point_summary")) {
                            pointSummaryListener.pointSummaryError(incentivioInternalSDKException);
                        }
                    }
                    // One decrement covers both error shapes; a broadcast with neither its
                    // response key nor is_error set to true matches no branch and leaves the count
                    // unchanged.
                    numberOfActionsRegistered--;
                }
            } else {
                // A broadcast with no extras is treated as an empty response; only the balance and
                // history listeners are told here, but the count is lowered whatever the action.
                IncentivioException incentivioInternalSDKException
                        = new IncentivioException(1003,
                        "Empty Response", "Point response is empty.");
                if (pointBalanceListener != null
                        && intent.getAction().equals("com.incentivio.sdk.core.point.point_balance")) {
                    pointBalanceListener.onPointBalanceServiceError(incentivioInternalSDKException);
                }
                if (pointHistoryListener != null
                        && intent.getAction().equals("com.incentivio.sdk.core.point.point_history")) {
                    pointHistoryListener.onPointHistoryServiceError(incentivioInternalSDKException);
                }
                numberOfActionsRegistered--;
            }

            // The single receiver is registered once for all point actions, so it is only dropped
            // when every outstanding request has been answered.
            if (numberOfActionsRegistered <= 0) {
                // Uses the context passed to onReceive; LocalBroadcastManager.getInstance returns
                // the app-wide manager, the same one used for registration.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(pointServiceBroadcastReceiver);
            }
        }
    };
}
