/*
 * Binds the custom_punch_image_filled layout: a LinearLayout root with a single ImageView,
 * custom_punch_filled_img. Both inflate methods end in bind, which looks up that one view and
 * throws if it is absent. So an existing instance always holds a non-null image reference next to
 * its root.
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

public final class CustomPunchImageFilledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customPunchFilledImg;

  /**
   * Reached only from bind after the lookup succeeds.
   */
  private CustomPunchImageFilledBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customPunchFilledImg) {
    this.rootView = rootView;
    this.customPunchFilledImg = customPunchFilledImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPunchImageFilledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the view is inflated unattached and then
   * passed to parent.addView.
   */
  @NonNull
  public static CustomPunchImageFilledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_punch_image_filled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPunchImageFilledBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view for the error message.
    int id;
    missingId: {
      id = R.id.custom_punch_filled_img;
      // A view with this id that is not an ImageView fails with a ClassCastException at this
      // assignment, not with the missing-view error.
      ImageView customPunchFilledImg = ViewBindings.findChildViewById(rootView, id);
      if (customPunchFilledImg == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout.
      return new CustomPunchImageFilledBinding((LinearLayout) rootView, customPunchFilledImg);
    }
    // The message carries the resource name of custom_punch_filled_img, the only id that can be
    // missing here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
