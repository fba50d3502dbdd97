/*
 * Success carries the OrderOfferApplyResponse for the applied offer. Offer removal, by contrast,
 * reports success with no data.
 */
package com.ce.sdk.services.order;

import com.ce.sdk.domain.order.OrderOfferApplyResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Callback for OrderOfferApplyService.
 */
public interface OrderOfferApplyListener {

    void onGetOrderOfferApplySuccess(OrderOfferApplyResponse orderOfferApplyResponse);

    void onGetOrderOfferApplyError(IncentivioException exception);
}
