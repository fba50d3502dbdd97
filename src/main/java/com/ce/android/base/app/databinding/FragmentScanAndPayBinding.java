/*
 * Binds the views of the fragment_scan_and_pay layout into final typed fields: offer badge views,
 * a ViewPager2 with a TabLayout, a scroll area, a tip section with five numbered option sets plus
 * a free-text tip field, and an error text. inflate builds the hierarchy and hands its root to
 * bind. bind looks up 34 children by id in a fixed order, takes parentView from the root itself,
 * and calls the private constructor only when every lookup succeeds. The first id that finds no
 * view stops binding with a NullPointerException naming it. The root must be a RelativeLayout; any
 * other root type fails a cast inside bind.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ce.android.base.app.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentScanAndPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Offer section views: a count container and its text, two icons, a layout with its text, and a
   * ProgressBar; bind fills all of them by separate id lookups.
   */
  @NonNull
  public final LinearLayout addedOffersCount;

  @NonNull
  public final TextView addedOffersCountText;

  @NonNull
  public final ImageView appliedOfferIcon;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ImageView availableOfferIcon;

  @NonNull
  public final FrameLayout customTipInsertSection;

  /**
   * Although a TabLayout, it is bound under this name, and its lookup runs right after
   * customTipInsertSection in bind.
   */
  @NonNull
  public final TabLayout dotIndicatorView;

  @NonNull
  public final TextView emptyCardsErrorMessages;

  @NonNull
  public final RelativeLayout offerLayout;

  @NonNull
  public final TextView offerTextView;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final ProgressBar pbGetOffersCount;

  @NonNull
  public final LinearLayout scanToPayContentLayout;

  @NonNull
  public final ImageView scrollIndicator;

  /**
   * bind requires this NestedScrollView and scrollIndicator as separate ids; either one missing
   * aborts the whole binding.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Free-text tip input, bound alongside the five fixed option sets below; bind looks it up before
   * any tipOption container.
   */
  @NonNull
  public final EditText tipEditText;

  /**
   * tipOption1 to tipOption5 are the five ConstraintLayout containers; each number n pairs with
   * tipPercentageOptionn and tipPercentageOptionnCheckedIcon further down.
   */
  @NonNull
  public final ConstraintLayout tipOption1;

  @NonNull
  public final ConstraintLayout tipOption2;

  @NonNull
  public final ConstraintLayout tipOption3;

  @NonNull
  public final ConstraintLayout tipOption4;

  @NonNull
  public final ConstraintLayout tipOption5;

  /**
   * LinearLayout for the tip percentage area, looked up after all five tipOption containers and
   * before their text and icon views.
   */
  @NonNull
  public final LinearLayout tipPercentage;

  /**
   * Each option's TextView is followed by its ImageButton check icon; bind fetches them in that
   * alternating order, option 1 through 5.
   */
  @NonNull
  public final TextView tipPercentageOption1;

  @NonNull
  public final ImageButton tipPercentageOption1CheckedIcon;

  @NonNull
  public final TextView tipPercentageOption2;

  @NonNull
  public final ImageButton tipPercentageOption2CheckedIcon;

  @NonNull
  public final TextView tipPercentageOption3;

  @NonNull
  public final ImageButton tipPercentageOption3CheckedIcon;

  @NonNull
  public final TextView tipPercentageOption4;

  @NonNull
  public final ImageButton tipPercentageOption4CheckedIcon;

  @NonNull
  public final TextView tipPercentageOption5;

  @NonNull
  public final ImageButton tipPercentageOption5CheckedIcon;

  @NonNull
  public final TextView tipTitleTextView;

  /**
   * The pager is the last view bind looks up, so it is checked only after every other id has been
   * found.
   */
  @NonNull
  public final ViewPager2 viewpagerQrCards;

  /**
   * Takes 35 views positionally; many share a type (such as ten TextViews), so swapping two
   * same-typed arguments here or at the call in bind still compiles but binds the wrong view to a
   * field.
   */
  private FragmentScanAndPayBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addedOffersCount, @NonNull TextView addedOffersCountText,
      @NonNull ImageView appliedOfferIcon, @NonNull ImageView arrowImageView,
      @NonNull ImageView availableOfferIcon, @NonNull FrameLayout customTipInsertSection,
      @NonNull TabLayout dotIndicatorView, @NonNull TextView emptyCardsErrorMessages,
      @NonNull RelativeLayout offerLayout, @NonNull TextView offerTextView,
      @NonNull RelativeLayout parentView, @NonNull ProgressBar pbGetOffersCount,
      @NonNull LinearLayout scanToPayContentLayout, @NonNull ImageView scrollIndicator,
      @NonNull NestedScrollView scrollView, @NonNull EditText tipEditText,
      @NonNull ConstraintLayout tipOption1, @NonNull ConstraintLayout tipOption2,
      @NonNull ConstraintLayout tipOption3, @NonNull ConstraintLayout tipOption4,
      @NonNull ConstraintLayout tipOption5, @NonNull LinearLayout tipPercentage,
      @NonNull TextView tipPercentageOption1,
      @NonNull ImageButton tipPercentageOption1CheckedIcon,
      @NonNull TextView tipPercentageOption2,
      @NonNull ImageButton tipPercentageOption2CheckedIcon,
      @NonNull TextView tipPercentageOption3,
      @NonNull ImageButton tipPercentageOption3CheckedIcon,
      @NonNull TextView tipPercentageOption4,
      @NonNull ImageButton tipPercentageOption4CheckedIcon,
      @NonNull TextView tipPercentageOption5,
      @NonNull ImageButton tipPercentageOption5CheckedIcon, @NonNull TextView tipTitleTextView,
      @NonNull ViewPager2 viewpagerQrCards) {
    this.rootView = rootView;
    this.addedOffersCount = addedOffersCount;
    this.addedOffersCountText = addedOffersCountText;
    this.appliedOfferIcon = appliedOfferIcon;
    this.arrowImageView = arrowImageView;
    this.availableOfferIcon = availableOfferIcon;
    this.customTipInsertSection = customTipInsertSection;
    this.dotIndicatorView = dotIndicatorView;
    this.emptyCardsErrorMessages = emptyCardsErrorMessages;
    this.offerLayout = offerLayout;
    this.offerTextView = offerTextView;
    this.parentView = parentView;
    this.pbGetOffersCount = pbGetOffersCount;
    this.scanToPayContentLayout = scanToPayContentLayout;
    this.scrollIndicator = scrollIndicator;
    this.scrollView = scrollView;
    this.tipEditText = tipEditText;
    this.tipOption1 = tipOption1;
    this.tipOption2 = tipOption2;
    this.tipOption3 = tipOption3;
    this.tipOption4 = tipOption4;
    this.tipOption5 = tipOption5;
    this.tipPercentage = tipPercentage;
    this.tipPercentageOption1 = tipPercentageOption1;
    this.tipPercentageOption1CheckedIcon = tipPercentageOption1CheckedIcon;
    this.tipPercentageOption2 = tipPercentageOption2;
    this.tipPercentageOption2CheckedIcon = tipPercentageOption2CheckedIcon;
    this.tipPercentageOption3 = tipPercentageOption3;
    this.tipPercentageOption3CheckedIcon = tipPercentageOption3CheckedIcon;
    this.tipPercentageOption4 = tipPercentageOption4;
    this.tipPercentageOption4CheckedIcon = tipPercentageOption4CheckedIcon;
    this.tipPercentageOption5 = tipPercentageOption5;
    this.tipPercentageOption5CheckedIcon = tipPercentageOption5CheckedIcon;
    this.tipTitleTextView = tipTitleTextView;
    this.viewpagerQrCards = viewpagerQrCards;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanAndPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanAndPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view itself below, so the parent only lends layout
    // params here; parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_scan_and_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanAndPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order of the fields and never skip a step; the id left in id at the break
    // names the first failure. For example, if both tip_editText and tipOption3 are absent, the
    // message names tip_editText, because it is checked first.
    missingId: {
      id = R.id.added_offers_count;
      LinearLayout addedOffersCount = ViewBindings.findChildViewById(rootView, id);
      if (addedOffersCount == null) {
        break missingId;
      }

      id = R.id.added_offers_count_text;
      TextView addedOffersCountText = ViewBindings.findChildViewById(rootView, id);
      if (addedOffersCountText == null) {
        break missingId;
      }

      id = R.id.applied_offer_icon;
      ImageView appliedOfferIcon = ViewBindings.findChildViewById(rootView, id);
      if (appliedOfferIcon == null) {
        break missingId;
      }

      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.available_offer_icon;
      ImageView availableOfferIcon = ViewBindings.findChildViewById(rootView, id);
      if (availableOfferIcon == null) {
        break missingId;
      }

      // The FrameLayout for a custom tip is required here even though the tip options come much
      // later in the sequence.
      id = R.id.customTipInsertSection;
      FrameLayout customTipInsertSection = ViewBindings.findChildViewById(rootView, id);
      if (customTipInsertSection == null) {
        break missingId;
      }

      id = R.id.dotIndicatorView;
      TabLayout dotIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicatorView == null) {
        break missingId;
      }

      // The error text is required like every other view, so a layout without it fails binding
      // rather than leaving the field null.
      id = R.id.emptyCardsErrorMessages;
      TextView emptyCardsErrorMessages = ViewBindings.findChildViewById(rootView, id);
      if (emptyCardsErrorMessages == null) {
        break missingId;
      }

      id = R.id.offer_layout;
      RelativeLayout offerLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerLayout == null) {
        break missingId;
      }

      id = R.id.offer_text_view;
      TextView offerTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerTextView == null) {
        break missingId;
      }

      // parentView comes from the root, not a lookup, so it can never trigger missingId. The cast
      // runs after the first ten lookups, so a non-RelativeLayout root reports a missing id if one
      // of those ten fails, and otherwise throws ClassCastException here.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.pb_get_offers_count;
      ProgressBar pbGetOffersCount = ViewBindings.findChildViewById(rootView, id);
      if (pbGetOffersCount == null) {
        break missingId;
      }

      // Content container inside the root; its lookup comes after the offer progress bar and
      // before the scroll views.
      id = R.id.scanToPayContentLayout;
      LinearLayout scanToPayContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanToPayContentLayout == null) {
        break missingId;
      }

      id = R.id.scrollIndicator;
      ImageView scrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scrollIndicator == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tip_editText;
      EditText tipEditText = ViewBindings.findChildViewById(rootView, id);
      if (tipEditText == null) {
        break missingId;
      }

      // The five containers are checked in number order, so a gap at tipOption2 is reported before
      // one at tipOption4.
      id = R.id.tipOption1;
      ConstraintLayout tipOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tipOption1 == null) {
        break missingId;
      }

      id = R.id.tipOption2;
      ConstraintLayout tipOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tipOption2 == null) {
        break missingId;
      }

      id = R.id.tipOption3;
      ConstraintLayout tipOption3 = ViewBindings.findChildViewById(rootView, id);
      if (tipOption3 == null) {
        break missingId;
      }

      id = R.id.tipOption4;
      ConstraintLayout tipOption4 = ViewBindings.findChildViewById(rootView, id);
      if (tipOption4 == null) {
        break missingId;
      }

      id = R.id.tipOption5;
      ConstraintLayout tipOption5 = ViewBindings.findChildViewById(rootView, id);
      if (tipOption5 == null) {
        break missingId;
      }

      id = R.id.tip_percentage;
      LinearLayout tipPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentage == null) {
        break missingId;
      }

      // Option text and check icon share a number, and each is required on its own; a missing icon
      // fails binding even when its text exists.
      id = R.id.tip_percentage_option_1;
      TextView tipPercentageOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption1 == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_1_checked_icon;
      ImageButton tipPercentageOption1CheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption1CheckedIcon == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_2;
      TextView tipPercentageOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption2 == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_2_checked_icon;
      ImageButton tipPercentageOption2CheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption2CheckedIcon == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_3;
      TextView tipPercentageOption3 = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption3 == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_3_checked_icon;
      ImageButton tipPercentageOption3CheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption3CheckedIcon == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_4;
      TextView tipPercentageOption4 = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption4 == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_4_checked_icon;
      ImageButton tipPercentageOption4CheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption4CheckedIcon == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_5;
      TextView tipPercentageOption5 = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption5 == null) {
        break missingId;
      }

      id = R.id.tip_percentage_option_5_checked_icon;
      ImageButton tipPercentageOption5CheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipPercentageOption5CheckedIcon == null) {
        break missingId;
      }

      // The tip title is checked after every option view, so a missing option id is reported
      // before a missing title.
      id = R.id.tipTitleTextView;
      TextView tipTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTitleTextView == null) {
        break missingId;
      }

      id = R.id.viewpager_qr_cards;
      ViewPager2 viewpagerQrCards = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerQrCards == null) {
        break missingId;
      }

      // The root goes in twice, first as rootView and then through parentView, since both hold the
      // same RelativeLayout.
      return new FragmentScanAndPayBinding((RelativeLayout) rootView, addedOffersCount,
          addedOffersCountText, appliedOfferIcon, arrowImageView, availableOfferIcon,
          customTipInsertSection, dotIndicatorView, emptyCardsErrorMessages, offerLayout,
          offerTextView, parentView, pbGetOffersCount, scanToPayContentLayout, scrollIndicator,
          scrollView, tipEditText, tipOption1, tipOption2, tipOption3, tipOption4, tipOption5,
          tipPercentage, tipPercentageOption1, tipPercentageOption1CheckedIcon,
          tipPercentageOption2, tipPercentageOption2CheckedIcon, tipPercentageOption3,
          tipPercentageOption3CheckedIcon, tipPercentageOption4, tipPercentageOption4CheckedIcon,
          tipPercentageOption5, tipPercentageOption5CheckedIcon, tipTitleTextView,
          viewpagerQrCards);
    }
    // Converts the id of the first failed lookup into its full resource name so the
    // NullPointerException names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
