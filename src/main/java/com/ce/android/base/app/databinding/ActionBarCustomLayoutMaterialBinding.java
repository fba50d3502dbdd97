/*
 * Binds the action_bar_custom_layout_material layout: a back button, title, config button and an
 * order cart item count text, all under a ConstraintLayout root. inflate builds the tree, and bind
 * looks up each child in turn and builds the immutable holder. The root is stored both as rootView
 * and as actionBarLayoutMaterial. A missing child stops bind with a NullPointerException naming
 * that child's id.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ActionBarCustomLayoutMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionBarBackImageButton;

  /**
   * Not a child: bind fills it with the root, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout actionBarLayoutMaterial;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final ImageButton config;

  /**
   * Text view holding the cart count; bind requires it, so a layout variant without it cannot be
   * bound by this class.
   */
  @NonNull
  public final TextView orderCartItemCount;

  private ActionBarCustomLayoutMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionBarBackImageButton,
      @NonNull ConstraintLayout actionBarLayoutMaterial, @NonNull TextView actionBarTitle,
      @NonNull ImageButton config, @NonNull TextView orderCartItemCount) {
    this.rootView = rootView;
    this.actionBarBackImageButton = actionBarBackImageButton;
    this.actionBarLayoutMaterial = actionBarLayoutMaterial;
    this.actionBarTitle = actionBarTitle;
    this.config = config;
    this.orderCartItemCount = orderCartItemCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarCustomLayoutMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarCustomLayoutMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent contributes only layout parameters, and addView below is the only
    // attachment step.
    View root = inflater.inflate(R.layout.action_bar_custom_layout_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarCustomLayoutMaterialBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.action_bar_back_image_button;
      ImageButton actionBarBackImageButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBackImageButton == null) {
        break missingId;
      }

      // The root cast runs after the back button check but before the title lookup. A
      // non-ConstraintLayout root is therefore reported as ClassCastException only once the back
      // button was found.
      ConstraintLayout actionBarLayoutMaterial = (ConstraintLayout) rootView;

      id = R.id.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.config;
      ImageButton config = ViewBindings.findChildViewById(rootView, id);
      if (config == null) {
        break missingId;
      }

      // Last required lookup: if it succeeds, every field is non-null and the constructor runs.
      id = R.id.order_cart_item_count;
      TextView orderCartItemCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCartItemCount == null) {
        break missingId;
      }

      return new ActionBarCustomLayoutMaterialBinding((ConstraintLayout) rootView,
          actionBarBackImageButton, actionBarLayoutMaterial, actionBarTitle, config,
          orderCartItemCount);
    }
    // getResourceName yields the full package:type/entry name of the id left in id by the failing
    // step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
