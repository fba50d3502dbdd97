/*
 * Success hands over a whole Order object, unlike the update listeners here, whose success calls
 * carry no data.
 */
package com.ce.sdk.services.order;

import com.ce.sdk.domain.order.Order;
import com.ce.sdk.exception.IncentivioException;

/**
 * Receives an order loaded again by ViewOrderService (items, totals and discounts as they stand).
 */
public interface ViewOrderListener {

    void onViewOrderSuccess(Order order);

    void onViewOrderError(IncentivioException exception);
}
