/*
 * Binds the loyalty_punch_points layout to typed, non-null references, so callers reach its
 * labels, images, list, swipe container and buttons without repeated lookups. Both inflate
 * overloads pass the new view to bind, and callers holding an existing view can call bind
 * directly. bind resolves every view ID first and only then calls the private constructor. An
 * instance therefore either holds all sixteen child views or is never created, because a missing
 * ID ends in an exception rather than a partly filled binding.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class LoyaltyPunchPointsBinding implements ViewBinding {
  /**
   * The outer FrameLayout of the inflated layout, exposed only through getRoot. It is a different
   * view from mainFrameLayout, which is a child found by ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivPunch;

  @NonNull
  public final ImageView ivScrollIndicator;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final Button memberCardButton;

  @NonNull
  public final ListView pointList;

  @NonNull
  public final TextView pointsDescriptionText;

  @NonNull
  public final SwipeRefreshLayout pointsSwipeContainer;

  @NonNull
  public final Button redeemPunch;

  @NonNull
  public final TextView tvExpiredLabel;

  /**
   * Private, so bind is the only way to build an instance. The constructor stores the references
   * without checking them, relying on bind having already rejected every null.
   */
  private LoyaltyPunchPointsBinding(@NonNull FrameLayout rootView, @NonNull TextView dateText,
      @NonNull TextView descriptionText, @NonNull View divider, @NonNull ImageView ivPunch,
      @NonNull ImageView ivScrollIndicator, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull FrameLayout mainFrameLayout,
      @NonNull Button memberCardButton, @NonNull ListView pointList,
      @NonNull TextView pointsDescriptionText, @NonNull SwipeRefreshLayout pointsSwipeContainer,
      @NonNull Button redeemPunch, @NonNull TextView tvExpiredLabel) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.ivPunch = ivPunch;
    this.ivScrollIndicator = ivScrollIndicator;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.mainFrameLayout = mainFrameLayout;
    this.memberCardButton = memberCardButton;
    this.pointList = pointList;
    this.pointsDescriptionText = pointsDescriptionText;
    this.pointsSwipeContainer = pointsSwipeContainer;
    this.redeemPunch = redeemPunch;
    this.tvExpiredLabel = tvExpiredLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that was passed to bind, which is the view a caller adds to a
    // container or shows on screen.
    return rootView;
  }

  @NonNull
  public static LoyaltyPunchPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root therefore gets no layout params from
    // a container, and the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyPunchPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params.
    // Attaching is left to addView below, which keeps the inflated root, rather than the parent,
    // as the view that bind receives.
    View root = inflater.inflate(R.layout.loyalty_punch_points, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyPunchPointsBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, when the block is left early, it still holds the ID
    // that failed.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after the block, while full
    // success returns from inside it. The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.date_text;
      // The lookups search the views under rootView in a fixed order and stop at the first null.
      // For example, if date_text, description_text and divider are found but iv_punch is not, id
      // holds R.id.iv_punch at the break and the exception names that resource. Each result is
      // cast to the declared type on assignment, so a view of another class under the same ID
      // throws ClassCastException.
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_punch;
      ImageView ivPunch = ViewBindings.findChildViewById(rootView, id);
      if (ivPunch == null) {
        break missingId;
      }

      id = R.id.iv_scroll_indicator;
      ImageView ivScrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollIndicator == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.main_frame_layout;
      FrameLayout mainFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFrameLayout == null) {
        break missingId;
      }

      id = R.id.memberCard_button;
      Button memberCardButton = ViewBindings.findChildViewById(rootView, id);
      if (memberCardButton == null) {
        break missingId;
      }

      id = R.id.pointList;
      ListView pointList = ViewBindings.findChildViewById(rootView, id);
      if (pointList == null) {
        break missingId;
      }

      id = R.id.points_description_text;
      TextView pointsDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (pointsDescriptionText == null) {
        break missingId;
      }

      id = R.id.points_swipe_container;
      SwipeRefreshLayout pointsSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointsSwipeContainer == null) {
        break missingId;
      }

      id = R.id.redeem_punch;
      Button redeemPunch = ViewBindings.findChildViewById(rootView, id);
      if (redeemPunch == null) {
        break missingId;
      }

      id = R.id.tv_expired_label;
      TextView tvExpiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, even when every child was found.
      return new LoyaltyPunchPointsBinding((FrameLayout) rootView, dateText, descriptionText,
          divider, ivPunch, ivScrollIndicator, linearLayout, linearLayout3, linearLayout4,
          linearLayout5, mainFrameLayout, memberCardButton, pointList, pointsDescriptionText,
          pointsSwipeContainer, redeemPunch, tvExpiredLabel);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any one of the sixteen required views fails here instead of producing a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
