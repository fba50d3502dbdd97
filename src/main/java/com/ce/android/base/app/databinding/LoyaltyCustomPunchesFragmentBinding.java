/*
 * Turns the loyalty custom punches layout into typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up each child by id and hands the results to the private
 * constructor, which stores them. Callers can also call bind on a tree they already hold; both
 * paths run the same lookups and fail in the same way. Once built, the binding only holds
 * references to the found views and keeps no other state.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of R.layout.loyalty_custom_punches_fragment, whose root must be a
 * NestedScrollView. All fourteen views are required, so a binding exists only when every one of
 * them was found.
 */
public final class LoyaltyCustomPunchesFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns the same view that was passed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is final and set once in the constructor, so it keeps pointing at the view
   * bind found even if the tree is later rearranged.
   */
  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final MaterialButton btnLoyaltyCard;

  @NonNull
  public final LinearLayout fotterView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivScrollIndicator;

  @NonNull
  public final LinearLayout layoutTopHedaerPoints;

  @NonNull
  public final TextView pointsDescriptionText;

  @NonNull
  public final SwipeRefreshLayout pointsSwipeContainer;

  @NonNull
  public final ProgressBar progressLoyaltyOffer;

  @NonNull
  public final RecyclerView recyclerLoyaltyOffer;

  @NonNull
  public final RecyclerView rvPunch;

  @NonNull
  public final LinearLayout topPointView;

  @NonNull
  public final TextView tvLoyaltyPoints;

  @NonNull
  public final TextView tvViewDetails;

  /**
   * Private, so every instance comes from bind, and each argument has already been checked for
   * null there.
   */
  private LoyaltyCustomPunchesFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout bottomView, @NonNull MaterialButton btnLoyaltyCard,
      @NonNull LinearLayout fotterView, @NonNull ImageView imageView,
      @NonNull ImageView ivScrollIndicator, @NonNull LinearLayout layoutTopHedaerPoints,
      @NonNull TextView pointsDescriptionText, @NonNull SwipeRefreshLayout pointsSwipeContainer,
      @NonNull ProgressBar progressLoyaltyOffer, @NonNull RecyclerView recyclerLoyaltyOffer,
      @NonNull RecyclerView rvPunch, @NonNull LinearLayout topPointView,
      @NonNull TextView tvLoyaltyPoints, @NonNull TextView tvViewDetails) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnLoyaltyCard = btnLoyaltyCard;
    this.fotterView = fotterView;
    this.imageView = imageView;
    this.ivScrollIndicator = ivScrollIndicator;
    this.layoutTopHedaerPoints = layoutTopHedaerPoints;
    this.pointsDescriptionText = pointsDescriptionText;
    this.pointsSwipeContainer = pointsSwipeContainer;
    this.progressLoyaltyOffer = progressLoyaltyOffer;
    this.recyclerLoyaltyOffer = recyclerLoyaltyOffer;
    this.rvPunch = rvPunch;
    this.topPointView = topPointView;
    this.tvLoyaltyPoints = tvLoyaltyPoints;
    this.tvViewDetails = tvViewDetails;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root in XML are not resolved against
   * any container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static LoyaltyCustomPunchesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyCustomPunchesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. attachToRoot
    // stays false so that inflate returns the layout root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.loyalty_custom_punches_fragment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly; a
    // null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree, including one inflated elsewhere. The lookups start at rootView's children,
   * so the root's own id is never matched, and the binding stores references to these views rather
   * than copies.
   */
  @NonNull
  public static LoyaltyCustomPunchesFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field-name order, so when several views are missing only the first in this
      // order is named, and the later ones are never tried.
      id = R.id.bottom_view;
      // The generic result is cast to the declared type at assignment, so a view of another class
      // under this id throws ClassCastException instead of the missing-view error.
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_loyalty_card;
      MaterialButton btnLoyaltyCard = ViewBindings.findChildViewById(rootView, id);
      if (btnLoyaltyCard == null) {
        break missingId;
      }

      id = R.id.fotter_view;
      LinearLayout fotterView = ViewBindings.findChildViewById(rootView, id);
      if (fotterView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_scroll_indicator;
      ImageView ivScrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollIndicator == null) {
        break missingId;
      }

      id = R.id.layout_top_hedaer_points;
      LinearLayout layoutTopHedaerPoints = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopHedaerPoints == null) {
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

      id = R.id.progress_loyalty_offer;
      ProgressBar progressLoyaltyOffer = ViewBindings.findChildViewById(rootView, id);
      if (progressLoyaltyOffer == null) {
        break missingId;
      }

      id = R.id.recycler_loyalty_offer;
      RecyclerView recyclerLoyaltyOffer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLoyaltyOffer == null) {
        break missingId;
      }

      id = R.id.rv_punch;
      RecyclerView rvPunch = ViewBindings.findChildViewById(rootView, id);
      if (rvPunch == null) {
        break missingId;
      }

      id = R.id.top_point_view;
      LinearLayout topPointView = ViewBindings.findChildViewById(rootView, id);
      if (topPointView == null) {
        break missingId;
      }

      id = R.id.tv_loyalty_points;
      TextView tvLoyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.tv_view_details;
      TextView tvViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetails == null) {
        break missingId;
      }

      // The cast holds only while the layout root is a NestedScrollView; binding another view
      // throws ClassCastException instead of the missing-view error.
      return new LoyaltyCustomPunchesFragmentBinding((NestedScrollView) rootView, bottomView,
          btnLoyaltyCard, fotterView, imageView, ivScrollIndicator, layoutTopHedaerPoints,
          pointsDescriptionText, pointsSwipeContainer, progressLoyaltyOffer, recyclerLoyaltyOffer,
          rvPunch, topPointView, tvLoyaltyPoints, tvViewDetails);
    }
    // Reached only by a break, when id holds the first absent view. getResourceName turns it into
    // package:id/name form; for example, if only tv_view_details is missing, the message ends in
    // :id/tv_view_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
