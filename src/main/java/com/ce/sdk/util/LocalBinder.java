/*
 * Wraps a service in a Binder; getService returns that same reference, so clients call the service
 * object directly.
 */
package com.ce.sdk.util;

import android.os.Binder;

/**
 * Binder handed to clients of a bound SDK service, giving direct access to the service instance.
 *
 * @param <T> the service type
 */
public class LocalBinder<T> extends Binder {

    private final T service;

    public LocalBinder(T service) {
        this.service = service;
    }

    public T getService() {
        return service;
    }
}
