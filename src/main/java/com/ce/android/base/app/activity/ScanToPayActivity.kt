package com.ce.android.base.app.activity

/**
 * Request code shared at file level by activities that start card adding and check the result.
 */
const val REQUEST_CODE_ADD_CARDS = 1245
