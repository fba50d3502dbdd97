/*
 * Wraps an inflated view_bottom_action layout, whose root is a CardView, exposing a nested binding
 * for the view with id include, plus a TextView and a ConstraintLayout. The inflate overloads
 * inflate the layout and pass it to bind, which looks the three views up in a fixed order. It
 * builds the binding only when all three are found. The include view is itself wrapped by
 * FragmentBottomSheetBottomIndicatorBinding.bind before the remaining lookups run.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ViewBottomActionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FragmentBottomSheetBottomIndicatorBinding include;

  @NonNull
  public final TextView tvBottomAction;

  @NonNull
  public final ConstraintLayout viewBottomAction;

  private ViewBottomActionBinding(@NonNull CardView rootView,
      @NonNull FragmentBottomSheetBottomIndicatorBinding include,
      @NonNull TextView tvBottomAction, @NonNull ConstraintLayout viewBottomAction) {
    this.rootView = rootView;
    this.include = include;
    this.tvBottomAction = tvBottomAction;
    this.viewBottomAction = viewBottomAction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps the inflated CardView, not parent, as the view
    // bind receives; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_bottom_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before tv_bottom_action is looked up, so any exception it raises
      // leaves this method ahead of the checks below.
      FragmentBottomSheetBottomIndicatorBinding binding_include = FragmentBottomSheetBottomIndicatorBinding.bind(include);

      id = R.id.tv_bottom_action;
      TextView tvBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomAction == null) {
        break missingId;
      }

      id = R.id.view_bottom_action;
      ConstraintLayout viewBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomAction == null) {
        break missingId;
      }

      // The cast to CardView comes after every lookup, so a wrongly typed root is reported only
      // once all three views exist.
      return new ViewBottomActionBinding((CardView) rootView, binding_include, tvBottomAction,
          viewBottomAction);
    }
    // id still holds the last id tried, so the message names the first missing view; with both
    // tv_bottom_action and view_bottom_action absent, only tv_bottom_action is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
