/*
 * Binds the day-ordering time-picker layout, whose root is a LinearLayout, to typed references for
 * its TabLayout, top ImageView, apply-times TextView and ViewPager2. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up the four required children by id in
 * a fixed order and builds the binding only when every one is found. The first id with no matching
 * view ends the lookups and becomes a NullPointerException carrying that resource's name, and
 * getRoot returns the same view that bind received.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ce.android.base.app.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDayOrderingTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView topMoveView;

  @NonNull
  public final TextView txtApplyOrderTimes;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentDayOrderingTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ImageView topMoveView,
      @NonNull TextView txtApplyOrderTimes, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.topMoveView = topMoveView;
    this.txtApplyOrderTimes = txtApplyOrderTimes;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayOrderingTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayOrderingTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root instead of parent, so bind always
    // receives the layout's own LinearLayout, while parent still supplies layout params for it.
    // When attachToParent is true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_day_ordering_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayOrderingTimePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_move_view;
      ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
      if (topMoveView == null) {
        break missingId;
      }

      id = R.id.txt_apply_order_times;
      TextView txtApplyOrderTimes = ViewBindings.findChildViewById(rootView, id);
      if (txtApplyOrderTimes == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentDayOrderingTimePickerBinding((LinearLayout) rootView, tabLayout,
          topMoveView, txtApplyOrderTimes, viewPager);
    }
    // Example: when tab_layout and top_move_view resolve but txt_apply_order_times does not, id
    // still holds that id here and view_pager is never searched. getResourceName turns the id into
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
