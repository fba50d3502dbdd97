/*
 * Binds the check-in code screen: an edit text for the code, a done button, a scan button and a
 * caption, all inside a ConstraintLayout root. inflate inflates the layout and hands the root to
 * bind. bind resolves each child beneath the root and throws a NullPointerException naming the
 * first missing one.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class FragmentCheckInCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind assigns the root view itself here, so checkInMainLayout and
   * getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout checkInMainLayout;

  @NonNull
  public final EditText checkinCodeEdittext;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView enterCodeCaption;

  @NonNull
  public final Button scanButton;

  private FragmentCheckInCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout checkInMainLayout, @NonNull EditText checkinCodeEdittext,
      @NonNull Button doneButton, @NonNull TextView enterCodeCaption, @NonNull Button scanButton) {
    this.rootView = rootView;
    this.checkInMainLayout = checkInMainLayout;
    this.checkinCodeEdittext = checkinCodeEdittext;
    this.doneButton = doneButton;
    this.enterCodeCaption = enterCodeCaption;
    this.scanButton = scanButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the layout view. When attaching is requested, it
    // happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_check_in_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInCodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Taken from the root itself rather than by lookup, because findChildViewById searches only
      // beneath rootView. The cast throws ClassCastException when the root is not a
      // ConstraintLayout, before any child is checked.
      ConstraintLayout checkInMainLayout = (ConstraintLayout) rootView;

      // This is the first lookup. If checkin_code_edittext is absent the block exits here with id
      // set to its ID, and the buttons are never checked.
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

      id = R.id.enter_code_caption;
      TextView enterCodeCaption = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeCaption == null) {
        break missingId;
      }

      id = R.id.scan_button;
      Button scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      return new FragmentCheckInCodeBinding((ConstraintLayout) rootView, checkInMainLayout,
          checkinCodeEdittext, doneButton, enterCodeCaption, scanButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
