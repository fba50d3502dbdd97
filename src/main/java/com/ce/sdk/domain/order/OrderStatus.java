/*
 * Enum with a single constant, so OPEN is the only status it can express.
 */
package com.ce.sdk.domain.order;

/**
 * Status sent with an order when it is created or updated.
 */
public enum OrderStatus {
    OPEN
}
