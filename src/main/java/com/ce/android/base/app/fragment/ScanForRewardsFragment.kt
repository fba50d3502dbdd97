package com.ce.android.base.app.fragment

/**
 * Key under which the loyalty identifier is passed or stored.
 */
private const val LOYALTY_ID = "loyalty_id"
