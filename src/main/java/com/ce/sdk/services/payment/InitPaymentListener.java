/*
 * Two callbacks: an InitPaymentResponse on success, or an IncentivioException when the init
 * request fails.
 */
package com.ce.sdk.services.payment;

import com.ce.sdk.domain.payment.InitPaymentResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Callback for PaymentService.initPaymentOrder.
 */
public interface InitPaymentListener {

    void onInitPaymentServiceSuccess(InitPaymentResponse response);

    void onInitPaymentServiceError(IncentivioException exception);
}
