/*
 * ImHereService always calls its one method with non-null text, putting in a general message when
 * none arrives.
 */
package com.ce.sdk.services.order;

/**
 * Receives the message to show after ImHereService told the store the customer has arrived: the
 * server's message on success, the error's description otherwise.
 */
public interface ImHereListener {

    void onImHereResponseMessage(String message);
}
