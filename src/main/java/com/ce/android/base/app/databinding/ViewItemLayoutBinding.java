/*
 * Binds the view_item_layout layout, whose root is a RelativeLayout, to 27 public final fields,
 * one per required child view, so callers use those widgets without findViewById. The inflate
 * overloads inflate the layout and forward it to bind, and bind may also be called directly on a
 * view inflated elsewhere. bind looks each id up in declaration order, stops at the first absent
 * one and throws a NullPointerException naming it. Only when every lookup succeeds does it call
 * the private constructor, which stores the views. Besides platform widgets, the fields include
 * AutofitTextView, ViewPager and CirclePageIndicator from outside libraries.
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

import me.grantland.widget.AutofitTextView;

public final class ViewItemLayoutBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the view passed to bind, not a child found under
   * it.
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
  public final ScrollView addOrderScroll;

  /**
   * Declared as AutofitTextView, so if the view with id customize_order has another class, the
   * assignment in bind throws ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public final AutofitTextView customizeOrder;

  /**
   * Held as a plain View, so a widget of any class with id divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageDefault;

  @NonNull
  public final RelativeLayout itemDetailDefaultImage;

  @NonNull
  public final FrameLayout itemDetailFrameLayout;

  @NonNull
  public final RelativeLayout itemDetailImageSliderLayout;

  @NonNull
  public final LinearLayout itemDetailLayout;

  @NonNull
  public final TextView itemLongDescription;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemShortDescription;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final RelativeLayout navigationButtonsLayout;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final TextView specialInfoTitle;

  @NonNull
  public final LinearLayout viewItemDescLayout;

  @NonNull
  public final ImageButton viewItemDialogBackButton;

  @NonNull
  public final ImageButton viewItemDialogCloseButton;

  @NonNull
  public final LinearLayout viewItemHeaderLayout;

  /**
   * Like every field, this is non-null once bind returns, because the only caller of the
   * constructor passes views it has already checked.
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

  /**
   * The parameters follow the field declaration order, so adding a view means changing the field
   * list, this parameter list, the assignments and the call in bind together.
   */
  private ViewItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageButton actionBarBackImageButton,
      @NonNull TextView actionBarTitle, @NonNull ScrollView addOrderScroll,
      @NonNull AutofitTextView customizeOrder, @NonNull View divider,
      @NonNull ImageView imageDefault, @NonNull RelativeLayout itemDetailDefaultImage,
      @NonNull FrameLayout itemDetailFrameLayout,
      @NonNull RelativeLayout itemDetailImageSliderLayout,
      @NonNull LinearLayout itemDetailLayout, @NonNull TextView itemLongDescription,
      @NonNull TextView itemPrice, @NonNull TextView itemShortDescription,
      @NonNull TextView itemTitle, @NonNull RelativeLayout navigationButtonsLayout,
      @NonNull LinearLayout optionsContainer, @NonNull TextView specialInfoTitle,
      @NonNull LinearLayout viewItemDescLayout, @NonNull ImageButton viewItemDialogBackButton,
      @NonNull ImageButton viewItemDialogCloseButton,
      @NonNull LinearLayout viewItemHeaderLayout, @NonNull ViewPager viewItemLayoutImagePager,
      @NonNull CirclePageIndicator viewItemLayoutImageSwipeIndicator,
      @NonNull LinearLayout viewItemLayoutMain, @NonNull LinearLayout viewItemLoadingLayout,
      @NonNull ProgressBar viewItemProgressBar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBarBackImageButton = actionBarBackImageButton;
    this.actionBarTitle = actionBarTitle;
    this.addOrderScroll = addOrderScroll;
    this.customizeOrder = customizeOrder;
    this.divider = divider;
    this.imageDefault = imageDefault;
    this.itemDetailDefaultImage = itemDetailDefaultImage;
    this.itemDetailFrameLayout = itemDetailFrameLayout;
    this.itemDetailImageSliderLayout = itemDetailImageSliderLayout;
    this.itemDetailLayout = itemDetailLayout;
    this.itemLongDescription = itemLongDescription;
    this.itemPrice = itemPrice;
    this.itemShortDescription = itemShortDescription;
    this.itemTitle = itemTitle;
    this.navigationButtonsLayout = navigationButtonsLayout;
    this.optionsContainer = optionsContainer;
    this.specialInfoTitle = specialInfoTitle;
    this.viewItemDescLayout = viewItemDescLayout;
    this.viewItemDialogBackButton = viewItemDialogBackButton;
    this.viewItemDialogCloseButton = viewItemDialogCloseButton;
    this.viewItemHeaderLayout = viewItemHeaderLayout;
    this.viewItemLayoutImagePager = viewItemLayoutImagePager;
    this.viewItemLayoutImageSwipeIndicator = viewItemLayoutImageSwipeIndicator;
    this.viewItemLayoutMain = viewItemLayoutMain;
    this.viewItemLoadingLayout = viewItemLoadingLayout;
    this.viewItemProgressBar = viewItemProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the root's layout attributes have no container
    // to turn them into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attachToParent is true, because inflating
    // attached would return parent instead of the layout root, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.view_item_layout, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws from addView, so callers asking to attach must
      // supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found;
    // the labeled block lets every failed check jump to one shared error path.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // its generic result is cast by this assignment, so a match of the wrong class throws here
      // rather than breaking out.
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
      // divider is requested as View, so this check tests presence only, never class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_default;
      ImageView imageDefault = ViewBindings.findChildViewById(rootView, id);
      if (imageDefault == null) {
        break missingId;
      }

      id = R.id.item_detail_default_image;
      RelativeLayout itemDetailDefaultImage = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailDefaultImage == null) {
        break missingId;
      }

      id = R.id.item_detail_frame_layout;
      FrameLayout itemDetailFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailFrameLayout == null) {
        break missingId;
      }

      id = R.id.item_detail_image_slider_layout;
      RelativeLayout itemDetailImageSliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailImageSliderLayout == null) {
        break missingId;
      }

      // Every lookup starts from rootView, not from a container found earlier, so how these views
      // nest inside one another does not affect the search.
      id = R.id.item_detail_layout;
      LinearLayout itemDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailLayout == null) {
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

      id = R.id.item_short_description;
      TextView itemShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemShortDescription == null) {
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

      id = R.id.special_info_title;
      TextView specialInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialInfoTitle == null) {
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
      // bind does not connect this indicator to the pager found just above; it only stores both.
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

      // This is the last check, so a layout lacking only the progress bar still runs every earlier
      // lookup before failing.
      id = R.id.view_item_progress_bar;
      ProgressBar viewItemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewItemProgressBar == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; rootView is cast here, so a root that is not a
      // RelativeLayout fails with ClassCastException after the lookups rather than before.
      return new ViewItemLayoutBinding((RelativeLayout) rootView, actionBar, actionBarBackImageButton,
          actionBarTitle, addOrderScroll, customizeOrder, divider, imageDefault,
          itemDetailDefaultImage, itemDetailFrameLayout, itemDetailImageSliderLayout,
          itemDetailLayout, itemLongDescription, itemPrice, itemShortDescription, itemTitle,
          navigationButtonsLayout, optionsContainer, specialInfoTitle, viewItemDescLayout,
          viewItemDialogBackButton, viewItemDialogCloseButton, viewItemHeaderLayout,
          viewItemLayoutImagePager, viewItemLayoutImageSwipeIndicator, viewItemLayoutMain,
          viewItemLoadingLayout, viewItemProgressBar);
    }
    // id holds the first absent id in lookup order. For example, with both item_price and
    // item_title missing, the message names item_price because it is checked first.
    // getResourceName turns the integer into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
