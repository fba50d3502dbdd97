/*
 * Robolectric tests of the delivery order path. The first enters an office code in
 * EasyCodeActivity, follows the preset through sign-in to the orders tab, and checks that
 * continuing sets up OrderManager for delivery with an order id and the preset's street. The
 * second puts a distant address into the shared OrderManager singleton and opens the orders tab
 * directly with an Intent for one store. It then expects continuing to start nothing and to show
 * the out-of-range dialog.
 */
package com.ce.android.base.app.activity;

import static com.ce.android.base.app.activity.PickupOrderTest.clickId;
import static com.ce.testing.ScreenFlow.next;
import static com.ce.testing.ScreenFlow.start;
import static com.ce.android.base.app.activity.PickupOrderTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ce.android.base.app.R;
import com.ce.android.base.app.fragment.OrdersBaseFragment;
import com.ce.android.base.app.util.OrderManager;
import com.ce.sdk.domain.Address;
import com.ce.testing.Dialogs;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Delivery: the address, the store's delivery radius, then the menu. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryOrderTest {

    @Test
    public void officeDeliveryPresetIsDeliveredToItsAddress() throws Exception {
        Host.idle();
        SignedIn.demoUser();
        Activity easyCode = Robolectric.buildActivity(EasyCodeActivity.class).setup().get();
        ((EditText) easyCode.findViewById(R.id.office_code_et)).setText("OFFICE2");
        easyCode.findViewById(R.id.confirBtn).performClick();
        Activity office = next(easyCode);
        office.findViewById(R.id.sign_in_button).performClick();
        Activity ordersTab = next(office);
        List<String> texts = Screen.visibleTexts(ordersTab);
        // Searches the joined text rather than matching a whole entry, since the street can sit
        // inside a longer address line.
        assertTrue(texts.toString(), texts.toString().contains("900 Hilgard Ave"));

        clickId(ordersTab, R.id.order_delivery_continue_button);
        Activity menu = next(ordersTab);
        // OrderManager is a process-wide singleton, so the state the tab set up is read here
        // directly.
        OrderManager order = OrderManager.getOrderManagerInstance();
        assertEquals(OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY, order.getOrderType());
        assertTrue(order.hasOrderID());
        assertEquals("900 Hilgard Ave", order.getAddress().getStreet1());
    }

    @Test
    public void addressOutsideTheDeliveryRadiusIsRefused() throws Exception {
        Host.idle();
        SignedIn.demoUser();
        Address far = new Address();
        far.setStreetAddress1("100 N Garfield Ave");
        far.setStreet1("100 N Garfield Ave");
        far.setCity("Pasadena");
        far.setRegion("CA");
        far.setPostalCode("91101");
        far.setLat(34.1478);
        far.setLon(-118.1445);
        // Set on the singleton before the tab starts, so the tab opens with this address and
        // delivery already chosen.
        OrderManager.getOrderManagerInstance().setAddress(far);
        OrderManager.getOrderManagerInstance().setOrderType(OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY);

        Intent toOrders = new Intent("com.ce.android.brand.thebiggchill.ACTION_OPEN_ORDERS_TAB");
        toOrders.putExtra("location.store", store("store-1001"));
        toOrders.putExtra("intent_extra_from_order_now", true);
        toOrders.putExtra("intent_extra_store_has_order_capability", true);
        // A static field, so it must be set before start to pick the tab, and it keeps its value
        // for later code in the same process.
        OrdersTabActivity.SELECTED_TAB_ID = 1;
        Activity ordersTab = start(toOrders);
        clickId(ordersTab, R.id.order_delivery_continue_button);
        // No started activity means the menu was not opened.
        assertNull(shadowOf(ordersTab).getNextStartedActivity());
        // The shown dialog texts go into the failure message, to reveal which message appeared
        // instead.
        assertTrue(Dialogs.shownTexts().toString(),
                Dialogs.shownTexts().contains(ordersTab.getString(R.string.out_of_delivery_range)));
    }
}
