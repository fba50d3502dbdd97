/*
 * Downloads the list of dynamic environments and broadcasts it locally with action
 * com.ce.sdk.core.services.oauth.dynamic_enviroment. The host comes from a private shared
 * preference with a fallback constant, while the API path segment comes from SDKContext. The
 * parsed array is sent as a parcelable ArrayList under RESPONSE_KEY together with an error flag.
 * Failures send the flag plus either the server's code and message or the exception's messages. As
 * an IntentService, intents are handled one at a time on a worker thread.
 */
package com.ce.sdk.core.services.dynamicenvironment;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.dynamicenvironments.DynamicEnvironmentsResponse;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests on a
 * service on a separate handler thread.
 */
public class DynamicEnvironmentIntentService extends IntentService {

    /**
     * Environments are fetched from this host, independent of SDKContext.getBaseUrl(), unless the
     * preference "dynamic_environments_host" (file "myPreference") names another.
     */
    public static final String DYNAMIC_ENVIRONMENT_BASE_URL = "https://qa.environments.example";

    /**
     * We need a default constructor
     */
    public DynamicEnvironmentIntentService() {
        // The name passed to IntentService labels its worker thread.
        super("DynamicEnvironmentIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent oauthIntent = new Intent().setAction("com.ce.sdk.core.services.oauth.dynamic_enviroment");

        RestTemplate restTemplate = RestTemplateFactory.getRestTemplateForUnAuthEndPoints();
        String host = getSharedPreferences("myPreference", MODE_PRIVATE).getString("dynamic_environments_host", DYNAMIC_ENVIRONMENT_BASE_URL);
        String url = host + SDKContext.getContextInstance().getBaseApiName() + "/dynamicEnvs";
        try {
            ResponseEntity<DynamicEnvironmentsResponse[]> responseEntity = restTemplate.getForEntity(url, DynamicEnvironmentsResponse[].class);
            // A null body makes Arrays.asList throw NullPointerException, which lands in the
            // generic catch and is reported as an error.
            List<DynamicEnvironmentsResponse> response = Arrays.asList(responseEntity.getBody());

            // The flag is true for any status other than 200, for example 204, even though the
            // list is still attached on the next line.
            oauthIntent.putExtra(BroadcastKeys.IS_ERROR_KEY, !(responseEntity.getStatusCode() == HttpStatus.OK));
            // The copy into an ArrayList is needed because putParcelableArrayListExtra accepts
            // only an ArrayList, not the fixed-size list returned by Arrays.asList.
            oauthIntent.putParcelableArrayListExtra(BroadcastKeys.RESPONSE_KEY, new ArrayList(response));
        } catch (IncentivioRestClientException incentivioRestClientException) {
            Log.d("DeleteAccountIntentService" , "Retrieving dynamic environments failed: " + incentivioRestClientException.getIncentivioMessage());
            oauthIntent.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            oauthIntent.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, incentivioRestClientException.getIncentivioCode());
            oauthIntent.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, incentivioRestClientException.getIncentivioMessage());
        } catch (Exception e) {
            Log.d("DeleteAccountIntentService" , "Retrieving dynamic environments failed:  " + e.getLocalizedMessage());
            oauthIntent.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            oauthIntent.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            oauthIntent.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }

        LocalBroadcastManager.getInstance(this).sendBroadcast(oauthIntent);
    }
}
