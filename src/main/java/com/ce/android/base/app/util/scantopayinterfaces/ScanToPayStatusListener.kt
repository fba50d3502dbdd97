/*
 * Callback pair for a finished QR load and for a click on the offer banner.
 */
package com.ce.android.base.app.util.scantopayinterfaces

interface ScanToPayStatusListener {
    fun onScanToPayQRLoadCompleted()
    fun onClickOfferBanner()
}
