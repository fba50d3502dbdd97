/*
 * Holds typed references to the views of the fragment_loyalty layout. The inflate overloads create
 * the layout from R.layout.fragment_loyalty and pass its root to bind. bind finds nine named
 * descendants, wraps the bottom_action one in a ViewBottomActionBinding, and hands them all, with
 * the root, to the private constructor. bind is the only caller of that constructor, so a binding
 * either exists with every field set or is not created at all.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentLoyaltyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView appContentList;

  @NonNull
  public final ViewBottomActionBinding bottomAction;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView pointsDescriptionText;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvLoyaltyPoints;

  @NonNull
  public final TextView tvViewDetails;

  private FragmentLoyaltyBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView appContentList, @NonNull ViewBottomActionBinding bottomAction,
      @NonNull LinearLayout bottomView, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout1, @NonNull TextView pointsDescriptionText,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvLoyaltyPoints,
      @NonNull TextView tvViewDetails) {
    this.rootView = rootView;
    this.appContentList = appContentList;
    this.bottomAction = bottomAction;
    this.bottomView = bottomView;
    this.imageView = imageView;
    this.linearLayout1 = linearLayout1;
    this.pointsDescriptionText = pointsDescriptionText;
    this.swipeContainer = swipeContainer;
    this.tvLoyaltyPoints = tvLoyaltyPoints;
    this.tvViewDetails = tvViewDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned View is the layout's own root
    // rather than the parent; a given parent still supplies layout parameters. addView does the
    // attaching, and a true attachToParent with a null parent throws at that call.
    View root = inflater.inflate(R.layout.fragment_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id still naming that view, and reaching the return means
    // every view was found. Lookups stop at the first missing view, so only that one is reported
    // even when several are absent.
    missingId: {
      id = R.id.appContentList;
      ListView appContentList = ViewBindings.findChildViewById(rootView, id);
      if (appContentList == null) {
        break missingId;
      }

      id = R.id.bottom_action;
      View bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }
      // Any exception from ViewBottomActionBinding.bind propagates straight out of this method
      // rather than taking the missingId path.
      ViewBottomActionBinding bindingBottomAction = ViewBottomActionBinding.bind(bottomAction);

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.points_description_text;
      TextView pointsDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (pointsDescriptionText == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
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

      // Requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentLoyaltyBinding((RelativeLayout) rootView, appContentList, bindingBottomAction,
          bottomView, imageView, linearLayout1, pointsDescriptionText, swipeContainer,
          tvLoyaltyPoints, tvViewDetails);
    }
    // Example: if appContentList and bottom_action are found but bottom_view is not, id is still
    // R.id.bottom_view, and the message ends with its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
