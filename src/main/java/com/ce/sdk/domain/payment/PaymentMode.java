package com.ce.sdk.domain.payment;

/**
 * Whether an order must, may or need not be paid in the app; sent and received by name.
 */
public enum PaymentMode {
    PAYMENT_MANDATORY,
    PAYMENT_OPTIONAL,
    NO_PAYMENT
}
