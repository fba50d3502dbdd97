/*
 * Each reply runs exactly one method. An error carries either a server code and trace id or a
 * local exception's messages.
 */
package com.ce.sdk.services.order;

import com.ce.sdk.domain.order.OrderAvailabilityAsapResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Receives how soon a store can fulfil an order placed now (OrderAvailabilityAsapService).
 */
public interface OrderAvailabilityAsapListener {

    void orderAvailabilityAsapSuccess(OrderAvailabilityAsapResponse response);

    void orderAvailabilityAsapError(IncentivioException sdkException);
}
