/*
 * Binds the check_in_result layout: a RelativeLayout root holding a ListView for results, a
 * loading panel, a no-result TextView and a ProgressBar. bind looks up these four children in
 * order and returns a holder, or throws naming the first id it cannot find. Unlike the bindings
 * whose root doubles as a named field, here the root is reachable only through getRoot.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class CheckInResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView CheckInResultList;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView noResultNotification;

  @NonNull
  public final ProgressBar progressBar1;

  private CheckInResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView CheckInResultList, @NonNull LinearLayout loadingLayout,
      @NonNull TextView noResultNotification, @NonNull ProgressBar progressBar1) {
    this.rootView = rootView;
    this.CheckInResultList = CheckInResultList;
    this.loadingLayout = loadingLayout;
    this.noResultNotification = noResultNotification;
    this.progressBar1 = progressBar1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_in_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order CheckInResultList, loading_layout, noResultNotification,
    // progressBar1; if the first two exist but noResultNotification does not, the break leaves id
    // set to that id and progressBar1 is never searched.
    missingId: {
      id = R.id.CheckInResultList;
      // The declared type of each local, here ListView, decides what the found view is cast to, so
      // a matching id on another widget type fails with ClassCastException rather than with the
      // missing-view message.
      ListView CheckInResultList = ViewBindings.findChildViewById(rootView, id);
      if (CheckInResultList == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.noResultNotification;
      TextView noResultNotification = ViewBindings.findChildViewById(rootView, id);
      if (noResultNotification == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found, so a wrong root type shows
      // up as ClassCastException at this point.
      return new CheckInResultBinding((RelativeLayout) rootView, CheckInResultList, loadingLayout,
          noResultNotification, progressBar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
