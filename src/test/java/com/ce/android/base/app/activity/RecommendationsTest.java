/*
 * Starts from a cart built by OrderOffersTest and uses the recommendation list shown in a dialog
 * over it. A simple item is added straight into the order, while an item with required choices is
 * sent on to its item screen. The rows of the horizontal list are reached by scrolling to each
 * position in turn.
 */
package com.ce.android.base.app.activity;

import static com.ce.android.base.app.activity.PickupOrderTest.dialogView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.OrderManager;
import com.ce.testing.Dialogs;
import com.ce.testing.Host;
import com.ce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Item recommendations: the cart offers what goes with the basket; one is added from there. */
@RunWith(RobolectricTestRunner.class)
public class RecommendationsTest {

    @Test
    public void aRecommendedItemIsAddedFromTheCart() throws Exception {
        Activity cart = OrderOffersTest.cartWithLargeFrozenYogurt();
        RecyclerView items = (RecyclerView) dialogView(R.id.items_recycler_view);

        row(items, "Berry Smoothie").findViewById(R.id.item_add_button).performClick();
        Host.idle();
        // Index 1 because the large yogurt added by cartWithLargeFrozenYogurt occupies index 0.
        assertEquals("item-smoothie", OrderManager.getOrderManagerInstance().getOrderItems().get(1).getItemId());
        assertTrue(Screen.visibleTexts(cart).toString(), Screen.visibleTexts(cart).contains("Berry Smoothie"));
        assertTrue(Dialogs.shownTexts().toString(), Dialogs.shownTexts().contains("1 items added to Berry Smoothie"));

        // A side must be chosen for the burger: it opens on the item screen instead.
        row(items, "Veggie Burger").findViewById(R.id.item_add_button).performClick();
        // The burger is not added directly. The cart starts the item screen instead, flagged as
        // coming from the recommendations.
        Intent toItem = shadowOf(cart).getNextStartedActivity();
        assertEquals(OrderItemDetailActivity.class.getName(), toItem.getComponent().getClassName());
        assertTrue(toItem.getBooleanExtra("is_coming_from_recommendation_page", false));
    }

    /** The row of the (horizontal) list that shows the item, scrolled into view. */
    private static View row(RecyclerView list, String title) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // A RecyclerView only lays out rows near the visible area, so each position is
            // scrolled to before its view is asked for.
            list.scrollToPosition(position);
            Host.idle();
            // findViewByPosition returns null for a position not laid out. That row is skipped and
            // the loop moves on.
            View row = list.getLayoutManager().findViewByPosition(position);
            if (row != null && title.contentEquals(((TextView) row.findViewById(R.id.item_title_text_view)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no recommendation shows " + title);
    }
}
