/*
 * Gets either the check-in response on success or an IncentivioException on failure, and never
 * both for one result broadcast.
 */
package com.ce.sdk.services.checkin;

import com.ce.sdk.domain.checkin.CheckInResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Result of a check-in through {@link CheckInService}.
 */
public interface CheckInListener {

    void onCheckInSuccess(CheckInResponse response);

    void onCheckInError(IncentivioException exception);
}
