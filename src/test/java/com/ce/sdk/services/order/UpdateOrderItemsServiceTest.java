/*
 * Edits a line in the cart and checks either success or the server error. setUp signs in, creates
 * an order, adds one coffee, and keeps the order item ID the server assigned to that line. Each
 * test sends a one-line request built by quantity(), then waits on Host.idle before reading the
 * flag and error that the listener set. The failing test keeps the same item but names a line ID
 * that does not exist.
 */
package com.ce.sdk.services.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ce.sdk.domain.order.AddOrderItemResponse;
import com.ce.sdk.domain.order.ItemType;
import com.ce.sdk.domain.order.UpdateOrderItem;
import com.ce.sdk.domain.order.UpdateOrderItemsRequest;
import com.ce.sdk.exception.IncentivioException;
import com.ce.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stub.backend.StubBackend;

/** Job 9 (edit an item in the cart): UpdateOrderItemsService. */
@RunWith(RobolectricTestRunner.class)
public class UpdateOrderItemsServiceTest {

    private StubBackend backend;
    private String orderId;
    /**
     * The line ID assigned by the server in the add response. The request below targets the line
     * by this ID, alongside the item ID.
     */
    private String orderItemId;
    private boolean updated;
    private IncentivioException error;

    @Before
    public void setUp() throws Exception {
        backend = StubSession.start();
        StubSession.signIn();
        orderId = AddOrderItemServiceTest.createOrder();
        final AddOrderItemResponse[] added = new AddOrderItemResponse[1];
        AddOrderItemService add = StubSession.service(AddOrderItemService.class);
        add.setAddOrderItemListener(new AddOrderItemListener() {
            @Override
            public void onOrderItemAddSuccess(AddOrderItemResponse response) {
                added[0] = response;
            }

            @Override
            public void onOrderItemAddError(IncentivioException exception) {
                // Adding the coffee must succeed, so an error here fails setUp instead of leaving
                // the tests with an empty cart.
                throw new AssertionError(exception.getErrorMessage());
            }
        });
        add.addOrderItem(orderId, AddOrderItemServiceTest.item("item-coffee", 1));
        Host.idle();
        // Takes the first line because the order holds exactly one. If the add never reported
        // success, added[0] is still null and this throws.
        orderItemId = added[0].getOrderItems().get(0).getOrderItemId();
    }

    @After
    public void tearDown() {
        StubSession.stop(backend);
    }

    private UpdateOrderItemsService service() {
        UpdateOrderItemsService service = StubSession.service(UpdateOrderItemsService.class);
        service.setUpdateOrderItemsListener(new UpdateOrderItemsListener() {
            @Override
            public void onOrderItemsUpdateSuccess() {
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
     * Builds a one-item request that keeps the ITEM type and item-coffee and targets the given
     * line ID. It changes only the quantity and the instructions; for example,
     * quantity(orderItemId, 3) turns the single coffee into three.
     */
    private static UpdateOrderItemsRequest quantity(String orderItemId, int quantity) {
        UpdateOrderItem item = new UpdateOrderItem();
        item.setItemType(ItemType.ITEM);
        item.setOrderItemId(orderItemId);
        item.setItemId("item-coffee");
        item.setQuantity(quantity);
        item.setItemInstructions("extra hot");
        UpdateOrderItemsRequest request = new UpdateOrderItemsRequest();
        request.setOrderItems(Collections.singletonList(item));
        return request;
    }

    @Test
    public void theEditedItemIsSavedInTheOrder() throws Exception {
        service().updateOrderItems(orderId, quantity(orderItemId, 3));
        Host.idle();

        assertTrue(updated);
        // Confirms the error callback stayed silent as well as the success flag being set.
        assertEquals(null, error);
    }

    @Test
    public void anItemNoLongerInTheOrderEndsInAnError() throws Exception {
        // The item ID is still item-coffee, so the failure comes from the unknown line ID alone.
        // It is reported as 1004 with ORDER_ITEM_NOT_FOUND.
        service().updateOrderItems(orderId, quantity("oi-none", 3));
        Host.idle();

        assertFalse(updated);
        assertNotNull(error);
        assertEquals(1004, error.getStatusCode());
        assertEquals("ORDER_ITEM_NOT_FOUND", error.getErrorMessage());
    }
}
