/*
 * Wraps the order_offer_item layout and exposes eleven required children, including the app's
 * SquareImageView and a BubbleSeekBar from the com.xw.repo library. Both inflate overloads end in
 * bind, which resolves the children in field order and throws a NullPointerException naming the
 * first one missing. findChildViewById returns a generic type, and each result is assigned
 * straight to its declared type. A view that has the right id but the wrong class therefore fails
 * with ClassCastException at that assignment, not with the missing-view error.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.SquareImageView;
import com.xw.repo.BubbleSeekBar;

public final class OrderOfferItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the LinearLayout root of the inflated item.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountSaved;

  /**
   * Typed as the app's SquareImageView, so the layout must declare that class for
   * apply_offer_image; a plain ImageView would fail the assignment in bind.
   */
  @NonNull
  public final SquareImageView applyOfferImage;

  @NonNull
  public final ProgressBar dingleGroupBlockProgressBar;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final LinearLayout imageLoadingLayout;

  @NonNull
  public final RadioButton orderOfferRadioButton;

  @NonNull
  public final TextView orderOfferTitle;

  /**
   * Typed as BubbleSeekBar, so the layout must use that widget for points_bar.
   */
  @NonNull
  public final BubbleSeekBar pointsBar;

  @NonNull
  public final LinearLayout pointsLayout;

  @NonNull
  public final TextView pointsUsed;

  @NonNull
  public final EditText valueEditText;

  /**
   * Reached only from bind, after all eleven lookups have returned non-null views.
   */
  private OrderOfferItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amountSaved,
      @NonNull SquareImageView applyOfferImage, @NonNull ProgressBar dingleGroupBlockProgressBar,
      @NonNull FrameLayout imageLayout, @NonNull LinearLayout imageLoadingLayout,
      @NonNull RadioButton orderOfferRadioButton, @NonNull TextView orderOfferTitle,
      @NonNull BubbleSeekBar pointsBar, @NonNull LinearLayout pointsLayout,
      @NonNull TextView pointsUsed, @NonNull EditText valueEditText) {
    this.rootView = rootView;
    this.amountSaved = amountSaved;
    this.applyOfferImage = applyOfferImage;
    this.dingleGroupBlockProgressBar = dingleGroupBlockProgressBar;
    this.imageLayout = imageLayout;
    this.imageLoadingLayout = imageLoadingLayout;
    this.orderOfferRadioButton = orderOfferRadioButton;
    this.orderOfferTitle = orderOfferTitle;
    this.pointsBar = pointsBar;
    this.pointsLayout = pointsLayout;
    this.pointsUsed = pointsUsed;
    this.valueEditText = valueEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so the returned view is this layout's root; parent, if given, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.order_offer_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderOfferItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and the first null breaks out with id set to that lookup's
    // resource. For example, if the layout lacked points_bar, the seven lookups before it succeed,
    // id becomes R.id.points_bar and the exception names that resource. points_layout, points_used
    // and value_editText are then never searched.
    missingId: {
      id = R.id.amount_saved;
      TextView amountSaved = ViewBindings.findChildViewById(rootView, id);
      if (amountSaved == null) {
        break missingId;
      }

      id = R.id.apply_offer_image;
      SquareImageView applyOfferImage = ViewBindings.findChildViewById(rootView, id);
      if (applyOfferImage == null) {
        break missingId;
      }

      id = R.id.dingle_group_block_progress_bar;
      ProgressBar dingleGroupBlockProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dingleGroupBlockProgressBar == null) {
        break missingId;
      }

      id = R.id.image_layout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_loading_layout;
      LinearLayout imageLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLoadingLayout == null) {
        break missingId;
      }

      id = R.id.order_offer_radio_button;
      RadioButton orderOfferRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (orderOfferRadioButton == null) {
        break missingId;
      }

      id = R.id.order_offer_title;
      TextView orderOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderOfferTitle == null) {
        break missingId;
      }

      id = R.id.points_bar;
      BubbleSeekBar pointsBar = ViewBindings.findChildViewById(rootView, id);
      if (pointsBar == null) {
        break missingId;
      }

      id = R.id.points_layout;
      LinearLayout pointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsLayout == null) {
        break missingId;
      }

      id = R.id.points_used;
      TextView pointsUsed = ViewBindings.findChildViewById(rootView, id);
      if (pointsUsed == null) {
        break missingId;
      }

      // The R.id field mirrors the resource name exactly as written, mixed case included.
      id = R.id.value_editText;
      EditText valueEditText = ViewBindings.findChildViewById(rootView, id);
      if (valueEditText == null) {
        break missingId;
      }

      // The root is cast unchecked; it must be a LinearLayout.
      return new OrderOfferItemBinding((LinearLayout) rootView, amountSaved, applyOfferImage,
          dingleGroupBlockProgressBar, imageLayout, imageLoadingLayout, orderOfferRadioButton,
          orderOfferTitle, pointsBar, pointsLayout, pointsUsed, valueEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
