/*
 * Exchanges a token from a social sign-in provider for an OAuth token through the password grant,
 * and reports the result as a local broadcast with BROADCAST_ACTION_SOCIAL_LOG_IN. onHandleWork
 * reads the provider name, token and username from the incoming intent. It posts them with the
 * client id to the same /oauth/token path the password login uses. The parsed
 * AuthenticationResponse is sent under this class's own AUTHENTICATION_RESPONSE_KEY, and failures
 * set IS_ERROR_KEY with a code and message. The distinct action and key let receivers tell social
 * results apart from those of the plain login service.
 */
package com.ce.sdk.core.services.oauth;

import android.content.Intent;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.oauth.AuthenticationResponse;
import com.ce.sdk.util.CommonUtils;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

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
public class SocialLoginIntentService extends JobIntentService {


    public static final String OAUTH_AUTHENTICATION_URL = "/oauth/token";

    /**
     * Notify the LocalBroadcastReceiver when request is completed for oauth authentication.
     */
    public static final String BROADCAST_ACTION_SOCIAL_LOG_IN = "com.ce.sdk.core.services.oauth.SocialLoginIntentService.social.login";

    /**
     * Broadcast response key for oauth service request.
     */
    public static final String AUTHENTICATION_RESPONSE_KEY = "oauth_response_social_log_inn";

    /**
     * String extra for recaptcha token.
     */
    public static final String EXTRA_RECAPTCHA_TOKEN = "oauth_request_recaptcha_token";
    /**
     * These extras are read with getStringExtra, so a missing one comes back as null.
     */
    public static final String EXTRA_USER_NAME = "oauth_request_user_name";
    public static final String EXTRA_AUTH_PROVIDER = "oauth_request_auth_provider";
    public static final String EXTRA_JWT = "oauth_request_jwt";


    @Override
    protected void onHandleWork(Intent intent) {

        // One broadcast is sent per work item, whichever path is taken.
        Intent socialIntent = new Intent().setAction(BROADCAST_ACTION_SOCIAL_LOG_IN);

        RestTemplate restTemplate = RestTemplateFactory.getAuthRestTemplate();
        String url = SDKContext.getContextInstance().getBaseUrl()
                + SDKContext.getContextInstance().getBaseApiName() + OAUTH_AUTHENTICATION_URL;
        try {

            String authProvider = intent.getStringExtra(EXTRA_AUTH_PROVIDER);
            String jwt = intent.getStringExtra(EXTRA_JWT);
            String userName = intent.getStringExtra(EXTRA_USER_NAME);

            /*
             * Social log in request:
             * password field set to "not present"; the token goes in the jwt parameter.
             * authentication_provider names the social provider.
             * grant_type is set to "password".
             */
            String postBody = "clientId=" + SDKContext.getContextInstance().getClientId();
            // Only the username is URL-encoded, and String.valueOf makes a missing username encode
            // as "null". The jwt here and the provider on the next line are appended as they are,
            // so a missing one appears as the text null.
            postBody += "&username=" + URLEncoder.encode(String.valueOf(userName), "UTF-8") + "&password=not present" + "&jwt=" + jwt;
            postBody += "&authentication_provider=" + authProvider;
            // Scope and grant type are fixed here rather than taken from the caller.
            postBody += "&scope=read write&grant_type=password";

            HttpHeaders headers = new HttpHeaders();
            headers.add("CLIENTID", SDKContext.getContextInstance().getClientId());
            String recaptchaToken = intent.getStringExtra(EXTRA_RECAPTCHA_TOKEN);

            // The reCAPTCHA header is set only for a non-empty token.
            if (recaptchaToken != null && !recaptchaToken.isEmpty()) {
                headers.set("g-recaptcha-token", recaptchaToken);
            }

            headers.set("inc-device", "Android");
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);

            // Authorization carries the value from CommonUtils.getBase64EncodedClient, as in the
            // plain login request.
            headers.setAuthorization(new HttpAuthentication() {
                @Override
                public String getHeaderValue() {
                    return CommonUtils.getBase64EncodedClient();
                }
            });
            HttpEntity<String> responseEntity = new HttpEntity<String>(postBody, headers);

            ResponseEntity<AuthenticationResponse> authenticationResponse;

            authenticationResponse = restTemplate.exchange(url, HttpMethod.POST, responseEntity, AuthenticationResponse.class);
            // getBody may be null for an empty successful response. No error flag is set on
            // success, so receivers must read IS_ERROR_KEY with a false default.
            socialIntent.putExtra(AUTHENTICATION_RESPONSE_KEY, authenticationResponse.getBody());

        } catch (IncentivioRestClientException ire) {
            socialIntent.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            // Without a server code, the HTTP status name and reason phrase are sent. Unlike the
            // plain login service, no trace id is attached.
            if (ire.getIncentivioCode() != null) {
                socialIntent.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, ire.getIncentivioCode());
                socialIntent.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, ire.getIncentivioMessage());
            } else {
                socialIntent.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, ire.getHttpStatusCode().name());
                socialIntent.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, ire.getHttpStatusCode().getReasonPhrase());
            }

        } catch (Exception e) {
            socialIntent.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            // Any other failure, such as a network or parse error, uses the fixed code "Exception
            // Occurred." together with the exception message.
            socialIntent.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, "Exception Occurred.");
            socialIntent.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getMessage());
        }

        LocalBroadcastManager.getInstance(this).sendBroadcast(socialIntent);
    }
}
