/*
 * Robolectric test that signs in, opens ordering from MainActivity, picks catering in the dialog,
 * and checks that the started store list is flagged is_catering and holds exactly one store. click
 * and clickInDialog come from PickupOrderTest, and next builds the activity that the previous one
 * started.
 */
package com.ce.android.base.app.activity;

import static com.ce.android.base.app.activity.PickupOrderTest.click;
import static com.ce.android.base.app.activity.PickupOrderTest.clickInDialog;
import static com.ce.testing.ScreenFlow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.R;
import com.ce.android.base.app.adapters.StoresRecyclerViewAdaptor;
import com.ce.testing.Host;
import com.ce.testing.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Catering: the tab menu's order choice lists the stores that take catering orders. */
@RunWith(RobolectricTestRunner.class)
public class CateringOrderTest {

    @Test
    public void cateringListsOnlyCateringStores() throws Exception {
        Host.idle();
        SignedIn.demoUser();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        click(main, "Order");
        clickInDialog(R.id.order_catering);
        Activity stores = next(main);
        // The default is false, so the extra must be present and true.
        assertTrue(stores.getIntent().getBooleanExtra("is_catering", false));

        RecyclerView list = stores.findViewById(R.id.storesList);
        StoresRecyclerViewAdaptor adapter = (StoresRecyclerViewAdaptor) list.getAdapter();
        // One store row; a second row, if any, is the list's loading footer.
        assertEquals("store-1002", adapter.getItem(0).getStoreId());
        // Every row after the first must have a different view type from the store row, so no
        // second store is listed.
        for (int i = 1; i < adapter.getItemCount(); i++) {
            assertTrue(adapter.getItemViewType(i) != adapter.getItemViewType(0));
        }
    }
}
