/*
 * Gives typed access to the views of add_gift_card_dialog_layout, including a MaterialCheckBox, a
 * CreditCardEditText card-number field and a nested FragmentBottomSheetTopIndicatorBinding for the
 * top_bar view. inflate always delegates to bind, which checks each required id in order and
 * builds the holder when all are present. Otherwise bind throws a NullPointerException naming the
 * first absent id. As in the gift amount binding, the root ConstraintLayout is held both privately
 * for getRoot and publicly as rootView.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CreditCardEditText;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * The private constructor means instances come only from bind, after all of its lookups have
 * passed.
 */
public final class AddGiftCardDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView accessibilityText;

  @NonNull
  public final TextView accessibilityTextCode;

  @NonNull
  public final MaterialCheckBox chIsDefault;

  @NonNull
  public final TextView chIsDefaultText;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final EditText etCardCode;

  @NonNull
  public final CreditCardEditText etCardNo;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Same object as rootView_; both are set from the root that was passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentBottomSheetTopIndicatorBinding topBar;

  @NonNull
  public final TextView tvDialogCodeMessage;

  @NonNull
  public final TextView tvDialogMessage;

  private AddGiftCardDialogLayoutBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView accessibilityText, @NonNull TextView accessibilityTextCode,
      @NonNull MaterialCheckBox chIsDefault, @NonNull TextView chIsDefaultText,
      @NonNull Button doneButton, @NonNull EditText etCardCode, @NonNull CreditCardEditText etCardNo,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout rootView,
      @NonNull FragmentBottomSheetTopIndicatorBinding topBar, @NonNull TextView tvDialogCodeMessage,
      @NonNull TextView tvDialogMessage) {
    this.rootView_ = rootView_;
    this.accessibilityText = accessibilityText;
    this.accessibilityTextCode = accessibilityTextCode;
    this.chIsDefault = chIsDefault;
    this.chIsDefaultText = chIsDefaultText;
    this.doneButton = doneButton;
    this.etCardCode = etCardCode;
    this.etCardNo = etCardNo;
    this.linearLayout = linearLayout;
    this.rootView = rootView;
    this.topBar = topBar;
    this.tvDialogCodeMessage = tvDialogCodeMessage;
    this.tvDialogMessage = tvDialogMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AddGiftCardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGiftCardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root for bind. Attaching happens below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.add_gift_card_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGiftCardDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order decides which id is named when several are missing: accessibility_text is
    // checked first and tv_dialog_message last.
    missingId: {
      id = R.id.accessibility_text;
      TextView accessibilityText = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityText == null) {
        break missingId;
      }

      id = R.id.accessibility_text_code;
      TextView accessibilityTextCode = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityTextCode == null) {
        break missingId;
      }

      id = R.id.ch_is_default;
      MaterialCheckBox chIsDefault = ViewBindings.findChildViewById(rootView, id);
      if (chIsDefault == null) {
        break missingId;
      }

      id = R.id.ch_is_default_text;
      TextView chIsDefaultText = ViewBindings.findChildViewById(rootView, id);
      if (chIsDefaultText == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.et_card_code;
      EditText etCardCode = ViewBindings.findChildViewById(rootView, id);
      if (etCardCode == null) {
        break missingId;
      }

      id = R.id.et_card_no;
      // The generic lookup takes its type, CreditCardEditText, from this declaration, so a
      // mismatched view class surfaces here as a ClassCastException, not as a missing id.
      CreditCardEditText etCardNo = ViewBindings.findChildViewById(rootView, id);
      if (etCardNo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast comes before top_bar is checked, so a root that is not a ConstraintLayout fails
      // with ClassCastException even if later ids such as top_bar are missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Reached only when top_bar exists; the nested holder, not the raw view, is what gets stored
      // in the topBar field.
      FragmentBottomSheetTopIndicatorBinding binding_topBar = FragmentBottomSheetTopIndicatorBinding.bind(topBar);

      id = R.id.tv_dialog_code_message;
      TextView tvDialogCodeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCodeMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      return new AddGiftCardDialogLayoutBinding((ConstraintLayout) rootView, accessibilityText,
          accessibilityTextCode, chIsDefault, chIsDefaultText, doneButton, etCardCode, etCardNo,
          linearLayout, rootView_, binding_topBar, tvDialogCodeMessage, tvDialogMessage);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
