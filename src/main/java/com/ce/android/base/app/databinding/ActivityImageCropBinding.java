/*
 * Binds the activity_image_crop layout, whose LinearLayout root holds seven required views. Two of
 * them, CropOverlayView and PhotoView, are view classes from the imported io.togoto.imagezoomcrop
 * library. As with the other bindings, inflate creates the tree and defers to bind, which resolves
 * the children in a fixed order and throws an exception naming the first missing id. Unlike the
 * others, the root is not repeated as a public field and is reachable only through getRoot.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

import io.togoto.imagezoomcrop.cropoverlay.CropOverlayView;
import io.togoto.imagezoomcrop.photoview.PhotoView;

/**
 * Instances come only from bind, which passes every view to the private constructor once all
 * lookups succeed.
 */
public final class ActivityImageCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button contentImageCropBackButton;

  @NonNull
  public final Button contentImageCropDoneButton;

  @NonNull
  public final RelativeLayout contentImageCropLayout;

  @NonNull
  public final TextView contentImageCropMoveResizeTxt;

  /**
   * Typed with a library class, so a view under content_image_crop_overlay_view of another class
   * fails with ClassCastException at the lookup's assignment, not with the missing-view exception.
   */
  @NonNull
  public final CropOverlayView contentImageCropOverlayView;

  @NonNull
  public final PhotoView contentImageCropPhotoView;

  @NonNull
  public final LinearLayout contentImageCropTitleLayout;

  /**
   * Takes the root and seven views in field order. The two Buttons are adjacent, so swapping them
   * compiles but swaps back and done.
   */
  private ActivityImageCropBinding(@NonNull LinearLayout rootView,
      @NonNull Button contentImageCropBackButton, @NonNull Button contentImageCropDoneButton,
      @NonNull RelativeLayout contentImageCropLayout,
      @NonNull TextView contentImageCropMoveResizeTxt,
      @NonNull CropOverlayView contentImageCropOverlayView,
      @NonNull PhotoView contentImageCropPhotoView,
      @NonNull LinearLayout contentImageCropTitleLayout) {
    this.rootView = rootView;
    this.contentImageCropBackButton = contentImageCropBackButton;
    this.contentImageCropDoneButton = contentImageCropDoneButton;
    this.contentImageCropLayout = contentImageCropLayout;
    this.contentImageCropMoveResizeTxt = contentImageCropMoveResizeTxt;
    this.contentImageCropOverlayView = contentImageCropOverlayView;
    this.contentImageCropPhotoView = contentImageCropPhotoView;
    this.contentImageCropTitleLayout = contentImageCropTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below so bind gets the layout
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No root cast precedes the lookups. A root that is not a LinearLayout is therefore only
      // rejected by the cast in the return, after all seven children are found.
      id = R.id.content_image_crop_back_button;
      Button contentImageCropBackButton = ViewBindings.findChildViewById(rootView, id);
      if (contentImageCropBackButton == null) {
        break missingId;
      }

      id = R.id.content_image_crop_done_button;
      Button contentImageCropDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (contentImageCropDoneButton == null) {
        break missingId;
      }

      id = R.id.content_image_crop_layout;
      RelativeLayout contentImageCropLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentImageCropLayout == null) {
        break missingId;
      }

      id = R.id.content_image_crop_move_resize_txt;
      TextView contentImageCropMoveResizeTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentImageCropMoveResizeTxt == null) {
        break missingId;
      }

      id = R.id.content_image_crop_overlay_view;
      // The result is assigned to CropOverlayView, so a view of another class under this id throws
      // ClassCastException here. A null result still falls to the break.
      CropOverlayView contentImageCropOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (contentImageCropOverlayView == null) {
        break missingId;
      }

      id = R.id.content_image_crop_photo_view;
      // Same rule as the overlay lookup: this id must name a PhotoView, or the assignment throws.
      PhotoView contentImageCropPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (contentImageCropPhotoView == null) {
        break missingId;
      }

      id = R.id.content_image_crop_title_layout;
      LinearLayout contentImageCropTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentImageCropTitleLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast here is the only check that the
      // root is a LinearLayout.
      return new ActivityImageCropBinding((LinearLayout) rootView, contentImageCropBackButton,
          contentImageCropDoneButton, contentImageCropLayout, contentImageCropMoveResizeTxt,
          contentImageCropOverlayView, contentImageCropPhotoView, contentImageCropTitleLayout);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if the
    // done button is absent, the message names content_image_crop_done_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
