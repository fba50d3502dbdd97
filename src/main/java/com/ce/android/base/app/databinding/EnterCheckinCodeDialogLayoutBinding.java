/*
 * Binds the enter_checkin_code_dialog_layout tree, a LinearLayout root with seven required
 * descendants, to typed fields. inflate builds the tree and delegates to bind. bind looks up the
 * children in the fixed order the constructor takes them and gives up at the first one absent,
 * throwing a NullPointerException with that id's resource name. Every field is required, so a
 * layout variant missing any of these ids cannot be bound by this class.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.SquareImageView;

/**
 * The root type is fixed as LinearLayout by the cast in bind and by the return type of getRoot.
 */
public final class EnterCheckinCodeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText checkinCodeEdittext;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final SquareImageView pencilImage;

  /**
   * Typed as plain View, so any view class under title_separator satisfies the lookup.
   */
  @NonNull
  public final View titleSeparator;

  @NonNull
  public final TextView titleView;

  private EnterCheckinCodeDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText checkinCodeEdittext, @NonNull ImageView closeButton,
      @NonNull Button doneButton, @NonNull LinearLayout ll, @NonNull SquareImageView pencilImage,
      @NonNull View titleSeparator, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.checkinCodeEdittext = checkinCodeEdittext;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.ll = ll;
    this.pencilImage = pencilImage;
    this.titleSeparator = titleSeparator;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterCheckinCodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterCheckinCodeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation. Attaching happens separately
    // through addView, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.enter_checkin_code_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterCheckinCodeDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, starting with checkin_code_edittext. When several views
    // are missing, only the first one checked is reported.
    missingId: {
      id = R.id.checkin_code_edittext;
      EditText checkinCodeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (checkinCodeEdittext == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.pencil_image;
      SquareImageView pencilImage = ViewBindings.findChildViewById(rootView, id);
      if (pencilImage == null) {
        break missingId;
      }

      id = R.id.title_separator;
      View titleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (titleSeparator == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The root cast throws a
      // ClassCastException if the layout's root is not a LinearLayout.
      return new EnterCheckinCodeDialogLayoutBinding((LinearLayout) rootView, checkinCodeEdittext,
          closeButton, doneButton, ll, pencilImage, titleSeparator, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
