/*
 * Serves two GET lookups from one IntentService, chosen per start intent by the
 * check_within_delivery_radius boolean extra: the store's order availability, or whether an
 * address lies within the store's delivery radius. That flag picks the broadcast action, the URL
 * and the response type. The static addQuery helper, which OrderAvailabilityAsapIntentService also
 * calls, appends optional query placeholders and fills the URI-variable map that RestTemplate
 * expands. Each handled intent that reaches the request ends with one local broadcast holding the
 * response or error extras.
 */
package com.ce.sdk.core.services.order;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.Address;
import com.ce.sdk.domain.order.OrderAvailabilityResponse;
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

/**
 * Asks a store's order availability (GET {@link Constants#ORDER_AVAILABILITY_URL}; with an address
 * the order is a delivery to it) and broadcasts it on
 * {@link Constants#BROADCAST_ACTION_ORDER_AVAILABILITY}. With the "check_within_delivery_radius"
 * extra it asks instead whether the address is within the store's delivery radius (GET
 * {@link Constants#CHECK_WITHIN_DELIVERY_RADIUS_URL}) and broadcasts the Boolean on
 * {@link Constants#BROADCAST_ACTION_WITHIN_DELIVERY_RADIUS}.
 */
public class OrderAvailabilityCheckIntentService extends IntentService {

    private static final String TAG = "OrderAvailabilityCheckIntentService";

    /**
     * Extra keys callers set on the start intent; the address is a parcelable, the radius flag a
     * boolean, and the rest are strings.
     */
    public static final String STORE_ID_DATA_KEY = "store_id";
    public static final String LANG_CODE_DATA_KEY = "lang_code";
    public static final String ADDRESS_DATA_KEY = "address";
    public static final String PRESET_ORDER_CONFIG_ID_DATA_KEY = "preset_order_config_id";
    public static final String ORDER_ID_DATA_KEY = "order_id";
    public static final String CHECK_WITHIN_DELIVERY_RADIUS_DATA_KEY = "check_within_delivery_radius";

    public OrderAvailabilityCheckIntentService() {
        super("OrderAvailabilityCheckIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra defaults to false, so callers get the availability lookup unless they
        // ask for the radius check.
        boolean radiusCheck = intent.getBooleanExtra(CHECK_WITHIN_DELIVERY_RADIUS_DATA_KEY, false);
        // The action is chosen before the request, so failures are also reported on the action for
        // the mode the caller picked.
        Intent result = new Intent().setAction(radiusCheck ? Constants.BROADCAST_ACTION_WITHIN_DELIVERY_RADIUS
                : Constants.BROADCAST_ACTION_ORDER_AVAILABILITY);
        Address address = intent.getParcelableExtra(ADDRESS_DATA_KEY);

        Map<String, Object> variables = new HashMap<>();
        // Both modes send the store id, under the KEY_STORE_ID variable name.
        variables.put(Constants.KEY_STORE_ID, intent.getStringExtra(STORE_ID_DATA_KEY));
        String url = SDKContext.getContextInstance().getBaseUrl() + SDKContext.getContextInstance().getBaseApiName();
        // Radius mode reads the address without a null check, so callers must supply one. Its
        // coordinates go into the map as the lat and lon variables, as raw values rather than
        // strings.
        if (radiusCheck) {
            url += Constants.CHECK_WITHIN_DELIVERY_RADIUS_URL;
            variables.put("lat", address.getLat());
            variables.put("lon", address.getLon());
        } else {
            StringBuilder query = new StringBuilder(Constants.ORDER_AVAILABILITY_URL).append("?orderType={orderType}");
            // The order type is derived, not passed: any address means DELIVERY, no address means
            // PICKUP.
            variables.put("orderType", address != null ? "DELIVERY" : "PICKUP");
            // Example: langCode "en" with no preset id, no order id and no address gives
            // ...?orderType={orderType}&langCode={langCode}, with orderType "PICKUP" and langCode
            // "en" in the map.
            addQuery(query, variables, "langCode", intent.getStringExtra(LANG_CODE_DATA_KEY));
            addQuery(query, variables, "presetOrderConfigId", intent.getStringExtra(PRESET_ORDER_CONFIG_ID_DATA_KEY));
            addQuery(query, variables, "orderId", intent.getStringExtra(ORDER_ID_DATA_KEY));
            if (address != null) {
                addQuery(query, variables, "lat", String.valueOf(address.getLat()));
                addQuery(query, variables, "lon", String.valueOf(address.getLon()));
                // postalCode is skipped when the address has none, while lat and lon are always
                // added.
                addQuery(query, variables, "postalCode", address.getPostalCode());
            }
            url += query;
        }

        try {
            RestTemplate restTemplate = RestTemplateFactory.getRestTemplateForUnAuthEndPoints();
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, SDKContext.getContextInstance().getClientId());
            // One headers-only entity serves both request types.
            HttpEntity<String> entity = new HttpEntity<>(null, headers);

            if (radiusCheck) {
                ResponseEntity<Boolean> responseEntity = restTemplate.exchange(url, HttpMethod.GET, entity,
                        Boolean.class, variables);
                // A null Boolean body leaves both RESPONSE_KEY and IS_ERROR_KEY unset, so
                // receivers must handle a missing answer apart from true or false. A present body
                // is unboxed into a primitive boolean extra.
                if (responseEntity.getBody() != null) {
                    result.putExtra(BroadcastKeys.RESPONSE_KEY, responseEntity.getBody().booleanValue());
                }
            } else {
                ResponseEntity<OrderAvailabilityResponse> responseEntity = restTemplate.exchange(url, HttpMethod.GET,
                        entity, OrderAvailabilityResponse.class, variables);
                // In availability mode a null body is put as a null OrderAvailabilityResponse,
                // with no error flag.
                result.putExtra(BroadcastKeys.RESPONSE_KEY, responseEntity.getBody());
            }
        } catch (IncentivioRestClientException e) {
            Log.d(TAG, "Availability request failed: " + e.getHttpStatusCode() + " " + e.getIncentivioCode());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
            result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
            result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
        } catch (Exception e) {
            Log.d(TAG, "Availability request failed: " + e.getMessage());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }

        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }

    /**
     * Appends "&name={name}" with its value, only when there is a value.
     */
    static void addQuery(StringBuilder query, Map<String, Object> variables, String name, String value) {
        if (value != null) {
            // The placeholder name, the parameter name and the map key are the same string, which
            // keeps the text and the map matched. Example: name "orderId" with value "42" appends
            // &orderId={orderId} and maps orderId to "42".
            query.append('&').append(name).append("={").append(name).append('}');
            variables.put(name, value);
        }
    }
}
