/*
 * Holds typed references to the two text views and the selection image of the
 * delivery_address_list_template layout, whose root is a ConstraintLayout. inflate builds the tree
 * and hands its root to bind. bind looks up address_text_view, address_title_text_view and
 * img_pickup_method_selection in that order. It either returns a binding whose fields are all
 * non-null or throws with the name of the first id it could not find.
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

public final class DeliveryAddressListTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView addressTitleTextView;

  @NonNull
  public final ImageView imgPickupMethodSelection;

  /**
   * Called only from bind, once all three lookups have succeeded.
   */
  private DeliveryAddressListTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTextView, @NonNull TextView addressTitleTextView,
      @NonNull ImageView imgPickupMethodSelection) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.addressTitleTextView = addressTitleTextView;
    this.imgPickupMethodSelection = imgPickupMethodSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryAddressListTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryAddressListTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the returned view is the layout root and not the
    // parent. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.delivery_address_list_template, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryAddressListTemplateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Example: if only img_pickup_method_selection is absent, the first two lookups pass, id is
    // left at img_pickup_method_selection, and the exception names that id.
    missingId: {
      id = R.id.address_text_view;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.address_title_text_view;
      TextView addressTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleTextView == null) {
        break missingId;
      }

      id = R.id.img_pickup_method_selection;
      ImageView imgPickupMethodSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgPickupMethodSelection == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout; this is
      // reached only after all three lookups pass.
      return new DeliveryAddressListTemplateBinding((ConstraintLayout) rootView, addressTextView,
          addressTitleTextView, imgPickupMethodSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
