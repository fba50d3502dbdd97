/*
 * Binds the activity_credit_card_list_card layout to typed fields: a LinearLayout root with a back
 * ImageButton, a title TextView, an action bar RelativeLayout, add-new and done Buttons, and a
 * ListView. inflate creates the tree and delegates to bind, which finds each child by id in order
 * and throws a NullPointerException naming the first absent one. The root itself is stored twice,
 * as getRoot's result and as activitySelectPaymentMethod. The fields are final once bind returns.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ActivityCreditCardListCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBarBackImageButton;

  @NonNull
  public final TextView actionBarTitle;

  /**
   * Refers to the root view itself, assigned by casting rather than by an id lookup, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final LinearLayout activitySelectPaymentMethod;

  @NonNull
  public final Button btnAddNew;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RelativeLayout groupListActionBar;

  @NonNull
  public final ListView lvCardsList;

  private ActivityCreditCardListCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBarBackImageButton, @NonNull TextView actionBarTitle,
      @NonNull LinearLayout activitySelectPaymentMethod, @NonNull Button btnAddNew,
      @NonNull Button btnDone, @NonNull RelativeLayout groupListActionBar,
      @NonNull ListView lvCardsList) {
    this.rootView = rootView;
    this.actionBarBackImageButton = actionBarBackImageButton;
    this.actionBarTitle = actionBarTitle;
    this.activitySelectPaymentMethod = activitySelectPaymentMethod;
    this.btnAddNew = btnAddNew;
    this.btnDone = btnDone;
    this.groupListActionBar = groupListActionBar;
    this.lvCardsList = lvCardsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditCardListCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with a null parent and does not attach. The root
    // therefore has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCardListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater with attachToRoot false lets it create fitting layout
    // params and leaves attaching to the addView below. That call needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_credit_card_list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditCardListCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name below.
    int id;
    // Each null check breaks to the throw with id left at the lookup that failed. If both buttons
    // are absent, add-new is reported because it is checked first.
    missingId: {
      id = R.id.action_bar_back_image_button;
      ImageButton actionBarBackImageButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBackImageButton == null) {
        break missingId;
      }

      id = R.id.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      // No lookup and no id update for this field, since it is the root itself. The cast fails
      // with ClassCastException on a root that is not a LinearLayout.
      LinearLayout activitySelectPaymentMethod = (LinearLayout) rootView;

      id = R.id.btn_add_new;
      Button btnAddNew = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNew == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.group_list_action_bar;
      RelativeLayout groupListActionBar = ViewBindings.findChildViewById(rootView, id);
      if (groupListActionBar == null) {
        break missingId;
      }

      id = R.id.lv_cards_list;
      ListView lvCardsList = ViewBindings.findChildViewById(rootView, id);
      if (lvCardsList == null) {
        break missingId;
      }

      // Builds the instance from six looked-up children plus the root, which is passed twice.
      return new ActivityCreditCardListCardBinding((LinearLayout) rootView,
          actionBarBackImageButton, actionBarTitle, activitySelectPaymentMethod, btnAddNew, btnDone,
          groupListActionBar, lvCardsList);
    }
    // Maps the failed id to its "package:id/entry" resource name for the message. For example, a
    // missing list view is reported as a name ending in id/lv_cards_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
