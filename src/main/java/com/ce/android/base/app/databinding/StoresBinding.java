/*
 * Gives typed access to the views of the stores layout: a RelativeLayout root, a TextView, a
 * RecyclerView and a SwipeRefreshLayout. inflate builds R.layout.stores and hands the tree to
 * bind. bind looks up the children by id in a fixed order and throws a NullPointerException naming
 * the id it cannot find, so every field of a returned binding is filled.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class StoresBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyStoreTextView;

  /**
   * This is the same object as rootView, because bind fills it by casting the root. That cast
   * throws ClassCastException if the root is not a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RecyclerView storesList;

  @NonNull
  public final SwipeRefreshLayout storesSwipeContainer;

  private StoresBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyStoreTextView,
      @NonNull RelativeLayout mainLayout, @NonNull RecyclerView storesList,
      @NonNull SwipeRefreshLayout storesSwipeContainer) {
    this.rootView = rootView;
    this.emptyStoreTextView = emptyStoreTextView;
    this.mainLayout = mainLayout;
    this.storesList = storesList;
    this.storesSwipeContainer = storesSwipeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. The
   * inflater is given parent but with attach false, so the root joins parent only through that
   * addView.
   */
  @NonNull
  public static StoresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoresBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emptyStoreTextView;
      TextView emptyStoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStoreTextView == null) {
        break missingId;
      }

      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.storesList;
      RecyclerView storesList = ViewBindings.findChildViewById(rootView, id);
      if (storesList == null) {
        break missingId;
      }

      id = R.id.stores_swipe_container;
      SwipeRefreshLayout storesSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (storesSwipeContainer == null) {
        break missingId;
      }

      return new StoresBinding((RelativeLayout) rootView, emptyStoreTextView, mainLayout, storesList,
          storesSwipeContainer);
    }
    // id still holds the last id tried. For example, if storesList is absent, the break leaves id
    // at R.id.storesList and the swipe container is never searched. getResourceName turns that id
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
