/*
 * Holds typed references to the home-screen offers layout, whose root is a ConstraintLayout
 * holding three inner ConstraintLayouts for loyalty points, a top message layer and a personalized
 * message. It also holds six text views for loyalty and greeting text and a user name, a second
 * user-name text view, and the offers recycler view. inflate creates the tree and passes it to
 * bind, and bind can also wrap a tree inflated elsewhere. bind resolves eleven child IDs in order
 * and constructs the holder only if every one is found. On the first miss it throws with that ID's
 * resource name, so every public field of a returned instance is non-null.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ActivityMainOffersLayoutBinding implements ViewBinding {
  /**
   * Unlike the other views, the root is not exposed as a public field, so getRoot is the only way
   * to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityMainOffersLayoutConstraintLayoutLoyaltyPoints;

  @NonNull
  public final ConstraintLayout activityMainOffersLayoutConstraintLayoutMessageTopLayer;

  @NonNull
  public final ConstraintLayout activityMainOffersLayoutConstraintLayoutPersonalizedMessage;

  @NonNull
  public final TextView activityMainOffersLayoutTextViewLoyaltyPointsNumber;

  @NonNull
  public final TextView activityMainOffersLayoutTextViewLoyaltyPointsText;

  @NonNull
  public final TextView activityMainOffersLayoutTextViewLoyaltyText;

  @NonNull
  public final TextView activityMainOffersLayoutTextViewPersonalizedGreeting;

  @NonNull
  public final TextView activityMainOffersLayoutTextViewPersonalizedMessage;

  /**
   * activityMainOffersLayoutTextViewUserName and tvUserName are bound from two different IDs, so
   * they are separate views, and setting text on one leaves the other unchanged.
   */
  @NonNull
  public final TextView activityMainOffersLayoutTextViewUserName;

  @NonNull
  public final RecyclerView rvHomeOffers;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which passes non-null views for every parameter
   * after its checks.
   */
  private ActivityMainOffersLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityMainOffersLayoutConstraintLayoutLoyaltyPoints,
      @NonNull ConstraintLayout activityMainOffersLayoutConstraintLayoutMessageTopLayer,
      @NonNull ConstraintLayout activityMainOffersLayoutConstraintLayoutPersonalizedMessage,
      @NonNull TextView activityMainOffersLayoutTextViewLoyaltyPointsNumber,
      @NonNull TextView activityMainOffersLayoutTextViewLoyaltyPointsText,
      @NonNull TextView activityMainOffersLayoutTextViewLoyaltyText,
      @NonNull TextView activityMainOffersLayoutTextViewPersonalizedGreeting,
      @NonNull TextView activityMainOffersLayoutTextViewPersonalizedMessage,
      @NonNull TextView activityMainOffersLayoutTextViewUserName, @NonNull RecyclerView rvHomeOffers,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.activityMainOffersLayoutConstraintLayoutLoyaltyPoints = activityMainOffersLayoutConstraintLayoutLoyaltyPoints;
    this.activityMainOffersLayoutConstraintLayoutMessageTopLayer = activityMainOffersLayoutConstraintLayoutMessageTopLayer;
    this.activityMainOffersLayoutConstraintLayoutPersonalizedMessage = activityMainOffersLayoutConstraintLayoutPersonalizedMessage;
    this.activityMainOffersLayoutTextViewLoyaltyPointsNumber = activityMainOffersLayoutTextViewLoyaltyPointsNumber;
    this.activityMainOffersLayoutTextViewLoyaltyPointsText = activityMainOffersLayoutTextViewLoyaltyPointsText;
    this.activityMainOffersLayoutTextViewLoyaltyText = activityMainOffersLayoutTextViewLoyaltyText;
    this.activityMainOffersLayoutTextViewPersonalizedGreeting = activityMainOffersLayoutTextViewPersonalizedGreeting;
    this.activityMainOffersLayoutTextViewPersonalizedMessage = activityMainOffersLayoutTextViewPersonalizedMessage;
    this.activityMainOffersLayoutTextViewUserName = activityMainOffersLayoutTextViewUserName;
    this.rvHomeOffers = rvHomeOffers;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainOffersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's own layout attributes get no parent to resolve against, and the
    // returned view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainOffersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching is done explicitly below, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_offers_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainOffersLayoutBinding bind(@NonNull View rootView) {
    // Holds whichever ID is being looked up, so the error path after the labeled block can name
    // the view that was not found.
    int id;
    missingId: {
      // Each lookup searches beneath rootView and casts the result to the expected widget type. A
      // view with the right ID but a different class fails with a ClassCastException rather than
      // the missing-view error.
      id = R.id.activity_main_offers_layout_constraint_layout_loyalty_points;
      ConstraintLayout activityMainOffersLayoutConstraintLayoutLoyaltyPoints = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (activityMainOffersLayoutConstraintLayoutLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.activity_main_offers_layout_constraint_layout_message_top_layer;
      ConstraintLayout activityMainOffersLayoutConstraintLayoutMessageTopLayer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (activityMainOffersLayoutConstraintLayoutMessageTopLayer == null) {
        break missingId;
      }

      id = R.id.activity_main_offers_layout_constraint_layout_personalized_message;
      ConstraintLayout activityMainOffersLayoutConstraintLayoutPersonalizedMessage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (activityMainOffersLayoutConstraintLayoutPersonalizedMessage == null) {
        break missingId;
      }

      id = R.id.activity_main_offers_layout_text_view_loyalty_points_number;
      TextView activityMainOffersLayoutTextViewLoyaltyPointsNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityMainOffersLayoutTextViewLoyaltyPointsNumber == null) {
        break missingId;
      }

      id = R.id.activity_main_offers_layout_text_view_loyalty_points_text;
      TextView activityMainOffersLayoutTextViewLoyaltyPointsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityMainOffersLayoutTextViewLoyaltyPointsText == null) {
        break missingId;
      }

      id = R.id.activity_main_offers_layout_text_view_loyalty_text;
      TextView activityMainOffersLayoutTextViewLoyaltyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityMainOffersLayoutTextViewLoyaltyText == null) {
        break missingId;
      }

      id = R.id.activity_main_offers_layout_text_view_personalized_greeting;
      TextView activityMainOffersLayoutTextViewPersonalizedGreeting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityMainOffersLayoutTextViewPersonalizedGreeting == null) {
        break missingId;
      }

      id = R.id.activity_main_offers_layout_text_view_personalized_message;
      TextView activityMainOffersLayoutTextViewPersonalizedMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityMainOffersLayoutTextViewPersonalizedMessage == null) {
        break missingId;
      }

      id = R.id.activity_main_offers_layout_text_view_user_name;
      TextView activityMainOffersLayoutTextViewUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityMainOffersLayoutTextViewUserName == null) {
        break missingId;
      }

      // If this ID is absent, every earlier lookup has already succeeded and id holds
      // R.id.rv_home_offers when the block breaks, so the message names rv_home_offers and
      // tv_user_name is never checked.
      id = R.id.rv_home_offers;
      RecyclerView rvHomeOffers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHomeOffers == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // here, after all eleven child lookups have passed.
      return new ActivityMainOffersLayoutBinding((ConstraintLayout) rootView,
          activityMainOffersLayoutConstraintLayoutLoyaltyPoints,
          activityMainOffersLayoutConstraintLayoutMessageTopLayer,
          activityMainOffersLayoutConstraintLayoutPersonalizedMessage,
          activityMainOffersLayoutTextViewLoyaltyPointsNumber,
          activityMainOffersLayoutTextViewLoyaltyPointsText,
          activityMainOffersLayoutTextViewLoyaltyText,
          activityMainOffersLayoutTextViewPersonalizedGreeting,
          activityMainOffersLayoutTextViewPersonalizedMessage,
          activityMainOffersLayoutTextViewUserName, rvHomeOffers, tvUserName);
    }
    // Only a break out of the labeled block reaches this point. The numeric ID is converted to its
    // package:type/name resource name and thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
