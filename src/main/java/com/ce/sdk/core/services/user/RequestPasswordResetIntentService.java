/*
 * onHandleIntent reads a RequestPasswordResetRequest and POSTs it as JSON through the
 * unauthenticated template, with the client id and device headers. On success it broadcasts an
 * UpdateUserDetailsResponse on this class's own action. The HTTP status is written into that
 * response before broadcasting. Failures set the error extras instead, and one local broadcast is
 * sent either way.
 */
package com.ce.sdk.core.services.user;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.user.RequestPasswordResetRequest;
import com.ce.sdk.domain.user.UpdateUserDetailsResponse;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.util.Collections;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

/**
 * POSTs a password reset request {email} to /useraccounts/passwordreset (no user token: the user
 * can't sign in) and broadcasts the answer, whose statusCode is the HTTP status, or the error.
 */
public class RequestPasswordResetIntentService extends IntentService {

    public static final String BROADCAST_ACTION_REQUEST_PASSWORD_RESET = "com.ce.sdk.services.user.request_password_reset";
    public static final String EXTRA_REQUEST = "request_password_reset_request_object";
    /**
     * Joined after the SDK's base URL and base API name.
     */
    private static final String PASSWORD_RESET_URL = "/useraccounts/passwordreset";

    public RequestPasswordResetIntentService() {
        super(RequestPasswordResetIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent result = new Intent(BROADCAST_ACTION_REQUEST_PASSWORD_RESET);
        try {
            // Read inside the try, so any exception raised while reading the extra is also
            // reported as an error broadcast.
            RequestPasswordResetRequest request = intent.getParcelableExtra(EXTRA_REQUEST);
            SDKContext sdkContext = SDKContext.getContextInstance();
            HttpHeaders headers = new HttpHeaders();
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, sdkContext.getClientId());
            headers.add(Constants.HEADER_DEVICE, Constants.HEADER_DEVICE_VALUE);
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            headers.setContentType(MediaType.APPLICATION_JSON);

            ResponseEntity<UpdateUserDetailsResponse> entity = RestTemplateFactory.getRestTemplateForUnAuthEndPoints()
                    .exchange(sdkContext.getBaseUrl() + sdkContext.getBaseApiName() + PASSWORD_RESET_URL,
                            HttpMethod.POST, new HttpEntity<>(request, headers), UpdateUserDetailsResponse.class);
            // A null body is replaced by an empty response, so the status can always be set. For
            // example, a 204 with no body broadcasts a fresh response whose statusCode is 204.
            UpdateUserDetailsResponse response = entity.getBody() != null ? entity.getBody() : new UpdateUserDetailsResponse();
            // This overwrites any statusCode the server put in the body.
            response.setStatusCode(entity.getStatusCode().value());
            result.putExtra(BroadcastKeys.RESPONSE_KEY, response);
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
        // Exactly one broadcast per intent.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
