/*
 * Binds the spinner_item_app_env layout, whose root is a single TextView exposed both as the root
 * and as text1. The layout has no children to look up, so bind only checks for null and casts.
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

public final class SpinnerItemAppEnvBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SpinnerItemAppEnvBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemAppEnvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemAppEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the TextView root itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_item_app_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemAppEnvBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds silently, so a null view would otherwise produce a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root itself, not a child found by id; a root of another type makes this cast
    // throw ClassCastException.
    TextView text1 = (TextView) rootView;

    return new SpinnerItemAppEnvBinding((TextView) rootView, text1);
  }
}
