/*
 * Binds the views of the order_pickup_layout_card layout to typed, final fields, so callers can
 * reach each child without looking it up. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up fourteen children by id under a RelativeLayout root and calls
 * the private constructor only after every lookup has found a view. The first id that finds no
 * view ends the lookups and throws a NullPointerException that names it, so a partly filled
 * binding is never returned.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.TightTextView;

/**
 * Instances come only from bind, because the constructor is private, so all the views in one
 * instance come from the same tree.
 */
public final class OrderPickupLayoutCardBinding implements ViewBinding {
  /**
   * The object getRoot returns; bind also stores this same object in container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBarLayout;

  /**
   * Not found by id: bind fills it by casting the root, so container and rootView always refer to
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout orLayout;

  @NonNull
  public final LinearLayout orderOptions;

  @NonNull
  public final EditText orderOptionsEditText;

  @NonNull
  public final TextView orderOptionsLbl;

  @NonNull
  public final TightTextView orderOptionsTextLbl;

  @NonNull
  public final Button orderPickupBrowseMenuButton;

  @NonNull
  public final Button orderPickupContinueButton;

  @NonNull
  public final TextView orderPickupOrTextView;

  @NonNull
  public final TextView pickupOptionsLimitLbl;

  @NonNull
  public final TextView pickupTextLbl;

  @NonNull
  public final EditText pickupTime;

  @NonNull
  public final Spinner spinnerOrderOptions;

  /**
   * Stores each view as given. bind is the only caller, and it passes only views it has already
   * checked for null.
   */
  private OrderPickupLayoutCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBarLayout, @NonNull RelativeLayout container,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout orLayout,
      @NonNull LinearLayout orderOptions, @NonNull EditText orderOptionsEditText,
      @NonNull TextView orderOptionsLbl, @NonNull TightTextView orderOptionsTextLbl,
      @NonNull Button orderPickupBrowseMenuButton, @NonNull Button orderPickupContinueButton,
      @NonNull TextView orderPickupOrTextView, @NonNull TextView pickupOptionsLimitLbl,
      @NonNull TextView pickupTextLbl, @NonNull EditText pickupTime,
      @NonNull Spinner spinnerOrderOptions) {
    this.rootView = rootView;
    this.bottomBarLayout = bottomBarLayout;
    this.container = container;
    this.linearLayout = linearLayout;
    this.orLayout = orLayout;
    this.orderOptions = orderOptions;
    this.orderOptionsEditText = orderOptionsEditText;
    this.orderOptionsLbl = orderOptionsLbl;
    this.orderOptionsTextLbl = orderOptionsTextLbl;
    this.orderPickupBrowseMenuButton = orderPickupBrowseMenuButton;
    this.orderPickupContinueButton = orderPickupContinueButton;
    this.orderPickupOrTextView = orderPickupOrTextView;
    this.pickupOptionsLimitLbl = pickupOptionsLimitLbl;
    this.pickupTextLbl = pickupTextLbl;
    this.pickupTime = pickupTime;
    this.spinnerOrderOptions = spinnerOrderOptions;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. The root is not added to any view, and its layout params are not set from a
   * parent, so the caller has to attach it.
   */
  @NonNull
  public static OrderPickupLayoutCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static OrderPickupLayoutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and bind
    // needs that root. Passing parent still lets the root's layout params be made for that
    // parent's type.
    View root = inflater.inflate(R.layout.order_pickup_layout_card, parent, false);
    // Adding the root here, after inflation, keeps root pointing at the inflated view and still
    // gives the caller an attached tree.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws even though the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere. rootView must be a RelativeLayout, or the casts throw
   * ClassCastException, and each required id must exist below it. Lookups run in a fixed order.
   * For example, if bottom_bar_layout is found but linearLayout is not, id is left as
   * R.id.linearLayout, the exception names that id, and no later ids are checked.
   */
  @NonNull
  public static OrderPickupLayoutCardBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break jumps out of this block to the throw below. Passing every check reaches the
    // return inside the block, so the throw runs only when a view is missing.
    missingId: {
      id = R.id.bottom_bar_layout;
      LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      // container is the root cast to RelativeLayout, not a child found by id. If the root is
      // another type, this cast throws before any further lookups run.
      RelativeLayout container = (RelativeLayout) rootView;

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

      id = R.id.order_options;
      LinearLayout orderOptions = ViewBindings.findChildViewById(rootView, id);
      if (orderOptions == null) {
        break missingId;
      }

      id = R.id.orderOptionsEditText;
      EditText orderOptionsEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderOptionsEditText == null) {
        break missingId;
      }

      id = R.id.orderOptionsLbl;
      TextView orderOptionsLbl = ViewBindings.findChildViewById(rootView, id);
      if (orderOptionsLbl == null) {
        break missingId;
      }

      id = R.id.orderOptionsTextLbl;
      TightTextView orderOptionsTextLbl = ViewBindings.findChildViewById(rootView, id);
      if (orderOptionsTextLbl == null) {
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

      id = R.id.pickupOptionsLimitLbl;
      TextView pickupOptionsLimitLbl = ViewBindings.findChildViewById(rootView, id);
      if (pickupOptionsLimitLbl == null) {
        break missingId;
      }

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

      id = R.id.spinner_order_options;
      Spinner spinnerOrderOptions = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOrderOptions == null) {
        break missingId;
      }

      return new OrderPickupLayoutCardBinding((RelativeLayout) rootView, bottomBarLayout, container,
          linearLayout, orLayout, orderOptions, orderOptionsEditText, orderOptionsLbl,
          orderOptionsTextLbl, orderPickupBrowseMenuButton, orderPickupContinueButton,
          orderPickupOrTextView, pickupOptionsLimitLbl, pickupTextLbl, pickupTime,
          spinnerOrderOptions);
    }
    // Turns the last id tried into its full resource name, in package:type/entry form, so the
    // message points to one exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets a NullPointerException whose message is the fixed prefix joined to that
    // name, and no binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
