/*
 * Gives typed access to the my_addresses_layout_card layout: a LinearLayout root holding a
 * ListView, an inner LinearLayout and a Button. Callers either inflate the layout or bind an
 * existing tree, and get fields that bind has checked are present. If one is absent, bind throws a
 * NullPointerException naming the first missing ID.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class MyAddressesLayoutCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView addressesListView;

  @NonNull
  public final LinearLayout mainLinearLayout;

  @NonNull
  public final Button myAddressesButton;

  /**
   * Private, so only bind creates instances, and only after all three lookups have succeeded.
   */
  private MyAddressesLayoutCardBinding(@NonNull LinearLayout rootView,
      @NonNull ListView addressesListView, @NonNull LinearLayout mainLinearLayout,
      @NonNull Button myAddressesButton) {
    this.rootView = rootView;
    this.addressesListView = addressesListView;
    this.mainLinearLayout = mainLinearLayout;
    this.myAddressesButton = myAddressesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAddressesLayoutCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added afterwards, so this still returns a binding for the
   * root, not for parent. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static MyAddressesLayoutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_addresses_layout_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAddressesLayoutCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Order is list, inner layout, then button; the first null lookup leaves id at that ID and
    // skips the return.
    missingId: {
      id = R.id.addresses_list_view;
      ListView addressesListView = ViewBindings.findChildViewById(rootView, id);
      if (addressesListView == null) {
        break missingId;
      }

      id = R.id.main_linear_layout;
      LinearLayout mainLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLinearLayout == null) {
        break missingId;
      }

      id = R.id.my_addresses_button;
      // Declared as Button, so a view of another class under this ID fails with a
      // ClassCastException instead of being reported as missing.
      Button myAddressesButton = ViewBindings.findChildViewById(rootView, id);
      if (myAddressesButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new MyAddressesLayoutCardBinding((LinearLayout) rootView, addressesListView,
          mainLinearLayout, myAddressesButton);
    }
    // Only reached through a break; converts the failed ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
