/*
 * Wraps the office ordering screen's layout in an immutable holder of typed view references, each
 * found once by id. Either inflate overload inflates the layout and passes the result to bind.
 * Callers can also call bind directly on a view tree they already hold. bind checks each required
 * child in a fixed order and throws with the name of the first one that is absent. getRoot returns
 * the outer ScrollView, which is the view a caller places in a window or parent.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ActivityOfficeOrderingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView_;

  @NonNull
  public final ActionBarCustomLayoutMaterialBinding actionBar;

  @NonNull
  public final TextView descriptionLb;

  @NonNull
  public final TextView locationLb;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView officeCodeLb;

  @NonNull
  public final TextView orderCodeEditText;

  @NonNull
  public final TextView orderNoteLb;

  @NonNull
  public final TextView orderNoteText;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView timeLb;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView todayLb;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the argument order
   * must match the single call in bind.
   */
  private ActivityOfficeOrderingBinding(@NonNull ScrollView rootView_,
      @NonNull ActionBarCustomLayoutMaterialBinding actionBar,
      @NonNull TextView descriptionLb, @NonNull TextView locationLb, @NonNull TextView locationText,
      @NonNull TextView officeCodeLb, @NonNull TextView orderCodeEditText,
      @NonNull TextView orderNoteLb, @NonNull TextView orderNoteText,
      @NonNull RelativeLayout rootView, @NonNull Button signInButton, @NonNull TextView timeLb,
      @NonNull TextView timeText, @NonNull TextView todayLb) {
    this.rootView_ = rootView_;
    this.actionBar = actionBar;
    this.descriptionLb = descriptionLb;
    this.locationLb = locationLb;
    this.locationText = locationText;
    this.officeCodeLb = officeCodeLb;
    this.orderCodeEditText = orderCodeEditText;
    this.orderNoteLb = orderNoteLb;
    this.orderNoteText = orderNoteText;
    this.rootView = rootView;
    this.signInButton = signInButton;
    this.timeLb = timeLb;
    this.timeText = timeText;
    this.todayLb = todayLb;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityOfficeOrderingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfficeOrderingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it; attaching is
    // always refused here and done separately below.
    View root = inflater.inflate(R.layout.activity_office_ordering, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfficeOrderingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actionBar;
      // findChildViewById searches only the descendants of rootView, so the root itself never
      // satisfies any of these lookups.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      ActionBarCustomLayoutMaterialBinding binding_actionBar = ActionBarCustomLayoutMaterialBinding.bind(actionBar);

      id = R.id.description_lb;
      TextView descriptionLb = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLb == null) {
        break missingId;
      }

      id = R.id.location_lb;
      TextView locationLb = ViewBindings.findChildViewById(rootView, id);
      if (locationLb == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.office_code_lb;
      TextView officeCodeLb = ViewBindings.findChildViewById(rootView, id);
      if (officeCodeLb == null) {
        break missingId;
      }

      id = R.id.order_code_edit_text;
      TextView orderCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderCodeEditText == null) {
        break missingId;
      }

      id = R.id.order_note_lb;
      TextView orderNoteLb = ViewBindings.findChildViewById(rootView, id);
      if (orderNoteLb == null) {
        break missingId;
      }

      id = R.id.order_note_text;
      TextView orderNoteText = ViewBindings.findChildViewById(rootView, id);
      if (orderNoteText == null) {
        break missingId;
      }

      id = R.id.root_view;
      // This local rootView_ holds the inner RelativeLayout and becomes the constructor's rootView
      // argument, while the method parameter rootView becomes the private rootView_ field.
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.time_lb;
      TextView timeLb = ViewBindings.findChildViewById(rootView, id);
      if (timeLb == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.today_lb;
      TextView todayLb = ViewBindings.findChildViewById(rootView, id);
      if (todayLb == null) {
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed, so a root that is not a ScrollView
      // fails with ClassCastException instead of the missing-view message.
      return new ActivityOfficeOrderingBinding((ScrollView) rootView, binding_actionBar,
          descriptionLb, locationLb, locationText, officeCodeLb, orderCodeEditText, orderNoteLb,
          orderNoteText, rootView_, signInButton, timeLb, timeText, todayLb);
    }
    // Reached only through a break, with id still holding the id of the view that failed. For
    // example, if description_lb and time_lb are both absent, the checks stop at description_lb,
    // so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
