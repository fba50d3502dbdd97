/*
 * Binds the views of the drawer_menu_profile_item layout to typed final fields so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and hands it
 * to bind, which finds each required child by id in a fixed order and passes them to the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. If any required
 * child is absent, bind throws a NullPointerException naming the first missing id instead of
 * returning a partly filled binding.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one tree it
 * was built from.
 */
public final class DrawerMenuProfileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton drawerCloseButton;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final CircleImageView profileImage;

  /**
   * Refers to the same object as rootView: bind casts the root to LinearLayout for it rather than
   * looking up a child.
   */
  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final ProgressBar progressBar;

  private DrawerMenuProfileItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton drawerCloseButton, @NonNull LinearLayout layoutProfile,
      @NonNull CircleImageView profileImage, @NonNull LinearLayout profileLayout,
      @NonNull TextView profileName, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.drawerCloseButton = drawerCloseButton;
    this.layoutProfile = layoutProfile;
    this.profileImage = profileImage;
    this.profileLayout = profileLayout;
    this.profileName = profileName;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMenuProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so parent only supplies layout parameters. The view is
    // attached below by addView when requested, and a true flag with a null parent fails there
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.drawer_menu_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMenuProfileItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.drawer_close_button;
      ImageButton drawerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (drawerCloseButton == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // The root needs no lookup. A root that is not a LinearLayout fails this cast with a
      // ClassCastException rather than the missing-view error.
      LinearLayout profileLayout = (LinearLayout) rootView;

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new DrawerMenuProfileItemBinding((LinearLayout) rootView, drawerCloseButton,
          layoutProfile, profileImage, profileLayout, profileName, progressBar);
    }
    // Reached only by a break, with id holding the first failed lookup. getResourceName turns it
    // into a "package:id/name" string, for example one ending in id/profile_name when that
    // TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
