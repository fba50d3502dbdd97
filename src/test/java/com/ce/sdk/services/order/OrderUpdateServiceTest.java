/*
 * Sends patch-style updates to an open order and checks either the listener's success flag or the
 * server error. setUp signs in and creates an order. Each test builds an OrderUpdateRequest from
 * REPLACE items, each naming a field path and its new string value, and waits on Host.idle before
 * asserting. One request changes the pickup time and order type together; the other asks for an
 * order type the store refuses.
 */
package com.ce.sdk.services.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ce.sdk.domain.order.OrderUpdateItem;
import com.ce.sdk.domain.order.OrderUpdateRequest;
import com.ce.sdk.exception.IncentivioException;
import com.ce.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stub.backend.StubBackend;

/** Jobs 9 and 11 (change the pickup time or order type of the open order): OrderUpdateService. */
@RunWith(RobolectricTestRunner.class)
public class OrderUpdateServiceTest {

    private StubBackend backend;
    private String orderId;
    /**
     * Set only by the success callback, so it stays false when the server refuses.
     */
    private boolean updated;
    private IncentivioException error;

    @Before
    public void setUp() throws Exception {
        backend = StubSession.start();
        StubSession.signIn();
        orderId = AddOrderItemServiceTest.createOrder();
    }

    @After
    public void tearDown() {
        StubSession.stop(backend);
    }

    private OrderUpdateService service() {
        OrderUpdateService service = StubSession.service(OrderUpdateService.class);
        service.setOrderUpdateListener(new OrderUpdateListener() {
            @Override
            public void onOrderUpdateSuccess() {
                updated = true;
            }

            @Override
            public void onOrderUpdateError(IncentivioException exception) {
                error = exception;
            }
        });
        return service;
    }

    /**
     * Every item built here uses the REPLACE operation. The path names the order field, and the
     * value is always passed as a string, the time included.
     */
    private static OrderUpdateItem replace(String path, String value) {
        OrderUpdateItem item = new OrderUpdateItem();
        item.setOp("REPLACE");
        item.setPath(path);
        item.setValue(value);
        return item;
    }

    @Test
    public void anotherPickupTimeIsSavedInTheOrder() throws Exception {
        OrderUpdateRequest request = new OrderUpdateRequest();
        // Both changes travel in one request, so a single success callback covers the pair.
        request.setOrderUpdateItems(Arrays.asList(replace("fulfillTime", "2030-01-01T12:30:00"), replace("orderType", "PICKUP")));

        service().updateOrder(request, orderId);
        Host.idle();

        assertNull(error);
        assertTrue(updated);
    }

    @Test
    public void anOrderTypeTheStoreDoesNotTakeIsRefused() throws Exception {
        OrderUpdateRequest request = new OrderUpdateRequest();
        // A single change is enough to be refused. The answer is status 1004 with
        // ORDER_TYPE_NOT_SUPPORTED, and updated stays false.
        request.setOrderUpdateItems(Arrays.asList(replace("orderType", "CATERING")));

        service().updateOrder(request, orderId);
        Host.idle();

        assertFalse(updated);
        assertNotNull(error);
        assertEquals(1004, error.getStatusCode());
        assertEquals("ORDER_TYPE_NOT_SUPPORTED", error.getErrorMessage());
    }
}
