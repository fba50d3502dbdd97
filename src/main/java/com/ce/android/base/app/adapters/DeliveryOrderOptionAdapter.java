/*
 * Shows order option keys as rows, each with its name upper-cased and a checked or unchecked tick,
 * allowing one selection at a time through each option's own selected flag. When a row is bound
 * and its flag is set, its position is saved in selectedId. A click moves the flag from selectedId
 * to the clicked row and redraws the whole list. Every click, whether or not the selection
 * changed, then passes the clicked position to the IPickupMethodSelection callback.
 */
package com.ce.android.base.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.R;
import com.ce.android.base.app.interfaces.IPickupMethodSelection;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.stores.OrderOptionsKeys;
import com.facebook.FacebookSdk;

import java.util.List;

public class DeliveryOrderOptionAdapter extends RecyclerView.Adapter<DeliveryOrderOptionAdapter.ViewHolder> {

    private final IPickupMethodSelection iSelection;
    // Holds the views for adding it to image and text
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtMethodName;

        public ImageView imgSelection;

        public ViewHolder(View itemView) {
            super(itemView);

             txtMethodName = itemView.findViewById(R.id.txt_pickup_method_name);

             imgSelection = itemView.findViewById(R.id.img_pickup_method_selection);

            // The text style is applied once, when the holder is created, using the application
            // context, so a recycled holder keeps the style without being styled again on bind.
            CommonUtils.setTextViewStyle(FacebookSdk.getApplicationContext(), txtMethodName, TextViewUtils.TextViewTypes.ORDER_SCREEN_PICKUP_LOCATION);
        }
    }

    // List<OrderOptionsKeys> that the adapter will follow
    private final List<OrderOptionsKeys> optionsKeyList;
    /**
     * Position of the last bound row whose option was selected. It starts at 0, so a click that
     * comes before any selected row is bound clears option 0's flag.
     */
    private int selectedId;

    public DeliveryOrderOptionAdapter(List<OrderOptionsKeys> optionsKeyList, IPickupMethodSelection iSelection) {
        this.optionsKeyList = optionsKeyList;
        this.iSelection = iSelection;
    }

    @NonNull
    @Override
    public DeliveryOrderOptionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.pickup_method_item, parent, false);

        // Return a new holder instance
        DeliveryOrderOptionAdapter.ViewHolder viewHolder = new DeliveryOrderOptionAdapter.ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DeliveryOrderOptionAdapter.ViewHolder holder, int position) {
        // Get the object based on position
        OrderOptionsKeys pickupObject = optionsKeyList.get(position);
        // Set item views based on your views and data model
        TextView textView = holder.txtMethodName;

        textView.setText(CommonUtils.getFormattedText(pickupObject.getOptionName().toUpperCase()));

          if(pickupObject.isSelected()){
              // Rows bound later overwrite this, so if several options are flagged, the last one
              // bound wins.
              selectedId = position;
           holder.imgSelection.setImageResource(R.drawable.round_tick_checked);
          }else{
            holder.imgSelection.setImageResource(R.drawable.round_tick_uncheck);
          }
        // The listener keeps the position it had at bind time. That position stays correct because
        // every selection change redraws all rows through notifyDataSetChanged.
        holder.itemView.setOnClickListener(view -> itemClickEvent(position));

    }

    private void itemClickEvent(int i) {
        // Clicking the row that is already selected skips the flag swap and the redraw but still
        // notifies the callback. Clicking it while its flag is off selects it, for example when
        // selectedId is still 0 and nothing is selected.
        if(selectedId != i || !optionsKeyList.get(i).isSelected()){
            optionsKeyList.get(selectedId).setSelected(false);
            optionsKeyList.get(i).setSelected(true);
            notifyDataSetChanged();
        }

        iSelection.onClickAction(i);
    }

    @Override
    public int getItemCount() {
        return optionsKeyList.size();
    }
}
