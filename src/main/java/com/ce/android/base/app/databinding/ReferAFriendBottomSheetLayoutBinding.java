/*
 * Exposes the views of the refer_a_friend_bottom_sheet_layout resource, whose root is a
 * ConstraintLayout, as typed final fields. inflate creates the view tree and passes it to bind,
 * which can also be called with an existing tree. bind looks up six required children in order and
 * builds the binding, or throws naming the first id it does not find.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

/**
 * Holds references only; the views keep no link back to this object.
 */
public final class ReferAFriendBottomSheetLayoutBinding implements ViewBinding {
    /**
     * The top-level ConstraintLayout, returned by getRoot and never looked up by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView copyToClipboardImage;

    /**
     * A second ConstraintLayout found by id below the root; it is a separate view, not rootView.
     */
    @NonNull
    public final ConstraintLayout frameLayout2;

    @NonNull
    public final TextView referAFriendTextView;

    @NonNull
    public final TextView referAFriendTitleTextView;

    /**
     * The field name keeps the layout id's spelling, referalCodeEditText, so renaming the id in
     * the layout renames this field.
     */
    @NonNull
    public final EditText referalCodeEditText;

    @NonNull
    public final ImageView topMoveView;

    /**
     * Private; bind is the sole caller and passes only non-null views.
     */
    private ReferAFriendBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView copyToClipboardImage, @NonNull ConstraintLayout frameLayout2,
            @NonNull TextView referAFriendTextView, @NonNull TextView referAFriendTitleTextView,
            @NonNull EditText referalCodeEditText, @NonNull ImageView topMoveView) {
        this.rootView = rootView;
        this.copyToClipboardImage = copyToClipboardImage;
        this.frameLayout2 = frameLayout2;
        this.referAFriendTextView = referAFriendTextView;
        this.referAFriendTitleTextView = referAFriendTitleTextView;
        this.referalCodeEditText = referalCodeEditText;
        this.topMoveView = topMoveView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReferAFriendBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach; the caller adds getRoot to a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReferAFriendBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, while still letting parent supply LayoutParams when one is
        // given.
        View root = inflater.inflate(R.layout.refer_a_friend_bottom_sheet_layout, parent, false);
        // When this is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReferAFriendBottomSheetLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block separates the success path, a return inside it, from the single error
        // path after it.
        missingId: {
            id = R.id.copyToClipboardImage;
            ImageView copyToClipboardImage = ViewBindings.findChildViewById(rootView, id);
            if (copyToClipboardImage == null) {
                break missingId;
            }

            id = R.id.frameLayout2;
            ConstraintLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout2 == null) {
                break missingId;
            }

            id = R.id.referAFriendTextView;
            TextView referAFriendTextView = ViewBindings.findChildViewById(rootView, id);
            if (referAFriendTextView == null) {
                break missingId;
            }

            id = R.id.referAFriendTitleTextView;
            TextView referAFriendTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (referAFriendTitleTextView == null) {
                break missingId;
            }

            id = R.id.referalCodeEditText;
            EditText referalCodeEditText = ViewBindings.findChildViewById(rootView, id);
            if (referalCodeEditText == null) {
                break missingId;
            }

            // Uses the snake_case id top_move_view, unlike the camelCase ids above; the same id
            // constant is also looked up in the remove-card sheet binding, which works because
            // each lookup searches only its own tree.
            id = R.id.top_move_view;
            ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
            if (topMoveView == null) {
                break missingId;
            }

            // Passes the views in the constructor's parameter order; the two ImageViews could be
            // swapped without a compile error.
            return new ReferAFriendBottomSheetLayoutBinding((ConstraintLayout) rootView,
                    copyToClipboardImage, frameLayout2, referAFriendTextView,
                    referAFriendTitleTextView, referalCodeEditText, topMoveView);
        }
        // getResourceName resolves the int id to a readable name such as one ending in
        // id/referalCodeEditText for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
