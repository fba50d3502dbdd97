/*
 * Single-method callback that implementers provide so their list can be refreshed on demand.
 */
package com.ce.android.base.app.util.scantopayinterfaces

interface RefreshScanToPayListener {
    fun refreshTheList()
}
