/*
 * Registers this device's push token with the server for the signed-in user. The device id extra
 * is used twice, as the deviceId field of the JSON body and as the deviceId URL variable, so both
 * always name the same device. The user id comes from SDKContext.getAccountID, so that state has
 * to be set before this runs. The answer body is read as a String and dropped: success means only
 * that exchange returned without throwing. One broadcast is always sent, carrying either true or
 * the error extras.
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
 * PUTs this device to DEVICE_REGISTER_URL (client, signed-in user, device's unique id) with body
 * {deviceId, deviceToken, deviceType: "android"} and the user's token; broadcasts true under the
 * response key on any 2xx answer, or the error.
 */
public class GCMDeviceRegisterIntentService extends IntentService {

    /**
     * Intent extra holding the push token that goes into the body as deviceToken.
     */
    public static final String EXTRA_PUSH_TOKEN = "device_push_token";

    public GCMDeviceRegisterIntentService() {
        super(GCMDeviceRegisterIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent result = new Intent(Constants.BROADCAST_ACTION_DEVICE_REGISTER);
        try {
            // Read once and reused below so the body and the URL cannot disagree on which device
            // is meant.
            String deviceId = intent.getStringExtra(Constants.KEY_DEVICE_ID);
            SDKContext sdkContext = SDKContext.getContextInstance();
            HttpHeaders headers = new HttpHeaders();
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, sdkContext.getClientId());
            headers.add(Constants.HEADER_DEVICE, Constants.HEADER_DEVICE_VALUE);
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            headers.setContentType(MediaType.APPLICATION_JSON);

            Map<String, String> body = new HashMap<>();
            // Constants.KEY_DEVICE_ID serves as both the intent extra key and the JSON field name,
            // so changing it changes both.
            body.put(Constants.KEY_DEVICE_ID, deviceId);
            body.put("deviceToken", intent.getStringExtra(EXTRA_PUSH_TOKEN));
            body.put("deviceType", Constants.DEVICE_TYPE);

            Map<String, String> variables = new HashMap<>();
            variables.put("clientId", sdkContext.getClientId());
            // The user segment of the URL comes from shared SDK state, not from the intent.
            variables.put("userId", sdkContext.getAccountID());
            variables.put("deviceId", deviceId);
            // The String body is ignored; a non-2xx answer surfaces as one of the exceptions
            // caught below.
            RestTemplateFactory.getAuthRestTemplate()
                    .exchange(sdkContext.getBaseUrl() + Constants.DEVICE_REGISTER_URL, HttpMethod.PUT,
                            new HttpEntity<>(body, headers), String.class, variables);
            // Reached only when exchange returned, so true means the server accepted the PUT.
            result.putExtra(BroadcastKeys.RESPONSE_KEY, true);
        } catch (IncentivioRestClientException e) {
            // Must precede catch (Exception) so the server's code, message and trace id are kept.
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
            result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
            result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
        } catch (Exception e) {
            // Transport or mapping failures carry only the exception messages.
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
