/*
 * Binds the activity_base_authentication layout: a RelativeLayout root with an action bar and a
 * sign-in container. bind wraps the action bar view in an ActionBarCustomLayoutMaterialBinding and
 * looks up the container directly. inflate produces the tree and then defers to bind, which
 * throws, naming the missing id, if either child is absent.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ActivityBaseAuthenticationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built from the view under the actionBar id. Callers use its fields rather
   * than the raw view.
   */
  @NonNull
  public final ActionBarCustomLayoutMaterialBinding actionBar;

  @NonNull
  public final LinearLayout signInContainer;

  private ActivityBaseAuthenticationBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionBarCustomLayoutMaterialBinding actionBar,
      @NonNull LinearLayout signInContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.signInContainer = signInContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root. The parent, if given, only
    // shapes layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseAuthenticationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only two lookups: actionBar first, then sign_in_container. If both are missing, the reported
    // id is actionBar.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The null check above guarantees the nested bind gets a real view.
      ActionBarCustomLayoutMaterialBinding binding_actionBar = ActionBarCustomLayoutMaterialBinding.bind(actionBar);

      id = R.id.sign_in_container;
      LinearLayout signInContainer = ViewBindings.findChildViewById(rootView, id);
      if (signInContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityBaseAuthenticationBinding((RelativeLayout) rootView, binding_actionBar,
          signInContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
