/*
 * Wraps one inflated order_delivery_layout_material hierarchy in an object whose fields point
 * straight at its 34 named child views, so callers read views through fields instead of repeating
 * id lookups. Control enters through inflate, which builds the hierarchy and hands its root to
 * bind, or through bind directly when the hierarchy already exists. bind looks up every required
 * id under the root in a fixed order. It then either passes all the views to the private
 * constructor or throws for the first id it cannot find. The resulting object only holds
 * references and keeps no other state.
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

public final class OrderDeliveryLayoutMaterialBinding implements ViewBinding {
  /**
   * The outer view of the layout: bind casts its argument to NestedScrollView rather than looking
   * it up, so this is the same object the caller passed to bind, not one of the found children.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field below is final and set only by the constructor, so a binding always points
   * at views in the one hierarchy it was built from and never follows a later inflation of the
   * same layout.
   */
  @NonNull
  public final LinearLayout addressSectionLayout;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final EditText deliveryAddressEdit;

  @NonNull
  public final TextView deliveryAddressTextView;

  @NonNull
  public final EditText deliveryAddressTitleEdit;

  @NonNull
  public final LinearLayout deliveryDetails;

  @NonNull
  public final ProgressBar deliveryTimeProgressBar;

  @NonNull
  public final TextView externalLocationText;

  @NonNull
  public final TextView hyphenTextView;

  @NonNull
  public final LinearLayout imageLayout;

  /**
   * Typed as the Material ShapeableImageView, so the widget with this id in the layout must be
   * that class (or a subclass) for the assignment in bind to succeed.
   */
  @NonNull
  public final ShapeableImageView imageViewStore;

  @NonNull
  public final ImageView imgMoreOrderMethod;

  @NonNull
  public final LinearLayout layoutDeliveryLocation;

  @NonNull
  public final LinearLayout layoutDeliveryTime;

  @NonNull
  public final LinearLayout layoutOrderOptions;

  @NonNull
  public final LinearLayout layoutOrderOptionsVehicleInfo;

  @NonNull
  public final LinearLayout layoutWheretoDelivery;

  @NonNull
  public final LinearLayout orLayout;

  @NonNull
  public final EditText orderDeliveryAptOrSuiteEditText;

  @NonNull
  public final MaterialButton orderDeliveryBrowseMenuButton;

  @NonNull
  public final MaterialButton orderDeliveryContinueButton;

  @NonNull
  public final TextView orderDeliveryLimitTextView;

  @NonNull
  public final LinearLayout orderDeliveryMainLayout;

  @NonNull
  public final TextView orderDeliveryOrTextView;

  @NonNull
  public final EditText orderDeliveryTimeEditText;

  @NonNull
  public final TextView orderDeliveryTimeTextView;

  @NonNull
  public final EditText orderOptionsEditText;

  @NonNull
  public final TextView orderOptionsLbl;

  /**
   * The only field typed to a project view class rather than a platform or Material widget, so
   * changing that widget's class in the layout means changing this type and the matching local in
   * bind too.
   */
  @NonNull
  public final TightTextView orderOptionsTextLbl;

  @NonNull
  public final TextView orderOptionsTxtSelection;

  @NonNull
  public final ProgressBar progressImageView;

  @NonNull
  public final LinearLayout storeLayout;

  @NonNull
  public final TextView textStoreTitle;

  @NonNull
  public final TextView textStoreTitleLbl;

  /**
   * Private, so instances come only from bind, which has already null-checked every child view;
   * the constructor just stores references and performs no lookups itself.
   */
  private OrderDeliveryLayoutMaterialBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout addressSectionLayout, @NonNull LinearLayout bottomBarLayout,
      @NonNull EditText deliveryAddressEdit, @NonNull TextView deliveryAddressTextView,
      @NonNull EditText deliveryAddressTitleEdit, @NonNull LinearLayout deliveryDetails,
      @NonNull ProgressBar deliveryTimeProgressBar, @NonNull TextView externalLocationText,
      @NonNull TextView hyphenTextView, @NonNull LinearLayout imageLayout,
      @NonNull ShapeableImageView imageViewStore, @NonNull ImageView imgMoreOrderMethod,
      @NonNull LinearLayout layoutDeliveryLocation, @NonNull LinearLayout layoutDeliveryTime,
      @NonNull LinearLayout layoutOrderOptions, @NonNull LinearLayout layoutOrderOptionsVehicleInfo,
      @NonNull LinearLayout layoutWheretoDelivery, @NonNull LinearLayout orLayout,
      @NonNull EditText orderDeliveryAptOrSuiteEditText,
      @NonNull MaterialButton orderDeliveryBrowseMenuButton,
      @NonNull MaterialButton orderDeliveryContinueButton,
      @NonNull TextView orderDeliveryLimitTextView, @NonNull LinearLayout orderDeliveryMainLayout,
      @NonNull TextView orderDeliveryOrTextView, @NonNull EditText orderDeliveryTimeEditText,
      @NonNull TextView orderDeliveryTimeTextView, @NonNull EditText orderOptionsEditText,
      @NonNull TextView orderOptionsLbl, @NonNull TightTextView orderOptionsTextLbl,
      @NonNull TextView orderOptionsTxtSelection, @NonNull ProgressBar progressImageView,
      @NonNull LinearLayout storeLayout, @NonNull TextView textStoreTitle,
      @NonNull TextView textStoreTitleLbl) {
    this.rootView = rootView;
    this.addressSectionLayout = addressSectionLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.deliveryAddressEdit = deliveryAddressEdit;
    this.deliveryAddressTextView = deliveryAddressTextView;
    this.deliveryAddressTitleEdit = deliveryAddressTitleEdit;
    this.deliveryDetails = deliveryDetails;
    this.deliveryTimeProgressBar = deliveryTimeProgressBar;
    this.externalLocationText = externalLocationText;
    this.hyphenTextView = hyphenTextView;
    this.imageLayout = imageLayout;
    this.imageViewStore = imageViewStore;
    this.imgMoreOrderMethod = imgMoreOrderMethod;
    this.layoutDeliveryLocation = layoutDeliveryLocation;
    this.layoutDeliveryTime = layoutDeliveryTime;
    this.layoutOrderOptions = layoutOrderOptions;
    this.layoutOrderOptionsVehicleInfo = layoutOrderOptionsVehicleInfo;
    this.layoutWheretoDelivery = layoutWheretoDelivery;
    this.orLayout = orLayout;
    this.orderDeliveryAptOrSuiteEditText = orderDeliveryAptOrSuiteEditText;
    this.orderDeliveryBrowseMenuButton = orderDeliveryBrowseMenuButton;
    this.orderDeliveryContinueButton = orderDeliveryContinueButton;
    this.orderDeliveryLimitTextView = orderDeliveryLimitTextView;
    this.orderDeliveryMainLayout = orderDeliveryMainLayout;
    this.orderDeliveryOrTextView = orderDeliveryOrTextView;
    this.orderDeliveryTimeEditText = orderDeliveryTimeEditText;
    this.orderDeliveryTimeTextView = orderDeliveryTimeTextView;
    this.orderOptionsEditText = orderOptionsEditText;
    this.orderOptionsLbl = orderOptionsLbl;
    this.orderOptionsTextLbl = orderOptionsTextLbl;
    this.orderOptionsTxtSelection = orderOptionsTxtSelection;
    this.progressImageView = progressImageView;
    this.storeLayout = storeLayout;
    this.textStoreTitle = textStoreTitle;
    this.textStoreTitleLbl = textStoreTitleLbl;
  }

  /**
   * Returns the stored outer view; after inflate with attachToParent false it has no parent yet,
   * and adding it to a container is left to the caller.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes are not turned into layout
   * parameters and nothing is attached.
   */
  @NonNull
  public static OrderDeliveryLayoutMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDeliveryLayoutMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true: inflate then returns the
    // layout's own root instead of parent, which is what bind needs, while parent is still used to
    // build the root's layout parameters.
    View root = inflater.inflate(R.layout.order_delivery_layout_material, parent, false);
    // parent is only dereferenced in this branch, so a null parent works only with attachToParent
    // false; with true it throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws after the view has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Use for a hierarchy that already exists; rootView must be this layout's outer
   * NestedScrollView, or the cast at the end throws ClassCastException even after every lookup
   * succeeds.
   */
  @NonNull
  public static OrderDeliveryLayoutMaterialBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when one fails, control leaves the block with id
    // still naming that view, which is how the message after the block knows which one was
    // missing.
    int id;
    // Labeled block used as a forward jump: any break skips the constructor call and lands on the
    // throw, so the method has a single failure exit and only a fully populated binding is
    // returned.
    missingId: {
      id = R.id.addressSectionLayout;
      // findChildViewById searches the views under the root, not the root itself; its generic
      // result is cast to the declared local type, so a view of the wrong class here throws
      // ClassCastException instead of reaching the missing-id path.
      LinearLayout addressSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressSectionLayout == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first failure; for example, if
      // addressSectionLayout and bottomBarLayout are found but delivery_address_edit is absent,
      // the two found views are dropped and the message ends with the full resource name of
      // delivery_address_edit.
      id = R.id.bottom_bar_layout;
      LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.delivery_address_edit;
      EditText deliveryAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressEdit == null) {
        break missingId;
      }

      id = R.id.delivery_address_text_view;
      TextView deliveryAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressTextView == null) {
        break missingId;
      }

      id = R.id.delivery_address_title_edit;
      EditText deliveryAddressTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressTitleEdit == null) {
        break missingId;
      }

      id = R.id.deliveryDetails;
      LinearLayout deliveryDetails = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetails == null) {
        break missingId;
      }

      id = R.id.delivery_time_progress_bar;
      ProgressBar deliveryTimeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeProgressBar == null) {
        break missingId;
      }

      id = R.id.externalLocationText;
      TextView externalLocationText = ViewBindings.findChildViewById(rootView, id);
      if (externalLocationText == null) {
        break missingId;
      }

      id = R.id.hyphen_text_view;
      TextView hyphenTextView = ViewBindings.findChildViewById(rootView, id);
      if (hyphenTextView == null) {
        break missingId;
      }

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_view_store;
      ShapeableImageView imageViewStore = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStore == null) {
        break missingId;
      }

      id = R.id.img_more_order_method;
      ImageView imgMoreOrderMethod = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreOrderMethod == null) {
        break missingId;
      }

      id = R.id.layout_delivery_location;
      LinearLayout layoutDeliveryLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryLocation == null) {
        break missingId;
      }

      id = R.id.layout_delivery_time;
      LinearLayout layoutDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryTime == null) {
        break missingId;
      }

      id = R.id.layout_order_options;
      LinearLayout layoutOrderOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderOptions == null) {
        break missingId;
      }

      id = R.id.layout_order_options_vehicle_info;
      LinearLayout layoutOrderOptionsVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderOptionsVehicleInfo == null) {
        break missingId;
      }

      id = R.id.layout_whereto_delivery;
      LinearLayout layoutWheretoDelivery = ViewBindings.findChildViewById(rootView, id);
      if (layoutWheretoDelivery == null) {
        break missingId;
      }

      id = R.id.or_layout;
      LinearLayout orLayout = ViewBindings.findChildViewById(rootView, id);
      if (orLayout == null) {
        break missingId;
      }

      id = R.id.order_delivery_apt_or_suite_edit_text;
      EditText orderDeliveryAptOrSuiteEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryAptOrSuiteEditText == null) {
        break missingId;
      }

      id = R.id.order_delivery_browse_menu_button;
      MaterialButton orderDeliveryBrowseMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryBrowseMenuButton == null) {
        break missingId;
      }

      id = R.id.order_delivery_continue_button;
      MaterialButton orderDeliveryContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryContinueButton == null) {
        break missingId;
      }

      id = R.id.order_delivery_limit_text_view;
      TextView orderDeliveryLimitTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryLimitTextView == null) {
        break missingId;
      }

      id = R.id.order_delivery_main_layout;
      LinearLayout orderDeliveryMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryMainLayout == null) {
        break missingId;
      }

      id = R.id.order_delivery_or_text_view;
      TextView orderDeliveryOrTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryOrTextView == null) {
        break missingId;
      }

      id = R.id.order_delivery_time_edit_text;
      EditText orderDeliveryTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryTimeEditText == null) {
        break missingId;
      }

      id = R.id.order_delivery_time_text_view;
      TextView orderDeliveryTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryTimeTextView == null) {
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

      id = R.id.orderOptionsTxtSelection;
      TextView orderOptionsTxtSelection = ViewBindings.findChildViewById(rootView, id);
      if (orderOptionsTxtSelection == null) {
        break missingId;
      }

      id = R.id.progress_image_view;
      ProgressBar progressImageView = ViewBindings.findChildViewById(rootView, id);
      if (progressImageView == null) {
        break missingId;
      }

      id = R.id.store_layout;
      LinearLayout storeLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeLayout == null) {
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

      // Reached only when all required views were found; the cast succeeds only if rootView is a
      // NestedScrollView, and the arguments follow the same order as the constructor's parameters.
      return new OrderDeliveryLayoutMaterialBinding((NestedScrollView) rootView,
          addressSectionLayout, bottomBarLayout, deliveryAddressEdit, deliveryAddressTextView,
          deliveryAddressTitleEdit, deliveryDetails, deliveryTimeProgressBar, externalLocationText,
          hyphenTextView, imageLayout, imageViewStore, imgMoreOrderMethod, layoutDeliveryLocation,
          layoutDeliveryTime, layoutOrderOptions, layoutOrderOptionsVehicleInfo,
          layoutWheretoDelivery, orLayout, orderDeliveryAptOrSuiteEditText,
          orderDeliveryBrowseMenuButton, orderDeliveryContinueButton, orderDeliveryLimitTextView,
          orderDeliveryMainLayout, orderDeliveryOrTextView, orderDeliveryTimeEditText,
          orderDeliveryTimeTextView, orderOptionsEditText, orderOptionsLbl, orderOptionsTextLbl,
          orderOptionsTxtSelection, progressImageView, storeLayout, textStoreTitle,
          textStoreTitleLbl);
    }
    // Reached only through a break; getResourceName turns the failed int id into its
    // package:type/entry name, and throws Resources.NotFoundException instead if the id is unknown
    // to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout lacking a required id is reported at bind time, naming the view,
    // instead of leaving a null field for later code to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
