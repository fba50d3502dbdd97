/*
 * Fetches a single gift card for the user and broadcasts it. The card identifier extra is appended
 * to GIFT_CARD_URL; when it is missing, the bare URL is requested. The response is mapped to
 * GiftCardResponse and forwarded under GIFT_CARD_RESPONSE_KEY. Server errors are reported with
 * their code, message and trace id, other failures with the exception text, and one broadcast is
 * always sent.
 */
package com.ce.sdk.core.services.giftcard;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.services.giftcard.GiftCardResponse;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.util.Collections;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

/**
 * GETs GIFT_CARD_URL with the card identifier appended as is (nothing for the default card), with
 * the user's token, and broadcasts the card under GIFT_CARD_RESPONSE_KEY, or the error.
 */
public class GiftCardIntentService extends IntentService {

    /**
     * Optional extra; leaving it out asks for the URL with nothing appended.
     */
    public static final String EXTRA_CARD_IDENTIFIER = "gift_card_identifier";

    public GiftCardIntentService() {
        super(GiftCardIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The result is created first so errors reach the listener on the same action.
        Intent result = new Intent(Constants.BROADCAST_ACTION_GET_GIFT_CARD);
        try {
            String cardIdentifier = intent.getStringExtra(EXTRA_CARD_IDENTIFIER);
            SDKContext sdkContext = SDKContext.getContextInstance();
            HttpHeaders headers = new HttpHeaders();
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, sdkContext.getClientId());
            headers.add(Constants.HEADER_DEVICE, Constants.HEADER_DEVICE_VALUE);
            // No Content-Type is set because the GET sends no body.
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));

            // The identifier is joined into the URL string itself rather than passed as a URI
            // variable; no variables are passed, so the string is used as a template with no
            // values.
            ResponseEntity<GiftCardResponse> entity = RestTemplateFactory.getAuthRestTemplate()
                    .exchange(sdkContext.getBaseUrl() + Constants.GIFT_CARD_URL
                                    + (cardIdentifier != null ? cardIdentifier : ""),
                            HttpMethod.GET, new HttpEntity<>(headers), GiftCardResponse.class);
            // The body may be null on an empty answer and is forwarded as is.
            result.putExtra(BroadcastKeys.GIFT_CARD_RESPONSE_KEY, entity.getBody());
        } catch (IncentivioRestClientException e) {
            // Server errors come before the generic catch so their details survive.
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
            result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
            result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
        } catch (Exception e) {
            // Any other failure is reported with its messages only.
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
