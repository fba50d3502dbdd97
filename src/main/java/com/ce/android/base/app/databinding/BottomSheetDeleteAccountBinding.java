/*
 * Wraps the layout R.layout.bottom_sheet_delete_account, whose root is a ConstraintLayout, and
 * exposes six of its views as final fields. The short inflate passes a null parent to the long
 * one. The long one inflates the layout, attaches it if asked, and then calls bind. bind looks up
 * each view in a fixed order and either builds the instance or throws a NullPointerException that
 * names the first id it could not find.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetDeleteAccountBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class, so a root of any other
   * type fails in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountDeleteTitleTextView;

  @NonNull
  public final MaterialButton deleteAccountButton;

  @NonNull
  public final EditText deleteConfirmationEditText;

  @NonNull
  public final TextView deleteConfirmationTextView;

  /**
   * Found and checked like the other views even though it is a FrameLayout container, so bind
   * fails if the layout lacks this id.
   */
  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView topMoveView;

  private BottomSheetDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountDeleteTitleTextView, @NonNull MaterialButton deleteAccountButton,
      @NonNull EditText deleteConfirmationEditText, @NonNull TextView deleteConfirmationTextView,
      @NonNull FrameLayout frameLayout2, @NonNull ImageView topMoveView) {
    this.rootView = rootView;
    this.accountDeleteTitleTextView = accountDeleteTitleTextView;
    this.deleteAccountButton = deleteAccountButton;
    this.deleteConfirmationEditText = deleteConfirmationEditText;
    this.deleteConfirmationTextView = deleteConfirmationTextView;
    this.frameLayout2 = frameLayout2;
    this.topMoveView = topMoveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true with a null parent, addView is called on null. Inflation is done
   * without attaching so that the returned root is the layout's own root and not the parent.
   */
  @NonNull
  public static BottomSheetDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDeleteAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run in field order, and the first one that returns null leaves the block
    // with id set to that view's id. For example, if deleteAccountButton is missing,
    // accountDeleteTitleTextView has already been found and the remaining four are never searched.
    missingId: {
      id = R.id.accountDeleteTitleTextView;
      TextView accountDeleteTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountDeleteTitleTextView == null) {
        break missingId;
      }

      id = R.id.deleteAccountButton;
      MaterialButton deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.deleteConfirmationEditText;
      EditText deleteConfirmationEditText = ViewBindings.findChildViewById(rootView, id);
      if (deleteConfirmationEditText == null) {
        break missingId;
      }

      id = R.id.deleteConfirmationTextView;
      TextView deleteConfirmationTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteConfirmationTextView == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.top_move_view;
      ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
      if (topMoveView == null) {
        break missingId;
      }

      // Runs only when all six lookups succeed. The cast can still fail if the root is not a
      // ConstraintLayout.
      return new BottomSheetDeleteAccountBinding((ConstraintLayout) rootView,
          accountDeleteTitleTextView, deleteAccountButton, deleteConfirmationEditText,
          deleteConfirmationTextView, frameLayout2, topMoveView);
    }
    // Resolves the id that was left in id when the block was exited, and builds the exception
    // message from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
