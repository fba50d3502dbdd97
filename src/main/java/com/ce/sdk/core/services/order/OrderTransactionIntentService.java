/*
 * Fetches one page of transactions through the template from getAuthRestTemplate and reports the
 * outcome as a local broadcast on a single action. The paging extra supplies the count and page,
 * and the SDK context supplies the base URL and language code. The broadcast carries either
 * "response" or "is_error" with either incentivio or exception details.
 */
package com.ce.sdk.core.services.order;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.Paging;
import com.ce.sdk.domain.order.OrderTransactionResponse;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.util.HashMap;
import java.util.Map;

import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class OrderTransactionIntentService extends IntentService {

    /**
     * Extras key for a Parcelable Paging that fills the count and page placeholders.
     */
    public static final  String PAGING_DATA_KEY  = "paging";

    public OrderTransactionIntentService() {
        super("OrderTransactionIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        RestTemplate            restTemplate = RestTemplateFactory.getAuthRestTemplate();
        String url = SDKContext.getContextInstance().getBaseUrl() +SDKContext.getContextInstance().getBaseApiName();
        Paging paging                        = null;
        if (intent.getExtras() != null && intent.getExtras().containsKey(PAGING_DATA_KEY))
            paging = intent.getExtras().getParcelable(PAGING_DATA_KEY);

        Intent Ot_intent                 = new Intent().setAction("com.incentivio.sdk.services.order.transaction");
        // The template always carries count, lang_code and page placeholders, whether or not
        // paging is given.
        url += "/transactions?count={count}&langCode={lang_code}&page={page}";

        Map<String, String> variables = new HashMap<>(0);

        // The variables are filled only when paging is present; lang_code matches its placeholder
        // name here.
        if(paging != null) {

            variables.put("count", String.valueOf(paging.getCount()));
            variables.put("page", String.valueOf(paging.getCurrentPage()));
            variables.put("lang_code", SDKContext.getContextInstance().getLanguageCode());

        }


        try {
            ResponseEntity<OrderTransactionResponse> responseEntity = restTemplate.getForEntity(url, OrderTransactionResponse.class,variables);
            Ot_intent.putExtra("response", responseEntity.getBody());
        }catch (IncentivioRestClientException e) {
            Ot_intent.putExtra("is_error", true);
            Ot_intent.putExtra("incentivio_code", e.getIncentivioCode());
            Ot_intent.putExtra("incentivio_message", e.getIncentivioMessage());
        } catch (Exception e) {
            Ot_intent.putExtra("is_error", true);
            Ot_intent.putExtra("exception", e.getMessage());
            Ot_intent.putExtra("exception_code", e.getLocalizedMessage());
        }

        // Sent on every path, success or failure.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Ot_intent);

    }

}
