/*
 * Builds the picker's days once per view creation, unless the host has already supplied a
 * non-empty list, and hands each day to its own page in a tabbed pager. The ticked time lives in a
 * static field, so every page, later picker instances and the apply button all see the same
 * choice. Ticks from the pages come back through updateSelectedTimeSlot. The apply button checks
 * the tick before reporting it to the target fragment and closing. The date helpers parse the
 * server's date strings and produce the "Today", "Tomorrow" or dated labels used both for tab
 * titles and item titles.
 */
package com.ce.android.base.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.adapters.TimePickerAdaptor;
import com.ce.android.base.app.adapters.TimeSlotsAdapter;
import com.ce.android.base.app.adapters.ViewPagerAdapter;
import com.ce.android.base.app.databinding.FragmentDayOrderingTimePickerBinding;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.order.TimeSlot;
import com.ce.sdk.domain.stores.OrderHours;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayoutMediator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Bottom sheet for choosing the order time: one tab per day (OrderTimesFragment pages) listing
 * that day's times, ASAP first on the first day when the store supports it, and an apply button.
 * <p>
 * The times come from the availability response's time slots ("yyyy-MM-dd" to times of that
 * day) when there are any; otherwise they are generated from the store's order hours, every
 * availability interval from the first available time, skipping off days. The built days are
 * handed back to the host (onTimePickerListItemCreated) so reopening the picker shows them at
 * once; the applied time goes back through appliedSelectedTime. The host is the target fragment.
 */
public class TimePickerFragment extends BottomSheetDialogFragment {

    /**
     * The host of the picker, set as its target fragment.
     */
    public interface TimePickerFragmentListener {
        /**
         * Called only after applySelectedTime has checked that a time is ticked and valid, just
         * before the sheet is dismissed.
         */
        void appliedSelectedTime(TimePickerAdaptor.TimePickerItem selectedTimePickerItem);

        /**
         * Receives the freshly built days, ASAP entry included; giving them back through
         * setTimePickerHeaderItems before the next opening skips rebuilding.
         */
        void onTimePickerListItemCreated(List<TimePickerAdaptor.TimePickerHeaderItem> headerItems);
    }

    /**
     * The time currently ticked. Shared with the day pages (OrderTimesFragment), which read it
     * when they resume.
     */
    public static TimePickerAdaptor.TimePickerItem selectedTimePickerItem;

    /**
     * Days generated from store hours reach this many days ahead of the first available time.
     */
    private static final int GENERATED_DAYS = 7;
    /**
     * Used when availabilityInterval is zero or negative; without it roundUp would divide by zero
     * and the generating loop would never advance.
     */
    private static final int DEFAULT_INTERVAL_MINUTES = 15;

    private OrdersBaseFragment.OrderType orderType;
    private boolean isAsapSupported;
    private boolean isEasyOrder;
    /**
     * Defaults to true; only when set false while ASAP is supported does the picker show nothing
     * but the ASAP entry under a Today tab.
     */
    private boolean isShowTimeSlots = true;
    private String delayedMessage;
    /**
     * When non-null and non-empty this takes priority over order hours; days appear in the map's
     * iteration order.
     */
    private Map<String, TimeSlot[]> orderAvailableTimes;
    private List<OrderHours> orderHours;
    private int availabilityInterval;
    private String firstAvailableTime;
    private List<String> offDays;
    private int processTime;
    /**
     * A non-empty list set here is shown as it is, with no rebuilding and no callback to the host.
     */
    private List<TimePickerAdaptor.TimePickerHeaderItem> timePickerHeaderItems;

    public void setOrderType(OrdersBaseFragment.OrderType orderType) {
        this.orderType = orderType;
    }

    public void setIsAsapSupported(boolean isAsapSupported) {
        this.isAsapSupported = isAsapSupported;
    }

    public void setEasyOrder(boolean isEasyOrder) {
        this.isEasyOrder = isEasyOrder;
    }

    public void setIsShowTimeSlots(boolean isShowTimeSlots) {
        this.isShowTimeSlots = isShowTimeSlots;
    }

    public String getDelayedMessage() {
        return delayedMessage;
    }

