package com.ce.sdk.domain.payment;

/**
 * How an order is paid; sent by name in MakePaymentRequest.paymentType.
 */
public enum PaymentType {
    CARD_NOT_PRESENT,
    GOOGLE_PAY,
    GIFT_CARD,
    NO_PAYMENT,
    PAYMENT_SKIPPED
}
