/*
 * Holds typed references to an add-card layout: an included custom action bar, a TabLayout and a
 * ViewPager2 under a LinearLayout root. inflate builds the layout and passes its root to bind.
 * bind looks up the action bar, tab layout and pager by ID, wraps the action bar in its own
 * binding, and throws a NullPointerException naming the first ID it cannot find. The root is
 * exposed twice, as getRoot() and as storeTabMainLayout.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ce.android.base.app.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityScanToPayAddCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding of the included action bar, found through the camel-case ID actionBarLayout
   * rather than actionbar_view.
   */
  @NonNull
  public final ActionBarCustomLayoutMaterialBinding actionBarLayout;

  @NonNull
  public final TabLayout addCardTabLayout;

  /**
   * Same object as rootView: bind takes it from the cast root instead of a lookup.
   */
  @NonNull
  public final LinearLayout storeTabMainLayout;

  @NonNull
  public final ViewPager2 viewPagerAddCard;

  private ActivityScanToPayAddCardBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarCustomLayoutMaterialBinding actionBarLayout,
      @NonNull TabLayout addCardTabLayout, @NonNull LinearLayout storeTabMainLayout,
      @NonNull ViewPager2 viewPagerAddCard) {
    this.rootView = rootView;
    this.actionBarLayout = actionBarLayout;
    this.addCardTabLayout = addCardTabLayout;
    this.storeTabMainLayout = storeTabMainLayout;
    this.viewPagerAddCard = viewPagerAddCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanToPayAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanToPayAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is this layout's own root, not parent. A true
    // attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_scan_to_pay_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanToPayAddCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before running, so a break leaves id naming the view that
    // was absent. For example, a missing pager leaves id equal to R.id.view_pager_add_card.
    missingId: {
      View actionBarLayout;
      id = R.id.actionBarLayout;
      actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }
      // The field stores this nested binding, not the raw included view.
      ActionBarCustomLayoutMaterialBinding binding_actionBarLayout = ActionBarCustomLayoutMaterialBinding.bind(actionBarLayout);

      id = R.id.add_card_tab_layout;
      TabLayout addCardTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCardTabLayout == null) {
        break missingId;
      }

      // No lookup here and id is unchanged; a root that is not a LinearLayout fails with
      // ClassCastException instead.
      LinearLayout storeTabMainLayout = (LinearLayout) rootView;

      id = R.id.view_pager_add_card;
      ViewPager2 viewPagerAddCard = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerAddCard == null) {
        break missingId;
      }

      return new ActivityScanToPayAddCardBinding((LinearLayout) rootView, binding_actionBarLayout,
          addCardTabLayout, storeTabMainLayout, viewPagerAddCard);
    }
    // Only reached through a break; the failed numeric ID is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
