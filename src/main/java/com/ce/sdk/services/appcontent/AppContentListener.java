/*
 * Receives the outcome of fetching app content: the parsed response on success, or an
 * IncentivioException describing the failure.
 */
package com.ce.sdk.services.appcontent;

import com.ce.sdk.domain.appcontent.AppContentResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Callback for AppContentService.getAppContents.
 */
public interface AppContentListener {

    void onAppContentServiceSuccess(AppContentResponse appContentResponse);

    void onAppContentServiceError(IncentivioException exception);
}
