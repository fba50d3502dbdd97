/*
 * Gives typed access to a row built from R.layout.survey_multi_choice_list_item: a LinearLayout
 * root with a nested LinearLayout, a ListView and a TextView. inflate builds the row and passes it
 * to bind. bind resolves the three ids in order and throws a NullPointerException naming the first
 * one not found, so a returned binding holds all three children.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class SurveyMultiChoiceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child LinearLayout found by id, separate from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout llCheckBoxContainer;

  @NonNull
  public final ListView lvMultiChoiceList;

  @NonNull
  public final TextView tvMultiChoiceQuestion;

  private SurveyMultiChoiceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCheckBoxContainer, @NonNull ListView lvMultiChoiceList,
      @NonNull TextView tvMultiChoiceQuestion) {
    this.rootView = rootView;
    this.llCheckBoxContainer = llCheckBoxContainer;
    this.lvMultiChoiceList = lvMultiChoiceList;
    this.tvMultiChoiceQuestion = tvMultiChoiceQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyMultiChoiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent has to be non-null, because it receives addView. The
   * inflater gets parent with attach false, so it does not add the row itself.
   */
  @NonNull
  public static SurveyMultiChoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.survey_multi_choice_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyMultiChoiceListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_check_box_container;
      LinearLayout llCheckBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCheckBoxContainer == null) {
        break missingId;
      }

      id = R.id.lv_multi_choice_list;
      ListView lvMultiChoiceList = ViewBindings.findChildViewById(rootView, id);
      if (lvMultiChoiceList == null) {
        break missingId;
      }

      id = R.id.tv_multi_choice_question;
      TextView tvMultiChoiceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiChoiceQuestion == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new SurveyMultiChoiceListItemBinding((LinearLayout) rootView, llCheckBoxContainer,
          lvMultiChoiceList, tvMultiChoiceQuestion);
    }
    // For example, if the container is found but the ListView is not, id is
    // R.id.lv_multi_choice_list and the question TextView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
