/*
 * Binds the views of the view_item_layout_card layout resource to typed, final fields, so callers
 * reach each child without repeated lookups. The two inflate overloads build the view tree,
 * optionally add it to a parent, and then hand the root to bind. bind looks up each required child
 * by ID under that root, in a fixed order. It constructs the binding only when every lookup
 * succeeds; otherwise it throws with the resource name of the first ID it could not find. The root
 * must itself be a RelativeLayout, and it serves both as the binding's root and as
 * viewItemDetailMainLayout. A binding holds references only: the views stay owned by their
 * hierarchy, and every field is set once in the constructor.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ce.android.base.app.R;
import com.viewpagerindicator.CirclePageIndicator;

import me.grantland.widget.AutofitTextView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * so every non-null field has been checked before any caller sees it.
 */
public final class ViewItemLayoutCardBinding implements ViewBinding {
  /**
   * The same object as viewItemDetailMainLayout, since bind passes the root cast to RelativeLayout
   * for both; getRoot returns it.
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
   * AutofitTextView comes from the imported me.grantland widget library and is still a TextView,
   * so the usual text calls apply.
   */
  @NonNull
  public final AutofitTextView customizeOrder;

  @NonNull
  public final LinearLayout customizeOrderContainer;

  /**
   * Typed as plain View, so only View methods are available here without a cast, whatever element
   * the layout uses.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageDefault;

  @NonNull
  public final FrameLayout itemDetailFrameLayout;

  @NonNull
  public final RelativeLayout itemDetailImageSliderLayout;

  @NonNull
  public final LinearLayout itemDetailLayout;

  @NonNull
  public final LinearLayout itemDetailView;

  @NonNull
  public final TextView itemLongDescription;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemShortDescription;

  @NonNull
  public final TextView itemTitle;

  /**
   * ivViewItemIcon1 to ivViewItemIcon5 and llViewItemIcon1 to llViewItemIcon5 are five numbered
   * pairs; the binding itself does not link each image to its container, it only finds all ten.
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
  public final RelativeLayout navigationButtonsLayout;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final CardView orderItemCardView;

  @NonNull
  public final TextView specialInfoTitle;

  @NonNull
  public final LinearLayout viewItemDescLayout;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this field and
   * getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout viewItemDetailMainLayout;

  @NonNull
  public final ImageButton viewItemDialogBackButton;

  @NonNull
  public final ImageButton viewItemDialogCloseButton;

  @NonNull
  public final LinearLayout viewItemHeaderLayout;

  /**
   * The ViewPager and the CirclePageIndicator below are only located here; pairing the indicator
   * with the pager and giving it an adapter is left to the caller.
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

  private ViewItemLayoutCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageButton actionBarBackImageButton,
      @NonNull TextView actionBarTitle, @NonNull ScrollView addOrderScroll,
      @NonNull AutofitTextView customizeOrder, @NonNull LinearLayout customizeOrderContainer,
      @NonNull View divider, @NonNull ImageView imageDefault,
      @NonNull FrameLayout itemDetailFrameLayout,
      @NonNull RelativeLayout itemDetailImageSliderLayout, @NonNull LinearLayout itemDetailLayout,
      @NonNull LinearLayout itemDetailView, @NonNull TextView itemLongDescription,
      @NonNull TextView itemPrice, @NonNull TextView itemShortDescription,
      @NonNull TextView itemTitle, @NonNull ImageView ivViewItemIcon1,
      @NonNull ImageView ivViewItemIcon2, @NonNull ImageView ivViewItemIcon3,
      @NonNull ImageView ivViewItemIcon4, @NonNull ImageView ivViewItemIcon5,
      @NonNull LinearLayout llViewItemIcon1, @NonNull LinearLayout llViewItemIcon2,
      @NonNull LinearLayout llViewItemIcon3, @NonNull LinearLayout llViewItemIcon4,
      @NonNull LinearLayout llViewItemIcon5, @NonNull RelativeLayout navigationButtonsLayout,
      @NonNull LinearLayout optionsContainer, @NonNull CardView orderItemCardView,
      @NonNull TextView specialInfoTitle, @NonNull LinearLayout viewItemDescLayout,
      @NonNull RelativeLayout viewItemDetailMainLayout,
      @NonNull ImageButton viewItemDialogBackButton,
      @NonNull ImageButton viewItemDialogCloseButton,
      @NonNull LinearLayout viewItemHeaderLayout, @NonNull ViewPager viewItemLayoutImagePager,
      @NonNull CirclePageIndicator viewItemLayoutImageSwipeIndicator,
      @NonNull LinearLayout viewItemLayoutMain, @NonNull LinearLayout viewItemLoadingLayout,
      @NonNull ProgressBar viewItemProgressBar) {
    // Each argument is stored unchanged; the fields are final, so a binding can never be repointed
    // at other views after construction.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionBarBackImageButton = actionBarBackImageButton;
    this.actionBarTitle = actionBarTitle;
    this.addOrderScroll = addOrderScroll;
    this.customizeOrder = customizeOrder;
    this.customizeOrderContainer = customizeOrderContainer;
    this.divider = divider;
    this.imageDefault = imageDefault;
    this.itemDetailFrameLayout = itemDetailFrameLayout;
    this.itemDetailImageSliderLayout = itemDetailImageSliderLayout;
    this.itemDetailLayout = itemDetailLayout;
    this.itemDetailView = itemDetailView;
    this.itemLongDescription = itemLongDescription;
    this.itemPrice = itemPrice;
    this.itemShortDescription = itemShortDescription;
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
    this.specialInfoTitle = specialInfoTitle;
    this.viewItemDescLayout = viewItemDescLayout;
    this.viewItemDetailMainLayout = viewItemDetailMainLayout;
    this.viewItemDialogBackButton = viewItemDialogBackButton;
    this.viewItemDialogCloseButton = viewItemDialogCloseButton;
    this.viewItemHeaderLayout = viewItemHeaderLayout;
    this.viewItemLayoutImagePager = viewItemLayoutImagePager;
    this.viewItemLayoutImageSwipeIndicator = viewItemLayoutImageSwipeIndicator;
    this.viewItemLayoutMain = viewItemLayoutMain;
    this.viewItemLoadingLayout = viewItemLoadingLayout;
    this.viewItemProgressBar = viewItemProgressBar;
  }

  /**
   * Narrows the View return type declared by ViewBinding to RelativeLayout, which bind has already
   * enforced by casting the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so LayoutInflater has no parent from which to build
   * layout params for the layout's root element.
   */
  @NonNull
  public static ViewItemLayoutCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the view is then added with
   * parent.addView; with a null parent and false, this behaves like the single-argument overload.
   */
  @NonNull
  public static ViewItemLayoutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater create layout params suited to
    // that parent while still returning the inflated root, not the parent. Attaching is done by
    // hand just below for that reason.
    View root = inflater.inflate(R.layout.view_item_layout_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the inflated root whether or not it was attached, so both paths give the same
    // binding; a missing view still throws here after the root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Finds every required child under rootView and wraps them in a binding. The first ID that
   * cannot be found ends the search, and the method throws instead of returning a partly filled
   * binding.
   */
  @NonNull
  public static ViewItemLayoutCardBinding bind(@NonNull View rootView) {
    // Keeps the ID of the most recent lookup, so that after a break it names the view that was
    // missing. For example, if item_price is absent, id still holds R.id.item_price when control
    // reaches the throw.
    int id;
    // A labelled block: each break jumps past the return straight to the throw below, so the
    // return at the end is reached only when all checks have passed.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById is generic over the view type, so the cast happens at this assignment. A
      // view of an unrelated class under this ID would fail with ClassCastException rather than
      // reach the null check.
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

      id = R.id.customize_order_container;
      LinearLayout customizeOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (customizeOrderContainer == null) {
        break missingId;
      }

      id = R.id.divider;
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

      id = R.id.item_detail_image_slider_layout;
      RelativeLayout itemDetailImageSliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailImageSliderLayout == null) {
        break missingId;
      }

      id = R.id.item_detail_layout;
      LinearLayout itemDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailLayout == null) {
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

      // Each of the five icons and five icon containers is required; a layout lacking any one of
      // them makes bind throw, naming the first one missing in this order.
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

            // Lookups go on in the same order as the constructor's parameters, which decides which
            // ID is reported when more than one view is missing.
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

      // The root itself is used here with no lookup and no null check, since rootView is already
      // @NonNull. A root that is not a RelativeLayout fails here with ClassCastException, before
      // the remaining lookups run.
      RelativeLayout viewItemDetailMainLayout = (RelativeLayout) rootView;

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

      // This is the last required lookup; once it passes, every local handed to the constructor is
      // non-null.
      id = R.id.view_item_progress_bar;
      ProgressBar viewItemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewItemProgressBar == null) {
        break missingId;
      }

