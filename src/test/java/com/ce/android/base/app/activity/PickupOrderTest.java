/*
 * Walks a signed-in pickup order through the real screens: home, store list, orders tab, menu,
 * item, cart, and the hand-over to payment. A second test sets up a curbside pickup method through
 * StandInApi and follows the car details to the stored order. Each step clicks a view, idles the
 * host so queued work and started screens settle, then takes the next screen with next. The static
 * helpers below find visible views by id or exact text, click them, and read dialogs;
 * RecommendationsTest and ScanToPayActivityTest reuse them. OrderManager's singleton holds the
 * order under way, and the assertions read it directly.
 */
package com.ce.android.base.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ce.testing.ScreenFlow.giveResult;
import static com.ce.testing.ScreenFlow.next;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ce.android.base.app.R;
import com.ce.sdk.domain.order.OrderOffer;
import com.fasterxml.jackson.databind.JsonNode;
import com.ce.sdk.domain.stores.Store;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.order.OrderLocationDetailListener;
import com.ce.sdk.services.order.OrderLocationService;
import com.ce.android.base.app.fragment.OrdersBaseFragment;
import com.ce.android.base.app.util.OrderManager;
import com.ce.testing.Dialogs;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.ScreenFlow;
import com.ce.testing.StandInApi;
import com.ce.testing.Tap;
import com.ce.testing.SignedIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Pickup order from the home screen's ORDER button to the hand-over to payment. */
@RunWith(RobolectricTestRunner.class)
public class PickupOrderTest {

    @Test
    public void orderTwoItemsForPickupUpToPayment() throws Exception {
        Host.idle();
        SignedIn.demoUser();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        clickId(main, R.id.cv_home_button_left);
        Activity stores = next(main);
        // The store list is a FragmentHostActivity, so the screen is told apart by the fragment
        // name in its intent's extra, not by its class.
        assertEquals("StoresTabFragment", stores.getIntent().getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT_NAME));

