/*
 * Two callbacks with no arguments, so the listener learns only whether the request succeeded.
 */
package com.ce.sdk.services.push;

/**
 * Result of asking the backend for a test push message through {@link TriggerPushService}.
 */
public interface TriggerPushListener {

    void onPushTriggerSuccess();

    void onPushTriggerError();
}
