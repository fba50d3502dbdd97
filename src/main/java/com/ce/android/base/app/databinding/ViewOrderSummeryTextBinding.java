/*
 * Binds the view_order_summery_text layout, whose root is a single TextView, so rootView and
 * orderSummeryText hold the same object. inflate builds the view, optionally adds it to parent,
 * then calls bind, which only casts it.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ce.android.base.app.R;

public final class ViewOrderSummeryTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView orderSummeryText;

  private ViewOrderSummeryTextBinding(@NonNull TextView rootView,
      @NonNull TextView orderSummeryText) {
    this.rootView = rootView;
    this.orderSummeryText = orderSummeryText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderSummeryTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderSummeryTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_order_summery_text, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderSummeryTextBinding bind(@NonNull View rootView) {
    // Explicit check despite @NonNull, giving a NullPointerException labelled rootView for a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup; a root that is not a TextView fails here with ClassCastException.
    TextView orderSummeryText = (TextView) rootView;

    return new ViewOrderSummeryTextBinding((TextView) rootView, orderSummeryText);
  }
}
