package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding class for the "loyalty_punch_material.xml" layout file in the
 * "res/layout" directory of the application.
 */
public final class LoyaltyPunchMaterialBinding implements ViewBinding {
  /**
   * The root view of the "loyalty_punch_material.xml" layout file.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A reference to the "btn_loyalty_card" view in the layout file.
   */
  @NonNull
  public final MaterialButton btnLoyaltyCard;

  /**
   * A reference to the "fotter_view" view in the layout file.
   */
  @NonNull
  public final LinearLayout fotterView;

  /**
   * A reference to the "imageView" view in the layout file.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * A reference to the "iv_scroll_indicator" view in the layout file.
   */
  @NonNull
  public final ImageView ivScrollIndicator;

  /**
   * A reference to the "layout_top_hedaer_points" view in the layout file.
   */
  @NonNull
  public final LinearLayout layoutTopHedaerPoints;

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
   * A reference to the "progress_loyalty_offer" view in the layout file.
   */
  @NonNull
  public final ProgressBar progressLoyaltyOffer;

  /**
   * A reference to the "punch_count" view in the layout file.
   */
  @NonNull
  public final TextView punchCount;

  /**
   * A reference to the "recycler_loyalty_offer" view in the layout file.
   */
  @NonNull
  public final RecyclerView recyclerLoyaltyOffer;

  /**
   * A reference to the "rv_punch" view in the layout file.
   */
  @NonNull
  public final RecyclerView rvPunch;

  /**
   * A reference to the "top_point_view" view in the layout file.
   */
  @NonNull
  public final LinearLayout topPointView;

  /**
   * A reference to the "tv_view_details" view in the layout file.
   */
  @NonNull
  public final TextView tvViewDetails;

  /**
   * Takes every view already found by bind(); no lookups happen here, so the arguments must come
   * from that method, which rejects any null before calling.
   */
  private LoyaltyPunchMaterialBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnLoyaltyCard, @NonNull LinearLayout fotterView,
      @NonNull ImageView imageView, @NonNull ImageView ivScrollIndicator,
      @NonNull LinearLayout layoutTopHedaerPoints, @NonNull TextView pointsDescriptionText,
      @NonNull SwipeRefreshLayout pointsSwipeContainer, @NonNull ProgressBar progressLoyaltyOffer,
      @NonNull TextView punchCount, @NonNull RecyclerView recyclerLoyaltyOffer,
      @NonNull RecyclerView rvPunch, @NonNull LinearLayout topPointView,
      @NonNull TextView tvViewDetails) {
    this.rootView = rootView;
    this.btnLoyaltyCard = btnLoyaltyCard;
    this.fotterView = fotterView;
    this.imageView = imageView;
    this.ivScrollIndicator = ivScrollIndicator;
    this.layoutTopHedaerPoints = layoutTopHedaerPoints;
    this.pointsDescriptionText = pointsDescriptionText;
    this.pointsSwipeContainer = pointsSwipeContainer;
    this.progressLoyaltyOffer = progressLoyaltyOffer;
    this.punchCount = punchCount;
    this.recyclerLoyaltyOffer = recyclerLoyaltyOffer;
    this.rvPunch = rvPunch;
    this.topPointView = topPointView;
    this.tvViewDetails = tvViewDetails;
  }

  /**
   * Returns the RelativeLayout that bind() cast the given root to; unlike the other punch layouts
   * the root here is not a FrameLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static LoyaltyPunchMaterialBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static LoyaltyPunchMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching; the parent is still given so layout params are generated
    // for its type, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.loyalty_punch_material, parent, false);
    // Attaching happens before bind(), so if a required view is missing the root is already in the
    // parent when the exception is thrown.
    if (attachToParent) {
      // With attachToParent true and parent null this dereference throws NullPointerException, as
      // the method's own doc states.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} with a new instance of {@link LoyaltyPunchMaterialBinding}.
   */
  @NonNull
  public static LoyaltyPunchMaterialBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up; when the block is left early it names the first
    // missing view in the error message.
    int id;
    // Each lookup breaks out of this labelled block on null; only when all thirteen views are
    // found does the return inside it run.
    missingId: {
      // Lookups run in field order, so if several ids are missing only the first one in this order
      // is reported.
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

      id = R.id.punch_count;
      TextView punchCount = ViewBindings.findChildViewById(rootView, id);
      if (punchCount == null) {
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

      id = R.id.tv_view_details;
      TextView tvViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetails == null) {
        break missingId;
      }

      // The cast assumes the root of loyalty_punch_material.xml is a RelativeLayout; another root
      // type throws ClassCastException here after all lookups pass.
      return new LoyaltyPunchMaterialBinding((RelativeLayout) rootView, btnLoyaltyCard, fotterView,
          imageView, ivScrollIndicator, layoutTopHedaerPoints, pointsDescriptionText,
          pointsSwipeContainer, progressLoyaltyOffer, punchCount, recyclerLoyaltyOffer, rvPunch,
          topPointView, tvViewDetails);
    }
    // Reached only through a break, so id is the missing view's; getResourceName gives a readable
    // "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException, an unchecked exception, so callers get no compile-time prompt to
    // handle a layout lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
