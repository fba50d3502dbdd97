/*
 * Sends one authenticated GET, with client id, device and JSON accept headers, to the card-list
 * endpoint. It deserialises the answer into CardListResponse and broadcasts it, or error extras,
 * exactly once per intent. No intent extras are read, so every start fetches the same list for
 * whoever the token belongs to.
 */
package com.ce.sdk.core.services.payment;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.payment.CardListResponse;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.util.Collections;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

/**
 * GETs CREDIT_CARD_URL with the user's token (the user is taken from it) and broadcasts the
 * {paymentInstruments} list, or the error.
 */
public class CardListIntentService extends IntentService {

    public CardListIntentService() {
        super(CardListIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Created before the try so success and both error branches share one action.
        Intent result = new Intent(Constants.BROADCAST_ACTION_CARD_LIST);
        try {
            SDKContext sdkContext = SDKContext.getContextInstance();
            HttpHeaders headers = new HttpHeaders();
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, sdkContext.getClientId());
            headers.add(Constants.HEADER_DEVICE, Constants.HEADER_DEVICE_VALUE);
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));

            ResponseEntity<CardListResponse> entity = RestTemplateFactory.getAuthRestTemplate()
                    .exchange(sdkContext.getBaseUrl() + Constants.CREDIT_CARD_URL, HttpMethod.GET,
                            new HttpEntity<>(headers), CardListResponse.class);
            // An empty 2xx body broadcasts null under CARD_LIST_RESPONSE_KEY with no error flag.
            result.putExtra(BroadcastKeys.CARD_LIST_RESPONSE_KEY, entity.getBody());
        } catch (IncentivioRestClientException e) {
            // The client exception is checked before the generic catch so the server code, message
            // and trace id reach receivers.
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
            result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
            result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
        } catch (Exception e) {
            // Any other exception only exposes its messages, so the server-specific keys stay
            // unset.
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }
        // Always sent, whichever branch ran.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
