/*
 * Shows a month calendar whose tappable days are the valid dates in ScheduleTimeSlotData, with a
 * child TimeSlotFragment below showing the slots of the selected day. Dates everywhere are
 * yyyy-MM-dd string keys: the valid-date list, selectedDate and the keys of the availability
 * response's slot map all use this form. Choosing a day sets selectedDate, redraws the grid and
 * calls loadTimeSlots. The first call binds OrderAvailabilityCheckService and runs one
 * availability request. Its response is cached in availabilityResponse, and showTimeSlots cuts the
 * slots for the selected day from it. Later day changes reuse the cached response without a new
 * request.
 */
package com.ce.android.base.app.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.databinding.CalendarDayLayoutBinding;
import com.ce.android.base.app.databinding.FragmentOrderScheduleCalenderBinding;
import com.ce.android.base.app.model.ScheduleTimeSlotData;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.Address;
import com.ce.sdk.domain.order.OrderAvailabilityResponse;
import com.ce.sdk.domain.order.TimeSlot;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.order.OrderAvailabilityCheckListener;
import com.ce.sdk.services.order.OrderAvailabilityCheckService;
import com.ce.sdk.util.LocalBinder;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Scheduler tab of ScheduleOrderBottomSheet: a month calendar where the valid ordering dates of
 * the store can be picked, and below it the time slots of the picked date (a TimeSlotFragment,
 * which broadcasts the chosen slot to the sheet). The slots come from the store's availability
 * (OrderAvailabilityCheckService), loaded once for the store and, for delivery, the address.
 */
public class OrderScheduleCalenderFragment extends Fragment {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String TAG = "OrderScheduleCalender";
    private static final String IS_PICKUP = "is_pickup";
    private static final String IS_TODAY_AVAILABLE = "is_today_available";
    private static final String SCHEDULE_TIME_SLOT_DATA = "schedule_time_slot_data_key";
    private static final String ADDRESS = "address_key";
    private static final String STORE_ID = "store_id";
    /**
     * Zero-padded year-month-day keys sort the same as the dates they name, so showMonth can find
     * range bounds with String.compareTo. They are formatted with Locale.US both when written and
     * when parsed.
     */
    private static final String DATE_KEY_PATTERN = "yyyy-MM-dd";

    private boolean isPickup;
    private boolean isTodayAvailable;
    private ScheduleTimeSlotData scheduleTimeSlotData;
    private Address address;
    private String storeId;

    private FragmentOrderScheduleCalenderBinding binding;
    /**
     * After onViewCreated this is always set to day 1 of a month. That matters for the arrows:
     * Calendar.add on MONTH clamps the day, so a day-31 value would shift to day 28 of a short
     * month. It also matters for showMonth, which reads the weekday of the 1st from it.
     */
    private final Calendar displayedMonth = Calendar.getInstance();
    /**
     * Key of the tapped or default day; stays null when there are no valid dates.
     */
    private String selectedDate;
    private GridLayout dayGrid;

    private OrderAvailabilityCheckService orderAvailabilityCheckService;
    private boolean isServiceBound = false;
    /**
     * Filled only by a successful availability callback, and kept for the life of the fragment.
     */
    private OrderAvailabilityResponse availabilityResponse;
    /**
     * Kept so that later days update the existing child through updateData instead of replacing
     * it.
     */
    private TimeSlotFragment timeSlotFragment;

