/*
 * Success hands over a single Store, where OrderLocationListener gets a whole StoresResponse.
 * Failures arrive as IncentivioException.
 */
package com.ce.sdk.services.order;

import com.ce.sdk.domain.stores.Store;
import com.ce.sdk.exception.IncentivioException;

/**
 * Callback for OrderLocationService.getOrderLocationsDetail.
 */
public interface OrderLocationDetailListener {

    void onOrderLocationDetailSuccess(Store store);

    void onOrderLocationDetailError(IncentivioException exception);
}
