/*
 * Wraps the custom_loyalty_punch_material_bobatime layout in an object that holds 25 typed,
 * non-null child view references plus the RelativeLayout root. Callers either inflate the layout
 * through one of the two inflate methods or pass an already inflated view to bind. Both paths end
 * in bind, which looks up every id in a fixed order and then either builds the object or throws.
 * Every field is final and set once in the private constructor, so the references stay tied to the
 * one view tree they were found in.
 */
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.material.button.MaterialButton;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * concrete layout type.
 */
public final class CustomLoyaltyPunchMaterialBobatimeBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts the passed view to RelativeLayout, so a root of a
   * different type fails there with a ClassCastException and no binding is produced.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is non-null once an instance exists, because bind throws before
   * construction if any looked-up view is absent. Callers can use them without null checks.
   */
  @NonNull
  public final MaterialButton btnLoyaltyCard;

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
  public final ImageView imgBobaCup;

  @NonNull
  public final ImageView ivScrollIndicator;

  @NonNull
  public final LinearLayout layoutTopHedaerBobaTimes;

  @NonNull
  public final LinearLayout layoutTopHedaerPoints;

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

  /**
   * Neither RecyclerView is configured here; the binding only exposes them, so the caller must set
   * adapters and layout managers.
   */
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
   * Private, so bind is the only way to create an instance, and the null checks in bind have run
   * for every argument. The arguments are stored as given, with no checks of their own.
   */
  private CustomLoyaltyPunchMaterialBobatimeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnLoyaltyCard, @NonNull TextView buySubText,
      @NonNull TextView buySubText2, @NonNull TextView buySubText3, @NonNull TextView buyText,
      @NonNull TextView customPunchAmount, @NonNull TextView customPunchFreeAmount,
      @NonNull LinearLayout fotterView, @NonNull ImageView imageView, @NonNull ImageView imgBobaCup,
      @NonNull ImageView ivScrollIndicator, @NonNull LinearLayout layoutTopHedaerBobaTimes,
      @NonNull LinearLayout layoutTopHedaerPoints, @NonNull NestedScrollView nestedView,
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
    this.imgBobaCup = imgBobaCup;
    this.ivScrollIndicator = ivScrollIndicator;
    this.layoutTopHedaerBobaTimes = layoutTopHedaerBobaTimes;
    this.layoutTopHedaerPoints = layoutTopHedaerPoints;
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

  /**
   * Returns the same root object that was passed to bind, typed as RelativeLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the view is inflated against a null root, so LayoutInflater ignores the layout
   * parameters declared on the XML root element. The caller must supply them when adding the view
   * somewhere.
   */
  @NonNull
  public static CustomLoyaltyPunchMaterialBobatimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it
   * directly. A null parent with false behaves like the one-argument overload.
   */
  @NonNull
  public static CustomLoyaltyPunchMaterialBobatimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned root is the inflated
    // layout itself rather than the parent. A non-null parent is still used to build layout
    // parameters for that root.
    View root = inflater.inflate(R.layout.custom_loyalty_punch_material_bobatime, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws for a missing view, the
      // inflated view is already in the parent.
      parent.addView(root);
    }
    // Both inflate overloads end here, so the missing-view checks apply to freshly inflated
    // layouts as well as to views handed to bind directly.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains the expected ids. It is searched for each id in turn, and
   * the first id not found aborts the whole binding.
   */
  @NonNull
  public static CustomLoyaltyPunchMaterialBobatimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // The labelled block lets each failed lookup jump straight to the shared error code below.
    // Reaching the return inside the block means all 25 lookups succeeded.
    missingId: {
      // id is reassigned before every lookup, so at a break it still holds the id that failed. For
      // example, if btn_loyalty_card is found but buy_sub_text is not, the break leaves id equal
      // to R.id.buy_sub_text, and no later lookup is attempted.
      id = R.id.btn_loyalty_card;
      // The result type is inferred from the local variable. A view with this id but of another
      // class would fail with a ClassCastException rather than take the missing-view path.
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

      id = R.id.img_boba_cup;
      ImageView imgBobaCup = ViewBindings.findChildViewById(rootView, id);
      if (imgBobaCup == null) {
        break missingId;
      }

      id = R.id.iv_scroll_indicator;
      ImageView ivScrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollIndicator == null) {
        break missingId;
      }

      id = R.id.layout_top_hedaer_boba_times;
      LinearLayout layoutTopHedaerBobaTimes = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopHedaerBobaTimes == null) {
        break missingId;
      }

      id = R.id.layout_top_hedaer_points;
      LinearLayout layoutTopHedaerPoints = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopHedaerPoints == null) {
        break missingId;
      }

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

      // Last lookup; once it passes, every local holds a non-null view.
      id = R.id.tv_view_details;
      TextView tvViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetails == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many neighbours share the
      // TextView type, so a swap would still compile and would bind the wrong views to fields.
      return new CustomLoyaltyPunchMaterialBobatimeBinding((RelativeLayout) rootView,
          btnLoyaltyCard, buySubText, buySubText2, buySubText3, buyText, customPunchAmount,
          customPunchFreeAmount, fotterView, imageView, imgBobaCup, ivScrollIndicator,
          layoutTopHedaerBobaTimes, layoutTopHedaerPoints, nestedView, pointsDescriptionText,
          pointsDescriptionTitleText, pointsDescriptionTitleText2, pointsDescriptionTitleText3,
          pointsSwipeContainer, progressLoyaltyOffer, recyclerLoyaltyOffer, rvPunch, topPointView,
          tvLoyaltyPoints, tvViewDetails);
    }
    // Turns the failing numeric id back into its full resource name, so the message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
