/*
 * Holds typed references to the views of the fragment_survey_page layout, including the root
 * LinearLayout. inflate builds the tree and calls bind, and bind can also wrap an existing tree.
 * bind finds five child views by id and uses the root itself for mainLayout. It throws naming the
 * first missing id rather than returning a partial binding.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class FragmentSurveyPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ListView lvSurveyQuestionList;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout messageButtonRowTwo;

  @NonNull
  public final ImageButton submitSurveyButton;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private FragmentSurveyPageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ImageButton deleteButton,
      @NonNull ListView lvSurveyQuestionList, @NonNull LinearLayout mainLayout,
      @NonNull LinearLayout messageButtonRowTwo, @NonNull ImageButton submitSurveyButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.deleteButton = deleteButton;
    this.lvSurveyQuestionList = lvSurveyQuestionList;
    this.mainLayout = mainLayout;
    this.messageButtonRowTwo = messageButtonRowTwo;
    this.submitSurveyButton = submitSurveyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then calls addView itself when attachToParent is true, so
   * parent must be non-null in that case; the parent, if given, still provides layout params for
   * the root.
   */
  @NonNull
  public static FragmentSurveyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_survey_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyPageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched for, so a break leaves the block with the id of the
    // first view that is missing.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.lv_survey_question_list;
      ListView lvSurveyQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (lvSurveyQuestionList == null) {
        break missingId;
      }

      // mainLayout is the root view itself, cast rather than searched for, because
      // findChildViewById only looks at descendants; mainLayout and getRoot() therefore return the
      // same object.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.message_button_row_two;
      LinearLayout messageButtonRowTwo = ViewBindings.findChildViewById(rootView, id);
      if (messageButtonRowTwo == null) {
        break missingId;
      }

      id = R.id.submit_survey_button;
      ImageButton submitSurveyButton = ViewBindings.findChildViewById(rootView, id);
      if (submitSurveyButton == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as mainLayout, so both fields point to
      // one LinearLayout.
      return new FragmentSurveyPageBinding((LinearLayout) rootView, closeButton, deleteButton,
          lvSurveyQuestionList, mainLayout, messageButtonRowTwo, submitSurveyButton);
    }
    // Converts the failing id to its resource name, e.g. an absent delete_button yields "Missing
    // required view with ID: <package>:id/delete_button", and lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
