/*
 * Callbacks for the prepare payment request, whose successful reply is a MakePaymentResponse, the
 * same type make payment delivers.
 */
package com.ce.sdk.services.payment;

import com.ce.sdk.domain.payment.MakePaymentResponse;
import com.ce.sdk.exception.IncentivioException;

public interface PreparePaymentListener {
    void onPreparePaymentServiceSuccess(MakePaymentResponse makePaymentResponse);
    void onPreparePaymentServiceError(IncentivioException incentivioException);
}
