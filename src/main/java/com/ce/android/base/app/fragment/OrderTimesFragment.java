/*
 * Lists the time slots of one header group in a vertical RecyclerView, highlighting and scrolling
 * to the currently selected slot. The header group and click listener arrive through the
 * constructor; with the no-arg constructor both stay null. The adapter is built once per view in
 * onCreateView. Each onResume reads the shared selection from TimePickerFragment's static field,
 * rebinds the adapter and scrolls to the matching row.
 */
package com.ce.android.base.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.R;
import com.ce.android.base.app.adapters.TimePickerAdaptor;
import com.ce.android.base.app.adapters.TimeSlotsAdapter;

public class OrderTimesFragment extends Fragment {

    private RecyclerView recyclerViewTimes;
    private TimePickerAdaptor.TimePickerHeaderItem timePickerHeaderItems;
    private TimePickerAdaptor.TimePickerItem selectedTimePickerItem;
    private TimeSlotsAdapter adapter;
    private TimeSlotsAdapter.TimeSlotsListener timeSlotsListener;

    public OrderTimesFragment(
            TimePickerAdaptor.TimePickerHeaderItem timePickerHeaderItems,
            TimeSlotsAdapter.TimeSlotsListener timeSlotsListener
    ) {
        this.timePickerHeaderItems = timePickerHeaderItems;
        this.timeSlotsListener = timeSlotsListener;
    }

    public OrderTimesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_order_times, container, false);
        recyclerViewTimes = view.findViewById(R.id.recycler_times);
        // The adapter is created here but attached only in setupAdapter, so the list first shows
        // content on resume.
        adapter = new TimeSlotsAdapter(getActivity(), timePickerHeaderItems, timeSlotsListener);
        recyclerViewTimes.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setupAdapter();
    }

    /**
     * Detaching and reattaching the same adapter makes the RecyclerView rebind every row, so rows
     * pick up a selection that changed while this fragment was paused.
     */
    private void setupAdapter() {
        if(recyclerViewTimes.getAdapter() != null) {
            recyclerViewTimes.setAdapter(null);
        }

        // The selection is static state owned by TimePickerFragment and is read again on every
        // resume rather than kept in sync.
        selectedTimePickerItem =  TimePickerFragment.selectedTimePickerItem;
        adapter.setSelectedTimePickerItem(selectedTimePickerItem);
        recyclerViewTimes.setAdapter(adapter);
        smoothScrollSelectedItem(recyclerViewTimes);
    }

    /**
     * Finds the selected item by matching both displayTitle and itemTitle, and calls equals on the
     * selected item's values, so those must be non-null. The count is 1-based and two more rows
     * are added on a match. For example, a match on the third item gives position 3 and then
     * scrolls to 5. With no match, no selection or no header group, nothing scrolls.
     */
    private void smoothScrollSelectedItem(RecyclerView recyclerViewTimes) {
        int position = 0;
        if(selectedTimePickerItem != null && timePickerHeaderItems != null) {
            for(TimePickerAdaptor.TimePickerItem timePickerItem: timePickerHeaderItems.timePickerItems) {
                position = position + 1;
                if (selectedTimePickerItem.displayTitle.equals(timePickerItem.displayTitle) &&
                        selectedTimePickerItem.itemTitle.equals(timePickerItem.itemTitle)) {
                    position = position + 2;
                    recyclerViewTimes.smoothScrollToPosition(position);
                    break;
                }
            }
        }
    }
}
