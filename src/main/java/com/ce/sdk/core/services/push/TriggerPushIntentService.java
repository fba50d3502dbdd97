/*
 * Reads a parcelable TriggerPushRequest and POSTs it as JSON with client id and device headers. It
 * reports success as a bare true under RESPONSE_KEY; the answer body is never read. Failures go
 * out as error extras on the same send-push action, and the result intent is built before the try
 * so there is exactly one broadcast per intent.
 */
package com.ce.sdk.core.services.push;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.push.TriggerPushRequest;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.util.Collections;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;

/**
 * POSTs {message, deviceType, deviceId} to SEND_PUSH_URL (with the user's token when signed in)
 * and broadcasts true under the response key on any 2xx answer, or the error.
 */
public class TriggerPushIntentService extends IntentService {

    /**
     * Extra key for the parcelable request.
     */
    public static final String EXTRA_REQUEST = "trigger_push_request_object";

    public TriggerPushIntentService() {
        super(TriggerPushIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent result = new Intent(Constants.BROADCAST_ACTION_SEND_PUSH);
        try {
            // A missing extra yields null here, which is passed on as the request body.
            TriggerPushRequest request = intent.getParcelableExtra(EXTRA_REQUEST);
            SDKContext sdkContext = SDKContext.getContextInstance();
            HttpHeaders headers = new HttpHeaders();
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, sdkContext.getClientId());
            headers.add(Constants.HEADER_DEVICE, Constants.HEADER_DEVICE_VALUE);
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            headers.setContentType(MediaType.APPLICATION_JSON);

            // The response is typed as String only so it can be read; its content is discarded.
            RestTemplateFactory.getAuthRestTemplate()
                    .exchange(sdkContext.getBaseUrl() + Constants.SEND_PUSH_URL, HttpMethod.POST,
                            new HttpEntity<>(request, headers), String.class);
            // Reached only if exchange returned without throwing, which is how any 2xx turns into
            // true.
            result.putExtra(BroadcastKeys.RESPONSE_KEY, true);
        } catch (IncentivioRestClientException e) {
            // Server failures carry code, message and trace id, and RESPONSE_KEY is not set.
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
            result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
            result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
        } catch (Exception e) {
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }
        // Outside the try so the caller always gets a broadcast.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
