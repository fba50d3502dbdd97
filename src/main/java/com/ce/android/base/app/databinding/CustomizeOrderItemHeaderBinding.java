/*
 * Binds the customize_order_item_header resource: a LinearLayout root that holds an ImageView and
 * two TextViews. Both inflate methods end in bind, which looks up the three children by id in
 * order. Once all are found, bind passes them with the cast root to the private constructor; the
 * first child not found stops binding with an exception naming its id.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class CustomizeOrderItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customizeOrderHeaderIndicator;

  @NonNull
  public final TextView customizeOrderHeaderText;

  @NonNull
  public final TextView customizeOrderSelectableItemCount;

  /**
   * Reachable only from bind, so each field refers to a view that was found.
   */
  private CustomizeOrderItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customizeOrderHeaderIndicator,
      @NonNull TextView customizeOrderHeaderText,
      @NonNull TextView customizeOrderSelectableItemCount) {
    this.rootView = rootView;
    this.customizeOrderHeaderIndicator = customizeOrderHeaderIndicator;
    this.customizeOrderHeaderText = customizeOrderHeaderText;
    this.customizeOrderSelectableItemCount = customizeOrderSelectableItemCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizeOrderItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeOrderItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false for the inflater; the next branch adds the root to parent itself, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.customize_order_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeOrderItemHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // id is reassigned before every lookup, so a break carries the failing view's id. For example,
    // with the indicator and header text present but the count view absent, the message names
    // customize_order_selectable_item_count.
    missingId: {
      id = R.id.customize_order_header_indicator;
      ImageView customizeOrderHeaderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (customizeOrderHeaderIndicator == null) {
        break missingId;
      }

      id = R.id.customize_order_header_text;
      TextView customizeOrderHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (customizeOrderHeaderText == null) {
        break missingId;
      }

      id = R.id.customize_order_selectable_item_count;
      TextView customizeOrderSelectableItemCount = ViewBindings.findChildViewById(rootView, id);
      if (customizeOrderSelectableItemCount == null) {
        break missingId;
      }

      return new CustomizeOrderItemHeaderBinding((LinearLayout) rootView,
          customizeOrderHeaderIndicator, customizeOrderHeaderText,
          customizeOrderSelectableItemCount);
    }
    // Turns the numeric id into its package:type/entry name so the message identifies the view
    // directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
