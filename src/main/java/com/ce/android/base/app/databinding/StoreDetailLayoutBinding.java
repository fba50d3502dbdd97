/*
 * Wraps an inflated store detail view tree rooted at a RelativeLayout and exposes its named child
 * views as typed final fields, so callers never repeat id lookups. Callers get an instance from
 * either inflate method, which inflates the layout resource and then hands the root to bind, or by
 * passing an existing root straight to bind. bind resolves every required child in a fixed order
 * and builds the object through the private constructor only when all of them are found; otherwise
 * it throws. The instance holds only these references, set once and never changed.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class StoreDetailLayoutBinding implements ViewBinding {
  /**
   * Root of the tree returned by getRoot; bind stores the same object again in the public
   * storeDetailMainRelativeLayout field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout RelativeLayout1;

  @NonNull
  public final Button btnCallStore;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnRoute;

  @NonNull
  public final LinearLayout callButtonLayout;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LinearLayout headerLayout;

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

  @NonNull
  public final ScrollView messageDetailScrollView;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final LinearLayout storeDetailBottomRow;

  @NonNull
  public final FrameLayout storeDetailFrameLayout;

  /**
   * Not found by id: bind casts the root itself into this field, so it is always the same instance
   * as rootView.
   */
  @NonNull
  public final RelativeLayout storeDetailMainRelativeLayout;

  @NonNull
  public final Button storeDetailMenuBtn;

  @NonNull
  public final ImageView storeImage;

  /**
   * Private, so bind is the only way to get an instance, and it passes a view it has found for
   * every parameter.
   */
  private StoreDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout RelativeLayout1, @NonNull Button btnCallStore,
      @NonNull Button btnDone, @NonNull Button btnRoute, @NonNull LinearLayout callButtonLayout,
      @NonNull TextView distance, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout loadingLayout, @NonNull TextView locationAddress1,
      @NonNull TextView locationDescription1, @NonNull TextView locationDescription2,
      @NonNull TextView locationTitle, @NonNull ScrollView messageDetailScrollView,
      @NonNull ProgressBar progressBar1, @NonNull LinearLayout storeDetailBottomRow,
      @NonNull FrameLayout storeDetailFrameLayout,
      @NonNull RelativeLayout storeDetailMainRelativeLayout, @NonNull Button storeDetailMenuBtn,
      @NonNull ImageView storeImage) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.btnCallStore = btnCallStore;
    this.btnDone = btnDone;
    this.btnRoute = btnRoute;
    this.callButtonLayout = callButtonLayout;
    this.distance = distance;
    this.headerLayout = headerLayout;
    this.loadingLayout = loadingLayout;
    this.locationAddress1 = locationAddress1;
    this.locationDescription1 = locationDescription1;
    this.locationDescription2 = locationDescription2;
    this.locationTitle = locationTitle;
    this.messageDetailScrollView = messageDetailScrollView;
    this.progressBar1 = progressBar1;
    this.storeDetailBottomRow = storeDetailBottomRow;
    this.storeDetailFrameLayout = storeDetailFrameLayout;
    this.storeDetailMainRelativeLayout = storeDetailMainRelativeLayout;
    this.storeDetailMenuBtn = storeDetailMenuBtn;
    this.storeImage = storeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and the caller must place getRoot in a hierarchy itself.
   */
  @NonNull
  public static StoreDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent only supplies layout params for the
    // root and the add is done explicitly below; parent must be non-null whenever attachToParent
    // is true, because addView is called on it.
    View root = inflater.inflate(R.layout.store_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order inside the labelled block; the first lookup that
   * returns null breaks out with id still holding that id, and the code after the block turns it
   * into a resource name for the exception. For example, if btn_done is absent the walk stops
   * there and the message names btn_done, even if later views are also absent.
   */
  @NonNull
  public static StoreDetailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.RelativeLayout1;
      // findChildViewById searches the descendants of the root for the id and returns null when
      // none matches, which is what triggers each break.
      LinearLayout RelativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayout1 == null) {
        break missingId;
      }

      id = R.id.btn_call_store;
      Button btnCallStore = ViewBindings.findChildViewById(rootView, id);
      if (btnCallStore == null) {
        break missingId;
      }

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

      id = R.id.call_button_layout;
      LinearLayout callButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (callButtonLayout == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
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

      id = R.id.message_detail_scroll_view;
      ScrollView messageDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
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

      // No lookup and no change to id here; if the root is not a RelativeLayout this cast fails
      // with a ClassCastException rather than the missing-view exception.
      RelativeLayout storeDetailMainRelativeLayout = (RelativeLayout) rootView;

      id = R.id.store_detail_menu_btn;
      Button storeDetailMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (storeDetailMenuBtn == null) {
        break missingId;
      }

      id = R.id.store_image;
      ImageView storeImage = ViewBindings.findChildViewById(rootView, id);
      if (storeImage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each constructor argument is non-null.
      return new StoreDetailLayoutBinding((RelativeLayout) rootView, RelativeLayout1, btnCallStore,
          btnDone, btnRoute, callButtonLayout, distance, headerLayout, loadingLayout,
          locationAddress1, locationDescription1, locationDescription2, locationTitle,
          messageDetailScrollView, progressBar1, storeDetailBottomRow, storeDetailFrameLayout,
          storeDetailMainRelativeLayout, storeDetailMenuBtn, storeImage);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which is what
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes through inflate and bind to the caller without any
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
