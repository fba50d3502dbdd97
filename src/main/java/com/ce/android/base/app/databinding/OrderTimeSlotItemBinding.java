/*
 * Binds the order_time_slot_item layout, whose RelativeLayout root is exposed both as rootView and
 * as rootLayout. bind checks its three required children in the order image, frame layout, text,
 * and throws an exception naming the first one that is absent. Both inflate overloads funnel into
 * bind.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class OrderTimeSlotItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTimeSelection;

  @NonNull
  public final FrameLayout noneAvailableTimeLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView txtTimeSlot;

  private OrderTimeSlotItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgTimeSelection, @NonNull FrameLayout noneAvailableTimeLayout,
      @NonNull RelativeLayout rootLayout, @NonNull TextView txtTimeSlot) {
    this.rootView = rootView;
    this.imgTimeSelection = imgTimeSelection;
    this.noneAvailableTimeLayout = noneAvailableTimeLayout;
    this.rootLayout = rootLayout;
    this.txtTimeSlot = txtTimeSlot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTimeSlotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTimeSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only provides layout params. With attachToParent true, parent
    // must be non-null for addView to work.
    View root = inflater.inflate(R.layout.order_time_slot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTimeSlotItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_time_selection;
      ImageView imgTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgTimeSelection == null) {
        break missingId;
      }

      id = R.id.none_available_time_layout;
      FrameLayout noneAvailableTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noneAvailableTimeLayout == null) {
        break missingId;
      }

      // Taken by cast between lookups, since findChildViewById only searches the root's
      // descendants. This step leaves id unchanged; a ViewGroup root of another type throws
      // ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.txt_time_slot;
      TextView txtTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeSlot == null) {
        break missingId;
      }

      return new OrderTimeSlotItemBinding((RelativeLayout) rootView, imgTimeSelection,
          noneAvailableTimeLayout, rootLayout, txtTimeSlot);
    }
    // Example: if txt_time_slot is absent, the image and frame checks pass, id holds
    // R.id.txt_time_slot, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
