/*
 * Opens the hub without signing in, taps the Locations tab and follows it to FragmentHostActivity.
 * It then checks the title, the order of the two stores, their distances and the reading order of
 * the first row. The h2000dp qualifier gives a screen tall enough for both store rows to be laid
 * out at once. The last check compares the text colour of the first row's Order button with its
 * background tint in the current drawable state.
 */
package com.ce.android.base.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.FragmentHostActivity;
import com.ce.android.base.app.activity.MainActivity;
import com.ce.testing.Host;
import com.ce.testing.ScreenFlow;
import com.ce.testing.Screen;
import com.ce.testing.Tap;
import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The store locations: the hub's Locations tab opens the stores screen with the stand-in's stores. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StoreListTest {

    @Test
    public void locationsTabListsTheStoresNearestOpenFirst() {
        Host.idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        Tap.text(main.getWindow().getDecorView(), "Locations");
        FragmentHostActivity stores = (FragmentHostActivity) ScreenFlow.next(main);

        assertEquals("Locations", String.valueOf(stores.getTitle()));
        List<String> texts = Screen.visibleTexts(stores);
        // Both shops are within reach of downtown Los Angeles (the brand's default location);
        // Westwood, nearer and open around the clock, comes first.
        int westwood = texts.indexOf("Westwood Shop");
        int santaMonica = texts.indexOf("Santa Monica Shop");
        assertTrue(texts.toString(), westwood >= 0 && santaMonica > westwood);
        // The distances are compared as rendered strings, so they fix both the computed value and
        // its format: two decimals, then "miles away".
        assertTrue(texts.toString(), texts.contains("11.66 miles away"));
        assertTrue(texts.toString(), texts.contains("14.78 miles away"));
        // A row reads its name, description and distance, then its actions; its Order button is
        // outlined, its text not the colour of its fill.
        Screen.assertReadsInOrder(stores.getWindow().getDecorView(), "Westwood Shop", "Frozen yogurt, smoothies and more",
                "11.66 miles away", "Call", "Directions", "Order");
        // getChildAt(0) is the first row laid out, which the order checked above makes the
        // Westwood store.
        MaterialButton order = ((RecyclerView) stores.findViewById(R.id.storesList)).getChildAt(0).findViewById(R.id.order_button);
        // getColorForState returns 0 when the tint has no colour for the state; either way, the
        // button's text colour must differ from the fill.
        assertNotEquals(order.getCurrentTextColor(), order.getBackgroundTintList().getColorForState(order.getDrawableState(), 0));
    }
}
