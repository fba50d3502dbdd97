/*
 * Holds a pickup_method_item row: a selection image and the method name text inside a LinearLayout
 * root. inflate creates the row, optionally adds it to a parent, and hands it to bind. bind finds
 * both children by ID and throws a NullPointerException naming whichever is missing first. Nothing
 * else is stored, so each instance is tied to one inflated row.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class PickupMethodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPickupMethodSelection;

  @NonNull
  public final TextView txtPickupMethodName;

  private PickupMethodItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPickupMethodSelection, @NonNull TextView txtPickupMethodName) {
    this.rootView = rootView;
    this.imgPickupMethodSelection = imgPickupMethodSelection;
    this.txtPickupMethodName = txtPickupMethodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, and only when attachToParent is true. That
    // happens before bind validates the children.
    View root = inflater.inflate(R.layout.pickup_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupMethodItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id still set to that view's ID.
    // img_pickup_method_selection is checked before txt_pickup_method_name.
    missingId: {
      id = R.id.img_pickup_method_selection;
      ImageView imgPickupMethodSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgPickupMethodSelection == null) {
        break missingId;
      }

      id = R.id.txt_pickup_method_name;
      TextView txtPickupMethodName = ViewBindings.findChildViewById(rootView, id);
      if (txtPickupMethodName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at the end, so a root of the wrong type is detected
      // after both children are found.
      return new PickupMethodItemBinding((LinearLayout) rootView, imgPickupMethodSelection,
          txtPickupMethodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
