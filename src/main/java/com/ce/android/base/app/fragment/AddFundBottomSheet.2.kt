package com.ce.android.base.app.fragment

/**
 * Bundle keys for the fund sheet arguments; readers and writers must use these same strings.
 */
private const val CARD_ID = "card_id"

private const val CARD_NAME = "card_name"

private const val CONTAINS_EXTRA_INFORMATION = "contains_extra_information"
