/*
 * Binds the views of the product_details layout: it inflates that layout or takes an already
 * inflated root, finds each required child by id, and exposes them as final fields of one object.
 * Both inflate overloads end in bind, which is the only place an instance is built because the
 * constructor is private. If any required child is absent, bind throws before an object exists, so
 * every field of a returned binding holds a view. The private root and
 * productDetailMainRelativeLayout refer to the same RelativeLayout.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import androidx.viewpager.widget.ViewPager;

import com.ce.android.base.app.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Instances never change after construction: every field is final and assigned once, so callers
 * reach the views through fields instead of repeated lookups.
 */
public final class ProductDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView defaultImage;

  @NonNull
  public final FrameLayout imageSliderLayout;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageButton productActionButton;

  @NonNull
  public final LinearLayout productBlock;

  @NonNull
  public final LinearLayout productButtonRowTwo;

  @NonNull
  public final TextView productDetail;

  @NonNull
  public final ImageButton productDetailDoneButton;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is always identical to
   * the view getRoot returns.
   */
  @NonNull
  public final RelativeLayout productDetailMainRelativeLayout;

  @NonNull
  public final ScrollView productDetailScrollView;

  @NonNull
  public final ImageButton productDetailShareButton;

  @NonNull
  public final TextView productDuration;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Private so instances come only from bind, which has already checked each looked-up argument
   * for null.
   */
  private ProductDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView defaultImage,
      @NonNull FrameLayout imageSliderLayout, @NonNull CirclePageIndicator indicator,
      @NonNull LinearLayout loadingLayout, @NonNull ViewPager pager,
      @NonNull ImageButton productActionButton, @NonNull LinearLayout productBlock,
      @NonNull LinearLayout productButtonRowTwo, @NonNull TextView productDetail,
      @NonNull ImageButton productDetailDoneButton,
      @NonNull RelativeLayout productDetailMainRelativeLayout,
      @NonNull ScrollView productDetailScrollView, @NonNull ImageButton productDetailShareButton,
      @NonNull TextView productDuration, @NonNull TextView productTitle,
      @NonNull ProgressBar progressBar1) {
    this.rootView = rootView;
    this.defaultImage = defaultImage;
    this.imageSliderLayout = imageSliderLayout;
    this.indicator = indicator;
    this.loadingLayout = loadingLayout;
    this.pager = pager;
    this.productActionButton = productActionButton;
    this.productBlock = productBlock;
    this.productButtonRowTwo = productButtonRowTwo;
    this.productDetail = productDetail;
    this.productDetailDoneButton = productDetailDoneButton;
    this.productDetailMainRelativeLayout = productDetailMainRelativeLayout;
    this.productDetailScrollView = productDetailScrollView;
    this.productDetailShareButton = productDetailShareButton;
    this.productDuration = productDuration;
    this.productTitle = productTitle;
    this.progressBar1 = progressBar1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root rather than
    // the parent, which is what bind needs; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.product_details, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the parent must not be
    // null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.default_image;
      ImageView defaultImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultImage == null) {
        break missingId;
      }

      id = R.id.image_slider_layout;
      FrameLayout imageSliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageSliderLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.product_action_button;
      ImageButton productActionButton = ViewBindings.findChildViewById(rootView, id);
      if (productActionButton == null) {
        break missingId;
      }

      id = R.id.product_block;
      LinearLayout productBlock = ViewBindings.findChildViewById(rootView, id);
      if (productBlock == null) {
        break missingId;
      }

      id = R.id.product_button_row_two;
      LinearLayout productButtonRowTwo = ViewBindings.findChildViewById(rootView, id);
      if (productButtonRowTwo == null) {
        break missingId;
      }

      id = R.id.product_detail;
      TextView productDetail = ViewBindings.findChildViewById(rootView, id);
      if (productDetail == null) {
        break missingId;
      }

      id = R.id.product_detail_done_button;
      ImageButton productDetailDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (productDetailDoneButton == null) {
        break missingId;
      }

      // This step has no lookup and no null check: the root is cast directly, so it can never send
      // control to the missing-id path.
      RelativeLayout productDetailMainRelativeLayout = (RelativeLayout) rootView;

      id = R.id.product_detail_scroll_view;
      ScrollView productDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (productDetailScrollView == null) {
        break missingId;
      }

      id = R.id.product_detail_share_button;
      ImageButton productDetailShareButton = ViewBindings.findChildViewById(rootView, id);
      if (productDetailShareButton == null) {
        break missingId;
      }

      id = R.id.product_duration;
      TextView productDuration = ViewBindings.findChildViewById(rootView, id);
      if (productDuration == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is cast again for the
      // private root field.
      return new ProductDetailsBinding((RelativeLayout) rootView, defaultImage, imageSliderLayout,
          indicator, loadingLayout, pager, productActionButton, productBlock, productButtonRowTwo,
          productDetail, productDetailDoneButton, productDetailMainRelativeLayout,
          productDetailScrollView, productDetailShareButton, productDuration, productTitle,
          progressBar1);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
