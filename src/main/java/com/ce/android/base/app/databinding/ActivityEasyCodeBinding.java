/*
 * Binds the easy code entry screen: a nested action-bar binding, a card view, an office code label
 * and EditText, and the confirm button. inflate builds the tree from activity_easy_code and calls
 * bind. bind finds each required view in turn and breaks to a NullPointerException naming the
 * first one absent. The root itself is exposed twice, as getRoot and as the parent field.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ActivityEasyCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the included action bar in its own binding, so its child views are reached through this
   * object.
   */
  @NonNull
  public final ActionBarCustomLayoutMaterialBinding actionBar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button confirBtn;

  @NonNull
  public final EditText officeCodeEt;

  @NonNull
  public final TextView officeCodeLb;

  /**
   * This field is the root layout, not the parent passed to inflate; bind fills it by casting
   * rootView.
   */
  @NonNull
  public final RelativeLayout parent;

  private ActivityEasyCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionBarCustomLayoutMaterialBinding actionBar, @NonNull CardView cardView,
      @NonNull Button confirBtn, @NonNull EditText officeCodeEt, @NonNull TextView officeCodeLb,
      @NonNull RelativeLayout parent) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cardView = cardView;
    this.confirBtn = confirBtn;
    this.officeCodeEt = officeCodeEt;
    this.officeCodeLb = officeCodeLb;
    this.parent = parent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEasyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This parent argument is the container the root may be added to, and is unrelated to the parent
   * field. The root is always inflated unattached and then added here only when attachToParent is
   * true.
   */
  @NonNull
  public static ActivityEasyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_easy_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEasyCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The included action bar must be present before its nested binding is made. If it is
      // absent, id still holds actionBar for the error message.
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Delegates resolving the action bar's own children to that layout's bind method.
      ActionBarCustomLayoutMaterialBinding binding_actionBar = ActionBarCustomLayoutMaterialBinding.bind(actionBar);

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.confirBtn;
      Button confirBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirBtn == null) {
        break missingId;
      }

      id = R.id.office_code_et;
      EditText officeCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (officeCodeEt == null) {
        break missingId;
      }

      id = R.id.office_code_lb;
      TextView officeCodeLb = ViewBindings.findChildViewById(rootView, id);
      if (officeCodeLb == null) {
        break missingId;
      }

      // The root carries the parent id, so it comes from a cast rather than a search, because
      // findChildViewById does not match the root itself.
      RelativeLayout parent = (RelativeLayout) rootView;

      return new ActivityEasyCodeBinding((RelativeLayout) rootView, binding_actionBar, cardView,
          confirBtn, officeCodeEt, officeCodeLb, parent);
    }
    // Reports the first absent view by resource name instead of by numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
