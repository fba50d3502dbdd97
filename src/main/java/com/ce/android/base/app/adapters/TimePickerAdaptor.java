/*
 * Backs an ExpandableListView with a caller-owned list of days, where each day holds its times.
 * Groups and children are read straight from that list by position, so a change to the list shows
 * only after notifyDataSetChanged. Beyond the list, the only state is the selected item, set
 * through setSelectedTimePickerItem, which redraws every row. getChildView then marks the matching
 * row by comparing titles through isSelected. Rows that are not valid stay listed but faded, and
 * isChildSelectable reports them as disabled.
 */
package com.ce.android.base.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.ce.android.base.app.R;
import com.ce.android.base.app.databinding.TimePickerHeaderBinding;
import com.ce.android.base.app.databinding.TimePickerSectionItemBinding;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Expandable list of the order time picker: one group per day (TimePickerHeaderItem) holding that
 * day's pickable times (TimePickerItem). The selected time carries a tick; times that are not
 * valid cannot be selected.
 */
public class TimePickerAdaptor extends BaseExpandableListAdapter {

    /**
     * One day of the time picker: its title and its times.
     */
    public static class TimePickerHeaderItem {
        public String headerTitle;
        /**
         * Starts empty rather than null, so getChildrenCount on a day with no times returns 0.
         */
        public List<TimePickerItem> timePickerItems = new ArrayList<>();
    }

    /**
     * One pickable time. itemTitle is the time as listed under its day (or the ASAP text),
     * displayTitle the text shown once chosen, itemDate the moment it stands for (null for ASAP).
     */
    public static class TimePickerItem {
        public String itemTitle;
        public String displayTitle;
        public Calendar itemDate;
        /**
         * Drives both the faded look in getChildView and isChildSelectable; false leaves the time
         * visible but not pickable.
         */
        public boolean isValid;
    }

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Held by reference, not copied: the adaptor reads the caller's list on every call, so edits
     * to it must be followed by notifyDataSetChanged.
     */
    private final List<TimePickerHeaderItem> headerItems;
    /**
     * Null until a time is set; while it is null no row carries the tick.
     */
    private TimePickerItem selectedTimePickerItem;

    public TimePickerAdaptor(Context context, List<TimePickerHeaderItem> headerItems) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.headerItems = headerItems;
    }

    /**
     * Moves the tick to the given time and redraws the list.
     */
    public void setSelectedTimePickerItem(TimePickerItem selectedTimePickerItem) {
        this.selectedTimePickerItem = selectedTimePickerItem;
        // Redraws all rows, since the tick may leave one row and land on another, possibly under
        // another day.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return headerItems.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return headerItems.get(groupPosition).timePickerItems.size();
    }

    @Override
    public TimePickerHeaderItem getGroup(int groupPosition) {
        return headerItems.get(groupPosition);
    }

    @Override
    public TimePickerItem getChild(int groupPosition, int childPosition) {
        return headerItems.get(groupPosition).timePickerItems.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across days, since the first time of every day has id 0. hasStableIds
        // returns false, so the list does not rely on these ids to keep state across data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is re-wrapped with bind instead of being inflated again. Every property
        // below is set on each call, so nothing from the row's previous group remains.
        TimePickerHeaderBinding binding = convertView == null
                ? TimePickerHeaderBinding.inflate(inflater, parent, false)
                : TimePickerHeaderBinding.bind(convertView);

        binding.timePickerAdaptorHeaderTextView.setText(CommonUtils.getFormattedText(getGroup(groupPosition).headerTitle));
        CommonUtils.setTextViewStyle(context, binding.timePickerAdaptorHeaderTextView, TextViewUtils.TextViewTypes.SECTION_HEADING_TITLE);
        // Arrow and background follow isExpanded, which the list passes anew on each draw after a
        // group opens or closes.
        binding.timePickerAdaptorHeaderIndicator.setImageResource(isExpanded ? R.drawable.indicator_up : R.drawable.indicator_down);
        binding.timePickerAdaptorHeaderLinearLayout.setBackgroundResource(isExpanded
                ? R.drawable.expandable_list_view_parent_background_expaned
                : R.drawable.expandable_list_view_parent_background);
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TimePickerSectionItemBinding binding = convertView == null
                ? TimePickerSectionItemBinding.inflate(inflater, parent, false)
                : TimePickerSectionItemBinding.bind(convertView);

        TimePickerItem item = getChild(groupPosition, childPosition);
        binding.timePickerAdaptorItemTextView.setText(CommonUtils.getFormattedText(item.itemTitle));
        CommonUtils.setTextViewStyle(context, binding.timePickerAdaptorItemTextView, TextViewUtils.TextViewTypes.TIME_PICKER_CELL_ITEM);
        // Times that can't be ordered are shown faded.
        binding.getRoot().setAlpha(item.isValid ? 1f : 0.4f);
        // Both branches set the tick, because a recycled row may still show the tick of the time
        // it showed before. INVISIBLE rather than GONE keeps the tick's space, so titles line up
        // whether ticked or not.
        if (isSelected(item)) {
            binding.timePickerAdaptorItemTimeTickImageView.setImageResource(R.drawable.round_tick_checked);
            binding.timePickerAdaptorItemTimeTickImageView.setVisibility(View.VISIBLE);
        } else {
            binding.timePickerAdaptorItemTimeTickImageView.setVisibility(View.INVISIBLE);
        }
        return binding.getRoot();
    }

    /**
     * A time counts as the selected one when both its titles match the selection's.
     */
    private boolean isSelected(TimePickerItem item) {
        // Matches by value, not by reference, so a selection taken from an earlier copy of the
        // list still finds its row. If either selected title is null nothing matches: a selection
        // with itemTitle set but displayTitle null ticks no row.
        return selectedTimePickerItem != null
                && selectedTimePickerItem.displayTitle != null && selectedTimePickerItem.displayTitle.equals(item.displayTitle)
                && selectedTimePickerItem.itemTitle != null && selectedTimePickerItem.itemTitle.equals(item.itemTitle);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows whose time is not valid report false, so the list treats them as disabled and does
        // not deliver their clicks.
        return getChild(groupPosition, childPosition).isValid;
    }
}
