/*
 * Binds the horizontal_number_picker_options layout, whose LinearLayout root must contain a minus
 * ImageButton, a plus ImageButton and a TextView for the value. A caller either inflates the
 * layout through inflate or passes an existing root to bind; both paths end in bind, which checks
 * the three ids in order and throws on the first one it cannot find. The public rootview field and
 * getRoot() return the same root object.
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

public final class HorizontalNumberPickerOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonMinus;

  @NonNull
  public final ImageButton buttonPlus;

  /**
   * Not a child view: it holds the root itself, identical to the private rootView.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final TextView textValue;

  private HorizontalNumberPickerOptionsBinding(@NonNull LinearLayout rootView,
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
  public static HorizontalNumberPickerOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalNumberPickerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned even when parent is given, because attaching is left to the
    // explicit addView call.
    View root = inflater.inflate(R.layout.horizontal_number_picker_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalNumberPickerOptionsBinding bind(@NonNull View rootView) {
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

      // Set by cast between the two lookups; it cannot trigger a break, only a ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout rootview = (LinearLayout) rootView;

      id = R.id.text_value;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      return new HorizontalNumberPickerOptionsBinding((LinearLayout) rootView, buttonMinus,
          buttonPlus, rootview, textValue);
    }
    // Only one id is ever reported: with button_plus and text_value both absent, the message names
    // button_plus, since the checks stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
