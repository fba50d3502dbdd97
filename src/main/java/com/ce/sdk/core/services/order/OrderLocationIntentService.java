/*
 * Looks up store locations for a StoresRequest and reports them as a local broadcast.
 * onHandleIntent picks the catering or regular action from the request. It expands a fixed
 * /locations query template from the request's paging, radius, location and flags plus the SDK
 * language code. It then sends a GET with a JSON Accept header and a CLIENTID header. Success puts
 * the StoresResponse under "response". A REST error, any other exception or a missing request sets
 * "is_error" with a code and message, and a broadcast is sent in every case.
 */
package com.ce.sdk.core.services.order;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.stores.StoresRequest;
import com.ce.sdk.domain.stores.StoresResponse;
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
import org.springframework.web.client.RestTemplate;

public class OrderLocationIntentService extends IntentService {

    /**
     * Extras key for the Parcelable StoresRequest; without it the service sends only an error
     * broadcast.
     */
    public static final String STORES_REQUEST_DATA_KEY = "stores_request";


    public OrderLocationIntentService() {
        super("OrderLocationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        StoresRequest request = intent.getParcelableExtra(STORES_REQUEST_DATA_KEY);
        Intent Li_intent;
        // A null request falls back to the regular action, so its "Empty Request." error reaches
        // receivers of regular location results.
        if (request != null && request.isCatering()) {
            Li_intent = new Intent().setAction("com.incentivio.sdk.services.order.location_catering");
        } else {
            Li_intent = new Intent().setAction("com.incentivio.sdk.services.order.location");
        }

        if (request != null) {
            RestTemplate restTemplate = RestTemplateFactory.getRestTemplateForUnAuthEndPoints();
            String
                    url =
                    SDKContext.getContextInstance().getBaseUrl() + SDKContext.getContextInstance()
                            .getBaseApiName()
                            + "/locations?count={count}&latitude={latitude}&longitude={longitude}&page={page}&radius={radius}&sortby=title&sortdirection=DESC&langCode={lang_code}&iscatering={isCatering}&ismenubrowsing={isMenuBrowsing}&markdeliverablelocations={markdeliverablelocations}";
            // Values are Objects and are turned into text when the template is expanded, so a
            // boolean becomes "true" or "false" in the query.
            Map<String, Object> variables = new HashMap<>();
            // A request without paging gets the request's default (first page of 20); one without
            // a location is sent as 0, 0.
            variables.put("count", request.getPaging().getCount());
            variables.put("page", request.getPaging().getCurrentPage());
            variables.put("radius", request.getRadius());
            variables.put("lang_code", SDKContext.getContextInstance().getLanguageCode());
            variables.put("latitude", request.getLocation() != null ? request.getLocation().getLatitude() : 0);
            variables.put("longitude", request.getLocation() != null ? request.getLocation().getLongitude() : 0);
            variables.put("isCatering", request.isCatering());
            variables.put("isMenuBrowsing", request.isMenuBrowsing());
            // Deliverable marking is asked for only on page 0 with the within-delivery-radius flag
            // set; for example page 1 with the flag set still sends false.
            if ((request.getPaging().getCurrentPage() == 0) && request.isWithInDeliveryRadius()) {
                variables.put("markdeliverablelocations", true);
            } else {
                variables.put("markdeliverablelocations", false);
            }
            try {
                HttpHeaders httpHeaders = new HttpHeaders();
                httpHeaders.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
                httpHeaders.add("CLIENTID", SDKContext.getContextInstance().getClientId());

                // The entity has no body and only carries the headers; exchange is used because
                // getForEntity takes no headers.
                HttpEntity<String> httpEntity = new HttpEntity<String>(null, httpHeaders);


                ResponseEntity<StoresResponse>
                        responseEntity =
                        restTemplate.exchange(url,HttpMethod.GET, httpEntity, StoresResponse.class, variables);

                Li_intent.putExtra("response", responseEntity.getBody());
            } catch (IncentivioRestClientException e) {
                Li_intent.putExtra("is_error", true);
                Li_intent.putExtra("incentivio_code", e.getIncentivioCode());
                Li_intent.putExtra("incentivio_message", e.getIncentivioMessage());

            } catch (Exception e) {
                Li_intent.putExtra("is_error", true);
                // Unlike the REST error branch, this one reports a fixed code and puts the
                // exception message in "incentivio_message", which may be null.
                Li_intent.putExtra("incentivio_code", "Exception Occurred.");
                Li_intent.putExtra("incentivio_message", e.getMessage());
            }
        } else {
            // A missing request never reaches the network; the error extras are filled in
            // directly.
            Li_intent.putExtra("is_error", true);
            Li_intent.putExtra("incentivio_code", "Empty Request.");
            Li_intent.putExtra("incentivio_message", "Location Request is Empty");
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(Li_intent);

    }

}
