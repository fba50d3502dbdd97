/*
 * Renaming a constant breaks reading any JSON or parcel that uses the old name.
 */
package com.ce.sdk.domain.Offers;

/**
 * Where an offer can be redeemed. Mapped from and to JSON by constant name, and parceled by
 * name() / valueOf().
 */
public enum PurchaseType {
    IN_STORE,
    PICKUP,
    DELIVERY,
    CATERING
}
