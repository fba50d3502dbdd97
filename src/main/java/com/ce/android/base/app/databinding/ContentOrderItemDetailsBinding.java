/*
 * Wraps one inflated content_order_item_details layout, whose root is a LinearLayout, and exposes
 * its views as typed final fields. Callers get an instance from either inflate overload, which
 * inflates the layout, optionally attaches it and then calls bind, or from bind directly on a view
 * inflated elsewhere. bind looks up each required child by id, stops at the first one it cannot
 * find and throws, and otherwise passes every view to the private constructor. After construction
 * the object only holds references and does no further lookups, so each field stays tied to the
 * view tree it was bound from.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.SquareImageView;
import com.ce.android.base.app.util.number_picker.HorizontalNumberPicker;

import me.grantland.widget.AutofitTextView;

public final class ContentOrderItemDetailsBinding implements ViewBinding {
  /**
   * This is the same LinearLayout as orderItemDetailLayout, because bind passes rootView for both.
   * It is kept private and is read through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutofitTextView customizeOrder;

  @NonNull
  public final LinearLayout customizeOrderContainer;

  @NonNull
  public final TextView customizeOrderContainerTitleText;

  @NonNull
  public final TextView itemLongDescription;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final HorizontalNumberPicker itemQuantityPicker;

  @NonNull
  public final LinearLayout itemQuantityPickerLayout;

  @NonNull
  public final TextView itemTitle;

  /**
   * The five icon ImageViews and the five LinearLayouts after them are looked up one by one. Each
   * one is required, so bind fails if any single one is absent.
   */
  @NonNull
  public final ImageView ivViewItemIcon1;

  @NonNull
  public final ImageView ivViewItemIcon2;

  @NonNull
  public final ImageView ivViewItemIcon3;

  @NonNull
  public final ImageView ivViewItemIcon4;

  @NonNull
  public final ImageView ivViewItemIcon5;

  @NonNull
  public final LinearLayout llViewItemIcon1;

  @NonNull
  public final LinearLayout llViewItemIcon2;

  @NonNull
  public final LinearLayout llViewItemIcon3;

  @NonNull
  public final LinearLayout llViewItemIcon4;

  @NonNull
  public final LinearLayout llViewItemIcon5;

  @NonNull
  public final LinearLayout optionsContainer;

  /**
   * This refers to the root view itself, not to a child. bind fills it by casting rootView, so it
   * and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout orderItemDetailLayout;

  @NonNull
  public final SquareImageView pencilImg;

  @NonNull
  public final TextView specialInfoTitle;

  @NonNull
  public final EditText specialInstructionsEdittext;

  @NonNull
  public final LinearLayout specialInstructionsLayout;

  @NonNull
  public final TextView specialInstructionsNoteText;

  @NonNull
  public final TextView specialInstructionsTitle;

  @NonNull
  public final TextView specialInstructionsUnderneathText;

  @NonNull
  public final TextView toppingPrice;

  @NonNull
  public final LinearLayout viewItemDescLayout;

  @NonNull
  public final LinearLayout viewItemHeaderLayout;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * every argument was found. It stores the references in the same order as the fields and does
   * nothing else.
   */
  private ContentOrderItemDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitTextView customizeOrder, @NonNull LinearLayout customizeOrderContainer,
      @NonNull TextView customizeOrderContainerTitleText, @NonNull TextView itemLongDescription,
      @NonNull TextView itemPrice, @NonNull HorizontalNumberPicker itemQuantityPicker,
      @NonNull LinearLayout itemQuantityPickerLayout, @NonNull TextView itemTitle,
      @NonNull ImageView ivViewItemIcon1, @NonNull ImageView ivViewItemIcon2,
      @NonNull ImageView ivViewItemIcon3, @NonNull ImageView ivViewItemIcon4,
      @NonNull ImageView ivViewItemIcon5, @NonNull LinearLayout llViewItemIcon1,
      @NonNull LinearLayout llViewItemIcon2, @NonNull LinearLayout llViewItemIcon3,
      @NonNull LinearLayout llViewItemIcon4, @NonNull LinearLayout llViewItemIcon5,
      @NonNull LinearLayout optionsContainer, @NonNull LinearLayout orderItemDetailLayout,
      @NonNull SquareImageView pencilImg, @NonNull TextView specialInfoTitle,
      @NonNull EditText specialInstructionsEdittext,
      @NonNull LinearLayout specialInstructionsLayout,
      @NonNull TextView specialInstructionsNoteText, @NonNull TextView specialInstructionsTitle,
      @NonNull TextView specialInstructionsUnderneathText, @NonNull TextView toppingPrice,
      @NonNull LinearLayout viewItemDescLayout, @NonNull LinearLayout viewItemHeaderLayout) {
    this.rootView = rootView;
    this.customizeOrder = customizeOrder;
    this.customizeOrderContainer = customizeOrderContainer;
    this.customizeOrderContainerTitleText = customizeOrderContainerTitleText;
    this.itemLongDescription = itemLongDescription;
    this.itemPrice = itemPrice;
    this.itemQuantityPicker = itemQuantityPicker;
    this.itemQuantityPickerLayout = itemQuantityPickerLayout;
    this.itemTitle = itemTitle;
    this.ivViewItemIcon1 = ivViewItemIcon1;
    this.ivViewItemIcon2 = ivViewItemIcon2;
    this.ivViewItemIcon3 = ivViewItemIcon3;
    this.ivViewItemIcon4 = ivViewItemIcon4;
    this.ivViewItemIcon5 = ivViewItemIcon5;
    this.llViewItemIcon1 = llViewItemIcon1;
    this.llViewItemIcon2 = llViewItemIcon2;
    this.llViewItemIcon3 = llViewItemIcon3;
    this.llViewItemIcon4 = llViewItemIcon4;
    this.llViewItemIcon5 = llViewItemIcon5;
    this.optionsContainer = optionsContainer;
    this.orderItemDetailLayout = orderItemDetailLayout;
    this.pencilImg = pencilImg;
    this.specialInfoTitle = specialInfoTitle;
    this.specialInstructionsEdittext = specialInstructionsEdittext;
    this.specialInstructionsLayout = specialInstructionsLayout;
    this.specialInstructionsNoteText = specialInstructionsNoteText;
    this.specialInstructionsTitle = specialInstructionsTitle;
    this.specialInstructionsUnderneathText = specialInstructionsUnderneathText;
    this.toppingPrice = toppingPrice;
    this.viewItemDescLayout = viewItemDescLayout;
    this.viewItemHeaderLayout = viewItemHeaderLayout;
  }

  /**
   * Returns the top view of the layout. When inflate was called without attaching, the caller must
   * add this view to a hierarchy or set it as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached.
   * The caller has to place getRoot itself.
   */
  @NonNull
  public static ContentOrderItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOrderItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the parent is used only to build the root's layout
    // params, and inflate returns the layout's own root rather than the parent. The explicit
    // addView below does the attaching, so bind always receives the LinearLayout root.
    View root = inflater.inflate(R.layout.content_order_item_details, parent, false);
    // A true flag with a null parent calls addView on null and throws NullPointerException.
    // Attaching therefore needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout. rootView must be a LinearLayout, otherwise the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static ContentOrderItemDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each block sets id before it searches, so when a break leaves this labelled block, id still
    // names the view that was not found. The success path returns from inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.customize_order;
      // findChildViewById searches the views below rootView rather than rootView itself. It
      // returns null when nothing below has the id, and that null sends control to the error path.
      AutofitTextView customizeOrder = ViewBindings.findChildViewById(rootView, id);
      if (customizeOrder == null) {
        // Leaving at the first miss means only one missing id is reported even when several are
        // absent. The blocks run in the alphabetical order of their field names, so the first
        // missing view in that order is the one named.
        break missingId;
      }

      id = R.id.customize_order_container;
      LinearLayout customizeOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (customizeOrderContainer == null) {
        break missingId;
      }

      id = R.id.customize_order_container_title_text;
      TextView customizeOrderContainerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (customizeOrderContainerTitleText == null) {
        break missingId;
      }

      id = R.id.item_long_description;
      TextView itemLongDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemLongDescription == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_quantity_picker;
      // The result type is inferred from the declared variable. A view that has this id but a
      // different class therefore fails with ClassCastException on this assignment instead of
      // producing null.
      HorizontalNumberPicker itemQuantityPicker = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantityPicker == null) {
        break missingId;
      }

      id = R.id.item_quantity_picker_layout;
      LinearLayout itemQuantityPickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantityPickerLayout == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_view_item_icon_1;
      ImageView ivViewItemIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivViewItemIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_view_item_icon_2;
      ImageView ivViewItemIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivViewItemIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_view_item_icon_3;
      ImageView ivViewItemIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivViewItemIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_view_item_icon_4;
      ImageView ivViewItemIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (ivViewItemIcon4 == null) {
        break missingId;
      }

      id = R.id.iv_view_item_icon_5;
      ImageView ivViewItemIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (ivViewItemIcon5 == null) {
        break missingId;
      }

      id = R.id.ll_view_item_icon_1;
      LinearLayout llViewItemIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (llViewItemIcon1 == null) {
        break missingId;
      }

      id = R.id.ll_view_item_icon_2;
      LinearLayout llViewItemIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (llViewItemIcon2 == null) {
        break missingId;
      }

      id = R.id.ll_view_item_icon_3;
      LinearLayout llViewItemIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (llViewItemIcon3 == null) {
        break missingId;
      }

      id = R.id.ll_view_item_icon_4;
      LinearLayout llViewItemIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (llViewItemIcon4 == null) {
        break missingId;
      }

      id = R.id.ll_view_item_icon_5;
      LinearLayout llViewItemIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (llViewItemIcon5 == null) {
        break missingId;
      }

      id = R.id.options_container;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      // The root is not reachable through findChildViewById, so it is taken by cast. No null check
      // is needed because rootView is the view being bound.
      LinearLayout orderItemDetailLayout = (LinearLayout) rootView;

      id = R.id.pencil_img;
      SquareImageView pencilImg = ViewBindings.findChildViewById(rootView, id);
      if (pencilImg == null) {
        break missingId;
      }

      id = R.id.special_info_title;
      TextView specialInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialInfoTitle == null) {
        break missingId;
      }

      id = R.id.special_instructions_edittext;
      EditText specialInstructionsEdittext = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsEdittext == null) {
        break missingId;
      }

      id = R.id.special_instructions_layout;
      LinearLayout specialInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsLayout == null) {
        break missingId;
      }

      id = R.id.special_instructions_note_text;
      TextView specialInstructionsNoteText = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsNoteText == null) {
        break missingId;
      }

      id = R.id.special_instructions_title;
      TextView specialInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.special_instructions_underneath_text;
      TextView specialInstructionsUnderneathText = ViewBindings.findChildViewById(rootView, id);
      if (specialInstructionsUnderneathText == null) {
        break missingId;
      }

      id = R.id.topping_price;
      TextView toppingPrice = ViewBindings.findChildViewById(rootView, id);
      if (toppingPrice == null) {
        break missingId;
      }

      id = R.id.view_item_desc_layout;
      LinearLayout viewItemDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewItemDescLayout == null) {
        break missingId;
      }

      id = R.id.view_item_header_layout;
      LinearLayout viewItemHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewItemHeaderLayout == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. rootView is passed twice: once as the private
      // root and once as orderItemDetailLayout.
      return new ContentOrderItemDetailsBinding((LinearLayout) rootView, customizeOrder,
          customizeOrderContainer, customizeOrderContainerTitleText, itemLongDescription, itemPrice,
          itemQuantityPicker, itemQuantityPickerLayout, itemTitle, ivViewItemIcon1, ivViewItemIcon2,
          ivViewItemIcon3, ivViewItemIcon4, ivViewItemIcon5, llViewItemIcon1, llViewItemIcon2,
          llViewItemIcon3, llViewItemIcon4, llViewItemIcon5, optionsContainer,
          orderItemDetailLayout, pencilImg, specialInfoTitle, specialInstructionsEdittext,
          specialInstructionsLayout, specialInstructionsNoteText, specialInstructionsTitle,
          specialInstructionsUnderneathText, toppingPrice, viewItemDescLayout, viewItemHeaderLayout);
    }
    // getResourceName turns the int id into its full package:id/entry name, so a missing
    // item_price yields a message ending in id/item_price rather than a bare number. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers can treat every public field as non-null
    // once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
