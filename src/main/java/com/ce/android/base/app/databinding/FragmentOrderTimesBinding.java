/*
 * Binds the fragment_order_times layout, a LinearLayout root with one required RecyclerView.
 * inflate delegates to bind, which looks up recycler_times and throws a NullPointerException
 * naming it if it is absent.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class FragmentOrderTimesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This binding sets no adapter on the list.
   */
  @NonNull
  public final RecyclerView recyclerTimes;

  private FragmentOrderTimesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerTimes) {
    this.rootView = rootView;
    this.recyclerTimes = recyclerTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the new root; the optional addView afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderTimesBinding bind(@NonNull View rootView) {
    // A missing required child breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.recycler_times;
      RecyclerView recyclerTimes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTimes == null) {
        break missingId;
      }

      // Casting requires the view given to bind to be a LinearLayout.
      return new FragmentOrderTimesBinding((LinearLayout) rootView, recyclerTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
