/*
 * Binds the points_list_item layout to its three required TextViews: the amount, transaction date
 * and transaction description. inflate builds the layout, optionally attaches it to a parent, and
 * hands the root to bind. bind looks the three ids up in order and builds the binding only if all
 * are present; otherwise it throws, naming the first id not found.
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

public final class PointsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pointAmount;

  @NonNull
  public final TextView pointTransactionDate;

  @NonNull
  public final TextView pointTransactionDescription;

  /**
   * Private, so every instance comes from bind with all three TextViews already checked for null.
   */
  private PointsListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView pointAmount,
      @NonNull TextView pointTransactionDate, @NonNull TextView pointTransactionDescription) {
    this.rootView = rootView;
    this.pointAmount = pointAmount;
    this.pointTransactionDate = pointTransactionDate;
    this.pointTransactionDescription = pointTransactionDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching is done by addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.points_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id missing from points_list_item surfaces here as bind's NullPointerException, so
    // inflate never yields a partial binding.
    return bind(root);
  }

  @NonNull
  public static PointsListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // Lookups run amount, date, description; if both date and description were missing, the break
    // at pointTransactionDate fires first and only that id is reported.
    missingId: {
      id = R.id.pointAmount;
      TextView pointAmount = ViewBindings.findChildViewById(rootView, id);
      if (pointAmount == null) {
        break missingId;
      }

      id = R.id.pointTransactionDate;
      TextView pointTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (pointTransactionDate == null) {
        break missingId;
      }

      id = R.id.pointTransactionDescription;
      TextView pointTransactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (pointTransactionDescription == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new PointsListItemBinding((LinearLayout) rootView, pointAmount, pointTransactionDate,
          pointTransactionDescription);
    }
    // Worked case: a tree lacking pointAmount breaks at the first check with id equal to
    // R.id.pointAmount, so the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
