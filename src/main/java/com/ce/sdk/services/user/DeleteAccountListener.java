/*
 * Callbacks for account deletion; success carries no data because the reply holds only a boolean
 * flag.
 */
package com.ce.sdk.services.user;

import com.ce.sdk.exception.IncentivioException;

/**
 * Result of an account deletion made through {@link DeleteAccountService}.
 */
public interface DeleteAccountListener {

    void onDeleteAccountSuccess();

    void onDeleteAccountError(IncentivioException e);
}
