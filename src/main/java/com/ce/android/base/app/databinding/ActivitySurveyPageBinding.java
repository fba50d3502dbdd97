/*
 * Binds activity_survey_page, whose only bound view is the RelativeLayout root itself. bind
 * therefore does no id lookups, and getRoot and activitySurveyPage return the same object.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ce.android.base.app.R;

public final class ActivitySurveyPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same instance as rootView, not to a child of it.
   */
  @NonNull
  public final RelativeLayout activitySurveyPage;

  private ActivitySurveyPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySurveyPage) {
    this.rootView = rootView;
    this.activitySurveyPage = activitySurveyPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_survey_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyPageBinding bind(@NonNull View rootView) {
    // There are no lookups here, so the only failure checked is a null argument, reported with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive the one cast root; a root that is not a RelativeLayout throws
    // ClassCastException.
    return new ActivitySurveyPageBinding((RelativeLayout) rootView, (RelativeLayout) rootView);
  }
}