      // rootView is cast again for the root field, and it is the same object already stored in
      // viewItemDetailMainLayout.
      return new ViewItemLayoutCardBinding((RelativeLayout) rootView, actionBar,
          actionBarBackImageButton, actionBarTitle, addOrderScroll, customizeOrder,
          customizeOrderContainer, divider, imageDefault, itemDetailFrameLayout,
          itemDetailImageSliderLayout, itemDetailLayout, itemDetailView, itemLongDescription,
          itemPrice, itemShortDescription, itemTitle, ivViewItemIcon1, ivViewItemIcon2,
          ivViewItemIcon3, ivViewItemIcon4, ivViewItemIcon5, llViewItemIcon1, llViewItemIcon2,
          llViewItemIcon3, llViewItemIcon4, llViewItemIcon5, navigationButtonsLayout, optionsContainer,
          orderItemCardView, specialInfoTitle, viewItemDescLayout, viewItemDetailMainLayout,
          viewItemDialogBackButton, viewItemDialogCloseButton, viewItemHeaderLayout,
          viewItemLayoutImagePager, viewItemLayoutImageSwipeIndicator, viewItemLayoutMain,
          viewItemLoadingLayout, viewItemProgressBar);
    }
    // Reached only through a break, so id holds the ID that failed. getResourceName turns it into
    // the package:type/entry form, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor inflate declares it, and callers of either get
    // it directly when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
