/*
 * onHandleIntent first maps the incoming action to its broadcast action. It then builds the
 * headers shared by all calls and the clientId and userId URI variables, and makes exactly one of
 * three calls. The answer is stored as a Parcelable under USER_MANAGEMENT_RESPONSE_KEY; on
 * failure, the error extras are set instead.
 */
package com.ce.sdk.core.services.user;

import android.app.IntentService;
import android.content.Intent;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.user.SignUpRequest;
import com.ce.sdk.domain.user.UpdateUserDetailsResponse;
import com.ce.sdk.domain.user.UserDetailsResponse;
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
 * Runs the user account calls of UserManagementService, chosen by the intent's action:
 * GET (details) or PUT (update) of the signed-in user's account at USER_ACCOUNT_MANAGEMENT_URL, or
 * POST of a new account to USER_SIGN_UP_URL. Always answers with one local broadcast carrying the
 * response or the error extras.
 */
public class UserManagementIntentService extends IntentService {

    /**
     * Actions the caller sets on the intent; each answer comes back on the matching
     * BROADCAST_ACTION constant.
     */
    public static final String ACTION_GET_DETAILS = "com.ce.sdk.core.services.user.action.get_user_details";
    public static final String ACTION_UPDATE_DETAILS = "com.ce.sdk.core.services.user.action.update_user_details";
    public static final String ACTION_SIGN_UP = "com.ce.sdk.core.services.user.action.sign_up";

    public UserManagementIntentService() {
        super(UserManagementIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null or unknown action falls through to the get-details branch, both here and in the
        // call choice below, so the broadcast action and the call always match.
        String action = intent.getAction();
        Intent result = new Intent();
        if (ACTION_UPDATE_DETAILS.equals(action)) {
            result.setAction(Constants.BROADCAST_ACTION_UPDATE_USER_ACC_DETAILS);
        } else if (ACTION_SIGN_UP.equals(action)) {
            result.setAction(Constants.BROADCAST_ACTION_SIGN_UP);
        } else {
            result.setAction(Constants.BROADCAST_ACTION_GET_USER_ACC_DETAILS);
        }

        SDKContext sdkContext = SDKContext.getContextInstance();
        HttpHeaders headers = new HttpHeaders();
        headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, sdkContext.getClientId());
        headers.add(Constants.HEADER_DEVICE, Constants.HEADER_DEVICE_VALUE);
        headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));

        Map<String, String> variables = new HashMap<>();
        // Both variables go to every call. A URL without a matching placeholder simply leaves that
        // variable unused.
        variables.put("clientId", sdkContext.getClientId());
        // The user id comes from the SDK context's account id, not from the intent.
        variables.put("userId", sdkContext.getAccountID());

        try {
            Parcelable response;
            if (ACTION_SIGN_UP.equals(action)) {
                // Sign-up goes through the unauthenticated template and USER_SIGN_UP_URL; the
                // other two calls use the authenticated one.
                SignUpRequest signUpRequest = intent.getParcelableExtra(Constants.EXTRA_USER_SIGN_UP);
                // Content type is set only on the calls that send a body.
                headers.setContentType(MediaType.APPLICATION_JSON);
                ResponseEntity<UserDetailsResponse> entity = RestTemplateFactory.getRestTemplateForUnAuthEndPoints()
                        .exchange(sdkContext.getBaseUrl() + Constants.USER_SIGN_UP_URL, HttpMethod.POST,
                                new HttpEntity<>(signUpRequest, headers), UserDetailsResponse.class, variables);
                // The body may be null; it is then broadcast as null, with no error flag.
                response = entity.getBody();
            } else if (ACTION_UPDATE_DETAILS.equals(action)) {
                // The update sends a UserDetailsResponse taken from EXTRA_USER_MANAGEMENT, but its
                // answer is parsed as an UpdateUserDetailsResponse.
                UserDetailsResponse details = intent.getParcelableExtra(Constants.EXTRA_USER_MANAGEMENT);
                headers.setContentType(MediaType.APPLICATION_JSON);
                ResponseEntity<UpdateUserDetailsResponse> entity = RestTemplateFactory.getAuthRestTemplate()
                        .exchange(sdkContext.getBaseUrl() + Constants.USER_ACCOUNT_MANAGEMENT_URL, HttpMethod.PUT,
                                new HttpEntity<>(details, headers), UpdateUserDetailsResponse.class, variables);
                // The status code is that of the HTTP answer, whatever the body says.
                UpdateUserDetailsResponse body = entity.getBody() != null ? entity.getBody() : new UpdateUserDetailsResponse();
                // For example, a 200 with an empty body broadcasts a new UpdateUserDetailsResponse
                // whose statusCode is 200.
                body.setStatusCode(entity.getStatusCode().value());
                response = body;
            } else {
                ResponseEntity<UserDetailsResponse> entity = RestTemplateFactory.getAuthRestTemplate()
                        .exchange(sdkContext.getBaseUrl() + Constants.USER_ACCOUNT_MANAGEMENT_URL, HttpMethod.GET,
                                new HttpEntity<>(headers), UserDetailsResponse.class, variables);
                response = entity.getBody();
            }
            // The response types differ by branch but share one Parcelable variable, so a receiver
            // must pick the type by the broadcast action.
            result.putExtra(BroadcastKeys.USER_MANAGEMENT_RESPONSE_KEY, response);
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
        // One local broadcast ends every intent, success or error.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
