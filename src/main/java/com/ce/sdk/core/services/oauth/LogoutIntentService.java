/*
 * Sends one DELETE to the token endpoint through the template that attaches the user's
 * credentials, then replies through a local broadcast on its own action. On success the reply
 * carries the integer status code. On failure it carries an error flag plus a code and a message
 * under literal keys: the service's fields for a service error, the exception message otherwise.
 * The URL joins the SDKContext base URL, the API name and the token path, so SDKContext must be
 * set up before the service starts.
 */
package com.ce.sdk.core.services.oauth;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.util.Collections;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * Revokes the signed-in user's access token on the server and broadcasts the HTTP status of the
 * call to AuthenticationService. Started with startService, so it runs as a plain IntentService.
 */
public class LogoutIntentService extends IntentService {

    private static final String TAG = "LogoutIntentService";

    /**
     * Deleting the token resource revokes the bearer token sent with the request.
     */
    public static final String OAUTH_LOG_OUT_URL = "/oauth/token";

    /**
     * Action of the result broadcast. It goes through LocalBroadcastManager, so only receivers
     * registered there in this process get it.
     */
    public static final String BROADCAST_ACTION_OAUTH_LOG_OUT_REQ = "com.ce.sdk.core.app.oauth.oauth_log_out_request";

    /**
     * Int extra holding the HTTP status code of a completed log out call.
     */
    public static final String LOG_OUT_RESPONSE_KEY = "oauth_log_out_response";

    public LogoutIntentService() {
        super("LogoutIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent result = new Intent().setAction(BROADCAST_ACTION_OAUTH_LOG_OUT_REQ);

        // Built outside the try, so a failure reading SDKContext escapes with no broadcast.
        String url = SDKContext.getContextInstance().getBaseUrl()
                + SDKContext.getContextInstance().getBaseApiName() + OAUTH_LOG_OUT_URL;
        try {
            RestTemplate restTemplate = RestTemplateFactory.getAuthRestTemplate();
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            headers.add("CLIENTID", SDKContext.getContextInstance().getClientId());
            headers.set("inc-device", "Android");

            // The body is read as a String but never used; only the status is reported. For
            // example, a 204 answer puts the int 204 under LOG_OUT_RESPONSE_KEY.
            ResponseEntity<String> response = restTemplate.exchange(url, HttpMethod.DELETE,
                    new HttpEntity<String>(headers), String.class);
            Log.d(TAG, "Log out response status : " + response.getStatusCode());
            result.putExtra(LOG_OUT_RESPONSE_KEY, response.getStatusCode().value());
        } catch (IncentivioRestClientException e) {
            Log.d(TAG, "HttpStatus : " + e.getHttpStatusCode() + " incentivio code : " + e.getIncentivioCode());
            // These keys are plain literals rather than BroadcastKeys constants, so receivers must
            // read exactly these names.
            result.putExtra("is_error", true);
            result.putExtra("incentivio_code", e.getIncentivioCode());
            result.putExtra("incentivio_message", e.getIncentivioMessage());
        } catch (Exception e) {
            Log.d(TAG, "Exception Occurred. " + e.getMessage());
            result.putExtra("is_error", true);
            // The fixed text fills the code slot so a receiver reading incentivio_code finds a
            // value on this branch too. The exception's detail goes in the message.
            result.putExtra("incentivio_code", "Exception Occurred.");
            result.putExtra("incentivio_message", e.getMessage());
        }

        // Sent whether the call succeeded or failed.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
