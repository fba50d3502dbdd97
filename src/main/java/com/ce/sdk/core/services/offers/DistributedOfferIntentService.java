/*
 * Reports a status change for one distributed offer. The request arrives as a parcelable extra and
 * is sent as a JSON body with client id, device and the user's token, and the parsed
 * OfferStatusUpdateResponse is broadcast on the offer status action. Each intent yields exactly
 * one broadcast: the response under OFFER_RESPONSE_KEY, or the error flag with the service's
 * fields or the exception's messages.
 */
package com.ce.sdk.core.services.offers;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.Offers.DistributedOfferStatusUpdateRequest;
import com.ce.sdk.domain.Offers.OfferStatusUpdateResponse;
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
 * POSTs {distributedOfferId, status} to UPDATE_OFFER_STATUS_URL with the user's token and
 * broadcasts the {statusCode} answer under OFFER_RESPONSE_KEY, or the error.
 */
public class DistributedOfferIntentService extends IntentService {

    public DistributedOfferIntentService() {
        super(DistributedOfferIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent result = new Intent(Constants.BROADCAST_ACTION_OFFER_STATUS_UPDATE);
        try {
            // Read inside the try, so any failure from here on ends in an error broadcast. A
            // missing extra gives null, and the POST then goes out with no body.
            DistributedOfferStatusUpdateRequest request = intent.getParcelableExtra(Constants.EXTRA_OFFERS);
            SDKContext sdkContext = SDKContext.getContextInstance();
            HttpHeaders headers = new HttpHeaders();
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, sdkContext.getClientId());
            headers.add(Constants.HEADER_DEVICE, Constants.HEADER_DEVICE_VALUE);
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            // The JSON content type makes RestTemplate choose a JSON converter to write the
            // request object.
            headers.setContentType(MediaType.APPLICATION_JSON);

            // Fills a {clientId} placeholder if UPDATE_OFFER_STATUS_URL has one; otherwise
            // RestTemplate ignores the entry.
            Map<String, String> variables = new HashMap<>();
            variables.put("clientId", sdkContext.getClientId());
            // Uses the base URL without getBaseApiName, so UPDATE_OFFER_STATUS_URL must carry the
            // whole path after it.
            ResponseEntity<OfferStatusUpdateResponse> entity = RestTemplateFactory.getAuthRestTemplate()
                    .exchange(sdkContext.getBaseUrl() + Constants.UPDATE_OFFER_STATUS_URL, HttpMethod.POST,
                            new HttpEntity<>(request, headers), OfferStatusUpdateResponse.class, variables);
            // The answer goes under OFFER_RESPONSE_KEY, not the RESPONSE_KEY used by the other
            // services here, so receivers must read this key.
            result.putExtra(BroadcastKeys.OFFER_RESPONSE_KEY, entity.getBody());
        } catch (IncentivioRestClientException e) {
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
            result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
            result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
        } catch (Exception e) {
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }
        // One broadcast per intent, on either outcome.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
