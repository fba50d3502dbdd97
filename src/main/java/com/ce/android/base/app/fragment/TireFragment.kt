package com.ce.android.base.app.fragment

private const val LOYALTY_TIRE = "loyalty_tire"
private const val LOYALTY_POINT_BALANCE = "loyalty_point_balance"
/**
 * The trailing space is part of the key, so any reader of this key must match it exactly.
 */
private const val IS_BACKGROUND_GRADIENT_VISIBLE = "is_gradient_visible "
