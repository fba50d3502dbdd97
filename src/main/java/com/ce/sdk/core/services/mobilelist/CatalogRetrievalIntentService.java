/*
 * Fetches one store's catalogs and reports them with a local broadcast. The is_cached flag picks
 * both the endpoint and the action, so callers listen on the action that matches the flag they
 * sent. URL variables come from SDKContext, today's device-local date and the store id, with nulls
 * turned into "" by valueOf. A non-null result is saved in DatabaseHelper under the store id
 * before it is broadcast, so readers of that cache see it by the time the broadcast arrives. The
 * call uses the template for endpoints without a user token.
 */
package com.ce.sdk.core.services.mobilelist;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.database.DatabaseHelper;
import com.ce.sdk.domain.mobilelist.CatalogResponse;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * Loads the catalogs of one store, either from the catalog endpoint
 * ({@link Constants#CATALOG_URL}) or from the server's cached catalogs
 * ({@link Constants#CACHE_CATALOG_URL}) when the "is_cached" extra is set. The catalogs received
 * are stored in the {@link DatabaseHelper} cache for the store, then broadcast on
 * {@link Constants#BROADCAST_ACTION_CHECK_CATALOG} or {@link Constants#BROADCAST_ACTION_CHECK_CACHE_CATALOG}.
 */
public class CatalogRetrievalIntentService extends IntentService {

    private static final String TAG = "CatalogRetrievalIntentService";

    /**
     * Extra keys read by onHandleIntent; STORE_ID_DATA_KEY is also the key the catalogs are cached
     * under.
     */
    public static final String STORE_ID_DATA_KEY = "store_id";
    public static final String IS_CACHED_DATA_KEY = "is_cached";

    public CatalogRetrievalIntentService() {
        super("CatalogRetrievalIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing flag means false, which selects CATALOG_URL and
        // BROADCAST_ACTION_CHECK_CATALOG.
        boolean cached = intent.getBooleanExtra(IS_CACHED_DATA_KEY, false);
        String storeId = intent.getStringExtra(STORE_ID_DATA_KEY);
        // The action is fixed before the request so an error is reported on the same action a
        // success would use.
        Intent result = new Intent().setAction(cached ? Constants.BROADCAST_ACTION_CHECK_CACHE_CATALOG
                : Constants.BROADCAST_ACTION_CHECK_CATALOG);

        // Unlike most services here, the URL includes getBaseApiName between the base URL and the
        // path.
        String url = SDKContext.getContextInstance().getBaseUrl() + SDKContext.getContextInstance().getBaseApiName()
                + (cached ? Constants.CACHE_CATALOG_URL : Constants.CATALOG_URL);
        Map<String, String> variables = new HashMap<>();
        // valueOf turns a null into "" so every placeholder gets a value; a missing store id
        // becomes an empty store segment rather than an error.
        variables.put(Constants.KEY_LANG_CODE, valueOf(SDKContext.getContextInstance().getLanguageCode()));
        // Locale.US keeps the digits ASCII whatever the device language; the date is the day in
        // the device's default time zone, formatted as year-month-day.
        variables.put(Constants.KEY_LOCAL_DATE, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        variables.put("client_id", valueOf(SDKContext.getContextInstance().getClientId()));
        variables.put(Constants.KEY_STORE_ID, valueOf(storeId));
        // Sent as the literal text "true"; unused entries are ignored by the URL template.
        variables.put("includeChildElements", "true");
        // An empty checksum, as in the message download, so the full set is asked for.
        variables.put("checksum", "");

        try {
            RestTemplate restTemplate = RestTemplateFactory.getRestTemplateForUnAuthEndPoints();
            HttpHeaders headers = new HttpHeaders();
            // Only Accept and the client id are set; the GET has no body, so no Content-Type is
            // needed.
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, SDKContext.getContextInstance().getClientId());

            ResponseEntity<CatalogResponse[]> responseEntity = restTemplate.exchange(url, HttpMethod.GET,
                    new HttpEntity<String>(null, headers), CatalogResponse[].class, variables);
            CatalogResponse[] catalogs = responseEntity.getBody();
            // A null body skips the cache and is still broadcast as a null RESPONSE_KEY, with no
            // error flag.
            if (catalogs != null) {
                // Item details read the store's catalog (e.g. its large menu mode) from this cache.
                DatabaseHelper.getDbHelper(getApplicationContext()).saveStoreCatalogs(storeId, catalogs);
            }
            // Set after the save, so a database exception goes to the generic catch and no
            // catalogs are broadcast.
            result.putExtra(BroadcastKeys.RESPONSE_KEY, catalogs);
        } catch (IncentivioRestClientException e) {
            // Must precede catch (Exception); it also logs the HTTP status, which the broadcast
            // does not carry.
            Log.d(TAG, "Catalog request failed: " + e.getHttpStatusCode() + " " + e.getIncentivioCode());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
            result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
            result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
        } catch (Exception e) {
            // Network, parsing and database failures all end here.
            Log.d(TAG, "Catalog request failed: " + e.getMessage());
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }

        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }

    /**
     * Maps null to "" so that variables always hold strings; any other value, "" included, is
     * returned unchanged.
     */
    private static String valueOf(String value) {
        return value != null ? value : "";
    }
}
