/*
 * Lists dynamic environments as selectable rows, each showing the environment name, followed by
 * "-" and the description when one is present. A tick marks the row at selectedPosition, which
 * starts at the value given to the constructor. A row click first hands the tapped environment to
 * the listener set through setDynamicEnvironmentClickListener, then moves selectedPosition to that
 * row and redraws the list so the tick follows. Rows reuse the time-slot item layout, so its
 * none-available section is hidden on every bind.
 */
package com.ce.android.base.app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.dynamicenvironments.DynamicEnvironmentsResponse;

import java.util.List;

public class DynamicEnvironmentsAdapter extends RecyclerView.Adapter<DynamicEnvironmentsAdapter.ViewHolder> {

    /**
     * Receives the environment of a tapped row before the adapter updates its own selection.
     */
    public interface DynamicEnvironmentClickListener {
        void onItemClick(DynamicEnvironmentsResponse response);
    }

    /**
     * Index of the row that shows the checked tick. A value outside the list leaves every row
     * unticked.
     */
    private int selectedPosition;
    private final Context context;
    private final List<DynamicEnvironmentsResponse> dynamicEnvironments;
    private DynamicEnvironmentClickListener dynamicEnvironmentClickListener;

    public DynamicEnvironmentsAdapter(Context context, List<DynamicEnvironmentsResponse> dynamicEnvironments,
                                      int selectedPosition) {
        this.dynamicEnvironments = dynamicEnvironments;
        this.context = context;
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public DynamicEnvironmentsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        @SuppressLint("InflateParams") View contactView = inflater.inflate(R.layout.order_time_slot_item, parent, false);

        // Return a new holder instance
        DynamicEnvironmentsAdapter.ViewHolder viewHolder = new DynamicEnvironmentsAdapter.ViewHolder(contactView);
        return viewHolder;

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Get the object based on position
        final DynamicEnvironmentsResponse dynamicEnvironment = dynamicEnvironments.get(position);

        // The style is applied again on each bind, using the context passed to the constructor
        // rather than the parent's.
        CommonUtils.setTextViewStyle(context, viewHolder.txtTimeSlot, TextViewUtils.TextViewTypes.TIME_PICKER_CELL_ITEM);

        viewHolder.noneAvailableTimeLayout.setVisibility(View.GONE);
        if (dynamicEnvironment.getEnvironmentDescription() != null) {
            viewHolder.txtTimeSlot.setText(
                    dynamicEnvironment.getEnvironmentName() + "-" + dynamicEnvironment.getEnvironmentDescription());
        } else {
            viewHolder.txtTimeSlot.setText(dynamicEnvironment.getEnvironmentName());
        }

        // The tick is set on every bind, in both states, because a recycled holder may still show
        // the previous row's icon.
        visibilitySelectedTickIcon(viewHolder, selectedPosition == position);

    }

    @Override
    public int getItemCount() {
        return dynamicEnvironments.size();
    }

    /**
     * Holds the views for adding it to image and text
     */

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The holder is a non-static inner class so its click handler can read the adapter's list,
         * listener and selectedPosition.
         */
        private final TextView txtTimeSlot;
        private final FrameLayout noneAvailableTimeLayout;
        private final ImageView tickImage;

        public ViewHolder(View itemView) {
            super(itemView);
            noneAvailableTimeLayout = itemView.findViewById(R.id.none_available_time_layout);
            txtTimeSlot = itemView.findViewById(R.id.txt_time_slot);
            tickImage = itemView.findViewById(R.id.img_time_selection);
            // The click handler is attached once, at creation, and reads the holder's current
            // layout position at tap time instead of a position captured at bind.
            onClickItem();
        }

        public void onClickItem() {

            itemView.setOnClickListener(view -> {
                // The listener is called without a null check, so
                // setDynamicEnvironmentClickListener must be called before any row can be tapped.
                dynamicEnvironmentClickListener.onItemClick(dynamicEnvironments.get(getLayoutPosition()));
                selectedPosition = getLayoutPosition();
                notifyDataSetChanged();
            });
        }
    }

    private void visibilitySelectedTickIcon(ViewHolder viewHolder, boolean isSelected) {
        if (isSelected) {
            viewHolder.tickImage.setImageResource(R.drawable.round_tick_checked);
        } else {
            viewHolder.tickImage.setImageResource(R.drawable.round_tick_uncheck);
        }
    }

    public void setDynamicEnvironmentClickListener(DynamicEnvironmentClickListener dynamicEnvironmentClickListener) {
        this.dynamicEnvironmentClickListener = dynamicEnvironmentClickListener;
    }
}
