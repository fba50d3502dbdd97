/*
 * Bottom sheet where the user picks an order time, either from today's slots or from a calendar of
 * later dates, shown as tabs over a ViewPager2 with swiping turned off. newInstance packs the
 * pickup flag, slot data, address and store id into arguments that onCreate reads back, and
 * initialization builds the tabs and pages from them. A chosen date, time zone and slot index
 * arrive by local broadcast, which is only received between onStart and onStop, and are kept in
 * fields. The apply button turns those fields into a Calendar for TimeSlotSelectListener. If
 * nothing was received, it closes when the default selection is already today, and otherwise shows
 * an error.
 */
package com.ce.android.base.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.adapters.ViewPagerAdapter;
import com.ce.android.base.app.model.ScheduleTimeSlotData;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.Address;
import com.facebook.FacebookSdk;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Objects;
import java.util.TimeZone;

public class ScheduleOrderBottomSheet extends BottomSheetDialogFragment {
    /**
     * Argument keys, written by newInstance and read in onCreate.
     */
    private static final String SCHEDULE_TIME_SLOT_DATA = "schedule_time_slot_data_key";
    private static final String ADDRESS = "address_key";
    private static final String STORE_ID = "store_id";
    private static final String IS_PICKUP = "is_pickup";
    private TabLayout tabLayout;
    private TextView applyButton;
    private ScheduleTimeSlotData scheduleTimeSlotData;
    private Address address;
    private String storeId;
    private boolean isPickup;
    private TimeSlotSelectListener timeSlotSelectListener;
    /**
     * Stays 0 until a broadcast with a date arrives. The apply button treats 0 as no date picked.
     */
    private long selectedDateMilliseconds;
    private int selectedTimeSlotIndex;
    private String selectedDateTimeZone;
    /**
     * Captured once, when the fragment object is built, in the device's default zone. The apply
     * button compares the default selected date against it.
     */
    private final String todayDateStringValue = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
    private BroadcastReceiver scheduleTimeSelect;

    /**
     * Use this factory so the values survive fragment recreation through the arguments bundle.
     */
    public static ScheduleOrderBottomSheet newInstance(
            boolean isPickup, ScheduleTimeSlotData scheduleTimeSlotData, Address address, String storeId) {
        ScheduleOrderBottomSheet fragment = new ScheduleOrderBottomSheet();
        Bundle args = new Bundle();
        args.putParcelable(SCHEDULE_TIME_SLOT_DATA, scheduleTimeSlotData);
        args.putParcelable(ADDRESS, address);
        args.putString(STORE_ID, storeId);
        args.putBoolean(IS_PICKUP, isPickup);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            scheduleTimeSlotData = getArguments().getParcelable(SCHEDULE_TIME_SLOT_DATA);
            address = getArguments().getParcelable(ADDRESS);
            storeId = getArguments().getString(STORE_ID);
            isPickup = getArguments().getBoolean(IS_PICKUP);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_day_ordering_time_picker, container, false);

