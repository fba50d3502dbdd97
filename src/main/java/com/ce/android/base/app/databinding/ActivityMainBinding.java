/*
 * Holds typed references to the main screen, whose root is a DrawerLayout containing a content
 * frame, a left drawer list, recycler views for home-screen buttons and bottom tabs, the offers
 * and imHere button containers, and a top image. inflate builds the view tree and hands it to
 * bind, and bind also accepts a tree inflated elsewhere. bind checks eleven child IDs in a fixed
 * order and returns a holder only when each resolves. Otherwise it throws, naming the first absent
 * ID, so no field of a built instance is null.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout customHomeScreenOffersLayout;

  /**
   * Same object as the private root. It comes from casting rootView, not from an ID lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Button imHereButton;

  @NonNull
  public final LinearLayout imHereButtonLayout;

  @NonNull
  public final FrameLayout imHereButtonRootLayout;

  @NonNull
  public final ImageView imageViewHomeScreenTopImage;

  @NonNull
  public final ListView leftDrawer;

  @NonNull
  public final RecyclerView rvBottomTabMenu;

  @NonNull
  public final RecyclerView rvHomeScreenButtons;

  @NonNull
  public final LinearLayout viewButtonsOffers;

  @NonNull
  public final RelativeLayout viewTabs;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull LinearLayout customHomeScreenOffersLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull Button imHereButton, @NonNull LinearLayout imHereButtonLayout,
      @NonNull FrameLayout imHereButtonRootLayout, @NonNull ImageView imageViewHomeScreenTopImage,
      @NonNull ListView leftDrawer, @NonNull RecyclerView rvBottomTabMenu,
      @NonNull RecyclerView rvHomeScreenButtons, @NonNull LinearLayout viewButtonsOffers,
      @NonNull RelativeLayout viewTabs) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.customHomeScreenOffersLayout = customHomeScreenOffersLayout;
    this.drawerLayout = drawerLayout;
    this.imHereButton = imHereButton;
    this.imHereButtonLayout = imHereButtonLayout;
    this.imHereButtonRootLayout = imHereButtonRootLayout;
    this.imageViewHomeScreenTopImage = imageViewHomeScreenTopImage;
    this.leftDrawer = leftDrawer;
    this.rvBottomTabMenu = rvBottomTabMenu;
    this.rvHomeScreenButtons = rvHomeScreenButtons;
    this.viewButtonsOffers = viewButtonsOffers;
    this.viewTabs = viewTabs;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout parameters and is not attached, so the caller
    // must place getRoot into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the optional add below is the only place the root
    // joins the parent, and a true flag with a null parent cannot be honoured.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the error path after it and skips the
    // constructor entirely.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.custom_home_screen_offers_layout;
      LinearLayout customHomeScreenOffersLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (customHomeScreenOffersLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a DrawerLayout throws
      // ClassCastException here, before the remaining lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.imHereButton;
      Button imHereButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (imHereButton == null) {
        break missingId;
      }

      id = R.id.imHereButtonLayout;
      LinearLayout imHereButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imHereButtonLayout == null) {
        break missingId;
      }

      id = R.id.imHereButtonRootLayout;
      FrameLayout imHereButtonRootLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imHereButtonRootLayout == null) {
        break missingId;
      }

      id = R.id.image_view_home_screen_top_image;
      ImageView imageViewHomeScreenTopImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewHomeScreenTopImage == null) {
        break missingId;
      }

      // The lookups keep going in this order. A layout missing both left_drawer and view_tabs
      // reports only left_drawer, because the block stops at the first null.
      id = R.id.left_drawer;
      ListView leftDrawer = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.rv_bottom_tab_menu;
      RecyclerView rvBottomTabMenu = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBottomTabMenu == null) {
        break missingId;
      }

      id = R.id.rv_home_screen_buttons;
      RecyclerView rvHomeScreenButtons = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHomeScreenButtons == null) {
        break missingId;
      }

      id = R.id.view_buttons_offers;
      LinearLayout viewButtonsOffers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewButtonsOffers == null) {
        break missingId;
      }

      id = R.id.view_tabs;
      RelativeLayout viewTabs = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTabs == null) {
        break missingId;
      }

      // rootView reaches the holder twice, once as the private root and once through drawerLayout,
      // so getRoot and the drawerLayout field refer to the same view.
      return new ActivityMainBinding((DrawerLayout) rootView, contentFrame,
          customHomeScreenOffersLayout, drawerLayout, imHereButton, imHereButtonLayout,
          imHereButtonRootLayout, imageViewHomeScreenTopImage, leftDrawer, rvBottomTabMenu,
          rvHomeScreenButtons, viewButtonsOffers, viewTabs);
    }
    // getResourceName turns the numeric id still held from the failed lookup into its
    // package:type/name form for the message. The exception type is NullPointerException even
    // though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
