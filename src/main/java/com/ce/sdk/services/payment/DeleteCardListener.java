/*
 * Two callbacks: the delete outcome flag on success, or an IncentivioException when the removal
 * failed.
 */
package com.ce.sdk.services.payment;

import com.ce.sdk.exception.IncentivioException;

/**
 * Result of removing a saved payment instrument through {@link DeleteCardService}.
 */
public interface DeleteCardListener {

    void onCardDeleteSuccess(Boolean success);

    void onCardDeleteError(IncentivioException error);
}
