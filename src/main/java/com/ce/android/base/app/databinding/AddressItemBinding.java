/*
 * Binds one row layout of an address entry, with a delete button, a container for the full address
 * and two text views. inflate builds the row from address_item and passes it to bind. bind checks
 * four ids in turn and throws on the first one it cannot find. getRoot returns the row's top
 * LinearLayout.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.material.button.MaterialButton;

/**
 * Class to set up data binding for address_item.xml
 */
public final class AddressItemBinding implements ViewBinding {
  /**
   * The row's top LinearLayout, set from the cast root in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddressDelete;

  @NonNull
  public final LinearLayout layoutFullAddress;

  @NonNull
  public final TextView txtAddressFull;

  @NonNull
  public final TextView txtAddressTitle;

  private AddressItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddressDelete, @NonNull LinearLayout layoutFullAddress,
      @NonNull TextView txtAddressFull, @NonNull TextView txtAddressTitle) {
    this.rootView = rootView;
    this.btnAddressDelete = btnAddressDelete;
    this.layoutFullAddress = layoutFullAddress;
    this.txtAddressFull = txtAddressFull;
    this.txtAddressTitle = txtAddressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only gives the root its LayoutParams. When attachToParent is true, the root is added
   * with addView, which needs a non-null parent.
   */
  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so the exception can name the missing view.
    int id;
    // The first null lookup breaks out of this labeled block and skips the constructor.
    missingId: {
      id = R.id.btn_address_delete;
      // The view found for this id must be a MaterialButton or a subclass, or the implicit cast
      // throws ClassCastException.
      MaterialButton btnAddressDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressDelete == null) {
        break missingId;
      }

      id = R.id.layout_full_address;
      LinearLayout layoutFullAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutFullAddress == null) {
        break missingId;
      }

      id = R.id.txt_address_full;
      TextView txtAddressFull = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressFull == null) {
        break missingId;
      }

      id = R.id.txt_address_title;
      TextView txtAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a root that is not a LinearLayout
      // throws ClassCastException even when every child is present.
      return new AddressItemBinding((LinearLayout) rootView, btnAddressDelete, layoutFullAddress,
          txtAddressFull, txtAddressTitle);
    }
    // For example, a missing txt_address_title yields "Missing required view with ID: " plus its
    // package:id/txt_address_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
