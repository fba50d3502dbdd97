/*
 * Gives the RecyclerView one item per array slot and picks a filled or empty punch layout through
 * the view type when each holder is created, so binding has nothing left to set. Holders of one
 * type can only be reused for slots of that same type.
 */
package com.ce.android.base.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.databinding.CustomPunchImageFilledBinding;
import com.ce.android.base.app.databinding.CustomPunchImagesBinding;

/**
 * Punch card grid of the custom punch loyalty screen. Each slot of the data array is 1 for an
 * earned punch (filled punch image) or 0 for a punch still to earn (empty punch image).
 */
public class CustomLoyaltyPunchAdaptor extends RecyclerView.Adapter<CustomLoyaltyPunchAdaptor.ViewHolder> {

    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_FILLED = 1;

    private final LayoutInflater inflater;
    /**
     * Kept as passed, not copied; the item count and each slot's type are read from it on every
     * call.
     */
    private final int[] punchCountData;

    public CustomLoyaltyPunchAdaptor(Context context, int[] punchCountData) {
        this.inflater = LayoutInflater.from(context);
        this.punchCountData = punchCountData;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact value 1 counts as earned: a slot holding 2 or -1 gets the empty image,
        // the same as 0.
        return punchCountData[position] == 1 ? TYPE_FILLED : TYPE_EMPTY;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each type inflates its own layout, so the filled and empty images come from their
        // layouts and not from code.
        if (viewType == TYPE_FILLED) {
            return new ViewHolder(CustomPunchImageFilledBinding.inflate(inflater, parent, false).getRoot());
        }
        return new ViewHolder(CustomPunchImagesBinding.inflate(inflater, parent, false).getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The image depends only on the view type, which was chosen at creation.
    }

    @Override
    public int getItemCount() {
        // An empty array yields no punch slots at all.
        return punchCountData.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
