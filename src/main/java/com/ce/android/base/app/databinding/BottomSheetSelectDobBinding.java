/*
 * Exposes a done text, a not-say text and a picker container from R.layout.bottom_sheet_select_dob
 * as final fields on a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * finds the three views in a fixed order, then constructs the instance, or throws a
 * NullPointerException with the first missing id's name.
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

public final class BottomSheetSelectDobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a TextView, so bind accepts any TextView at this id.
   */
  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView notSayButton;

  /**
   * Only located here. This class adds nothing to it.
   */
  @NonNull
  public final LinearLayout pickerLayout;

  private BottomSheetSelectDobBinding(@NonNull LinearLayout rootView, @NonNull TextView doneButton,
      @NonNull TextView notSayButton, @NonNull LinearLayout pickerLayout) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.notSayButton = notSayButton;
    this.pickerLayout = pickerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectDobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view. When attachToParent is true, addView is called on
   * parent, so parent must not be null.
   */
  @NonNull
  public static BottomSheetSelectDobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_select_dob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectDobBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id set to that view's id. If done_button is found but
    // not_say_button is not, the message names not_say_button and picker_layout is not searched.
    missingId: {
      id = R.id.done_button;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.not_say_button;
      TextView notSayButton = ViewBindings.findChildViewById(rootView, id);
      if (notSayButton == null) {
        break missingId;
      }

      id = R.id.picker_layout;
      LinearLayout pickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerLayout == null) {
        break missingId;
      }

      // Casts the root only after all three views are found. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new BottomSheetSelectDobBinding((LinearLayout) rootView, doneButton, notSayButton,
          pickerLayout);
    }
    // Turns the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
