/*
 * Three channel constants; because their names are the mapped values, renaming one changes what
 * matches.
 */
package com.ce.sdk.domain.mobilelist;

/**
 * Order types through which an item can be ordered. Mapped from JSON by constant name and
 * parceled by name() / valueOf().
 */
public enum OrderingChannel {
    PICKUP,
    DELIVERY,
    CATERING
}
