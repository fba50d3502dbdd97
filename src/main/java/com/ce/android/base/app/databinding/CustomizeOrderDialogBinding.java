/*
 * Binds the customize_order_dialog resource, whose root is a CardView rather than a LinearLayout,
 * and exposes a ScrollView, a Button and an ImageView found by id. inflate builds the tree and
 * hands it to bind, which checks the three children in order and only then builds the object.
 * getRoot returns the CardView.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class CustomizeOrderDialogBinding implements ViewBinding {
  /**
   * Typed as CardView, so bind requires the layout's root element to be a CardView or a subclass
   * of it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ScrollView customizeOrderContainer;

  @NonNull
  public final Button customizeOrderDialogDoneButton;

  @NonNull
  public final ImageView topMoveView;

  private CustomizeOrderDialogBinding(@NonNull CardView rootView,
      @NonNull ScrollView customizeOrderContainer,
      @NonNull Button customizeOrderDialogDoneButton, @NonNull ImageView topMoveView) {
    this.rootView = rootView;
    this.customizeOrderContainer = customizeOrderContainer;
    this.customizeOrderDialogDoneButton = customizeOrderDialogDoneButton;
    this.topMoveView = topMoveView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizeOrderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters have nothing to resolve against; add
    // getRoot() to a container afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeOrderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customize_order_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeOrderDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // If several children are absent, only the first in lookup order is reported, because the
    // break happens before later ids are tried.
    missingId: {
      id = R.id.customize_order_container;
      ScrollView customizeOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (customizeOrderContainer == null) {
        break missingId;
      }

      id = R.id.customize_order_dialog_done_button;
      Button customizeOrderDialogDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (customizeOrderDialogDoneButton == null) {
        break missingId;
      }

      id = R.id.top_move_view;
      ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
      if (topMoveView == null) {
        break missingId;
      }

      // The CardView cast is the only check on the root type; any other root element throws
      // ClassCastException here instead of the missing-view error.
      return new CustomizeOrderDialogBinding((CardView) rootView, customizeOrderContainer,
          customizeOrderDialogDoneButton, topMoveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
