/*
 * Binds the item_loyalty_punch layout, a LinearLayout root holding one ImageView, punchImage.
 * inflate builds the tree and passes its root to bind, which looks up the image by id and either
 * returns the binding or throws naming the missing id.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ItemLoyaltyPunchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView punchImage;

  private ItemLoyaltyPunchBinding(@NonNull LinearLayout rootView, @NonNull ImageView punchImage) {
    this.rootView = rootView;
    this.punchImage = punchImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyPunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyPunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false gives the root layout params for that container; the explicit
    // addView below does the attaching, and only when asked.
    View root = inflater.inflate(R.layout.item_loyalty_punch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyPunchBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // With a single lookup the exception, when thrown, always names punch_image.
    missingId: {
      id = R.id.punch_image;
      ImageView punchImage = ViewBindings.findChildViewById(rootView, id);
      if (punchImage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException after the image was
      // found.
      return new ItemLoyaltyPunchBinding((LinearLayout) rootView, punchImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
