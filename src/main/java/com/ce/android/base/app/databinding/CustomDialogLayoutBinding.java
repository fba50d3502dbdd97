/*
 * Gives typed references to every view in the custom_dialog_layout resource: two text buttons,
 * card and total text, title and body text, seven numbered buttons with dividers, and the layouts
 * that hold them. Both inflate overloads inflate the layout and hand its root to bind. bind can
 * also be called on a root that is already inflated. bind resolves each child by id in a fixed
 * order and stops at the first absent one, reporting it by name in a NullPointerException. A
 * returned binding therefore never has a null field. Callers then show, hide or fill these views
 * through the public final fields.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class CustomDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button customDialogButtonCancel;

  @NonNull
  public final Button customDialogButtonOk;

  @NonNull
  public final TextView customDialogCardBalance;

  @NonNull
  public final LinearLayout customDialogCardLayout;

  @NonNull
  public final TextView customDialogCardNo;

  @NonNull
  public final LinearLayout customDialogHorizontalButtonsLayout;

  /**
   * This is the same object as rootView, because bind casts the root into this field instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout customDialogLinearLayout;

  @NonNull
  public final TextView customDialogText;

  @NonNull
  public final TextView customDialogTitle;

  @NonNull
  public final TextView customDialogTotal;

  @NonNull
  public final LinearLayout customDialogVerticalButtonsLayout;

  /**
   * All seven numbered buttons, one through seven, are required. They are declared in alphabetical
   * order of their names rather than numeric order, and bind follows the same order.
   */
  @NonNull
  public final Button customDialogVerticalLayoutButtonFive;

  @NonNull
  public final Button customDialogVerticalLayoutButtonFour;

  @NonNull
  public final Button customDialogVerticalLayoutButtonOne;

  @NonNull
  public final Button customDialogVerticalLayoutButtonSeven;

  @NonNull
  public final Button customDialogVerticalLayoutButtonSix;

  @NonNull
  public final Button customDialogVerticalLayoutButtonThree;

  @NonNull
  public final Button customDialogVerticalLayoutButtonTwo;

  /**
   * Only dividers four, five and six are bound. They are typed as plain View, so any view class
   * that carries these ids satisfies bind.
   */
  @NonNull
  public final View customDialogVerticalLayoutDividerFive;

  @NonNull
  public final View customDialogVerticalLayoutDividerFour;

  @NonNull
  public final View customDialogVerticalLayoutDividerSix;

  /**
   * This field is bound by the bare id divider, not by a name with the custom_dialog prefix.
   * findChildViewById returns the first descendant it meets that carries that id.
   */
  @NonNull
  public final View divider;

  /**
   * Private, so instances come only from bind after all 22 lookups have succeeded. The argument
   * order must match the field order that bind passes.
   */
  private CustomDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button customDialogButtonCancel, @NonNull Button customDialogButtonOk,
      @NonNull TextView customDialogCardBalance, @NonNull LinearLayout customDialogCardLayout,
      @NonNull TextView customDialogCardNo,
      @NonNull LinearLayout customDialogHorizontalButtonsLayout,
      @NonNull LinearLayout customDialogLinearLayout, @NonNull TextView customDialogText,
      @NonNull TextView customDialogTitle, @NonNull TextView customDialogTotal,
      @NonNull LinearLayout customDialogVerticalButtonsLayout,
      @NonNull Button customDialogVerticalLayoutButtonFive,
      @NonNull Button customDialogVerticalLayoutButtonFour,
      @NonNull Button customDialogVerticalLayoutButtonOne,
      @NonNull Button customDialogVerticalLayoutButtonSeven,
      @NonNull Button customDialogVerticalLayoutButtonSix,
      @NonNull Button customDialogVerticalLayoutButtonThree,
      @NonNull Button customDialogVerticalLayoutButtonTwo,
      @NonNull View customDialogVerticalLayoutDividerFive,
      @NonNull View customDialogVerticalLayoutDividerFour,
      @NonNull View customDialogVerticalLayoutDividerSix, @NonNull View divider) {
    this.rootView = rootView;
    this.customDialogButtonCancel = customDialogButtonCancel;
    this.customDialogButtonOk = customDialogButtonOk;
    this.customDialogCardBalance = customDialogCardBalance;
    this.customDialogCardLayout = customDialogCardLayout;
    this.customDialogCardNo = customDialogCardNo;
    this.customDialogHorizontalButtonsLayout = customDialogHorizontalButtonsLayout;
    this.customDialogLinearLayout = customDialogLinearLayout;
    this.customDialogText = customDialogText;
    this.customDialogTitle = customDialogTitle;
    this.customDialogTotal = customDialogTotal;
    this.customDialogVerticalButtonsLayout = customDialogVerticalButtonsLayout;
    this.customDialogVerticalLayoutButtonFive = customDialogVerticalLayoutButtonFive;
    this.customDialogVerticalLayoutButtonFour = customDialogVerticalLayoutButtonFour;
    this.customDialogVerticalLayoutButtonOne = customDialogVerticalLayoutButtonOne;
    this.customDialogVerticalLayoutButtonSeven = customDialogVerticalLayoutButtonSeven;
    this.customDialogVerticalLayoutButtonSix = customDialogVerticalLayoutButtonSix;
    this.customDialogVerticalLayoutButtonThree = customDialogVerticalLayoutButtonThree;
    this.customDialogVerticalLayoutButtonTwo = customDialogVerticalLayoutButtonTwo;
    this.customDialogVerticalLayoutDividerFive = customDialogVerticalLayoutDividerFive;
    this.customDialogVerticalLayoutDividerFour = customDialogVerticalLayoutDividerFour;
    this.customDialogVerticalLayoutDividerSix = customDialogVerticalLayoutDividerSix;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout, which is also exposed as customDialogLinearLayout.
    return rootView;
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. This keeps the returned
    // view as the layout's own root rather than the parent. The parent is still used for layout
    // params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.custom_dialog_layout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so after a break, id still names the view that
      // was missing. The order is alphabetical by id name; if several views are absent, the
      // earliest one in that order is the one reported.
      id = R.id.custom_dialog_button_cancel;
      Button customDialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (customDialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.custom_dialog_button_ok;
      Button customDialogButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (customDialogButtonOk == null) {
        break missingId;
      }

      id = R.id.custom_dialog_card_balance;
      TextView customDialogCardBalance = ViewBindings.findChildViewById(rootView, id);
      if (customDialogCardBalance == null) {
        break missingId;
      }

      id = R.id.custom_dialog_card_layout;
      LinearLayout customDialogCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (customDialogCardLayout == null) {
        break missingId;
      }

      id = R.id.custom_dialog_card_no;
      TextView customDialogCardNo = ViewBindings.findChildViewById(rootView, id);
      if (customDialogCardNo == null) {
        break missingId;
      }

      id = R.id.custom_dialog_horizontal_buttons_layout;
      LinearLayout customDialogHorizontalButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (customDialogHorizontalButtonsLayout == null) {
        break missingId;
      }

      // The outer LinearLayout is the root itself, taken by cast rather than looked up. A root of
      // another type fails here with ClassCastException before any later lookup runs.
      LinearLayout customDialogLinearLayout = (LinearLayout) rootView;

      id = R.id.custom_dialog_text;
      TextView customDialogText = ViewBindings.findChildViewById(rootView, id);
      if (customDialogText == null) {
        break missingId;
      }

      id = R.id.custom_dialog_title;
      TextView customDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (customDialogTitle == null) {
        break missingId;
      }

      id = R.id.custom_dialog_total;
      TextView customDialogTotal = ViewBindings.findChildViewById(rootView, id);
      if (customDialogTotal == null) {
        break missingId;
      }

      id = R.id.custom_dialog_vertical_buttons_layout;
      LinearLayout customDialogVerticalButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (customDialogVerticalButtonsLayout == null) {
        break missingId;
      }

      id = R.id.custom_dialog_vertical_layout_button_five;
      Button customDialogVerticalLayoutButtonFive = ViewBindings.findChildViewById(rootView, id);
      if (customDialogVerticalLayoutButtonFive == null) {
        break missingId;
      }

      id = R.id.custom_dialog_vertical_layout_button_four;
      Button customDialogVerticalLayoutButtonFour = ViewBindings.findChildViewById(rootView, id);
      if (customDialogVerticalLayoutButtonFour == null) {
        break missingId;
      }

      id = R.id.custom_dialog_vertical_layout_button_one;
      Button customDialogVerticalLayoutButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (customDialogVerticalLayoutButtonOne == null) {
        break missingId;
      }

      id = R.id.custom_dialog_vertical_layout_button_seven;
      Button customDialogVerticalLayoutButtonSeven = ViewBindings.findChildViewById(rootView, id);
      if (customDialogVerticalLayoutButtonSeven == null) {
        break missingId;
      }

      id = R.id.custom_dialog_vertical_layout_button_six;
      Button customDialogVerticalLayoutButtonSix = ViewBindings.findChildViewById(rootView, id);
      if (customDialogVerticalLayoutButtonSix == null) {
        break missingId;
      }

      id = R.id.custom_dialog_vertical_layout_button_three;
      Button customDialogVerticalLayoutButtonThree = ViewBindings.findChildViewById(rootView, id);
      if (customDialogVerticalLayoutButtonThree == null) {
        break missingId;
      }

      id = R.id.custom_dialog_vertical_layout_button_two;
      Button customDialogVerticalLayoutButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (customDialogVerticalLayoutButtonTwo == null) {
        break missingId;
      }

      id = R.id.custom_dialog_vertical_layout_divider_five;
      View customDialogVerticalLayoutDividerFive = ViewBindings.findChildViewById(rootView, id);
      if (customDialogVerticalLayoutDividerFive == null) {
        break missingId;
      }

      id = R.id.custom_dialog_vertical_layout_divider_four;
      View customDialogVerticalLayoutDividerFour = ViewBindings.findChildViewById(rootView, id);
      if (customDialogVerticalLayoutDividerFour == null) {
        break missingId;
      }

      id = R.id.custom_dialog_vertical_layout_divider_six;
      View customDialogVerticalLayoutDividerSix = ViewBindings.findChildViewById(rootView, id);
      if (customDialogVerticalLayoutDividerSix == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor call below means all 21 child lookups
      // succeeded and the root cast worked.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. It is the same object as
      // customDialogLinearLayout, which is passed further along.
      return new CustomDialogLayoutBinding((LinearLayout) rootView, customDialogButtonCancel,
          customDialogButtonOk, customDialogCardBalance, customDialogCardLayout, customDialogCardNo,
          customDialogHorizontalButtonsLayout, customDialogLinearLayout, customDialogText,
          customDialogTitle, customDialogTotal, customDialogVerticalButtonsLayout,
          customDialogVerticalLayoutButtonFive, customDialogVerticalLayoutButtonFour,
          customDialogVerticalLayoutButtonOne, customDialogVerticalLayoutButtonSeven,
          customDialogVerticalLayoutButtonSix, customDialogVerticalLayoutButtonThree,
          customDialogVerticalLayoutButtonTwo, customDialogVerticalLayoutDividerFive,
          customDialogVerticalLayoutDividerFour, customDialogVerticalLayoutDividerSix, divider);
    }
    // Worked case: if custom_dialog_title is absent, id holds R.id.custom_dialog_title when the
    // break happens. getResourceName then gives a name of the form
    // <package>:id/custom_dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message reads "Missing required view with ID: " followed by that resource name.
    // It is raised as a NullPointerException, not a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
