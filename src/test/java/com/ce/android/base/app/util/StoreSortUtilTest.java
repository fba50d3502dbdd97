/*
 * Builds stores that each have one pickup time slot for today and sorts them with StoreSortUtil in
 * LOCATION mode from a fixed point in Los Angeles. The OrderManager's order type is set to pickup
 * first, so the pickup hours and pickup acceptance set in store() are the ones that apply. The
 * expected order puts open nearby stores first, then closed nearby ones. Stores more than thirty
 * miles away come last, whatever their hours.
 */
package com.ce.android.base.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.ce.android.base.app.fragment.OrdersBaseFragment;
import com.ce.android.base.app.fragment.StoresTabFragment;
import com.ce.sdk.domain.stores.OrderHours;
import com.ce.sdk.domain.stores.Store;
import com.ce.sdk.domain.stores.TimeSlot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The store list's order for pickup: a store open now comes before one that is closed. */
@RunWith(RobolectricTestRunner.class)
public class StoreSortUtilTest {

    /**
     * The store's time zone and the day used for its hours both come from this zone, so "today"
     * matches the store's clock wherever the test runs.
     */
    private static final String ZONE = "America/Los_Angeles";

    @Test
    public void forPickupAnOpenStoreComesBeforeAClosedOne() {
        OrderManager.getOrderManagerInstance().setOrderType(OrdersBaseFragment.OrderType.ORDER_TYPE_PICK_UP);
        // A slot from 00:00:00 to 00:00:01 is closed at any later time of day, and one to 23:59:59
        // is open.
        Store closed = store("closed", "00:00:00", "00:00:01");
        Store open = store("open", "00:00:00", "23:59:59");
        Location here = new Location("");
        here.setLatitude(34.0522);
        here.setLongitude(-118.2437);

        // StoreSortUtil gets a mutable copy with the closed store first, so getting open first
        // shows the result was reordered.
        List<Store> sorted = new StoreSortUtil(new ArrayList<>(Arrays.asList(closed, open)),
                StoresTabFragment.StoresFragmentMode.LOCATION, here).getStores();

        assertEquals(Arrays.asList(open, closed), sorted);
        // isStoreClose is read after sorting and must agree with each store's slot.
        assertTrue(closed.isStoreClose());
        assertFalse(open.isStoreClose());
    }

    @Test
    public void forPickupAStoreOverThirtyMilesAwayComesAfterTheNearOnes() {
        OrderManager.getOrderManagerInstance().setOrderType(OrdersBaseFragment.OrderType.ORDER_TYPE_PICK_UP);
        Store closed = store("closed", "00:00:00", "00:00:01");
        Store far = store("far", "00:00:00", "23:59:59");
        // This point is roughly 110 miles from here, well past thirty. The default position set in
        // store() is about a kilometre away.
        far.setLatitude(32.7157);
        far.setLongitude(-117.1611);
        Store open = store("open", "00:00:00", "23:59:59");
        Location here = new Location("");
        here.setLatitude(34.0522);
        here.setLongitude(-118.2437);

        List<Store> sorted = new StoreSortUtil(new ArrayList<>(Arrays.asList(closed, far, open)),
                StoresTabFragment.StoresFragmentMode.LOCATION, here).getStores();

        // The far store is open, yet it lands after the closed nearby one: being over thirty miles
        // away outweighs being open.
        assertEquals(Arrays.asList(open, closed, far), sorted);
    }

    /**
     * Returns a store open for pickup only during from to to today. It is placed near the test's
     * location and set to ZONE so its hours and day agree.
     */
    private static Store store(String id, String from, String to) {
        TimeSlot slot = new TimeSlot();
        slot.setStartTime(from);
        slot.setEndTime(to);
        OrderHours today = new OrderHours();
        // The day name comes from DayOfWeek.toString, for example "MONDAY", taken in the store's
        // own zone.
        today.setDayOfWeek(ZonedDateTime.now(ZoneId.of(ZONE)).getDayOfWeek().toString());
        today.setTimeSlots(Collections.singletonList(slot));
        Store store = new Store();
        store.setStoreId(id);
        store.setTimeZone(ZONE);
        store.setLatitude(34.06);
        store.setLongitude(-118.25);
        store.setPickupOrdersAccepted(true);
        store.setPickupOrderHours(Collections.singletonList(today));
        return store;
    }
}
