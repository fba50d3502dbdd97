/*
 * Copies a past transaction into a new order through CopyOrderService for a signed-in user, and
 * checks the copied order or error at its listener. setUp starts the backend and signs in through
 * StubSession. service() builds the service and records the single callback in success or error,
 * and each test runs Host.idle() after copyOrder so the callback has fired. Unlike the other
 * services here, a missing order is reported with status 404 instead of 1004.
 */
package com.ce.sdk.services.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ce.sdk.domain.order.Order;
import com.ce.sdk.exception.IncentivioException;
import com.ce.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.StubBackend;

/** Job 16 (reorder from the history): CopyOrderService; a 404 means "item not available". */
@RunWith(RobolectricTestRunner.class)
public class CopyOrderServiceTest {

    private StubBackend backend;
    private Order success;
    private IncentivioException error;

    @Before
    public void setUp() throws Exception {
        backend = StubSession.start();
        StubSession.signIn();
    }

    @After
    public void tearDown() {
        StubSession.stop(backend);
    }

    private CopyOrderService service() {
        CopyOrderService service = StubSession.service(CopyOrderService.class);
        service.setCopyOrderListener(new CopyOrderListener() {
            @Override
            public void onCopyOrderRequestServiceSuccess(Order order) {
                success = order;
            }

            @Override
            public void onCopyOrderRequestServiceError(IncentivioException exception) {
                error = exception;
            }
        });
        return service;
    }

    @Test
    public void anInStoreTransactionIsCopiedWithItsItems() {
        // tx-9001: the seeded user's in-store purchase of two smoothies and a cookie.
        service().copyOrder("tx-9001");
        Host.idle();

        assertNull(error);
        assertNotNull(success);
        // The copy takes its store from the transaction, store-1002, not from any store chosen in
        // the test.
        assertEquals("store-1002", success.getLocationId());
        // Two order lines are expected, the smoothie line with quantity 2 and the cookie line, so
        // the size is 2 even though three items were bought.
        assertEquals(2, success.getOrderItems().size());
        assertEquals("item-smoothie", success.getOrderItems().get(0).getItemId());
        assertEquals(2, success.getOrderItems().get(0).getQuantity());
    }

    @Test
    public void anOrderTheServerDoesNotFindComesBackAs404() {
        service().copyOrder("ord-none");
        Host.idle();

        assertNull(success);
        assertNotNull(error);
        // The 404 is the status code on the exception that reaches the listener, and the server's
        // code string is the message.
        assertEquals(404, error.getStatusCode());
        assertEquals("ORDER_NOT_FOUND", error.getErrorMessage());
    }
}
