/*
 * Two callbacks: a PointBalanceResponse on success, or an IncentivioException when the balance
 * request fails.
 */
package com.ce.sdk.services.point;

import com.ce.sdk.domain.point.PointBalanceResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Callback for PointService.getPointBalance.
 */
public interface PointBalanceListener {

    void onPointBalanceServiceSuccess(PointBalanceResponse response);

    void onPointBalanceServiceError(IncentivioException exception);
}
