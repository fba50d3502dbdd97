/*
 * Receives the outcome of fetching app messages: the parsed response on success, or an
 * IncentivioException describing the failure.
 */
package com.ce.sdk.services.appcontent;

import com.ce.sdk.domain.appcontent.AppMessagesResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Callback for AppContentService.getAppMessages.
 */
public interface AppMessagesListener {

    void onAppMessagesServiceSuccess(AppMessagesResponse appMessagesResponse);

    void onAppMessagesServiceError(IncentivioException exception);
}
