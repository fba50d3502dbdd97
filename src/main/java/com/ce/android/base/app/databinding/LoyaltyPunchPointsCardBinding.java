/*
 * Binds the loyalty_punch_points_card layout to typed, non-null references for its labels, images,
 * list, swipe container and buttons. It performs the same lookups as LoyaltyPunchPointsBinding,
 * plus linearLayout6 and redeemPunchSingleButton, and both extra views are just as required. Both
 * inflate overloads pass the new view to bind, which resolves every ID before the private
 * constructor runs. An instance therefore holds all eighteen child views or is never created, and
 * the first missing ID raises an exception that names it.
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

public final class LoyaltyPunchPointsCardBinding implements ViewBinding {
  /**
   * The outer FrameLayout of the inflated layout, returned by getRoot. It is distinct from
   * mainFrameLayout, a child looked up by ID.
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
  public final LinearLayout linearLayout6;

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
  public final Button redeemPunchSingleButton;

  @NonNull
  public final TextView tvExpiredLabel;

  /**
   * Private, so only bind creates instances. The constructor does no checks of its own, because
   * bind has already rejected every null before calling it.
   */
  private LoyaltyPunchPointsCardBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dateText, @NonNull TextView descriptionText, @NonNull View divider,
      @NonNull ImageView ivPunch, @NonNull ImageView ivScrollIndicator,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull FrameLayout mainFrameLayout,
      @NonNull Button memberCardButton, @NonNull ListView pointList,
      @NonNull TextView pointsDescriptionText, @NonNull SwipeRefreshLayout pointsSwipeContainer,
      @NonNull Button redeemPunch, @NonNull Button redeemPunchSingleButton,
      @NonNull TextView tvExpiredLabel) {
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
    this.linearLayout6 = linearLayout6;
    this.mainFrameLayout = mainFrameLayout;
    this.memberCardButton = memberCardButton;
    this.pointList = pointList;
    this.pointsDescriptionText = pointsDescriptionText;
    this.pointsSwipeContainer = pointsSwipeContainer;
    this.redeemPunch = redeemPunch;
    this.redeemPunchSingleButton = redeemPunchSingleButton;
    this.tvExpiredLabel = tvExpiredLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the object passed to bind, which is the view to place in a container.
    return rootView;
  }

  @NonNull
  public static LoyaltyPunchPointsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached. The root gets no container layout params, and
    // the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyPunchPointsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it uses parent only for layout params, and the
    // value returned is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.loyalty_punch_points_card, parent, false);
    // Attaching is a separate addView call, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyPunchPointsCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After an early break it names the view that was not
    // found.
    int id;
    // Returning from inside the labeled block means the statements after it run only when some
    // lookup returned null.
    missingId: {
      id = R.id.date_text;
      // The lookups run in a fixed order and stop at the first missing view. For example, if every
      // ID through linearLayout5 resolves but linearLayout6 does not, id is R.id.linearLayout6 at
      // the break. Each assignment casts to the declared type, so a view of a different class
      // under that ID throws ClassCastException.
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

      // This lookup has no counterpart in LoyaltyPunchPointsBinding, so a layout missing
      // linearLayout6 fails here even if every other view is present.
      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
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

      // The second view that LoyaltyPunchPointsBinding lacks. It is looked up after redeem_punch,
      // and a layout must contain both buttons.
      id = R.id.redeem_punch_single_button;
      Button redeemPunchSingleButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemPunchSingleButton == null) {
        break missingId;
      }

      id = R.id.tv_expired_label;
      TextView tvExpiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredLabel == null) {
        break missingId;
      }

      // The cast requires the root of loyalty_punch_points_card to be a FrameLayout. Any other
      // root type throws ClassCastException here even after every child lookup has succeeded.
      return new LoyaltyPunchPointsCardBinding((FrameLayout) rootView, dateText, descriptionText,
          divider, ivPunch, ivScrollIndicator, linearLayout, linearLayout3, linearLayout4,
          linearLayout5, linearLayout6, mainFrameLayout, memberCardButton, pointList,
          pointsDescriptionText, pointsSwipeContainer, redeemPunch, redeemPunchSingleButton,
          tvExpiredLabel);
    }
    // getResourceName converts the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException carrying that name, rather
    // than leaving a null field in a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
