/*
 * Binds the custom_punch_images layout: a LinearLayout root with one ImageView, custom_punch_img.
 * Either inflate method, or a direct call to bind with an inflated view, leads to bind. bind
 * checks that single id and throws when it is missing, so the customPunchImg field is non-null in
 * every instance.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class CustomPunchImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customPunchImg;

  /**
   * Private; bind is the only caller, and it calls only after finding the image view.
   */
  private CustomPunchImagesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customPunchImg) {
    this.rootView = rootView;
    this.customPunchImg = customPunchImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPunchImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent. The inflated root is added to it afterwards,
   * not during inflation.
   */
  @NonNull
  public static CustomPunchImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_punch_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPunchImagesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view for the error message.
    int id;
    missingId: {
      // The only lookup, so any missing-view error from this method names custom_punch_img.
      id = R.id.custom_punch_img;
      ImageView customPunchImg = ViewBindings.findChildViewById(rootView, id);
      if (customPunchImg == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout.
      return new CustomPunchImagesBinding((LinearLayout) rootView, customPunchImg);
    }
    // Looks up the resource name for the failing id so the exception message shows a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
