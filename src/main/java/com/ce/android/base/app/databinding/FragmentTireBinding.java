/*
 * Holds typed references to the views of the fragment_tire layout, whose root is a
 * ConstraintLayout. inflate builds the tree and calls bind, and bind can also wrap an existing
 * tree. bind finds eight child views by id and passes the bottom_action view to
 * ViewBottomActionBinding.bind, storing the nested binding instead of the view. Lookups run in a
 * fixed order, and the first missing id ends construction with an exception instead of a partial
 * binding.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentTireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appContentList;

  /**
   * A nested binding, not a view; the view found under bottom_action becomes its root, and callers
   * reach that view's children through it.
   */
  @NonNull
  public final ViewBottomActionBinding bottomAction;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView pointsDescriptionText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView rewardsListTitle;

  /**
   * Another ConstraintLayout, but one found by id among the root's descendants, so it is a
   * different object from the one getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout scrollContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Private, so instances come only from bind, after every lookup, including the nested bind, has
   * succeeded.
   */
  private FragmentTireBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appContentList, @NonNull ViewBottomActionBinding bottomAction,
      @NonNull LinearLayout bottomView, @NonNull TextView pointsDescriptionText,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView rewardsListTitle,
      @NonNull ConstraintLayout scrollContainer, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.appContentList = appContentList;
    this.bottomAction = bottomAction;
    this.bottomView = bottomView;
    this.pointsDescriptionText = pointsDescriptionText;
    this.progressIndicator = progressIndicator;
    this.rewardsListTitle = rewardsListTitle;
    this.scrollContainer = scrollContainer;
    this.scrollView = scrollView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root through addView when attachToParent is true,
   * so parent must be non-null in that case; a given parent still supplies the root's layout
   * params.
   */
  @NonNull
  public static FragmentTireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTireBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so a break carries the first missing id to the error
    // path after this block.
    missingId: {
      id = R.id.appContentList;
      RecyclerView appContentList = ViewBindings.findChildViewById(rootView, id);
      if (appContentList == null) {
        break missingId;
      }

      id = R.id.bottom_action;
      // Found as a plain View, because its concrete type matters only to ViewBottomActionBinding.
      View bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }
      // Runs before the remaining seven lookups, so an exception from the nested bind ends this
      // bind even when later views are also missing.
      ViewBottomActionBinding binding_bottomAction = ViewBottomActionBinding.bind(bottomAction);

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.points_description_text;
      TextView pointsDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (pointsDescriptionText == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.rewardsListTitle;
      TextView rewardsListTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardsListTitle == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      ConstraintLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups have returned a view.
      return new FragmentTireBinding((ConstraintLayout) rootView, appContentList,
          binding_bottomAction, bottomView, pointsDescriptionText, progressIndicator,
          rewardsListTitle, scrollContainer, scrollView, swipeContainer);
    }
    // Reports only the first missing view in lookup order; e.g. with points_description_text and
    // swipe_container both absent, the message names points_description_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
