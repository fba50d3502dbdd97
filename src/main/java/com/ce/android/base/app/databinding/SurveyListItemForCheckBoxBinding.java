/*
 * Gives typed access to a row built from R.layout.survey_list_item_for_check_box: a LinearLayout
 * root holding a CheckBox and a TextView. inflate creates the row and passes it to bind. bind
 * resolves cb_survey_check_box and then cb_survey_title, and throws a NullPointerException naming
 * whichever id is absent.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class SurveyListItemForCheckBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSurveyCheckBox;

  @NonNull
  public final TextView cbSurveyTitle;

  private SurveyListItemForCheckBoxBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSurveyCheckBox, @NonNull TextView cbSurveyTitle) {
    this.rootView = rootView;
    this.cbSurveyCheckBox = cbSurveyCheckBox;
    this.cbSurveyTitle = cbSurveyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyListItemForCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is passed to the inflater with attach false, and the row is added only by
   * the later addView. So attachToParent true with a null parent fails at that call.
   */
  @NonNull
  public static SurveyListItemForCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.survey_list_item_for_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyListItemForCheckBoxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cb_survey_check_box;
      CheckBox cbSurveyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cbSurveyCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_survey_title;
      TextView cbSurveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbSurveyTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout ends in
      // ClassCastException even after both children were found.
      return new SurveyListItemForCheckBoxBinding((LinearLayout) rootView, cbSurveyCheckBox,
          cbSurveyTitle);
    }
    // If the CheckBox is missing, id is still R.id.cb_survey_check_box and the title is not
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
