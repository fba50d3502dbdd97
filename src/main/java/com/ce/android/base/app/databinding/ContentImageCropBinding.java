/*
 * Binds the content_image_crop layout, a LinearLayout root holding back and done Buttons, two
 * RelativeLayouts, a TextView, and the imagezoomcrop library's CropOverlayView and PhotoView.
 * inflate creates the tree, and bind resolves all seven children by id in declaration order before
 * building the holder. A missing child ends the lookups and raises a NullPointerException naming
 * that id, so a caller receives either a binding with every field set or no binding at all.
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

public final class ContentImageCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null once constructed, so callers may use them without
   * null checks for as long as they hold the binding.
   */
  @NonNull
  public final Button contentImageCropBackButton;

  @NonNull
  public final Button contentImageCropDoneButton;

  @NonNull
  public final RelativeLayout contentImageCropLayout;

  @NonNull
  public final TextView contentImageCropMoveResizeTxt;

  @NonNull
  public final CropOverlayView contentImageCropOverlayView;

  @NonNull
  public final PhotoView contentImageCropPhotoView;

  @NonNull
  public final RelativeLayout contentImageCropTitleLayout;

  /**
   * Private, so bind, which has already checked every child, is the only way to create an
   * instance.
   */
  private ContentImageCropBinding(@NonNull LinearLayout rootView,
      @NonNull Button contentImageCropBackButton, @NonNull Button contentImageCropDoneButton,
      @NonNull RelativeLayout contentImageCropLayout,
      @NonNull TextView contentImageCropMoveResizeTxt,
      @NonNull CropOverlayView contentImageCropOverlayView,
      @NonNull PhotoView contentImageCropPhotoView,
      @NonNull RelativeLayout contentImageCropTitleLayout) {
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
  public static ContentImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentImageCropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left either by the return at its end or by a break from a failed check; id
    // always holds the most recently attempted id, which the throw after the block depends on.
    missingId: {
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
      // The lookup only finds and casts the crop overlay; it does no setup, so any configuration
      // of the overlay or the photo view must be done by the caller after binding.
      CropOverlayView contentImageCropOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (contentImageCropOverlayView == null) {
        break missingId;
      }

      id = R.id.content_image_crop_photo_view;
      PhotoView contentImageCropPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (contentImageCropPhotoView == null) {
        break missingId;
      }

      id = R.id.content_image_crop_title_layout;
      RelativeLayout contentImageCropTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentImageCropTitleLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, because several
      // parameters share a type: swapping the two Buttons or the two RelativeLayouts would still
      // compile but bind the wrong views.
      return new ContentImageCropBinding((LinearLayout) rootView, contentImageCropBackButton,
          contentImageCropDoneButton, contentImageCropLayout, contentImageCropMoveResizeTxt,
          contentImageCropOverlayView, contentImageCropPhotoView, contentImageCropTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
