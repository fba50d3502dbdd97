/*
 * Binds the drawer_menu_item layout, a LinearLayout root with a caption, an image and a badge
 * count text view. inflate creates the tree and calls bind. bind looks up menuCaption, menuImage
 * and tv_drawer_badge_count in that order and builds the binding only when all three exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

public final class DrawerMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuCaption;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TextView tvDrawerBadgeCount;

  /**
   * Called only from bind, after all three lookups succeed.
   */
  private DrawerMenuItemBinding(@NonNull LinearLayout rootView, @NonNull TextView menuCaption,
      @NonNull ImageView menuImage, @NonNull TextView tvDrawerBadgeCount) {
    this.rootView = rootView;
    this.menuCaption = menuCaption;
    this.menuImage = menuImage;
    this.tvDrawerBadgeCount = tvDrawerBadgeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root; when attachToParent is true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.drawer_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMenuItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Example: if menuCaption and menuImage are found but tv_drawer_badge_count is not, id is left
    // at tv_drawer_badge_count and that resource name is put in the message.
    missingId: {
      id = R.id.menuCaption;
      TextView menuCaption = ViewBindings.findChildViewById(rootView, id);
      if (menuCaption == null) {
        break missingId;
      }

      id = R.id.menuImage;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.tv_drawer_badge_count;
      TextView tvDrawerBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawerBadgeCount == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout; this is reached
      // only after every lookup passed.
      return new DrawerMenuItemBinding((LinearLayout) rootView, menuCaption, menuImage,
          tvDrawerBadgeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
