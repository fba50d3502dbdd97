/*
 * Binds the apply button, the RecyclerView and the image of R.layout.bottom_sheet_pickup_method to
 * final fields on a LinearLayout root. The one-argument inflate calls the three-argument one,
 * which inflates the tree, attaches it if asked, and calls bind. bind looks up the three views in
 * a fixed order and returns an instance, or throws a NullPointerException that names the first id
 * not found.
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

public final class BottomSheetPickupMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPickupMethodApply;

  /**
   * This class only locates the list. Filling it and choosing its layout is left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerViewPickupMethod;

  @NonNull
  public final ImageView topMoveView;

  private BottomSheetPickupMethodBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPickupMethodApply,
      @NonNull RecyclerView recyclerViewPickupMethod, @NonNull ImageView topMoveView) {
    this.rootView = rootView;
    this.btnPickupMethodApply = btnPickupMethodApply;
    this.recyclerViewPickupMethod = recyclerViewPickupMethod;
    this.topMoveView = topMoveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPickupMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent for layout params but never lets the inflater attach. A true attachToParent with
   * a null parent fails at addView.
   */
  @NonNull
  public static BottomSheetPickupMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_pickup_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPickupMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out at the first null leaves id holding that view's id. For example, a missing
    // btn_pickup_method_apply is reported on its own, and the other two lookups never run.
    missingId: {
      id = R.id.btn_pickup_method_apply;
      MaterialButton btnPickupMethodApply = ViewBindings.findChildViewById(rootView, id);
      if (btnPickupMethodApply == null) {
        break missingId;
      }

      id = R.id.recycler_view_pickup_method;
      RecyclerView recyclerViewPickupMethod = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPickupMethod == null) {
        break missingId;
      }

      id = R.id.top_move_view;
      ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
      if (topMoveView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root must be a LinearLayout, or the
      // cast throws.
      return new BottomSheetPickupMethodBinding((LinearLayout) rootView, btnPickupMethodApply,
          recyclerViewPickupMethod, topMoveView);
    }
    // Converts the stored id to its resource name, so the exception shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
