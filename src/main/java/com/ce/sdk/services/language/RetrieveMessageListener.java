/*
 * RetrieveMessageService's receiver calls one of these for each result broadcast; success carries
 * no data, only the outcome.
 */
package com.ce.sdk.services.language;

import com.ce.sdk.exception.IncentivioException;

/**
 * Result of {@link RetrieveMessageService#retrieveErrorMessages()}: on success the localised
 * display messages are stored in the error message database.
 */
public interface RetrieveMessageListener {

    void onMessageRetrieveSuccess();

    void onMessageRetrieveError(IncentivioException e);
}
