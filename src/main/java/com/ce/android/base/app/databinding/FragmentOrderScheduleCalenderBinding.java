/*
 * Binds the fragment_order_schedule_calender layout: nine required descendants found by id plus
 * the ConstraintLayout root. One of them, legend_layout, is wrapped in its own
 * CalendarDayLegendBinding instead of being kept as a raw view. Both inflate overloads funnel into
 * bind, which checks the views in declaration order and constructs the binding only when every
 * lookup succeeds. The calendar widget is the kizitonwose CalendarView, and the time-slot area is
 * a FragmentContainerView that this class only references. A missing id ends bind with a
 * NullPointerException naming that id.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.kizitonwose.calendarview.CalendarView;

public final class FragmentOrderScheduleCalenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Holds the binding of an included layout rather than a raw view, so the legend's children are
   * reached through this object's own fields.
   */
  @NonNull
  public final CalendarDayLegendBinding legendLayout;

  @NonNull
  public final LinearLayout monthDateSwitchLayout;

  @NonNull
  public final FrameLayout monthDateUnderlineView;

  @NonNull
  public final TextView monthYearTextView;

  @NonNull
  public final ImageView nextMonthImageView;

  @NonNull
  public final ImageView previousMonthImageView;

  @NonNull
  public final ProgressBar progressTimeSlots;

  /**
   * Container for a child fragment; this binding only locates it and adds no fragment.
   */
  @NonNull
  public final FragmentContainerView timeSlotFragmentContainer;

  private FragmentOrderScheduleCalenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull CalendarDayLegendBinding legendLayout,
      @NonNull LinearLayout monthDateSwitchLayout, @NonNull FrameLayout monthDateUnderlineView,
      @NonNull TextView monthYearTextView, @NonNull ImageView nextMonthImageView,
      @NonNull ImageView previousMonthImageView, @NonNull ProgressBar progressTimeSlots,
      @NonNull FragmentContainerView timeSlotFragmentContainer) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.legendLayout = legendLayout;
    this.monthDateSwitchLayout = monthDateSwitchLayout;
    this.monthDateUnderlineView = monthDateUnderlineView;
    this.monthYearTextView = monthYearTextView;
    this.nextMonthImageView = nextMonthImageView;
    this.previousMonthImageView = previousMonthImageView;
    this.progressTimeSlots = progressTimeSlots;
    this.timeSlotFragmentContainer = timeSlotFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderScheduleCalenderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no LayoutParams until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderScheduleCalenderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than the parent; attaching, if requested,
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_order_schedule_calender, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderScheduleCalenderBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.legend_layout;
      // Looked up as a plain View because the included layout decides its type; it is wrapped two
      // lines later.
      View legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the included layout is bound even if a later id here
      // is missing and the method then throws.
      CalendarDayLegendBinding binding_legendLayout = CalendarDayLegendBinding.bind(legendLayout);

      id = R.id.month_date_switch_layout;
      LinearLayout monthDateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthDateSwitchLayout == null) {
        break missingId;
      }

      id = R.id.month_date_underline_view;
      FrameLayout monthDateUnderlineView = ViewBindings.findChildViewById(rootView, id);
      if (monthDateUnderlineView == null) {
        break missingId;
      }

      id = R.id.month_year_text_view;
      TextView monthYearTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthYearTextView == null) {
        break missingId;
      }

      id = R.id.next_month_image_view;
      ImageView nextMonthImageView = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthImageView == null) {
        break missingId;
      }

      id = R.id.previous_month_image_view;
      ImageView previousMonthImageView = ViewBindings.findChildViewById(rootView, id);
      if (previousMonthImageView == null) {
        break missingId;
      }

      id = R.id.progress_time_slots;
      ProgressBar progressTimeSlots = ViewBindings.findChildViewById(rootView, id);
      if (progressTimeSlots == null) {
        break missingId;
      }

      id = R.id.time_slot_fragment_container;
      FragmentContainerView timeSlotFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotFragmentContainer == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout, or a
      // ClassCastException is thrown.
      return new FragmentOrderScheduleCalenderBinding((ConstraintLayout) rootView, calendarView,
          binding_legendLayout, monthDateSwitchLayout, monthDateUnderlineView, monthYearTextView,
          nextMonthImageView, previousMonthImageView, progressTimeSlots, timeSlotFragmentContainer);
    }
    // Reports the id assigned last before the break, for example month_year_text_view if only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
