/*
 * Wraps the views of the layout R.layout.view_order_item_layout in one object with a typed field
 * for each required child. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up every child by id in a fixed order and calls the private constructor only once all
 * of them are found. The first id that cannot be found ends the lookup and is reported by resource
 * name in a NullPointerException. The finished object keeps the root and the children in final
 * fields, so it always refers to the single tree it was bound to.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.ce.android.base.app.util.SquareImageView;
import com.ce.android.base.app.util.number_picker.HorizontalNumberPicker;
import com.viewpagerindicator.CirclePageIndicator;

import me.grantland.widget.AutofitTextView;

/**
 * Immutable holder for one inflated tree. It can only be created through bind, because the
 * constructor is private, and bind creates it only after every lookup has returned a view.
 */
public final class ViewOrderItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed RelativeLayout because bind casts the view it receives to
   * that class, so the root of the layout must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the descendant that bind found under the matching id. Because
   * bind refuses to build the object when any lookup fails, none of these fields is ever null on a
   * constructed binding.
   */
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageButton actionBarBackImageButton;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final LinearLayout addOrderButton;

  @NonNull
  public final ScrollView addOrderScroll;

  @NonNull
  public final AutofitTextView customizeOrder;

  /**
   * Declared as plain View, so any view class placed at this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageDefault;

  @NonNull
  public final FrameLayout itemDetailFrameLayout;

  @NonNull
  public final TextView itemLongDescription;

  @NonNull
  public final TextView itemPrice;

  /**
   * Typed as the app's own picker class, so the view at this id must be that class or a subclass
   * of it.
   */
  @NonNull
  public final HorizontalNumberPicker itemQuantityPicker;

  @NonNull
  public final LinearLayout itemQuantityPickerLayout;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final RelativeLayout navigationButtonsLayout;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final RelativeLayout orderItemDetailImageSliderLayout;

  @NonNull
  public final LinearLayout orderItemDetailLayout;

  /**
   * Likewise typed as the app's own image view class, not as ImageView.
   */
  @NonNull
  public final SquareImageView pencilImg;

  @NonNull
  public final TextView specialInfoTitle;

  @NonNull
  public final EditText specialInstructionsEdittext;

  @NonNull
  public final LinearLayout specialInstructionsLayout;

  @NonNull
  public final TextView specialInstructionsTitle;

  @NonNull
  public final TextView specialInstructionsUnderneathText;

  @NonNull
  public final TextView toppingPrice;

  @NonNull
  public final LinearLayout viewItemDescLayout;

  @NonNull
  public final ImageButton viewItemDialogBackButton;

  @NonNull
  public final ImageButton viewItemDialogCloseButton;

  @NonNull
  public final LinearLayout viewItemHeaderLayout;

  /**
   * The pager and the indicator below it are both required lookups, so a layout variant that drops
   * either one fails in bind.
   */
  @NonNull
  public final ViewPager viewItemLayoutImagePager;

  @NonNull
  public final CirclePageIndicator viewItemLayoutImageSwipeIndicator;

  @NonNull
  public final LinearLayout viewItemLayoutMain;

  @NonNull
  public final LinearLayout viewItemLoadingLayout;

  @NonNull
  public final ProgressBar viewItemProgressBar;

  @NonNull
  public final TextView viewOrderAddToOrderButtonText;

  /**
   * The parameters come in the same order as the fields. Many of them share a type, for example
   * about ten TextView parameters, so swapping two arguments in bind would still compile but would
   * put the wrong views into the fields. Keep the call in bind in step with this list.
   */
  private ViewOrderItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageButton actionBarBackImageButton,
      @NonNull TextView actionBarTitle, @NonNull LinearLayout addOrderButton,
      @NonNull ScrollView addOrderScroll, @NonNull AutofitTextView customizeOrder,
      @NonNull View divider, @NonNull ImageView imageDefault,
      @NonNull FrameLayout itemDetailFrameLayout, @NonNull TextView itemLongDescription,
      @NonNull TextView itemPrice, @NonNull HorizontalNumberPicker itemQuantityPicker,
      @NonNull LinearLayout itemQuantityPickerLayout, @NonNull TextView itemTitle,
      @NonNull RelativeLayout navigationButtonsLayout, @NonNull LinearLayout optionsContainer,
      @NonNull RelativeLayout orderItemDetailImageSliderLayout,
      @NonNull LinearLayout orderItemDetailLayout, @NonNull SquareImageView pencilImg,
      @NonNull TextView specialInfoTitle, @NonNull EditText specialInstructionsEdittext,
      @NonNull LinearLayout specialInstructionsLayout, @NonNull TextView specialInstructionsTitle,
      @NonNull TextView specialInstructionsUnderneathText, @NonNull TextView toppingPrice,
      @NonNull LinearLayout viewItemDescLayout, @NonNull ImageButton viewItemDialogBackButton,
      @NonNull ImageButton viewItemDialogCloseButton, @NonNull LinearLayout viewItemHeaderLayout,
      @NonNull ViewPager viewItemLayoutImagePager,
      @NonNull CirclePageIndicator viewItemLayoutImageSwipeIndicator,
      @NonNull LinearLayout viewItemLayoutMain, @NonNull LinearLayout viewItemLoadingLayout,
      @NonNull ProgressBar viewItemProgressBar, @NonNull TextView viewOrderAddToOrderButtonText) {
    // Each assignment stores the reference bind passed in, so the fields and the live view tree
    // are the same objects.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBarBackImageButton = actionBarBackImageButton;
    this.actionBarTitle = actionBarTitle;
    this.addOrderButton = addOrderButton;
    this.addOrderScroll = addOrderScroll;
    this.customizeOrder = customizeOrder;
    this.divider = divider;
    this.imageDefault = imageDefault;
    this.itemDetailFrameLayout = itemDetailFrameLayout;
    this.itemLongDescription = itemLongDescription;
    this.itemPrice = itemPrice;
    this.itemQuantityPicker = itemQuantityPicker;
    this.itemQuantityPickerLayout = itemQuantityPickerLayout;
    this.itemTitle = itemTitle;
    this.navigationButtonsLayout = navigationButtonsLayout;
    this.optionsContainer = optionsContainer;
    this.orderItemDetailImageSliderLayout = orderItemDetailImageSliderLayout;
    this.orderItemDetailLayout = orderItemDetailLayout;
    this.pencilImg = pencilImg;
    this.specialInfoTitle = specialInfoTitle;
    this.specialInstructionsEdittext = specialInstructionsEdittext;
    this.specialInstructionsLayout = specialInstructionsLayout;
    this.specialInstructionsTitle = specialInstructionsTitle;
    this.specialInstructionsUnderneathText = specialInstructionsUnderneathText;
    this.toppingPrice = toppingPrice;
    this.viewItemDescLayout = viewItemDescLayout;
    this.viewItemDialogBackButton = viewItemDialogBackButton;
    this.viewItemDialogCloseButton = viewItemDialogCloseButton;
    this.viewItemHeaderLayout = viewItemHeaderLayout;
    this.viewItemLayoutImagePager = viewItemLayoutImagePager;
    this.viewItemLayoutImageSwipeIndicator = viewItemLayoutImageSwipeIndicator;
    this.viewItemLayoutMain = viewItemLayoutMain;
    this.viewItemLoadingLayout = viewItemLoadingLayout;
    this.viewItemProgressBar = viewItemProgressBar;
    this.viewOrderAddToOrderButtonText = viewOrderAddToOrderButtonText;
  }

  /**
   * Returns the same object that bind received, which satisfies the ViewBinding contract that
   * callers use to reach the top of the tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. LayoutInflater then has no container to build
   * layout params from, so the caller adds the returned root to a container itself.
   */
  @NonNull
  public static ViewOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When attachToParent is true, addView is
   * called on parent directly.
   */
  @NonNull
  public static ViewOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. With true,
    // LayoutInflater would return the parent rather than the inflated layout, and bind would then
    // search and cast the wrong view. The parent is passed only so that its layout params apply to
    // the new root.
    View root = inflater.inflate(R.layout.view_order_item_layout, parent, false);
    // Attaching after inflation gives the same result as attachToRoot true while root still points
    // at the inflated layout itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree goes through the same lookups as any view handed to bind by other code.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout that contains every id listed below. A wrong
   * root class fails at the cast with ClassCastException. A view that exists at an id but has
   * another class fails at its typed local with ClassCastException, because the generic lookup
   * result is cast on assignment. A missing id is the only case that reaches the
   * NullPointerException at the end.
   */
  @NonNull
  public static ViewOrderItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the error path.
    // The lookups run in a fixed order, roughly alphabetical by field name, and only the first
    // missing id is reported. Example: if both item_price and topping_price are absent, the error
    // names item_price, and topping_price is never searched.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById searches the views inside rootView for the id and returns null when
      // nothing matches. That null is what triggers the break.
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.action_bar_back_image_button;
      ImageButton actionBarBackImageButton = ViewBindings.findChildViewById(rootView, id);
      if (actionBarBackImageButton == null) {
        break missingId;
      }

      id = R.id.action_bar_title;
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.add_order_button;
      LinearLayout addOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (addOrderButton == null) {
        break missingId;
      }

      id = R.id.add_order_scroll;
      ScrollView addOrderScroll = ViewBindings.findChildViewById(rootView, id);
      if (addOrderScroll == null) {
        break missingId;
      }

      id = R.id.customize_order;
      AutofitTextView customizeOrder = ViewBindings.findChildViewById(rootView, id);
      if (customizeOrder == null) {
        break missingId;
      }

      id = R.id.divider;
      // Unlike the other lookups, this one cannot fail on view class, because the local is typed
      // as View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_default;
      ImageView imageDefault = ViewBindings.findChildViewById(rootView, id);
      if (imageDefault == null) {
        break missingId;
      }

      id = R.id.item_detail_frame_layout;
      FrameLayout itemDetailFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailFrameLayout == null) {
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
      // If the layout declares a different widget at this id, the assignment throws
      // ClassCastException, not the missing-view error.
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

      id = R.id.navigation_buttons_layout;
      RelativeLayout navigationButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationButtonsLayout == null) {
        break missingId;
      }

      id = R.id.options_container;
      LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.order_item_detail_image_slider_layout;
      RelativeLayout orderItemDetailImageSliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderItemDetailImageSliderLayout == null) {
        break missingId;
      }

      id = R.id.order_item_detail_layout;
      LinearLayout orderItemDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderItemDetailLayout == null) {
        break missingId;
      }

      id = R.id.pencil_img;
      // Like the quantity picker, this lookup also needs the app's own view class at this id.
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

      id = R.id.view_item_dialog_back_button;
      ImageButton viewItemDialogBackButton = ViewBindings.findChildViewById(rootView, id);
      if (viewItemDialogBackButton == null) {
        break missingId;
      }

      id = R.id.view_item_dialog_close_button;
      ImageButton viewItemDialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (viewItemDialogCloseButton == null) {
        break missingId;
      }

      id = R.id.view_item_header_layout;
      LinearLayout viewItemHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewItemHeaderLayout == null) {
        break missingId;
      }

      id = R.id.view_item_layout_image_pager;
      ViewPager viewItemLayoutImagePager = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLayoutImagePager == null) {
        break missingId;
      }

      id = R.id.view_item_layout_image_swipe_indicator;
      // The indicator comes from a third-party widget library, so it too must be declared with
      // that exact class (or a subclass) in the layout.
      CirclePageIndicator viewItemLayoutImageSwipeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLayoutImageSwipeIndicator == null) {
        break missingId;
      }

      id = R.id.view_item_layout_main;
      LinearLayout viewItemLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLayoutMain == null) {
        break missingId;
      }

      id = R.id.view_item_loading_layout;
      LinearLayout viewItemLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLoadingLayout == null) {
        break missingId;
      }

      id = R.id.view_item_progress_bar;
      ProgressBar viewItemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewItemProgressBar == null) {
        break missingId;
      }

      id = R.id.view_order_add_to_order_button_text;
      // This is the last required lookup. Passing it is the only way to reach the return below.
      TextView viewOrderAddToOrderButtonText = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderAddToOrderButtonText == null) {
        break missingId;
      }

      // Every local passed here is non-null at this point, so the constructor's @NonNull
      // parameters hold.
      return new ViewOrderItemLayoutBinding((RelativeLayout) rootView, actionBar,
          actionBarBackImageButton, actionBarTitle, addOrderButton, addOrderScroll, customizeOrder,
          divider, imageDefault, itemDetailFrameLayout, itemLongDescription, itemPrice,
          itemQuantityPicker, itemQuantityPickerLayout, itemTitle, navigationButtonsLayout,
          optionsContainer, orderItemDetailImageSliderLayout, orderItemDetailLayout, pencilImg,
          specialInfoTitle, specialInstructionsEdittext, specialInstructionsLayout,
          specialInstructionsTitle, specialInstructionsUnderneathText, toppingPrice,
          viewItemDescLayout, viewItemDialogBackButton, viewItemDialogCloseButton,
          viewItemHeaderLayout, viewItemLayoutImagePager, viewItemLayoutImageSwipeIndicator,
          viewItemLayoutMain, viewItemLoadingLayout, viewItemProgressBar,
          viewOrderAddToOrderButtonText);
    }
    // Only reached through a break, so id still holds the id whose lookup returned null.
    // getResourceName turns it into the package:type/entry form, for example
    // package:id/item_price, which is easier to read than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. Callers that catch
    // NullPointerException around bind or inflate will receive this error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
