/*
 * Lists the TimeSlot entries of one date as ticked or unticked rows. Each slot's time is shown in
 * the device's 12 or 24 hour format, except the ASAP row, which shows its raw text. The
 * constructor and updateListData both reset the tick through getDefaultPosition. A tap on a valid
 * row sets selectedPosition, redraws, and passes getSlotCalendar's result to the listener if one
 * is set. The date is parsed with LocalDate.parse and each time with LocalTime.parse, so both must
 * be in ISO form.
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
import com.ce.sdk.domain.order.TimeSlot;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * The time slots of one date ("yyyy-MM-dd") in the schedule-order sheet. On today's list with ASAP
 * available, slot 0 is the ASAP entry, whose time field already holds its display text. Invalid
 * slots are covered by the "none available" overlay and can't be tapped. A tap on a valid slot
 * moves the tick and reports the slot's moment (now for ASAP) and its position.
 */
public class ScheduleTimeSlotAdapter extends RecyclerView.Adapter<ScheduleTimeSlotAdapter.ViewHolder> {

    /**
     * Told about the slot the user tapped.
     */
    public interface TimeSlotsListener {
        void onTimeSelection(Calendar selectedDate, int position);
    }

    private final Context context;
    private String date;
    private List<TimeSlot> timeSlots;
    private final String defaultSelectedDate;
    private boolean isAsapAvailable;
    /**
     * Ticked row, or -1. The default position only applies when this list shows the default date.
     */
    private int selectedPosition;
    private TimeSlotsListener timeSlotsListener;

    public ScheduleTimeSlotAdapter(Context context, String date, List<TimeSlot> timeSlots, int defaultSelectedPosition,
                                   String defaultSelectedDate, boolean isAsapAvailable) {
        this.context = context;
        this.date = date;
        this.timeSlots = timeSlots;
        this.defaultSelectedDate = defaultSelectedDate;
        this.isAsapAvailable = isAsapAvailable;
        this.selectedPosition = getDefaultPosition(date, defaultSelectedPosition);
    }

    public void setTimeSlotsListener(TimeSlotsListener timeSlotsListener) {
        this.timeSlotsListener = timeSlotsListener;
    }

    /**
     * Shows another date's slots and redraws the list.
     */
    public void updateListData(String date, List<TimeSlot> timeSlots, int defaultSelectedPosition, boolean isAsapAvailable) {
        this.date = date;
        this.timeSlots = timeSlots;
        this.isAsapAvailable = isAsapAvailable;
        // Switching date drops any tick the user made. Only the default date gets a tick back, and
        // that tick is the default position, not the user's last choice.
        this.selectedPosition = getDefaultPosition(date, defaultSelectedPosition);
        notifyDataSetChanged();
    }

    private int getDefaultPosition(String date, int defaultSelectedPosition) {
        // For example, with default date D and default position 3, the list for D ticks row 3, and
        // any other date gets -1, which matches no row.
        return date != null && date.equals(defaultSelectedDate) ? defaultSelectedPosition : -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(OrderTimeSlotItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TimeSlot timeSlot = timeSlots.get(position);

        CommonUtils.setTextViewStyle(context, holder.binding.txtTimeSlot, TextViewUtils.TextViewTypes.TIME_PICKER_CELL_ITEM);
        if (isAsapSlot(position)) {
            holder.binding.txtTimeSlot.setText(CommonUtils.getFormattedText(timeSlot.getTime()));
        } else {
            // Time-of-day rows are formatted from the full slot Calendar through the user's time
            // format, so a "14:30" slot appears in 12 hour form when the device uses that setting.
            Date slotTime = getSlotCalendar(position).getTime();
            holder.binding.txtTimeSlot.setText(CommonUtils.getFormattedText(android.text.format.DateFormat.getTimeFormat(context).format(slotTime)));
        }

        if (timeSlot.getValid()) {
            holder.binding.noneAvailableTimeLayout.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(view -> onItemClick(holder.getAdapterPosition()));
        } else {
            holder.binding.noneAvailableTimeLayout.setVisibility(View.VISIBLE);
            // The listener is cleared because a recycled holder may still carry one from a valid
            // slot.
            holder.itemView.setOnClickListener(null);
        }

        if (position == selectedPosition) {
            holder.binding.imgTimeSelection.setImageResource(R.drawable.round_tick_checked);
        } else {
            holder.binding.imgTimeSelection.setImageResource(R.drawable.round_tick_uncheck);
        }
    }

    private void onItemClick(int position) {
        // Invalid rows have no listener, so a selection only lands on valid slots. The tick moves
        // even when no listener is set.
        selectedPosition = position;
        notifyDataSetChanged();
        if (timeSlotsListener != null) {
            timeSlotsListener.onTimeSelection(getSlotCalendar(position), position);
        }
    }

    /**
     * Slot 0 is ASAP only on today's list when ASAP is available.
     */
    private boolean isAsapSlot(int position) {
        // LocalDate.now().toString() gives the same "yyyy-MM-dd" form as date, so only today's
        // list matches. The check uses the current day at the moment of each call.
        return isAsapAvailable && position == 0 && LocalDate.now().toString().equals(date);
    }

    /**
     * The slot's date and time of day ("HH:mm") as a Calendar; the current moment for ASAP.
     */
    private Calendar getSlotCalendar(int position) {
        if (isAsapSlot(position)) {
            return Calendar.getInstance();
        }
        // GregorianCalendar months start at 0, hence getMonthValue() - 1. For example, month 3
        // with time "14:30" gives month index 2, hour 14, minute 30 and second 0, in the default
        // time zone.
        LocalDate slotDate = LocalDate.parse(date);
        LocalTime slotTime = LocalTime.parse(timeSlots.get(position).getTime());
        return new GregorianCalendar(slotDate.getYear(), slotDate.getMonthValue() - 1, slotDate.getDayOfMonth(),
                slotTime.getHour(), slotTime.getMinute(), slotTime.getSecond());
    }

    @Override
    public int getItemCount() {
        // A null slot list counts as empty.
        return timeSlots == null ? 0 : timeSlots.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final OrderTimeSlotItemBinding binding;

        ViewHolder(OrderTimeSlotItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
