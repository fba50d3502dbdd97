/*
 * Binds the points_list_item_card layout to the same three TextView ids that PointsListItemBinding
 * uses: pointAmount, pointTransactionDate and pointTransactionDescription. bind checks the ids in
 * that order and either returns a binding or throws naming the first absent id. Because the ids
 * and root type match, a tree that satisfies either class's bind satisfies the other's.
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

public final class PointsListItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pointAmount;

  @NonNull
  public final TextView pointTransactionDate;

  @NonNull
  public final TextView pointTransactionDescription;

  /**
   * Private, so instances come only from bind, after all three views were found.
   */
  private PointsListItemCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pointAmount, @NonNull TextView pointTransactionDate,
      @NonNull TextView pointTransactionDescription) {
    this.rootView = rootView;
    this.pointAmount = pointAmount;
    this.pointTransactionDate = pointTransactionDate;
    this.pointTransactionDescription = pointTransactionDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root stays the same LinearLayout for the life of the binding, since the field is final.
    return rootView;
  }

  @NonNull
  public static PointsListItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsListItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from PointsListItemBinding.inflate; parent supplies layout
    // params, and addView below attaches the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.points_list_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsListItemCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // The first null lookup breaks out of this block with id holding that lookup's id, skipping
    // the constructor call entirely.
    missingId: {
      id = R.id.pointAmount;
      // A view with this id that is not a TextView fails with ClassCastException at the
      // assignment, not with the missing-view error.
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

      // Reached only when all three lookups returned non-null; the cast needs a LinearLayout root.
      return new PointsListItemCardBinding((LinearLayout) rootView, pointAmount,
          pointTransactionDate, pointTransactionDescription);
    }
    // Worked case: if only pointTransactionDescription is absent, the first two lookups pass, the
    // third breaks with id equal to R.id.pointTransactionDescription, and the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
