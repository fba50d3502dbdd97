/*
 * Holds typed references to the views of the single_store_block_card layout, so callers can reach
 * each child without doing their own lookups. Callers get an instance from inflate, which builds
 * the layout and hands its root to bind, or they call bind directly on a view that already holds
 * that layout. bind checks each required child in a fixed order. It either returns a binding with
 * every field set or throws naming the first id it could not find. The private constructor sets
 * each field once, and all of them are final.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.TightTextView;

public final class SingleStoreBlockCardBinding implements ViewBinding {
  /**
   * The layout's root card, which getRoot returns; storeBlock refers to this same object, because
   * bind casts rootView for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout callButtonLayout;

  @NonNull
  public final TextView callText;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView distance;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView getDirectionText;

  @NonNull
  public final ConstraintLayout getRouteLayout;

  @NonNull
  public final LinearLayout imageLayoutDisabled;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageButton ivStoreInfo;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final Button orderButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not looked up by id: bind sets it to rootView itself, so it is the same CardView that getRoot
   * returns.
   */
  @NonNull
  public final CardView storeBlock;

  @NonNull
  public final TextView storeDescription;

  @NonNull
  public final ImageView storeImage;

  @NonNull
  public final TextView storeStatus;

  @NonNull
  public final TextView storeTitle;

  /**
   * Typed as TightTextView, so a view of another class at this id makes bind throw
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final TightTextView tvOutOfRange;

  /**
   * Only bind calls this, and only after it has confirmed that every argument was found, so no
   * field ends up null.
   */
  private SingleStoreBlockCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout callButtonLayout, @NonNull TextView callText,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView distance,
      @NonNull FrameLayout frameLayout, @NonNull TextView getDirectionText,
      @NonNull ConstraintLayout getRouteLayout, @NonNull LinearLayout imageLayoutDisabled,
      @NonNull ImageView ivCall, @NonNull ImageButton ivStoreInfo,
      @NonNull LinearLayout loadingLayout, @NonNull Button orderButton,
      @NonNull ProgressBar progressBar, @NonNull CardView storeBlock,
      @NonNull TextView storeDescription, @NonNull ImageView storeImage,
      @NonNull TextView storeStatus, @NonNull TextView storeTitle,
      @NonNull TightTextView tvOutOfRange) {
    this.rootView = rootView;
    this.callButtonLayout = callButtonLayout;
    this.callText = callText;
    this.constraintLayout = constraintLayout;
    this.distance = distance;
    this.frameLayout = frameLayout;
    this.getDirectionText = getDirectionText;
    this.getRouteLayout = getRouteLayout;
    this.imageLayoutDisabled = imageLayoutDisabled;
    this.ivCall = ivCall;
    this.ivStoreInfo = ivStoreInfo;
    this.loadingLayout = loadingLayout;
    this.orderButton = orderButton;
    this.progressBar = progressBar;
    this.storeBlock = storeBlock;
    this.storeDescription = storeDescription;
    this.storeImage = storeImage;
    this.storeStatus = storeStatus;
    this.storeTitle = storeTitle;
    this.tvOutOfRange = tvOutOfRange;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleStoreBlockCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleStoreBlockCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so inflate returns the layout's own root,
    // which bind needs, rather than parent; parent only supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.single_store_block_card, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleStoreBlockCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried; for
    // example, if call_button_layout is found but call_text is not, id is R.id.call_text when
    // control reaches the throw below.
    missingId: {
      id = R.id.call_button_layout;
      // findChildViewById returns null when no view under rootView has this id, which is what the
      // check after each lookup tests.
      ConstraintLayout callButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (callButtonLayout == null) {
        break missingId;
      }

      id = R.id.call_text;
      TextView callText = ViewBindings.findChildViewById(rootView, id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.get_direction_text;
      TextView getDirectionText = ViewBindings.findChildViewById(rootView, id);
      if (getDirectionText == null) {
        break missingId;
      }

      id = R.id.getRouteLayout;
      ConstraintLayout getRouteLayout = ViewBindings.findChildViewById(rootView, id);
      if (getRouteLayout == null) {
        break missingId;
      }

      id = R.id.image_layout_disabled;
      LinearLayout imageLayoutDisabled = ViewBindings.findChildViewById(rootView, id);
      if (imageLayoutDisabled == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_store_info;
      ImageButton ivStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreInfo == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.order_button;
      Button orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself is the store block, so no lookup is needed; this cast throws
      // ClassCastException if the layout's root is not a CardView, before the remaining ids are
      // checked.
      CardView storeBlock = (CardView) rootView;

      id = R.id.store_description;
      TextView storeDescription = ViewBindings.findChildViewById(rootView, id);
      if (storeDescription == null) {
        break missingId;
      }

      id = R.id.store_image;
      ImageView storeImage = ViewBindings.findChildViewById(rootView, id);
      if (storeImage == null) {
        break missingId;
      }

      id = R.id.store_status;
      TextView storeStatus = ViewBindings.findChildViewById(rootView, id);
      if (storeStatus == null) {
        break missingId;
      }

      id = R.id.store_title;
      TextView storeTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeTitle == null) {
        break missingId;
      }

      id = R.id.tv_out_of_range;
      TightTextView tvOutOfRange = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfRange == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root is cast again for the private
      // rootView field.
      return new SingleStoreBlockCardBinding((CardView) rootView, callButtonLayout, callText,
          constraintLayout, distance, frameLayout, getDirectionText, getRouteLayout,
          imageLayoutDisabled, ivCall, ivStoreInfo, loadingLayout, orderButton, progressBar,
          storeBlock, storeDescription, storeImage, storeStatus, storeTitle, tvOutOfRange);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names a
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, in line with the @NonNull contract of the field that could
    // not be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
