/*
 * Provides typed access to the views of the remove_card_botytom_sheet layout, whose root is a
 * ConstraintLayout. inflate creates the tree and passes it to bind; bind can also wrap an existing
 * tree. bind looks up five required children by id in order. It then builds an immutable binding,
 * or throws with the name of the first missing id.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.material.button.MaterialButton;

/**
 * The class name mirrors the layout file name remove_card_botytom_sheet, so the spelling must stay
 * in step with that resource.
 */
public final class RemoveCardBotytomSheetBinding implements ViewBinding {
    /**
     * The top-level ConstraintLayout that getRoot returns; none of the public fields refer to it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView deleteCardFirstTextView;

    @NonNull
    public final TextView deleteCardSecondTextView;

    @NonNull
    public final MaterialButton deleteCartButton;

    @NonNull
    public final TextView tipTitleTextView;

    @NonNull
    public final ImageView topMoveView;

    /**
     * Called only from bind, after each view has passed its null check.
     */
    private RemoveCardBotytomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView deleteCardFirstTextView, @NonNull TextView deleteCardSecondTextView,
            @NonNull MaterialButton deleteCartButton, @NonNull TextView tipTitleTextView,
            @NonNull ImageView topMoveView) {
        this.rootView = rootView;
        this.deleteCardFirstTextView = deleteCardFirstTextView;
        this.deleteCardSecondTextView = deleteCardSecondTextView;
        this.deleteCartButton = deleteCartButton;
        this.tipTitleTextView = tipTitleTextView;
        this.topMoveView = topMoveView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RemoveCardBotytomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root without container LayoutParams until it is
        // placed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemoveCardBotytomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; attaching is done explicitly below, so bind always receives the
        // inflated root rather than the parent.
        View root = inflater.inflate(R.layout.remove_card_botytom_sheet, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RemoveCardBotytomSheetBinding bind(@NonNull View rootView) {
        int id;
        // After a break, id still holds the value that was looked up and not found, which the code
        // after the block reports.
        missingId: {
            id = R.id.deleteCardFirstTextView;
            TextView deleteCardFirstTextView = ViewBindings.findChildViewById(rootView, id);
            if (deleteCardFirstTextView == null) {
                break missingId;
            }

            id = R.id.deleteCardSecondTextView;
            TextView deleteCardSecondTextView = ViewBindings.findChildViewById(rootView, id);
            if (deleteCardSecondTextView == null) {
                break missingId;
            }

            id = R.id.deleteCartButton;
            MaterialButton deleteCartButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteCartButton == null) {
                break missingId;
            }

            id = R.id.tipTitleTextView;
            TextView tipTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (tipTitleTextView == null) {
                break missingId;
            }

            // The same top_move_view id constant as in the refer-a-friend binding; the lookup only
            // searches this tree, so sharing the id is harmless.
            id = R.id.top_move_view;
            ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
            if (topMoveView == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the root cast happens here rather than
            // earlier because no field aliases it.
            return new RemoveCardBotytomSheetBinding((ConstraintLayout) rootView,
                    deleteCardFirstTextView, deleteCardSecondTextView, deleteCartButton,
                    tipTitleTextView, topMoveView);
        }
        // Turns the id into its resource name, e.g. one ending in id/deleteCartButton, before
        // throwing NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
