/*
 * Removes this device's registration for the signed-in user with a DELETE that sends headers but
 * no body. The device id from the intent and the user id from SDKContext fill the URL variables,
 * so the device must be named exactly as it was at registration. Success means only that exchange
 * returned without throwing; the String body is dropped. One broadcast is always sent on the
 * unregister action, carrying either true or the error extras.
 */
package com.ce.sdk.core.services.devicemanager;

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
 * DELETEs DEVICE_UNREGISTER_URL (client, signed-in user, device's unique id) with the user's token
 * and broadcasts true under the response key on any 2xx answer, or the error.
 */
public class GCMDeviceUnregisterIntentService extends IntentService {

    public GCMDeviceUnregisterIntentService() {
        super(GCMDeviceUnregisterIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Created before the try so both outcomes are reported on this action.
        Intent result = new Intent(Constants.BROADCAST_ACTION_DEVICE_UNREGISTER);
        try {
            SDKContext sdkContext = SDKContext.getContextInstance();
            HttpHeaders headers = new HttpHeaders();
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, sdkContext.getClientId());
            headers.add(Constants.HEADER_DEVICE, Constants.HEADER_DEVICE_VALUE);
            // No Content-Type is set because this request carries no body.
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));

            Map<String, String> variables = new HashMap<>();
            variables.put("clientId", sdkContext.getClientId());
            variables.put("userId", sdkContext.getAccountID());
            // The device id is taken from the same extra key the register service uses, and it
            // appears only in the URL.
            variables.put("deviceId", intent.getStringExtra(Constants.KEY_DEVICE_ID));
            // HttpEntity built with headers alone, so nothing is sent as a request body.
            RestTemplateFactory.getAuthRestTemplate()
                    .exchange(sdkContext.getBaseUrl() + Constants.DEVICE_UNREGISTER_URL, HttpMethod.DELETE,
                            new HttpEntity<>(headers), String.class, variables);
            // Set only after exchange returns; any failure jumps past this line to a catch.
            result.putExtra(BroadcastKeys.RESPONSE_KEY, true);
        } catch (IncentivioRestClientException e) {
            // Specific server errors come first, so their code, message and trace id are kept.
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
            result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
            result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
        } catch (Exception e) {
            // Other failures carry only the exception's messages.
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
