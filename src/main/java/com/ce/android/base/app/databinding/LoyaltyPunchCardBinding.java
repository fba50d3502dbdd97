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
 * A view binding class for the "loyalty_punch_card.xml" layout file in the
 * "res/layout" directory of the application.
 */
public final class LoyaltyPunchCardBinding implements ViewBinding {
  /**
   * The root view of the "loyalty_punch_card.xml" layout file.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A reference to the "iv_punch" view in the layout file.
   */
  @NonNull
  public final ImageView ivPunch;

  /**
   * A reference to the "iv_scroll_indicator" view in the layout file.
   */
  @NonNull
  public final ImageView ivScrollIndicator;

  /**
   * A reference to the "linearLayout" view in the layout file.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * A reference to the "linearLayout3" view in the layout file.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * A reference to the "linearLayout4" view in the layout file.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * A reference to the "linearLayout5" view in the layout file.
   */
  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * A reference to the "linearLayout6" view in the layout file.
   */
  @NonNull
  public final LinearLayout linearLayout6;

  /**
   * A reference to the "main_frame_layout" view in the layout file.
   */
  @NonNull
  public final FrameLayout mainFrameLayout;

  /**
   * A reference to the "memberCard_button" view in the layout file.
   */
  @NonNull
  public final Button memberCardButton;

  /**
   * A reference to the "points_description_text" view in the layout file.
   */
  @NonNull
  public final TextView pointsDescriptionText;

  /**
   * A reference to the "points_swipe_container" view in the layout file.
   */
  @NonNull
  public final SwipeRefreshLayout pointsSwipeContainer;

  /**
   * A reference to the "punch_count" view in the layout file.
   */
  @NonNull
  public final TextView punchCount;

  /**
   * A reference to the "punch_count_half" view in the layout file.
   */
  @NonNull
  public final TextView punchCountHalf;

  /**
   * A reference to the "punch_text" view in the layout file.
   */
  @NonNull
  public final TextView punchText;

  /**
   * A reference to the "redeem_punch" view in the layout file.
   */
  @NonNull
  public final Button redeemPunch;

  /**
   * A reference to the "redeem_punch_single_button" view in the layout file.
   */
  @NonNull
  public final Button redeemPunchSingleButton;

  /**
   * A reference to the "rv_punch" view in the layout file.
   */
  @NonNull
  public final RecyclerView rvPunch;

  /**
   * Takes every view already found by bind(); no lookups or checks happen here, so the arguments
   * must come from that method, which rejects any null before calling.
   */
  private LoyaltyPunchCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPunch,
      @NonNull ImageView ivScrollIndicator, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull FrameLayout mainFrameLayout, @NonNull Button memberCardButton,
      @NonNull TextView pointsDescriptionText, @NonNull SwipeRefreshLayout pointsSwipeContainer,
      @NonNull TextView punchCount, @NonNull TextView punchCountHalf, @NonNull TextView punchText,
      @NonNull Button redeemPunch, @NonNull Button redeemPunchSingleButton,
      @NonNull RecyclerView rvPunch) {
    this.rootView = rootView;
    this.ivPunch = ivPunch;
    this.ivScrollIndicator = ivScrollIndicator;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.mainFrameLayout = mainFrameLayout;
    this.memberCardButton = memberCardButton;
    this.pointsDescriptionText = pointsDescriptionText;
    this.pointsSwipeContainer = pointsSwipeContainer;
    this.punchCount = punchCount;
    this.punchCountHalf = punchCountHalf;
    this.punchText = punchText;
    this.redeemPunch = redeemPunch;
    this.redeemPunchSingleButton = redeemPunchSingleButton;
    this.rvPunch = rvPunch;
  }

  /**
   * Returns the FrameLayout that bind() cast the given root to, not a copy; callers usually pass
   * it to setContentView or return it from onCreateView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static LoyaltyPunchCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container until the caller attaches it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is
   * {@code null}.
   */
  @NonNull
  public static LoyaltyPunchCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true; the parent is still
    // given so the root's layout params are generated for that parent type, and attaching is done
    // by hand just below.
    View root = inflater.inflate(R.layout.loyalty_punch_card, parent, false);
    // Attaching happens before bind(), so if a required view is missing the root has already been
    // added to the parent when the exception is thrown.
    if (attachToParent) {
      // With attachToParent true and parent null this dereference throws NullPointerException, as
      // the method's own doc states.
      parent.addView(root);
    }
    // Binding is the same step used for an existing view, so a layout variant missing any listed
    // id fails here rather than later.
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} with a new instance of {@link LoyaltyPunchCardBinding}.
   */
  @NonNull
  public static LoyaltyPunchCardBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up; when the block is left early it names the first
    // missing view in the error message.
    int id;
    // Each lookup breaks out of this labelled block on null; only when all eighteen views are
    // found does the return inside it run.
    missingId: {
      // Lookups run in field order, so if several ids are missing only the first one in this order
      // is reported.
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

      id = R.id.punch_count;
      TextView punchCount = ViewBindings.findChildViewById(rootView, id);
      if (punchCount == null) {
        break missingId;
      }

      id = R.id.punch_count_half;
      TextView punchCountHalf = ViewBindings.findChildViewById(rootView, id);
      if (punchCountHalf == null) {
        break missingId;
      }

      id = R.id.punch_text;
      TextView punchText = ViewBindings.findChildViewById(rootView, id);
      if (punchText == null) {
        break missingId;
      }

      id = R.id.redeem_punch;
      Button redeemPunch = ViewBindings.findChildViewById(rootView, id);
      if (redeemPunch == null) {
        break missingId;
      }

      id = R.id.redeem_punch_single_button;
      Button redeemPunchSingleButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemPunchSingleButton == null) {
        break missingId;
      }

      id = R.id.rv_punch;
      RecyclerView rvPunch = ViewBindings.findChildViewById(rootView, id);
      if (rvPunch == null) {
        break missingId;
      }

      // The cast assumes the root of loyalty_punch_card.xml is a FrameLayout; a view of another
      // type passed to bind() throws ClassCastException here after all lookups pass.
      return new LoyaltyPunchCardBinding((FrameLayout) rootView, ivPunch, ivScrollIndicator,
          linearLayout, linearLayout3, linearLayout4, linearLayout5, linearLayout6, mainFrameLayout,
          memberCardButton, pointsDescriptionText, pointsSwipeContainer, punchCount, punchCountHalf,
          punchText, redeemPunch, redeemPunchSingleButton, rvPunch);
    }
    // Reached only through a break, so id is the missing view's; getResourceName gives a readable
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException rather than a checked exception, so callers get no compile-time
    // prompt to handle a layout lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
