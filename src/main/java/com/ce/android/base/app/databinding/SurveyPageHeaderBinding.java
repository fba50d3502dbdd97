/*
 * Gives typed access to the views of R.layout.survey_page_header: a LinearLayout root and one
 * TextView. inflate builds the layout and hands it to bind. bind looks up that single id and
 * throws a NullPointerException naming it by its resource name if it is missing.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class SurveyPageHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShortDescription;

  private SurveyPageHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShortDescription) {
    this.rootView = rootView;
    this.tvShortDescription = tvShortDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyPageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent but does not attach, and the root is added only by addView below.
   * So a null parent with attachToParent true fails at that call.
   */
  @NonNull
  public static SurveyPageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.survey_page_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyPageHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.tv_short_description;
    TextView tvShortDescription = ViewBindings.findChildViewById(rootView, id);
    // A single lookup needs no labelled block, so the id is reported right away.
    if (tvShortDescription == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast, not searched for, and it must be a LinearLayout to avoid a
    // ClassCastException.
    return new SurveyPageHeaderBinding((LinearLayout) rootView, tvShortDescription);
  }
}
