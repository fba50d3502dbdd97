/*
 * Holds direct references to the views of the points_card layout so callers can reach them without
 * repeated id lookups. Callers get an instance through inflate, which builds the layout and hands
 * its root to bind, or through bind on a view tree they already have. bind looks up thirty-two
 * child views by id in a fixed order and passes them, with the root, to the private constructor.
 * If any lookup fails it throws instead of returning a partial binding. Every field is final, so
 * one binding describes one view tree for its whole life.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class PointsCardBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is typed as RelativeLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field below, this is assigned once by the constructor from a lookup in
   * bind that returned non-null, so it is never null on a constructed binding.
   */
  @NonNull
  public final TextView customLoyaltyHeader;

  /**
   * The six numbered description fields are separate views, each matched to its own id,
   * custom_points_description1 through custom_points_description6; none is derived from another.
   */
  @NonNull
  public final TextView customPointsDescription1;

  @NonNull
  public final TextView customPointsDescription2;

  @NonNull
  public final TextView customPointsDescription3;

  @NonNull
  public final TextView customPointsDescription4;

  @NonNull
  public final TextView customPointsDescription5;

  @NonNull
  public final TextView customPointsDescription6;

  @NonNull
  public final TextView customPointsDescriptionHeader;

  @NonNull
  public final LinearLayout customPointsDescriptionLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Typed as plain View, so any widget class carrying the divider id is accepted; only its
   * presence is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBelow;

  @NonNull
  public final LinearLayout expireTextLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final Button memberCardButton;

  @NonNull
  public final TextView memberSince;

  @NonNull
  public final TextView memberSinceLbl;

  @NonNull
  public final TextView pendingPointBalance;

  @NonNull
  public final TextView pendingPointBalanceLbl;

  @NonNull
  public final TextView pointBalance;

  @NonNull
  public final TextView pointBalanceLbl;

  /**
   * bind does not configure this list in any way; callers attach any adapter or listeners
   * themselves.
   */
  @NonNull
  public final ListView pointList;

  @NonNull
  public final TextView pointsDescriptionText;

  /**
   * This field's type comes from the androidx swiperefreshlayout library, so that dependency must
   * be on the classpath for this class to load.
   */
  @NonNull
  public final SwipeRefreshLayout pointsSwipeContainer;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final Button redeemPunch;

  @NonNull
  public final Button redeemPunchSingleButton;

  @NonNull
  public final TextView tvExpiredLabel;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null;
   * the parameters follow the same order in which bind looks the views up.
   */
  private PointsCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView customLoyaltyHeader,
      @NonNull TextView customPointsDescription1, @NonNull TextView customPointsDescription2,
      @NonNull TextView customPointsDescription3, @NonNull TextView customPointsDescription4,
      @NonNull TextView customPointsDescription5, @NonNull TextView customPointsDescription6,
      @NonNull TextView customPointsDescriptionHeader,
      @NonNull LinearLayout customPointsDescriptionLayout, @NonNull TextView dateText,
      @NonNull TextView descriptionText, @NonNull View divider, @NonNull View dividerBelow,
      @NonNull LinearLayout expireTextLayout, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull Button memberCardButton,
      @NonNull TextView memberSince, @NonNull TextView memberSinceLbl,
      @NonNull TextView pendingPointBalance, @NonNull TextView pendingPointBalanceLbl,
      @NonNull TextView pointBalance, @NonNull TextView pointBalanceLbl, @NonNull ListView pointList,
      @NonNull TextView pointsDescriptionText,
      @NonNull SwipeRefreshLayout pointsSwipeContainer, @NonNull TextView pointsText,
      @NonNull Button redeemPunch, @NonNull Button redeemPunchSingleButton,
      @NonNull TextView tvExpiredLabel) {
    this.rootView = rootView;
    this.customLoyaltyHeader = customLoyaltyHeader;
    this.customPointsDescription1 = customPointsDescription1;
    this.customPointsDescription2 = customPointsDescription2;
    this.customPointsDescription3 = customPointsDescription3;
    this.customPointsDescription4 = customPointsDescription4;
    this.customPointsDescription5 = customPointsDescription5;
    this.customPointsDescription6 = customPointsDescription6;
    this.customPointsDescriptionHeader = customPointsDescriptionHeader;
    this.customPointsDescriptionLayout = customPointsDescriptionLayout;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.divider = divider;
    this.dividerBelow = dividerBelow;
    this.expireTextLayout = expireTextLayout;
    this.linearLayout = linearLayout;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.memberCardButton = memberCardButton;
    this.memberSince = memberSince;
    this.memberSinceLbl = memberSinceLbl;
    this.pendingPointBalance = pendingPointBalance;
    this.pendingPointBalanceLbl = pendingPointBalanceLbl;
    this.pointBalance = pointBalance;
    this.pointBalanceLbl = pointBalanceLbl;
    this.pointList = pointList;
    this.pointsDescriptionText = pointsDescriptionText;
    this.pointsSwipeContainer = pointsSwipeContainer;
    this.pointsText = pointsText;
    this.redeemPunch = redeemPunch;
    this.redeemPunchSingleButton = redeemPunchSingleButton;
    this.tvExpiredLabel = tvExpiredLabel;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind or produced by inflate; the binding
   * never replaces it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static PointsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is only usable with attachToParent false, because the attach branch calls
   * addView on parent.
   */
  @NonNull
  public static PointsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets LayoutInflater build layout params suited to
    // parent's type, while keeping root, not parent, as the view that comes back.
    View root = inflater.inflate(R.layout.points_card, parent, false);
    if (attachToParent) {
      // Attaching here rather than through the inflater keeps the returned binding rooted at the
      // new view; addView appends it as parent's last child.
      parent.addView(root);
    }
    // A layout that lacks any required id fails here with the NullPointerException thrown by bind,
    // so inflate never returns an incomplete binding.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout and whose subtree holds all thirty-two
   * ids. The cast to RelativeLayout runs only after every lookup succeeds, and throws
   * ClassCastException for another root type.
   */
  @NonNull
  public static PointsCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error code
    // with id still set to the id that failed, so the first missing view in lookup order is the
    // one reported.
    missingId: {
      id = R.id.custom_loyalty_header;
      // ViewBindings.findChildViewById searches the views under rootView rather than rootView
      // itself and returns null when nothing matches, which is the only failure these checks
      // catch.
      TextView customLoyaltyHeader = ViewBindings.findChildViewById(rootView, id);
      if (customLoyaltyHeader == null) {
        break missingId;
      }

      id = R.id.custom_points_description1;
      TextView customPointsDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (customPointsDescription1 == null) {
        break missingId;
      }

      id = R.id.custom_points_description2;
      TextView customPointsDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (customPointsDescription2 == null) {
        break missingId;
      }

      id = R.id.custom_points_description3;
      TextView customPointsDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (customPointsDescription3 == null) {
        break missingId;
      }

      id = R.id.custom_points_description4;
      TextView customPointsDescription4 = ViewBindings.findChildViewById(rootView, id);
      if (customPointsDescription4 == null) {
        break missingId;
      }

      id = R.id.custom_points_description5;
      TextView customPointsDescription5 = ViewBindings.findChildViewById(rootView, id);
      if (customPointsDescription5 == null) {
        break missingId;
      }

      id = R.id.custom_points_description6;
      TextView customPointsDescription6 = ViewBindings.findChildViewById(rootView, id);
      if (customPointsDescription6 == null) {
        break missingId;
      }

      id = R.id.custom_points_description_header;
      TextView customPointsDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (customPointsDescriptionHeader == null) {
        break missingId;
      }

      id = R.id.custom_points_description_layout;
      // The generic lookup returns the type the variable declares, so a view with this id but a
      // different class fails with ClassCastException at this assignment, not with the
      // missing-view error.
      LinearLayout customPointsDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (customPointsDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.date_text;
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
      // Declared as View, so this lookup cannot fail on a type mismatch, only on absence.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_below;
      View dividerBelow = ViewBindings.findChildViewById(rootView, id);
      if (dividerBelow == null) {
        break missingId;
      }

      id = R.id.expire_text_layout;
      LinearLayout expireTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (expireTextLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      id = R.id.memberCard_button;
      Button memberCardButton = ViewBindings.findChildViewById(rootView, id);
      if (memberCardButton == null) {
        break missingId;
      }

      id = R.id.memberSince;
      TextView memberSince = ViewBindings.findChildViewById(rootView, id);
      if (memberSince == null) {
        break missingId;
      }

      id = R.id.memberSinceLbl;
      TextView memberSinceLbl = ViewBindings.findChildViewById(rootView, id);
      if (memberSinceLbl == null) {
        break missingId;
      }

      id = R.id.pendingPointBalance;
      TextView pendingPointBalance = ViewBindings.findChildViewById(rootView, id);
      if (pendingPointBalance == null) {
        break missingId;
      }

      id = R.id.pendingPointBalanceLbl;
      TextView pendingPointBalanceLbl = ViewBindings.findChildViewById(rootView, id);
      if (pendingPointBalanceLbl == null) {
        break missingId;
      }

      id = R.id.pointBalance;
      TextView pointBalance = ViewBindings.findChildViewById(rootView, id);
      if (pointBalance == null) {
        break missingId;
      }

      id = R.id.pointBalanceLbl;
      TextView pointBalanceLbl = ViewBindings.findChildViewById(rootView, id);
      if (pointBalanceLbl == null) {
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

      id = R.id.points_text;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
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

      id = R.id.tv_expired_label;
      TextView tvExpiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredLabel == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned non-null.
      return new PointsCardBinding((RelativeLayout) rootView, customLoyaltyHeader,
          customPointsDescription1, customPointsDescription2, customPointsDescription3,
          customPointsDescription4, customPointsDescription5, customPointsDescription6,
          customPointsDescriptionHeader, customPointsDescriptionLayout, dateText, descriptionText,
          divider, dividerBelow, expireTextLayout, linearLayout, linearLayout4, linearLayout5,
          linearLayout6, memberCardButton, memberSince, memberSinceLbl, pendingPointBalance,
          pendingPointBalanceLbl, pointBalance, pointBalanceLbl, pointList, pointsDescriptionText,
          pointsSwipeContainer, pointsText, redeemPunch, redeemPunchSingleButton, tvExpiredLabel);
    }
    // Worked case: if date_text is absent, the break at that lookup leaves id equal to
    // R.id.date_text, and getResourceName turns it into the full package:type/entry name ending in
    // id/date_text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always surfaces as this NullPointerException carrying the resource name,
    // never as a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
