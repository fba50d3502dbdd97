/*
 * Binds the calendar_day_legend layout: a LinearLayout root, also exposed as weekNameHeaderLayout,
 * holding seven TextViews for the days of the week. inflate builds the view tree and passes its
 * root to bind, which looks up each child by id from dayOfTheWeek1 to dayOfTheWeek7 and builds a
 * holder of final references. If any child is absent, bind stops at the first missing one and
 * throws with its resource name.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class CalendarDayLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayOfTheWeek1;

  @NonNull
  public final TextView dayOfTheWeek2;

  @NonNull
  public final TextView dayOfTheWeek3;

  @NonNull
  public final TextView dayOfTheWeek4;

  @NonNull
  public final TextView dayOfTheWeek5;

  @NonNull
  public final TextView dayOfTheWeek6;

  @NonNull
  public final TextView dayOfTheWeek7;

  @NonNull
  public final LinearLayout weekNameHeaderLayout;

  /**
   * The constructor is private, so instances come only from bind after all seven lookups have
   * succeeded.
   */
  private CalendarDayLegendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dayOfTheWeek1, @NonNull TextView dayOfTheWeek2,
      @NonNull TextView dayOfTheWeek3, @NonNull TextView dayOfTheWeek4,
      @NonNull TextView dayOfTheWeek5, @NonNull TextView dayOfTheWeek6,
      @NonNull TextView dayOfTheWeek7, @NonNull LinearLayout weekNameHeaderLayout) {
    this.rootView = rootView;
    this.dayOfTheWeek1 = dayOfTheWeek1;
    this.dayOfTheWeek2 = dayOfTheWeek2;
    this.dayOfTheWeek3 = dayOfTheWeek3;
    this.dayOfTheWeek4 = dayOfTheWeek4;
    this.dayOfTheWeek5 = dayOfTheWeek5;
    this.dayOfTheWeek6 = dayOfTheWeek6;
    this.dayOfTheWeek7 = dayOfTheWeek7;
    this.weekNameHeaderLayout = weekNameHeaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_day_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLegendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup break straight to the throw after it, skipping the
    // return; id is set before each lookup, so at a break it holds the id that was just tried.
    missingId: {
      id = R.id.dayOfTheWeek1;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; the result is assigned to TextView, so a view with this id but another type throws
      // ClassCastException instead of reaching the missing-id path.
      TextView dayOfTheWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (dayOfTheWeek1 == null) {
        break missingId;
      }

      id = R.id.dayOfTheWeek2;
      TextView dayOfTheWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (dayOfTheWeek2 == null) {
        break missingId;
      }

      id = R.id.dayOfTheWeek3;
      TextView dayOfTheWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (dayOfTheWeek3 == null) {
        break missingId;
      }

      id = R.id.dayOfTheWeek4;
      TextView dayOfTheWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (dayOfTheWeek4 == null) {
        break missingId;
      }

      id = R.id.dayOfTheWeek5;
      TextView dayOfTheWeek5 = ViewBindings.findChildViewById(rootView, id);
      if (dayOfTheWeek5 == null) {
        break missingId;
      }

      id = R.id.dayOfTheWeek6;
      TextView dayOfTheWeek6 = ViewBindings.findChildViewById(rootView, id);
      if (dayOfTheWeek6 == null) {
        break missingId;
      }

      id = R.id.dayOfTheWeek7;
      TextView dayOfTheWeek7 = ViewBindings.findChildViewById(rootView, id);
      if (dayOfTheWeek7 == null) {
        break missingId;
      }

      // The header layout is the root itself, not a child, so it needs no lookup or null check.
      LinearLayout weekNameHeaderLayout = (LinearLayout) rootView;

      return new CalendarDayLegendBinding((LinearLayout) rootView, dayOfTheWeek1, dayOfTheWeek2,
          dayOfTheWeek3, dayOfTheWeek4, dayOfTheWeek5, dayOfTheWeek6, dayOfTheWeek7,
          weekNameHeaderLayout);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; for
    // example, if the first two day views exist but dayOfTheWeek3 does not, the message names that
    // third id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
