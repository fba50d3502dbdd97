/*
 * Two callbacks: a PointSummaryResponse on success, or an IncentivioException when the summary
 * request fails.
 */
package com.ce.sdk.services.point;

import com.ce.sdk.domain.point.PointSummaryResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Callback for PointService.getPointSummary.
 */
public interface PointSummaryListener {

    void pointSummarySuccess(PointSummaryResponse response);

    void pointSummaryError(IncentivioException exception);
}
