/*
 * Fetches the client's web app configuration with an unauthenticated GET and reports the outcome
 * as a local broadcast with action com.ce.sdk.services.appconfigs. onHandleWork builds the URL
 * from SDKContext's base URL, fills the {clientId} template from the incoming intent's clientId
 * extra, and sends the request with an inc-device header. On success the parsed AppConfigResponse
 * goes into the broadcast. On failure IS_ERROR_KEY is set instead, so each work item sends one
 * broadcast either way.
 */
package com.ce.sdk.core.services.appconfigs;

import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.util.HashMap;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * An {@link JobIntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class AppConfigIntentService extends JobIntentService {

    private static final String TAG = AppConfigIntentService.class.getSimpleName();

    @Override
    protected void onHandleWork(Intent intent) {

        Intent configIntent = new Intent().setAction("com.ce.sdk.services.appconfigs");
        RestTemplate restTemplate;
        AppConfigResponse resultResponse = null;
        // {clientId} is a URI template placeholder that exchange expands from uriVariables, so the
        // raw extra is never concatenated into the URL here.
        String url = SDKContext.getContextInstance().getBaseUrl() + "/incentivio-mobile-api/clients/{clientId}/webappconfig";

        // set up the URI template variables
        Map<String, String> uriVariables = new HashMap<String, String>();
        uriVariables.put("clientId", intent.getStringExtra("clientId"));

        HttpHeaders headers = new HttpHeaders();
        headers.set("inc-device", "Android");

        try {
            restTemplate = RestTemplateFactory.getRestTemplateForUnAuthEndPoints();
            HttpEntity<String> request = new HttpEntity<String>(headers);
            ResponseEntity<AppConfigResponse> responseEntity = restTemplate.exchange(url, HttpMethod.GET, request, AppConfigResponse.class, uriVariables);
            resultResponse = responseEntity.getBody();
            Log.d(TAG, "Config response : " + resultResponse);

            // The literal key has the same value as BroadcastKeys.APP_CONFIG_RESPONSE_KEY. Success
            // never sets IS_ERROR_KEY, so receivers must read that flag with a false default.
            configIntent.putExtra("app_config_response", resultResponse);
        } catch (IncentivioRestClientException ire) {
            Log.d(TAG, "HttpStatus : " + ire.getHttpStatusCode() + " incentivio code : " + ire.getIncentivioCode());
            // Server-reported errors carry the code and message from the exception, while the
            // generic catch below sends only the flag.
            configIntent.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            configIntent.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, ire.getIncentivioCode());
            configIntent.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, ire.getIncentivioMessage());
        } catch (Exception e) {
            // String.valueOf keeps a null exception message from making Log.d throw, which would skip the broadcast below.
            Log.d(TAG, String.valueOf(e.getMessage()));
            e.printStackTrace();
            configIntent.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
        }

        LocalBroadcastManager.getInstance(this).sendBroadcast(configIntent);
    }
}
