/*
 * Gets onRegisterDeviceSuccess, with no data, when registration succeeds, or onRegisterError with
 * the IncentivioException when it fails.
 */
package com.ce.sdk.services.devicemanager;

import com.ce.sdk.exception.IncentivioException;

/**
 * Result of registering this device for push messages through {@link GCMDeviceRegisterService}.
 */
public interface GCMDeviceRegisterListener {

    void onRegisterDeviceSuccess();

    void onRegisterError(IncentivioException incentivioException);
}
