/*
 * Binds the feedback_layout tree, whose root is a RelativeLayout, to typed fields for a label, a
 * message field, a nested LinearLayout and a submit button. inflate builds the tree and delegates
 * to bind. bind looks up the four children in order and throws a NullPointerException naming the
 * first id not found.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class FeedbackLayoutBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView feedbackLbl;

  @NonNull
  public final EditText feedbackMessage;

  /**
   * A separate child found by the feedbackRootView id, not the root itself, despite its name.
   */
  @NonNull
  public final LinearLayout feedbackRootView;

  @NonNull
  public final Button submitButton;

  private FeedbackLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView feedbackLbl,
      @NonNull EditText feedbackMessage, @NonNull LinearLayout feedbackRootView,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.feedbackLbl = feedbackLbl;
    this.feedbackMessage = feedbackMessage;
    this.feedbackRootView = feedbackRootView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only. The view is attached below through addView when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.feedback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.feedback_lbl;
      TextView feedbackLbl = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLbl == null) {
        break missingId;
      }

      id = R.id.feedback_message;
      EditText feedbackMessage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackMessage == null) {
        break missingId;
      }

      // This id is camel case unlike the others, so the reported name on failure ends with
      // id/feedbackRootView.
      id = R.id.feedbackRootView;
      LinearLayout feedbackRootView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRootView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new FeedbackLayoutBinding((RelativeLayout) rootView, feedbackLbl, feedbackMessage,
          feedbackRootView, submitButton);
    }
    // id holds whichever of the four lookups failed first, for example id/submit_button when only
    // the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
