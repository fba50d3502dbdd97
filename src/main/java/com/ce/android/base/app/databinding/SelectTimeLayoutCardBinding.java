/*
 * Wraps select_time_layout_card, a LinearLayout whose children include a progress bar for time
 * slots, a tab bar and its container, a ViewPager2, a top image and three text views. Inflation
 * always passes through bind. bind checks eight children in a fixed order and fails on the first
 * one that is absent. The binding only holds references. Any link between the TabLayout and the
 * ViewPager2, and all text and visibility changes, are left to callers through the public fields.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ce.android.base.app.R;
import com.google.android.material.tabs.TabLayout;

public final class SelectTimeLayoutCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressTimeSlots;

  /**
   * The container and the TabLayout inside it are looked up separately from the root, so neither
   * is found through the other.
   */
  @NonNull
  public final LinearLayout tabView;

  @NonNull
  public final TabLayout tablayoutOrderTimes;

  @NonNull
  public final ImageView topMoveView;

  @NonNull
  public final TextView tvDelayMessage;

  @NonNull
  public final TextView txtApplyOrderTimes;

  @NonNull
  public final ViewPager2 viewPagerOrderTimes;

  @NonNull
  public final TextView warningMessage;

  /**
   * Private, and takes nine references that bind has already checked as non-null.
   */
  private SelectTimeLayoutCardBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressTimeSlots, @NonNull LinearLayout tabView,
      @NonNull TabLayout tablayoutOrderTimes, @NonNull ImageView topMoveView,
      @NonNull TextView tvDelayMessage, @NonNull TextView txtApplyOrderTimes,
      @NonNull ViewPager2 viewPagerOrderTimes, @NonNull TextView warningMessage) {
    this.rootView = rootView;
    this.progressTimeSlots = progressTimeSlots;
    this.tabView = tabView;
    this.tablayoutOrderTimes = tablayoutOrderTimes;
    this.topMoveView = topMoveView;
    this.tvDelayMessage = tvDelayMessage;
    this.txtApplyOrderTimes = txtApplyOrderTimes;
    this.viewPagerOrderTimes = viewPagerOrderTimes;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTimeLayoutCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTimeLayoutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view; the parent still shapes layout parameters.
    View root = inflater.inflate(R.layout.select_time_layout_card, parent, false);
    if (attachToParent) {
      // Attaching by hand means attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTimeLayoutCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    // For example, if the ViewPager2 is missing, the first six lookups succeed. id is then
    // R.id.view_pager_order_times, and warning_message is never checked.
    missingId: {
      id = R.id.progress_time_slots;
      ProgressBar progressTimeSlots = ViewBindings.findChildViewById(rootView, id);
      if (progressTimeSlots == null) {
        break missingId;
      }

      id = R.id.tabView;
      LinearLayout tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.tablayout_order_times;
      // The view type comes from the assignment, so a view of another class under this ID throws
      // ClassCastException rather than taking the null path.
      TabLayout tablayoutOrderTimes = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutOrderTimes == null) {
        break missingId;
      }

      id = R.id.top_move_view;
      ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
      if (topMoveView == null) {
        break missingId;
      }

      id = R.id.tv_delay_message;
      TextView tvDelayMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayMessage == null) {
        break missingId;
      }

      id = R.id.txt_apply_order_times;
      TextView txtApplyOrderTimes = ViewBindings.findChildViewById(rootView, id);
      if (txtApplyOrderTimes == null) {
        break missingId;
      }

      id = R.id.view_pager_order_times;
      ViewPager2 viewPagerOrderTimes = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerOrderTimes == null) {
        break missingId;
      }

      id = R.id.warning_message;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      // This happens only after all eight children were found, and the cast then requires a
      // LinearLayout root.
      return new SelectTimeLayoutCardBinding((LinearLayout) rootView, progressTimeSlots, tabView,
          tablayoutOrderTimes, topMoveView, tvDelayMessage, txtApplyOrderTimes, viewPagerOrderTimes,
          warningMessage);
    }
    // Only a break reaches this line, so id names the first missing child, shown as its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
