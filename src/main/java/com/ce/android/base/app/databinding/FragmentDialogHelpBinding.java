/*
 * Binds the help-dialog layout, whose root is a LinearLayout, to its two ImageViews, imageView3
 * and imgClose. inflate passes the inflated root to bind, which resolves imageView3 and then
 * img_close. bind either returns a binding holding both views or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class FragmentDialogHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgClose;

  private FragmentDialogHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView3,
      @NonNull ImageView imgClose) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.imgClose = imgClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are built for the root from its XML layout attributes
    // at inflation time, and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a LinearLayout; any other root type passes
      // both lookups and then fails here with a ClassCastException.
      return new FragmentDialogHelpBinding((LinearLayout) rootView, imageView3, imgClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
