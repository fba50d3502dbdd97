/*
 * Binds the activity_credit_card_list layout: a LinearLayout root with an action bar (back
 * ImageButton, title TextView, RelativeLayout container), add-new and done Buttons, a divider View
 * and a ListView. The inflate methods create the view tree and pass it to bind, which resolves
 * each child by id in a fixed order. bind constructs the object only when every lookup succeeds,
 * and otherwise throws a NullPointerException naming the first missing view. The root appears
 * twice in the result: once as getRoot and once as activitySelectPaymentMethod.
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

public final class ActivityCreditCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBarBackImageButton;

  @NonNull
  public final TextView actionBarTitle;

  /**
   * The same object as rootView. bind does not look it up; it casts the root, so changing one
   * changes what the other shows.
   */
  @NonNull
  public final LinearLayout activitySelectPaymentMethod;

  @NonNull
  public final Button btnAddNew;

  @NonNull
  public final Button btnDone;

  /**
   * Typed as a plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout groupListActionBar;

  @NonNull
  public final ListView lvCardsList;

  private ActivityCreditCardListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBarBackImageButton, @NonNull TextView actionBarTitle,
      @NonNull LinearLayout activitySelectPaymentMethod, @NonNull Button btnAddNew,
      @NonNull Button btnDone, @NonNull View divider, @NonNull RelativeLayout groupListActionBar,
      @NonNull ListView lvCardsList) {
    this.rootView = rootView;
    this.actionBarBackImageButton = actionBarBackImageButton;
    this.actionBarTitle = actionBarTitle;
    this.activitySelectPaymentMethod = activitySelectPaymentMethod;
    this.btnAddNew = btnAddNew;
    this.btnDone = btnDone;
    this.divider = divider;
    this.groupListActionBar = groupListActionBar;
    this.lvCardsList = lvCardsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller receives a detached root with no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but not attached by the inflater; addView does that
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_credit_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditCardListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view is reported by name below.
    int id;
    // On a break, control leaves this block with id set to the failed lookup and reaches the
    // throw. With lookups in source order, a layout lacking both the title and the list reports
    // only the title.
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

      // The root view carries this id, so no child search is made and no id is recorded. The cast
      // throws ClassCastException if the root is not a LinearLayout.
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      // Reached only after all seven lookups succeed; the root is passed both as rootView and as
      // activitySelectPaymentMethod.
      return new ActivityCreditCardListBinding((LinearLayout) rootView, actionBarBackImageButton,
          actionBarTitle, activitySelectPaymentMethod, btnAddNew, btnDone, divider,
          groupListActionBar, lvCardsList);
    }
    // getResourceName gives the "package:id/entry" form of the id. For example, a missing done
    // button produces a message ending in id/btn_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
