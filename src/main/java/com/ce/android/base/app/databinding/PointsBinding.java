/*
 * Binds the points layout, a RelativeLayout whose 21 child views become public fields. The
 * children cover the point and pending-point balances with their labels, the member-since text, a
 * points list and its swipe-refresh container, the member-card and redeem buttons, and an expired
 * label. inflate builds the layout, optionally attaches it, and calls bind. bind looks up every
 * child by ID in the order the fields are declared and stops at the first absent one, throwing
 * with its resource name. Unlike some sibling bindings, no field aliases the root, so the
 * RelativeLayout is reached only through getRoot().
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

public final class PointsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Typed as a plain View, so any kind of view with the divider ID is accepted.
   */
  @NonNull
  public final View divider;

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

  @NonNull
  public final ListView pointList;

  @NonNull
  public final TextView pointsDescriptionText;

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
   * The constructor is private, so instances come only from bind, which supplies every argument
   * after checking it is non-null.
   */
  private PointsBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateText,
      @NonNull TextView descriptionText, @NonNull View divider,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull Button memberCardButton, @NonNull TextView memberSince,
      @NonNull TextView memberSinceLbl, @NonNull TextView pendingPointBalance,
      @NonNull TextView pendingPointBalanceLbl, @NonNull TextView pointBalance,
      @NonNull TextView pointBalanceLbl, @NonNull ListView pointList,
      @NonNull TextView pointsDescriptionText,
      @NonNull SwipeRefreshLayout pointsSwipeContainer, @NonNull TextView pointsText,
      @NonNull Button redeemPunch, @NonNull Button redeemPunchSingleButton,
      @NonNull TextView tvExpiredLabel) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.divider = divider;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the view. When attachToParent is true, the view is added to parent
    // before bind validates the 21 children.
    View root = inflater.inflate(R.layout.points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The 21 lookups run in field order, and the first failure wins. For example, if memberSince
    // and pointList are both absent, memberSince is reported because it is checked earlier.
    missingId: {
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
      // Because the variable is a plain View, this lookup can fail only by being absent, never by
      // type.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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
      // The resource ID is memberCard_button while the field is memberCardButton. Search the
      // layout by the ID shown here, not by the field name.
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
      // The assignment casts to ListView, so a view with this ID but of another type throws
      // ClassCastException rather than the missing-view error.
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
      // Found by ID like the other children. A view with this ID that is not a SwipeRefreshLayout
      // fails the cast here.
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
      // redeem_punch and redeem_punch_single_button are separate required buttons. Both must exist
      // in the layout even if only one is shown at a time.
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

      // The root is cast to RelativeLayout only after all 21 children are found. A root of the
      // wrong type therefore fails here with ClassCastException, not earlier.
      return new PointsBinding((RelativeLayout) rootView, dateText, descriptionText, divider,
          linearLayout, linearLayout4, linearLayout5, linearLayout6, memberCardButton, memberSince,
          memberSinceLbl, pendingPointBalance, pendingPointBalanceLbl, pointBalance, pointBalanceLbl,
          pointList, pointsDescriptionText, pointsSwipeContainer, pointsText, redeemPunch,
          redeemPunchSingleButton, tvExpiredLabel);
    }
    // id holds the ID of the first lookup that failed, and getResourceName turns it into the entry
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
