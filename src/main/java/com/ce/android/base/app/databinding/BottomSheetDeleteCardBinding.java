/*
 * Binds the four views of R.layout.bottom_sheet_delete_card, a title, an info text, a delete
 * button and an image, to final fields on a LinearLayout root. Both inflate methods end in bind,
 * which checks the four ids in a fixed order. It builds the instance only when all four are found,
 * and otherwise throws a NullPointerException with the first missing id's name.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetDeleteCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final ImageView topMoveView;

  @NonNull
  public final TextView txtDelCardInfo;

  @NonNull
  public final TextView txtDelCardTitle;

  /**
   * Reachable only from bind, which supplies views it has already checked, so no argument is null.
   */
  private BottomSheetDeleteCardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDelete, @NonNull ImageView topMoveView,
      @NonNull TextView txtDelCardInfo, @NonNull TextView txtDelCardTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.topMoveView = topMoveView;
    this.txtDelCardInfo = txtDelCardInfo;
    this.txtDelCardTitle = txtDelCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDeleteCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only. The root is added with addView afterwards when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static BottomSheetDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_delete_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDeleteCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break leaves id pointing at the missing view. If
    // btn_delete is found but top_move_view is not, the message names top_move_view and the two
    // text views are not searched.
    missingId: {
      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.top_move_view;
      ImageView topMoveView = ViewBindings.findChildViewById(rootView, id);
      if (topMoveView == null) {
        break missingId;
      }

      id = R.id.txt_del_card_info;
      TextView txtDelCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtDelCardInfo == null) {
        break missingId;
      }

      id = R.id.txt_del_card_title;
      TextView txtDelCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDelCardTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every lookup has
      // passed.
      return new BottomSheetDeleteCardBinding((LinearLayout) rootView, btnDelete, topMoveView,
          txtDelCardInfo, txtDelCardTitle);
    }
    // The int id is turned back into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
