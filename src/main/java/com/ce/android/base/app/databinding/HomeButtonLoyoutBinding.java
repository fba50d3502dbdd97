/*
 * Binds the home_button_loyout layout, a LinearLayout root with a left and a right home button.
 * Each button is made of a MaterialCardView, an inner LinearLayout, an ImageView and a TextView.
 * Both inflate overloads end in bind. bind looks up the eight child ids in a fixed order, left
 * before right for each view type, and calls the private constructor only when none is missing. A
 * missing id stops the lookups and throws with that id's resource name, so no instance ever has a
 * null field.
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
import com.google.android.material.card.MaterialCardView;

public final class HomeButtonLoyoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four view types come in left and right pairs. Each side has its own card, container, icon
   * and label field, and bind requires all eight.
   */
  @NonNull
  public final MaterialCardView cvHomeButtonLeft;

  @NonNull
  public final MaterialCardView cvHomeButtonRight;

  @NonNull
  public final ImageView ivHomeButtonLeft;

  @NonNull
  public final ImageView ivHomeButtonRight;

  @NonNull
  public final LinearLayout llHomeButtonLeft;

  @NonNull
  public final LinearLayout llHomeButtonRight;

  @NonNull
  public final TextView tvHomeButtonLeft;

  @NonNull
  public final TextView tvHomeButtonRight;

  /**
   * Private, so instances come only from bind after all eight lookups have passed.
   */
  private HomeButtonLoyoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvHomeButtonLeft, @NonNull MaterialCardView cvHomeButtonRight,
      @NonNull ImageView ivHomeButtonLeft, @NonNull ImageView ivHomeButtonRight,
      @NonNull LinearLayout llHomeButtonLeft, @NonNull LinearLayout llHomeButtonRight,
      @NonNull TextView tvHomeButtonLeft, @NonNull TextView tvHomeButtonRight) {
    this.rootView = rootView;
    this.cvHomeButtonLeft = cvHomeButtonLeft;
    this.cvHomeButtonRight = cvHomeButtonRight;
    this.ivHomeButtonLeft = ivHomeButtonLeft;
    this.ivHomeButtonRight = ivHomeButtonRight;
    this.llHomeButtonLeft = llHomeButtonLeft;
    this.llHomeButtonRight = llHomeButtonRight;
    this.tvHomeButtonLeft = tvHomeButtonLeft;
    this.tvHomeButtonRight = tvHomeButtonRight;
  }

  /**
   * Returns the root as a LinearLayout rather than a View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeButtonLoyoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, so the result is always the layout root. A given parent supplies only
   * layout params unless attachToParent is true, which then needs a non-null parent for addView.
   */
  @NonNull
  public static HomeButtonLoyoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_button_loyout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeButtonLoyoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is reassigned before each lookup and kept on break. For example, with only
    // iv_home_button_right absent, both cards and the left icon pass, and the message names
    // iv_home_button_right.
    missingId: {
      id = R.id.cv_home_button_left;
      MaterialCardView cvHomeButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (cvHomeButtonLeft == null) {
        break missingId;
      }

      id = R.id.cv_home_button_right;
      MaterialCardView cvHomeButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (cvHomeButtonRight == null) {
        break missingId;
      }

      id = R.id.iv_home_button_left;
      ImageView ivHomeButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeButtonLeft == null) {
        break missingId;
      }

      id = R.id.iv_home_button_right;
      ImageView ivHomeButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeButtonRight == null) {
        break missingId;
      }

      id = R.id.ll_home_button_left;
      LinearLayout llHomeButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (llHomeButtonLeft == null) {
        break missingId;
      }

      id = R.id.ll_home_button_right;
      LinearLayout llHomeButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (llHomeButtonRight == null) {
        break missingId;
      }

      id = R.id.tv_home_button_left;
      TextView tvHomeButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeButtonLeft == null) {
        break missingId;
      }

      id = R.id.tv_home_button_right;
      TextView tvHomeButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeButtonRight == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new HomeButtonLoyoutBinding((LinearLayout) rootView, cvHomeButtonLeft,
          cvHomeButtonRight, ivHomeButtonLeft, ivHomeButtonRight, llHomeButtonLeft,
          llHomeButtonRight, tvHomeButtonLeft, tvHomeButtonRight);
    }
    // Turns the failing numeric id into its package:type/entry name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
