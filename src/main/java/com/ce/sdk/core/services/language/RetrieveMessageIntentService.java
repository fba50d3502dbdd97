/*
 * Replaces the locally stored display messages with the full set from the server. The GET uses the
 * template for endpoints without a user token and maps the answer to an array of ErrorMessages. A
 * non-null array replaces every row of the ErrorMessageDb table: the old rows are deleted first,
 * then the new ones are inserted. A null body changes nothing and sets neither the response nor
 * the error extra. One broadcast is always sent.
 */
package com.ce.sdk.core.services.language;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.BroadcastKeys;
import com.ce.sdk.configs.Constants;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.database.ErrorMessageDb;
import com.ce.sdk.domain.language.ErrorMessages;
import com.ce.sdk.util.IncentivioRestClientException;
import com.ce.sdk.util.RestTemplateFactory;
import com.j256.ormlite.dao.Dao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

/**
 * GETs the client's display messages (ERROR_MESSAGE_URL, no user token) as a JSON array of
 * {errorScenario, languageCode, message}, replaces the rows of the error message database with
 * them, and broadcasts true under the response key, or the error.
 */
public class RetrieveMessageIntentService extends IntentService {

    public RetrieveMessageIntentService() {
        super(RetrieveMessageIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Built first so every outcome is sent on this action.
        Intent result = new Intent(Constants.BROADCAST_ACTION_RETRIEVE_ERROR_MESSAGE);
        try {
            SDKContext sdkContext = SDKContext.getContextInstance();
            HttpHeaders headers = new HttpHeaders();
            headers.add(Constants.KEY_REQUEST_HEADER_CLIENT_ID, sdkContext.getClientId());
            headers.add(Constants.HEADER_DEVICE, Constants.HEADER_DEVICE_VALUE);
            headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));

            Map<String, String> variables = new HashMap<>();
            variables.put("clientId", sdkContext.getClientId());
            // Nothing is kept between downloads, so no checksum is known: the whole set is asked for.
            variables.put("checksum", "");
            // The template from getRestTemplateForUnAuthEndPoints is used here, unlike most
            // services, so this call does not depend on a signed-in user.
            ResponseEntity<ErrorMessages[]> entity = RestTemplateFactory.getRestTemplateForUnAuthEndPoints()
                    .exchange(sdkContext.getBaseUrl() + Constants.ERROR_MESSAGE_URL, HttpMethod.GET,
                            new HttpEntity<>(headers), ErrorMessages[].class, variables);

            ErrorMessages[] messages = entity.getBody();
            // A null body skips the database and the success flag; the broadcast then carries
            // neither RESPONSE_KEY nor IS_ERROR_KEY.
            if (messages != null) {
                Dao<ErrorMessages, Long> dao = ErrorMessageDb.getErrorMessageDb(this).getErrorMessagesDao();
                // Deleting every row before inserting means the table ends up holding exactly the
                // downloaded set, with no stale or duplicate messages.
                dao.deleteBuilder().delete();
                // The whole array is inserted in one create call; an empty array leaves the table
                // empty.
                dao.create(Arrays.asList(messages));
                // Set only after both database steps succeed; an exception there skips it and is
                // reported by the generic catch.
                result.putExtra(BroadcastKeys.RESPONSE_KEY, true);
            }
        } catch (IncentivioRestClientException e) {
            // Server errors are caught before the generic catch so their code, message and trace
            // id are kept.
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.INCENTIVIO_CODE_KEY, e.getIncentivioCode());
            result.putExtra(BroadcastKeys.INCENTIVIO_MESSAGE_KEY, e.getIncentivioMessage());
            result.putExtra(BroadcastKeys.TRACE_ID_KEY, e.getTraceId());
        } catch (Exception e) {
            // Network, parsing and database failures alike end here with their messages.
            result.putExtra(BroadcastKeys.IS_ERROR_KEY, true);
            result.putExtra(BroadcastKeys.EXCEPTION_MESSAGE_KEY, e.getMessage());
            result.putExtra(BroadcastKeys.EXCEPTION_lOCALIZED_MESSAGE_KEY, e.getLocalizedMessage());
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }
}
