/*
 * Its error method has the same signature as OrderUpdateListener's, so one class implementing both
 * receives both errors there.
 */
package com.ce.sdk.services.order;

import com.ce.sdk.exception.IncentivioException;

/**
 * Told whether UpdateOrderItemsService changed the order's items.
 */
public interface UpdateOrderItemsListener {

    void onOrderItemsUpdateSuccess();

    void onOrderUpdateError(IncentivioException error);
}
