/*
 * Gives typed access to the views of R.layout.survey_page_footer: a LinearLayout root and one
 * TextView. inflate builds the layout and passes it to bind. bind makes a single id lookup and
 * throws a NullPointerException with the resource name if that lookup fails.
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

public final class SurveyPageFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLongDescription;

  private SurveyPageFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLongDescription) {
    this.rootView = rootView;
    this.tvLongDescription = tvLongDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyPageFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater with attach false, and the root joins parent only through
   * addView. So attachToParent true requires a non-null parent.
   */
  @NonNull
  public static SurveyPageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.survey_page_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyPageFooterBinding bind(@NonNull View rootView) {
    int id = R.id.tv_long_description;
    TextView tvLongDescription = ViewBindings.findChildViewById(rootView, id);
    // With one lookup there is no chain of ids to break out of, so the failure is raised right
    // where the lookup misses.
    if (tvLongDescription == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new SurveyPageFooterBinding((LinearLayout) rootView, tvLongDescription);
  }
}
