/*
 * One callback pair is shared by both external-id requests: a PointExternalIDResponse on success,
 * or an IncentivioException on failure.
 */
package com.ce.sdk.services.point;

import com.ce.sdk.domain.point.PointExternalIDResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Callback for PointService.setExternalID and setLoyaltyCardId.
 */
public interface PointExternalIDServiceListener {

    void onPointExternalIDServiceSuccess(PointExternalIDResponse response);

    void onPointExternalIDServiceError(IncentivioException exception);
}
