/*
 * Callbacks for pricing one item: its OrderTotal on success, or an IncentivioException (1004 for a
 * server error, 1003 for a local failure or an empty reply).
 */
package com.ce.sdk.services.order;

import com.ce.sdk.domain.order.OrderTotal;
import com.ce.sdk.exception.IncentivioException;

/**
 * Receives the price of one item as it would be added to the order (AddOrderItemService).
 */
public interface GetOrderItemPriceListener {

    void onGetOrderItemPriceSuccess(OrderTotal orderTotal);

    void onGetOrderItemPriceError(IncentivioException exception);
}
