/*
 * Two callbacks: AddCardService's receiver calls exactly one of them for each result broadcast it
 * handles.
 */
package com.ce.sdk.services.payment;

import com.ce.sdk.exception.IncentivioException;

/**
 * Result of saving (or updating) a payment card through {@link AddCardService}.
 */
public interface AddCardListener {

    void onAddCardSuccess(Boolean success);

    void onAddCardError(IncentivioException error);
}