    /**
     * A message from the store about delayed orders, shown above the times.
     */
    public void setDelayedMessage(String delayedMessage) {
        this.delayedMessage = delayedMessage;
    }

    public void setOrderAvailableTimes(Map<String, TimeSlot[]> orderAvailableTimes) {
        this.orderAvailableTimes = orderAvailableTimes;
    }

    public List<OrderHours> getOrderHours() {
        return orderHours;
    }

    public void setOrderHours(List<OrderHours> orderHours) {
        this.orderHours = orderHours;
    }

    /**
     * Minutes between generated times.
     */
    public void setAvailabilityInterval(int availabilityInterval) {
        this.availabilityInterval = availabilityInterval;
    }

    public String getFirstAvailableTime() {
        return firstAvailableTime;
    }

    /**
     * The first time the store can have an order ready, "yyyy-MM-dd'T'HH:mm:ss".
     */
    public void setFirstAvailableTime(String firstAvailableTime) {
        this.firstAvailableTime = firstAvailableTime;
    }

    public List<String> getOffDays() {
        return offDays;
    }

    /**
     * Dates ("yyyy-MM-dd") without ordering.
     */
    public void setOffDays(List<String> offDays) {
        this.offDays = offDays;
    }

    /**
     * Minutes the store needs to prepare an order; generated times of later days start this long
     * after opening.
     */
    public void setProcessTime(int processTime) {
        this.processTime = processTime;
    }

    /**
     * Lets the host pass back the days it received from onTimePickerListItemCreated.
     */
    public void setTimePickerHeaderItems(List<TimePickerAdaptor.TimePickerHeaderItem> timePickerHeaderItems) {
        this.timePickerHeaderItems = timePickerHeaderItems;
    }

    /**
     * The field is static, so this choice also applies to picker instances created later until it
     * is replaced.
     */
    public void setSelectedTimePickerItem(TimePickerAdaptor.TimePickerItem timePickerItem) {
        selectedTimePickerItem = timePickerItem;
    }

    /**
     * Moves the tick to the given time; each day page shows it when it resumes.
     */
    public void updateSelectedTimeSlot(TimePickerAdaptor.TimePickerItem timePickerItem) {
        selectedTimePickerItem = timePickerItem;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentDayOrderingTimePickerBinding binding = FragmentDayOrderingTimePickerBinding.inflate(inflater, container, false);

        // Days are built only when none were supplied, and the host is told so it can cache them.
        if (timePickerHeaderItems == null || timePickerHeaderItems.isEmpty()) {
            timePickerHeaderItems = buildHeaderItems();
            if (getTimePickerFragmentListener() != null) {
                getTimePickerFragmentListener().onTimePickerListItemCreated(timePickerHeaderItems);
            }
        }

        // The method reference is shared by all pages, so a tick on any day replaces the single
        // static selection.
        TimeSlotsAdapter.TimeSlotsListener timeSlotsListener = this::updateSelectedTimeSlot;
        List<Fragment> pages = new ArrayList<>();
        for (TimePickerAdaptor.TimePickerHeaderItem headerItem : timePickerHeaderItems) {
            pages.add(new OrderTimesFragment(headerItem, timeSlotsListener));
        }
        binding.viewPager.setAdapter(new ViewPagerAdapter(requireActivity(), pages));
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> tab.setText(CommonUtils.getFormattedText(timePickerHeaderItems.get(position).headerTitle))).attach();
        // Opens on the day holding the current tick; false jumps there without the page-scroll
        // animation.
        binding.viewPager.setCurrentItem(getSelectedDayIndex(), false);

        CommonUtils.setTextViewStyle(requireContext(), binding.txtApplyOrderTimes, TextViewUtils.TextViewTypes.ORDER_FLOW_BOTTOM_SHEET_APPLY_BUTTON);
        binding.txtApplyOrderTimes.setOnClickListener(v -> applySelectedTime());

