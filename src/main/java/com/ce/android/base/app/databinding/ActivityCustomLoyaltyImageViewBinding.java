/*
 * Binds the custom loyalty image screen, a ConstraintLayout with a back button and one image view,
 * to typed fields. inflate builds the layout and passes it to bind, which requires both views and
 * throws naming the first one missing.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ActivityCustomLoyaltyImageViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBarBackImageButton;

  @NonNull
  public final ImageView customLoyaltyImageView;

  private ActivityCustomLoyaltyImageViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBarBackImageButton, @NonNull ImageView customLoyaltyImageView) {
    this.rootView = rootView;
    this.actionBarBackImageButton = actionBarBackImageButton;
    this.customLoyaltyImageView = customLoyaltyImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomLoyaltyImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added to parent only when attachToParent is true, in which
   * case parent must not be null.
   */
  @NonNull
  public static ActivityCustomLoyaltyImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_loyalty_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in order, back button first. Because id is assigned before each search, the
   * exception always names the view that failed first.
   */
  @NonNull
  public static ActivityCustomLoyaltyImageViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.action_bar_back_image_button;
      ImageButton actionBarBackImageButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBackImageButton == null) {
        break missingId;
      }

      id = R.id.custom_loyalty_image_view;
      ImageView customLoyaltyImageView = ViewBindings.findChildViewById(rootView, id);
      if (customLoyaltyImageView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityCustomLoyaltyImageViewBinding((ConstraintLayout) rootView,
          actionBarBackImageButton, customLoyaltyImageView);
    }
    // getResourceName converts the stored id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
