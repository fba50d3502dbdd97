/*
 * Gives typed access to the no_new_messages layout, a LinearLayout root with one required TextView
 * child. Callers build it through inflate, or wrap an existing tree through bind, which throws if
 * that child is absent.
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

public final class NoNewMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noMessagesTextView;

  /**
   * Private, so instances come only from bind once the text view has been found.
   */
  private NoNewMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noMessagesTextView) {
    this.rootView = rootView;
    this.noMessagesTextView = noMessagesTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNewMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNewMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root, not parent, is returned; attachToParent set to true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.no_new_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNewMessagesBinding bind(@NonNull View rootView) {
    // With only one child to find, the check throws inline instead of using a labeled block. The
    // message names the ID through getResourceName.
    int id = R.id.no_messages_text_view;
    TextView noMessagesTextView = ViewBindings.findChildViewById(rootView, id);
    if (noMessagesTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayout; otherwise it throws a
    // ClassCastException.
    return new NoNewMessagesBinding((LinearLayout) rootView, noMessagesTextView);
  }
}
