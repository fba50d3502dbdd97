/*
 * Binds activity_tire_loyalty to a NestedScrollView root and three views under it. These are a
 * FrameLayout named FragmentPlaceholder, an included action bar held as its own binding, and an
 * ImageView named backgroundGradientImageView. inflate builds the tree and defers to bind, which
 * looks the three up in a fixed order and throws a NullPointerException naming the first absent
 * id. The resulting object only holds references; it keeps no other state.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

/**
 * Binds activity_tire_loyalty: a NestedScrollView root with FragmentPlaceholder, actionBarLayout
 * and backgroundGradientImageView.
 */
public final class ActivityTireLoyaltyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout FragmentPlaceholder;

  /**
   * Kept as a nested binding built from the found include view, not as the View itself.
   */
  @NonNull
  public final ActionBarTireLoyaltyLayoutMaterialBinding actionBarLayout;

  @NonNull
  public final ImageView backgroundGradientImageView;

  private ActivityTireLoyaltyBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout FragmentPlaceholder,
      @NonNull ActionBarTireLoyaltyLayoutMaterialBinding actionBarLayout,
      @NonNull ImageView backgroundGradientImageView) {
    this.rootView = rootView;
    this.FragmentPlaceholder = FragmentPlaceholder;
    this.actionBarLayout = actionBarLayout;
    this.backgroundGradientImageView = backgroundGradientImageView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTireLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTireLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params; attachToRoot false leaves
    // attaching to the addView below.
    View root = inflater.inflate(R.layout.activity_tire_loyalty, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTireLoyaltyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order sets which id is reported: if both FragmentPlaceholder and
      // backgroundGradientImageView are missing, the exception names FragmentPlaceholder because
      // it is checked first.
      id = R.id.FragmentPlaceholder;
      FrameLayout FragmentPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (FragmentPlaceholder == null) {
        break missingId;
      }

      id = R.id.actionBarLayout;
      View actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }
      // The include is wrapped only after its view is found, so a missing actionBarLayout id never
      // reaches the nested bind.
      ActionBarTireLoyaltyLayoutMaterialBinding binding_actionBarLayout = ActionBarTireLoyaltyLayoutMaterialBinding.bind(actionBarLayout);

      id = R.id.backgroundGradientImageView;
      ImageView backgroundGradientImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundGradientImageView == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; any other root type throws ClassCastException
      // instead of the missing-view exception.
      return new ActivityTireLoyaltyBinding((NestedScrollView) rootView, FragmentPlaceholder,
          binding_actionBarLayout, backgroundGradientImageView);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
