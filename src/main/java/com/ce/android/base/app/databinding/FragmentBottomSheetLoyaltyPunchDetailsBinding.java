/*
 * Wraps the views of the loyalty punch details bottom sheet so callers get typed references
 * instead of repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind; bind can also be called directly on a root that is already inflated. bind resolves every
 * required child, binds the nested top indicator, and throws a NullPointerException naming the
 * first child it cannot find. All fields are final and set once in the private constructor.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class FragmentBottomSheetLoyaltyPunchDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final LinearLayout layoutTableHeader;

  @NonNull
  public final TextView noLoyaltyPointsHistoryTextView;

  @NonNull
  public final ListView pointList;

  @NonNull
  public final SwipeRefreshLayout pointsSwipeContainer;

  /**
   * Nested binding for the included indicator layout rather than a plain View; its getRoot() is
   * the view found under R.id.top_indicator.
   */
  @NonNull
  public final FragmentBottomSheetTopIndicatorBinding topIndicator;

  private FragmentBottomSheetLoyaltyPunchDetailsBinding(@NonNull CardView rootView,
      @NonNull TextView dateText, @NonNull TextView descriptionText, @NonNull TextView headingText,
      @NonNull LinearLayout layoutTableHeader, @NonNull TextView noLoyaltyPointsHistoryTextView,
      @NonNull ListView pointList, @NonNull SwipeRefreshLayout pointsSwipeContainer,
      @NonNull FragmentBottomSheetTopIndicatorBinding topIndicator) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.headingText = headingText;
    this.layoutTableHeader = layoutTableHeader;
    this.noLoyaltyPointsHistoryTextView = noLoyaltyPointsHistoryTextView;
    this.pointList = pointList;
    this.pointsSwipeContainer = pointsSwipeContainer;
    this.topIndicator = topIndicator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetLoyaltyPunchDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetLoyaltyPunchDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below so that root is the inflated view; when asked to attach, inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_loyalty_punch_details, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetLoyaltyPunchDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // Lookups run in a fixed order and search only beneath rootView. If date_text is present but
    // description_text is absent, the block exits with id equal to R.id.description_text, and the
    // later views are never looked up.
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

      id = R.id.heading_text;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.layout_table_header;
      LinearLayout layoutTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutTableHeader == null) {
        break missingId;
      }

      id = R.id.no_loyalty_points_history_text_view;
      TextView noLoyaltyPointsHistoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (noLoyaltyPointsHistoryTextView == null) {
        break missingId;
      }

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

      id = R.id.top_indicator;
      View topIndicator = ViewBindings.findChildViewById(rootView, id);
      if (topIndicator == null) {
        break missingId;
      }
      // The include is checked for presence first and then wrapped; the nested bind casts it to
      // LinearLayout.
      FragmentBottomSheetTopIndicatorBinding binding_topIndicator = FragmentBottomSheetTopIndicatorBinding.bind(topIndicator);

      return new FragmentBottomSheetLoyaltyPunchDetailsBinding((CardView) rootView, dateText,
          descriptionText, headingText, layoutTableHeader, noLoyaltyPointsHistoryTextView, pointList,
          pointsSwipeContainer, binding_topIndicator);
    }
    // Reached only through a break, so id holds the missing view's ID, which getResourceName turns
    // into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
