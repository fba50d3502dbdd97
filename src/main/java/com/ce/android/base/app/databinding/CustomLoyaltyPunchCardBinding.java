/*
 * Holds typed references to the views of the custom_loyalty_punch_card layout. Either inflate
 * overload builds the tree and passes its root to bind, which looks up twenty required views in a
 * fixed order and gives them, with the root cast to FrameLayout, to the private constructor. The
 * views and lookups match those of the plain punch layout's binding, plus
 * pointsDescriptionTitleText, which is checked between points_description_text and
 * points_swipe_container. Because bind throws before construction when any view is absent, each
 * instance carries twenty non-null final view references and a root, all set once.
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
 * Implements ViewBinding, so getRoot can be used wherever that interface is expected.
 */
public final class CustomLoyaltyPunchCardBinding implements ViewBinding {
  /**
   * Private root view, returned unchanged by getRoot and never reassigned.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is filled once from the view bind found under the id of the same stem, for
   * example rvPunch from R.id.rv_punch.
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

  /**
   * This field has no counterpart in the plain punch binding, so the card layout must define
   * points_description_title_text or bind fails.
   */
  @NonNull
  public final TextView pointsDescriptionTitleText;

  @NonNull
  public final SwipeRefreshLayout pointsSwipeContainer;

  @NonNull
  public final TextView punchScreeTitleSubText;

  @NonNull
  public final RecyclerView rvPunch;

  private CustomLoyaltyPunchCardBinding(@NonNull FrameLayout rootView,
      @NonNull TextView buySubText, @NonNull TextView buyText, @NonNull ImageView customExtraImg,
      @NonNull TextView customPunchAmount, @NonNull TextView customPunchFreeAmount,
      @NonNull ImageView ivPunch, @NonNull ImageView ivScrollIndicator,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8,
      @NonNull FrameLayout mainFrameLayout, @NonNull Button memberCardButton,
      @NonNull TextView pointsDescriptionText, @NonNull TextView pointsDescriptionTitleText,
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
    this.pointsDescriptionTitleText = pointsDescriptionTitleText;
    this.pointsSwipeContainer = pointsSwipeContainer;
    this.punchScreeTitleSubText = punchScreeTitleSubText;
    this.rvPunch = rvPunch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Always returns the FrameLayout passed to bind; the binding never swaps it for another view.
    return rootView;
  }

  @NonNull
  public static CustomLoyaltyPunchCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the returned root is detached and carries
    // no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLoyaltyPunchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when parent is given; parent only informs
    // the root's layout params, and the real attach happens below.
    View root = inflater.inflate(R.layout.custom_loyalty_punch_card, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is invoked on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after attaching, so a missing child view still raises an exception after the
    // root has been added to parent.
    return bind(root);
  }

  @NonNull
  public static CustomLoyaltyPunchCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Completing this block returns a binding; any failed lookup breaks out to the shared error
    // path with id left at the failing value.
    missingId: {
      // The order of these checks decides which id an error names; if both
      // points_description_title_text and rv_punch are absent, points_description_title_text is
      // the one reported, because it is checked first.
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

      // Checked after points_description_text and before points_swipe_container, so it is reported
      // ahead of any later missing view.
      id = R.id.points_description_title_text;
      TextView pointsDescriptionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pointsDescriptionTitleText == null) {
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

      // Casting requires the layout root to be a FrameLayout; a root of any other type fails here
      // with ClassCastException after all twenty lookups succeed.
      return new CustomLoyaltyPunchCardBinding((FrameLayout) rootView, buySubText, buyText,
          customExtraImg, customPunchAmount, customPunchFreeAmount, ivPunch, ivScrollIndicator,
          linearLayout, linearLayout3, linearLayout4, linearLayout5, linearLayout7, linearLayout8,
          mainFrameLayout, memberCardButton, pointsDescriptionText, pointsDescriptionTitleText,
          pointsSwipeContainer, punchScreeTitleSubText, rvPunch);
    }
    // Only a break reaches this; getResourceName converts the stored numeric id into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets a NullPointerException whose message reads "Missing required view with ID: "
    // followed by that name, and no binding object at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
