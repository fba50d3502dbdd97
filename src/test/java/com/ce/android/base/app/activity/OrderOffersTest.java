/*
 * Builds a pickup cart through the orders tab and the menu, then applies the off-10pct offer from
 * the cart's offer dialog. It then takes the offer off again with No thanks. After that it checks
 * the OrderManager's discount list and the cart's offer row. The cart helper is static and not
 * private.
 */
package com.ce.android.base.app.activity;

import static com.ce.android.base.app.activity.PickupOrderTest.clickId;
import static com.ce.android.base.app.activity.PickupOrderTest.clickInDialog;
import static com.ce.android.base.app.activity.PickupOrderTest.dialogView;
import static com.ce.testing.ScreenFlow.next;
import static com.ce.testing.ScreenFlow.start;
import static com.ce.android.base.app.activity.PickupOrderTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.OrderManager;
import com.ce.sdk.domain.order.OrderOffer;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Offers on an order in the cart: "No thanks" takes an applied offer off again. */
@RunWith(RobolectricTestRunner.class)
public class OrderOffersTest {

    @Test
    public void noThanksRemovesTheAppliedOffer() throws Exception {
        Activity cart = cartWithLargeFrozenYogurt();
        clickId(cart, R.id.offer_layout);
        ListView offers = (ListView) dialogView(R.id.apply_order_offer_list);
        // The offer is found by its id rather than its position, so the dialog's ordering does not
        // matter. performItemClick with a freshly made item view selects the entry as a tap would.
        for (int i = 0; i < offers.getAdapter().getCount(); i++) {
            if ("off-10pct".equals(((OrderOffer) offers.getAdapter().getItem(i)).getOfferId())) {
                offers.performItemClick(offers.getAdapter().getView(i, null, offers), i, i);
            }
        }
        // Apply confirms the selection, and the applied discount is then read from OrderManager.
        clickInDialog(R.id.btn_apply);
        // 10% of 6.25.
        assertEquals(625, OrderManager.getOrderManagerInstance().getOrderDiscounts().get(0).getAppliedDiscount());

        clickId(cart, R.id.offer_layout);
        // When the dialog is reopened with an offer applied, No thanks removes that offer.
        clickInDialog(R.id.no_thanks_text);
        assertTrue(OrderManager.getOrderManagerInstance().getOrderDiscounts().isEmpty());
        // Back in the unapplied state, the row counts the available offers again and the remove
        // icon is hidden.
        assertEquals("You have 3 offers available to apply", ((TextView) cart.findViewById(R.id.offer_text_view)).getText().toString());
        assertFalse(cart.findViewById(R.id.img_remove_offer).isShown());
        assertFalse(Screen.visibleTexts(cart).contains("10% off"));
    }

    /** The cart of a pickup order at the Westwood shop holding one large frozen yogurt. */
    static Activity cartWithLargeFrozenYogurt() throws Exception {
        Host.idle();
        SignedIn.demoUser();
        // The orders tab is opened by its intent action, with the store and the order-now flags it
        // needs to open ready to continue.
        Intent toOrders = new Intent("com.ce.android.brand.thebiggchill.ACTION_OPEN_ORDERS_TAB");
        toOrders.putExtra("location.store", store("store-1001"));
        toOrders.putExtra("intent_extra_from_order_now", true);
        toOrders.putExtra("intent_extra_store_has_order_capability", true);
        // The store list opens the pickup tab for an order that is not a delivery.
        OrdersTabActivity.SELECTED_TAB_ID = 0;
        // SELECTED_TAB_ID is a static field, so the value set above stays in place for any later
        // code in the same process.
        Activity ordersTab = start(toOrders);
        clickId(ordersTab, R.id.order_pickup_continue_button);
        Activity menu = next(ordersTab);
        return PickupOrderTest.addLargeFrozenYogurtAndCheckOut(menu);
    }
}
