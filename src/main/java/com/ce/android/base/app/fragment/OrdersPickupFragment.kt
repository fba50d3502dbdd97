package com.ce.android.base.app.fragment

/**
 * Log tag for this fragment's messages, kept file-private.
 */
private val TAG = "OrdersPickupFragment"
