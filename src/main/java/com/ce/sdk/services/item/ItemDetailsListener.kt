/*
 * Callback contract for receiving a looked-up item or the failure that replaced it.
 */
package com.ce.sdk.services.item

import com.ce.sdk.domain.mobilelist.Item
import com.ce.sdk.exception.IncentivioException

interface ItemDetailsListener {

    fun onItemDetailsSuccess(response: Item?)

    fun onItemDetailsFailed(error: IncentivioException)

}
