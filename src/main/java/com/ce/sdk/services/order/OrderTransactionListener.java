/*
 * Receives the outcome of an order transaction: the response on success, or an exception on
 * failure.
 */
package com.ce.sdk.services.order;

import com.ce.sdk.domain.order.OrderTransactionResponse;
import com.ce.sdk.exception.IncentivioException;

public interface OrderTransactionListener {

    void onOrderTransactionSuccess(OrderTransactionResponse orderTransactionRes);

    void onOrderTransactionError(IncentivioException incentivioException);
}
