/*
 * Binds the drawer_menu_item_button layout: a ConstraintLayout root holding an auth button, a
 * divider view and two guidelines. inflate builds the tree and hands its root to bind. bind finds
 * the four children by id in that order and throws with the name of the first missing one. The
 * root is exposed twice, as rootView through getRoot and as linearLayout9, one object.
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

public final class DrawerMenuItemButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAuth;

  /**
   * Typed as plain View, so any view class at this id is accepted without a ClassCastException.
   */
  @NonNull
  public final View btnAuthDivider;

  /**
   * Guideline children are bound like any other view; a layout without either guideline fails
   * bind.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  /**
   * Despite its name this is a ConstraintLayout, and the same object as rootView, since bind fills
   * it by casting the root.
   */
  @NonNull
  public final ConstraintLayout linearLayout9;

  /**
   * Called only from bind, after all four lookups succeed.
   */
  private DrawerMenuItemButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAuth,
      @NonNull View btnAuthDivider, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ConstraintLayout linearLayout9) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.btnAuthDivider = btnAuthDivider;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.linearLayout9 = linearLayout9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerMenuItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind gets the layout root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.drawer_menu_item_button, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMenuItemButtonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Example: if btn_auth and btn_auth_divider are found but guideline2 is absent, guideline3 is
    // never looked up, and the exception names guideline2.
    missingId: {
      id = R.id.btn_auth;
      Button btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.btn_auth_divider;
      View btnAuthDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthDivider == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      // The cast comes after the four lookups, so a root of the wrong type throws
      // ClassCastException only when every child was found; any missing child is reported first.
      ConstraintLayout linearLayout9 = (ConstraintLayout) rootView;

      return new DrawerMenuItemButtonBinding((ConstraintLayout) rootView, btnAuth, btnAuthDivider,
          guideline2, guideline3, linearLayout9);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
