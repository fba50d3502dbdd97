/*
 * Checks the delivery part of the availability answer. Each test sends an address with only
 * latitude and longitude set, and leaves the radius flag null so the full response comes back. The
 * point near store-1001 must produce a first delivery time and slots on that day. The point
 * outside its radius must report delivery unavailable, with no first time. Neither test requests
 * the radius-only answer, so that callback is left empty.
 */
package com.ce.sdk.services.order;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ce.sdk.domain.Address;
import com.ce.sdk.domain.order.OrderAvailabilityResponse;
import com.ce.sdk.domain.order.TimeSlot;
import com.ce.sdk.exception.IncentivioException;
import com.ce.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stub.backend.StubBackend;

/** Job 10 (delivery order: times for an address): the delivery part of OrderAvailabilityCheckService's answer. */
@RunWith(RobolectricTestRunner.class)
public class OrderAvailabilityDeliveryTest {

    private StubBackend backend;
    private OrderAvailabilityResponse success;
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
            }

            @Override
            public void orderAvailabilityCheckError(IncentivioException sdkExc) {
                error = sdkExc;
            }
        });
        return service;
    }

    /**
     * Sets only the coordinates and leaves every other address field unset, so the two tests
     * differ in position alone.
     */
    private static Address at(double lat, double lon) {
        Address address = new Address();
        address.setLat(lat);
        address.setLon(lon);
        return address;
    }

    @Test
    public void anAddressNearTheStoreGetsDeliveryTimes() throws Exception {
        service().checkOrderAvailability("store-1001", "EN", at(34.06, -118.44), null, null, null);
        Host.idle();

        assertNull(error);
        assertNotNull(success);
        assertTrue(success.isDeliveryAvailable());
        assertNotNull(success.getFirstAvailableDeliveryTime());
        Map<String, TimeSlot[]> slots = success.getDeliveryTimeSlots();
        assertNotNull(slots);
        // The slot map is keyed by day. The first ten characters of the first available time, its
        // date part, must therefore name a day that has at least one slot.
        String firstDate = success.getFirstAvailableDeliveryTime().substring(0, 10);
        assertTrue(slots.get(firstDate).length > 0);
    }

    @Test
    public void anAddressOutsideTheRadiusGetsNoDelivery() throws Exception {
        // San Diego, far outside store-1001's five miles.
        service().checkOrderAvailability("store-1001", "EN", at(32.72, -117.16), null, null, null);
        Host.idle();

        // Outside the radius the call still succeeds with no error. The answer simply reports no
        // delivery.
        assertNull(error);
        assertNotNull(success);
        assertFalse(success.isDeliveryAvailable());
        assertNull(success.getFirstAvailableDeliveryTime());
    }
}
