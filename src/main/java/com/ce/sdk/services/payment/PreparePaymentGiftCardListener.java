/*
 * Callbacks for the gift card prepare payment request: success gets a
 * GiftCardPreparePaymentResponse, failure an IncentivioException built from the reply.
 */
package com.ce.sdk.services.payment;

import com.ce.sdk.domain.payment.GiftCardPreparePaymentResponse;
import com.ce.sdk.exception.IncentivioException;

public interface PreparePaymentGiftCardListener {
    void onPreparePaymentGiftCardSuccess(GiftCardPreparePaymentResponse paymentResponse);
    void onPreparePaymentGiftCardError(IncentivioException incentivioException);
}
