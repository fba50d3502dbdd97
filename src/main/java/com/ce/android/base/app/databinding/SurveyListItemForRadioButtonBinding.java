/*
 * Gives typed access to a row built from R.layout.survey_list_item_for_radio_button: a
 * LinearLayout root holding a RadioButton and a TextView. inflate creates the row and hands it to
 * bind. bind looks up rb_survey_radio_button and then rb_survey_title, and stops with a
 * NullPointerException that names the id it could not find.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class SurveyListItemForRadioButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbSurveyRadioButton;

  @NonNull
  public final TextView rbSurveyTitle;

  private SurveyListItemForRadioButtonBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbSurveyRadioButton, @NonNull TextView rbSurveyTitle) {
    this.rootView = rootView;
    this.rbSurveyRadioButton = rbSurveyRadioButton;
    this.rbSurveyTitle = rbSurveyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyListItemForRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it. The inflater
   * itself never attaches the row, because it is given false.
   */
  @NonNull
  public static SurveyListItemForRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.survey_list_item_for_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyListItemForRadioButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rb_survey_radio_button;
      RadioButton rbSurveyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (rbSurveyRadioButton == null) {
        break missingId;
      }

      id = R.id.rb_survey_title;
      TextView rbSurveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (rbSurveyTitle == null) {
        break missingId;
      }

      // The root is cast, not searched for, so it must be a LinearLayout or this line throws
      // ClassCastException.
      return new SurveyListItemForRadioButtonBinding((LinearLayout) rootView, rbSurveyRadioButton,
          rbSurveyTitle);
    }
    // A missing RadioButton leaves id at R.id.rb_survey_radio_button and skips the title lookup,
    // so the message names only that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
