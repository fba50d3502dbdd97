/*
 * Two callbacks: a PointHistoryResponse on success, or an IncentivioException when the history
 * request fails.
 */
package com.ce.sdk.services.point;

import com.ce.sdk.domain.point.PointHistoryResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Callback for PointService.getPointHistory.
 */
public interface PointHistoryListener {

    void onPointHistoryServiceSuccess(PointHistoryResponse response);

    void onPointHistoryServiceError(IncentivioException exception);
}
