/*
 * Callbacks for adding an item: the AddOrderItemResponse on success, or an IncentivioException
 * (1004 for a server error, 1003 for a local failure or an empty reply).
 */
package com.ce.sdk.services.order;

import com.ce.sdk.domain.order.AddOrderItemResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Receives the order's items and total after AddOrderItemService added an item.
 */
public interface AddOrderItemListener {

    void onOrderItemAddSuccess(AddOrderItemResponse addOrderItemResponse);

    void onOrderItemAddError(IncentivioException exception);
}
