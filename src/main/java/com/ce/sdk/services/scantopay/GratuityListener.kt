/*
 * Callback contract reporting whether a gratuity update succeeded or failed.
 */
package com.ce.sdk.services.scantopay

import com.ce.sdk.exception.IncentivioException

interface GratuityListener {

    fun onSuccessFullGratuityUpdate()

    fun onFailedToUpdatedGratuity(error: IncentivioException)


}
