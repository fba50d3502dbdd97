/*
 * Binds the order_history_sub_item layout, whose ConstraintLayout root holds a single required
 * TextView, subitem. Both inflate overloads lead into bind, which performs one lookup and either
 * returns the binding or throws a NullPointerException naming the missing subitem resource.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class OrderHistorySubItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subitem;

  private OrderHistorySubItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subitem) {
    this.rootView = rootView;
    this.subitem = subitem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistorySubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistorySubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns this layout's root; attaching is done
    // explicitly next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_history_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistorySubItemBinding bind(@NonNull View rootView) {
    int id = R.id.subitem;
    TextView subitem = ViewBindings.findChildViewById(rootView, id);
    // With only one view there is no labelled block; the check and the throw sit inline.
    if (subitem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast without a check, so a root of any other type raises ClassCastException.
    return new OrderHistorySubItemBinding((ConstraintLayout) rootView, subitem);
  }
}
