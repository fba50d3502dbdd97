/*
 * Exercises the availability check, whose listener has three callbacks: the full availability
 * answer, a separate within-delivery-radius flag, and an error. The final argument of
 * checkOrderAvailability decides which answer a test waits for. With Boolean.TRUE the test reads
 * withinRadius; with null it reads the response stored in success. Like the ASAP test, it runs
 * with no signed-in user.
 */
package com.ce.sdk.services.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ce.sdk.domain.Address;
import com.ce.sdk.domain.order.OrderAvailabilityResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.StubBackend;

/** Jobs 9-11 (pick a pickup time, delivery address): OrderAvailabilityCheckService. */
@RunWith(RobolectricTestRunner.class)
public class OrderAvailabilityCheckServiceTest {

    private StubBackend backend;
    private OrderAvailabilityResponse success;
    /**
     * Boxed, so that a callback that never ran (null) can be told apart from an explicit false.
     */
    private Boolean withinRadius;
    private IncentivioException error;

    @Before
    public void setUp() {
        backend = StubSession.start();
    }

    @After
    public void tearDown() {
        StubSession.stop(backend);
    }

    private OrderAvailabilityCheckService service() {
        OrderAvailabilityCheckService service = StubSession.service(OrderAvailabilityCheckService.class);
        service.setOrderAvailabilityCheckListener(new OrderAvailabilityCheckListener() {
            @Override
            public void orderAvailabilityCheckSuccess(OrderAvailabilityResponse availabilityResponse) {
                success = availabilityResponse;
            }

            @Override
            public void checkWithinDeliveryRadiusSuccess(Boolean isWithinRadius) {
                withinRadius = isWithinRadius;
            }

            @Override
            public void orderAvailabilityCheckError(IncentivioException sdkExc) {
                error = sdkExc;
            }
        });
        return service;
    }

    @Test
    public void thePickupTimesOfTheStoreArrive() throws Exception {
        // With no address and the remaining arguments null, the answer covers store availability
        // only, and it must still carry pickup time slots.
        service().checkOrderAvailability("store-1001", "EN", null, null, null, null);
        Host.idle();

        assertNull(error);
        assertNotNull(success);
        assertNotNull(success.getPickupTimeSlots());
    }

    @Test
    public void anAddressNearTheStoreIsWithinItsDeliveryRadius() throws Exception {
        // Coordinates close to store-1001. OrderAvailabilityDeliveryTest uses the same point and
        // expects delivery to be available there.
        Address address = new Address();
        address.setLat(34.06);
        address.setLon(-118.44);

        // Boolean.TRUE as the last argument makes the test expect its answer through
        // checkWithinDeliveryRadiusSuccess, so only withinRadius is asserted.
        service().checkOrderAvailability("store-1001", "EN", address, null, null, Boolean.TRUE);
        Host.idle();

        assertNull(error);
        assertEquals(Boolean.TRUE, withinRadius);
    }

    @Test
    public void anUnknownStoreEndsInAServerError() throws Exception {
        service().checkOrderAvailability("store-none", "EN", null, null, null, null);
        Host.idle();

        assertNull(success);
        assertNotNull(error);
        assertEquals(1004, error.getStatusCode());
        assertEquals("LOCATION_NOT_FOUND", error.getErrorMessage());
    }
}
