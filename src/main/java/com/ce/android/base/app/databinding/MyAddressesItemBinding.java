/*
 * Gives typed access to the my_addresses_item layout: a LinearLayout root with four required
 * children. inflate builds the tree and passes its root to bind. bind checks the IDs in field
 * order, throws on the first one missing, and otherwise builds a binding whose fields never
 * change.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.SquareImageView;

public final class MyAddressesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView enterAddress;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final SquareImageView pencilImage;

  /**
   * Private, so every instance comes from bind with all four views already found and non-null.
   */
  private MyAddressesItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTitle,
      @NonNull TextView enterAddress, @NonNull ConstraintLayout mainLayout,
      @NonNull SquareImageView pencilImage) {
    this.rootView = rootView;
    this.addressTitle = addressTitle;
    this.enterAddress = enterAddress;
    this.mainLayout = mainLayout;
    this.pencilImage = pencilImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAddressesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAddressesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching happens below, and attachToParent set to
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.my_addresses_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAddressesItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out with id still set to its ID. For example, if main_layout is
    // absent, checking stops before pencil_image and the exception names main_layout.
    missingId: {
      id = R.id.address_title;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.enter_address;
      TextView enterAddress = ViewBindings.findChildViewById(rootView, id);
      if (enterAddress == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.pencil_image;
      // App-specific view type from the util package; a view of another class under this ID fails
      // with a ClassCastException rather than the missing-view error.
      SquareImageView pencilImage = ViewBindings.findChildViewById(rootView, id);
      if (pencilImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new MyAddressesItemBinding((LinearLayout) rootView, addressTitle, enterAddress,
          mainLayout, pencilImage);
    }
    // Only reached through a break; converts the failed ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
