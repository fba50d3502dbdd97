/*
 * Wraps the fragment_loyalty_your_impact layout with a binding that holds only its LinearLayout
 * root and no child views. inflate creates the layout, and bind checks and casts the root.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ce.android.base.app.R;

public final class FragmentLoyaltyYourImpactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentLoyaltyYourImpactBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyYourImpactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyYourImpactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loyalty_your_impact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyYourImpactBinding bind(@NonNull View rootView) {
    // A null cast would succeed, so without this check a null argument would produce a binding
    // whose getRoot returns null. The annotation alone does not prevent that at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the root to be a LinearLayout; any other type throws ClassCastException.
    return new FragmentLoyaltyYourImpactBinding((LinearLayout) rootView);
  }
}
