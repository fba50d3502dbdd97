/*
 * Deletes one saved card through the authenticated template, with client id, device and JSON
 * accept headers. The instrument id is the only input and is taken from the intent. It broadcasts
 * once per intent, sending either the boolean answer or error extras on the card-delete action.
 */
package com.ce.sdk.core.services.payment;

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
import org.springframework.http.ResponseEntity;

/**
 * DELETEs CREDIT_CARD_ACTIONS_URL for one payment instrument with the user's token and broadcasts
 * the answer (JSON boolean) under CARD_DELETE_RESPONSE_KEY, or the error.
 */
public class DeleteCardIntentService extends IntentService {

    /**
     * Extra key for the payment instrument id string that names the card to remove.
     */
    public static final String EXTRA_PAYMENT_INSTRUMENT_ID = "card_delete_payment_instrument_id";

    public DeleteCardIntentService() {
        super(DeleteCardIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent result = new Intent(Constants.BROADCAST_ACTION_CARD_DELETE);
        try {
            SDKContext sdkContext = SDKContext.getContextInstance();
            HttpHeaders headers = new HttpHeaders();
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, sdkContext.getClientId());
            headers.add(Constants.HEADER_DEVICE, Constants.HEADER_DEVICE_VALUE);
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));

            Map<String, String> variables = new HashMap<>();
            // Fills the paymentinstrumentid URI variable of CREDIT_CARD_ACTIONS_URL.
            variables.put("paymentinstrumentid", intent.getStringExtra(EXTRA_PAYMENT_INSTRUMENT_ID));
            ResponseEntity<Boolean> entity = RestTemplateFactory.getAuthRestTemplate()
                    .exchange(sdkContext.getBaseUrl() + Constants.CREDIT_CARD_ACTIONS_URL, HttpMethod.DELETE,
                            new HttpEntity<>(headers), Boolean.class, variables);
            // Boolean.TRUE.equals maps both a null body and false to false, so a receiver sees
            // false without an error flag whenever the server answers anything but true.
            result.putExtra(BroadcastKeys.CARD_DELETE_RESPONSE_KEY, Boolean.TRUE.equals(entity.getBody()));
        } catch (IncentivioRestClientException e) {
            // Server-side failures are reported with code, message and trace id, and no response
            // key is set.
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
            result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
            result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
        } catch (Exception e) {
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }
        // Outside the try, so every intent yields exactly one broadcast.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
