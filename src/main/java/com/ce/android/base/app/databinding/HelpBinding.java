/*
 * Binds the help layout, a LinearLayout root, to its back and done buttons and the WebView that
 * holds the help contents. Both inflate overloads end in bind. bind looks up the three ids in
 * order and builds an instance only when all are present; otherwise it throws with the resource
 * name of the first missing id.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class HelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final WebView helpContents;

  private HelpBinding(@NonNull LinearLayout rootView, @NonNull Button backButton,
      @NonNull Button doneButton, @NonNull WebView helpContents) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.doneButton = doneButton;
    this.helpContents = helpContents;
  }

  /**
   * Typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params unless attachToParent is true. In that case the
   * parent must be non-null for addView.
   */
  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookup order is back_button, done_button, help_contents, and the first one absent is the id
    // reported.
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.help_contents;
      WebView helpContents = ViewBindings.findChildViewById(rootView, id);
      if (helpContents == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout.
      return new HelpBinding((LinearLayout) rootView, backButton, doneButton, helpContents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
