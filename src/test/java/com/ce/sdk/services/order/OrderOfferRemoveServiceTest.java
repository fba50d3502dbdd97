/*
 * Applies an offer to a cart, removes it, and then reloads the order to confirm the discount is
 * gone and the total went up. setUp signs in before any order call. The test chains three
 * services: OrderOfferApplyService, OrderOfferRemoveService, and ViewOrderService through
 * ViewOrderServiceTest.service. Each step is driven to completion with Host.idle before the next,
 * so every read sees the state the previous call left on the server. A second test checks the
 * error for an order the server does not know.
 */
package com.ce.sdk.services.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ce.sdk.domain.order.Order;
import com.ce.sdk.domain.order.OrderOfferApplyRequest;
import com.ce.sdk.domain.order.OrderOfferApplyResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.StubBackend;

/** Job 12 (take an applied offer off the order in the cart): OrderOfferRemoveService. */
@RunWith(RobolectricTestRunner.class)
public class OrderOfferRemoveServiceTest {

    private StubBackend backend;
    /**
     * Stays false unless the success callback ran, and the not-found test relies on that default.
     */
    private boolean removed;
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

    private OrderOfferRemoveService service() {
        OrderOfferRemoveService service = StubSession.service(OrderOfferRemoveService.class);
        service.setOrderOfferRemoveListener(new OrderOfferRemoveListener() {
            @Override
            public void onOrderOfferRemoveSuccess() {
                removed = true;
            }

            @Override
            public void onOrderOfferRemoveError(IncentivioException exception) {
                error = exception;
            }
        });
        return service;
    }

    /**
     * Sets only the distributed offer ID. The same request shape is used both to apply the offer
     * and to remove it.
     */
    private static OrderOfferApplyRequest offer(String distributedOfferId) {
        OrderOfferApplyRequest request = new OrderOfferApplyRequest();
        request.setDistributedOfferId(distributedOfferId);
        return request;
    }

    /**
     * Any apply error fails the test at once by throwing from the callback. The closing
     * assertNotNull catches the case where neither callback ran.
     */
    private static void apply(String orderId, String distributedOfferId) throws IncentivioException {
        final OrderOfferApplyResponse[] applied = new OrderOfferApplyResponse[1];
        OrderOfferApplyService apply = StubSession.service(OrderOfferApplyService.class);
        apply.setOrderOfferApplyListener(new OrderOfferApplyListener() {
            @Override
            public void onGetOrderOfferApplySuccess(OrderOfferApplyResponse response) {
                applied[0] = response;
            }

            @Override
            public void onGetOrderOfferApplyError(IncentivioException exception) {
                throw new AssertionError("offer not applied: " + exception.getErrorMessage());
            }
        });
        apply.applyOrderOffers(offer(distributedOfferId), orderId, false);
        Host.idle();
        assertNotNull(applied[0]);
    }

    /**
     * Reuses ViewOrderServiceTest's listener helper, passing one-element arrays as out-parameters.
     * The anonymous listener can write into these arrays but cannot reassign a local variable.
     */
    private static Order view(String orderId) throws IncentivioException {
        Order[] loaded = new Order[1];
        IncentivioException[] failed = new IncentivioException[1];
        ViewOrderServiceTest.service(loaded, failed).viewOrder(orderId);
        Host.idle();
        assertNull(failed[0]);
        return loaded[0];
    }

    @Test
    public void theAppliedOfferComesOffAndTheTotalGoesBack() throws Exception {
        String orderId = AddOrderItemServiceTest.createOrder();
        // Two items give a positive total for the discount to act on. A zero total could not rise
        // when the discount comes off.
        ViewOrderServiceTest.addItem(orderId, "item-froyo-small", 2);
        // do-1002: the seeded user's 10% off.
        apply(orderId, "do-1002");
        Order discounted = view(orderId);
        // Confirms the offer really took effect before removing it, so a successful removal is not
        // just the removal of an offer that was never there.
        assertFalse(discounted.getOrderDiscounts().isEmpty());

        // The remove request names the same distributed offer ID that was applied.
        service().removeOrderOffer(orderId, offer("do-1002"));
        Host.idle();

        assertNull(error);
        assertTrue(removed);
        Order after = view(orderId);
        // Either a null discount list or an empty one counts as no discount left.
        assertTrue(after.getOrderDiscounts() == null || after.getOrderDiscounts().isEmpty());
        // A strict increase is required. With a 10% discount, a 10.00 total shown as 9.00 must
        // return to 10.00.
        assertTrue(after.getOrderTotal().getTotal() > discounted.getOrderTotal().getTotal());
    }

    @Test
    public void anOrderTheServerDoesNotKnowEndsInAServerError() throws Exception {
        service().removeOrderOffer("ord-none", offer("do-1002"));
        Host.idle();

        // The failing call must not have reached the success callback.
        assertFalse(removed);
        assertNotNull(error);
        assertEquals(1004, error.getStatusCode());
        assertEquals("ORDER_NOT_FOUND", error.getErrorMessage());
    }
}
