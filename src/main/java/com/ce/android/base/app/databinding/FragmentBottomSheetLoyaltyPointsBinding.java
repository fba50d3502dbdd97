/*
 * Binds the fragment_bottom_sheet_loyalty_points layout to typed fields: heading and column text
 * views, a points ListView inside a SwipeRefreshLayout, an empty-history text view and a nested
 * binding for the included top indicator. inflate builds the tree and passes its root to bind.
 * bind resolves each child by ID in a fixed order, binds the included indicator through its own
 * class and then calls the private constructor. A missing child ends in a NullPointerException
 * that names it, and the root must be a CardView.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class FragmentBottomSheetLoyaltyPointsBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot and typed as CardView because bind casts it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView headingText;

  /**
   * Bound separately from pointList, so callers can show this view or the list on their own.
   */
  @NonNull
  public final TextView noLoyaltyPointsHistoryTextView;

  @NonNull
  public final ListView pointList;

  /**
   * Container of the list, bound as its own field so callers can drive its refresh state directly.
   */
  @NonNull
  public final SwipeRefreshLayout pointsSwipeContainer;

  @NonNull
  public final TextView pointsText;

  /**
   * Nested binding for the included indicator layout, so its children are reached through this
   * object.
   */
  @NonNull
  public final FragmentBottomSheetTopIndicatorBinding topIndicator;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private FragmentBottomSheetLoyaltyPointsBinding(@NonNull CardView rootView,
      @NonNull TextView dateText, @NonNull TextView descriptionText, @NonNull TextView headingText,
      @NonNull TextView noLoyaltyPointsHistoryTextView, @NonNull ListView pointList,
      @NonNull SwipeRefreshLayout pointsSwipeContainer, @NonNull TextView pointsText,
      @NonNull FragmentBottomSheetTopIndicatorBinding topIndicator) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.headingText = headingText;
    this.noLoyaltyPointsHistoryTextView = noLoyaltyPointsHistoryTextView;
    this.pointList = pointList;
    this.pointsSwipeContainer = pointsSwipeContainer;
    this.pointsText = pointsText;
    this.topIndicator = topIndicator;
  }

  /**
   * Narrows the return type to CardView so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetLoyaltyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetLoyaltyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_loyalty_points, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetLoyaltyPointsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.date_text;
      // Only rootView's children are searched, in this order; the first ID that is not found stops
      // the search and is the only one reported.
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.heading_text;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.no_loyalty_points_history_text_view;
      TextView noLoyaltyPointsHistoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (noLoyaltyPointsHistoryTextView == null) {
        break missingId;
      }

      // This ID is pointList as written in the layout, and the field keeps the same spelling.
      id = R.id.pointList;
      ListView pointList = ViewBindings.findChildViewById(rootView, id);
      if (pointList == null) {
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

      id = R.id.top_indicator;
      // The included layout is checked for presence as a plain View before its contents are bound.
      View topIndicator = ViewBindings.findChildViewById(rootView, id);
      if (topIndicator == null) {
        break missingId;
      }
      // The nested bind runs before the CardView cast below.
      FragmentBottomSheetTopIndicatorBinding binding_topIndicator = FragmentBottomSheetTopIndicatorBinding.bind(topIndicator);

      // A root that is not a CardView throws ClassCastException here, even though every child was
      // found.
      return new FragmentBottomSheetLoyaltyPointsBinding((CardView) rootView, dateText,
          descriptionText, headingText, noLoyaltyPointsHistoryTextView, pointList,
          pointsSwipeContainer, pointsText, binding_topIndicator);
    }
    // Turns the ID into its full resource name; for example, a missing points_text gives a message
    // ending in ":id/points_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
