/*
 * Picks one of three card requests from the intent: a partial update, a full PUT of an existing
 * instrument, or a POST that creates a card. It sends the request through the authenticated
 * template with client id, device and JSON headers. The outcome is reduced to one boolean
 * broadcast. Server failures and any other exception become error extras on the same action
 * instead, so a receiver always gets exactly one broadcast per intent, and the boolean key is
 * present only on success.
 */
package com.ce.sdk.core.services.payment;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.payment.CreditCard;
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
 * Saves a card with the user's token: a new card is POSTed to CREDIT_CARD_URL (answer: JSON
 * boolean); a card that has a payment instrument id is PUT to CREDIT_CARD_ACTIONS_URL (any 2xx is
 * true). An update (EXTRA_UPDATE) PUTs only {nickname, default, isDefault, expirationMonth,
 * expirationYear} to CREDIT_CARD_ACTIONS_URL, leaving out an expiry month or year that is not set
 * (0); any 2xx is true. A reCAPTCHA token, when given, travels in the g-recaptcha-token header.
 * Broadcasts the boolean under CARD_ADD_RESPONSE_KEY, or the error.
 */
public class AddCardIntentService extends IntentService {

    /**
     * Parcelable CreditCard key read by every branch; if it is absent, the first getter call
     * throws and the generic catch reports it as an error.
     */
    public static final String EXTRA_CARD = "card_add_request_object";
    /**
     * Boolean flag that defaults to false, so only callers that set it get the partial update.
     */
    public static final String EXTRA_UPDATE = "card_update_request";

    public AddCardIntentService() {
        super(AddCardIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent result = new Intent(Constants.BROADCAST_ACTION_CARD_ADD);
        try {
            CreditCard card = intent.getParcelableExtra(EXTRA_CARD);
            String recaptchaToken = intent.getStringExtra(Constants.EXTRA_RECAPTCHA_TOKEN);
            SDKContext sdkContext = SDKContext.getContextInstance();
            HttpHeaders headers = new HttpHeaders();
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, sdkContext.getClientId());
            headers.add(Constants.HEADER_DEVICE, Constants.HEADER_DEVICE_VALUE);
            // Null and empty tokens are both skipped, so the header is never sent blank.
            if (recaptchaToken != null && !recaptchaToken.isEmpty()) {
                headers.set(Constants.HEADER_RECAPTCHA_TOKEN, recaptchaToken);
            }
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            headers.setContentType(MediaType.APPLICATION_JSON);
            // The full-card entity is built up front but used only by the two non-update branches;
            // the update branch wraps its own map with the same headers.
            HttpEntity<CreditCard> request = new HttpEntity<>(card, headers);

            boolean saved;
            // The update flag is tested before the instrument id, so an update for a card that has
            // an id still sends only the partial map.
            if (intent.getBooleanExtra(EXTRA_UPDATE, false)) {
                Map<String, Object> update = new HashMap<>();
                update.put("nickname", card.getNickname());
                // The same default flag is sent under both "default" and "isDefault".
                update.put("default", card.getIsDefault());
                update.put("isDefault", card.getIsDefault());
                // Zero means not set. Example: month 5 and year 0 send only expirationMonth; month
                // 0 and year 0 send neither, leaving just nickname and the two default flags.
                if (card.getExpirationMonth() > 0) {
                    update.put("expirationMonth", card.getExpirationMonth());
                }
                if (card.getExpirationYear() > 0) {
                    update.put("expirationYear", card.getExpirationYear());
                }
                Map<String, String> variables = new HashMap<>();
                // Fills the paymentinstrumentid URI variable of CREDIT_CARD_ACTIONS_URL.
                variables.put("paymentinstrumentid", card.getPaymentInstrumentId());
                RestTemplateFactory.getAuthRestTemplate()
                        .exchange(sdkContext.getBaseUrl() + Constants.CREDIT_CARD_ACTIONS_URL, HttpMethod.PUT,
                                new HttpEntity<>(update, headers), String.class, variables);
                // Reached only when exchange returned without throwing; the String body is
                // ignored.
                saved = true;
            } else if (card.getPaymentInstrumentId() != null) {
                Map<String, String> variables = new HashMap<>();
                variables.put("paymentinstrumentid", card.getPaymentInstrumentId());
                RestTemplateFactory.getAuthRestTemplate()
                        .exchange(sdkContext.getBaseUrl() + Constants.CREDIT_CARD_ACTIONS_URL, HttpMethod.PUT,
                                request, String.class, variables);
                saved = true;
            } else {
                ResponseEntity<Boolean> entity = RestTemplateFactory.getAuthRestTemplate()
                        .exchange(sdkContext.getBaseUrl() + Constants.CREDIT_CARD_URL, HttpMethod.POST,
                                request, Boolean.class);
                // Boolean.TRUE.equals turns both a null body and false into false without
                // throwing.
                saved = Boolean.TRUE.equals(entity.getBody());
            }
            // Written only on the success path; error broadcasts carry no CARD_ADD_RESPONSE_KEY.
            result.putExtra(BroadcastKeys.CARD_ADD_RESPONSE_KEY, saved);
        } catch (IncentivioRestClientException e) {
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
            result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
            result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
        } catch (Exception e) {
            // Any other exception thrown inside the try ends up here, not only network ones.
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }
        // Outside the try, so exactly one broadcast goes out per intent.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
