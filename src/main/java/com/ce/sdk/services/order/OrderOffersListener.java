/*
 * Offers arrive wrapped in one OrderOffersResponse, and a failure arrives as an
 * IncentivioException instead.
 */
package com.ce.sdk.services.order;

import com.ce.sdk.domain.order.OrderOffersResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Callback for OrderOffersService.
 */
public interface OrderOffersListener {

    void onGetOrderOffersSuccess(OrderOffersResponse orderOffersResponse);

    void onGetOrderOffersError(IncentivioException exception);
}
