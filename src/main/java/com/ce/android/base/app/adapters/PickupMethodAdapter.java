/*
 * Shows each OrderMethods item's name in upper case with a checked or unchecked tick taken from
 * its selected flag. Binding records the index of the selected item in selectedId. A tap uses that
 * index to clear the old flag, sets the new one and redraws all rows, then calls the
 * IPickupMethodSelection callback with the tapped index.
 */
package com.ce.android.base.app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.R;
import com.ce.android.base.app.databinding.PickupMethodItemBinding;
import com.ce.android.base.app.interfaces.IPickupMethodSelection;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.stores.OrderMethods;
import com.facebook.FacebookSdk;

import java.util.List;

/**
 * Single-choice list of the store's pickup methods in the pickup method sheet. The selection is
 * kept on each OrderMethods item, so the list passed in is changed in place when the user taps,
 * and the tapped index is reported to the selection callback.
 */
public class PickupMethodAdapter extends RecyclerView.Adapter<PickupMethodAdapter.ViewHolder> {

    private final List<OrderMethods> orderMethodsList;
    private final IPickupMethodSelection iSelection;
    /**
     * Index of the selected row, updated when a selected item is bound.
     */
    private int selectedId;

    public PickupMethodAdapter(List<OrderMethods> orderMethodsList, IPickupMethodSelection iSelection) {
        this.orderMethodsList = orderMethodsList;
        this.iSelection = iSelection;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final PickupMethodItemBinding binding;

        ViewHolder(PickupMethodItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Styling uses the application context obtained from FacebookSdk, so it happens once
            // per holder and the holder needs no Context argument.
            CommonUtils.setTextViewStyle(FacebookSdk.getApplicationContext(), binding.txtPickupMethodName, TextViewUtils.TextViewTypes.ORDER_SCREEN_PICKUP_LOCATION);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(PickupMethodItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderMethods orderMethod = orderMethodsList.get(position);
        // The option name is upper-cased before formatting, so getOptionName must not return null.
        holder.binding.txtPickupMethodName.setText(CommonUtils.getFormattedText(orderMethod.getOptionName().toUpperCase()));

        if (orderMethod.isSelected()) {
            // selectedId changes only here and on a tap. It starts at 0, so before any selected
            // item is bound, a tap clears the flag at index 0.
            selectedId = position;
            holder.binding.imgPickupMethodSelection.setImageResource(R.drawable.round_tick_checked);
        } else {
            holder.binding.imgPickupMethodSelection.setImageResource(R.drawable.round_tick_uncheck);
        }
        // The listener reads the holder's adapter position at tap time, so the index stays right
        // after the list changes.
        holder.itemView.setOnClickListener(view -> itemClickEvent(holder.getAdapterPosition()));
    }

    /**
     * Moves the selection flag to the tapped row and redraws the ticks; the callback fires even
     * when the selected row is tapped again.
     */
    private void itemClickEvent(int position) {
        // Tapping the already selected row skips the flag change and the redraw.
        if (selectedId != position) {
            orderMethodsList.get(selectedId).setSelected(false);
            orderMethodsList.get(position).setSelected(true);
            selectedId = position;
            // A full redraw is used because both the old row and the new row change their tick.
            notifyDataSetChanged();
        }
        iSelection.onClickAction(position);
    }

    @Override
    public int getItemCount() {
        return orderMethodsList.size();
    }
}
