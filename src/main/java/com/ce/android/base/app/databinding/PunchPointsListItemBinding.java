/*
 * Binds the punch_points_list_item layout, exposing the pointAmount and pointTransactionDate
 * TextViews under a LinearLayout root. inflate creates the view unattached and hands it to bind.
 * bind finds both children by id, in that order, and either builds the binding or throws
 * NullPointerException naming the first one it could not find.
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

public final class PunchPointsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pointAmount;

  @NonNull
  public final TextView pointTransactionDate;

  private PunchPointsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pointAmount, @NonNull TextView pointTransactionDate) {
    this.rootView = rootView;
    this.pointAmount = pointAmount;
    this.pointTransactionDate = pointTransactionDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PunchPointsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root's layout parameters from the XML are then not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PunchPointsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.punch_points_list_item, parent, false);
    // The attach is done after inflation; passing true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PunchPointsListItemBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which is then reported.
    int id;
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

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PunchPointsListItemBinding((LinearLayout) rootView, pointAmount,
          pointTransactionDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
