/*
 * Gives typed access to a row built from R.layout.survey_list_item_for_rating_bar: a LinearLayout
 * root holding a RatingBar and a TextView. inflate creates the row and passes it to bind. bind
 * finds rb_survey_rating_bar and then tv_rating_choice_question, and throws a NullPointerException
 * carrying the resource name of the id that is missing.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class SurveyListItemForRatingBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar rbSurveyRatingBar;

  @NonNull
  public final TextView tvRatingChoiceQuestion;

  private SurveyListItemForRatingBarBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBar rbSurveyRatingBar, @NonNull TextView tvRatingChoiceQuestion) {
    this.rootView = rootView;
    this.rbSurveyRatingBar = rbSurveyRatingBar;
    this.tvRatingChoiceQuestion = tvRatingChoiceQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyListItemForRatingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent but is told not to attach, and the row is attached only by
   * addView when requested. A null parent with attachToParent true therefore fails at addView.
   */
  @NonNull
  public static SurveyListItemForRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.survey_list_item_for_rating_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyListItemForRatingBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rb_survey_rating_bar;
      RatingBar rbSurveyRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (rbSurveyRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_rating_choice_question;
      TextView tvRatingChoiceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingChoiceQuestion == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, and the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new SurveyListItemForRatingBarBinding((LinearLayout) rootView, rbSurveyRatingBar,
          tvRatingChoiceQuestion);
    }
    // If only the TextView is absent, id is R.id.tv_rating_choice_question, and getResourceName
    // expands it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
