/*
 * Callbacks for an easy order lookup: the PresetOrderConfig found, or an IncentivioException (1004
 * for a server error, 1003 for a local failure or an empty reply).
 */
package com.ce.sdk.services.order;

import com.ce.sdk.domain.order.easyOrder.PresetOrderConfig;
import com.ce.sdk.exception.IncentivioException;

/**
 * Receives the preset ("easy") order that EasyOrderService found for a code.
 */
public interface EasyOrderListener {

    void onEasyOrderSuccess(PresetOrderConfig presetOrderConfig);

    void onEasyOrderError(IncentivioException exception);
}
