/*
 * Binds the action_bar_custom_layout_search layout, which adds to the material action bar a
 * RelativeLayout, a search icon and an included search bar. inflate builds the tree and calls
 * bind, which checks seven children by id in a fixed order. The search bar is not kept as a plain
 * view: its view is wrapped by LocationSearchBarBinding.bind, and the result is stored as a nested
 * binding. The first absent child stops bind with a NullPointerException naming that id.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ActionBarCustomLayoutSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RelativeLayout found by id under the root; unlike actionBarLayoutMaterial it is a separate
   * child, not the root.
   */
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageButton actionBarBackImageButton;

  /**
   * Holds the root itself, the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout actionBarLayoutMaterial;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final ImageButton config;

  @NonNull
  public final TextView orderCartItemCount;

  /**
   * A nested binding, not a view. Callers reach the search bar's children through this object, and
   * it is built from the view whose id is search_bar.
   */
  @NonNull
  public final LocationSearchBarBinding searchBar;

  @NonNull
  public final ImageButton searchIcon;

  private ActionBarCustomLayoutSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageButton actionBarBackImageButton,
      @NonNull ConstraintLayout actionBarLayoutMaterial, @NonNull TextView actionBarTitle,
      @NonNull ImageButton config, @NonNull TextView orderCartItemCount,
      @NonNull LocationSearchBarBinding searchBar, @NonNull ImageButton searchIcon) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBarBackImageButton = actionBarBackImageButton;
    this.actionBarLayoutMaterial = actionBarLayoutMaterial;
    this.actionBarTitle = actionBarTitle;
    this.config = config;
    this.orderCartItemCount = orderCartItemCount;
    this.searchBar = searchBar;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarCustomLayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarCustomLayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent is used only for layout parameters. attachToParent
    // true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.action_bar_custom_layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarCustomLayoutSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.action_bar_back_image_button;
      ImageButton actionBarBackImageButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBackImageButton == null) {
        break missingId;
      }

      // Casting the root here means a root of the wrong type fails as ClassCastException after the
      // action_bar and back button checks pass.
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

      id = R.id.order_cart_item_count;
      TextView orderCartItemCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCartItemCount == null) {
        break missingId;
      }

      // Looked up as a plain View because its concrete type does not matter here; only its
      // presence is checked before it is handed to the nested binder.
      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // Runs before the search icon lookup, so anything this nested bind throws surfaces before
      // search_icon is checked.
      LocationSearchBarBinding binding_searchBar = LocationSearchBarBinding.bind(searchBar);

      id = R.id.search_icon;
      ImageButton searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      return new ActionBarCustomLayoutSearchBinding((ConstraintLayout) rootView, actionBar,
          actionBarBackImageButton, actionBarLayoutMaterial, actionBarTitle, config,
          orderCartItemCount, binding_searchBar, searchIcon);
    }
    // Reached only through a break; id then holds the resource id of the first missing child in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
