/*
 * Receives the outcome of fetching app offers: the parsed response on success, or an
 * IncentivioException describing the failure.
 */
package com.ce.sdk.services.appcontent;

import com.ce.sdk.domain.appcontent.AppOffersResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Callback for AppContentService.getAppOffers.
 */
public interface AppOffersListener {

    void onAppOffersServiceSuccess(AppOffersResponse appOffersResponse);

    void onAppOffersServiceError(IncentivioException exception);
}