        // The message view stays hidden unless a non-empty message is set; it is also announced
        // for accessibility users.
        if (delayedMessage != null && !delayedMessage.isEmpty()) {
            TextView delayMessageTextView = binding.getRoot().findViewById(R.id.tv_delay_message);
            delayMessageTextView.setText(delayedMessage);
            delayMessageTextView.setVisibility(View.VISIBLE);
            CommonUtils.announceScreensAccessibility(requireActivity(), delayedMessage);
        }
        return binding.getRoot();
    }

    /**
     * Looked up on each use; when there is no target, or it does not implement the interface,
     * callbacks are skipped and the sheet still closes on apply.
     */
    private TimePickerFragmentListener getTimePickerFragmentListener() {
        Fragment target = getTargetFragment();
        if (target instanceof TimePickerFragmentListener) {
            return (TimePickerFragmentListener) target;
        }
        return null;
    }

    private void applySelectedTime() {
        // An ASAP item counts as valid; a generated time is always valid, while a slot from the
        // availability response carries its own flag.
        if (selectedTimePickerItem == null || !selectedTimePickerItem.isValid) {
            CommonUtils.displayAlertDialog(getParentFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                    getString(R.string.error_not_selecting_time_slot));
            return;
        }
        if (getTimePickerFragmentListener() != null) {
            getTimePickerFragmentListener().appliedSelectedTime(selectedTimePickerItem);
        }
        dismiss();
    }

    /**
     * The day holding the ticked time, so the picker opens on it.
     */
    private int getSelectedDayIndex() {
        if (selectedTimePickerItem == null) {
            return 0;
        }
        // Matches by displayTitle text rather than by date; the first day containing an equal
        // title wins, and no match opens the first tab.
        for (int i = 0; i < timePickerHeaderItems.size(); i++) {
            for (TimePickerAdaptor.TimePickerItem item : timePickerHeaderItems.get(i).timePickerItems) {
                if (item.displayTitle != null && item.displayTitle.equals(selectedTimePickerItem.displayTitle)) {
                    return i;
                }
            }
        }
        return 0;
    }

    // region Building the days

    private List<TimePickerAdaptor.TimePickerHeaderItem> buildHeaderItems() {
        List<TimePickerAdaptor.TimePickerHeaderItem> headerItems;
        // With time slots hidden and ASAP supported, the list starts empty so the ASAP block below
        // leaves a single Today tab holding only ASAP.
        if (!isShowTimeSlots && isAsapSupported) {
            headerItems = new ArrayList<>();
        } else if (orderAvailableTimes != null && !orderAvailableTimes.isEmpty()) {
            headerItems = buildFromTimeSlots();
        } else {
            headerItems = buildFromOrderHours();
        }
        if (isAsapSupported) {
            TimePickerAdaptor.TimePickerItem asapItem = new TimePickerAdaptor.TimePickerItem();
            String asapTitle = getString(R.string.time_picker_item_as_soon_as_possible_text)
                    + CommonUtils.getFormattedAsapDuration(getContext(), false);
            asapItem.itemTitle = asapTitle;
            asapItem.displayTitle = asapTitle;
            asapItem.itemDate = null;
            asapItem.isValid = true;
            // A Today tab is inserted when there are no days or the first day is not titled Today,
            // so ASAP is never filed under a later date.
            if (headerItems.isEmpty() || !isToday(headerItems.get(0))) {
                TimePickerAdaptor.TimePickerHeaderItem today = new TimePickerAdaptor.TimePickerHeaderItem();
                today.headerTitle = getString(R.string.today_tab_text);
                headerItems.add(0, today);
            }
            // ASAP always goes first in the first day; its itemDate is null, unlike every other
            // item.
            headerItems.get(0).timePickerItems.add(0, asapItem);
        }
        return headerItems;
    }

    private boolean isToday(TimePickerAdaptor.TimePickerHeaderItem headerItem) {
        // Relies on getDayTitle having produced exactly this resource string, which it does only
        // when it had a context.
        return getString(R.string.today_tab_text).equals(headerItem.headerTitle);
    }

    private List<TimePickerAdaptor.TimePickerHeaderItem> buildFromTimeSlots() {
        List<TimePickerAdaptor.TimePickerHeaderItem> headerItems = new ArrayList<>();
        for (Map.Entry<String, TimeSlot[]> entry : orderAvailableTimes.entrySet()) {
            // Dates whose slot array is null or empty get no tab.
            if (entry.getValue() == null || entry.getValue().length == 0) {
                continue;
            }
            TimePickerAdaptor.TimePickerHeaderItem headerItem = new TimePickerAdaptor.TimePickerHeaderItem();
            // The key plus "T00:00" matches the shorter getDate pattern and only serves to choose
            // the day's title.
            Calendar day = getDate(entry.getKey() + "T00:00");
            headerItem.headerTitle = getDayTitle(day, getContext());
            for (TimeSlot timeSlot : entry.getValue()) {
                // Each slot's time is joined to its date key; slots whose result does not parse
                // are skipped.
                Calendar date = getDate(entry.getKey() + "T" + timeSlot.getTime());
                if (date == null) {
                    continue;
                }
                TimePickerAdaptor.TimePickerItem item = new TimePickerAdaptor.TimePickerItem();
                item.itemDate = date;
                item.itemTitle = getItemTitle(date);
                item.displayTitle = getItemDisplayTitle(date, (AppCompatActivity) getActivity());
                item.isValid = timeSlot.getValid();
                headerItem.timePickerItems.add(item);
            }
            // The day is kept even if none of its slots parsed.
            headerItems.add(headerItem);
        }
        return headerItems;
    }

    /**
     * Times every interval within each day's opening hours, from the first available time on.
     */
    private List<TimePickerAdaptor.TimePickerHeaderItem> buildFromOrderHours() {
        List<TimePickerAdaptor.TimePickerHeaderItem> headerItems = new ArrayList<>();
        // Without a parsable first available time, generation starts from now plus the process
        // time.
        Calendar firstAvailable = firstAvailableTime != null ? getDate(firstAvailableTime) : null;
        if (firstAvailable == null) {
            firstAvailable = Calendar.getInstance();
            firstAvailable.add(Calendar.MINUTE, processTime);
        }
        int interval = availabilityInterval > 0 ? availabilityInterval : DEFAULT_INTERVAL_MINUTES;
        SimpleDateFormat dateKeyFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Day names are rendered in US English and compared case-insensitively with each hours
        // entry's dayOfWeek, whatever the display locale.
        SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEEE", Locale.US);

        // A clone, so firstAvailable itself stays fixed for the first-day clamp while day moves
        // forward.
        Calendar day = (Calendar) firstAvailable.clone();
        // Exactly seven dates are examined; off days and days without times still use up one of
        // them.
        for (int d = 0; d < GENERATED_DAYS; d++) {
            String dateKey = dateKeyFormat.format(day.getTime());
            if (offDays == null || !offDays.contains(dateKey)) {
                TimePickerAdaptor.TimePickerHeaderItem headerItem = new TimePickerAdaptor.TimePickerHeaderItem();
                headerItem.headerTitle = getDayTitle(day, getContext());
                String dayName = dayNameFormat.format(day.getTime());
                if (orderHours != null) {
                    for (OrderHours hours : orderHours) {
                        if (hours.getDayOfWeek() == null || !hours.getDayOfWeek().equalsIgnoreCase(dayName) || hours.getTimeSlots() == null) {
                            continue;
                        }
                        for (com.ce.sdk.domain.stores.TimeSlot range : hours.getTimeSlots()) {
                            Calendar start = getDate(dateKey + "T" + range.getStartTime());
                            Calendar end = getDate(dateKey + "T" + range.getEndTime());
                            if (start == null || end == null) {
                                continue;
                            }
                            // On the first date a range starting before the first available time
                            // is clipped to it; for example, range 09:00–11:00 with first
                            // available 10:07 and interval 15 gives 10:15, 10:30, 10:45 and 11:00.
                            // Later dates start process time after opening, so 09:00 with 20
                            // minutes becomes 09:20 and rounds to 09:30.
                            if (d == 0) {
                                if (start.before(firstAvailable)) {
                                    start = (Calendar) firstAvailable.clone();
                                }
                            } else {
                                start.add(Calendar.MINUTE, processTime);
                            }
                            roundUp(start, interval);
                            // The end time itself is included when it falls on the interval.
                            for (Calendar time = start; !time.after(end); time.add(Calendar.MINUTE, interval)) {
                                // A copy is stored because the loop keeps mutating the same
                                // calendar.
                                Calendar itemDate = (Calendar) time.clone();
                                TimePickerAdaptor.TimePickerItem item = new TimePickerAdaptor.TimePickerItem();
                                item.itemDate = itemDate;
                                item.itemTitle = getItemTitle(itemDate);
                                item.displayTitle = getItemDisplayTitle(itemDate, (AppCompatActivity) getActivity());
                                item.isValid = true;
                                headerItem.timePickerItems.add(item);
                            }
                        }
                    }
                }
                // Dates that produced no times, for example with no matching hours, get no tab.
                if (!headerItem.timePickerItems.isEmpty()) {
                    headerItems.add(headerItem);
                }
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return headerItems;
    }

    /**
     * Moves the time forward to the next whole interval of the hour (10:07 with 15 minutes gives
     * 10:15).
     */
    private static void roundUp(Calendar time, int interval) {
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        // Alignment is to the hour, not to the range start: with 25 minutes, 10:07 becomes 10:25
        // and 10:55 becomes 11:15.
        int remainder = time.get(Calendar.MINUTE) % interval;
        if (remainder != 0) {
            time.add(Calendar.MINUTE, interval - remainder);
        }
    }

    // endregion

    // region Date helpers

    /**
     * Parses "yyyy-MM-dd'T'HH:mm" or "yyyy-MM-dd'T'HH:mm:ss" (as the time slots and first available
     * time carry them) into a calendar; null when it does not parse.
     */
    public Calendar getDate(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        // The longer pattern is tried first; strings without seconds fail it and fall through to
        // the shorter one.
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                // Non-lenient parsing rejects out-of-range fields such as a month of 13 instead of
                // rolling them over.
                format.setLenient(false);
                Calendar calendar = Calendar.getInstance();
                // DateFormat.parse need not consume the whole string, so text after the matched
                // pattern is ignored; the result is in the device's default time zone.
                calendar.setTime(format.parse(dateTime));
                return calendar;
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    /**
     * The time as listed under its day, for example "10:30 AM".
     */
    public String getItemTitle(Calendar date) {
        return formatTime(date);
    }

    /**
     * The chosen time as shown on the order screens: "Today 10:30 AM", "Tomorrow 10:30 AM" or
     * "Fri, May 3 10:30 AM".
     */
    public static String getItemDisplayTitle(Calendar date, AppCompatActivity activity) {
        // Falls back to an application-level context when no activity is given, so static callers
        // still get localized day names.
        Context context = activity != null ? activity : IncentivioAplication.getContext();
        return getDayTitle(date, context) + " " + formatTime(date);
    }

    private static String formatTime(Calendar date) {
        if (date == null) {
            return "";
        }
        String time = new SimpleDateFormat("h:mm a", CommonUtils.getLocale()).format(date.getTime());
        // Lowercasing is an app-wide switch, applied with the device's default locale.
        return CommonUtils.isLowerCaseTimePickerEnabled() ? time.toLowerCase(Locale.getDefault()) : time;
    }

    private static String getDayTitle(Calendar date, Context context) {
        if (date == null) {
            return "";
        }
        Calendar today = Calendar.getInstance();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        // Without a context, today's date is not labelled Today and falls through to the dated
        // format below.
        if (isSameDay(date, today) && context != null) {
            return context.getString(R.string.today_tab_text);
        }
        if (isSameDay(date, tomorrow)) {
            // Tomorrow yields an empty string when there is no context.
            return context != null ? context.getString(R.string.tomorrow_tab_text) : "";
        }
        // Any other day gets a short weekday and date in the app's locale, for example "Fri, May
        // 3".
        return new SimpleDateFormat("EEE, MMM d", CommonUtils.getLocale()).format(date.getTime());
    }

    private static boolean isSameDay(Calendar first, Calendar second) {
        // Compares only year and day of year, so the time of day never matters.
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    // endregion
}
