/*
 * Holds typed references to the views of the fragment_milestone layout, so a fragment can reach
 * them without its own lookups. inflate builds the view tree and hands it to bind, which looks up
 * each required view by id in a fixed order and fails on the first one absent. The private
 * constructor runs only when all are found, so every public field is non-null. The bottom_action
 * view is wrapped in its own ViewBottomActionBinding, reached through bottomAction.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.welbedor.colorarcprogressbar.ColorArcProgressBar;

/**
 * Typed handles to the views of fragment_milestone: the milestone arc, the reward cards list with
 * its page dots, and the loyalty button included from view_bottom_action.
 */
public final class FragmentMilestoneBinding implements ViewBinding {
  /**
   * The layout's root, typed as NestedScrollView and exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView appContentList;

  @NonNull
  public final ColorArcProgressBar arcProgress;

  /**
   * A nested binding rather than a view; the included layout's own views are reached through its
   * fields.
   */
  @NonNull
  public final ViewBottomActionBinding bottomAction;

  @NonNull
  public final LinearLayout dotViewRewardCards;

  @NonNull
  public final TextView pointsDescriptionText;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView rewardsListTitle;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Private, so bind is the only way to build one, and every argument has already been checked for
   * null there.
   */
  private FragmentMilestoneBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView appContentList, @NonNull ColorArcProgressBar arcProgress,
      @NonNull ViewBottomActionBinding bottomAction, @NonNull LinearLayout dotViewRewardCards,
      @NonNull TextView pointsDescriptionText,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView rewardsListTitle,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.appContentList = appContentList;
    this.arcProgress = arcProgress;
    this.bottomAction = bottomAction;
    this.dotViewRewardCards = dotViewRewardCards;
    this.pointsDescriptionText = pointsDescriptionText;
    this.progressIndicator = progressIndicator;
    this.rewardsListTitle = rewardsListTitle;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container; use the three-argument form
   * when the view will be placed in a known parent.
   */
  @NonNull
  public static FragmentMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies LayoutParams; attaching happens below on
    // request, and attachToParent set to true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_milestone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree that already exists. Each view is found by searching below rootView, so
   * rootView must be the fragment_milestone root for the lookups and the cast to succeed.
   */
  @NonNull
  public static FragmentMilestoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // break missingId leaves this block at the first failed lookup and skips the return, landing
    // on the throw below; the block can only end by returning or breaking.
    missingId: {
      id = R.id.appContentList;
      RecyclerView appContentList = ViewBindings.findChildViewById(rootView, id);
      if (appContentList == null) {
        break missingId;
      }

      // Lookup order decides which view is reported. If both arc_progress and swipe_container are
      // absent, the error names arc_progress, since it is looked up first.
      id = R.id.arc_progress;
      ColorArcProgressBar arcProgress = ViewBindings.findChildViewById(rootView, id);
      if (arcProgress == null) {
        break missingId;
      }

      id = R.id.bottom_action;
      // The included layout is found as a plain View and wrapped in its own binding.
      View bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind always receives a real view.
      ViewBottomActionBinding binding_bottomAction = ViewBottomActionBinding.bind(bottomAction);

      id = R.id.dot_view_reward_cards;
      LinearLayout dotViewRewardCards = ViewBindings.findChildViewById(rootView, id);
      if (dotViewRewardCards == null) {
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

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a NestedScrollView.
      return new FragmentMilestoneBinding((NestedScrollView) rootView, appContentList, arcProgress,
          binding_bottomAction, dotViewRewardCards, pointsDescriptionText, progressIndicator,
          rewardsListTitle, swipeContainer);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
