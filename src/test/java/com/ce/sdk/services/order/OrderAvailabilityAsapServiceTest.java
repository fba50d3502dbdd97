/*
 * Asks how soon a store can have a pickup order ready, and checks both the success callback and
 * the error callback. Only StubSession.start runs here, with no sign-in, so the call is made
 * without a user session. Each test gets its service from service(), which routes the two
 * callbacks into fields. The assertions read those fields after Host.idle.
 */
package com.ce.sdk.services.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ce.sdk.domain.order.OrderAvailabilityAsapResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.StubBackend;

/** Jobs 9 and 11 (ASAP pickup): how soon the store can have the order ready. */
@RunWith(RobolectricTestRunner.class)
public class OrderAvailabilityAsapServiceTest {

    private StubBackend backend;
    /**
     * success and error both start null in each test, and exactly one should be set after the
     * call. That is why each test asserts that the other one is still null.
     */
    private OrderAvailabilityAsapResponse success;
    private IncentivioException error;

    @Before
    public void setUp() {
        backend = StubSession.start();
    }

    @After
    public void tearDown() {
        StubSession.stop(backend);
    }

    private OrderAvailabilityAsapService service() {
        OrderAvailabilityAsapService service = StubSession.service(OrderAvailabilityAsapService.class);
        service.setOrderAvailabilityAsapListener(new OrderAvailabilityAsapListener() {
            @Override
            public void orderAvailabilityAsapSuccess(OrderAvailabilityAsapResponse response) {
                success = response;
            }

            @Override
            public void orderAvailabilityAsapError(IncentivioException sdkException) {
                error = sdkException;
            }
        });
        return service;
    }

    @Test
    public void theAsapDurationOfAStoreOpenAllDayArrives() throws Exception {
        // store-1001 takes pickup orders around the clock (seed), with 10 minutes' processing.
        service().checkOrderAvailabilityAsap("store-1001", null, null, "PICKUP");
        // Without Host.idle the request and its callback would not have run yet, and both fields
        // would still be null.
        Host.idle();

        assertNull(error);
        assertNotNull(success);
        assertEquals("PICKUP", success.getOrderType());
        assertEquals(10, success.getAsapDuration());
    }

    @Test
    public void anUnknownStoreEndsInAServerError() throws Exception {
        service().checkOrderAvailabilityAsap("store-none", null, null, "PICKUP");
        Host.idle();

        assertNull(success);
        assertNotNull(error);
        // A location the server does not know comes back as status 1004, with the error name as
        // the message. The other order tests check the same shape.
        assertEquals(1004, error.getStatusCode());
        assertEquals("LOCATION_NOT_FOUND", error.getErrorMessage());
    }
}
