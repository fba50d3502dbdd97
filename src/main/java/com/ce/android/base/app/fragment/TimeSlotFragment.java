/*
 * Shows one day's schedule time slots in a list, with an optional delay message and a warning when
 * today is not available. newInstance stores the data in the arguments, onCreate reads them back,
 * and onViewCreated builds the adapter and registers this fragment as its listener. A picked slot
 * is broadcast locally under an action equal to this class's name. updateData replaces the data
 * after the views exist.
 */
package com.ce.android.base.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.R;
import com.ce.android.base.app.adapters.ScheduleTimeSlotAdapter;
import com.ce.android.base.app.model.ScheduleTimeSlotData;

import java.util.Calendar;

public class TimeSlotFragment extends Fragment implements ScheduleTimeSlotAdapter.TimeSlotsListener {

    /**
     * Argument keys written by newInstance and read in onCreate.
     */
    public static final String SCHEDULE_TIME_SLOT_DATA = "schedule_time_slot_data_key";
    public static final String IS_TODAY_AVAILABLE = "is_today_available";
    ScheduleTimeSlotAdapter scheduleTimeSlotAdapter;
    private TextView delayMessageTextView;
    private ScheduleTimeSlotData scheduleTimeSlotData;
    private TextView warningMessageTextView;
    private boolean isTodayAvailable;

    /**
     * Keeping the data in arguments lets it survive fragment recreation.
     */
    public static TimeSlotFragment newInstance(ScheduleTimeSlotData scheduleTimeSlotData, boolean isTodayAvailable) {
        TimeSlotFragment fragment = new TimeSlotFragment();
        Bundle args = new Bundle();
        args.putParcelable(SCHEDULE_TIME_SLOT_DATA, scheduleTimeSlotData);
        args.putBoolean(IS_TODAY_AVAILABLE, isTodayAvailable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before any view exists, so onViewCreated can use
        // scheduleTimeSlotData.
        if (getArguments() != null) {
            scheduleTimeSlotData = getArguments().getParcelable(SCHEDULE_TIME_SLOT_DATA);
            isTodayAvailable = getArguments().getBoolean(IS_TODAY_AVAILABLE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_time_slot, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        delayMessageTextView = view.findViewById(R.id.tv_delay_message);
        warningMessageTextView = view.findViewById(R.id.warning_message);
        RecyclerView timeSlotRecyclerView = (RecyclerView) view.findViewById(R.id.time_slot_recycler_view);

        // A null delay message hides its view entirely.
        if (scheduleTimeSlotData.getDelayMessage() != null) {
            delayMessageTextView.setVisibility(View.VISIBLE);
            delayMessageTextView.setText(scheduleTimeSlotData.getDelayMessage());
        } else {
            delayMessageTextView.setVisibility(View.GONE);
        }
        // The adapter gets the day, its slots, the default selected position and date, and whether
        // ASAP is offered.
        scheduleTimeSlotAdapter = new ScheduleTimeSlotAdapter(requireContext(), scheduleTimeSlotData.getDate(), scheduleTimeSlotData.getTimeSlots(), scheduleTimeSlotData.getDefaultSelectedPosition(), scheduleTimeSlotData.getDefaultSelectedDate(), scheduleTimeSlotData.isAsapAvailable());
        scheduleTimeSlotAdapter.setTimeSlotsListener(this);
        timeSlotRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        timeSlotRecyclerView.setAdapter(scheduleTimeSlotAdapter);

        // The warning is shown only when today is not available.
        if (isTodayAvailable) {
            warningMessageTextView.setVisibility(View.GONE);
        } else {
            warningMessageTextView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onTimeSelection(Calendar selectedDate, int position) {
        // The action is the fully qualified class name, so receivers register for that name. The
        // time zone id goes with the millis so the receiver can rebuild the same Calendar.
        Intent timeSlotIntent = new Intent().setAction(TimeSlotFragment.class.getName());
        timeSlotIntent.putExtra("selected_scheduler_date_key", selectedDate.getTimeInMillis());
        timeSlotIntent.putExtra("selected_scheduler_time_zone_key", selectedDate.getTimeZone().getID());
        timeSlotIntent.putExtra("selected_scheduler_position_key", position);
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(timeSlotIntent);
    }

    /**
     * Must be called after onViewCreated, because the delay-message view is used directly. The
     * adapter refresh passes no default selected date and is skipped when no adapter exists.
     */
    public void updateData(ScheduleTimeSlotData scheduleTimeSlotData) {
        this.scheduleTimeSlotData = scheduleTimeSlotData;

        if (scheduleTimeSlotData.getDelayMessage() != null) {
            delayMessageTextView.setVisibility(View.VISIBLE);
            delayMessageTextView.setText(scheduleTimeSlotData.getDelayMessage());
        } else {
            delayMessageTextView.setVisibility(View.GONE);
        }
        if (scheduleTimeSlotAdapter != null)
            scheduleTimeSlotAdapter.updateListData(scheduleTimeSlotData.getDate(), scheduleTimeSlotData.getTimeSlots(), scheduleTimeSlotData.getDefaultSelectedPosition(), scheduleTimeSlotData.isAsapAvailable());
    }


}
