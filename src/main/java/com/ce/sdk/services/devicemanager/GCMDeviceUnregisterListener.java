/*
 * Gets onUnregisterDeviceSuccess, with no data, when removal succeeds, or onUnregisterError with
 * the IncentivioException when it fails.
 */
package com.ce.sdk.services.devicemanager;

import com.ce.sdk.exception.IncentivioException;

/**
 * Result of removing this device's push registration through {@link GCMDeviceUnregisterService}.
 */
public interface GCMDeviceUnregisterListener {

    void onUnregisterDeviceSuccess();

    void onUnregisterError(IncentivioException incentivioException);
}
