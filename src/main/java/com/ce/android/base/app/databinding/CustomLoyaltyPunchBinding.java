/*
 * Holds typed references to the views of the custom_loyalty_punch layout, so callers can reach
 * them without repeated id lookups. Both inflate overloads build the view tree from that layout
 * and hand its root to bind. bind finds nineteen required views by id and passes them, with the
 * root cast to FrameLayout, to the private constructor. Since bind is the only caller of that
 * constructor and fails before reaching it on any missing view, every instance holds a non-null
 * view in each public field, fixed for its lifetime.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

/**
 * Implements ViewBinding, so code written against that interface can take getRoot from this
 * binding like any other.
 */
public final class CustomLoyaltyPunchBinding implements ViewBinding {
  /**
   * The root view bind received; it is kept private and is reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is assigned once by the constructor from the view that bind found under the
   * matching id, for example buySubText from R.id.buy_sub_text.
   */
  @NonNull
  public final TextView buySubText;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final ImageView customExtraImg;

  @NonNull
  public final TextView customPunchAmount;

  @NonNull
  public final TextView customPunchFreeAmount;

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
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final FrameLayout mainFrameLayout;

  @NonNull
  public final Button memberCardButton;

  @NonNull
  public final TextView pointsDescriptionText;

  @NonNull
  public final SwipeRefreshLayout pointsSwipeContainer;

  @NonNull
  public final TextView punchScreeTitleSubText;

  @NonNull
  public final RecyclerView rvPunch;

  private CustomLoyaltyPunchBinding(@NonNull FrameLayout rootView, @NonNull TextView buySubText,
      @NonNull TextView buyText, @NonNull ImageView customExtraImg, @NonNull TextView customPunchAmount,
      @NonNull TextView customPunchFreeAmount, @NonNull ImageView ivPunch,
      @NonNull ImageView ivScrollIndicator, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayout linearLayout8, @NonNull FrameLayout mainFrameLayout,
      @NonNull Button memberCardButton, @NonNull TextView pointsDescriptionText,
      @NonNull SwipeRefreshLayout pointsSwipeContainer, @NonNull TextView punchScreeTitleSubText,
      @NonNull RecyclerView rvPunch) {
    this.rootView = rootView;
    this.buySubText = buySubText;
    this.buyText = buyText;
    this.customExtraImg = customExtraImg;
    this.customPunchAmount = customPunchAmount;
    this.customPunchFreeAmount = customPunchFreeAmount;
    this.ivPunch = ivPunch;
    this.ivScrollIndicator = ivScrollIndicator;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.mainFrameLayout = mainFrameLayout;
    this.memberCardButton = memberCardButton;
    this.pointsDescriptionText = pointsDescriptionText;
    this.pointsSwipeContainer = pointsSwipeContainer;
    this.punchScreeTitleSubText = punchScreeTitleSubText;
    this.rvPunch = rvPunch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout for the whole life of the binding; unless inflate attached it,
    // the caller must add it to a container itself.
    return rootView;
  }

  @NonNull
  public static CustomLoyaltyPunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLoyaltyPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent to the inflater but always with attach set to false, so the parent can supply
    // layout params for the root while adding it stays under the attachToParent check below.
    View root = inflater.inflate(R.layout.custom_loyalty_punch, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the exception is thrown after
    // the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static CustomLoyaltyPunchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Reaching the return at the end of this block means all nineteen lookups succeeded; any break
    // skips it and lands on the error path below.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both buy_sub_text and
      // rv_punch are absent, only buy_sub_text is reported.
      id = R.id.buy_sub_text;
      TextView buySubText = ViewBindings.findChildViewById(rootView, id);
      if (buySubText == null) {
        break missingId;
      }

      id = R.id.buy_text;
      TextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.custom_extra_img;
      ImageView customExtraImg = ViewBindings.findChildViewById(rootView, id);
      if (customExtraImg == null) {
        break missingId;
      }

      id = R.id.customPunchAmount;
      TextView customPunchAmount = ViewBindings.findChildViewById(rootView, id);
      if (customPunchAmount == null) {
        break missingId;
      }

      id = R.id.customPunchFreeAmount;
      TextView customPunchFreeAmount = ViewBindings.findChildViewById(rootView, id);
      if (customPunchFreeAmount == null) {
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

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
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

      id = R.id.punch_scree_title_sub_text;
      TextView punchScreeTitleSubText = ViewBindings.findChildViewById(rootView, id);
      if (punchScreeTitleSubText == null) {
        break missingId;
      }

      id = R.id.rv_punch;
      RecyclerView rvPunch = ViewBindings.findChildViewById(rootView, id);
      if (rvPunch == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new CustomLoyaltyPunchBinding((FrameLayout) rootView, buySubText, buyText,
          customExtraImg, customPunchAmount, customPunchFreeAmount, ivPunch, ivScrollIndicator,
          linearLayout, linearLayout3, linearLayout4, linearLayout5, linearLayout7, linearLayout8,
          mainFrameLayout, memberCardButton, pointsDescriptionText, pointsSwipeContainer,
          punchScreeTitleSubText, rvPunch);
    }
    // Reached only through a break, with id still holding the failing id; getResourceName turns
    // that number into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads "Missing required view with ID: " followed by that name, for example one
    // ending in id/buy_text, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
