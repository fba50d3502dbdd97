/*
 * Requests an OAuth token either with a username and password or with a refresh token, choosing by
 * the incoming intent's action, and reports the outcome as a local broadcast. onHandleWork first
 * checks that the matching parcelable extra is present. It then builds a form-encoded POST body
 * and headers (client id, optional reCAPTCHA token, device tag, Authorization from CommonUtils)
 * and posts to the base URL plus API name plus /oauth/token. The parsed AuthenticationResponse
 * goes under AUTHENTICATION_RESPONSE_KEY. Errors set IS_ERROR_KEY with a code and message, plus a
 * trace id for server errors.
 */
package com.ce.sdk.core.services.oauth;

import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.oauth.AuthenticationRequest;
import com.ce.sdk.domain.oauth.AuthenticationResponse;
import com.ce.sdk.domain.oauth.RefreshAuthenticationRequest;
import com.ce.sdk.util.CommonUtils;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;

import org.springframework.http.HttpAuthentication;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * An {@link JobIntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class AuthenticationIntentService extends JobIntentService {

    private static final String TAG = AuthenticationIntentService.class.getSimpleName();

    /**
     * Appended to SDKContext's base URL and API name to form the token endpoint used by both grant
     * types.
     */
    public static final String OAUTH_AUTHENTICATION_URL = "/oauth/token";

    /**
     * Notify the LocalBroadcastReceiver when request is completed for oauth authentication.
     */
    public static final String BROADCAST_ACTION_OAUTH_AUTHENTICATION_REQ = "com.ce.sdk.core.app.oauth.oauth_authentication_request";

    /**
     * Broadcast response key for oauth service request.
     */
    public static final String AUTHENTICATION_RESPONSE_KEY = "oauth_authentication_response";

    /**
     * Called upon request for oauth service.
     */
    public static final String ACTION_REQ_OAUTH_AUTHENTICATION = "com.ce.sdk.core.app.content.action.request_oauth_authentication";

    /**
     * Called upon request for refreshing oauth service.
     */
    public static final String ACTION_REQ_REFRESH_OAUTH_AUTHENTICATION = "com.ce.sdk.core.app.content.action.request_refresh_oauth_authentication";

    /**
     * String extra for request object.
     */
    public static final String EXTRA_OAUTH_REQUEST = "oauth_request_object";

    /**
     * String extra for request refresh object.
     */
    public static final String EXTRA_OAUTH_REFRESH_REQUEST = "oauth_refresh_request_object";

    /**
     * String extra for recaptcha token.
     */
    public static final String EXTRA_RECAPTCHA_TOKEN = "oauth_recaptcha_token";

    @Override
    protected void onHandleWork(Intent intent) {
        Log.d(TAG, "OAuth Authentication Intent service started.");

        // The literal equals BROADCAST_ACTION_OAUTH_AUTHENTICATION_REQ, which receivers register
        // for. This one intent collects either the result or the error extras before the single
        // broadcast at the end.
        Intent oauthIntent = new Intent().setAction("com.ce.sdk.core.app.oauth.oauth_authentication_request");

        // setup service request objects
        AuthenticationRequest request = null;
        RefreshAuthenticationRequest refreshRequest = null;
        // Actions are matched ignoring case. A null action or an unknown one skips this check and
        // is handled inside the try block below.
        if (intent.getAction() != null) {
            if (intent.getAction().equalsIgnoreCase(ACTION_REQ_OAUTH_AUTHENTICATION)) {
                request = intent.getParcelableExtra(EXTRA_OAUTH_REQUEST);
                // An empty request is reported at once with the same error keys a server failure
                // uses, and the method returns before any network call.
                if (request == null) {
                    oauthIntent.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
                    oauthIntent.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, "Empty Request.");
                    oauthIntent.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, "Authentication Request is Empty");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(oauthIntent);
                    return;
                }
            } else if (intent.getAction().equalsIgnoreCase(ACTION_REQ_REFRESH_OAUTH_AUTHENTICATION)) {
                refreshRequest = intent.getParcelableExtra(EXTRA_OAUTH_REFRESH_REQUEST);
                if (refreshRequest == null) {
                    oauthIntent.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
                    oauthIntent.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, "Empty Request.");
                    oauthIntent.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, "Refresh Authentication Request is Empty");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(oauthIntent);
                    return;
                }
            }
        }

        // Both grant types share the auth RestTemplate and the same token URL; only the body and
        // headers differ.
        RestTemplate restTemplate = RestTemplateFactory.getAuthRestTemplate();
        String url = SDKContext.getContextInstance().getBaseUrl() + SDKContext.getContextInstance().getBaseApiName() + OAUTH_AUTHENTICATION_URL;
        try {

            // response object holder
            AuthenticationResponse response = null;

            // check for auth action
            if (intent.getAction().equalsIgnoreCase(ACTION_REQ_OAUTH_AUTHENTICATION)) {

                String postBody = null;

                if (request != null) {
                    // Password and username go through formEncode so that characters such as & or
                    // a space cannot split the form body; for example, "a&b c" becomes "a%26b+c".
                    // The clientId, grant_type and scope are appended as they are.
                    postBody = "password=" + formEncode(request.getPassword());
                    postBody += "&username=" + formEncode(request.getUsername());
                    postBody += "&clientId=" + request.getClientId();
                    postBody += "&grant_type=" + request.getGrantType();
                    postBody += "&scope=" + request.getScope();
                }

                HttpHeaders headers = new HttpHeaders();
                // The CLIENTID header is taken from SDKContext, not from the request object, so it
                // is independent of the clientId sent in the body.
                headers.add("CLIENTID", SDKContext.getContextInstance().getClientId());

                // Obtain captcha token
                String recaptchaToken = intent.getStringExtra(EXTRA_RECAPTCHA_TOKEN);
                // The reCAPTCHA header is added only for a non-empty token, so callers may leave
                // out the extra.
                if (recaptchaToken != null && !recaptchaToken.isEmpty()) {
                    headers.set("g-recaptcha-token", recaptchaToken);
                }

                headers.set("inc-device", "Android");
                headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
                headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
                // The Authorization header value is exactly what
                // CommonUtils.getBase64EncodedClient returns.
                headers.setAuthorization(new HttpAuthentication() {
                    @Override
                    public String getHeaderValue() {
                        return CommonUtils.getBase64EncodedClient();
                    }
                });

                HttpEntity<String> responseEntity = new HttpEntity<String>(postBody, headers);
                ResponseEntity<AuthenticationResponse> authenticationResponse;
                HttpMethod httpMethod = HttpMethod.POST;

                authenticationResponse = restTemplate.exchange(url, httpMethod, responseEntity, AuthenticationResponse.class);
                Log.d(TAG, "Authentication response entity : " + authenticationResponse);

                response = authenticationResponse.getBody();
                Log.d(TAG, "Authentication response : " + response);

            } else if (intent.getAction().equalsIgnoreCase(ACTION_REQ_REFRESH_OAUTH_AUTHENTICATION)) {

                // set up params
                String postBody = null;

                if (refreshRequest != null) {
                    // The refresh body is built without formEncode, so the values are sent exactly
                    // as the request object holds them.
                    postBody = "grant_type="   + refreshRequest.getGrantType();
                    postBody += "&refresh_token=" +  refreshRequest.getRefreshToken();
                    postBody += "&scope=" + refreshRequest.getScope();
                }

                HttpHeaders headers = new HttpHeaders();
                headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
                headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);

                // The refresh branch sends the same CLIENTID, reCAPTCHA, device and Authorization
                // headers as the password branch, so a server rule on any of them applies to both.
                headers.add("CLIENTID", SDKContext.getContextInstance().getClientId());

                String recaptchaToken = intent.getStringExtra(EXTRA_RECAPTCHA_TOKEN);
                if (recaptchaToken != null && !recaptchaToken.isEmpty()) {
                    headers.set("g-recaptcha-token", recaptchaToken);
                }

                headers.set("inc-device", "Android");
                headers.setAuthorization(new HttpAuthentication() {
                    @Override
                    public String getHeaderValue() {
                        return CommonUtils.getBase64EncodedClient();
                    }
                });

                HttpEntity<String> responseEntity = new HttpEntity<String>(postBody, headers);
                ResponseEntity<AuthenticationResponse> authenticationResponse;
                HttpMethod httpMethod = HttpMethod.POST;

                authenticationResponse = restTemplate.exchange(url, httpMethod, responseEntity, AuthenticationResponse.class);
                Log.d(TAG, "Authentication response entity : " + authenticationResponse);

                response = authenticationResponse.getBody();
                Log.d(TAG, "Authentication response : " + response);
            }

            // This holds the response from whichever branch ran. A successful reply with an empty
            // body puts null here.
            oauthIntent.putExtra(AUTHENTICATION_RESPONSE_KEY, response);

        } catch (IncentivioRestClientException ire) {
            Log.d(TAG, "HttpStatus : " + ire.getHttpStatusCode() + " incentivio code : " + ire.getIncentivioCode());
            oauthIntent.putExtra(BroadcastKeys.IS_ERROR_KEY, true);

            // When the server gave no incentivio code, the HTTP status name and reason phrase are
            // used instead, so receivers always find a code and a message. The trace id is
            // attached in both cases.
            if (ire.getIncentivioCode() != null) {
                oauthIntent.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, ire.getIncentivioCode());
                oauthIntent.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, ire.getIncentivioMessage());
                oauthIntent.putExtra(BroadcastKeys.TRACE_ID_KEY, ire.getTraceId());
            } else {
                oauthIntent.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, ire.getHttpStatusCode().name());
                oauthIntent.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, ire.getHttpStatusCode().getReasonPhrase());
                oauthIntent.putExtra(BroadcastKeys.TRACE_ID_KEY, ire.getTraceId());
            }

        } catch (Exception e) {
            Log.d(TAG, "Exception Occurred. " + e.getMessage());
            e.printStackTrace();
            oauthIntent.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            // Non-HTTP failures, including the NullPointerException from a null action, use the
            // fixed code "Exception Occurred." together with the exception message.
            oauthIntent.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, "Exception Occurred.");
            oauthIntent.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getMessage());
        }

        LocalBroadcastManager.getInstance(this).sendBroadcast(oauthIntent);
    }

    /**
     * Encodes a value for the form body; a null value is sent as the text "null".
     */
    private static String formEncode(String value) throws UnsupportedEncodingException {
        // Every Java platform must support the UTF-8 charset, so the declared
        // UnsupportedEncodingException is not expected here. Spaces are encoded as +.
        return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }
}
