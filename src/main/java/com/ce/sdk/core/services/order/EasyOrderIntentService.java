/*
 * Runs as an IntentService, so each start intent is handled on a worker thread, one at a time. The
 * handler reads a preset-order code and a language code from the extras, fetches the matching
 * PresetOrderConfig with a GET whose URL joins the SDKContext base URL, API name and
 * PRESET_ORDER_URL, and then sends one local broadcast carrying either the config or error extras.
 * The SDKContext singleton must already hold the base URL, API name and client id before the
 * service starts.
 */
package com.ce.sdk.core.services.order;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.order.easyOrder.PresetOrderConfig;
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
import org.springframework.web.client.RestTemplate;

/**
 * Looks up a preset order by its code (GET {@link Constants#PRESET_ORDER_URL}) and broadcasts the
 * PresetOrderConfig on {@link Constants#BROADCAST_ACTION_EASY_ORDER}. The code alone identifies
 * the preset, so no user token is needed.
 */
public class EasyOrderIntentService extends IntentService {

    private static final String TAG = "EasyOrderIntentService";

    /**
     * Extra keys the caller sets on the start intent; their values become the code and
     * languageCode URI variables.
     */
    public static final String CODE_DATA_KEY = "easy_order_code";
    public static final String LANGUAGE_CODE_DATA_KEY = "language_code";

    public EasyOrderIntentService() {
        super("EasyOrderIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Created before any step that can fail, so the success path and both catch blocks fill
        // the same intent that is broadcast at the end.
        Intent result = new Intent().setAction(Constants.BROADCAST_ACTION_EASY_ORDER);
        String url = SDKContext.getContextInstance().getBaseUrl() + SDKContext.getContextInstance().getBaseApiName()
                + Constants.PRESET_ORDER_URL;
        // RestTemplate substitutes these values into the matching placeholders of PRESET_ORDER_URL
        // and encodes them, rather than having them concatenated into the URL.
        Map<String, String> variables = new HashMap<>();
        variables.put("code", intent.getStringExtra(CODE_DATA_KEY));
        variables.put("languageCode", intent.getStringExtra(LANGUAGE_CODE_DATA_KEY));

        try {
            RestTemplate restTemplate = RestTemplateFactory.getRestTemplateForUnAuthEndPoints();
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, SDKContext.getContextInstance().getClientId());
            headers.add(Constants.HEADER_DEVICE, Constants.HEADER_DEVICE_VALUE);

            // The request has no body; the HttpEntity only carries the Accept, client-id and
            // device headers.
            ResponseEntity<PresetOrderConfig> responseEntity = restTemplate.exchange(url, HttpMethod.GET,
                    new HttpEntity<String>(null, headers), PresetOrderConfig.class, variables);
            // An empty response body puts a null config under RESPONSE_KEY, and the error flag
            // stays unset.
            result.putExtra(BroadcastKeys.RESPONSE_KEY, responseEntity.getBody());
        } catch (IncentivioRestClientException e) {
            Log.d(TAG, "Preset order failed: " + e.getHttpStatusCode() + " " + e.getIncentivioCode());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
            result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
            result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
        } catch (Exception e) {
            Log.d(TAG, "Preset order failed: " + e.getMessage());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }

        // Sent after either outcome, so a receiver must check IS_ERROR_KEY before it reads
        // RESPONSE_KEY. LocalBroadcastManager delivers only inside this app's process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
