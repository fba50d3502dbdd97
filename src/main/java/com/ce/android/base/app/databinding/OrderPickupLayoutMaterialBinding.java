/*
 * Binds the views of the order_pickup_layout_material layout to typed, final fields under a
 * NestedScrollView root. The two inflate overloads build the tree, and bind then checks twenty-six
 * children by id, in a fixed order, before it calls the private constructor. Unlike the card
 * binding, container here is an ordinary child found by id, and the root is cast only when the
 * binding is built. A missing id stops all later lookups and becomes a NullPointerException naming
 * that id, so a returned binding always holds every view.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.TightTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Each public field is final and set once in the constructor. A layout change that renames or
 * retypes an id has to be matched here, or bind fails at runtime.
 */
public final class OrderPickupLayoutMaterialBinding implements ViewBinding {
  /**
   * The scrolling root. The layout's children are found below it, but it is never searched as one
   * of them.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout bottomBarLayout;

  /**
   * Found by id as a LinearLayout child, so it is a different view from the root, unlike the card
   * binding's container.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView externalLocationText;

  /**
   * Typed as the Material ShapeableImageView. If the layout declares a plain ImageView under this
   * id, it will not match this type.
   */
  @NonNull
  public final ShapeableImageView imageViewStore;

  @NonNull
  public final ImageView imgMoreOrderMethodPickup;

  @NonNull
  public final LinearLayout layoutOrderOptionsVehicleInfo;

  @NonNull
  public final LinearLayout layoutPickupLocation;

  @NonNull
  public final LinearLayout layoutPickupMethod;

  @NonNull
  public final LinearLayout layoutPickupTime;

  @NonNull
  public final LinearLayout orLayout;

  @NonNull
  public final TextView orderOptionsLbl;

  @NonNull
  public final TightTextView orderOptionsTextLbl;

  @NonNull
  public final TextView orderOptionsTxtSelection;

  /**
   * Both buttons are typed as MaterialButton, so the layout must declare Material buttons for
   * these ids.
   */
  @NonNull
  public final MaterialButton orderPickupBrowseMenuButton;

  @NonNull
  public final MaterialButton orderPickupContinueButton;

  @NonNull
  public final TextView orderPickupOrTextView;

  @NonNull
  public final LinearLayout pickupDetails;

  @NonNull
  public final TextView pickupOptionsLimitLbl;

  @NonNull
  public final TextView pickupTextLbl;

  @NonNull
  public final EditText pickupTime;

  /**
   * Two separate ProgressBar fields. Each has its own id, so they can be shown or hidden
   * independently.
   */
  @NonNull
  public final ProgressBar pickupTimeProgressBar;

  @NonNull
  public final ProgressBar progressImageView;

  @NonNull
  public final TextView textStoreTitle;

  @NonNull
  public final TextView textStoreTitleLbl;

  /**
   * The field and id names are used exactly as spelled in the layout. Renaming one here without
   * the other breaks the lookup.
   */
  @NonNull
  public final EditText vehileDetailsEditText;

  @NonNull
  public final TextView vehileDetailsLbl;

