/*
 * Binds the views of the view_order_item_layout_card layout to typed final fields, so callers can
 * reach them without their own findViewById calls. Either inflate overload turns the layout
 * resource into a view tree and hands its root to bind. bind looks up each of the 49 required
 * child ids in a fixed order. Only if every lookup succeeds does it pass the root and all the
 * views to the private constructor. One absent child stops the lookups and throws a
 * NullPointerException naming the first missing id, and the finished object only holds references
 * and makes no further calls on the views.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.SquareImageView;
import com.ce.android.base.app.util.number_picker.HorizontalNumberPicker;
import com.viewpagerindicator.CirclePageIndicator;

import me.grantland.widget.AutofitTextView;

/**
 * Holds one reference per required view of the layout. Instances come only from bind, because the
 * constructor is private, so each field is set exactly once and every child field has already
 * passed a null check.
 */
public final class ViewOrderItemLayoutCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind casts it to
   * RelativeLayout, so a tree with any other root type cannot produce a binding.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final LinearLayout customizeOrderContainer;

  @NonNull
  public final TextView customizeOrderContainerTitleText;

  @NonNull
  public final ImageView imageDefault;

  @NonNull
  public final FrameLayout itemDetailFrameLayout;

  @NonNull
  public final LinearLayout itemDetailView;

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
   * The ImageView fields ivViewItemIcon1 to ivViewItemIcon5 map in order to ids
   * iv_view_item_icon_1 to iv_view_item_icon_5, and each is required, so a layout that drops any
   * one of them fails bind.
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

  /**
   * Likewise, llViewItemIcon1 to llViewItemIcon5 map in order to ll_view_item_icon_1 to
   * ll_view_item_icon_5 and are all required.
   */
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
  public final RelativeLayout navigationButtonsLayout;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final CardView orderItemCardView;

  @NonNull
  public final RelativeLayout orderItemDetailImageSliderLayout;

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
  public final ImageButton viewItemDialogBackButton;

  @NonNull
  public final ImageButton viewItemDialogCloseButton;

  @NonNull
  public final LinearLayout viewItemHeaderLayout;

  /**
   * The pager and the indicator below are stored side by side; this class makes no call on either,
   * so any link between them is set up by the code that uses the binding.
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
   * Parameters arrive in the same order as the arguments in bind. Several share a type, such as
   * the many TextView and LinearLayout ones, so swapping two of them would still compile while
   * silently binding the wrong view to a field.
   */
  private ViewOrderItemLayoutCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageButton actionBarBackImageButton,
      @NonNull TextView actionBarTitle, @NonNull LinearLayout addOrderButton,
      @NonNull ScrollView addOrderScroll, @NonNull AutofitTextView customizeOrder,
      @NonNull LinearLayout customizeOrderContainer,
      @NonNull TextView customizeOrderContainerTitleText, @NonNull ImageView imageDefault,
      @NonNull FrameLayout itemDetailFrameLayout, @NonNull LinearLayout itemDetailView,
      @NonNull TextView itemLongDescription, @NonNull TextView itemPrice,
      @NonNull HorizontalNumberPicker itemQuantityPicker,
      @NonNull LinearLayout itemQuantityPickerLayout, @NonNull TextView itemTitle,
      @NonNull ImageView ivViewItemIcon1, @NonNull ImageView ivViewItemIcon2,
      @NonNull ImageView ivViewItemIcon3, @NonNull ImageView ivViewItemIcon4,
      @NonNull ImageView ivViewItemIcon5, @NonNull LinearLayout llViewItemIcon1,
      @NonNull LinearLayout llViewItemIcon2, @NonNull LinearLayout llViewItemIcon3,
      @NonNull LinearLayout llViewItemIcon4, @NonNull LinearLayout llViewItemIcon5,
      @NonNull RelativeLayout navigationButtonsLayout, @NonNull LinearLayout optionsContainer,
      @NonNull CardView orderItemCardView, @NonNull RelativeLayout orderItemDetailImageSliderLayout,
      @NonNull LinearLayout orderItemDetailLayout, @NonNull SquareImageView pencilImg,
      @NonNull TextView specialInfoTitle, @NonNull EditText specialInstructionsEdittext,
      @NonNull LinearLayout specialInstructionsLayout,
      @NonNull TextView specialInstructionsNoteText, @NonNull TextView specialInstructionsTitle,
      @NonNull TextView specialInstructionsUnderneathText, @NonNull TextView toppingPrice,
      @NonNull LinearLayout viewItemDescLayout, @NonNull ImageButton viewItemDialogBackButton,
      @NonNull ImageButton viewItemDialogCloseButton, @NonNull LinearLayout viewItemHeaderLayout,
      @NonNull ViewPager viewItemLayoutImagePager,
      @NonNull CirclePageIndicator viewItemLayoutImageSwipeIndicator,
      @NonNull LinearLayout viewItemLayoutMain, @NonNull LinearLayout viewItemLoadingLayout,
      @NonNull ProgressBar viewItemProgressBar, @NonNull TextView viewOrderAddToOrderButtonText) {
    // Plain field assignments with no calls on the views, so building a binding leaves the view
    // tree unchanged.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBarBackImageButton = actionBarBackImageButton;
    this.actionBarTitle = actionBarTitle;
    this.addOrderButton = addOrderButton;
    this.addOrderScroll = addOrderScroll;
    this.customizeOrder = customizeOrder;
    this.customizeOrderContainer = customizeOrderContainer;
    this.customizeOrderContainerTitleText = customizeOrderContainerTitleText;
    this.imageDefault = imageDefault;
    this.itemDetailFrameLayout = itemDetailFrameLayout;
    this.itemDetailView = itemDetailView;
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
    this.navigationButtonsLayout = navigationButtonsLayout;
    this.optionsContainer = optionsContainer;
    this.orderItemCardView = orderItemCardView;
    this.orderItemDetailImageSliderLayout = orderItemDetailImageSliderLayout;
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
   * Satisfies ViewBinding with the narrower RelativeLayout return type, so callers can use
   * RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and is not attached anywhere;
   * the caller decides where it goes.
   */
  @NonNull
  public static ViewOrderItemLayoutCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false for attachToParent means the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is then called on it.
   * With a null parent and false, the result matches the one-argument overload.
   */
  @NonNull
  public static ViewOrderItemLayoutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which is the view bind needs; a non-null parent still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.view_order_item_layout_card, parent, false);
    // Attaching afterwards gives the same end state as letting inflate attach, while root keeps
    // pointing at the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind propagates to the caller; if the view was attached just above, it
    // stays in parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Does no inflation itself, so it also works on a tree that other code inflated. It requires a
   * RelativeLayout root with all 49 ids somewhere beneath it.
   */
  @NonNull
  public static ViewOrderItemLayoutCardBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup just failed; each step assigns it before searching.
    int id;
    // The labelled block is a shared failure exit. Any null lookup breaks to the code after it,
    // and the only normal way out of the block is the return at its end.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // earliest one. For example, if both action_bar and item_title were missing, the message
      // would carry the resource name of action_bar.
      id = R.id.action_bar;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches. Its generic result is cast to the declared
      // type at this assignment, so a view with this id but another type fails with
      // ClassCastException rather than with the missing-view message.
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // Each step from here repeats the same pattern: assign id, look up, break on null. Adding a
      // view to the binding needs all three parts plus a field, a constructor parameter and an
      // argument in the matching position.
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

      id = R.id.item_detail_view;
      LinearLayout itemDetailView = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailView == null) {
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

      // The five icon ImageViews and the five LinearLayouts that follow are looked up as separate
      // ids, and none of them is optional.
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

      id = R.id.order_item_card_view;
      CardView orderItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderItemCardView == null) {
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

      // Last lookup; once it passes, every view argument of the constructor call below has been
      // checked for null.
      id = R.id.view_order_add_to_order_button_text;
      TextView viewOrderAddToOrderButtonText = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderAddToOrderButtonText == null) {
        break missingId;
      }

      // Reached only when all 49 lookups returned non-null. The cast of rootView happens only
      // here, so a tree with the right children but a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view message.
      return new ViewOrderItemLayoutCardBinding((RelativeLayout) rootView, actionBar,
          actionBarBackImageButton, actionBarTitle, addOrderButton, addOrderScroll, customizeOrder,
          customizeOrderContainer, customizeOrderContainerTitleText, imageDefault,
          itemDetailFrameLayout, itemDetailView, itemLongDescription, itemPrice, itemQuantityPicker,
          itemQuantityPickerLayout, itemTitle, ivViewItemIcon1, ivViewItemIcon2, ivViewItemIcon3,
          ivViewItemIcon4, ivViewItemIcon5, llViewItemIcon1, llViewItemIcon2, llViewItemIcon3,
          llViewItemIcon4, llViewItemIcon5, navigationButtonsLayout, optionsContainer,
          orderItemCardView, orderItemDetailImageSliderLayout, orderItemDetailLayout, pencilImg,
          specialInfoTitle, specialInstructionsEdittext, specialInstructionsLayout,
          specialInstructionsNoteText, specialInstructionsTitle, specialInstructionsUnderneathText,
          toppingPrice, viewItemDescLayout, viewItemDialogBackButton, viewItemDialogCloseButton,
          viewItemHeaderLayout, viewItemLayoutImagePager, viewItemLayoutImageSwipeIndicator,
          viewItemLayoutMain, viewItemLoadingLayout, viewItemProgressBar,
          viewOrderAddToOrderButtonText);
    }
    // The local String may share the label's name because Java keeps statement labels in a
    // separate namespace. getResourceName turns the failing id into its package:type/entry form
    // using the root's resources, and it throws Resources.NotFoundException if those resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix with the resource name, so the exception message identifies
    // the first absent view directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
