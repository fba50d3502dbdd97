/*
 * Binds the activity_app_env layout, a LinearLayout root holding a spinner, buttons and text
 * views, to final fields. inflate creates the tree without attaching it, optionally adds it to the
 * parent, then calls bind. bind resolves the ids in a fixed order and either builds the instance
 * or throws, naming the first id it could not find.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ActivityAppEnvBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the card layouts, this root is not also exposed as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner appSpinner;

  @NonNull
  public final TextView lbTriggerPush;

  @NonNull
  public final Button otherEnvironmentButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView selectedEnvironment;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final Button triggerButton;

  /**
   * Reached only from bind once all seven children were found, so every field is non-null.
   */
  private ActivityAppEnvBinding(@NonNull LinearLayout rootView, @NonNull Spinner appSpinner,
      @NonNull TextView lbTriggerPush, @NonNull Button otherEnvironmentButton,
      @NonNull Button saveButton, @NonNull TextView selectedEnvironment,
      @NonNull TextView textView7, @NonNull Button triggerButton) {
    this.rootView = rootView;
    this.appSpinner = appSpinner;
    this.lbTriggerPush = lbTriggerPush;
    this.otherEnvironmentButton = otherEnvironmentButton;
    this.saveButton = saveButton;
    this.selectedEnvironment = selectedEnvironment;
    this.textView7 = textView7;
    this.triggerButton = triggerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppEnvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the returned view is the layout's root. A non-null parent
    // only supplies layout params, and addView below needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_app_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppEnvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks here with id still set, which lets the single throw after the block
    // name the right resource.
    missingId: {
      id = R.id.app_spinner;
      // Searches only descendants of rootView. A view with this id but a class other than Spinner
      // throws ClassCastException at this assignment.
      Spinner appSpinner = ViewBindings.findChildViewById(rootView, id);
      if (appSpinner == null) {
        break missingId;
      }

      id = R.id.lb_trigger_push;
      TextView lbTriggerPush = ViewBindings.findChildViewById(rootView, id);
      if (lbTriggerPush == null) {
        break missingId;
      }

      id = R.id.other_environment_button;
      Button otherEnvironmentButton = ViewBindings.findChildViewById(rootView, id);
      if (otherEnvironmentButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.selected_environment;
      TextView selectedEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (selectedEnvironment == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.trigger_button;
      Button triggerButton = ViewBindings.findChildViewById(rootView, id);
      if (triggerButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after every child was
      // found.
      return new ActivityAppEnvBinding((LinearLayout) rootView, appSpinner, lbTriggerPush,
          otherEnvironmentButton, saveButton, selectedEnvironment, textView7, triggerButton);
    }
    // Example: if trigger_button is the only id absent, the first six lookups pass and the message
    // ends with a name of the form package:id/trigger_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
