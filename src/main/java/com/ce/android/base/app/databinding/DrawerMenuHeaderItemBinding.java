/*
 * Binds the drawer_menu_header_item layout: a LinearLayout root with a caption text view and an
 * image. inflate builds the tree and passes its root to bind. bind finds the caption and then the
 * image by id and throws with the name of the first id that is absent. A returned binding
 * therefore has both fields non-null.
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

public final class DrawerMenuHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuHeaderCaption;

  @NonNull
  public final ImageView menuHeaderImage;

  /**
   * Called only from bind, after both lookups succeed.
   */
  private DrawerMenuHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView menuHeaderCaption, @NonNull ImageView menuHeaderImage) {
    this.rootView = rootView;
    this.menuHeaderCaption = menuHeaderCaption;
    this.menuHeaderImage = menuHeaderImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMenuHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout root, not the parent, goes to bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.drawer_menu_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMenuHeaderItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The order of lookups decides which id is reported: with both children missing, only
    // menu_header_caption is named.
    missingId: {
      id = R.id.menu_header_caption;
      TextView menuHeaderCaption = ViewBindings.findChildViewById(rootView, id);
      if (menuHeaderCaption == null) {
        break missingId;
      }

      id = R.id.menu_header_image;
      ImageView menuHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (menuHeaderImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // passed.
      return new DrawerMenuHeaderItemBinding((LinearLayout) rootView, menuHeaderCaption,
          menuHeaderImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
