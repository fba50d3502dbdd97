/*
 * One implementation serves both creating and updating an order. The callbacks do not say which
 * kind of request produced them.
 */
package com.ce.sdk.services.order;

import com.ce.sdk.domain.order.CreateOrderResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Receives the result of CreateOrderService, for a new order and for an update of an order alike.
 */
public interface OrderCreationListener {

    void onOrderCreationSuccess(CreateOrderResponse response);

    void onOrderCreationError(IncentivioException exception);
}
