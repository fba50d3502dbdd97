/*
 * Binds the time_picker_section_item layout: a LinearLayout row with a text view and a tick image.
 * inflate creates the row and passes it to bind, which checks both child ids in turn, keeping the
 * current one in id. It either returns the filled object or throws naming the id that was not
 * found.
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

import com.ce.android.base.app.R;

public final class TimePickerSectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timePickerAdaptorItemTextView;

  @NonNull
  public final ImageView timePickerAdaptorItemTimeTickImageView;

  private TimePickerSectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timePickerAdaptorItemTextView,
      @NonNull ImageView timePickerAdaptorItemTimeTickImageView) {
    this.rootView = rootView;
    this.timePickerAdaptorItemTextView = timePickerAdaptorItemTextView;
    this.timePickerAdaptorItemTimeTickImageView = timePickerAdaptorItemTimeTickImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the row, not the parent, is returned; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.time_picker_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerSectionItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.time_picker_adaptor_item_text_view;
      TextView timePickerAdaptorItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (timePickerAdaptorItemTextView == null) {
        break missingId;
      }

      // If the text view was found but this tick image is not, id now holds this image's id and
      // the exception names it.
      id = R.id.time_picker_adaptor_item_time_tick_image_view;
      ImageView timePickerAdaptorItemTimeTickImageView = ViewBindings.findChildViewById(rootView, id);
      if (timePickerAdaptorItemTimeTickImageView == null) {
        break missingId;
      }

      // Both children exist at this point; the cast requires the layout root to be a LinearLayout.
      return new TimePickerSectionItemBinding((LinearLayout) rootView, timePickerAdaptorItemTextView,
          timePickerAdaptorItemTimeTickImageView);
    }
    // id holds whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
