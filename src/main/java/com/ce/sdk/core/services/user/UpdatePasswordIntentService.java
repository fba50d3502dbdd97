/*
 * onHandleIntent reads an UpdatePasswordRequest and PUTs it as JSON through the authenticated
 * template, with the client id and device headers. The URL is the base URL, the base API name and
 * the password path. The answer is broadcast as an UpdateUserDetailsResponse, stamped with the
 * HTTP status, or the error extras are set. One local broadcast ends every intent.
 */
package com.ce.sdk.core.services.user;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.user.UpdatePasswordRequest;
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
 * PUTs {currentPassword, newPassword} to /useraccounts/password with the user's token and
 * broadcasts the answer, whose statusCode is the HTTP status, or the error.
 */
public class UpdatePasswordIntentService extends IntentService {

    public static final String BROADCAST_ACTION_UPDATE_PASSWORD = "com.ce.sdk.services.user.update_password";
    public static final String EXTRA_REQUEST = "update_password_request_object";
    private static final String UPDATE_PASSWORD_URL = "/useraccounts/password";

    public UpdatePasswordIntentService() {
        super(UpdatePasswordIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent result = new Intent(BROADCAST_ACTION_UPDATE_PASSWORD);
        try {
            // Read inside the try, so any exception raised while reading the extra becomes an
            // error broadcast too.
            UpdatePasswordRequest request = intent.getParcelableExtra(EXTRA_REQUEST);
            SDKContext sdkContext = SDKContext.getContextInstance();
            HttpHeaders headers = new HttpHeaders();
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, sdkContext.getClientId());
            headers.add(Constants.HEADER_DEVICE, Constants.HEADER_DEVICE_VALUE);
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            headers.setContentType(MediaType.APPLICATION_JSON);

            ResponseEntity<UpdateUserDetailsResponse> entity = RestTemplateFactory.getAuthRestTemplate()
                    .exchange(sdkContext.getBaseUrl() + sdkContext.getBaseApiName() + UPDATE_PASSWORD_URL,
                            HttpMethod.PUT, new HttpEntity<>(request, headers), UpdateUserDetailsResponse.class);
            // A null body is replaced by an empty response, so the status can still be set. For
            // example, a 200 with no body broadcasts a fresh response whose statusCode is 200.
            UpdateUserDetailsResponse response = entity.getBody() != null ? entity.getBody() : new UpdateUserDetailsResponse();
            // This overwrites any statusCode the server sent in the body.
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
        // Sent on success and on either failure.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
