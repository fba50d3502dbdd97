/*
 * Holds typed references to the milestone loyalty screen, whose root is a ConstraintLayout with a
 * fragment container, a background gradient image and an included action-bar layout. The included
 * layout gets its own nested binding. inflate creates the tree and passes it to bind. bind
 * resolves each ID in order and throws with the first missing ID's resource name, so a built
 * instance has no null fields.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ActivityMilestoneLoyaltyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout FragmentPlaceholder;

  @NonNull
  public final ActionBarMilestoneLoyaltyLayoutMaterialBinding actionBarLayout;

  @NonNull
  public final ImageView backgroundGradientImageView;

  private ActivityMilestoneLoyaltyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout FragmentPlaceholder,
      @NonNull ActionBarMilestoneLoyaltyLayoutMaterialBinding actionBarLayout,
      @NonNull ImageView backgroundGradientImageView) {
    this.rootView = rootView;
    this.FragmentPlaceholder = FragmentPlaceholder;
    this.actionBarLayout = actionBarLayout;
    this.backgroundGradientImageView = backgroundGradientImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMilestoneLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMilestoneLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_milestone_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMilestoneLoyaltyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.FragmentPlaceholder;
      FrameLayout FragmentPlaceholder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (FragmentPlaceholder == null) {
        break missingId;
      }

      id = R.id.actionBarLayout;
      // The included action bar is first found as a plain View, and the null check confirms the
      // include itself exists before its children are examined.
      View actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own required children and throws its own
      // missing-view error if one is absent. That happens before backgroundGradientImageView is
      // checked, so that error surfaces first.
      ActionBarMilestoneLoyaltyLayoutMaterialBinding binding_actionBarLayout = ActionBarMilestoneLoyaltyLayoutMaterialBinding.bind(actionBarLayout);

      id = R.id.backgroundGradientImageView;
      ImageView backgroundGradientImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundGradientImageView == null) {
        break missingId;
      }

      return new ActivityMilestoneLoyaltyBinding((ConstraintLayout) rootView, FragmentPlaceholder,
          binding_actionBarLayout, backgroundGradientImageView);
    }
    // id still holds the ID from the lookup that failed, for example
    // R.id.backgroundGradientImageView, and its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
