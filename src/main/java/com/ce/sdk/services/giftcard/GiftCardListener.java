/*
 * Callback pair for one gift card fetch; GiftCardService's receiver calls exactly one of these for
 * each result broadcast it handles.
 */
package com.ce.sdk.services.giftcard;

import com.ce.sdk.exception.IncentivioException;

/**
 * Result of {@link GiftCardService#getMyGiftCard(String)}: one of the user's gift cards with its
 * balance.
 */
public interface GiftCardListener {

    void onGiftCardSuccess(GiftCardResponse giftCardResponse);

    void onGiftCardError(IncentivioException ex);
}
