/*
 * Buys a new gift card, adds an existing one, or adds value to one, depending on the fields of the
 * GiftCardPurchaseRequest taken from the intent. Headers are assembled first, with the optional
 * reCAPTCHA header, then the endpoint is chosen and the request object itself is POSTed as the
 * JSON body. The branch order decides the endpoint when several fields are set, so reordering it
 * changes which endpoint is hit. One broadcast is always sent, carrying the card or the error.
 */
package com.ce.sdk.core.services.giftcard;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.services.giftcard.GiftCardPurchaseRequest;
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
 * POSTs a GiftCardPurchaseRequest with the user's token: to GIFT_CARD_ADD_VALUE_URL when it names a
 * card (cardIdentifier), to GIFT_CARD_ADD_EXISTING_URL when it carries no amount (an existing card,
 * its number as payment token), else to GIFT_CARD_PURCHASE_URL. A reCAPTCHA token, when given,
 * travels in the g-recaptcha-token header. Broadcasts the resulting card under
 * GIFT_CARD_RESPONSE_KEY, or the error.
 */
public class GiftCardPurchaseIntentService extends IntentService {

    /**
     * Intent extra holding the parcelable purchase request.
     */
    public static final String EXTRA_REQUEST = "gift_card_purchase_request_object";

    public GiftCardPurchaseIntentService() {
        super(GiftCardPurchaseIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent result = new Intent(Constants.BROADCAST_ACTION_PURCHASE_GIFT_CARD);
        try {
            // A missing request leaves this null; the first getter call below then throws, and the
            // generic catch reports it.
            GiftCardPurchaseRequest request = intent.getParcelableExtra(EXTRA_REQUEST);
            String recaptchaToken = intent.getStringExtra(Constants.EXTRA_RECAPTCHA_TOKEN);
            SDKContext sdkContext = SDKContext.getContextInstance();
            HttpHeaders headers = new HttpHeaders();
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, sdkContext.getClientId());
            headers.add(Constants.HEADER_DEVICE, Constants.HEADER_DEVICE_VALUE);
            // The header is added only for a non-empty token; null and "" both send no header.
            if (recaptchaToken != null && !recaptchaToken.isEmpty()) {
                headers.set(Constants.HEADER_RECAPTCHA_TOKEN, recaptchaToken);
            }
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            // Needed because the request object is sent as a JSON body.
            headers.setContentType(MediaType.APPLICATION_JSON);

            String path;
            // The identifier is checked first, so a request with both identifier and amount goes
            // to add-value. Examples: identifier "c1", amount "10" gives ADD_VALUE; no identifier,
            // empty amount gives ADD_EXISTING; no identifier, amount "25" gives PURCHASE.
            if (request.getCardIdentifier() != null) {
                path = Constants.GIFT_CARD_ADD_VALUE_URL;
            } else if (request.getAmount() == null || request.getAmount().isEmpty()) {
                path = Constants.GIFT_CARD_ADD_EXISTING_URL;
            } else {
                path = Constants.GIFT_CARD_PURCHASE_URL;
            }
            // The full request object is POSTed whatever the branch; only the path changes.
            ResponseEntity<GiftCardResponse> entity = RestTemplateFactory.getAuthRestTemplate()
                    .exchange(sdkContext.getBaseUrl() + path, HttpMethod.POST,
                            new HttpEntity<>(request, headers), GiftCardResponse.class);
            // The resulting card's body, possibly null, is forwarded to the listener.
            result.putExtra(BroadcastKeys.GIFT_CARD_RESPONSE_KEY, entity.getBody());
        } catch (IncentivioRestClientException e) {
            // Server errors come first so their code, message and trace id are kept.
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
            result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
            result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
        } catch (Exception e) {
            // Other failures carry only the exception messages.
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
