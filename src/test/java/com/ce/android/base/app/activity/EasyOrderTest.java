package com.ce.android.base.app.activity;

import static com.ce.android.base.app.activity.PickupOrderTest.click;
import static com.ce.android.base.app.activity.PickupOrderTest.clickId;
import static com.ce.testing.ScreenFlow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.ce.android.base.app.R;
import com.ce.android.base.app.fragment.OrdersBaseFragment;
import com.ce.android.base.app.util.OrderManager;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.ScreenFlow;
import com.ce.testing.SignedIn;
import com.ce.testing.StandInApi;
import com.ce.testing.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Easy (office) order by code: the tab menu's order choice, the code, the preset, the orders tab, menu, cart and payment. */
@RunWith(RobolectricTestRunner.class)
public class EasyOrderTest {

    @Test
    public void officeCodeOpensThePresetOrderAtItsStore() throws Exception {
        // Host.idle comes before signing in and again after each step that starts work, so the
        // checks that follow see its results.
        Host.idle();
        SignedIn.demoUser();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        click(main, "Order");
        PickupOrderTest.clickInDialog(R.id.order_office);
        // next(main) returns the screen that the dialog's office choice started, and the code is
        // typed into that screen's field.
        Activity easyCode = next(main);
        ((EditText) easyCode.findViewById(R.id.office_code_et)).setText("EASY1");
        easyCode.findViewById(R.id.confirBtn).performClick();
        // A new screen exists only because the code was accepted; the second test shows that an
        // unknown code starts nothing.
        Activity office = next(easyCode);
        // Each value stands under its caption, and the button says that the tap starts the order.
        Screen.assertReadsInOrder(office.getWindow().getDecorView(), "Check your order's details, then start your order.",
                "Order code", "EASY1", "Store", "Westwood Shop", "Order time", "ASAP", "Today",
                "Order note", "Office order for the design team", "Start order");

        // The OrderManager checks come only after this tap and the next screen, because they test
        // what starting the order left behind.
        Tap.text(office.getWindow().getDecorView(), "Start order");
        Activity ordersTab = next(office);
        OrderManager orderManager = OrderManager.getOrderManagerInstance();
        assertTrue(orderManager.isEasyOrder());
        // An easy order runs as a pickup order at the store named by its preset.
        assertEquals(OrdersBaseFragment.OrderType.ORDER_TYPE_PICK_UP, orderManager.getOrderType());
        assertEquals("store-1001", orderManager.getSelectedStore().getStoreId());
        // The ASAP preset fixes the pickup time: shown as such, and the order goes on to the menu.
        assertEquals("ASAP", ((EditText) ordersTab.findViewById(R.id.pickupTime)).getText().toString());
        clickId(ordersTab, R.id.order_pickup_continue_button);
        Activity menu = next(ordersTab);
        // The server's copy of the order, fetched by the id the app holds, must carry the preset's
        // id, which ties the created order to the preset.
        assertEquals("preset-1", StandInApi.call("GET", "/incentivio-mobile-api/orders/" + orderManager.getOrderID(), null)
                .path("presetOrderId").asText());

        // Reuses the pickup test's menu steps, so this order's cart holds the same item as a plain
        // pickup order.
        Activity cart = PickupOrderTest.addLargeFrozenYogurtAndCheckOut(menu);
        assertTrue(Screen.visibleTexts(cart).toString(), Screen.visibleTexts(cart).contains("Large Frozen Yogurt"));
        clickId(cart, R.id.check_out_layout);
        // The saved card pays from the cart, and the confirmation is the activity that the payment
        // started.
        ScreenFlow.payWithTheSavedCard(cart);
        Activity confirmation = next(cart);
        assertTrue(Screen.visibleTexts(confirmation).toString(),
                Screen.visibleTexts(confirmation).contains("Show your order number when you collect your order."));
    }

    @Test
    public void unknownCodeIsRefused() throws Exception {
        Host.idle();
        SignedIn.demoUser();
        // The code screen is built directly, without the hub, because only its refusal is tested
        // here.
        Activity easyCode = Robolectric.buildActivity(EasyCodeActivity.class).setup().get();
        ((EditText) easyCode.findViewById(R.id.office_code_et)).setText("NOPE");
        easyCode.findViewById(R.id.confirBtn).performClick();
        Host.idle();
        // A null next started activity after the confirm tap and the idle means the code was
        // refused and no office screen opened.
        assertEquals(null, org.robolectric.Shadows.shadowOf(easyCode).getNextStartedActivity());
    }
}
