package com.ce.android.base.app.fragment

/**
 * Argument keys for this fragment's bundle; each must match the key used when the argument is read
 * back.
 */
private const val IS_FROM_SETTINGS = "from_settings"
private const val LOCATION_ID = "location_id"
private const val PAYMENT_METHOD = "paymentMethod"
private const val PAYMENT_METHOD_VATIV_TYPE = "vanity"
private const val POSTAL_CODE = "postal_code"
private const val PYAMENT_KEY = "payment_key"
private const val PYAMENT_URL = "payment_url"
