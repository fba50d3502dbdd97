/*
 * Records a check-in for the user by POSTing a check-in activity event and broadcasting the
 * answer. The code string comes from the intent, and the client id comes from the shared
 * SDKContext for both the header and the URL variables. The result intent is built first, so the
 * success and error outcomes share one action and exactly one broadcast is sent per intent. Server
 * errors are reported with their code, message and trace id; any other failure is reported with
 * the exception text.
 */
package com.ce.sdk.core.services.checkin;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.checkin.CheckInResponse;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

/**
 * POSTs the activity event {eventName: "check-in", eventValue: code} to CHECK_IN_URL with the
 * user's token and broadcasts the {distributedOffers, distributedMessages} answer under
 * RESPONSE_KEY, or the error.
 */
public class CheckInIntentService extends IntentService {

    /**
     * The fixed eventName that marks the posted activity as a check-in.
     */
    public static final String EVENT_CHECK_IN = "check-in";

    public CheckInIntentService() {
        super(CheckInIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Building the result before the try means a failure anywhere below still reaches the
        // listener on this same action.
        Intent result = new Intent(Constants.BROADCAST_ACTION_CHECK_IN);
        try {
            SDKContext sdkContext = SDKContext.getContextInstance();
            HttpHeaders headers = new HttpHeaders();
            // The client id goes both in this header and, below, into the URL variables.
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, sdkContext.getClientId());
            headers.add(Constants.HEADER_DEVICE, Constants.HEADER_DEVICE_VALUE);
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            headers.setContentType(MediaType.APPLICATION_JSON);

            Map<String, String> body = new HashMap<>();
            body.put("eventName", EVENT_CHECK_IN);
            // The check-in code is passed through unchanged; a missing extra leaves the value
            // null.
            body.put("eventValue", intent.getStringExtra(Constants.EXTRA_CHECK_IN));

            // URI template variables are matched to {name} placeholders in CHECK_IN_URL, and
            // entries the template doesn't use are ignored.
            Map<String, String> variables = new HashMap<>();
            variables.put("clientId", sdkContext.getClientId());
            // The response is mapped to CheckInResponse; the base URL comes straight from
            // SDKContext, with no API name in between.
            ResponseEntity<CheckInResponse> entity = RestTemplateFactory.getAuthRestTemplate()
                    .exchange(sdkContext.getBaseUrl() + Constants.CHECK_IN_URL, HttpMethod.POST,
                            new HttpEntity<>(body, headers), CheckInResponse.class, variables);
            // The body may be null if the server answers with no content; it is forwarded as is.
            result.putExtra(BroadcastKeys.RESPONSE_KEY, entity.getBody());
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
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
