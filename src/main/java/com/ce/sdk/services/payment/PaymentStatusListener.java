/*
 * Callbacks for payment status replies; success receives an Object, either an order or gift card
 * response.
 */
package com.ce.sdk.services.payment;

import com.ce.sdk.exception.IncentivioException;

public interface PaymentStatusListener {
    void onPaymentStatusServiceSuccess(Object paymentResponse);
    void onPaymentStatusServiceError(IncentivioException incentivioException);
}
