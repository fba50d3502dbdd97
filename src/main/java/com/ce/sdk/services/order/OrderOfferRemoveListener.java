/*
 * Success carries no data, matching OrderOfferRemoveService, which reads only a boolean flag from
 * the reply.
 */
package com.ce.sdk.services.order;

import com.ce.sdk.exception.IncentivioException;

/**
 * Told by OrderOfferRemoveService whether the offer came off the order; the caller loads the
 * order again to see its new totals.
 */
public interface OrderOfferRemoveListener {

    void onOrderOfferRemoveSuccess();

    void onOrderOfferRemoveError(IncentivioException exception);
}
