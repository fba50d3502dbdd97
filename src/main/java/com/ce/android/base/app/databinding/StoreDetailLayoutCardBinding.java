/*
 * Wraps an inflated card-style store detail screen rooted at a CoordinatorLayout, covering a
 * collapsing app bar with toolbar, a map view, opening-hours texts, action buttons and a nested
 * binding for an included bottom-action layout. inflate inflates the layout resource and hands the
 * root to bind, which can also be called directly on an existing root. bind looks up each required
 * child in a fixed order, builds the nested binding as soon as its container is found, and calls
 * the private constructor only when everything is present; the first missing id ends the walk with
 * an exception naming it. The fields are set once and never change afterwards.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class StoreDetailLayoutCardBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the same object is also exposed as storeDetailMainCoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarStoreDetails;

  /**
   * Holds a separate binding built from the view with id bottom_action, not the view itself, so
   * its children are reached through this object.
   */
  @NonNull
  public final ViewBottomActionBinding bottomAction;

  @NonNull
  public final Button btnDone;

  /**
   * btn_route and route_button are separate ids, both required, held as a Button here and an
   * ImageButton in routeButton.
   */
  @NonNull
  public final Button btnRoute;

  @NonNull
  public final ImageButton callButton;

  @NonNull
  public final TextView cateringDeliveryOpeningHours;

  @NonNull
  public final TextView cateringPickupOpeningHours;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarStoreDetails;

  @NonNull
  public final TextView deliveryOpeningHours;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView locationAddress1;

  @NonNull
  public final TextView locationDescription1;

  @NonNull
  public final TextView locationDescription2;

  @NonNull
  public final TextView locationTitle;

  /**
   * Only the reference is stored; nothing in this class forwards activity or fragment lifecycle
   * calls to the MapView, which it needs before it shows a map.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView pickupOpeningHours;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ImageButton routeButton;

  @NonNull
  public final LinearLayout storeDetailBottomRow;

  @NonNull
  public final FrameLayout storeDetailFrameLayout;

  /**
   * Not found by id: bind casts the root into this field, so it is the same instance as rootView.
   */
  @NonNull
  public final CoordinatorLayout storeDetailMainCoordinatorLayout;

  @NonNull
  public final NestedScrollView storeDetailView;

  @NonNull
  public final ImageView storeImage;

  @NonNull
  public final TextView todayOpeningHoursText;

  @NonNull
  public final MaterialToolbar toolbarStoreDetails;

  /**
   * Private, so bind is the only way to get an instance, and it supplies a found view or nested
   * binding for every parameter.
   */
  private StoreDetailLayoutCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarStoreDetails, @NonNull ViewBottomActionBinding bottomAction,
      @NonNull Button btnDone, @NonNull Button btnRoute, @NonNull ImageButton callButton,
      @NonNull TextView cateringDeliveryOpeningHours,
      @NonNull TextView cateringPickupOpeningHours,
      @NonNull CollapsingToolbarLayout collapsingToolbarStoreDetails,
      @NonNull TextView deliveryOpeningHours, @NonNull TextView distance,
      @NonNull LinearLayout loadingLayout, @NonNull TextView locationAddress1,
      @NonNull TextView locationDescription1, @NonNull TextView locationDescription2,
      @NonNull TextView locationTitle, @NonNull MapView mapView,
      @NonNull TextView pickupOpeningHours, @NonNull ProgressBar progressBar1,
      @NonNull ImageButton routeButton, @NonNull LinearLayout storeDetailBottomRow,
      @NonNull FrameLayout storeDetailFrameLayout,
      @NonNull CoordinatorLayout storeDetailMainCoordinatorLayout,
      @NonNull NestedScrollView storeDetailView, @NonNull ImageView storeImage,
      @NonNull TextView todayOpeningHoursText, @NonNull MaterialToolbar toolbarStoreDetails) {
    this.rootView = rootView;
    this.appbarStoreDetails = appbarStoreDetails;
    this.bottomAction = bottomAction;
    this.btnDone = btnDone;
    this.btnRoute = btnRoute;
    this.callButton = callButton;
    this.cateringDeliveryOpeningHours = cateringDeliveryOpeningHours;
    this.cateringPickupOpeningHours = cateringPickupOpeningHours;
    this.collapsingToolbarStoreDetails = collapsingToolbarStoreDetails;
    this.deliveryOpeningHours = deliveryOpeningHours;
    this.distance = distance;
    this.loadingLayout = loadingLayout;
    this.locationAddress1 = locationAddress1;
    this.locationDescription1 = locationDescription1;
    this.locationDescription2 = locationDescription2;
    this.locationTitle = locationTitle;
    this.mapView = mapView;
    this.pickupOpeningHours = pickupOpeningHours;
    this.progressBar1 = progressBar1;
    this.routeButton = routeButton;
    this.storeDetailBottomRow = storeDetailBottomRow;
    this.storeDetailFrameLayout = storeDetailFrameLayout;
    this.storeDetailMainCoordinatorLayout = storeDetailMainCoordinatorLayout;
    this.storeDetailView = storeDetailView;
    this.storeImage = storeImage;
    this.todayOpeningHoursText = todayOpeningHoursText;
    this.toolbarStoreDetails = toolbarStoreDetails;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot in a hierarchy
   * itself.
   */
  @NonNull
  public static StoreDetailLayoutCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDetailLayoutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so parent only supplies layout params, then adds
    // the root explicitly; parent must be non-null whenever attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.store_detail_layout_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Checks 25 required ids in a fixed order inside the labelled block; the first null result
   * breaks out with id still holding that id, and the code after the block reports it. For
   * example, if mapView is missing, every lookup before it has already passed, the walk stops
   * there and the message names mapView.
   */
  @NonNull
  public static StoreDetailLayoutCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar_store_details;
      AppBarLayout appbarStoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (appbarStoreDetails == null) {
        break missingId;
      }

      id = R.id.bottom_action;
      // Looked up as a plain View because it is handed to the nested binding below rather than
      // kept directly.
      View bottomAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomAction == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the remaining lookups of this method; nothing
      // here catches an exception from it, so any failure there stops this bind as well.
      ViewBottomActionBinding bindingBottomAction = ViewBottomActionBinding.bind(bottomAction);

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_route;
      Button btnRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnRoute == null) {
        break missingId;
      }

      id = R.id.call_button;
      ImageButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.catering_delivery_opening_hours;
      TextView cateringDeliveryOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (cateringDeliveryOpeningHours == null) {
        break missingId;
      }

      id = R.id.catering_pickup_opening_hours;
      TextView cateringPickupOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (cateringPickupOpeningHours == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar_store_details;
      // findChildViewById searches all descendants of the root, so views nested inside the app bar
      // or scroll view are found from the root just like direct children.
      CollapsingToolbarLayout collapsingToolbarStoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarStoreDetails == null) {
        break missingId;
      }

      id = R.id.delivery_opening_hours;
      TextView deliveryOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOpeningHours == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.location_address_1;
      TextView locationAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress1 == null) {
        break missingId;
      }

      id = R.id.location_description1;
      TextView locationDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (locationDescription1 == null) {
        break missingId;
      }

      id = R.id.location_description2;
      TextView locationDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (locationDescription2 == null) {
        break missingId;
      }

      id = R.id.location_title;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.pickup_opening_hours;
      TextView pickupOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (pickupOpeningHours == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.route_button;
      ImageButton routeButton = ViewBindings.findChildViewById(rootView, id);
      if (routeButton == null) {
        break missingId;
      }

      id = R.id.store_detail_bottom_row;
      LinearLayout storeDetailBottomRow = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailBottomRow == null) {
        break missingId;
      }

      id = R.id.store_detail_frame_layout;
      FrameLayout storeDetailFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailFrameLayout == null) {
        break missingId;
      }

      // No lookup and no change to id here; a root that is not a CoordinatorLayout fails this cast
      // with a ClassCastException instead of the missing-view exception.
      CoordinatorLayout storeDetailMainCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.store_detail_view;
      NestedScrollView storeDetailView = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailView == null) {
        break missingId;
      }

      id = R.id.store_image;
      ImageView storeImage = ViewBindings.findChildViewById(rootView, id);
      if (storeImage == null) {
        break missingId;
      }

      id = R.id.today_opening_hours_text;
      TextView todayOpeningHoursText = ViewBindings.findChildViewById(rootView, id);
      if (todayOpeningHoursText == null) {
        break missingId;
      }

      id = R.id.toolbar_store_details;
      MaterialToolbar toolbarStoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStoreDetails == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each constructor argument is non-null.
      return new StoreDetailLayoutCardBinding((CoordinatorLayout) rootView, appbarStoreDetails,
          bindingBottomAction, btnDone, btnRoute, callButton, cateringDeliveryOpeningHours,
          cateringPickupOpeningHours, collapsingToolbarStoreDetails, deliveryOpeningHours, distance,
          loadingLayout, locationAddress1, locationDescription1, locationDescription2,
          locationTitle, mapView, pickupOpeningHours, progressBar1, routeButton,
          storeDetailBottomRow, storeDetailFrameLayout, storeDetailMainCoordinatorLayout,
          storeDetailView, storeImage, todayOpeningHoursText, toolbarStoreDetails);
    }
    // getResourceName turns the last attempted numeric id into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it passes through inflate and bind to the caller without any throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
