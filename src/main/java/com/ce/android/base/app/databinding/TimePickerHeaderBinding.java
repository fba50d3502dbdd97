/*
 * Binds the time_picker_header layout, a LinearLayout root holding an indicator image, a
 * FrameLayout container and a header text view. inflate builds the tree and passes it to bind,
 * which looks up the three ids in order and throws with the name of the first one that is absent.
 * The root is not looked up; it is cast to LinearLayout.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class TimePickerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView timePickerAdaptorHeaderIndicator;

  @NonNull
  public final FrameLayout timePickerAdaptorHeaderLinearLayout;

  @NonNull
  public final TextView timePickerAdaptorHeaderTextView;

  private TimePickerHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView timePickerAdaptorHeaderIndicator,
      @NonNull FrameLayout timePickerAdaptorHeaderLinearLayout,
      @NonNull TextView timePickerAdaptorHeaderTextView) {
    this.rootView = rootView;
    this.timePickerAdaptorHeaderIndicator = timePickerAdaptorHeaderIndicator;
    this.timePickerAdaptorHeaderLinearLayout = timePickerAdaptorHeaderLinearLayout;
    this.timePickerAdaptorHeaderTextView = timePickerAdaptorHeaderTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached header: there is no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned View is the header root itself; attaching, if
    // asked for, happens separately below.
    View root = inflater.inflate(R.layout.time_picker_header, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported: if both the indicator and the text
      // view are absent, the indicator's id is the one named.
      id = R.id.time_picker_adaptor_header_indicator;
      ImageView timePickerAdaptorHeaderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (timePickerAdaptorHeaderIndicator == null) {
        break missingId;
      }

      id = R.id.time_picker_adaptor_header_linear_layout;
      FrameLayout timePickerAdaptorHeaderLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (timePickerAdaptorHeaderLinearLayout == null) {
        break missingId;
      }

      id = R.id.time_picker_adaptor_header_text_view;
      TextView timePickerAdaptorHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (timePickerAdaptorHeaderTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so every field passed here is non-null.
      return new TimePickerHeaderBinding((LinearLayout) rootView,
          timePickerAdaptorHeaderIndicator, timePickerAdaptorHeaderLinearLayout,
          timePickerAdaptorHeaderTextView);
    }
    // Runs only after a break, with id still holding the resource id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
