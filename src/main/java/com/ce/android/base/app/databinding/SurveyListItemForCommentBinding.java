/*
 * Gives typed access to a row built from R.layout.survey_list_item_for_comment: a LinearLayout
 * root with an EditText, an ImageView and a TextView. inflate builds the row and passes it to
 * bind. bind resolves the three ids in order and throws a NullPointerException naming the first
 * one it cannot find, so a returned binding holds all three children.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class SurveyListItemForCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSurveyComment;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView tvCommentChoiceQuestion;

  private SurveyListItemForCommentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSurveyComment, @NonNull ImageView imageView4,
      @NonNull TextView tvCommentChoiceQuestion) {
    this.rootView = rootView;
    this.etSurveyComment = etSurveyComment;
    this.imageView4 = imageView4;
    this.tvCommentChoiceQuestion = tvCommentChoiceQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyListItemForCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater with attach false, and the row is added to it only by addView
   * below. So when attachToParent is true, parent has to be non-null.
   */
  @NonNull
  public static SurveyListItemForCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.survey_list_item_for_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyListItemForCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_survey_comment;
      EditText etSurveyComment = ViewBindings.findChildViewById(rootView, id);
      if (etSurveyComment == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.tv_comment_choice_question;
      TextView tvCommentChoiceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentChoiceQuestion == null) {
        break missingId;
      }

      // The cast runs only once all three children are found, and it throws ClassCastException if
      // the root is not a LinearLayout.
      return new SurveyListItemForCommentBinding((LinearLayout) rootView, etSurveyComment,
          imageView4, tvCommentChoiceQuestion);
    }
    // For example, if the EditText and the ImageView are found but the TextView is not, id is
    // R.id.tv_comment_choice_question here. getResourceName expands that id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
