/*
 * Callbacks for one offer status change: the server's OfferStatusUpdateResponse on success, or an
 * IncentivioException whose code tells server (1004) from local (1003) failures.
 */
package com.ce.sdk.services.offers;

import com.ce.sdk.domain.Offers.OfferStatusUpdateResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Result of changing a distributed offer's status through {@link DistributedOfferService}.
 */
public interface DistributedOfferUpdateStatusListener {

    void onDistributedOfferUpdateStatusSuccess(OfferStatusUpdateResponse response);

    void onDistributedOfferUpdateStatusError(IncentivioException error);
}