  /**
   * Only bind calls this, and only after all twenty-six lookups have returned a view.
   */
  private OrderPickupLayoutMaterialBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout bottomBarLayout, @NonNull LinearLayout container,
      @NonNull TextView externalLocationText, @NonNull ShapeableImageView imageViewStore,
      @NonNull ImageView imgMoreOrderMethodPickup,
      @NonNull LinearLayout layoutOrderOptionsVehicleInfo,
      @NonNull LinearLayout layoutPickupLocation, @NonNull LinearLayout layoutPickupMethod,
      @NonNull LinearLayout layoutPickupTime, @NonNull LinearLayout orLayout,
      @NonNull TextView orderOptionsLbl, @NonNull TightTextView orderOptionsTextLbl,
      @NonNull TextView orderOptionsTxtSelection,
      @NonNull MaterialButton orderPickupBrowseMenuButton,
      @NonNull MaterialButton orderPickupContinueButton, @NonNull TextView orderPickupOrTextView,
      @NonNull LinearLayout pickupDetails, @NonNull TextView pickupOptionsLimitLbl,
      @NonNull TextView pickupTextLbl, @NonNull EditText pickupTime,
      @NonNull ProgressBar pickupTimeProgressBar, @NonNull ProgressBar progressImageView,
      @NonNull TextView textStoreTitle, @NonNull TextView textStoreTitleLbl,
      @NonNull EditText vehileDetailsEditText, @NonNull TextView vehileDetailsLbl) {
    this.rootView = rootView;
    this.bottomBarLayout = bottomBarLayout;
    this.container = container;
    this.externalLocationText = externalLocationText;
    this.imageViewStore = imageViewStore;
    this.imgMoreOrderMethodPickup = imgMoreOrderMethodPickup;
    this.layoutOrderOptionsVehicleInfo = layoutOrderOptionsVehicleInfo;
    this.layoutPickupLocation = layoutPickupLocation;
    this.layoutPickupMethod = layoutPickupMethod;
    this.layoutPickupTime = layoutPickupTime;
    this.orLayout = orLayout;
    this.orderOptionsLbl = orderOptionsLbl;
    this.orderOptionsTextLbl = orderOptionsTextLbl;
    this.orderOptionsTxtSelection = orderOptionsTxtSelection;
    this.orderPickupBrowseMenuButton = orderPickupBrowseMenuButton;
    this.orderPickupContinueButton = orderPickupContinueButton;
    this.orderPickupOrTextView = orderPickupOrTextView;
    this.pickupDetails = pickupDetails;
    this.pickupOptionsLimitLbl = pickupOptionsLimitLbl;
    this.pickupTextLbl = pickupTextLbl;
    this.pickupTime = pickupTime;
    this.pickupTimeProgressBar = pickupTimeProgressBar;
    this.progressImageView = progressImageView;
    this.textStoreTitle = textStoreTitle;
    this.textStoreTitleLbl = textStoreTitleLbl;
    this.vehileDetailsEditText = vehileDetailsEditText;
    this.vehileDetailsLbl = vehileDetailsLbl;
  }

  /**
   * Narrows the return type to NestedScrollView, so callers can use its scrolling methods without
   * a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent. The caller has to add getRoot to a view hierarchy.
   */
  @NonNull
  public static OrderPickupLayoutMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it by a
   * direct call.
   */
  @NonNull
  public static OrderPickupLayoutMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated NestedScrollView and not parent.
    // Passing parent still makes the root's layout params for that parent's type.
    View root = inflater.inflate(R.layout.order_pickup_layout_material, parent, false);
    // Adding the root after inflation, not inside inflate, keeps root as the layout root that bind
    // casts.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already be in parent. A missing child therefore throws with the
    // root still attached.
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView with every listed id beneath it. A missing id throws
   * NullPointerException, and a root of the wrong type throws ClassCastException, but only in the
   * return statement, after all lookups pass. For example, if image_view_store is absent, the
   * lookups for bottom_bar_layout, container and externalLocationText succeed, id is left as
   * R.id.image_view_store, and the twenty-two ids after it are never checked.
   */
  @NonNull
  public static OrderPickupLayoutMaterialBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break skips the rest of the block, the return included, and lands on the throw. A run
    // that passes every check leaves through the return and never reaches the throw.
    missingId: {
      id = R.id.bottom_bar_layout;
      LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      // Found below the root. A container id on the root itself would not match here.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.externalLocationText;
      TextView externalLocationText = ViewBindings.findChildViewById(rootView, id);
      if (externalLocationText == null) {
        break missingId;
      }

      // findChildViewById returns the found view already cast to the declared type. A view of
      // another class under this id throws ClassCastException, not a null.
      id = R.id.image_view_store;
      ShapeableImageView imageViewStore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStore == null) {
        break missingId;
      }

      id = R.id.img_more_order_method_pickup;
      ImageView imgMoreOrderMethodPickup = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreOrderMethodPickup == null) {
        break missingId;
      }

      id = R.id.layout_order_options_vehicle_info;
      LinearLayout layoutOrderOptionsVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderOptionsVehicleInfo == null) {
        break missingId;
      }

      id = R.id.layout_pickup_location;
      LinearLayout layoutPickupLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickupLocation == null) {
        break missingId;
      }

      id = R.id.layout_pickup_method;
      LinearLayout layoutPickupMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickupMethod == null) {
        break missingId;
      }

      id = R.id.layout_pickup_time;
      LinearLayout layoutPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickupTime == null) {
        break missingId;
      }

      id = R.id.or_layout;
      LinearLayout orLayout = ViewBindings.findChildViewById(rootView, id);
      if (orLayout == null) {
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

      id = R.id.orderOptionsTxtSelection;
      TextView orderOptionsTxtSelection = ViewBindings.findChildViewById(rootView, id);
      if (orderOptionsTxtSelection == null) {
        break missingId;
      }

      // The two buttons are looked up one after the other. If both are missing, only the browse
      // button's id appears in the message.
      id = R.id.order_pickup_browse_menu_button;
      MaterialButton orderPickupBrowseMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (orderPickupBrowseMenuButton == null) {
        break missingId;
      }

      id = R.id.order_pickup_continue_button;
      MaterialButton orderPickupContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (orderPickupContinueButton == null) {
        break missingId;
      }

      id = R.id.order_pickup_or_text_view;
      TextView orderPickupOrTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderPickupOrTextView == null) {
        break missingId;
      }

      id = R.id.pickupDetails;
      LinearLayout pickupDetails = ViewBindings.findChildViewById(rootView, id);
      if (pickupDetails == null) {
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

      // The two ProgressBars are checked in this order, so a layout missing both reports
      // pickup_time_progress_bar.
      id = R.id.pickup_time_progress_bar;
      ProgressBar pickupTimeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pickupTimeProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_image_view;
      ProgressBar progressImageView = ViewBindings.findChildViewById(rootView, id);
      if (progressImageView == null) {
        break missingId;
      }

      id = R.id.text_store_title;
      TextView textStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (textStoreTitle == null) {
        break missingId;
      }

      id = R.id.text_store_title_lbl;
      TextView textStoreTitleLbl = ViewBindings.findChildViewById(rootView, id);
      if (textStoreTitleLbl == null) {
        break missingId;
      }

      id = R.id.vehileDetailsEditText;
      EditText vehileDetailsEditText = ViewBindings.findChildViewById(rootView, id);
      if (vehileDetailsEditText == null) {
        break missingId;
      }

      // The last lookup. Once it passes, every field for the constructor is set.
      id = R.id.vehileDetailsLbl;
      TextView vehileDetailsLbl = ViewBindings.findChildViewById(rootView, id);
      if (vehileDetailsLbl == null) {
        break missingId;
      }

      // The root cast happens only here, so a root of the wrong type is found only after all child
      // lookups succeed.
      return new OrderPickupLayoutMaterialBinding((NestedScrollView) rootView, bottomBarLayout,
          container, externalLocationText, imageViewStore, imgMoreOrderMethodPickup,
          layoutOrderOptionsVehicleInfo, layoutPickupLocation, layoutPickupMethod, layoutPickupTime,
          orLayout, orderOptionsLbl, orderOptionsTextLbl, orderOptionsTxtSelection,
          orderPickupBrowseMenuButton, orderPickupContinueButton, orderPickupOrTextView,
          pickupDetails, pickupOptionsLimitLbl, pickupTextLbl, pickupTime, pickupTimeProgressBar,
          progressImageView, textStoreTitle, textStoreTitleLbl, vehileDetailsEditText,
          vehileDetailsLbl);
    }
    // Reads the full package:type/entry name of whichever id was last assigned, which is the one
    // that found no view.
    String missingId = rootView.getResources().getResourceName(id);
    // Stops the bind with a message naming the missing view. No partial binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
