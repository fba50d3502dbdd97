/*
 * Two callbacks: a MakePaymentResponse on success, or an IncentivioException when the payment
 * request fails.
 */
package com.ce.sdk.services.payment;

import com.ce.sdk.domain.payment.MakePaymentResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Callback for PaymentService.makePayment.
 */
public interface MakePaymentListener {

    void onMakePaymentServiceSuccess(MakePaymentResponse response);

    void onMakePaymentServiceError(IncentivioException exception);
}
