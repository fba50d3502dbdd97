/*
 * Fetches one page of order history through the template from getAuthRestTemplate and reports the
 * outcome as a local broadcast. onHandleWork reads optional paging and "im here" values from the
 * intent extras. It picks the broadcast action from the flag and builds the URL template and its
 * variables from the paging. It then fills that broadcast with either the response body or error
 * extras. Receivers tell success from failure by the "is_error" extra.
 */
package com.ce.sdk.core.services.order;

import android.content.Intent;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.Paging;
import com.ce.sdk.domain.order.OrderHistoryResponse;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.util.HashMap;
import java.util.Map;

import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class OrderHistoryIntentService extends JobIntentService {

    /**
     * Extras key for a Parcelable Paging; when it is absent the request carries no count or page.
     */
    public static final String PAGING_DATA_KEY = "paging";
    /**
     * Extras key for a boolean that switches both the broadcast action and, when paging is given,
     * the eligibility query parameter.
     */
    public static final String IM_HERE_DATA_KEY = "im_here";


    @Override
    protected void onHandleWork(Intent intent) {
        RestTemplate restTemplate = RestTemplateFactory.getAuthRestTemplate();
        String url = SDKContext.getContextInstance().getBaseUrl() + SDKContext.getContextInstance()
                .getBaseApiName();
        Paging paging = null;
        boolean isImHere = false;

        // Stays empty when no paging is supplied, which matches the placeholder-free URL built in
        // that case.
        Map<String, String> variables = new HashMap<>(0);

        if (intent.getExtras() != null) {
            if (intent.getExtras().containsKey(PAGING_DATA_KEY))
                paging = intent.getExtras().getParcelable(PAGING_DATA_KEY);

            if (intent.getExtras().containsKey(IM_HERE_DATA_KEY))
                isImHere = intent.getExtras().getBoolean(IM_HERE_DATA_KEY, false);
        }

        Intent Oh_intent;
        // A caller must listen on the action that matches the flag it sent, because the two
        // actions are separate broadcasts.
        if (isImHere)
            Oh_intent = new Intent().setAction("com.incentivio.sdk.services.order.history.for.home");
        else
            Oh_intent = new Intent().setAction("com.incentivio.sdk.services.order.history");

        if (paging != null) {

            // The imhereeligible filter is added only together with paging; without paging the
            // flag changes the action but not the URL.
            if (isImHere)
                url += "/orders-history?count={count}&page={page}&imhereeligible=true";
            else
                url += "/orders-history?count={count}&page={page}";

            variables.put("count", String.valueOf(paging.getCount()));
            variables.put("page", String.valueOf(paging.getCurrentPage()));
            variables.put("langCode", SDKContext.getContextInstance().getLanguageCode());
        } else {
            // Without paging the URL ends in "?*" and has no placeholders, so the empty variables
            // map is enough.
            url += "/orders-history?*";
        }


        try {
            ResponseEntity<OrderHistoryResponse> responseEntity = restTemplate.getForEntity(
                    url, OrderHistoryResponse.class, variables);

            // On success only "response" is set, so "is_error" is absent and reads as false with a
            // default.
            Oh_intent.putExtra("response", responseEntity.getBody());
        } catch (IncentivioRestClientException e) {
            Oh_intent.putExtra("is_error", true);
            Oh_intent.putExtra("incentivio_code", e.getIncentivioCode());
            Oh_intent.putExtra("incentivio_message", e.getIncentivioMessage());
        } catch (Exception e) {
            Oh_intent.putExtra("is_error", true);
            Oh_intent.putExtra("exception", e.getMessage());
            Oh_intent.putExtra("exception_code", e.getLocalizedMessage());
        }

        // Reached on every path, so each call yields exactly one broadcast.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Oh_intent);

    }

}
