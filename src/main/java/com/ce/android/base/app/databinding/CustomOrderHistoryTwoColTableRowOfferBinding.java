/*
 * Binds the custom_order_history_two_col_table_row_offer layout, which uses the same label and
 * value ids as CustomOrderHistoryTwoColTableRowBinding but inflates a separate layout resource.
 * Both inflate methods and direct calls to bind end in bind. bind looks up label and then value,
 * and builds an instance only when both are found, so the two public TextView fields are never
 * null.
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

public final class CustomOrderHistoryTwoColTableRowOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  /**
   * Private, so only bind can create an instance, and only after its checks pass.
   */
  private CustomOrderHistoryTwoColTableRowOfferBinding(@NonNull LinearLayout rootView,
      @NonNull TextView label, @NonNull TextView value) {
    this.rootView = rootView;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOrderHistoryTwoColTableRowOfferBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The view is first inflated unattached, so the
   * returned root is the layout's own LinearLayout, and then it is added manually.
   */
  @NonNull
  public static CustomOrderHistoryTwoColTableRowOfferBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_order_history_two_col_table_row_offer, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOrderHistoryTwoColTableRowOfferBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // If label and value are both absent, the break happens here, and the error reports label.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws before any binding exists.
      return new CustomOrderHistoryTwoColTableRowOfferBinding((LinearLayout) rootView, label,
          value);
    }
    // id still holds the lookup that failed, so the resource name in the message points at that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
