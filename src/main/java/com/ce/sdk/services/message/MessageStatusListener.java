/*
 * MessageStatusService's receiver calls one of these for each result broadcast; success carries
 * nothing beyond the outcome.
 */
package com.ce.sdk.services.message;

import com.ce.sdk.exception.IncentivioException;

/**
 * Result of changing an inbox message's status through {@link MessageStatusService}.
 */
public interface MessageStatusListener {

    void onMessageStatusUpdateSuccess();

    void onMessageStatusUpdateError(IncentivioException exception);
}
