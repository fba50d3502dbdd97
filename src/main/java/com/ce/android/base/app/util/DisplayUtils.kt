/*
 * Converts density-independent lengths to pixels using the given context's display density, which
 * is read fresh on every call.
 */
package com.ce.android.base.app.util

import android.content.Context

/**
 * Screen unit conversions.
 */
object DisplayUtils {

    /**
     * Pixels for a length in dp at the screen's density; for example 200dp is 400px at density 2.
     */
    fun pxFromDp(context: Context, dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }
}
