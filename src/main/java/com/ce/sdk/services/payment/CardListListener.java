/*
 * Two callbacks: the fetched card list on success, or an IncentivioException describing why the
 * fetch failed.
 */
package com.ce.sdk.services.payment;

import com.ce.sdk.domain.payment.CardListResponse;
import com.ce.sdk.exception.IncentivioException;

/**
 * Result of {@link CardListService#getCardList()}: the user's saved payment instruments.
 */
public interface CardListListener {

    void onGetOCardListSuccess(CardListResponse response);

    void onGetCardListError(IncentivioException error);
}
