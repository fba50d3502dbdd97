/*
 * Prices an item and then adds it to an open order through AddOrderItemService. setUp starts the
 * backend, signs in and creates a pickup order at store-1001 through StubSession, and that order
 * id is used by every test. service() sets two listeners on one service, one for adding and one
 * for the price, and both write failures to the same error field. The main test prices first and
 * adds second with the same request, then checks that the cart subtotal equals the quoted
 * subtotal. createOrder() and item() are static so that other tests in this package can reuse
 * them.
 */
package com.ce.sdk.services.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ce.sdk.domain.order.AddOrderItemRequest;
import com.ce.sdk.domain.order.AddOrderItemResponse;
import com.ce.sdk.domain.order.CreateOrderResponse;
import com.ce.sdk.domain.order.ItemType;
import com.ce.sdk.domain.order.OrderTotal;
import com.ce.sdk.exception.IncentivioException;
import com.ce.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.StubBackend;

/** Job 9 (add an item to the cart, with its dynamic price first): AddOrderItemService. */
@RunWith(RobolectricTestRunner.class)
public class AddOrderItemServiceTest {

    private StubBackend backend;
    private String orderId;
    private AddOrderItemResponse added;
    /**
     * Written by the price listener only; added is written by the add listener only.
     */
    private OrderTotal price;
    /**
     * Shared by both listeners, so a non-null error does not tell which call failed.
     */
    private IncentivioException error;

    @Before
    public void setUp() throws Exception {
        backend = StubSession.start();
        StubSession.signIn();
        // Each test gets its own fresh order, so the item count after one add is exactly 1.
        orderId = createOrder();
    }

    @After
    public void tearDown() {
        StubSession.stop(backend);
    }

    /** Creates an open pickup order at store-1001 through CreateOrderService. */
    static String createOrder() throws IncentivioException {
        // A one-element array, because the anonymous listener cannot assign a local variable; it
        // stays null if no callback fires, and then getOrderId() throws.
        final CreateOrderResponse[] created = new CreateOrderResponse[1];
        CreateOrderService create = StubSession.service(CreateOrderService.class);
        create.setOrderCreationListener(new OrderCreationListener() {
            @Override
            public void onOrderCreationSuccess(CreateOrderResponse response) {
                created[0] = response;
            }

            @Override
            public void onOrderCreationError(IncentivioException exception) {
                // A failed creation throws inside the callback rather than recording an error,
                // because no test here expects order creation to fail.
                throw new AssertionError("order not created: " + exception.getErrorMessage());
            }
        });
        // Reuses CreateOrderServiceTest.pickupOrder, so the order has the same client, type and
        // OPEN status as in that test.
        create.createOrder(CreateOrderServiceTest.pickupOrder("store-1001"));
        Host.idle();
        return created[0].getOrderId();
    }

    static AddOrderItemRequest item(String itemId, int quantity) {
        AddOrderItemRequest request = new AddOrderItemRequest();
        request.setItemType(ItemType.ITEM);
        request.setItemId(itemId);
        request.setQuantity(quantity);
        // Instructions are set to an empty string rather than left unset.
        request.setItemInstructions("");
        return request;
    }

    private AddOrderItemService service() {
        AddOrderItemService service = StubSession.service(AddOrderItemService.class);
        service.setAddOrderItemListener(new AddOrderItemListener() {
            @Override
            public void onOrderItemAddSuccess(AddOrderItemResponse addOrderItemResponse) {
                added = addOrderItemResponse;
            }

            @Override
            public void onOrderItemAddError(IncentivioException exception) {
                error = exception;
            }
        });
        service.setGetOrderItemPriceListener(new GetOrderItemPriceListener() {
            @Override
            public void onGetOrderItemPriceSuccess(OrderTotal orderTotal) {
                price = orderTotal;
            }

            @Override
            public void onGetOrderItemPriceError(IncentivioException exception) {
                error = exception;
            }
        });
        return service;
    }

    @Test
    public void theItemIsPricedThenAddedToTheCart() throws Exception {
        AddOrderItemService service = service();
        // Pricing does not add the item; the add below is a separate call, and each call is
        // followed by its own Host.idle().
        service.getOrderItemPrice(orderId, item("item-froyo-small", 2));
        Host.idle();

        assertNull(error);
        assertNotNull(price);
        assertTrue(price.getSubtotal() > 0);

        service.addOrderItem(orderId, item("item-froyo-small", 2));
        Host.idle();

        assertNull(error);
        assertNotNull(added);
        assertEquals(1, added.getOrderItems().size());
        assertEquals("item-froyo-small", added.getOrderItems().get(0).getItemId());
        assertEquals(2, added.getOrderItems().get(0).getQuantity());
        // For 2 of item-froyo-small, the subtotal quoted by getOrderItemPrice must equal the
        // subtotal of the cart after the add, since the cart holds only that line.
        assertEquals(price.getSubtotal(), added.getOrderTotal().getSubtotal());
    }

    @Test
    public void anItemTheMenuNoLongerHasIsRefused() throws Exception {
        // No price is asked for first; the add alone is refused with 1004 and NOT_FOUND, and
        // nothing is added.
        service().addOrderItem(orderId, item("item-gone", 1));
        Host.idle();

        assertNull(added);
        assertNotNull(error);
        assertEquals(1004, error.getStatusCode());
        assertEquals("NOT_FOUND", error.getErrorMessage());
    }
}
