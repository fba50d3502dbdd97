/*
 * Creates a pickup order through CreateOrderService, then sends it again with its id to update it,
 * and checks a refused easy-order preset. setUp starts the backend and signs in through
 * StubSession. service() records the single callback in success or error, and Host.idle() after
 * each call lets it fire. pickupOrder() builds the basic OPEN PICKUP order that
 * AddOrderItemServiceTest also uses to make its orders. createOrder serves both to create and to
 * update: an order that already has an id is sent to update that order.
 */
package com.ce.sdk.services.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ce.sdk.domain.order.CreateOrderResponse;
import com.ce.sdk.domain.order.Order;
import com.ce.sdk.domain.order.OrderStatus;
import com.ce.sdk.exception.IncentivioException;
import com.ce.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.StubBackend;

/**
 * Job 9 (pickup order): the order is created when the store and time are chosen, and updated
 * again at checkout; job 15 (easy order) relies on the preset mismatch error.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateOrderServiceTest {

    private StubBackend backend;
    private CreateOrderResponse success;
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

    private CreateOrderService service() {
        CreateOrderService service = StubSession.service(CreateOrderService.class);
        service.setOrderCreationListener(new OrderCreationListener() {
            @Override
            public void onOrderCreationSuccess(CreateOrderResponse response) {
                success = response;
            }

            @Override
            public void onOrderCreationError(IncentivioException exception) {
                error = exception;
            }
        });
        return service;
    }

    /**
     * Sets only the client, store, order type and OPEN status; callers add an order id or a preset
     * id when they need one.
     */
    static Order pickupOrder(String storeId) {
        Order order = new Order();
        order.setClientId("thebiggchill");
        order.setLocationId(storeId);
        order.setOrderType("PICKUP");
        order.setStatus(OrderStatus.OPEN);
        return order;
    }

    @Test
    public void aPickupOrderIsCreatedAndThenUpdatedAtCheckout() throws Exception {
        CreateOrderService service = service();
        service.createOrder(pickupOrder("store-1001"));
        Host.idle();

        assertNull(error);
        assertNotNull(success);
        String orderId = success.getOrderId();
        assertNotNull(orderId);

        // Cleared so that the assert after the second call can only pass on a new callback, not on
        // the first result left in success.
        success = null;
        Order update = pickupOrder("store-1001");
        update.setOrderId(orderId);
        // The same service and listener are reused; setting the id makes this call update the
        // order just created.
        service.createOrder(update);
        Host.idle();

        assertNull(error);
        assertNotNull(success);
        // The update returns the same order id rather than creating a second order.
        assertEquals(orderId, success.getOrderId());
    }

    @Test
    public void anEasyOrderForAnotherStoreIsRefusedWithThePresetMismatchCode() throws Exception {
        Order order = pickupOrder("store-1002");
        // preset-1 paired with store-1002 is refused as a mismatch, with 1004 and the server's
        // code, and no order comes back.
        order.setPresetOrderId("preset-1");

        service().createOrder(order);
        Host.idle();

        assertNull(success);
        assertNotNull(error);
        assertEquals(1004, error.getStatusCode());
        assertEquals("PRESETORDER_CONFIG_MISMATCH", error.getErrorMessage());
    }
}