        // Order matters: initialization assigns applyButton before its click handler is set, and
        // the receiver must exist before onStart registers it.
        initialization(view);
        onClickApplyButton();
        onSchedulerTimeSelectBroadcastReceive();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registration is paired with onStop, so selections are only recorded while the sheet is
        // started. The action string must match the one the sender uses.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(scheduleTimeSelect,
                new IntentFilter("com.ce.android.base.app.fragment.TimeSlotFragment"));

        // The fragment's view sits inside the sheet container, so its parent carries the
        // BottomSheetBehavior. Expanding it shows the whole picker at once.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) requireView().getParent());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void initialization(@NonNull View view) {
        tabLayout = view.findViewById(R.id.tab_layout);
        applyButton = view.findViewById(R.id.txt_apply_order_times);

        // The today tab exists only when the data has both a date and time slots. The same flag is
        // passed to both child pages.
        boolean isTodayAvailable = scheduleTimeSlotData.getDate() != null && scheduleTimeSlotData.getTimeSlots() != null;

        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isBottomSheetButtonUpperCase()) {
            applyButton.setAllCaps(true);
        }

        CommonUtils.setTextViewStyle(FacebookSdk.getApplicationContext(), applyButton, TextViewUtils.TextViewTypes.ORDER_FLOW_BOTTOM_SHEET_APPLY_BUTTON);
        ViewPager2 viewPager = view.findViewById(R.id.view_pager);

        if (isTodayAvailable) {
            tabLayout.addTab(tabLayout.newTab().setText(R.string.today_tab_text));
        }

        // The scheduler tab is always added, so there are one or two tabs.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.scheduler_tab_text));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Must follow adding the tabs, because it gives every existing tab a custom text view.
        changeTabFontStyle();

        OrderScheduleTimeSlotFragment timeSlotFragment = OrderScheduleTimeSlotFragment.newInstance(scheduleTimeSlotData, isTodayAvailable);
        OrderScheduleCalenderFragment calenderFragment = OrderScheduleCalenderFragment.newInstance(isPickup, isTodayAvailable, scheduleTimeSlotData, address, storeId);

        ArrayList<Fragment> fragmentList = new ArrayList<>();

        // The page list mirrors the tab order, so a tab's position is also its page index.
        if (isTodayAvailable)
            fragmentList.add(timeSlotFragment);
        fragmentList.add(calenderFragment);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getActivity(), fragmentList);

        viewPager.setAdapter(adapter);
        // Pages change only through tab selection, never by swiping.
        viewPager.setUserInputEnabled(false);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                tabTextStyleChange(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tabTextStyleChange(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                tabTextStyleChange(tab, true);
            }
        });

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        String currentDateAsString = LocalDateTime.now().format(formatter);

        // A default slot on a date other than today opens the second tab. Example: default
        // position 3 with a date that is not today's string selects index 1. Otherwise index 0 is
        // chosen, which is the today tab when present. Selecting the tab fires the listener, which
        // moves the pager. The short-circuit avoids reading the date when the position is -1.
        if (scheduleTimeSlotData.getDefaultSelectedPosition() != -1 &&
                !scheduleTimeSlotData.getDefaultSelectedDate().equals(currentDateAsString)) {
            tabLayout.selectTab(tabLayout.getTabAt(1));
        } else {
            tabLayout.selectTab(tabLayout.getTabAt(0));
        }

    }

    private void onClickApplyButton() {
        applyButton.setOnClickListener(view -> {
            // ASAP counts only when it is offered and the default is the first slot on today's
            // date.
            boolean isAsapTab = scheduleTimeSlotData.isAsapAvailable() && (scheduleTimeSlotData.getDefaultSelectedPosition() == 0 &&
                    scheduleTimeSlotData.getDefaultSelectedDate().equals(todayDateStringValue));
            // Any default slot on today's date counts as an accepted choice. The null check guards
            // the comparison.
            boolean isTodayTabSelected = (scheduleTimeSlotData.getDefaultSelectedPosition() != -1 &&
                    scheduleTimeSlotData.getDefaultSelectedDate() != null &&
                    scheduleTimeSlotData.getDefaultSelectedDate().equals(todayDateStringValue));

            // A date received by broadcast takes precedence over the defaults. The calendar is
            // built in the reported time zone, and the listener must already be set.
            if (selectedDateMilliseconds != 0) {
                Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone(selectedDateTimeZone));
                calendar.setTimeInMillis(selectedDateMilliseconds);
                timeSlotSelectListener.onFinishScheduleTimeSelection(calendar, selectedTimeSlotIndex);
                dismiss();
            } else if (!isAsapTab && !isTodayTabSelected) {
                CommonUtils.displayAlertDialog(getFragmentManager(), null,
                        CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                        getResources().getString(R.string.error_not_selecting_time_slot));
            } else {
                // The default today selection already stands, so the sheet closes without calling
                // the listener.
                dismiss();
            }
        });
    }

    private void onSchedulerTimeSelectBroadcastReceive() {
        scheduleTimeSelect = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Missing extras fall back to 0 millis and index -1. A 0 keeps the apply button
                // treating the date as unpicked.
                selectedDateMilliseconds = intent.getLongExtra("selected_scheduler_date_key", 0L);
                selectedDateTimeZone = intent.getStringExtra("selected_scheduler_time_zone_key");
                selectedTimeSlotIndex = intent.getIntExtra("selected_scheduler_position_key", -1);
            }
        };
    }

    private void tabTextStyleChange(TabLayout.Tab tab, boolean isTabSelected) {
        // Custom views come from changeTabFontStyle. A tab without one is left unstyled.
        TextView tabTextView = (TextView) tab.getCustomView();

        if (tabTextView != null) {
            if (isTabSelected) {
                CommonUtils.setTextViewStyle(getActivity(), tabTextView, TextViewUtils.TextViewTypes.TAB_NAVIGATION);
                tabTextView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.time_picker_tab_item_selected_color));
                // Puts the restyled view back on the tab at the same position.
                Objects.requireNonNull(tabLayout.getTabAt(tab.getPosition())).setCustomView(tabTextView);
            } else {
                CommonUtils.setTextViewStyle(getActivity(), tabTextView, TextViewUtils.TextViewTypes.TAB_NAVIGATION);
                tabTextView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.time_picker_tab_item_deselected_color));
                Objects.requireNonNull(tabLayout.getTabAt(tab.getPosition())).setCustomView(tabTextView);
            }
        }
    }

    private void changeTabFontStyle() {
        // Each tab gets its own tab_text view in the deselected colour. The selected colour is
        // applied later by the tab listener.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView tabContent = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tab_text, null);

            if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isTabTextUpperCase()) {
                tabContent.setAllCaps(true);
            }

            CommonUtils.setTextViewStyle(getActivity(), tabContent, TextViewUtils.TextViewTypes.TAB_NAVIGATION);
            tabContent.setTextColor(ContextCompat.getColor(requireActivity(), R.color.time_picker_tab_item_deselected_color));
            Objects.requireNonNull(tabLayout.getTabAt(i)).setCustomView(tabContent);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so broadcasts stop reaching this sheet once it
        // is stopped.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(scheduleTimeSelect);
    }

    /**
     * Must be set before the user applies a picked date, because the apply button calls it without
     * a null check.
     */
    public void setTimeSlotSelectListener(TimeSlotSelectListener timeSlotSelectListener) {
        this.timeSlotSelectListener = timeSlotSelectListener;
    }

    /**
     * Receives the chosen date as a Calendar in the slot's time zone, together with the slot index
     * from the broadcast.
     */
    public interface TimeSlotSelectListener {
        void onFinishScheduleTimeSelection(Calendar selectedCalendar, int selectedPosition);
    }
}
