/*
 * Fetches a survey by id and submits answers to it; both jobs run in SurveyIntentService, which
 * learns which job to do from the EXTRA_REQUEST_TYPE extra. Each job has its own broadcast action
 * and receiver, so a fetch reply is never taken for a submit reply. Both receivers share the one
 * listener field. Callers must set the listener before either request, since both check it, and
 * replies that arrive with no listener set are dropped. Errors in both kinds of reply go through
 * the shared error helper, so they map to the same codes.
 */
package com.ce.sdk.services.survey;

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
import com.ce.sdk.core.services.survey.SurveyIntentService;
import com.ce.sdk.domain.survey.SurveyAnswersRequest;
import com.ce.sdk.domain.survey.SurveyResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.util.LocalBinder;

/**
 * Bound service that fetches a survey sent to the user's inbox and submits the user's answers,
 * reporting both to one listener.
 */
public class SurveyService extends Service {

    private LocalBinder<SurveyService> binder = null;
    /**
     * Shared by both receivers; replacing it redirects pending replies of both kinds to the new
     * listener.
     */
    private SurveyListener surveyListener = null;

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder<>(this);
        // Two receivers with one action each, so each can call its own callback without inspecting
        // the intent's action.
        LocalBroadcastManager.getInstance(this).registerReceiver(getSurveyReceiver,
                new IntentFilter(SurveyIntentService.BROADCAST_ACTION_GET_SURVEY));
        // Both receivers must be unregistered in onDestroy, one call each.
        LocalBroadcastManager.getInstance(this).registerReceiver(submitSurveyReceiver,
                new IntentFilter(SurveyIntentService.BROADCAST_ACTION_SUBMIT_SURVEY));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setSurveyListener(SurveyListener surveyListener) {
        this.surveyListener = surveyListener;
    }

    /**
     * @throws IncentivioException 1000 when the survey id is empty, 1002 when no listener is set
     */
    public void getSurvey(String surveyId) throws IncentivioException {
        // The id is checked before the listener, so an empty id reports 1000 even when no listener
        // is set.
        checkSurveyId(surveyId);
        checkListener();
        Intent intent = new Intent(getApplicationContext(), SurveyIntentService.class);
        // This request type selects the fetch job inside the shared intent service; the id goes
        // under KEY_SURVEY_ID.
        intent.putExtra(SurveyIntentService.EXTRA_REQUEST_TYPE, Constants.SURVEY_SERVICE);
        intent.putExtra(Constants.KEY_SURVEY_ID, surveyId);
        startService(intent);
    }

    /**
     * @throws IncentivioException 1000 when the survey id or the answers are missing, 1002 when no
     *                             listener is set
     */
    public void submitSurvey(String surveyId, SurveyAnswersRequest request) throws IncentivioException {
        // Validation runs in the order id, answers, listener; the first failing check decides the
        // error code, for example 1000 for a null id even with no listener set.
        checkSurveyId(surveyId);
        if (request == null) {
            throw new IncentivioException(1000, "SurveyAnswersRequest is null", "SurveyAnswersRequest parameter should be provided.");
        }
        checkListener();
        Intent intent = new Intent(getApplicationContext(), SurveyIntentService.class);
        // A different request type from getSurvey, so the same intent service runs the submit job
        // with the id and answers below.
        intent.putExtra(SurveyIntentService.EXTRA_REQUEST_TYPE, Constants.SURVEY_SUBMIT_SERVICE);
        intent.putExtra(Constants.KEY_SURVEY_ID, surveyId);
        intent.putExtra(SurveyIntentService.EXTRA_ANSWERS, request);
        startService(intent);
    }

    private void checkSurveyId(String surveyId) throws IncentivioException {
        // Both null and an empty id count as missing; a whitespace-only id passes this check.
        if (surveyId == null || surveyId.isEmpty()) {
            throw new IncentivioException(1000, "Survey id is null", "Survey id parameter should be provided.");
        }
    }

    private void checkListener() throws IncentivioException {
        // Only the listener is checked here; whether each receiver has a listener is checked again
        // at delivery time.
        if (surveyListener == null) {
            throw new IncentivioException(1002, "SurveyListener is null", "SurveyListener is not set.");
        }
    }

    /** The error a broadcast carries: 1004 with the server's code, else 1003. */
    private static IncentivioException error(Bundle extras) {
        // This is only called after the error-flag check, so extras is never null here. A server
        // code key that is present selects 1004, even if its value is null.
        if (extras.containsKey(BroadcastKeys.INCENTIVIO_CODE_KEY)) {
            return new IncentivioException(1004,
                    extras.getString(BroadcastKeys.INCENTIVIO_CODE_KEY),
                    extras.getString(BroadcastKeys.INCENTIVIO_MESSAGE_KEY),
                    extras.getString(BroadcastKeys.TRACE_ID_KEY));
        }
        // Fallback for local failures: the exception's localized message and plain message fill
        // the 1003 error.
        return new IncentivioException(1003,
                extras.getString(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY),
                extras.getString(BroadcastKeys.EXCEPTION_MESSAGE_KEY));
    }

    private final BroadcastReceiver getSurveyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A fetch reply with no listener set is dropped.
            if (surveyListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                // The error flag wins over any survey that might also be present in the extras.
                surveyListener.onGetSurveyError(error(extras));
            } else if (extras != null && extras.get(BroadcastKeys.SURVEY_RESPONSE_KEY) != null) {
                // Bundle.get returns the raw value; the cast assumes the intent service stored a
                // SurveyResponse under SURVEY_RESPONSE_KEY.
                surveyListener.onGetSurveySuccess((SurveyResponse) extras.get(BroadcastKeys.SURVEY_RESPONSE_KEY));
            } else {
                // Both missing extras and a missing survey end here as a 1003 empty-response
                // error.
                surveyListener.onGetSurveyError(new IncentivioException(1003,
                        "Empty Response", "Survey response is empty."));
            }
        }
    };

    private final BroadcastReceiver submitSurveyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A submit reply with no listener set is dropped.
            if (surveyListener == null) {
                return;
            }
            Bundle extras = intent.getExtras();
            if (extras != null && extras.getBoolean(BroadcastKeys.IS_ERROR_KEY)) {
                surveyListener.onSubmitSurveyError(error(extras));
            } else if (extras != null && extras.getBoolean(BroadcastKeys.RESPONSE_KEY)) {
                // Submit success is signalled by a true boolean under RESPONSE_KEY, not by a
                // payload; false or absent falls through to the empty-response error below.
                surveyListener.onSubmitSurveySuccess();
            } else {
                surveyListener.onSubmitSurveyError(new IncentivioException(1003,
                        "Empty Response", "Survey submit response is empty."));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both receivers are unregistered so neither is still registered after destruction.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(getSurveyReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(submitSurveyReceiver);
    }
}
