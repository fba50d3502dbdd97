/*
 * Two callbacks: the location's link list on success, or an IncentivioException on failure.
 */
package com.ce.sdk.services.stores;

import com.ce.sdk.domain.stores.ExternalLink;
import com.ce.sdk.exception.IncentivioException;

import java.util.List;

/**
 * Receives a location's external (partner delivery) links from ExternalLinksService; an empty
 * list when the location has none.
 */
public interface ExternalLinksListener {

    void onExternalLinksSuccess(List<ExternalLink> links);

    void onExternalLinksError(IncentivioException exception);
}
