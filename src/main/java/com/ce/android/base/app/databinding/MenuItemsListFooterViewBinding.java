/*
 * Wraps the menu_items_list_footer_view layout, whose LinearLayout root is the only view it keeps.
 * No child views are looked up, so bind cannot fail on a missing id, only on a null or wrongly
 * typed root.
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

public final class MenuItemsListFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MenuItemsListFooterViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemsListFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemsListFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_items_list_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemsListFooterViewBinding bind(@NonNull View rootView) {
    // Explicit check despite the annotation: a null view gives a NullPointerException with the
    // message rootView instead of failing inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException here.
    return new MenuItemsListFooterViewBinding((LinearLayout) rootView);
  }
}
