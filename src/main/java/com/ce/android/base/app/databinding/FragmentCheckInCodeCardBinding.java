/*
 * Binds the card form of the check-in code screen: a RelativeLayout root holding a
 * ConstraintLayout, a code edit text, done and scan buttons and a linear layout. inflate inflates
 * the layout detached, optionally attaches it to the parent, and delegates to bind. bind resolves
 * the five children in order and throws a NullPointerException naming the first one missing.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class FragmentCheckInCodeCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike in FragmentCheckInCodeBinding, this is a child found under R.id.check_in_main_layout
   * rather than the root, so a layout lacking that ID fails to bind.
   */
  @NonNull
  public final ConstraintLayout checkInMainLayout;

  @NonNull
  public final EditText checkinCodeEdittext;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Button scanButton;

  private FragmentCheckInCodeCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout checkInMainLayout, @NonNull EditText checkinCodeEdittext,
      @NonNull Button doneButton, @NonNull LinearLayout linearLayout, @NonNull Button scanButton) {
    this.rootView = rootView;
    this.checkInMainLayout = checkInMainLayout;
    this.checkinCodeEdittext = checkinCodeEdittext;
    this.doneButton = doneButton;
    this.linearLayout = linearLayout;
    this.scanButton = scanButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInCodeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInCodeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater derive layout params from it. The addView
    // below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_check_in_code_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInCodeCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // The first missing view wins. With check_in_main_layout present but done_button absent, id
    // ends as R.id.done_button, and linearLayout and scan_button are not looked up.
    missingId: {
      id = R.id.check_in_main_layout;
      ConstraintLayout checkInMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkInMainLayout == null) {
        break missingId;
      }

      id = R.id.checkin_code_edittext;
      EditText checkinCodeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (checkinCodeEdittext == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.scan_button;
      Button scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout root is another type.
      return new FragmentCheckInCodeCardBinding((RelativeLayout) rootView, checkInMainLayout,
          checkinCodeEdittext, doneButton, linearLayout, scanButton);
    }
    // Reached only through a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
