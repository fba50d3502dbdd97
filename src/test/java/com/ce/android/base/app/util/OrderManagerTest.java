/*
 * Checks two rules of OrderManager. The cart count sums per-item quantities. clearInstance drops
 * the order's data but keeps the chosen store and delivery address. Each test gets the manager
 * through getOrderManagerInstance and first sets every value it later reads.
 */
package com.ce.android.base.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.ce.android.base.app.fragment.OrdersBaseFragment;
import com.ce.sdk.domain.Address;
import com.ce.sdk.domain.order.OrderTotal;
import com.ce.sdk.domain.stores.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OrderManagerTest {

    @Test
    public void cartCountAddsTheQuantitiesOfEachItem() {
        OrderManager manager = OrderManager.getOrderManagerInstance();
        Map<String, Integer> counts = new HashMap<>();
        counts.put("item-burger", 2);
        counts.put("item-shake", 3);
        manager.setItemsCountDetails(counts);

        // Quantities are summed, not keys counted: 2 burgers plus 3 shakes gives 5, not 2.
        assertEquals(5, manager.getTotalItemCount());
    }

    @Test
    public void finishingAnOrderForgetsItButKeepsTheStoreAndDeliveryAddress() {
        OrderManager manager = OrderManager.getOrderManagerInstance();
        Store store = new Store();
        Address address = new Address();
        manager.setSelectedStore(store);
        manager.setAddress(address);
        manager.setOrderID("ord-1");
        manager.setOrderType(OrdersBaseFragment.OrderType.ORDER_TYPE_PICK_UP);
        manager.setOrderTotal(new OrderTotal());
        manager.setTipAmount(1500);

        // clearInstance is called on the same object the getters below read, so they see this
        // manager's cleared state.
        manager.clearInstance();

        assertFalse(manager.hasOrderID());
        // The total and the tip both fall to 0, even though a tip of 1500 was set.
        assertEquals(0, manager.getTotalAmount());
        assertEquals(0, manager.getTipAmount());
        assertEquals(0, manager.getTotalItemCount());
        // assertSame requires the very Store and Address objects set before, not equal copies.
        assertSame(store, manager.getSelectedStore());
        assertSame(address, manager.getAddress());
    }
}
