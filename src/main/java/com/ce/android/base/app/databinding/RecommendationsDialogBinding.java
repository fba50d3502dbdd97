/*
 * Wraps the recommendations_dialog layout, whose root is a LinearLayout, in an object with one
 * typed field per required view. inflate creates the tree and delegates to bind; bind can also
 * wrap an existing tree. bind checks the ids in a fixed order and builds the binding, or throws
 * naming the first id it cannot find.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

/**
 * Immutable: every field is set once in the private constructor and points into the tree rooted at
 * rootView.
 */
public final class RecommendationsDialogBinding implements ViewBinding {
    /**
     * The LinearLayout returned by getRoot. Unlike the item bindings, no field aliases it:
     * llHeader and rlRootView are separate views looked up below it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemMessageTextView;

    @NonNull
    public final ImageButton itemsClose;

    @NonNull
    public final Button itemsNextButton;

    @NonNull
    public final RecyclerView itemsRecyclerView;

    @NonNull
    public final TextView itemsTitle;

    @NonNull
    public final LinearLayout llHeader;

    /**
     * A child RelativeLayout found by id, not the root, even though its name suggests otherwise.
     */
    @NonNull
    public final RelativeLayout rlRootView;

    /**
     * Reachable only through bind, so none of these arguments can be null.
     */
    private RecommendationsDialogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemMessageTextView, @NonNull ImageButton itemsClose,
            @NonNull Button itemsNextButton, @NonNull RecyclerView itemsRecyclerView,
            @NonNull TextView itemsTitle, @NonNull LinearLayout llHeader,
            @NonNull RelativeLayout rlRootView) {
        this.rootView = rootView;
        this.itemMessageTextView = itemMessageTextView;
        this.itemsClose = itemsClose;
        this.itemsNextButton = itemsNextButton;
        this.itemsRecyclerView = itemsRecyclerView;
        this.itemsTitle = itemsTitle;
        this.llHeader = llHeader;
        this.rlRootView = rlRootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendationsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the root's layout_ attributes then have no container to produce
        // LayoutParams from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendationsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when parent is given; parent only shapes the LayoutParams
        // here.
        View root = inflater.inflate(R.layout.recommendations_dialog, parent, false);
        // Adds the view itself when requested, which requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendationsDialogBinding bind(@NonNull View rootView) {
        int id;
        // A lookup that returns null breaks out of this block with id still naming the view it
        // looked for.
        missingId: {
            id = R.id.item_message_text_view;
            TextView itemMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemMessageTextView == null) {
                break missingId;
            }

            id = R.id.items_close;
            ImageButton itemsClose = ViewBindings.findChildViewById(rootView, id);
            if (itemsClose == null) {
                break missingId;
            }

            id = R.id.items_next_button;
            Button itemsNextButton = ViewBindings.findChildViewById(rootView, id);
            if (itemsNextButton == null) {
                break missingId;
            }

            id = R.id.items_recycler_view;
            // The list view has no adapter or layout manager yet; callers must set them.
            RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (itemsRecyclerView == null) {
                break missingId;
            }

            id = R.id.items_title;
            TextView itemsTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemsTitle == null) {
                break missingId;
            }

            id = R.id.ll_header;
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            // Searched for below rootView like any other child, so the layout must give this
            // RelativeLayout this id.
            id = R.id.rl_root_view;
            RelativeLayout rlRootView = ViewBindings.findChildViewById(rootView, id);
            if (rlRootView == null) {
                break missingId;
            }

            // Only the root needs a cast; the looked-up views are already typed by their
            // assignments.
            return new RecommendationsDialogBinding((LinearLayout) rootView, itemMessageTextView,
                    itemsClose, itemsNextButton, itemsRecyclerView, itemsTitle, llHeader, rlRootView);
        }
        // Reports the full resource name, e.g. one ending in id/items_next_button, so the missing
        // view can be found in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
