package com.ce.sdk.core.services.point;

import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.point.PointBalanceResponse;
import com.ce.sdk.domain.point.PointHistoryRequest;
import com.ce.sdk.domain.point.PointHistoryResponse;
import com.ce.sdk.domain.point.PointSummaryResponse;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.util.HashMap;
import java.util.Map;

import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * API for requesting point related data and history
 *
 * <p>
 * {@link #BROADCAST_ACTION_POINT_BALANCE} - Broadcast action for Intent that
 * returns object of {@link PointBalanceResponse}
 *
 * {@link #BROADCAST_ACTION_POINT_HISTORY} - Broadcast action intent that
 * returns object of {@link PointHistoryResponse}
 *
 * {@link #BROADCAST_ACTION_POINT_SUMMARY} - Broadcast action intent that
 * returns object of {@link PointSummaryResponse}
 *
 *<p>
 */
public class PointIntentService extends JobIntentService {

    private static final String TAG = PointIntentService.class.getSimpleName();
    /* URL parts */
    public static final String POINT_BALANCE_URL = "/loyaltyaccounts"; //Client token
    /**
     * The {count} and {page} placeholders are filled from the map passed to getForEntity; the sort
     * order is fixed here and cannot be set by the caller.
     */
    public static final String POINT_HISTORY_URL = "/loyaltyaccounts/accounthistory?count={count}&page={page}&sortby=transactionDate"; //Client token
    public static final String POINT_SUMMARY_URL = "/loyaltypointssummary"; //Client token

    /**
     * To get the point balance, this Intent service is invoked with an intent extra,
     * with {@link #EXTRA_POINT_BALANCE} and Boolean (true/false).
     */
    public static final String EXTRA_POINT_BALANCE = "point_balance_request_object";
    /**
     * This boolean is read when invoking the Intent
     * {@link PointIntentService} to include tier data of the user
     */
    public static final String EXTRA_TIRE_IS_REQUIRED = "tire_is_required";

    /**
     * To get the point history, this Intent service is invoked with an intent extra, with
     * {@link #EXTRA_POINT_HISTORY} and {@link PointHistoryRequest} object, as a
     * Parcelable.
     */
    public static final String EXTRA_POINT_HISTORY = "point_history_request_object";

    /**
     * To get the point summary, this Intent service is invoked with an intent extra, with
     * {@link #EXTRA_POINT_SUMMARY}.
     */
    public static final String EXTRA_POINT_SUMMARY = "point_summary_request_object";

    /**
     * Used to identify point balance response in the callback intent.
     */
    public static final String KEY_POINT_BALANCE = "point_balance_response";

    /**
     * Used to identify point history response in the callback intent.
     */
    public static final String KEY_POINT_HISTORY = "point_history_response";

    /**
     * Used to identify point summary response in the callback intent.
     */
    public static final String KEY_POINT_SUMMARY = "point_summary_response";
    /**
     * Broadcast action intent identifier for {@link PointBalanceResponse}.
     * Serves as the callback for getting point balance
     */
    public static final String BROADCAST_ACTION_POINT_BALANCE = "com.incentivio.sdk.core.point.point_balance";

    /**
     * Broadcast action intent identifier for {@link PointHistoryResponse}.
     * Serves as the callback for getting point history
     */
    public static final String BROADCAST_ACTION_POINT_HISTORY = "com.incentivio.sdk.core.point.point_history";

    /**
     * Broadcast action intent identifier for {@link PointSummaryResponse}.
     * Serves as the callback for getting point summary
     */
    public static final String BROADCAST_ACTION_POINT_SUMMARY = "com.incentivio.sdk.core.point.point_summary";

    /**
     * Handles invocation of the intent for this service.
     */
    @Override
    protected void onHandleWork(Intent intent) {

        Log.v(TAG, "Starting Point Intent Service.");

        // The action stays unset when none of the three extras is present, yet the empty intent is
        // still broadcast at the end, so no receiver filtering on these actions sees it.
        Intent callbackIntent = new Intent();

        // These endpoints use the authenticated rest template
        RestTemplate clientTemplate = RestTemplateFactory.getAuthRestTemplate();

        // Only one request is served per intent, checked in the order balance, history, summary;
        // an intent carrying several of these extras gets only the first.
        if (intent.hasExtra(EXTRA_POINT_BALANCE)) {
            callbackIntent.setAction(BROADCAST_ACTION_POINT_BALANCE);

            // The extra must be present and true to call the server; a false value, or a value
            // that is not a boolean, falls through to the "Empty Request." error.
            boolean pointBalanceRequest = intent.getBooleanExtra(EXTRA_POINT_BALANCE, false);
            boolean tierOnly = intent.getBooleanExtra(EXTRA_TIRE_IS_REQUIRED, false);

            if (pointBalanceRequest) {

                String url = SDKContext.getContextInstance().getBaseUrl()
                        + SDKContext.getContextInstance().getBaseApiName()
                        + POINT_BALANCE_URL;

                // Appending as the first query parameter relies on POINT_BALANCE_URL having no
                // query string of its own.
                if (tierOnly) url += "?includeloyaltytier=true";

                try {
                    ResponseEntity<PointBalanceResponse> pointBalanceResponse = clientTemplate.getForEntity(url, PointBalanceResponse.class);

                    Log.d(TAG, "Point balance response entity : " + pointBalanceResponse);

                    PointBalanceResponse pointBalanceResponseData = pointBalanceResponse.getBody();

                    Log.d(TAG, "Point Balance response : " + pointBalanceResponseData);

                    callbackIntent.putExtra(KEY_POINT_BALANCE, pointBalanceResponseData);

                } catch (IncentivioRestClientException ex) {
                    Log.d(TAG, "HttpStatus : " + ex.getHttpStatusCode() + " incentivio code : " + ex.getIncentivioCode());
                    callbackIntent.putExtra("is_error", true);
                    callbackIntent.putExtra("incentivio_code", ex.getIncentivioCode());
                    callbackIntent.putExtra("incentivio_message", ex.getIncentivioMessage());
                } catch (Exception e) {
                    // Log.d is given the exception message through String.valueOf, so an exception
                    // with a null message is logged as "null" here.
                    Log.d(TAG, String.valueOf(e.getMessage()));

                    callbackIntent.putExtra("is_error", true);
                    callbackIntent.putExtra("incentivio_code", "Exception Occurred.");
                    callbackIntent.putExtra("incentivio_message", e.getMessage());
                }
            } else {
                callbackIntent.putExtra("is_error", true);
                callbackIntent.putExtra("incentivio_code", "Empty Request.");
                callbackIntent.putExtra("incentivio_message", "Point Request is Empty.");
            }

        } else if (intent.hasExtra(EXTRA_POINT_HISTORY)) {
            callbackIntent.setAction(BROADCAST_ACTION_POINT_HISTORY);

            // Get the point history request because it is present.
            PointHistoryRequest pointHistoryRequest = intent.getParcelableExtra(EXTRA_POINT_HISTORY);

            // A missing or null Parcelable is reported as "Empty Request." with no server call.
            if (pointHistoryRequest != null) {
                String url = SDKContext.getContextInstance().getBaseUrl()
                        + SDKContext.getContextInstance().getBaseApiName()
                        + POINT_HISTORY_URL;

                Map<String, String> params = new HashMap<>();
                // getPaging() is dereferenced without a check, so a request with no paging throws
                // before the try block and never reaches the error extras.
                params.put("count", String.valueOf(pointHistoryRequest.getPaging().getCount()));
                params.put("page", String.valueOf(pointHistoryRequest.getPaging().getCurrentPage()));
                try {
                    ResponseEntity<PointHistoryResponse> pointHistoryResponse = clientTemplate.getForEntity(url, PointHistoryResponse.class, params);

                    Log.d(TAG, "Point history response entity : " + pointHistoryResponse);

                    PointHistoryResponse pointHistoryResponseData = pointHistoryResponse.getBody();

                    Log.d(TAG, "Point History response : " + pointHistoryResponseData);

                    callbackIntent.putExtra(KEY_POINT_HISTORY, pointHistoryResponseData);

                } catch (IncentivioRestClientException ex) {
                    Log.d(TAG, "HttpStatus : " + ex.getHttpStatusCode() + " incentivio code : " + ex.getIncentivioCode());
                    callbackIntent.putExtra("is_error", true);
                    callbackIntent.putExtra("incentivio_code", ex.getIncentivioCode());
                    callbackIntent.putExtra("incentivio_message", ex.getIncentivioMessage());
                } catch (Exception e) {
                    Log.d(TAG, String.valueOf(e.getMessage()));

                    callbackIntent.putExtra("is_error", true);
                    callbackIntent.putExtra("incentivio_code", "Exception Occurred.");
                    callbackIntent.putExtra("incentivio_message", e.getMessage());
                }
            } else {
                callbackIntent.putExtra("is_error", true);
                callbackIntent.putExtra("incentivio_code", "Empty Request.");
                callbackIntent.putExtra("incentivio_message", "Point Request is Empty.");
            }
        } else if (intent.hasExtra(EXTRA_POINT_SUMMARY)) {
            // Unlike the other two branches, summary takes no request data; only the presence of
            // the extra matters, whatever its value.
            callbackIntent.setAction(BROADCAST_ACTION_POINT_SUMMARY);

            /*
             * NOTES: No request parameters required to load summary
             */

            String url = SDKContext.getContextInstance().getBaseUrl()
                    + SDKContext.getContextInstance().getBaseApiName()
                    + POINT_SUMMARY_URL;

            try {
                ResponseEntity<PointSummaryResponse> pointSummaryResponse = clientTemplate.getForEntity(url, PointSummaryResponse.class);

                Log.d(TAG, "Point summary response entity : " + pointSummaryResponse);

                PointSummaryResponse pointSummaryResponseData = pointSummaryResponse.getBody();
                Log.d(TAG, "Point summary response : " + pointSummaryResponseData);

                callbackIntent.putExtra(KEY_POINT_SUMMARY, pointSummaryResponseData);

            } catch (IncentivioRestClientException ex) {
                Log.d(TAG, "HttpStatus : " + ex.getHttpStatusCode() + " incentivio code : " + ex.getIncentivioCode());
                callbackIntent.putExtra("is_error", true);
                callbackIntent.putExtra("incentivio_code", ex.getIncentivioCode());
                callbackIntent.putExtra("incentivio_message", ex.getIncentivioMessage());
            } catch (Exception e) {
                Log.d(TAG, String.valueOf(e.getMessage()));

                callbackIntent.putExtra("is_error", true);
                callbackIntent.putExtra("incentivio_code", "Exception Occurred.");
                callbackIntent.putExtra("incentivio_message", e.getMessage());
            }
        }

        // Exactly one broadcast is sent per handled intent, on success, error or no match, and it
        // is local to this process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(callbackIntent);
    }
}
