/*
 * Binds the main_bottom_sheet layout to typed references for its Guideline and three buttons. Both
 * inflate overloads pass the new view to bind, which checks each ID before constructing the
 * binding. Unlike the other lookups, bottomSheet is not found by ID: it is the root itself.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class MainBottomSheetBinding implements ViewBinding {
  /**
   * Refers to the same object as bottomSheet. getRoot and bottomSheet reach one view through two
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Button orderCatering;

  @NonNull
  public final Button orderIndividual;

  @NonNull
  public final Button orderOffice;

  private MainBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull Guideline guideline2,
      @NonNull Button orderCatering, @NonNull Button orderIndividual, @NonNull Button orderOffice) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.guideline2 = guideline2;
    this.orderCatering = orderCatering;
    this.orderIndividual = orderIndividual;
    this.orderOffice = orderOffice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent supplies only layout params, and adding the root is
    // left to the addView call below.
    View root = inflater.inflate(R.layout.main_bottom_sheet, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast and used as bottomSheet with no lookup, so the root of main_bottom_sheet
      // must be a ConstraintLayout. Any other type throws ClassCastException before any ID is
      // checked.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.guideline2;
      // The remaining lookups stop at the first null. If guideline2 is found but order_catering is
      // not, id holds R.id.order_catering and the exception names it.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.order_catering;
      Button orderCatering = ViewBindings.findChildViewById(rootView, id);
      if (orderCatering == null) {
        break missingId;
      }

      id = R.id.order_individual;
      Button orderIndividual = ViewBindings.findChildViewById(rootView, id);
      if (orderIndividual == null) {
        break missingId;
      }

      id = R.id.order_office;
      Button orderOffice = ViewBindings.findChildViewById(rootView, id);
      if (orderOffice == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new MainBottomSheetBinding((ConstraintLayout) rootView, bottomSheet, guideline2,
          orderCatering, orderIndividual, orderOffice);
    }
    // getResourceName turns the failing ID into its resource name, and the NullPointerException
    // carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
