/*
 * The same success method serves normal and catering lookups, so the call alone does not tell the
 * listener which kind answered.
 */
package com.ce.sdk.services.order;

import com.ce.sdk.domain.stores.StoresResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Callback for OrderLocationService.getOrderLocations (normal or catering).
 */
public interface OrderLocationListener {

    void onOrderLocationSuccess(StoresResponse storesResponse);

    void onOrderLocationError(IncentivioException exception);
}
