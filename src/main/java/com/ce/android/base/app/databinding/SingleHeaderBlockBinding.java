/*
 * Holds a typed reference to the single child of the single_header_block layout, a title TextView
 * under a LinearLayout root. The inflate overloads build the view and call bind, which either
 * returns an instance or throws a NullPointerException naming group_header_block_title_text_view
 * if that view is missing.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class SingleHeaderBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupHeaderBlockTitleTextView;

  private SingleHeaderBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView groupHeaderBlockTitleTextView) {
    this.rootView = rootView;
    this.groupHeaderBlockTitleTextView = groupHeaderBlockTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleHeaderBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent; the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleHeaderBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the header root, which bind needs, while parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.single_header_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleHeaderBlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.group_header_block_title_text_view;
      // Searches the root's descendants only; a non-ViewGroup root yields null and triggers the
      // throw.
      TextView groupHeaderBlockTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupHeaderBlockTitleTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a header layout with any other root type fails here
      // after the title was found.
      return new SingleHeaderBlockBinding((LinearLayout) rootView, groupHeaderBlockTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
