/*
 * Gives typed access to the no_point_history layout, a LinearLayout root with one required
 * TextView child. Callers build it through inflate, or wrap an existing tree through bind, which
 * throws if that child is absent.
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

public final class NoPointHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noResultTextView;

  /**
   * Private, so instances come only from bind once the text view has been found.
   */
  private NoPointHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noResultTextView) {
    this.rootView = rootView;
    this.noResultTextView = noResultTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root, not parent, is returned; attachToParent set to true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.no_point_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoPointHistoryBinding bind(@NonNull View rootView) {
    // A single lookup, so failure is handled inline. The exception names noResultTextView's
    // resource so the mismatched layout can be found.
    int id = R.id.noResultTextView;
    TextView noResultTextView = ViewBindings.findChildViewById(rootView, id);
    if (noResultTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayout; otherwise it throws a
    // ClassCastException.
    return new NoPointHistoryBinding((LinearLayout) rootView, noResultTextView);
  }
}
