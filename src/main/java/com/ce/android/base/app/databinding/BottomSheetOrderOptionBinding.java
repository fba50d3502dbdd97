/*
 * Binds the apply button, the RecyclerView and the image of R.layout.bottom_sheet_order_option to
 * final fields on a LinearLayout root. inflate builds the tree and passes the root to bind. bind
 * finds the three views by id in a fixed order, then builds the instance through the private
 * constructor, or throws a NullPointerException naming the first missing id.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetOrderOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOrderOptionApply;

  /**
   * Only found here. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewOrderOption;

  @NonNull
  public final ImageView topMoveView;

  private BottomSheetOrderOptionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOrderOptionApply, @NonNull RecyclerView recyclerViewOrderOption,
      @NonNull ImageView topMoveView) {
    this.rootView = rootView;
    this.btnOrderOptionApply = btnOrderOptionApply;
    this.recyclerViewOrderOption = recyclerViewOrderOption;
    this.topMoveView = topMoveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOrderOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching so that the layout's own root is returned. When
   * attachToParent is true, it is added to parent with addView, which requires a non-null parent.
   */
  @NonNull
  public static BottomSheetOrderOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_order_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOrderOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before looking up the view, so a break leaves id set to the failing
    // view. If recycler_view_order_option is absent, the button has passed and top_move_view is
    // not searched.
    missingId: {
      id = R.id.btn_order_option_apply;
      MaterialButton btnOrderOptionApply = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderOptionApply == null) {
        break missingId;
      }

      id = R.id.recycler_view_order_option;
      RecyclerView recyclerViewOrderOption = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrderOption == null) {
        break missingId;
      }

      id = R.id.top_move_view;
      ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
      if (topMoveView == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after all three views are found. A root of a different type
      // throws ClassCastException here.
      return new BottomSheetOrderOptionBinding((LinearLayout) rootView, btnOrderOptionApply,
          recyclerViewOrderOption, topMoveView);
    }
    // Builds the NullPointerException message from the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
