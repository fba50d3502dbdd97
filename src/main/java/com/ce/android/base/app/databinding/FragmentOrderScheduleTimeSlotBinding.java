/*
 * Binds the fragment_order_schedule_time_slot layout, whose FrameLayout root must contain one
 * FragmentContainerView. inflate ends in bind, which either returns the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class FragmentOrderScheduleTimeSlotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView timeSlotFragmentContainer;

  private FragmentOrderScheduleTimeSlotBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView timeSlotFragmentContainer) {
    this.rootView = rootView;
    this.timeSlotFragmentContainer = timeSlotFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderScheduleTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderScheduleTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the new root; attaching is done separately through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_schedule_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderScheduleTimeSlotBinding bind(@NonNull View rootView) {
    // A missing required child breaks out and is reported by its id.
    int id;
    missingId: {
      // Uses the camelCase id timeSlotFragmentContainer, a different resource from the
      // time_slot_fragment_container id in the calendar layout.
      id = R.id.timeSlotFragmentContainer;
      FragmentContainerView timeSlotFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotFragmentContainer == null) {
        break missingId;
      }

      // The view passed to bind must be a FrameLayout, or the cast throws ClassCastException.
      return new FragmentOrderScheduleTimeSlotBinding((FrameLayout) rootView,
          timeSlotFragmentContainer);
    }
    // Only one lookup exists, so after a break this always names timeSlotFragmentContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
