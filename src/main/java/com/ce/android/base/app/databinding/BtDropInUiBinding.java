/*
 * Wraps the bt_drop_in_ui layout, whose LinearLayout root has no tracked children, so the binding
 * holds only that root. Both inflate overloads end in bind, which checks for null and casts.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ce.android.base.app.R;

public final class BtDropInUiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BtDropInUiBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtDropInUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtDropInUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be built for that parent type, while false
    // keeps inflate returning the new root rather than the parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.bt_drop_in_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtDropInUiBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BtDropInUiBinding((LinearLayout) rootView);
  }
}
