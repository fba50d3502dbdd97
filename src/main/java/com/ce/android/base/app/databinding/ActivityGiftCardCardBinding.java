/*
 * Binds the activity_gift_card_card layout to typed fields so callers can reach its views without
 * looking them up by id. Both inflate methods build the view tree and then pass its root to bind.
 * A caller that already holds an inflated root can call bind directly. bind resolves each required
 * child in a fixed order and builds the binding only if every one is found. The first absent view
 * stops it with an exception that names that view's id.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

/**
 * Holds one final reference per required view, set once in the private constructor, so instances
 * come only from bind.
 */
public final class ActivityGiftCardCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself for this field instead of looking up a
   * child.
   */
  @NonNull
  public final LinearLayout activityAddPaymentMethod;

  @NonNull
  public final Button btnAddCard;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final Button btnSendGiftCard;

  @NonNull
  public final LinearLayout buttonView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvLabelConfig;

  private ActivityGiftCardCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityAddPaymentMethod, @NonNull Button btnAddCard,
      @NonNull Button btnPurchase, @NonNull Button btnSendGiftCard, @NonNull LinearLayout buttonView,
      @NonNull ImageView logoImageView, @NonNull ScrollView scrollView,
      @NonNull TextView tvLabelConfig) {
    this.rootView = rootView;
    this.activityAddPaymentMethod = activityAddPaymentMethod;
    this.btnAddCard = btnAddCard;
    this.btnPurchase = btnPurchase;
    this.btnSendGiftCard = btnSendGiftCard;
    this.buttonView = buttonView;
    this.logoImageView = logoImageView;
    this.scrollView = scrollView;
    this.tvLabelConfig = tvLabelConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftCardCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftCardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. The add is done below, so bind receives the layout root rather than
    // parent. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_gift_card_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftCardCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any child
      // lookup.
      LinearLayout activityAddPaymentMethod = (LinearLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the view that was not
      // found. For example, if btn_add_card exists but btn_purchase does not, the break at the
      // second check leaves id equal to R.id.btn_purchase.
      id = R.id.btn_add_card;
      Button btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.btn_purchase;
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.btn_send_gift_card;
      Button btnSendGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (btnSendGiftCard == null) {
        break missingId;
      }

      id = R.id.button_view;
      LinearLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_label_config;
      TextView tvLabelConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelConfig == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which is what keeps the @NonNull
      // field annotations true.
      return new ActivityGiftCardCardBinding((LinearLayout) rootView, activityAddPaymentMethod,
          btnAddCard, btnPurchase, btnSendGiftCard, buttonView, logoImageView, scrollView,
          tvLabelConfig);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
