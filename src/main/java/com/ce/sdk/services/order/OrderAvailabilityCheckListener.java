/*
 * orderAvailabilityCheckSuccess answers availability requests, and
 * checkWithinDeliveryRadiusSuccess answers radius requests with a Boolean that may be null. Errors
 * of both kinds share orderAvailabilityCheckError.
 */
package com.ce.sdk.services.order;

import com.ce.sdk.domain.order.OrderAvailabilityResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Receives a store's order availability, or whether an address is within its delivery radius,
 * from OrderAvailabilityCheckService.
 */
public interface OrderAvailabilityCheckListener {

    void orderAvailabilityCheckSuccess(OrderAvailabilityResponse availabilityResponse);

    void checkWithinDeliveryRadiusSuccess(Boolean isWithinRadius);

    void orderAvailabilityCheckError(IncentivioException sdkExc);
}
