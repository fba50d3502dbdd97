/*
 * Shows one day's times as RecyclerView rows, built from a TimePickerHeaderItem of the same model
 * the expandable picker uses. The selection changes in two ways. setSelectedTimePickerItem sets it
 * from outside without redrawing, while a tap in onItemClick sets it, redraws every row and then
 * tells the TimeSlotsListener. onBindViewHolder reads the item by position on each bind and resets
 * every view state, so recycled rows never keep another time's look.
 */
package com.ce.android.base.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.R;
import com.ce.android.base.app.databinding.OrderTimeSlotItemBinding;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;

/**
 * The times of one day in the tabbed time picker (one OrderTimesFragment per day). The selected
 * time carries a tick; a time that is not valid is covered by the "none available" overlay and
 * cannot be tapped. A tap on a valid time moves the tick and reports the time to the listener.
 */
public class TimeSlotsAdapter extends RecyclerView.Adapter<TimeSlotsAdapter.ViewHolder> {

    /**
     * Told about the time the user tapped.
     */
    public interface TimeSlotsListener {
        void onTimeSlotSelected(TimePickerAdaptor.TimePickerItem timePickerItem);
    }

    private final Context context;
    private final TimePickerAdaptor.TimePickerHeaderItem timePickerHeaderItem;
    private final TimeSlotsListener timeSlotsListener;
    /**
     * Null until set or tapped. Because isSelected compares titles, a selection from another day
     * ticks nothing here unless both its titles match one of this day's times.
     */
    private TimePickerAdaptor.TimePickerItem selectedTimePickerItem;

    public TimeSlotsAdapter(Context context, TimePickerAdaptor.TimePickerHeaderItem timePickerHeaderItem,
                            TimeSlotsListener timeSlotsListener) {
        this.context = context;
        this.timePickerHeaderItem = timePickerHeaderItem;
        this.timeSlotsListener = timeSlotsListener;
    }

    /**
     * Sets the time that carries the tick; it takes effect on the next bind.
     */
    public void setSelectedTimePickerItem(TimePickerAdaptor.TimePickerItem selectedTimePickerItem) {
        this.selectedTimePickerItem = selectedTimePickerItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(OrderTimeSlotItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TimePickerAdaptor.TimePickerItem item = timePickerHeaderItem.timePickerItems.get(position);

        CommonUtils.setTextViewStyle(context, holder.binding.txtTimeSlot, TextViewUtils.TextViewTypes.TIME_PICKER_CELL_ITEM);
        holder.binding.txtTimeSlot.setText(CommonUtils.getFormattedText(item.itemTitle));

        // The click listener is set or cleared on every bind, since a recycled row that last
        // showed a valid time would otherwise still respond to taps.
        if (item.isValid) {
            holder.binding.noneAvailableTimeLayout.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(view -> onItemClick(item));
        } else {
            holder.binding.noneAvailableTimeLayout.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(null);
        }

        // Both images are set explicitly for the same reason: a recycled row keeps the last image
        // it was given.
        if (isSelected(item)) {
            holder.binding.imgTimeSelection.setImageResource(R.drawable.round_tick_checked);
        } else {
            holder.binding.imgTimeSelection.setImageResource(R.drawable.round_tick_uncheck);
        }
    }

    private void onItemClick(TimePickerAdaptor.TimePickerItem item) {
        // The selection is stored and the rows redrawn before the listener runs, so the listener
        // sees the adapter already showing the new tick.
        selectedTimePickerItem = item;
        notifyDataSetChanged();
        timeSlotsListener.onTimeSlotSelected(item);
    }

    /**
     * A time counts as the selected one when both its titles match the selection's.
     */
    private boolean isSelected(TimePickerAdaptor.TimePickerItem item) {
        return selectedTimePickerItem != null
                && selectedTimePickerItem.displayTitle != null && selectedTimePickerItem.displayTitle.equals(item.displayTitle)
                && selectedTimePickerItem.itemTitle != null && selectedTimePickerItem.itemTitle.equals(item.itemTitle);
    }

    @Override
    public int getItemCount() {
        // With no day given the list is empty, and onBindViewHolder, which reads
        // timePickerHeaderItem without a check, is then never called.
        return timePickerHeaderItem == null ? 0 : timePickerHeaderItem.timePickerItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final OrderTimeSlotItemBinding binding;

        ViewHolder(OrderTimeSlotItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
