/*
 * Binds a single option row of the allergies and dietary section, made of a check box, a tick
 * image and a label under a LinearLayout root. inflate builds it from
 * allergies_dietary_section_item and passes it to bind. bind looks up the three children in order
 * and either returns the binding or throws, naming the first absent id.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

/**
 * Class to set up data binding for allergies_dietary_section_item.xml
 */
public final class AllergiesDietarySectionItemBinding implements ViewBinding {
  /**
   * Row root returned by getRoot, taken from the view that bind casts.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxAllegeDiet;

  @NonNull
  public final ImageView imgTickAllegeDiet;

  @NonNull
  public final TextView txtAllegeDiet;

  private AllergiesDietarySectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBoxAllegeDiet, @NonNull ImageView imgTickAllegeDiet,
      @NonNull TextView txtAllegeDiet) {
    this.rootView = rootView;
    this.checkBoxAllegeDiet = checkBoxAllegeDiet;
    this.imgTickAllegeDiet = imgTickAllegeDiet;
    this.txtAllegeDiet = txtAllegeDiet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllergiesDietarySectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for LayoutParams. When attachToParent is true, the row is added to
   * parent with addView, so parent must not be null.
   */
  @NonNull
  public static AllergiesDietarySectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.allergies_dietary_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllergiesDietarySectionItemBinding bind(@NonNull View rootView) {
    // Tracks the last id looked up so the exception below can name it.
    int id;
    // The first null lookup breaks out of this block; the constructor runs only when all three
    // children are found.
    missingId: {
      id = R.id.check_box_allege_diet;
      // Must be a CheckBox or a subclass, or the implicit cast throws ClassCastException.
      CheckBox checkBoxAllegeDiet = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAllegeDiet == null) {
        break missingId;
      }

      id = R.id.img_tick_allege_diet;
      ImageView imgTickAllegeDiet = ViewBindings.findChildViewById(rootView, id);
      if (imgTickAllegeDiet == null) {
        break missingId;
      }

      id = R.id.txt_allege_diet;
      TextView txtAllegeDiet = ViewBindings.findChildViewById(rootView, id);
      if (txtAllegeDiet == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookups pass, so a different root class
      // fails here.
      return new AllergiesDietarySectionItemBinding((LinearLayout) rootView, checkBoxAllegeDiet,
          imgTickAllegeDiet, txtAllegeDiet);
    }
    // For example, an absent img_tick_allege_diet gives "Missing required view with ID: " plus its
    // package:id/img_tick_allege_diet name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
