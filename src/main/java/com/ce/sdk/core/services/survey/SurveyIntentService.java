/*
 * onHandleIntent picks one of two calls from an int extra: by default it fetches a survey, and
 * with the submit type it posts the answers. Both calls share the headers, the clientId and
 * surveyId URI variables and the authenticated template. Each answers with one local broadcast,
 * whose action tells the two apart, so a receiver for one never sees the other's result.
 */
package com.ce.sdk.core.services.survey;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.survey.SurveyAnswersRequest;
import com.ce.sdk.domain.survey.SurveyResponse;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;

/**
 * With the user's token, either GETs a survey (request type SURVEY_SERVICE; the SurveyResponse is
 * broadcast under SURVEY_RESPONSE_KEY) or POSTs its answers {answers: [{questionId, values}]}
 * (SURVEY_SUBMIT_SERVICE; any 2xx broadcasts true under RESPONSE_KEY), each on its own action, or
 * the error.
 */
public class SurveyIntentService extends IntentService {

    /**
     * Appended straight to the base URL with its own API prefix, not joined with the SDK's base
     * API name as in other services. Both placeholders are filled from the variables map.
     */
    public static final String SURVEY_URL = "/incentivio-connect-api/clients/{clientId}/surveys/{surveyId}";
    public static final String SURVEY_SUBMIT_URL = SURVEY_URL + "/responses";

    public static final String EXTRA_REQUEST_TYPE = "survey_request_type";
    public static final String EXTRA_ANSWERS = "survey_answers_request_object";

    public static final String BROADCAST_ACTION_GET_SURVEY = "com.ce.sdk.services.survey.get_survey";
    public static final String BROADCAST_ACTION_SUBMIT_SURVEY = "com.ce.sdk.services.survey.submit_survey";

    public SurveyIntentService() {
        super(SurveyIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra defaults to SURVEY_SERVICE, and any value other than
        // SURVEY_SUBMIT_SERVICE also means a fetch. For example, an intent with no request type
        // GETs the survey.
        boolean submit = intent.getIntExtra(EXTRA_REQUEST_TYPE, Constants.SURVEY_SERVICE) == Constants.SURVEY_SUBMIT_SERVICE;
        // The action is fixed before the try, so a failure is still broadcast on the action of the
        // requested call.
        Intent result = new Intent(submit ? BROADCAST_ACTION_SUBMIT_SURVEY : BROADCAST_ACTION_GET_SURVEY);
        try {
            SDKContext sdkContext = SDKContext.getContextInstance();
            HttpHeaders headers = new HttpHeaders();
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, sdkContext.getClientId());
            headers.add(Constants.HEADER_DEVICE, Constants.HEADER_DEVICE_VALUE);
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            // JSON content type is set for both calls, though the GET sends no body.
            headers.setContentType(MediaType.APPLICATION_JSON);

            Map<String, String> variables = new HashMap<>();
            variables.put("clientId", sdkContext.getClientId());
            // The survey id comes from the Constants.KEY_SURVEY_ID extra, not from a key declared
            // in this class.
            variables.put("surveyId", intent.getStringExtra(Constants.KEY_SURVEY_ID));
            RestTemplate restTemplate = RestTemplateFactory.getAuthRestTemplate();
            if (submit) {
                SurveyAnswersRequest answers = intent.getParcelableExtra(EXTRA_ANSWERS);
                restTemplate.exchange(sdkContext.getBaseUrl() + SURVEY_SUBMIT_URL, HttpMethod.POST,
                        new HttpEntity<>(answers, headers), String.class, variables);
                // The POST's answer body is ignored; reaching this line means exchange returned
                // without throwing, which is reported as true.
                result.putExtra(BroadcastKeys.RESPONSE_KEY, true);
            } else {
                SurveyResponse survey = restTemplate.exchange(sdkContext.getBaseUrl() + SURVEY_URL, HttpMethod.GET,
                        new HttpEntity<>(headers), SurveyResponse.class, variables).getBody();
                // A null body is stored as null, with no error flag.
                result.putExtra(BroadcastKeys.SURVEY_RESPONSE_KEY, survey);
            }
        } catch (IncentivioRestClientException e) {
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
            result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
            result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
        } catch (Exception e) {
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }
        // One broadcast per intent on every path.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
