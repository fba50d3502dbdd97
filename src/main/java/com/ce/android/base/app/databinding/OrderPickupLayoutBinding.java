/*
 * Binds the order_pickup_layout, whose RelativeLayout root holds seven looked-up children: two
 * linear layouts, two buttons, two text views and an edit text. Both inflate overloads lead into
 * bind, which resolves the children in a fixed order and throws a NullPointerException naming the
 * first one missing. The root fills two fields, the private rootView and the public container,
 * which are the same RelativeLayout.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class OrderPickupLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; this id belongs to the root itself.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout orLayout;

  @NonNull
  public final Button orderPickupBrowseMenuButton;

  @NonNull
  public final Button orderPickupContinueButton;

  @NonNull
  public final TextView orderPickupOrTextView;

  @NonNull
  public final TextView pickupTextLbl;

  /**
   * An EditText that the caller reads and writes directly; this class only holds the reference.
   */
  @NonNull
  public final EditText pickupTime;

  /**
   * Private; only bind creates instances, after every lookup has succeeded.
   */
  private OrderPickupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout orLayout, @NonNull Button orderPickupBrowseMenuButton,
      @NonNull Button orderPickupContinueButton, @NonNull TextView orderPickupOrTextView,
      @NonNull TextView pickupTextLbl, @NonNull EditText pickupTime) {
    this.rootView = rootView;
    this.container = container;
    this.linearLayout = linearLayout;
    this.orLayout = orLayout;
    this.orderPickupBrowseMenuButton = orderPickupBrowseMenuButton;
    this.orderPickupContinueButton = orderPickupContinueButton;
    this.orderPickupOrTextView = orderPickupOrTextView;
    this.pickupTextLbl = pickupTextLbl;
    this.pickupTime = pickupTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPickupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPickupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns this layout's root rather than parent.
    View root = inflater.inflate(R.layout.order_pickup_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPickupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks to the shared throw, where id names the resource that was not
    // found.
    missingId: {
      // This cast runs before id is first assigned and needs no lookup, so a root of another type
      // fails with ClassCastException rather than the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      // The first lookup that assigns id; from here on, every null check reports the current id.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.or_layout;
      LinearLayout orLayout = ViewBindings.findChildViewById(rootView, id);
      if (orLayout == null) {
        break missingId;
      }

      id = R.id.order_pickup_browse_menu_button;
      Button orderPickupBrowseMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (orderPickupBrowseMenuButton == null) {
        break missingId;
      }

      id = R.id.order_pickup_continue_button;
      Button orderPickupContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (orderPickupContinueButton == null) {
        break missingId;
      }

      id = R.id.order_pickup_or_text_view;
      TextView orderPickupOrTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderPickupOrTextView == null) {
        break missingId;
      }

      // pickupTextLbl and pickupTime are camel-case resource names, copied into R.id as written.
      id = R.id.pickupTextLbl;
      TextView pickupTextLbl = ViewBindings.findChildViewById(rootView, id);
      if (pickupTextLbl == null) {
        break missingId;
      }

      id = R.id.pickupTime;
      EditText pickupTime = ViewBindings.findChildViewById(rootView, id);
      if (pickupTime == null) {
        break missingId;
      }

      // The root is cast again for rootView; both casts yield the same object held in container.
      return new OrderPickupLayoutBinding((RelativeLayout) rootView, container, linearLayout,
          orLayout, orderPickupBrowseMenuButton, orderPickupContinueButton, orderPickupOrTextView,
          pickupTextLbl, pickupTime);
    }
    // getResourceName turns the failing id into its qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
