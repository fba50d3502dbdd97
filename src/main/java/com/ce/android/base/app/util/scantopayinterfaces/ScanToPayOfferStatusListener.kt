/*
 * Callback reporting the results of offer loading, applying and removing, with one success and one
 * failure method for each. Only load success carries data, a nullable OrderOffersResponse.
 */
package com.ce.android.base.app.util.scantopayinterfaces

import com.ce.sdk.domain.order.OrderOffersResponse

interface ScanToPayOfferStatusListener {

    fun onOfferLoadIsCompleted(offersResponse: OrderOffersResponse?)

    fun onFailedToLoadOffers()

    fun onOfferIsAppliedSuccessfully()

    fun onFailedToApplyOffer()

    fun onOfferSuccessfullyRemove()

    fun onFailedToRemoveOffer()
}
