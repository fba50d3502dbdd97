/*
 * Binds the views of the recommendation_item layout, whose root is a CardView, to typed fields.
 * The inflate overloads inflate the layout and pass it to bind, and bind can also wrap an existing
 * view. bind finds each required child by id and builds the immutable binding through the private
 * constructor. If a child is missing, it throws with the resource name of the missing id.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.number_picker.HorizontalNumberPicker;
import com.google.android.material.button.MaterialButton;

/**
 * One instance belongs to one inflated item view; the fields never change after construction.
 */
public final class RecommendationItemBinding implements ViewBinding {
    /**
     * The CardView returned by getRoot; itemRootView refers to this same object.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MaterialButton itemAddButton;

    @NonNull
    public final ProgressBar itemBlockProgressBar;

    @NonNull
    public final ImageView itemImageView;

    @NonNull
    public final TextView itemPriceTextView;

    /**
     * The project's own picker type; bind requires the view with this id to be of that class, or
     * the assignment throws ClassCastException.
     */
    @NonNull
    public final HorizontalNumberPicker itemQuantityPicker;

    @NonNull
    public final LinearLayout itemQuantityPickerLayout;

    /**
     * Filled by casting the root rather than by a lookup, so it aliases rootView.
     */
    @NonNull
    public final CardView itemRootView;

    @NonNull
    public final TextView itemTitleTextView;

    /**
     * Only bind calls this, after checking every view for null.
     */
    private RecommendationItemBinding(@NonNull CardView rootView,
            @NonNull MaterialButton itemAddButton, @NonNull ProgressBar itemBlockProgressBar,
            @NonNull ImageView itemImageView, @NonNull TextView itemPriceTextView,
            @NonNull HorizontalNumberPicker itemQuantityPicker,
            @NonNull LinearLayout itemQuantityPickerLayout, @NonNull CardView itemRootView,
            @NonNull TextView itemTitleTextView) {
        this.rootView = rootView;
        this.itemAddButton = itemAddButton;
        this.itemBlockProgressBar = itemBlockProgressBar;
        this.itemImageView = itemImageView;
        this.itemPriceTextView = itemPriceTextView;
        this.itemQuantityPicker = itemQuantityPicker;
        this.itemQuantityPickerLayout = itemQuantityPickerLayout;
        this.itemRootView = itemRootView;
        this.itemTitleTextView = itemTitleTextView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no container-specific LayoutParams until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build matching LayoutParams; attachToRoot
        // stays false and attaching is left to the next step.
        View root = inflater.inflate(R.layout.recommendation_item, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendationItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks to the throw below with id still set to the id that failed;
        // falling through to the return means all were found.
        missingId: {
            id = R.id.item_add_button;
            MaterialButton itemAddButton = ViewBindings.findChildViewById(rootView, id);
            if (itemAddButton == null) {
                break missingId;
            }

            id = R.id.item_block_progress_bar;
            ProgressBar itemBlockProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (itemBlockProgressBar == null) {
                break missingId;
            }

            id = R.id.item_image_view;
            ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
            if (itemImageView == null) {
                break missingId;
            }

            id = R.id.item_price_text_view;
            TextView itemPriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemPriceTextView == null) {
                break missingId;
            }

            id = R.id.item_quantity_picker;
            HorizontalNumberPicker itemQuantityPicker = ViewBindings.findChildViewById(rootView, id);
            if (itemQuantityPicker == null) {
                break missingId;
            }

            id = R.id.item_quantity_picker_layout;
            LinearLayout itemQuantityPickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemQuantityPickerLayout == null) {
                break missingId;
            }

            // The root is its own field, so it is cast instead of searched for; it must be a
            // CardView.
            CardView itemRootView = (CardView) rootView;

            id = R.id.item_title_text_view;
            TextView itemTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemTitleTextView == null) {
                break missingId;
            }

            // The root is cast again for rootView, so rootView and itemRootView end up as the same
            // object.
            return new RecommendationItemBinding((CardView) rootView, itemAddButton,
                    itemBlockProgressBar, itemImageView, itemPriceTextView, itemQuantityPicker,
                    itemQuantityPickerLayout, itemRootView, itemTitleTextView);
        }
        // The message names the first missing id in lookup order, e.g. one ending in
        // id/item_title_text_view if only the title is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
