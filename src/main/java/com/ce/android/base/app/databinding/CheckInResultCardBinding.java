/*
 * Binds the check_in_result_card layout: a LinearLayout root with the same result list, loading
 * panel, no-result text and progress bar as the plain check-in result layout, plus an included
 * action bar. bind finds each child in order and hands the action bar view to
 * ActionBarCustomLayoutMaterialBinding.bind, so the caller gets a nested binding rather than a raw
 * view. Any absent child stops the process and throws with its resource name.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class CheckInResultCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView CheckInResultList;

  /**
   * Holds the nested binding for the included action bar, not the view itself; that view is
   * reached through the nested binding's getRoot.
   */
  @NonNull
  public final ActionBarCustomLayoutMaterialBinding actionBarMaterial;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView noResultNotification;

  @NonNull
  public final ProgressBar progressBar1;

  private CheckInResultCardBinding(@NonNull LinearLayout rootView,
      @NonNull ListView CheckInResultList,
      @NonNull ActionBarCustomLayoutMaterialBinding actionBarMaterial,
      @NonNull LinearLayout loadingLayout, @NonNull TextView noResultNotification,
      @NonNull ProgressBar progressBar1) {
    this.rootView = rootView;
    this.CheckInResultList = CheckInResultList;
    this.actionBarMaterial = actionBarMaterial;
    this.loadingLayout = loadingLayout;
    this.noResultNotification = noResultNotification;
    this.progressBar1 = progressBar1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInResultCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_in_result_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInResultCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.CheckInResultList;
      ListView CheckInResultList = ViewBindings.findChildViewById(rootView, id);
      if (CheckInResultList == null) {
        break missingId;
      }

      id = R.id.action_bar_material;
      // The included view is fetched as a plain View because its inner structure is resolved by
      // its own binding; this null check covers only the include's root id.
      View actionBarMaterial = ViewBindings.findChildViewById(rootView, id);
      if (actionBarMaterial == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, and any exception it throws is not
      // caught here, so it leaves this method directly rather than through the missing-id message
      // below.
      ActionBarCustomLayoutMaterialBinding binding_actionBarMaterial = ActionBarCustomLayoutMaterialBinding.bind(actionBarMaterial);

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

      // The constructor receives the nested binding; the raw action bar view found earlier is used
      // only to build it.
      return new CheckInResultCardBinding((LinearLayout) rootView, CheckInResultList,
          binding_actionBarMaterial, loadingLayout, noResultNotification, progressBar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
