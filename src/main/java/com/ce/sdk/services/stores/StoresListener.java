/*
 * Callback pair for a store search; StoresService calls exactly one of these per result broadcast
 * it receives.
 */
package com.ce.sdk.services.stores;

import com.ce.sdk.domain.stores.StoresResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Receives the result of a StoresService search.
 */
public interface StoresListener {

    void onStoreServiceSuccess(StoresResponse storesResponse);

    void onStoreServiceError(IncentivioException exception);
}
