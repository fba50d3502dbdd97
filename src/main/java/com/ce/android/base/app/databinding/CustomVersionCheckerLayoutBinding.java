/*
 * Binds the custom_version_checker_layout resource, exposing an ImageView, a MaterialButton from
 * the Material Components library and two TextViews under a LinearLayout root. inflate builds the
 * tree, and bind finds the four children by id in a fixed order. The object is built only once
 * every child is present; the first absent child ends binding with an exception that names its id.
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
import com.google.android.material.button.MaterialButton;

public final class CustomVersionCheckerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topMoveView;

  /**
   * Typed as MaterialButton, so the layout's view with this id must be that class or a subclass; a
   * view of any other class causes a ClassCastException when bind assigns it.
   */
  @NonNull
  public final MaterialButton versionCheckerLayoutBtnUpgrade;

  @NonNull
  public final TextView versionCheckerLayoutDiscriptionText;

  @NonNull
  public final TextView versionCheckerLayoutTitleText;

  /**
   * Private, so the only way to get an instance is through bind, which passes views it has already
   * checked.
   */
  private CustomVersionCheckerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView topMoveView,
      @NonNull MaterialButton versionCheckerLayoutBtnUpgrade,
      @NonNull TextView versionCheckerLayoutDiscriptionText,
      @NonNull TextView versionCheckerLayoutTitleText) {
    this.rootView = rootView;
    this.topMoveView = topMoveView;
    this.versionCheckerLayoutBtnUpgrade = versionCheckerLayoutBtnUpgrade;
    this.versionCheckerLayoutDiscriptionText = versionCheckerLayoutDiscriptionText;
    this.versionCheckerLayoutTitleText = versionCheckerLayoutTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomVersionCheckerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomVersionCheckerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but never attaches the view; the branch
    // below does that, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_version_checker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomVersionCheckerLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Each lookup first stores its id, so a failure leaves the failing id behind. For example,
    // with top_move_view present and the upgrade button absent, the message names
    // version_checker_layout_btn_upgrade.
    missingId: {
      id = R.id.top_move_view;
      ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
      if (topMoveView == null) {
        break missingId;
      }

      id = R.id.version_checker_layout_btn_upgrade;
      MaterialButton versionCheckerLayoutBtnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (versionCheckerLayoutBtnUpgrade == null) {
        break missingId;
      }

      id = R.id.version_checker_layout_discription_text;
      TextView versionCheckerLayoutDiscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (versionCheckerLayoutDiscriptionText == null) {
        break missingId;
      }

      id = R.id.version_checker_layout_title_text;
      TextView versionCheckerLayoutTitleText = ViewBindings.findChildViewById(rootView, id);
      if (versionCheckerLayoutTitleText == null) {
        break missingId;
      }

      return new CustomVersionCheckerLayoutBinding((LinearLayout) rootView, topMoveView,
          versionCheckerLayoutBtnUpgrade, versionCheckerLayoutDiscriptionText,
          versionCheckerLayoutTitleText);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
