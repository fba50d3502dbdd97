/*
 * Binds the scrollable punches layout to typed fields through inflate, bind and a private
 * constructor. inflate builds the tree and hands its root to bind. bind finds each child below
 * that root and aborts on the first one missing, and the constructor only stores the references.
 * The required set differs from the non-scrollable punches binding: there is no bottom_view, the
 * header is looked up as layout_top_header_points, and eleven more views are needed, such as
 * buy_text, img_cup and nestedView. Because of this, a layout built for one of the two bindings
 * fails in the other's bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of R.layout.loyalty_custom_punches_scrollable_fragment. Its root must be a
 * NestedScrollView, and all twenty-five views are required, so a binding is only built once every
 * one of them has been found.
 */
public final class LoyaltyCustomPunchesScrollableFragmentBinding implements ViewBinding {
  /**
   * Private, exposed only through getRoot, which returns the exact view given to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * All public fields are final and assigned once by the constructor, so each stays bound to the
   * view bind found, even if the tree changes later.
   */
  @NonNull
  public final MaterialButton btnLoyaltyCard;

  /**
   * buy_sub_text, buy_sub_text2 and buy_sub_text3 are three separate ids and each is required; a
   * layout with only the first fails at buy_sub_text2.
   */
  @NonNull
  public final TextView buySubText;

  @NonNull
  public final TextView buySubText2;

  @NonNull
  public final TextView buySubText3;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final TextView customPunchAmount;

  @NonNull
  public final TextView customPunchFreeAmount;

  @NonNull
  public final LinearLayout fotterView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgCup;

  @NonNull
  public final ImageView ivScrollIndicator;

  /**
   * layoutTopHeaderPoints and layoutTopHedaerBobaTimes come from two different ids, and both must
   * exist for bind to succeed.
   */
  @NonNull
  public final LinearLayout layoutTopHeaderPoints;

  @NonNull
  public final LinearLayout layoutTopHedaerBobaTimes;

  /**
   * A second NestedScrollView found below the root. Lookups never match the root itself, so this
   * must be a distinct descendant; giving the root this id makes bind fail, naming nestedView.
   */
  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final TextView pointsDescriptionText;

  @NonNull
  public final TextView pointsDescriptionTitleText;

  @NonNull
  public final TextView pointsDescriptionTitleText2;

