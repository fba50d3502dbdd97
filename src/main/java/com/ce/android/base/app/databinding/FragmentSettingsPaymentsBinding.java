/*
 * Holds typed references to the views of the fragment_settings_payments layout, so callers use
 * fields instead of repeated id lookups. Both inflate methods build the view tree and then call
 * bind, which can also wrap a tree that already exists. bind finds each of the sixteen child views
 * by id, in a fixed order, and passes them to the private constructor. A missing view stops
 * construction with an exception, so a binding is never returned partly filled.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ce.android.base.app.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSettingsPaymentsBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot(); bind casts it to
   * RelativeLayout, so a root of another type fails that cast only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and non-null, assigned once by the constructor from a view
   * found under the root by its matching id.
   */
  @NonNull
  public final MaterialButton btnAddNewCreditCard;

  @NonNull
  public final MaterialButton btnAddNewGiftCard;

  @NonNull
  public final LinearLayout dotviewCreditCards;

  @NonNull
  public final LinearLayout dotviewGiftCards;

  @NonNull
  public final LinearLayout layoutCardListViews;

  @NonNull
  public final LinearLayout layoutCreditCardList;

  @NonNull
  public final LinearLayout layoutCreditCardNoMsg;

  @NonNull
  public final LinearLayout layoutGiftCardList;

  @NonNull
  public final LinearLayout layoutGiftCardNoMsg;

  @NonNull
  public final ProgressBar progressPayments;

  @NonNull
  public final TextView txtGiftcards;

  @NonNull
  public final TextView txtMycards;

  @NonNull
  public final TextView txtNoCardMsg;

  @NonNull
  public final TextView txtNoGiftCardMsg;

  @NonNull
  public final ViewPager viewpagerCreditCards;

  @NonNull
  public final ViewPager viewpagerGiftCards;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned a view.
   */
  private FragmentSettingsPaymentsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAddNewCreditCard, @NonNull MaterialButton btnAddNewGiftCard,
      @NonNull LinearLayout dotviewCreditCards, @NonNull LinearLayout dotviewGiftCards,
      @NonNull LinearLayout layoutCardListViews, @NonNull LinearLayout layoutCreditCardList,
      @NonNull LinearLayout layoutCreditCardNoMsg, @NonNull LinearLayout layoutGiftCardList,
      @NonNull LinearLayout layoutGiftCardNoMsg, @NonNull ProgressBar progressPayments,
      @NonNull TextView txtGiftcards, @NonNull TextView txtMycards, @NonNull TextView txtNoCardMsg,
      @NonNull TextView txtNoGiftCardMsg, @NonNull ViewPager viewpagerCreditCards,
      @NonNull ViewPager viewpagerGiftCards) {
    this.rootView = rootView;
    this.btnAddNewCreditCard = btnAddNewCreditCard;
    this.btnAddNewGiftCard = btnAddNewGiftCard;
    this.dotviewCreditCards = dotviewCreditCards;
    this.dotviewGiftCards = dotviewGiftCards;
    this.layoutCardListViews = layoutCardListViews;
    this.layoutCreditCardList = layoutCreditCardList;
    this.layoutCreditCardNoMsg = layoutCreditCardNoMsg;
    this.layoutGiftCardList = layoutGiftCardList;
    this.layoutGiftCardNoMsg = layoutGiftCardNoMsg;
    this.progressPayments = progressPayments;
    this.txtGiftcards = txtGiftcards;
    this.txtMycards = txtMycards;
    this.txtNoCardMsg = txtNoCardMsg;
    this.txtNoGiftCardMsg = txtNoGiftCardMsg;
    this.viewpagerCreditCards = viewpagerCreditCards;
    this.viewpagerGiftCards = viewpagerGiftCards;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot() so callers get the RelativeLayout without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater creates no layout params for the root; whoever adds this
   * root to a container later decides its layout params.
   */
  @NonNull
  public static FragmentSettingsPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent still supplies
   * layout params for the root while attaching happens through the explicit addView below; when
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentSettingsPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the binding wraps the same root instance that was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPaymentsBinding bind(@NonNull View rootView) {
    // Holds the resource id of the view being looked up; a null lookup breaks out of the labelled
    // block with id still naming that view, and the lines after the block report it.
    int id;
    missingId: {
      id = R.id.btn_add_new_credit_card;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has this id.
      MaterialButton btnAddNewCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewCreditCard == null) {
        break missingId;
      }

      id = R.id.btn_add_new_gift_card;
      MaterialButton btnAddNewGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewGiftCard == null) {
        break missingId;
      }

      id = R.id.dotview_credit_cards;
      LinearLayout dotviewCreditCards = ViewBindings.findChildViewById(rootView, id);
      if (dotviewCreditCards == null) {
        break missingId;
      }

      id = R.id.dotview_gift_cards;
      LinearLayout dotviewGiftCards = ViewBindings.findChildViewById(rootView, id);
      if (dotviewGiftCards == null) {
        break missingId;
      }

      id = R.id.layout_card_list_views;
      LinearLayout layoutCardListViews = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardListViews == null) {
        break missingId;
      }

      id = R.id.layout_credit_card_list;
      LinearLayout layoutCreditCardList = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreditCardList == null) {
        break missingId;
      }

      id = R.id.layout_credit_card_no_msg;
      LinearLayout layoutCreditCardNoMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreditCardNoMsg == null) {
        break missingId;
      }

      id = R.id.layout_gift_card_list;
      LinearLayout layoutGiftCardList = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftCardList == null) {
        break missingId;
      }

      id = R.id.layout_gift_card_no_msg;
      LinearLayout layoutGiftCardNoMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftCardNoMsg == null) {
        break missingId;
      }

      id = R.id.progress_payments;
      ProgressBar progressPayments = ViewBindings.findChildViewById(rootView, id);
      if (progressPayments == null) {
        break missingId;
      }

      id = R.id.txt_giftcards;
      TextView txtGiftcards = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftcards == null) {
        break missingId;
      }

      id = R.id.txt_mycards;
      TextView txtMycards = ViewBindings.findChildViewById(rootView, id);
      if (txtMycards == null) {
        break missingId;
      }

      id = R.id.txt_no_card_msg;
      TextView txtNoCardMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNoCardMsg == null) {
        break missingId;
      }

      id = R.id.txt_no_gift_card_msg;
      TextView txtNoGiftCardMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNoGiftCardMsg == null) {
        break missingId;
      }

      id = R.id.viewpager_credit_cards;
      ViewPager viewpagerCreditCards = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerCreditCards == null) {
        break missingId;
      }

      id = R.id.viewpager_gift_cards;
      ViewPager viewpagerGiftCards = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerGiftCards == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the constructor arguments follow the
      // field order, not the lookup order.
      return new FragmentSettingsPaymentsBinding((RelativeLayout) rootView, btnAddNewCreditCard,
          btnAddNewGiftCard, dotviewCreditCards, dotviewGiftCards, layoutCardListViews,
          layoutCreditCardList, layoutCreditCardNoMsg, layoutGiftCardList, layoutGiftCardNoMsg,
          progressPayments, txtGiftcards, txtMycards, txtNoCardMsg, txtNoGiftCardMsg,
          viewpagerCreditCards, viewpagerGiftCards);
    }
    // Turns the failing id into its full resource name; with btn_add_new_gift_card and txt_mycards
    // both absent, the lookups stop at the first, so the message reads "Missing required view with
    // ID: <package>:id/btn_add_new_gift_card" and never mentions txt_mycards.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned here; the caller gets this exception and must treat the layout as not
    // matching what this class expects.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
