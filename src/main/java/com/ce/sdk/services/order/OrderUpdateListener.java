/*
 * Success carries no data. OrderUpdateService calls it whenever a response key is present.
 */
package com.ce.sdk.services.order;

import com.ce.sdk.exception.IncentivioException;

/**
 * Told whether OrderUpdateService applied the order update.
 */
public interface OrderUpdateListener {

    void onOrderUpdateSuccess();

    void onOrderUpdateError(IncentivioException error);
}
