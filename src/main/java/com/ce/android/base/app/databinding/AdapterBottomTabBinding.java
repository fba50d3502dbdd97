/*
 * Binds adapter_bottom_tab, a FrameLayout root holding two TextViews and an ImageView
 * (inbox_count, tab_menu_icon and tab_menu_title). inflate builds the tree from the layout and
 * passes it to bind. bind looks the three views up in that order and throws a NullPointerException
 * naming the first id it cannot find. The returned object exposes each view as a field.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class AdapterBottomTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView inboxCount;

  @NonNull
  public final ImageView tabMenuIcon;

  @NonNull
  public final TextView tabMenuTitle;

  private AdapterBottomTabBinding(@NonNull FrameLayout rootView, @NonNull TextView inboxCount,
      @NonNull ImageView tabMenuIcon, @NonNull TextView tabMenuTitle) {
    this.rootView = rootView;
    this.inboxCount = inboxCount;
    this.tabMenuIcon = tabMenuIcon;
    this.tabMenuTitle = tabMenuTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // attaching it.
    View root = inflater.inflate(R.layout.adapter_bottom_tab, parent, false);
    // Attaching is done by hand and only on request; attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBottomTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The ids are checked in a fixed order, so when tab_menu_icon and tab_menu_title are both
      // absent the exception names tab_menu_icon.
      id = R.id.inbox_count;
      TextView inboxCount = ViewBindings.findChildViewById(rootView, id);
      if (inboxCount == null) {
        break missingId;
      }

      id = R.id.tab_menu_icon;
      ImageView tabMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabMenuIcon == null) {
        break missingId;
      }

      id = R.id.tab_menu_title;
      TextView tabMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabMenuTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; other root types throw ClassCastException.
      return new AdapterBottomTabBinding((FrameLayout) rootView, inboxCount, tabMenuIcon,
          tabMenuTitle);
    }
    // id holds the last value assigned before the break, which is always the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
