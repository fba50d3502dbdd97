/*
 * Two callbacks: the list of recommended items on success, or an IncentivioException on failure.
 */
package com.ce.sdk.services.recommendations;

import com.ce.sdk.domain.mobilelist.Item;
import com.ce.sdk.exception.IncentivioException;

import java.util.List;

/**
 * Receives the items that RecommendationService found to go with a basket.
 */
public interface RecommendationListener {

    void onRecommendationsSuccess(List<Item> items);

    void onRecommendationsError(IncentivioException exception);
}
