/*
 * Binds the dialog_fragment_add_item_success_popup layout, a ConstraintLayout holding a background
 * image, a close button and a message text view. inflate builds the tree and passes the root to
 * bind. bind looks the three children up by id in that order and builds the binding only if all
 * are found. Otherwise it throws a NullPointerException naming the first id it missed.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class DialogFragmentAddItemSuccessPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * An ImageButton, so click handling is set on this field directly.
   */
  @NonNull
  public final ImageButton dialogCloseButton;

  @NonNull
  public final TextView message;

  /**
   * Called only from bind, after all three lookups have succeeded.
   */
  private DialogFragmentAddItemSuccessPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageButton dialogCloseButton,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.dialogCloseButton = dialogCloseButton;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAddItemSuccessPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAddItemSuccessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the result is the layout root and not the parent; parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_add_item_success_popup, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAddItemSuccessPopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Example: a layout with background_image and dialog_close_button but no message passes the
    // first two checks, leaves id at message, and the exception names that id.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.dialog_close_button;
      ImageButton dialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new DialogFragmentAddItemSuccessPopupBinding((ConstraintLayout) rootView,
          backgroundImage, dialogCloseButton, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
