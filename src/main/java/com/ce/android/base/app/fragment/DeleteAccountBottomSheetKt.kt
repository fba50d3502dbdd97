@file:JvmName("DeleteAccountBottomSheetKt")

package com.ce.android.base.app.fragment

/**
 * File-level tag used by DeleteAccountBottomSheet for logging; internal, so it is visible across
 * the module.
 */
internal const val TAG = "DeleteAccountBottomSheet"
