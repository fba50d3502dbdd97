/*
 * Binds the horizontal_number_picker layout: a LinearLayout root with a minus button, a plus
 * button and a value text. inflate builds the tree and passes its root to bind, which finds the
 * three children by id and constructs the binding only when all are present; otherwise it throws
 * naming the id that was absent. The root is exposed twice, through getRoot() and the public
 * rootview field, which refer to the same LinearLayout.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class HorizontalNumberPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonMinus;

  @NonNull
  public final ImageButton buttonPlus;

  /**
   * Same object as the private rootView; the two names differ only in letter case.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final TextView textValue;

  private HorizontalNumberPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonMinus, @NonNull ImageButton buttonPlus,
      @NonNull LinearLayout rootview, @NonNull TextView textValue) {
    this.rootView = rootView;
    this.buttonMinus = buttonMinus;
    this.buttonPlus = buttonPlus;
    this.rootview = rootview;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalNumberPickerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button_minus;
      ImageButton buttonMinus = ViewBindings.findChildViewById(rootView, id);
      if (buttonMinus == null) {
        break missingId;
      }

      id = R.id.button_plus;
      ImageButton buttonPlus = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlus == null) {
        break missingId;
      }

      // Comes from a cast of the root, not a lookup, so it cannot be missing; a root of another
      // type fails here with ClassCastException.
      LinearLayout rootview = (LinearLayout) rootView;

      id = R.id.text_value;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      return new HorizontalNumberPickerBinding((LinearLayout) rootView, buttonMinus, buttonPlus,
          rootview, textValue);
    }
    // id still holds the lookup that returned null, e.g. R.id.text_value when both buttons exist
    // but the text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
