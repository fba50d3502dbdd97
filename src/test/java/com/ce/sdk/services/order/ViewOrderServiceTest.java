/*
 * Loads an order through ViewOrderService after building it with other services. It also provides
 * two helpers that sibling tests use. service(...) writes results into one-element arrays owned by
 * the caller, which lets static helpers elsewhere, such as OrderOfferRemoveServiceTest.view, reuse
 * it. addItem adds a line and fails at once on error. Every call is followed by Host.idle, so the
 * callbacks have run before the arrays are read.
 */
package com.ce.sdk.services.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ce.sdk.domain.order.AddOrderItemResponse;
import com.ce.sdk.domain.order.Order;
import com.ce.sdk.exception.IncentivioException;
import com.ce.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.StubBackend;

/** Job 8 (the cart shows the order as the server now has it): ViewOrderService. */
@RunWith(RobolectricTestRunner.class)
public class ViewOrderServiceTest {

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

    /**
     * Writes into index 0 of the arrays the caller passes. Both callers create fresh arrays for
     * each call, so an earlier result cannot be mistaken for this one.
     */
    static ViewOrderService service(final Order[] success, final IncentivioException[] error) {
        ViewOrderService service = StubSession.service(ViewOrderService.class);
        service.setViewOrderListener(new ViewOrderListener() {
            @Override
            public void onViewOrderSuccess(Order order) {
                success[0] = order;
            }

            @Override
            public void onViewOrderError(IncentivioException exception) {
                error[0] = exception;
            }
        });
        return service;
    }

    /** Adds an item to the order through AddOrderItemService. */
    static void addItem(String orderId, String itemId, int quantity) throws IncentivioException {
        final AddOrderItemResponse[] added = new AddOrderItemResponse[1];
        AddOrderItemService add = StubSession.service(AddOrderItemService.class);
        add.setAddOrderItemListener(new AddOrderItemListener() {
            @Override
            public void onOrderItemAddSuccess(AddOrderItemResponse addOrderItemResponse) {
                added[0] = addOrderItemResponse;
            }

            @Override
            public void onOrderItemAddError(IncentivioException exception) {
                throw new AssertionError("item not added: " + exception.getErrorMessage());
            }
        });
        add.addOrderItem(orderId, AddOrderItemServiceTest.item(itemId, quantity));
        Host.idle();
        assertNotNull(added[0]);
    }

    @Test
    public void theCartIsLoadedWithItsItemsAndTotal() throws Exception {
        String orderId = AddOrderItemServiceTest.createOrder();
        // Two units of one item should come back as a single line with quantity 2, not as two
        // lines.
        addItem(orderId, "item-froyo-small", 2);

        Order[] loaded = new Order[1];
        IncentivioException[] failed = new IncentivioException[1];
        service(loaded, failed).viewOrder(orderId);
        Host.idle();

        assertNull(failed[0]);
        assertNotNull(loaded[0]);
        assertEquals(orderId, loaded[0].getOrderId());
        assertEquals("store-1001", loaded[0].getLocationId());
        // The cart must hold exactly the one line that was added.
        assertEquals(1, loaded[0].getOrderItems().size());
        assertEquals("item-froyo-small", loaded[0].getOrderItems().get(0).getItemId());
        assertEquals(2, loaded[0].getOrderItems().get(0).getQuantity());
        // Only a positive subtotal is checked, not an exact amount, so the test does not depend on
        // the item's price.
        assertTrue(loaded[0].getOrderTotal().getSubtotal() > 0);
    }

    @Test
    public void anOrderTheServerDoesNotKnowEndsInAServerError() throws Exception {
        Order[] loaded = new Order[1];
        IncentivioException[] failed = new IncentivioException[1];
        service(loaded, failed).viewOrder("ord-none");
        Host.idle();

        // For an order ID the server does not know, loaded[0] stays null and the failure arrives
        // as 1004 with ORDER_NOT_FOUND.
        assertNull(loaded[0]);
        assertNotNull(failed[0]);
        assertEquals(1004, failed[0].getStatusCode());
        assertEquals("ORDER_NOT_FOUND", failed[0].getErrorMessage());
    }
}
