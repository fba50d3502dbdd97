/*
 * Holds typed references to the views of the fragment_survey_page_card layout, one of which is
 * itself a nested binding. inflate builds the tree and calls bind, and bind can also wrap an
 * existing tree. bind finds each child by id, wraps the bottom_action view with
 * ViewBottomActionBinding.bind, and uses the root for mainLayout. The first missing id ends
 * construction with an exception.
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

public final class FragmentSurveyPageCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object rather than a view, so callers reach the bottom action's own child
   * views through it; its root is the view found under bottom_action.
   */
  @NonNull
  public final ViewBottomActionBinding bottomAction;

  @NonNull
  public final ListView lvSurveyQuestionList;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView messageExpireDate;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final LinearLayout viewDelete;

  private FragmentSurveyPageCardBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBottomActionBinding bottomAction, @NonNull ListView lvSurveyQuestionList,
      @NonNull LinearLayout mainLayout, @NonNull TextView messageExpireDate,
      @NonNull TextView txtDelete, @NonNull LinearLayout viewDelete) {
    this.rootView = rootView;
    this.bottomAction = bottomAction;
    this.lvSurveyQuestionList = lvSurveyQuestionList;
    this.mainLayout = mainLayout;
    this.messageExpireDate = messageExpireDate;
    this.txtDelete = txtDelete;
    this.viewDelete = viewDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyPageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root through addView when attachToParent is true,
   * which requires a non-null parent.
   */
  @NonNull
  public static FragmentSurveyPageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_survey_page_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyPageCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_action;
      // Looked up as a plain View, because only the nested binding needs its concrete type.
      View bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }
      // The nested bind runs as soon as bottom_action is found, before the remaining lookups; an
      // exception it throws ends this bind as well.
      ViewBottomActionBinding binding_bottomAction = ViewBottomActionBinding.bind(bottomAction);

      id = R.id.lv_survey_question_list;
      ListView lvSurveyQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (lvSurveyQuestionList == null) {
        break missingId;
      }

      // The root serves as mainLayout; findChildViewById skips the root, so it is cast here
      // instead of searched for.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.message_expire_date;
      TextView messageExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (messageExpireDate == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.view_delete;
      LinearLayout viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      // The constructor receives the nested binding, not the raw bottom_action view, together with
      // the root both as rootView and as mainLayout.
      return new FragmentSurveyPageCardBinding((LinearLayout) rootView, binding_bottomAction,
          lvSurveyQuestionList, mainLayout, messageExpireDate, txtDelete, viewDelete);
    }
    // Names only the first missing view in lookup order; e.g. if bottom_action and view_delete are
    // both absent, the message names bottom_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
