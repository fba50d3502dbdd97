/*
 * Sets the status of one distributed message in two calls made with the same template, headers and
 * variables map. The first call GETs the message details, only to learn its merchant id. The
 * second POSTs the message id and the new status to a URL naming that merchant and the signed-in
 * user. The order matters, because the status URL cannot be filled until the detail lookup
 * returns. Any failure in either call ends in a catch, so true is broadcast only when both
 * succeed.
 */
package com.ce.sdk.core.services.message;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.message.MessageDetailBrief;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;

/**
 * Changes a distributed message's status with the user's token. MESSAGE_STATUS_UPDATE_URL names
 * the message's merchant and the user: the user is the signed-in account (SDKContext), the
 * merchant is read from the message itself (GET MESSAGE_DETAIL_URL). Then {distributedMessageId,
 * status} is POSTed; any 2xx broadcasts true under RESPONSE_KEY, else the error.
 */
public class MessageStatusIntentService extends IntentService {

    /**
     * Intent extra holding the status text, sent to the server unchanged.
     */
    public static final String EXTRA_STATUS = "message.status";

    public MessageStatusIntentService() {
        super(MessageStatusIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent result = new Intent(Constants.BROADCAST_ACTION_MESSAGES_STATUS);
        try {
            // The same id fills the detail URL's messageId and the body's distributedMessageId.
            String distributedMessageId = intent.getStringExtra(Constants.EXTRA_MESSAGE_ID);
            SDKContext sdkContext = SDKContext.getContextInstance();
            HttpHeaders headers = new HttpHeaders();
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, sdkContext.getClientId());
            headers.add(Constants.HEADER_DEVICE, Constants.HEADER_DEVICE_VALUE);
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            // Content-Type is set once here, even though the GET sends no body, because these
            // headers are shared by both calls.
            headers.setContentType(MediaType.APPLICATION_JSON);
            // One template instance serves both calls below.
            RestTemplate restTemplate = RestTemplateFactory.getAuthRestTemplate();

            Map<String, String> variables = new HashMap<>();
            variables.put("clientId", sdkContext.getClientId());
            variables.put("messageId", distributedMessageId);
            // This lookup must succeed before the POST; an error here skips the status change
            // entirely.
            MessageDetailBrief message = restTemplate.exchange(sdkContext.getBaseUrl() + Constants.MESSAGE_DETAIL_URL,
                    HttpMethod.GET, new HttpEntity<>(headers), MessageDetailBrief.class, variables).getBody();

            // The map is reused, so clientId and messageId are still in it; entries the status
            // template doesn't name are ignored. A null detail body leaves merchantId null.
            variables.put("merchantId", message != null ? message.getMerchantId() : null);
            // The user comes from shared SDK state, not from the message or the intent.
            variables.put("userId", sdkContext.getAccountID());
            Map<String, String> body = new HashMap<>();
            body.put("distributedMessageId", distributedMessageId);
            body.put("status", intent.getStringExtra(EXTRA_STATUS));
            // The String answer is ignored; only the absence of an exception counts as success.
            restTemplate.exchange(sdkContext.getBaseUrl() + Constants.MESSAGE_STATUS_UPDATE_URL, HttpMethod.POST,
                    new HttpEntity<>(body, headers), String.class, variables);
            // Reached only after both calls returned.
            result.putExtra(BroadcastKeys.RESPONSE_KEY, true);
        } catch (IncentivioRestClientException e) {
            // Server errors from either call are caught first, keeping their code, message and
            // trace id.
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
            result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
            result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
        } catch (Exception e) {
            // Other failures from either step are reported with their messages.
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
