/*
 * GiftCardPurchaseService's receiver calls one of these for each result broadcast: success with
 * the resulting card, error with an IncentivioException.
 */
package com.ce.sdk.services.giftcard;

import com.ce.sdk.exception.IncentivioException;

/**
 * Result of {@link GiftCardPurchaseService#purchaseGiftCard(GiftCardPurchaseRequest, String)}: the
 * bought, reloaded or added gift card.
 */
public interface GiftCardPurchaseListener {

    void onGiftCardPurchaseSuccess(GiftCardResponse giftCardResponse);

    void onGiftCardPurchaseError(IncentivioException incentivioException);
}
