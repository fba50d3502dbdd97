/*
 * Gives typed access to a row built from R.layout.survey_single_choice_list_item: a LinearLayout
 * root holding a nested LinearLayout and a TextView. inflate creates the row and passes it to
 * bind. bind resolves ll_radio_group_container and then tv_single_choice_question, and throws a
 * NullPointerException naming the id it could not find.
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

public final class SurveySingleChoiceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child LinearLayout found by id, a different view from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llRadioGroupContainer;

  @NonNull
  public final TextView tvSingleChoiceQuestion;

  private SurveySingleChoiceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRadioGroupContainer, @NonNull TextView tvSingleChoiceQuestion) {
    this.rootView = rootView;
    this.llRadioGroupContainer = llRadioGroupContainer;
    this.tvSingleChoiceQuestion = tvSingleChoiceQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveySingleChoiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it. The inflater
   * is given false, so it never attaches the row itself.
   */
  @NonNull
  public static SurveySingleChoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.survey_single_choice_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveySingleChoiceListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_radio_group_container;
      LinearLayout llRadioGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRadioGroupContainer == null) {
        break missingId;
      }

      id = R.id.tv_single_choice_question;
      TextView tvSingleChoiceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleChoiceQuestion == null) {
        break missingId;
      }

      // Runs only after both lookups succeed, and the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new SurveySingleChoiceListItemBinding((LinearLayout) rootView, llRadioGroupContainer,
          tvSingleChoiceQuestion);
    }
    // If the container is missing, id stays R.id.ll_radio_group_container and the question
    // TextView is not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
