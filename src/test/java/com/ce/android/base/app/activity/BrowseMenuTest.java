/*
 * Robolectric test that follows MainActivity's Browse menu button through the store list, a
 * store's category list and one item, checking that this path shows the catalog with no ordering.
 * The tall h2000dp qualifier gives the lists room to lay out enough rows for their children and
 * texts to be found. The first store's pickup and delivery flags are switched off on the Store
 * tagged to its order button, so its click takes the browse path. Each later screen is built from
 * the Intent that the one before it started.
 */
package com.ce.android.base.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.R;
import com.ce.sdk.domain.stores.Store;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Browsing a store's menu without ordering, from the hub's "Browse menu" button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BrowseMenuTest {

    @Test
    public void browseMenuShowsTheCatalogAndAnItemReadOnly() {
        Host.idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        // The first row of home buttons: "Order now" and "Browse menu".
        View firstRow = ((RecyclerView) main.findViewById(R.id.rv_home_screen_buttons)).getChildAt(0);
        // The label is checked before clicking, so a reordered home row fails here rather than on
        // a later screen.
        assertEquals("Browse menu", String.valueOf(((TextView) firstRow.findViewById(R.id.tv_home_button_right)).getText()));
        firstRow.findViewById(R.id.cv_home_button_right).performClick();
        Intent storesIntent = shadowOf(main).getNextStartedActivity();
        FragmentHostActivity stores = Robolectric.buildActivity(FragmentHostActivity.class, storesIntent).setup().get();
        Host.idle();
        assertEquals("Browse menu", String.valueOf(stores.getTitle()));

        // The stand-in's shops all take orders, which sends them into ordering; a shop that takes
        // neither pickup nor delivery opens its menu to browse.
        RecyclerView list = stores.findViewById(R.id.storesList);
        View orderButton = list.getChildAt(0).findViewById(R.id.order_button);
        Store store = (Store) orderButton.getTag();
        // The flags are changed on the same object the button carries, so the click sees a store
        // taking no orders.
        store.setPickupOrdersAccepted(false);
        store.setDeliveryOrdersAccepted(false);
        orderButton.performClick();
        Intent menuIntent = shadowOf(stores).getNextStartedActivity();
        assertEquals("com.ce.android.brand.thebiggchill.ACTION_OPEN_CATEGORY_LIST", menuIntent.getAction());

        GroupListingActivity menu = Robolectric.buildActivity(GroupListingActivity.class, menuIntent).setup().get();
        Host.idle();
        // The action bar names the shop.
        assertTrue(menu.getSupportActionBar().isShowing());
        assertEquals("Westwood Shop", String.valueOf(menu.getSupportActionBar().getTitle()));
        // The list is put in each failure message, so a missing entry shows what was on screen
        // instead.
        List<String> texts = Screen.visibleTexts(menu);
        assertTrue(texts.toString(), texts.contains("Frozen Yogurt"));
        assertTrue(texts.toString(), texts.contains("Small Frozen Yogurt"));
        assertTrue(texts.toString(), texts.contains("$4.25"));

        Tap.text(menu.getWindow().getDecorView(), "Small Frozen Yogurt");
        Intent itemIntent = shadowOf(menu).getNextStartedActivity();
        // The default is true, so the extra must be present and false for the item to open
        // read-only.
        assertFalse(itemIntent.getBooleanExtra("intent_extra_store_has_order_capability", true));
        OrderItemDetailActivity item = Robolectric.buildActivity(OrderItemDetailActivity.class, itemIntent).setup().get();
        Host.idle();
        List<String> itemTexts = Screen.visibleTexts(item);
        assertTrue(itemTexts.toString(), itemTexts.contains("Small Frozen Yogurt"));
        // isShown is false when the view or any ancestor is hidden, so the add button is off
        // screen in every layout.
        assertFalse(itemTexts.toString(), item.findViewById(R.id.btn_add_order).isShown());
        // One header: the app bar over the item's pictures, or the plain action bar without them.
        assertTrue(item.findViewById(R.id.appbar_item_details).isShown() != item.findViewById(R.id.action_bar_view).isShown());

        // The menu's up arrow goes back to the stores.
        Tap.up(menu);
        // Finishing the menu returns to the store list that started it.
        assertTrue(menu.isFinishing());
    }
}
