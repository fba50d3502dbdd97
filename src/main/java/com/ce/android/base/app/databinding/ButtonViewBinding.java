/*
 * Binds the button_view layout, whose root element is itself an ImageButton, so getRoot and the
 * public ImageButton1 field refer to the same object. Inflation feeds into bind, which rejects
 * null and casts the root.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ce.android.base.app.R;

public final class ButtonViewBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton ImageButton1;

  private ButtonViewBinding(@NonNull ImageButton rootView, @NonNull ImageButton ImageButton1) {
    this.rootView = rootView;
    this.ImageButton1 = ImageButton1;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the one-argument inflate always passes null and false, so it returns a detached root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonViewBinding bind(@NonNull View rootView) {
    // The check runs because @NonNull is only an annotation and does not stop a caller from
    // passing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageButton ImageButton1 = (ImageButton) rootView;

    return new ButtonViewBinding((ImageButton) rootView, ImageButton1);
  }
}
