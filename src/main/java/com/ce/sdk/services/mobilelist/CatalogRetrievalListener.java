/*
 * CatalogRetrievalService's receiver calls onSuccess with the catalog array, which may be empty,
 * or onError with an IncentivioException for each result broadcast.
 */
package com.ce.sdk.services.mobilelist;

import com.ce.sdk.domain.mobilelist.CatalogResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Receives the catalogs of a store loaded by CatalogRetrievalService.
 */
public interface CatalogRetrievalListener {

    void onSuccess(CatalogResponse[] catalogResponse);

    void onError(IncentivioException exception);
}
