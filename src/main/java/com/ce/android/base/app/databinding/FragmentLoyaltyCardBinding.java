/*
 * Holds typed references to the nineteen view fields of the fragment_loyalty_card layout, plus its
 * root. inflate creates R.layout.fragment_loyalty_card and passes the root to bind. bind looks up
 * eighteen descendants by id in a fixed order and uses the root itself as the main relative
 * layout. Only when every lookup succeeds does it call the private constructor; the first absent
 * view instead ends the call with a NullPointerException that names it. Because of this, any
 * binding that exists has all its fields pointing at real views.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

public final class FragmentLoyaltyCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final LinearLayout closeLinearLayout;

  @NonNull
  public final TextView fragmentLoyaltyCardDisplayBarcodeId;

  @NonNull
  public final ImageView fragmentLoyaltyCardDisplayCarQrCodeImage;

  @NonNull
  public final LinearLayout fragmentLoyaltyCardDisplayCardButtonRow;

  @NonNull
  public final TextView fragmentLoyaltyCardDisplayCardDescription;

  @NonNull
  public final ImageButton fragmentLoyaltyCardDisplayCardDoneButton;

  @NonNull
  public final ImageButton fragmentLoyaltyCardDisplayCardEditButton;

  @NonNull
  public final TextView fragmentLoyaltyCardDisplayCardTitle;

  @NonNull
  public final LinearLayout fragmentLoyaltyCardEnterCardButtonRow;

  @NonNull
  public final TextView fragmentLoyaltyCardEnterCardDescription;

  @NonNull
  public final EditText fragmentLoyaltyCardEnterCardEditText;

  @NonNull
  public final TextView fragmentLoyaltyCardEnterCardTitle;

  @NonNull
  public final FrameLayout fragmentLoyaltyCardFrameLayout;

  @NonNull
  public final LinearLayout fragmentLoyaltyCardLinearLayoutDisplayCardNumber;

  @NonNull
  public final LinearLayout fragmentLoyaltyCardLinearLayoutEnterCardNumber;

  /**
   * This is not a child lookup: bind fills it with the root view itself, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final RelativeLayout fragmentLoyaltyCardMainRelativeLayout;

  @NonNull
  public final TextView linkToCancel;

  @NonNull
  public final Button saveButton;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. The argument
   * order must match the call at the end of bind. Many parameters share a type (several TextViews
   * and LinearLayouts), so swapping two of them would compile and silently attach the wrong views
   * to fields.
   */
  private FragmentLoyaltyCardBinding(@NonNull RelativeLayout rootView,
      @NonNull Button closeButton, @NonNull LinearLayout closeLinearLayout,
      @NonNull TextView fragmentLoyaltyCardDisplayBarcodeId,
      @NonNull ImageView fragmentLoyaltyCardDisplayCarQrCodeImage,
      @NonNull LinearLayout fragmentLoyaltyCardDisplayCardButtonRow,
      @NonNull TextView fragmentLoyaltyCardDisplayCardDescription,
      @NonNull ImageButton fragmentLoyaltyCardDisplayCardDoneButton,
      @NonNull ImageButton fragmentLoyaltyCardDisplayCardEditButton,
      @NonNull TextView fragmentLoyaltyCardDisplayCardTitle,
      @NonNull LinearLayout fragmentLoyaltyCardEnterCardButtonRow,
      @NonNull TextView fragmentLoyaltyCardEnterCardDescription,
      @NonNull EditText fragmentLoyaltyCardEnterCardEditText,
      @NonNull TextView fragmentLoyaltyCardEnterCardTitle,
      @NonNull FrameLayout fragmentLoyaltyCardFrameLayout,
      @NonNull LinearLayout fragmentLoyaltyCardLinearLayoutDisplayCardNumber,
      @NonNull LinearLayout fragmentLoyaltyCardLinearLayoutEnterCardNumber,
      @NonNull RelativeLayout fragmentLoyaltyCardMainRelativeLayout,
      @NonNull TextView linkToCancel, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeLinearLayout = closeLinearLayout;
    this.fragmentLoyaltyCardDisplayBarcodeId = fragmentLoyaltyCardDisplayBarcodeId;
    this.fragmentLoyaltyCardDisplayCarQrCodeImage = fragmentLoyaltyCardDisplayCarQrCodeImage;
    this.fragmentLoyaltyCardDisplayCardButtonRow = fragmentLoyaltyCardDisplayCardButtonRow;
    this.fragmentLoyaltyCardDisplayCardDescription = fragmentLoyaltyCardDisplayCardDescription;
    this.fragmentLoyaltyCardDisplayCardDoneButton = fragmentLoyaltyCardDisplayCardDoneButton;
    this.fragmentLoyaltyCardDisplayCardEditButton = fragmentLoyaltyCardDisplayCardEditButton;
    this.fragmentLoyaltyCardDisplayCardTitle = fragmentLoyaltyCardDisplayCardTitle;
    this.fragmentLoyaltyCardEnterCardButtonRow = fragmentLoyaltyCardEnterCardButtonRow;
    this.fragmentLoyaltyCardEnterCardDescription = fragmentLoyaltyCardEnterCardDescription;
    this.fragmentLoyaltyCardEnterCardEditText = fragmentLoyaltyCardEnterCardEditText;
    this.fragmentLoyaltyCardEnterCardTitle = fragmentLoyaltyCardEnterCardTitle;
    this.fragmentLoyaltyCardFrameLayout = fragmentLoyaltyCardFrameLayout;
    this.fragmentLoyaltyCardLinearLayoutDisplayCardNumber = fragmentLoyaltyCardLinearLayoutDisplayCardNumber;
    this.fragmentLoyaltyCardLinearLayoutEnterCardNumber = fragmentLoyaltyCardLinearLayoutEnterCardNumber;
    this.fragmentLoyaltyCardMainRelativeLayout = fragmentLoyaltyCardMainRelativeLayout;
    this.linkToCancel = linkToCancel;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent; a non-null parent still supplies layout parameters. Attaching is left to
    // addView, so passing true for attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_loyalty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set to the view that was not found.
    // Reaching the return inside the block means all eighteen lookups succeeded. Later lookups are
    // skipped after a break, so only the first absent view is ever named.
    missingId: {
      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_linear_layout;
      LinearLayout closeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLinearLayout == null) {
        break missingId;
      }

      id = R.id.fragment_loyalty_card_display_barcode_id;
      TextView fragmentLoyaltyCardDisplayBarcodeId = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoyaltyCardDisplayBarcodeId == null) {
        break missingId;
      }

      id = R.id.fragment_loyalty_card_display_car_qr_code_image;
      ImageView fragmentLoyaltyCardDisplayCarQrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoyaltyCardDisplayCarQrCodeImage == null) {
        break missingId;
      }

      id = R.id.fragment_loyalty_card_display_card_button_row;
      LinearLayout fragmentLoyaltyCardDisplayCardButtonRow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoyaltyCardDisplayCardButtonRow == null) {
        break missingId;
      }

      id = R.id.fragment_loyalty_card_display_card_description;
      TextView fragmentLoyaltyCardDisplayCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoyaltyCardDisplayCardDescription == null) {
        break missingId;
      }

      id = R.id.fragment_loyalty_card_display_card_done_button;
      ImageButton fragmentLoyaltyCardDisplayCardDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoyaltyCardDisplayCardDoneButton == null) {
        break missingId;
      }

      id = R.id.fragment_loyalty_card_display_card_edit_button;
      ImageButton fragmentLoyaltyCardDisplayCardEditButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoyaltyCardDisplayCardEditButton == null) {
        break missingId;
      }

      id = R.id.fragment_loyalty_card_display_card_title;
      TextView fragmentLoyaltyCardDisplayCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoyaltyCardDisplayCardTitle == null) {
        break missingId;
      }

      id = R.id.fragment_loyalty_card_enter_card_button_row;
      LinearLayout fragmentLoyaltyCardEnterCardButtonRow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoyaltyCardEnterCardButtonRow == null) {
        break missingId;
      }

      id = R.id.fragment_loyalty_card_enter_card_description;
      TextView fragmentLoyaltyCardEnterCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoyaltyCardEnterCardDescription == null) {
        break missingId;
      }

      id = R.id.fragment_loyalty_card_enter_card_edit_text;
      EditText fragmentLoyaltyCardEnterCardEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoyaltyCardEnterCardEditText == null) {
        break missingId;
      }

      id = R.id.fragment_loyalty_card_enter_card_title;
      TextView fragmentLoyaltyCardEnterCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoyaltyCardEnterCardTitle == null) {
        break missingId;
      }

      id = R.id.fragment_loyalty_card_frame_layout;
      FrameLayout fragmentLoyaltyCardFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoyaltyCardFrameLayout == null) {
        break missingId;
      }

      id = R.id.fragment_loyalty_card_linear_layout_display_card_number;
      LinearLayout fragmentLoyaltyCardLinearLayoutDisplayCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoyaltyCardLinearLayoutDisplayCardNumber == null) {
        break missingId;
      }

      id = R.id.fragment_loyalty_card_linear_layout_enter_card_number;
      LinearLayout fragmentLoyaltyCardLinearLayoutEnterCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoyaltyCardLinearLayoutEnterCardNumber == null) {
        break missingId;
      }

      // The main relative layout is the root itself, used directly rather than searched for, so it
      // needs no null check and leaves id untouched. This cast and the one in the return are the
      // same conversion, and both fail if the root is not a RelativeLayout.
      RelativeLayout fragmentLoyaltyCardMainRelativeLayout = (RelativeLayout) rootView;

      id = R.id.link_to_cancel;
      TextView linkToCancel = ViewBindings.findChildViewById(rootView, id);
      if (linkToCancel == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the main relative layout. Both
      // fields therefore refer to one view.
      return new FragmentLoyaltyCardBinding((RelativeLayout) rootView, closeButton,
          closeLinearLayout, fragmentLoyaltyCardDisplayBarcodeId,
          fragmentLoyaltyCardDisplayCarQrCodeImage, fragmentLoyaltyCardDisplayCardButtonRow,
          fragmentLoyaltyCardDisplayCardDescription, fragmentLoyaltyCardDisplayCardDoneButton,
          fragmentLoyaltyCardDisplayCardEditButton, fragmentLoyaltyCardDisplayCardTitle,
          fragmentLoyaltyCardEnterCardButtonRow, fragmentLoyaltyCardEnterCardDescription,
          fragmentLoyaltyCardEnterCardEditText, fragmentLoyaltyCardEnterCardTitle,
          fragmentLoyaltyCardFrameLayout, fragmentLoyaltyCardLinearLayoutDisplayCardNumber,
          fragmentLoyaltyCardLinearLayoutEnterCardNumber, fragmentLoyaltyCardMainRelativeLayout,
          linkToCancel, saveButton);
    }
    // Example: if every view up to fragment_loyalty_card_enter_card_title is found but
    // fragment_loyalty_card_frame_layout is missing, id still holds
    // R.id.fragment_loyalty_card_frame_layout. getResourceName turns that id into its
    // package:type/entry name, and the NullPointerException message ends with it. link_to_cancel,
    // saveButton and the other later lookups are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
