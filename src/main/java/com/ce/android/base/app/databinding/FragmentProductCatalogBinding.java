/*
 * Binds the fragment_product_catalog layout: a LinearLayout root with a divider, a header
 * LinearLayout, a close ImageButton, a title TextView, a RecyclerView and a SwipeRefreshLayout.
 * Both inflate overloads end in bind, which looks up the six views in declaration order and builds
 * the binding only when each is found. A missing id makes bind throw a NullPointerException naming
 * it.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class FragmentProductCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageButton productCatalogDialogCloseButton;

  @NonNull
  public final TextView productCatalogDialogTitleTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The refresh container; this binding does not attach a refresh listener.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentProductCatalogBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout header, @NonNull ImageButton productCatalogDialogCloseButton,
      @NonNull TextView productCatalogDialogTitleTextView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.header = header;
    this.productCatalogDialogCloseButton = productCatalogDialogCloseButton;
    this.productCatalogDialogTitleTextView = productCatalogDialogTitleTextView;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root and its layout_ attributes
    // get no LayoutParams until then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root instead of the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_product_catalog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductCatalogBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Every lookup starts from the root, not from header, so the close button and title are
      // found wherever they sit beneath the root.
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.product_catalog_dialog_close_button;
      ImageButton productCatalogDialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (productCatalogDialogCloseButton == null) {
        break missingId;
      }

      id = R.id.product_catalog_dialog_title_text_view;
      TextView productCatalogDialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (productCatalogDialogTitleTextView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new FragmentProductCatalogBinding((LinearLayout) rootView, divider, header,
          productCatalogDialogCloseButton, productCatalogDialogTitleTextView, recyclerView,
          swipeContainer);
    }
    // Builds the message from the id assigned last before the break, for example swipe_container
    // if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
