/*
 * Wraps a layout whose root is itself a single Button. The binding therefore holds that button
 * twice: as the root returned by getRoot and as the public btn field. bind makes no id lookups; it
 * only rejects null and casts.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ce.android.base.app.R;

/**
 * Databinding class for app button view
 */
public final class AppButtonViewBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btn;

  /**
   * Both arguments are the same Button when called from bind.
   */
  private AppButtonViewBinding(@NonNull Button rootView, @NonNull Button btn) {
    this.rootView = rootView;
    this.btn = btn;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static AppButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppButtonViewBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and yield a binding whose fields are null;
    // the check makes null fail at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button throws ClassCastException here.
    Button btn = (Button) rootView;

    return new AppButtonViewBinding((Button) rootView, btn);
  }
}
