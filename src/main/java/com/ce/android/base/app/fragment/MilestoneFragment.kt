package com.ce.android.base.app.fragment

private const val LOYALTY_TIRE = "loyalty_tire"
private const val LOYALTY_POINT_BALANCE = "loyalty_point_balance"
/**
 * The key ends with a trailing space, and writers and readers must use this exact string.
 */
private const val IS_BACKGROUND_GRADIENT_VISIBLE = "is_gradient_visible "
