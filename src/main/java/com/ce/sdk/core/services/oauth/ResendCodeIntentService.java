/*
 * Asks the server to send the account's code again with a GET that carries only client id, device
 * and accept headers, then replies on its own broadcast action. The email extra is the only input.
 * Since the response body is ignored, success is a bare true flag. Failures carry the error flag
 * with either the service's code, message and trace id or the exception's messages.
 */
package com.ce.sdk.core.services.oauth;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;

/**
 * GETs RESEND_CODE_URL followed by the account's email (no user token) and broadcasts true under
 * the response key on any 2xx answer, or the error.
 */
public class ResendCodeIntentService extends IntentService {

    /**
     * Action of the result broadcast, and the string extra the caller must supply with the
     * account's email.
     */
    public static final String BROADCAST_ACTION_RESEND_CODE = "com.ce.sdk.services.oauth.resend_code";
    public static final String EXTRA_EMAIL = "resend_code_email";

    public ResendCodeIntentService() {
        super(ResendCodeIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent result = new Intent(BROADCAST_ACTION_RESEND_CODE);
        try {
            SDKContext sdkContext = SDKContext.getContextInstance();
            HttpHeaders headers = new HttpHeaders();
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, sdkContext.getClientId());
            headers.add(Constants.HEADER_DEVICE, Constants.HEADER_DEVICE_VALUE);
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));

            Map<String, String> variables = new HashMap<>();
            // Passed as a URI variable rather than concatenated, so template expansion encodes the
            // address instead of putting raw text into the URL.
            variables.put("email", intent.getStringExtra(EXTRA_EMAIL));

            // Uses the base URL plus RESEND_CODE_URL without the API name, and appends {email}
            // directly, so RESEND_CODE_URL must end exactly where the email belongs.
            RestTemplateFactory.getRestTemplateForUnAuthEndPoints()
                    .exchange(sdkContext.getBaseUrl() + Constants.RESEND_CODE_URL + "{email}",
                            HttpMethod.GET, new HttpEntity<>(headers), String.class, variables);
            // Reached only when exchange returns without throwing. The body is never read.
            result.putExtra(BroadcastKeys.RESPONSE_KEY, true);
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
        // One broadcast per intent, on either outcome.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