    /**
     * Everything travels in the arguments, so the page survives re-creation.
     */
    public static OrderScheduleCalenderFragment newInstance(boolean isPickup, boolean isTodayAvailable,
                                                            ScheduleTimeSlotData scheduleTimeSlotData, Address address, String storeId) {
        OrderScheduleCalenderFragment fragment = new OrderScheduleCalenderFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_PICKUP, isPickup);
        args.putBoolean(IS_TODAY_AVAILABLE, isTodayAvailable);
        args.putParcelable(SCHEDULE_TIME_SLOT_DATA, scheduleTimeSlotData);
        args.putParcelable(ADDRESS, address);
        args.putString(STORE_ID, storeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, scheduleTimeSlotData stays null, and
        // the calendar shows no valid days.
        if (getArguments() != null) {
            isPickup = getArguments().getBoolean(IS_PICKUP);
            isTodayAvailable = getArguments().getBoolean(IS_TODAY_AVAILABLE);
            scheduleTimeSlotData = getArguments().getParcelable(SCHEDULE_TIME_SLOT_DATA);
            address = getArguments().getParcelable(ADDRESS);
            storeId = getArguments().getString(STORE_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is cleared in onDestroyView; the service callbacks check for null before
        // touching views.
        binding = FragmentOrderScheduleCalenderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupLegend();

        // The seven columns line up with the Sunday-first legend, so cell n of a row falls under
        // legend entry n.
        dayGrid = new GridLayout(requireContext());
        dayGrid.setColumnCount(7);
        binding.calendarView.addView(dayGrid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Each arrow moves one month and redraws; showMonth decides whether the arrow stays
        // visible after the move.
        binding.previousMonthImageView.setOnClickListener(v -> {
            displayedMonth.add(Calendar.MONTH, -1);
            showMonth();
        });
        binding.nextMonthImageView.setOnClickListener(v -> {
            displayedMonth.add(Calendar.MONTH, 1);
            showMonth();
        });
        // The progress bar stays hidden until an availability request is sent.
        binding.progressTimeSlots.setVisibility(View.GONE);

        // Opens on the date chosen before, else on the first valid date.
        List<String> validDates = getValidDates();
        // A previously chosen date is reused only if it is still in the valid list, so a stale
        // choice falls back to the first valid date.
        if (scheduleTimeSlotData != null && scheduleTimeSlotData.getDefaultSelectedDate() != null
                && validDates.contains(scheduleTimeSlotData.getDefaultSelectedDate())) {
            selectedDate = scheduleTimeSlotData.getDefaultSelectedDate();
        } else if (!validDates.isEmpty()) {
            selectedDate = validDates.get(0);
        }
        // parseDate returns null for a null or unparseable key; the calendar then opens on the
        // current month.
        Calendar selected = parseDate(selectedDate);
        if (selected != null) {
            displayedMonth.setTime(selected.getTime());
        }
        // This runs after setTime so that both the chosen month and the default month start at day
        // 1.
        displayedMonth.set(Calendar.DAY_OF_MONTH, 1);
        showMonth();
        // With no valid dates nothing is requested, and the time-slot area stays empty.
        if (selectedDate != null) {
            loadTimeSlots();
        }
    }

    /**
     * The list is treated as ascending: onViewCreated takes its first entry as the default, and
     * showMonth takes its first and last entries as the range bounds.
     */
    private List<String> getValidDates() {
        if (scheduleTimeSlotData != null && scheduleTimeSlotData.getValidDates() != null) {
            return scheduleTimeSlotData.getValidDates();
        }
        return new ArrayList<>();
    }

    private void setupLegend() {
        // The weekday array is indexed by the Calendar day constants, so index 0 is unused and
        // Sunday sits at index 1.
        String[] shortWeekdays = new DateFormatSymbols(CommonUtils.getLocale()).getShortWeekdays();
        List<TextView> legend = Arrays.asList(binding.legendLayout.dayOfTheWeek1, binding.legendLayout.dayOfTheWeek2,
                binding.legendLayout.dayOfTheWeek3, binding.legendLayout.dayOfTheWeek4, binding.legendLayout.dayOfTheWeek5,
                binding.legendLayout.dayOfTheWeek6, binding.legendLayout.dayOfTheWeek7);
        for (int i = 0; i < legend.size(); i++) {
            // Calendar.SUNDAY is 1: the week starts on Sunday.
            legend.get(i).setText(shortWeekdays[Calendar.SUNDAY + i]);
            CommonUtils.setTextViewStyle(requireContext(), legend.get(i), TextViewUtils.TextViewTypes.LABELS);
        }
    }

    /**
     * Draws the displayed month: blank cells up to the first weekday, then one cell per day; valid
     * dates can be tapped, the selected one is marked.
     */
    private void showMonth() {
        // The title uses the app locale for month names, while the keys below use Locale.US.
        binding.monthYearTextView.setText(new SimpleDateFormat("MMMM yyyy", CommonUtils.getLocale()).format(displayedMonth.getTime()));
        CommonUtils.setTextViewStyle(requireContext(), binding.monthYearTextView, TextViewUtils.TextViewTypes.SECTION_HEADING_TITLE);

        List<String> validDates = getValidDates();
        SimpleDateFormat keyFormat = new SimpleDateFormat(DATE_KEY_PATTERN, Locale.US);
        // When the list is empty both bounds are null and both arrows are hidden.
        String firstValid = validDates.isEmpty() ? null : validDates.get(0);
        String lastValid = validDates.isEmpty() ? null : validDates.get(validDates.size() - 1);
        String monthStart = keyFormat.format(displayedMonth.getTime());
        Calendar monthEnd = (Calendar) displayedMonth.clone();
        monthEnd.set(Calendar.DAY_OF_MONTH, displayedMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
        // The previous arrow shows only when the earliest valid date is before the 1st of the
        // shown month. For example, if it falls on the 20th of the month before, it compares below
        // this month's start key and the arrow is visible.
        binding.previousMonthImageView.setVisibility(firstValid != null && firstValid.compareTo(monthStart) < 0 ? View.VISIBLE : View.INVISIBLE);
        // The next arrow compares against the last day of the shown month, which comes from
        // getActualMaximum (28 to 31), so it appears only when a valid date lies in a later month.
        binding.nextMonthImageView.setVisibility(lastValid != null && lastValid.compareTo(keyFormat.format(monthEnd.getTime())) > 0 ? View.VISIBLE : View.INVISIBLE);

        // Every redraw rebuilds all cells; this is how selection changes are shown.
        dayGrid.removeAllViews();
        // Cell width is taken from the full screen width, not from the grid's own width.
        int cellWidth = getResources().getDisplayMetrics().widthPixels / 7;
        // Since displayedMonth is on day 1, this is the 1st's weekday minus Sunday. A month
        // starting on a Wednesday (DAY_OF_WEEK 4) gets 3 blank cells.
        int leadingBlanks = displayedMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < leadingBlanks; i++) {
            CalendarDayLayoutBinding blank = CalendarDayLayoutBinding.inflate(getLayoutInflater(), dayGrid, false);
            blank.calendarDayText.setText("");
            addCell(blank.getRoot(), cellWidth);
        }
        // The clone lets the loop change the day without moving displayedMonth off day 1.
        Calendar day = (Calendar) displayedMonth.clone();
        int daysInMonth = displayedMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= daysInMonth; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            String dateKey = keyFormat.format(day.getTime());
            CalendarDayLayoutBinding cell = CalendarDayLayoutBinding.inflate(getLayoutInflater(), dayGrid, false);
            cell.calendarDayText.setText(String.valueOf(d));
            CommonUtils.setTextViewStyle(requireContext(), cell.calendarDayText, TextViewUtils.TextViewTypes.LABELS);
            // A day can be tapped only if its exact key is in the valid list; other days are
            // disabled and dimmed.
            boolean isValid = validDates.contains(dateKey);
            boolean isSelected = dateKey.equals(selectedDate);
            cell.calendarDayText.setEnabled(isValid);
            cell.calendarDayText.setSelected(isSelected);
            cell.calendarDayText.setAlpha(isValid ? 1f : 0.3f);
            if (isSelected) {
                cell.calendarDayText.setTypeface(cell.calendarDayText.getTypeface(), android.graphics.Typeface.BOLD);
                cell.calendarDayText.setPaintFlags(cell.calendarDayText.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
            }
            // Each lambda captures that iteration's own dateKey, so a tap reports the day that was
            // drawn.
            if (isValid) {
                cell.calendarDayText.setOnClickListener(v -> onDateSelected(dateKey));
            }
            addCell(cell.getRoot(), cellWidth);
        }
    }

    /**
     * Explicit width params give every cell one seventh of the screen width.
     */
    private void addCell(View cell, int cellWidth) {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = cellWidth;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dayGrid.addView(cell, params);
    }

    /**
     * The grid is redrawn before loading so the highlight moves at once, even while slots are
     * still being fetched.
     */
    private void onDateSelected(String dateKey) {
        selectedDate = dateKey;
        showMonth();
        loadTimeSlots();
    }

    // region Time slots

    private final ServiceConnection availabilityServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to LocalBinder to reach the service object directly.
            orderAvailabilityCheckService = ((LocalBinder<OrderAvailabilityCheckService>) service).getService();
            // isServiceBound is set only here, and onDestroy reads it to decide whether to unbind.
            isServiceBound = true;
            // Connecting re-enters loadTimeSlots, which now finds the service and sends the
            // request, unless the view is already gone.
            if (orderAvailabilityCheckService != null && binding != null) {
                loadTimeSlots();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            orderAvailabilityCheckService = null;
            isServiceBound = false;
        }
    };

    private final OrderAvailabilityCheckListener availabilityCheckListener = new OrderAvailabilityCheckListener() {
        @Override
        public void checkWithinDeliveryRadiusSuccess(Boolean isWithinRadius) {
            // Not asked by this screen.
        }

        @Override
        public void orderAvailabilityCheckSuccess(OrderAvailabilityResponse orderAvailabilityResponse) {
            // A response that arrives after the view is destroyed is dropped, not cached.
            if (binding == null) {
                return;
            }
            binding.progressTimeSlots.setVisibility(View.GONE);
            availabilityResponse = orderAvailabilityResponse;
            showTimeSlots();
        }

        @Override
        public void orderAvailabilityCheckError(IncentivioException exception) {
            if (binding == null) {
                return;
            }
            binding.progressTimeSlots.setVisibility(View.GONE);
            // availabilityResponse stays null after an error, so the next day tap sends the
            // request again.
            CommonUtils.displayAlertDialog(getParentFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                    exception.getErrorDescription(requireActivity()));
        }
    };

    /**
     * Shows the selected date's slots, loading the store's availability first when it is not
     * known yet.
     */
    private void loadTimeSlots() {
        // Once loaded, the single cached response serves every day the user picks.
        if (availabilityResponse != null) {
            showTimeSlots();
            return;
        }
        if (!CommonUtils.isConnectionAvailable(requireContext())) {
            CommonUtils.displayAlertDialog(getParentFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            return;
        }
        // Binding is asynchronous: this returns now, and onServiceConnected calls loadTimeSlots
        // again.
        if (orderAvailabilityCheckService == null) {
            requireActivity().bindService(new Intent(requireActivity(), OrderAvailabilityCheckService.class),
                    availabilityServiceConnection, Context.BIND_AUTO_CREATE);
            return;
        }
        try {
            OrderManager orderManager = OrderManager.getOrderManagerInstance();
            // The preset config id is sent only for easy orders that have a preset config.
            String presetOrderConfigId = orderManager.isEasyOrder() && orderManager.getPresetOrderConfig() != null
                    ? orderManager.getPresetOrderConfig().getPresetOrderConfigId() : "";
            String orderId = orderManager.hasOrderID() ? orderManager.getOrderID() : null;
            // The listener is set before the request so that both callbacks reach this fragment.
            orderAvailabilityCheckService.setOrderAvailabilityCheckListener(availabilityCheckListener);
            orderAvailabilityCheckService.checkOrderAvailability(storeId,
                    IncentivioAplication.getIncentivioAplicationInstance().getLanguageCode(),
                    isPickup ? null : address, presetOrderConfigId, orderId, null);
            // Either callback hides the progress bar again.
            binding.progressTimeSlots.setVisibility(View.VISIBLE);
        } catch (IncentivioException e) {
            Log.v(TAG, "[loadTimeSlots]Exception Occurred:" + e.getErrorMessage());
        }
    }

    private void showTimeSlots() {
        // isAdded guards getChildFragmentManager, and the null checks cover a callback that
        // arrives before a day is chosen.
        if (selectedDate == null || availabilityResponse == null || !isAdded()) {
            return;
        }
        // A day missing from the map, or a null map, gives an empty slot list rather than an
        // error.
        Map<String, TimeSlot[]> timeSlotsByDate = isPickup
                ? availabilityResponse.getPickupTimeSlots() : availabilityResponse.getDeliveryTimeSlots();
        ArrayList<TimeSlot> timeSlots = new ArrayList<>();
        if (timeSlotsByDate != null && timeSlotsByDate.get(selectedDate) != null) {
            timeSlots.addAll(Arrays.asList(timeSlotsByDate.get(selectedDate)));
        }
        // A new data object is built for each day, with a copy of the valid dates.
        ScheduleTimeSlotData dateSlots = new ScheduleTimeSlotData(selectedDate, timeSlots, new ArrayList<>(getValidDates()), false);
        dateSlots.setDelayMessage(scheduleTimeSlotData != null ? scheduleTimeSlotData.getDelayMessage() : null);
        // The slot chosen before is marked again when its date is shown.
        if (scheduleTimeSlotData != null && selectedDate.equals(scheduleTimeSlotData.getDefaultSelectedDate())) {
            dateSlots.setDefaultSelectedPosition(scheduleTimeSlotData.getDefaultSelectedPosition());
            dateSlots.setDefaultSelectedDate(selectedDate);
        } else {
            // Position -1 means no slot is preselected on days other than the one chosen before.
            dateSlots.setDefaultSelectedPosition(-1);
            dateSlots.setDefaultSelectedDate(selectedDate);
        }

        // The child is reused only while its view exists; otherwise a new instance replaces
        // whatever is in the container. isTodayAvailable reaches the child only when it is
        // created.
        if (timeSlotFragment != null && timeSlotFragment.isAdded() && timeSlotFragment.getView() != null) {
            timeSlotFragment.updateData(dateSlots);
        } else {
            timeSlotFragment = TimeSlotFragment.newInstance(dateSlots, isTodayAvailable);
            getChildFragmentManager().beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(binding.timeSlotFragmentContainer.getId(), timeSlotFragment)
                    .commit();
        }
    }

    // endregion

    private static Calendar parseDate(String dateKey) {
        // This parses with the same pattern and Locale.US used to format the keys; a
        // ParseException gives null.
        if (dateKey == null) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(DATE_KEY_PATTERN, Locale.US).parse(dateKey));
            return calendar;
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    @Override
    public void onDestroyView() {
        // With the binding null, late service callbacks skip their UI work.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unbinding happens in onDestroy, not onDestroyView, so the service connection survives
        // re-creation of the view.
        if (isServiceBound && getActivity() != null) {
            getActivity().unbindService(availabilityServiceConnection);
        }
        super.onDestroy();
    }
}
