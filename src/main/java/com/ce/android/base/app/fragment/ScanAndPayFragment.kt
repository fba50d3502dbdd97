package com.ce.android.base.app.fragment

/**
 * Key under which the number of a newly added gift card is passed or stored.
 */
private const val ADDED_GIFT_CARD_NUMBER = "added_gift_card_number"
