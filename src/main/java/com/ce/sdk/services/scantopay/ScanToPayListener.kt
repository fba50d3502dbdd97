/*
 * Callback contract receiving the scan-to-pay card list, possibly null, or the error that
 * prevented retrieving it.
 */
package com.ce.sdk.services.scantopay

import com.ce.sdk.domain.scantopay.ScanToPayCardListResponse
import com.ce.sdk.exception.IncentivioException

interface ScanToPayListener {

    fun onRetrieveScanToPayListSuccess(response: ScanToPayCardListResponse?)

    fun onFailedToRetrieveScanToPayList(error: IncentivioException)

}
