/*
 * Requests one page of app content, app offers or app messages and reports the outcome as a local
 * broadcast. onHandleIntent reads the type, loyalty flag and AppContentRequest from the intent,
 * then picks the broadcast action and URL template for that type. It fills the template from the
 * request's paging and the SDKContext language code, and does a GET with the template from
 * RestTemplateFactory.getAuthRestTemplate. The body, or error extras, go into a result intent that
 * is always sent. IntentService runs each start on its own worker thread, one intent at a time, so
 * the blocking network call is allowed here.
 */
package com.ce.sdk.core.services.appcontent;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.appcontent.AppContentRequest;
import com.ce.sdk.domain.appcontent.AppContentResponse;
import com.ce.sdk.domain.appcontent.AppMessagesResponse;
import com.ce.sdk.domain.appcontent.AppOffersResponse;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.util.HashMap;
import java.util.Map;

import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * Fetches one page of the user's app content (type 1), app offers (type 2) or app messages
 * (type 3) and broadcasts it on the action of that type, which AppContentService listens for.
 * Started with startService, so it runs as a plain IntentService.
 */
public class AppContentIntentService extends IntentService {

    private static final String TAG = "AppContentIntentService";

    /**
     * Intent extra keys read by onHandleIntent; callers must use these exact strings.
     */
    public static final String EXTRA_APP_CONTENT_REQUEST = "app_content_request_object";
    public static final String EXTRA_LOYALTY_OFFER = "app_content_loyalty_offer_key";
    public static final String EXTRA_REQUEST_TYPE = "app_request_type";

    /**
     * Request type codes; onHandleIntent treats any value other than 2 or 3 as 1.
     */
    public static final int REQUEST_TYPE_APP_CONTENT = 1;
    public static final int REQUEST_TYPE_APP_OFFERS = 2;
    public static final int REQUEST_TYPE_APP_MESSAGES = 3;

    /**
     * One action per type, so a listener registered for one kind of content never gets another
     * kind's results.
     */
    public static final String BROADCAST_ACTION_APP_CONTENT = "com.ce.sdk.core.app.content.app_content_retrieve";
    public static final String BROADCAST_ACTION_APP_OFFERS = "com.ce.sdk.core.app.content.app_offers_retrieve";
    public static final String BROADCAST_ACTION_APP_MESSAGES = "com.ce.sdk.core.app.content.app_messages_retrieve";

    /**
     * Result extra keys, one per type, each holding the body of the matching response class.
     */
    public static final String KEY_APP_CONTENT_RESPONSE = "app_content_response";
    public static final String KEY_APP_OFFERS_RESPONSE = "app_offers_response";
    public static final String KEY_APP_MESSAGES_RESPONSE = "app_messages_response";

    /**
     * The {name} placeholders are filled by name from the variables map in onHandleIntent; the
     * messages template has no loyalty_offer slot, so that map entry is ignored for type 3.
     */
    public static final String APP_CONTENT_URL = "/appcontents?count={count}&page={page}&langCode={lang_code}&isloyaltyoffer={loyalty_offer}";
    public static final String APP_OFFERS_URL = "/appoffers?count={count}&page={page}&langCode={lang_code}&isloyaltyoffer={loyalty_offer}";
    public static final String APP_MESSAGES_URL = "/appmessages?count={count}&page={page}&langCode={lang_code}";

    public AppContentIntentService() {
        super("AppContentIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra defaults to app content, and so does an unknown code such as 7, because
        // it falls through to the final else below.
        int requestType = intent.getIntExtra(EXTRA_REQUEST_TYPE, REQUEST_TYPE_APP_CONTENT);
        boolean loyaltyOffer = intent.getBooleanExtra(EXTRA_LOYALTY_OFFER, false);
        // getExtras() can be null when the intent carries no extras at all; that case then takes
        // the "Empty Request." branch.
        AppContentRequest request = intent.getExtras() != null
                ? (AppContentRequest) intent.getExtras().get(EXTRA_APP_CONTENT_REQUEST) : null;

        String action;
        String path;
        if (requestType == REQUEST_TYPE_APP_OFFERS) {
            action = BROADCAST_ACTION_APP_OFFERS;
            path = APP_OFFERS_URL;
        } else if (requestType == REQUEST_TYPE_APP_MESSAGES) {
            action = BROADCAST_ACTION_APP_MESSAGES;
            path = APP_MESSAGES_URL;
        } else {
            action = BROADCAST_ACTION_APP_CONTENT;
            path = APP_CONTENT_URL;
        }
        // The action is set before any request is made, so success and error results both arrive
        // on the action for this type.
        Intent result = new Intent().setAction(action);

        if (request != null) {
            String url = SDKContext.getContextInstance().getBaseUrl()
                    + SDKContext.getContextInstance().getBaseApiName() + path;
            try {
                Map<String, String> variables = new HashMap<>();
                // A null paging object throws here and ends in the generic catch, which broadcasts
                // an error instead of crashing the worker thread.
                variables.put("count", String.valueOf(request.getPaging().getCount()));
                variables.put("page", String.valueOf(request.getPaging().getCurrentPage()));
                variables.put("lang_code", SDKContext.getContextInstance().getLanguageCode());
                // Sent as the text "true" or "false"; for messages it is built but never used.
                variables.put("loyalty_offer", String.valueOf(loyaltyOffer));

                RestTemplate restTemplate = RestTemplateFactory.getAuthRestTemplate();
                // This second branch on the type must stay in step with the first one: the
                // response class here has to match the path chosen above.
                if (requestType == REQUEST_TYPE_APP_OFFERS) {
                    ResponseEntity<AppOffersResponse> response =
                            restTemplate.getForEntity(url, AppOffersResponse.class, variables);
                    Log.d(TAG, "App offers response : " + response.getBody());
                    result.putExtra(KEY_APP_OFFERS_RESPONSE, response.getBody());
                } else if (requestType == REQUEST_TYPE_APP_MESSAGES) {
                    ResponseEntity<AppMessagesResponse> response =
                            restTemplate.getForEntity(url, AppMessagesResponse.class, variables);
                    Log.d(TAG, "App messages response : " + response.getBody());
                    result.putExtra(KEY_APP_MESSAGES_RESPONSE, response.getBody());
                } else {
                    ResponseEntity<AppContentResponse> response =
                            restTemplate.getForEntity(url, AppContentResponse.class, variables);
                    Log.d(TAG, "App content response : " + response.getBody());
                    result.putExtra(KEY_APP_CONTENT_RESPONSE, response.getBody());
                }
            } catch (IncentivioRestClientException e) {
                Log.d(TAG, "HttpStatus : " + e.getHttpStatusCode() + " incentivio code : " + e.getIncentivioCode());
                result.putExtra("is_error", true);
                result.putExtra("incentivio_code", e.getIncentivioCode());
                result.putExtra("incentivio_message", e.getIncentivioMessage());
            } catch (Exception e) {
                Log.d(TAG, "Exception Occurred. " + e.getMessage());
                result.putExtra("is_error", true);
                result.putExtra("incentivio_code", "Exception Occurred.");
                result.putExtra("incentivio_message", e.getMessage());
            }
        } else {
            result.putExtra("is_error", true);
            result.putExtra("incentivio_code", "Empty Request.");
            result.putExtra("incentivio_message", "App Content Request is Empty");
        }

        // Local broadcasts stay inside this app's process; exactly one is sent for every handled
        // intent.
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
