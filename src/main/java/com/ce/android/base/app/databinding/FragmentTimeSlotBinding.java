/*
 * Holds typed references to the three child views of the fragment_time_slot layout and its root
 * LinearLayout. inflate builds the tree and calls bind, and bind can also wrap an existing tree.
 * bind finds each view by id in order and throws naming the first one that is missing.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class FragmentTimeSlotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView timeSlotRecyclerView;

  @NonNull
  public final TextView tvDelayMessage;

  @NonNull
  public final TextView warningMessage;

  /**
   * Private, so bind is the only path to an instance, and it calls this only after all three
   * lookups have succeeded.
   */
  private FragmentTimeSlotBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView timeSlotRecyclerView, @NonNull TextView tvDelayMessage,
      @NonNull TextView warningMessage) {
    this.rootView = rootView;
    this.timeSlotRecyclerView = timeSlotRecyclerView;
    this.tvDelayMessage = tvDelayMessage;
    this.warningMessage = warningMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then calls addView itself when attachToParent is true, so
   * parent must be non-null in that case.
   */
  @NonNull
  public static FragmentTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeSlotBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the return to the shared error path
    // below, with id still set to the view that was not found.
    missingId: {
      id = R.id.time_slot_recycler_view;
      RecyclerView timeSlotRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_delay_message;
      TextView tvDelayMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayMessage == null) {
        break missingId;
      }

      id = R.id.warning_message;
      TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups have succeeded.
      return new FragmentTimeSlotBinding((LinearLayout) rootView, timeSlotRecyclerView,
          tvDelayMessage, warningMessage);
    }
    // e.g. a layout lacking tv_delay_message produces "Missing required view with ID:
    // <package>:id/tv_delay_message", and warning_message is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
