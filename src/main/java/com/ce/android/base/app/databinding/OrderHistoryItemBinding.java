/*
 * Wraps an inflated order_history_item layout and exposes its nine required child views as final
 * fields, so callers reach them without repeated lookups. Callers either use one of the inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves every child in a fixed order and builds the instance only when all of them are present.
 * The first absent child ends the process with a NullPointerException naming that view's resource.
 * The root must be a LinearLayout, because bind casts it to one.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

import me.grantland.widget.AutofitTextView;

public final class OrderHistoryItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the concrete LinearLayout type so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is set once in the constructor and is non-null after a successful bind,
   * because bind rejects any missing child before construction.
   */
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ConstraintLayout itemMainFrame;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final ImageView lblInstructions;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final AutofitTextView orderHistoryItemTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvOrderItemSubList;

  @NonNull
  public final FrameLayout subItemImageFrame;

  /**
   * Private, so an instance can only come from bind, which checks each argument for null first.
   */
  private OrderHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImage,
      @NonNull ConstraintLayout itemMainFrame, @NonNull TextView itemPrice,
      @NonNull ImageView lblInstructions, @NonNull LinearLayout loadingLayout,
      @NonNull AutofitTextView orderHistoryItemTitle, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvOrderItemSubList, @NonNull FrameLayout subItemImageFrame) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemMainFrame = itemMainFrame;
    this.itemPrice = itemPrice;
    this.lblInstructions = lblInstructions;
    this.loadingLayout = loadingLayout;
    this.orderHistoryItemTitle = orderHistoryItemTitle;
    this.progressBar = progressBar;
    this.rvOrderItemSubList = rvOrderItemSubList;
    this.subItemImageFrame = subItemImageFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that the inflater returns this layout's own root rather than
    // parent, which is what bind needs; parent still lets the inflater build layout params
    // matching its type.
    View root = inflater.inflate(R.layout.order_history_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks to the single throw after the block, and id always holds the
    // resource being looked up. For example, if item_image and item_main_frame resolve but
    // item_price does not, the block exits with id equal to R.id.item_price and the message names
    // item_price.
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_main_frame;
      ConstraintLayout itemMainFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemMainFrame == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.lbl_instructions;
      ImageView lblInstructions = ViewBindings.findChildViewById(rootView, id);
      if (lblInstructions == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.order_history_item_title;
      AutofitTextView orderHistoryItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryItemTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_order_item_sub_list;
      RecyclerView rvOrderItemSubList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderItemSubList == null) {
        break missingId;
      }

      id = R.id.sub_item_image_frame;
      FrameLayout subItemImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (subItemImageFrame == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout.
      return new OrderHistoryItemBinding((LinearLayout) rootView, itemImage, itemMainFrame,
          itemPrice, lblInstructions, loadingLayout, orderHistoryItemTitle, progressBar,
          rvOrderItemSubList, subItemImageFrame);
    }
    // getResourceName gives the full package:type/entry form, so the message shows the qualified
    // id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
