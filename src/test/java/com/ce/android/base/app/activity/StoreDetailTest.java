/*
 * Opens a store's detail screen the way a user would: the hub's Locations entry leads through
 * ScreenFlow.next to the store list, and the info icon of the first row starts
 * StoreDetailActivity. The first test reads the name, descriptions, address and today's hours in
 * order, then checks the route and call intents. The second posts temporary pickup hours to
 * StandInApi before anything starts and checks that today's line is unchanged. The h2000dp
 * qualifier runs both tests on a very tall screen.
 */
package com.ce.android.base.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.R;
import com.ce.testing.Host;
import com.ce.testing.ScreenFlow;
import com.ce.testing.Screen;
import com.ce.testing.StandInApi;
import com.ce.testing.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.List;

/** A store's detail screen, opened from its row in the store list: hours, route and call. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StoreDetailTest {

    @Test
    public void storeDetailShowsHoursAndOpensRouteAndCall() {
        Host.idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        Tap.text(main.getWindow().getDecorView(), "Locations");
        FragmentHostActivity stores = (FragmentHostActivity) ScreenFlow.next(main);

        RecyclerView list = stores.findViewById(R.id.storesList);
        // Row 0 of the list holds the store under test; its iv_store_info icon, not the row
        // itself, starts the detail screen.
        list.getChildAt(0).findViewById(R.id.iv_store_info).performClick();
        Intent detailIntent = shadowOf(stores).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class, detailIntent).setup().get();
        Host.idle();

        List<String> texts = Screen.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("Westwood Shop"));
        // The hours are matched only by substring here; the full line is read back from the view
        // in the order check below.
        assertTrue(texts.toString(), texts.toString().contains("12:00 AM"));
        // The name before the descriptions and address; "Today's hours" heads the hours.
        Screen.assertReadsInOrder(detail.getWindow().getDecorView(), "Westwood Shop", "Frozen yogurt, smoothies and more",
                "Our Westwood shop.", String.valueOf(((TextView) detail.findViewById(R.id.location_address_1)).getText()).trim(),
                "Today's hours", String.valueOf(((TextView) detail.findViewById(R.id.pickup_opening_hours)).getText()).trim());

        detail.findViewById(R.id.route_button).performClick();
        Intent route = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // The route is an ACTION_VIEW whose data starts with a fixed start point, and the store's
        // street must appear in its daddr query parameter.
        assertTrue(route.getDataString(), route.getDataString().startsWith("http://maps.google.com/maps?saddr=34.0522,-118.2437&daddr="));
        assertTrue(route.getDataString(), route.getData().getQueryParameter("daddr").contains("1050 Westwood Blvd"));

        // The CALL_PHONE grant comes before the click; the resulting intent must be ACTION_CALL
        // with a tel: URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        View call = detail.findViewById(R.id.call_button);
        assertEquals(View.VISIBLE, call.getVisibility());
        call.performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:3105550111", dial.getDataString());
    }

    /** Temporary pickup hours that cover today but list no hours for today leave today's weekly hours shown. */
    @Test
    public void temporaryHoursWithoutTodaysEntryKeepTheWeeklyHours() throws Exception {
        LocalDate today = LocalDate.now();
        // The temporary range runs from yesterday to tomorrow, so it covers today, yet its only
        // dated entry is five days ahead. With today missing from diffHoursPerDate, the line must
        // still show the weekly 12:00 AM time rather than the 09:00 to 10:00 slot.
        StandInApi.call("POST", "/stub/stores/store-1001", "{\"pickupTemporaryHours\":[{\"startDate\":\"" + today.minusDays(1)
                + "\",\"endDate\":\"" + today.plusDays(1) + "\",\"diffHoursPerDate\":{\"" + today.plusDays(5)
                + "\":{\"timeSlots\":[{\"startTime\":\"09:00:00\",\"endTime\":\"10:00:00\"}]}}}]}");
        // The store change is posted before MainActivity is built, so the list and the detail load
        // the changed store.
        Host.idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        Tap.text(main.getWindow().getDecorView(), "Locations");
        FragmentHostActivity stores = (FragmentHostActivity) ScreenFlow.next(main);
        ((RecyclerView) stores.findViewById(R.id.storesList)).getChildAt(0).findViewById(R.id.iv_store_info).performClick();
        StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class, shadowOf(stores).getNextStartedActivity()).setup().get();
        Host.idle();

        String hours = String.valueOf(((TextView) detail.findViewById(R.id.pickup_opening_hours)).getText());
        assertTrue(hours, hours.contains("12:00 AM"));
    }
}
