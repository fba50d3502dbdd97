/*
 * Reports one history request: success carries an OrderHistoryResponse and failure an
 * IncentivioException. The signatures match OrderHistoryListener.
 */
package com.ce.sdk.services.order;

import com.ce.sdk.domain.order.OrderHistoryResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Callback for OrderHistoryForHomeService.
 */
public interface OrderHistoryForHomeListener {

    void onGetOrderHistorySuccess(OrderHistoryResponse orderHistoryResponse);

    void onGetOrderHistoryError(IncentivioException exception);
}