        // The store list's order button opens the orders tab, its tabs named by the listed stores' order types.
        clickRow(stores, "Westwood Shop", R.id.order_button);
        Activity ordersTab = next(stores);
        // The tab titles are read in order so the assertion pins both the order types offered and
        // their sequence.
        List<String> tabs = new java.util.ArrayList<>();
        com.google.android.material.tabs.TabLayout tabLayout = ordersTab.findViewById(R.id.tablayout_orders);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabs.add(String.valueOf(tabLayout.getTabAt(i).getText()));
        }
        assertEquals(List.of("Pickup", "Delivery"), tabs);
        clickId(ordersTab, R.id.order_pickup_continue_button);
        Activity menu = next(ordersTab);
        // The order header, the group, then each item's name before its description and price.
        Screen.assertReadsInOrder(menu.getWindow().getDecorView(), "Pickup", "Frozen Yogurt", "Small Frozen Yogurt", "8 oz cup", "$4.25", "Large Frozen Yogurt");

        click(menu, "Small Frozen Yogurt");
        Activity item = next(menu);
        View itemRoot = item.getWindow().getDecorView();
        // The name before its options; a group's title and rule on one line; an option's name on
        // one line, beside its check box and before its price.
        Screen.assertReadsInOrder(itemRoot, "Small Frozen Yogurt", "Flavor", "Required", "Vanilla", "Mango Tart", "+$0.25");
        TextView vanilla = (TextView) find(itemRoot, "Vanilla");
        // getLineCount of 1 shows the name fits its width without wrapping, on the window size the
        // test is running in.
        assertEquals(1, vanilla.getLineCount());
        assertEquals(1, ((TextView) find(itemRoot, "Flavor")).getLineCount());
        // The check box is looked up under the option text's own parent, so it is this option's
        // box and not another row's.
        assertBeside(((View) vanilla.getParent()).findViewById(R.id.select_item_check_box), vanilla);
        // The quantity: minus, value and plus in one row, the two buttons told apart.
        View picker = findId(itemRoot, R.id.item_quantity_picker);
        assertBeside(picker.findViewById(R.id.button_minus), picker.findViewById(R.id.text_value));
        assertBeside(picker.findViewById(R.id.text_value), picker.findViewById(R.id.button_plus));
        // Drawables loaded from one resource normally share a ConstantState, so distinct states
        // mean the minus and plus buttons show different images.
        assertNotSame(((android.widget.ImageButton) picker.findViewById(R.id.button_minus)).getDrawable().getConstantState(),
                ((android.widget.ImageButton) picker.findViewById(R.id.button_plus)).getDrawable().getConstantState());
        // Chocolate is chosen through its whole row, so the row's own click handling is what
        // selects the option.
        clickRow(item, "Chocolate", R.id.select_item_root_view);
        clickId(item, R.id.btn_add_order);
        giveResult(item, menu);

        Activity cart = addLargeFrozenYogurtAndCheckOut(menu);
        List<String> texts = Screen.visibleTexts(cart);
        // The option is listed under its item with a leading dash, as the cart shows it.
        assertTrue(texts.toString(), texts.contains("- Chocolate"));
        assertTrue(texts.toString(), texts.contains("Large Frozen Yogurt"));
        // Subtotal 4.25 + 6.25, tax 9.5% as the stand-in computes it.
        assertTrue(texts.toString(), texts.contains("Order total  $11.50"));
        // The order header, each item's name before its price (beside it) and options, the summary.
        Screen.assertReadsInOrder(cart.getWindow().getDecorView(), "Pickup", "Small Frozen Yogurt", "$4.25", "- Chocolate",
                "Large Frozen Yogurt", "Subtotal", "$10.50", "Order total");

        clickId(cart, R.id.add_tip);
        ((EditText) cart.findViewById(R.id.order_cart_layout_add_tip_edit_text)).setText("2.00");
        Host.idle();
        // The tip is held in thousandths of a dollar, so the typed 2.00 becomes 2000.
        assertEquals(2000, OrderManager.getOrderManagerInstance().getTipAmount());
        clickId(cart, R.id.offer_layout);
        android.widget.ListView offers = (android.widget.ListView) dialogView(R.id.apply_order_offer_list);
        // If no row offers off-10pct, this stays at -1 and the assertion below fails with a
        // message. If several rows match, the last one wins.
        int tenPercent = -1;
        for (int i = 0; i < offers.getAdapter().getCount(); i++) {
            if ("off-10pct".equals(((OrderOffer) offers.getAdapter().getItem(i)).getOfferId())) {
                tenPercent = i;
            }
        }
        assertTrue("10% offer not offered", tenPercent >= 0);
        // The adapter's own view is built for the click, so the list's selection logic runs just
        // as a tap would.
        offers.performItemClick(offers.getAdapter().getView(tenPercent, null, offers), tenPercent, tenPercent);
        clickInDialog(R.id.btn_apply);
        // 10% of the 10.50 subtotal.
        assertEquals(1050, OrderManager.getOrderManagerInstance().getOrderDiscounts().get(0).getAppliedDiscount());

        // clickId takes the first visible remove button in a depth-first walk, which is the first
        // cart row. The assertion below confirms that this was the small yogurt.
        clickId(cart, R.id.img_remove);
        texts = Screen.visibleTexts(cart);
        assertFalse(texts.toString(), texts.contains("Small Frozen Yogurt"));

        clickId(cart, R.id.check_out_layout);
        // getNextStartedActivity consumes the newest started intent, so payment must be the very
        // last screen the cart opened.
        Intent toPayment = shadowOf(cart).getNextStartedActivity();
        assertEquals(OrderPaymentActivity.class.getName(), toPayment.getComponent().getClassName());
        OrderManager order = OrderManager.getOrderManagerInstance();
        // After the removal, only the large yogurt is left to send.
        assertEquals(1, order.getOrderItems().size());
        assertEquals("item-froyo-large", order.getOrderItems().get(0).getItemId());
        assertEquals(2000, order.getTipAmount());
        assertEquals(OrdersBaseFragment.OrderType.ORDER_TYPE_PICK_UP, order.getOrderType());
        // The cart must already hold an order id when it hands over, since payment continues that
        // order.
        assertTrue(order.hasOrderID());
        assertFalse(order.getOrderDiscounts().isEmpty());
    }

    /**
     * A pickup method that names an information field: hidden for a method without one, shown
     * under its caption for one with it, an empty entry refused with the method's message, and
     * the entry sent with the order.
     */
    @Test
    public void curbsidePickupAsksForTheCarAndSendsItWithTheOrder() throws Exception {
        Host.idle();
        SignedIn.demoUser();
        // The store's pickup options are replaced before any screen loads it. CURBSIDE carries the
        // caption and the empty-entry message that the steps below look for.
        StandInApi.call("POST", "/stub/stores/store-1001", "{\"pickupOrderOptions\":["
                + "{\"optionName\":\"IN_STORE\",\"title\":\"In store\",\"displayRank\":1},"
                + "{\"optionName\":\"CURBSIDE\",\"title\":\"Curbside\",\"displayRank\":2,"
                + "\"informationField\":\"Car make and colour\",\"errorMessageIfInformationFieldIsEmpty\":\"Tell us about your car\"}]}");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        clickId(main, R.id.cv_home_button_left);
        Activity stores = next(main);
        clickRow(stores, "Westwood Shop", R.id.order_button);
        Activity ordersTab = next(stores);
        View root = ordersTab.getWindow().getDecorView();
        // findId treats a hidden field as absent, so this passes whether the field is not inflated
        // or is inflated but not visible.
        assertNull(findId(root, R.id.vehileDetailsEditText));

        clickId(ordersTab, R.id.layout_pickup_method);
        Tap.text(dialogView(R.id.recycler_view_pickup_method), "CURBSIDE");
        clickInDialog(R.id.btn_pickup_method_apply);
        View field = findId(root, R.id.vehileDetailsEditText);
        assertNotNull(field);
        // The caption is shown with a trailing asterisk. Its bottom at or above the field's top
        // means it sits above the field.
        assertTrue(Screen.onScreen(find(root, "Car make and colour*")).bottom <= Screen.onScreen(field).top);
        clickId(ordersTab, R.id.order_pickup_continue_button);
        // An empty field must raise a dialog with the method's own message rather than proceeding.
        assertTrue(Dialogs.shownTexts().toString(), Dialogs.shownTexts().contains("Tell us about your car"));
        // Nothing opens: the newest started intent, if any, is the location permission request.
        Intent started = shadowOf(ordersTab).peekNextStartedActivity();
        assertTrue(String.valueOf(started), started == null || started.getComponent() == null);

        ((EditText) field).setText("Red hatchback");
        clickId(ordersTab, R.id.order_pickup_continue_button);
        Activity menu = next(ordersTab);
        Activity cart = addLargeFrozenYogurtAndCheckOut(menu);
        clickId(cart, R.id.check_out_layout);
        ScreenFlow.payWithTheSavedCard(cart);
        // The backend's order reads the payment's orderOptionInfo as the order's option name and information.
        JsonNode order = StandInApi.call("GET", "/incentivio-mobile-api/orders/" + OrderManager.getOrderManagerInstance().getOrderID(), null);
        // The order is read back from the backend, so the assertions prove the option name and
        // text travelled with the payment.
        assertEquals("CURBSIDE", order.path("orderOptionName").asText());
        assertEquals("Red hatchback", order.path("orderOptionInformation").asText());
    }

    /** Adds a large frozen yogurt from the menu, as it comes, and opens the cart. */
    static Activity addLargeFrozenYogurtAndCheckOut(Activity menu) throws InterruptedException {
        // The item is added with its default options, with nothing chosen on its screen.
        click(menu, "Large Frozen Yogurt");
        Activity item = next(menu);
        clickId(item, R.id.btn_add_order);
        giveResult(item, menu);
        clickId(menu, R.id.check_out_layout);
        return next(menu);
    }

    /** Fails unless the two views share a line, the first to the left of the second. */
    static void assertBeside(View left, View right) {
        Rect l = Screen.onScreen(left);
        Rect r = Screen.onScreen(right);
        // The views must overlap vertically and the left one must end at or before the right one
        // begins. For example, left top 10 bottom 50 right 100 against right top 20 bottom 60 left
        // 110 passes.
        assertTrue(left + " at " + l + " is not beside " + right + " at " + r,
                l.top < r.bottom && r.top < l.bottom && l.right <= r.left);
    }

    /**
     * Asks OrderLocationService for one store and returns it, or null if no answer arrived by the
     * end of the idle.
     */
    static Store store(String storeId) throws Exception {
        // A one-element array lets the anonymous listener hand the store back, since it can only
        // capture effectively final locals.
        Store[] found = new Store[1];
        org.robolectric.android.controller.ServiceController<OrderLocationService> controller =
                Robolectric.buildService(OrderLocationService.class).create();
        OrderLocationService service = controller.get();
        service.setOrderLocationDetailListener(new OrderLocationDetailListener() {
            @Override
            public void onOrderLocationDetailSuccess(Store store) {
                found[0] = store;
            }

            @Override
            public void onOrderLocationDetailError(IncentivioException e) {
                // A service error fails the calling test instead of being returned as null.
                throw new AssertionError(e);
            }
        });
        service.getOrderLocationsDetail(storeId);
        // The lookup answers asynchronously, so the host must idle before found is read and the
        // service is destroyed.
        Host.idle();
        controller.destroy();
        return found[0];
    }

    static void click(Activity activity, String text) {
        Tap.text(activity.getWindow().getDecorView(), text);
    }

    static View dialogView(int id) {
        java.util.List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        // Dialogs are searched newest first, and dismissed ones are skipped, so a stale dialog
        // holding the same id is not used.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
            if (view != null) {
                return view;
            }
        }
        // The failure names the id's resource entry so the message is readable.
        throw new AssertionError("no shown dialog has " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }

    /** Clicks a view of the newest shown dialog that has it. */
    static void clickInDialog(int id) {
        dialogView(id).performClick();
        Host.idle();
    }

    static void clickId(Activity activity, int id) {
        // findId is used rather than findViewById so a hidden view with this id cannot be clicked.
        View view = findId(activity.getWindow().getDecorView(), id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id) + " in " + Screen.visibleTexts(activity), view);
        view.performClick();
        // Idling after the click lets the handlers and any started screen settle before the next
        // step.
        Host.idle();
    }

    /**
     * This is a depth-first search for the first visible view with the id. Unlike
     * View.findViewById, it skips an invisible or gone view together with everything under it, the
     * root included.
     */
    static View findId(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findId(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row (the view with rowId) that shows the given text. */
    static void clickRow(Activity activity, String text, int rowId) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text + " in " + Screen.visibleTexts(activity), view);
        View row = null;
        // The search climbs one ancestor at a time from the text, and the first ancestor
        // containing a rowId view supplies the row. That keeps the click inside the text's own row
        // rather than another row's.
        while (row == null && view.getParent() instanceof View) {
            view = (View) view.getParent();
            row = view.findViewById(rowId);
        }
        // If the climb reaches the window root without meeting a rowId view, the row is missing
        // and the test fails.
        assertNotNull("no row around " + text, row);
        row.performClick();
        Host.idle();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the whole text character by character, so a styled text matches,
        // while a partial or padded text does not.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
