/*
 * Callbacks for a reorder copy: the copied Order on success, or an IncentivioException whose code
 * may be an HTTP status, 1004 or 1003.
 */
package com.ce.sdk.services.order;

import com.ce.sdk.domain.order.Order;
import com.ce.sdk.exception.IncentivioException;

/**
 * Receives the copy of a past order made by CopyOrderService. A server error carries the HTTP
 * status as its status code (404: the order or its items can no longer be ordered).
 */
public interface CopyOrderListener {

    void onCopyOrderRequestServiceSuccess(Order order);

    void onCopyOrderRequestServiceError(IncentivioException exception);
}
