package com.ce.sdk.services.scantopay

interface ScanToPayOfferRemoveListener {

    /**
     * Scan to pay offer is removed successfully.
     */
    fun onScanToPayOfferRemoveSuccess()

    /**
     * Error while removing scan to pay offer
     */
    fun onScanToPayOfferRemoveError()
}
