/*
 * Drives the pickup ordering flow of the orders tab for one store, to check ordering ahead. Each
 * test first calls openSantaMonicaPickup, which signs in the demo user, resets the tab choice kept
 * in a static field of OrdersTabActivity and starts the tab with the store's extras; the tests
 * then work the time picker dialog. One test schedules through the calendar and reads the
 * requested time back from the OrderManager singleton. One applies with nothing chosen and expects
 * an error, and one shows the picker fragment directly to check where its delay message sits.
 */
package com.ce.android.base.app.activity;

import static com.ce.android.base.app.activity.PickupOrderTest.clickId;
import static com.ce.android.base.app.activity.PickupOrderTest.clickInDialog;
import static com.ce.testing.ScreenFlow.next;
import static com.ce.testing.ScreenFlow.start;
import static com.ce.android.base.app.activity.PickupOrderTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.R;
import com.ce.android.base.app.fragment.OrderScheduleCalenderFragment;
import com.ce.android.base.app.fragment.TimePickerFragment;
import com.ce.android.base.app.util.OrderManager;
import com.ce.testing.Dialogs;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.SignedIn;
import com.ce.testing.StandInApi;
import com.ce.testing.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;

/** Schedule for later: a store that takes orders days ahead opens the schedule sheet, from its availability. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleOrderTest {

    @Test
    public void pickupScheduledForTomorrowIsOrderedForItsFirstSlot() throws Exception {
        Activity ordersTab = openSantaMonicaPickup();
        clickId(ordersTab, R.id.pickupTime);

        // The scheduler tab is found by its visible string inside the latest dialog, so this needs
        // the picker that the tap on pickupTime just opened.
        Tap.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ordersTab.getString(R.string.scheduler_tab_text));
        // The loop keeps the last calendar fragment attached to the activity; if none is attached,
        // calendar stays null and the next line fails the test with a NullPointerException.
        OrderScheduleCalenderFragment calendar = null;
        for (Fragment fragment : ((FragmentActivity) ordersTab).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderScheduleCalenderFragment) {
                calendar = (OrderScheduleCalenderFragment) fragment;
            }
        }
        RecyclerView slots = calendar.requireView().findViewById(R.id.time_slot_recycler_view);
        // Child 0 is the first slot the list has laid out, which is the slot the expected time
        // below is built for.
        slots.getChildAt(0).performClick();
        Host.idle();
        clickInDialog(R.id.txt_apply_order_times);

        // Apply sets the chosen time; Continue then moves the flow to its next screen, and only
        // after that is the requested time read.
        clickId(ordersTab, R.id.order_pickup_continue_button);
        next(ordersTab);
        // Tomorrow's first slot: the shop opens at 10:00, at 9:00 on weekends.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        boolean weekend = tomorrow.getDayOfWeek() == DayOfWeek.SATURDAY || tomorrow.getDayOfWeek() == DayOfWeek.SUNDAY;
        // LocalDate prints as yyyy-MM-dd, so if tomorrow is a Saturday the expected text is that
        // date followed by T09:00:00, and on a Wednesday the date followed by T10:00:00; the
        // expected value changes with the day the test runs.
        assertEquals(tomorrow + (weekend ? "T09:00:00" : "T10:00:00"),
                OrderManager.getOrderManagerInstance().getRequestedFulFillTime());
    }

    @Test
    public void applyWithoutAChosenTimeIsRefused() throws Exception {
        // Without ASAP nothing is chosen for the customer.
        StandInApi.call("POST", "/stub/stores/store-1002", "{\"pickupAsapSupported\":false}");
        Activity ordersTab = openSantaMonicaPickup();
        clickId(ordersTab, R.id.pickupTime);

        clickInDialog(R.id.txt_apply_order_times);
        // The error text is looked up from the same string resource the app uses, and the failure
        // message lists every dialog text that was shown.
        assertTrue(Dialogs.shownTexts().toString(), Dialogs.shownTexts().contains(ordersTab.getString(R.string.error_not_selecting_time_slot)));
        // The pickupTime field stays empty, which shows the refused apply set no time.
        assertEquals("", ((TextView) ordersTab.findViewById(R.id.pickupTime)).getText().toString());
    }

    @Test
    public void theStoresDelayMessageReadsAboveTheTimes() throws Exception {
        FragmentActivity ordersTab = (FragmentActivity) openSantaMonicaPickup();
        // The picker is created and shown here rather than through the pickupTime tap, so ASAP
        // support and the delay message are set directly.
        TimePickerFragment picker = new TimePickerFragment();
        picker.setIsAsapSupported(true);
        picker.setDelayedMessage("Orders are running 20 minutes late");
        picker.show(ordersTab.getSupportFragmentManager(), "time_picker_fragment_tag");
        Host.idle();

        List<String> texts = Screen.visibleTexts(picker.requireDialog());
        // Index 0 is the first visible text in the dialog, so the message must come before any of
        // the times.
        assertEquals(texts.toString(), "Orders are running 20 minutes late", texts.get(0));
    }

    /**
     * Signs in, then starts the orders tab with store-1002 from the pickup test's store lookup;
     * SELECTED_TAB_ID is static and keeps its value across tests in one process, so it is set
     * again before each start.
     */
    private static Activity openSantaMonicaPickup() throws Exception {
        Host.idle();
        SignedIn.demoUser();
        Intent toOrders = new Intent("com.ce.android.brand.thebiggchill.ACTION_OPEN_ORDERS_TAB");
        toOrders.putExtra("location.store", store("store-1002"));
        toOrders.putExtra("location.store_manually_changed", true);
        toOrders.putExtra("intent_extra_from_order_now", true);
        toOrders.putExtra("intent_extra_store_has_order_capability", true);
        // The store list opens the pickup tab for an order that is not a delivery.
        OrdersTabActivity.SELECTED_TAB_ID = 0;
        return start(toOrders);
    }
}
