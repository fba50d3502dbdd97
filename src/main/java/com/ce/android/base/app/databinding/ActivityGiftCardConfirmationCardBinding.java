/*
 * Binds the activity_gift_card_confirmation_card layout: a LinearLayout root holding a done
 * button, a divider and two text labels. inflate builds the tree and hands its root to bind. bind
 * resolves the four children in a fixed order and throws on the first one that is missing. The
 * root is exposed both through getRoot and as activityAddPaymentMethod.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ActivityGiftCardConfirmationCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView, filled by casting the root rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout activityAddPaymentMethod;

  @NonNull
  public final Button confirmationDoneButton;

  /**
   * Declared as plain View, so a view of any class under text_divider satisfies bind.
   */
  @NonNull
  public final View textDivider;

  @NonNull
  public final TextView tvLabelBottom;

  @NonNull
  public final TextView tvLabelTop;

  private ActivityGiftCardConfirmationCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityAddPaymentMethod, @NonNull Button confirmationDoneButton,
      @NonNull View textDivider, @NonNull TextView tvLabelBottom, @NonNull TextView tvLabelTop) {
    this.rootView = rootView;
    this.activityAddPaymentMethod = activityAddPaymentMethod;
    this.confirmationDoneButton = confirmationDoneButton;
    this.textDivider = textDivider;
    this.tvLabelBottom = tvLabelBottom;
    this.tvLabelTop = tvLabelTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCardConfirmationCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCardConfirmationCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; attaching happens below, so bind sees
    // the layout root. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gift_card_confirmation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardConfirmationCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException rather than a missing-view error.
      LinearLayout activityAddPaymentMethod = (LinearLayout) rootView;

      // Each lookup first stores its id, so a break leaves id naming the absent view. For example,
      // if text_divider is missing, id still holds R.id.text_divider when the second check breaks.
      id = R.id.confirmation_done_button;
      Button confirmationDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationDoneButton == null) {
        break missingId;
      }

      id = R.id.text_divider;
      View textDivider = ViewBindings.findChildViewById(rootView, id);
      if (textDivider == null) {
        break missingId;
      }

      id = R.id.tv_label_bottom;
      TextView tvLabelBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBottom == null) {
        break missingId;
      }

      id = R.id.tv_label_top;
      TextView tvLabelTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTop == null) {
        break missingId;
      }

      // Reached only after all four children were found; the root is passed twice, as rootView and
      // as activityAddPaymentMethod.
      return new ActivityGiftCardConfirmationCardBinding((LinearLayout) rootView,
          activityAddPaymentMethod, confirmationDoneButton, textDivider, tvLabelBottom, tvLabelTop);
    }
    // Reached only by a break from the block above; the message carries the full resource name of
    // the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