  @NonNull
  public final TextView pointsDescriptionTitleText3;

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
   * Private, so instances come only from bind, and every argument has passed its null check before
   * reaching here.
   */
  private LoyaltyCustomPunchesScrollableFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnLoyaltyCard, @NonNull TextView buySubText,
      @NonNull TextView buySubText2, @NonNull TextView buySubText3, @NonNull TextView buyText,
      @NonNull TextView customPunchAmount, @NonNull TextView customPunchFreeAmount,
      @NonNull LinearLayout fotterView, @NonNull ImageView imageView, @NonNull ImageView imgCup,
      @NonNull ImageView ivScrollIndicator, @NonNull LinearLayout layoutTopHeaderPoints,
      @NonNull LinearLayout layoutTopHedaerBobaTimes, @NonNull NestedScrollView nestedView,
      @NonNull TextView pointsDescriptionText, @NonNull TextView pointsDescriptionTitleText,
      @NonNull TextView pointsDescriptionTitleText2, @NonNull TextView pointsDescriptionTitleText3,
      @NonNull SwipeRefreshLayout pointsSwipeContainer, @NonNull ProgressBar progressLoyaltyOffer,
      @NonNull RecyclerView recyclerLoyaltyOffer, @NonNull RecyclerView rvPunch,
      @NonNull LinearLayout topPointView, @NonNull TextView tvLoyaltyPoints,
      @NonNull TextView tvViewDetails) {
    this.rootView = rootView;
    this.btnLoyaltyCard = btnLoyaltyCard;
    this.buySubText = buySubText;
    this.buySubText2 = buySubText2;
    this.buySubText3 = buySubText3;
    this.buyText = buyText;
    this.customPunchAmount = customPunchAmount;
    this.customPunchFreeAmount = customPunchFreeAmount;
    this.fotterView = fotterView;
    this.imageView = imageView;
    this.imgCup = imgCup;
    this.ivScrollIndicator = ivScrollIndicator;
    this.layoutTopHeaderPoints = layoutTopHeaderPoints;
    this.layoutTopHedaerBobaTimes = layoutTopHedaerBobaTimes;
    this.nestedView = nestedView;
    this.pointsDescriptionText = pointsDescriptionText;
    this.pointsDescriptionTitleText = pointsDescriptionTitleText;
    this.pointsDescriptionTitleText2 = pointsDescriptionTitleText2;
    this.pointsDescriptionTitleText3 = pointsDescriptionTitleText3;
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
   * Inflates with no parent, so layout_ attributes on the XML root are not resolved against a
   * container; prefer the three-argument form when the parent is known.
   */
  @NonNull
  public static LoyaltyCustomPunchesScrollableFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyCustomPunchesScrollableFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout parameters. attachToRoot stays false so the
    // returned view is the layout root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.loyalty_custom_punches_scrollable_fragment, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly; with null it throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere. Lookups begin at rootView's children, and the fields
   * share these views rather than copying them.
   */
  @NonNull
  public static LoyaltyCustomPunchesScrollableFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow field-name order. For example, if img_cup and tv_view_details are both
      // missing, the tenth lookup, img_cup, breaks out first, and tv_view_details is never tried.
      id = R.id.btn_loyalty_card;
      // The generic lookup is cast to the declared type on assignment; a view of a different class
      // under this id throws ClassCastException rather than the missing-view error.
      MaterialButton btnLoyaltyCard = ViewBindings.findChildViewById(rootView, id);
      if (btnLoyaltyCard == null) {
        break missingId;
      }

      id = R.id.buy_sub_text;
      TextView buySubText = ViewBindings.findChildViewById(rootView, id);
      if (buySubText == null) {
        break missingId;
      }

      id = R.id.buy_sub_text2;
      TextView buySubText2 = ViewBindings.findChildViewById(rootView, id);
      if (buySubText2 == null) {
        break missingId;
      }

      id = R.id.buy_sub_text3;
      TextView buySubText3 = ViewBindings.findChildViewById(rootView, id);
      if (buySubText3 == null) {
        break missingId;
      }

      id = R.id.buy_text;
      TextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      // This id is matched exactly as customPunchAmount; the XML id must use the same spelling and
      // case.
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

      id = R.id.img_cup;
      ImageView imgCup = ViewBindings.findChildViewById(rootView, id);
      if (imgCup == null) {
        break missingId;
      }

      id = R.id.iv_scroll_indicator;
      ImageView ivScrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollIndicator == null) {
        break missingId;
      }

      id = R.id.layout_top_header_points;
      LinearLayout layoutTopHeaderPoints = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopHeaderPoints == null) {
        break missingId;
      }

      id = R.id.layout_top_hedaer_boba_times;
      LinearLayout layoutTopHedaerBobaTimes = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopHedaerBobaTimes == null) {
        break missingId;
      }

      // Found by searching below the root, so this may be any descendant, but never the root
      // itself.
      id = R.id.nestedView;
      NestedScrollView nestedView = ViewBindings.findChildViewById(rootView, id);
      if (nestedView == null) {
        break missingId;
      }

      id = R.id.points_description_text;
      TextView pointsDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (pointsDescriptionText == null) {
        break missingId;
      }

      id = R.id.points_description_title_text;
      TextView pointsDescriptionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pointsDescriptionTitleText == null) {
        break missingId;
      }

      id = R.id.points_description_title_text2;
      TextView pointsDescriptionTitleText2 = ViewBindings.findChildViewById(rootView, id);
      if (pointsDescriptionTitleText2 == null) {
        break missingId;
      }

      id = R.id.points_description_title_text3;
      TextView pointsDescriptionTitleText3 = ViewBindings.findChildViewById(rootView, id);
      if (pointsDescriptionTitleText3 == null) {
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

      // This is the last check; passing it means all twenty-five lookups returned a view.
      id = R.id.tv_view_details;
      TextView tvViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetails == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type throws
      // ClassCastException here, even after every child was found.
      return new LoyaltyCustomPunchesScrollableFragmentBinding((NestedScrollView) rootView,
          btnLoyaltyCard, buySubText, buySubText2, buySubText3, buyText, customPunchAmount,
          customPunchFreeAmount, fotterView, imageView, imgCup, ivScrollIndicator,
          layoutTopHeaderPoints, layoutTopHedaerBobaTimes, nestedView, pointsDescriptionText,
          pointsDescriptionTitleText, pointsDescriptionTitleText2, pointsDescriptionTitleText3,
          pointsSwipeContainer, progressLoyaltyOffer, recyclerLoyaltyOffer, rvPunch,
          topPointView, tvLoyaltyPoints, tvViewDetails);
    }
    // Reached only through a break, with id holding the first absent view; getResourceName gives
    // package:id/name, for example ending in :id/img_cup in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException with the resolved name appended, so the message shows which
    // id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
