/*
 * Binds add_gift_amount_dialog_layout: inflate creates the view tree and hands it to bind, which
 * resolves each required child id in turn and returns a holder of typed references. The top_bar
 * child is wrapped by a nested FragmentBottomSheetTopIndicatorBinding, so the views inside it are
 * reached through that holder. The root ConstraintLayout is stored twice, in the private rootView_
 * that getRoot returns and in the public rootView field. Any missing id stops the lookups and is
 * reported by name in a NullPointerException.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;

/**
 * Only bind constructs instances, and it does so after every lookup has succeeded, so no field is
 * ever null.
 */
public final class AddGiftAmountDialogLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore sets it apart from the public field named rootView in
   * this class.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView accessibilityText;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final LinearLayout llValues;

  @NonNull
  public final ImageButton percentageOption1CheckedIcon;

  @NonNull
  public final ImageButton percentageOption2CheckedIcon;

  @NonNull
  public final ImageButton percentageOption3CheckedIcon;

  @NonNull
  public final ImageButton percentageOption4CheckedIcon;

  /**
   * Same object as rootView_: bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding over the top_bar view rather than the raw view; that view's children
   * are reached through the nested binding's own fields.
   */
  @NonNull
  public final FragmentBottomSheetTopIndicatorBinding topBar;

  @NonNull
  public final TextView tvAmount1;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final TextView tvAmount3;

  @NonNull
  public final TextView tvAmount4;

  @NonNull
  public final TextView tvDialogMessage;

  private AddGiftAmountDialogLayoutBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView accessibilityText, @NonNull Button doneButton, @NonNull EditText etAmount,
      @NonNull LinearLayout llValues, @NonNull ImageButton percentageOption1CheckedIcon,
      @NonNull ImageButton percentageOption2CheckedIcon,
      @NonNull ImageButton percentageOption3CheckedIcon,
      @NonNull ImageButton percentageOption4CheckedIcon, @NonNull ConstraintLayout rootView,
      @NonNull FragmentBottomSheetTopIndicatorBinding topBar, @NonNull TextView tvAmount1,
      @NonNull TextView tvAmount2, @NonNull TextView tvAmount3, @NonNull TextView tvAmount4,
      @NonNull TextView tvDialogMessage) {
    this.rootView_ = rootView_;
    this.accessibilityText = accessibilityText;
    this.doneButton = doneButton;
    this.etAmount = etAmount;
    this.llValues = llValues;
    this.percentageOption1CheckedIcon = percentageOption1CheckedIcon;
    this.percentageOption2CheckedIcon = percentageOption2CheckedIcon;
    this.percentageOption3CheckedIcon = percentageOption3CheckedIcon;
    this.percentageOption4CheckedIcon = percentageOption4CheckedIcon;
    this.rootView = rootView;
    this.topBar = topBar;
    this.tvAmount1 = tvAmount1;
    this.tvAmount2 = tvAmount2;
    this.tvAmount3 = tvAmount3;
    this.tvAmount4 = tvAmount4;
    this.tvDialogMessage = tvDialogMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AddGiftAmountDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGiftAmountDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that inflate returns the layout root that bind requires; a given
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.add_gift_amount_dialog_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGiftAmountDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if every id up to percentage_option_4_checked_icon is found but top_bar is not, the
    // break leaves id as R.id.top_bar, and that resource name ends up in the message.
    missingId: {
      id = R.id.accessibility_text;
      TextView accessibilityText = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityText == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ll_values;
      LinearLayout llValues = ViewBindings.findChildViewById(rootView, id);
      if (llValues == null) {
        break missingId;
      }

      id = R.id.percentage_option_1_checked_icon;
      ImageButton percentageOption1CheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (percentageOption1CheckedIcon == null) {
        break missingId;
      }

      id = R.id.percentage_option_2_checked_icon;
      ImageButton percentageOption2CheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (percentageOption2CheckedIcon == null) {
        break missingId;
      }

      id = R.id.percentage_option_3_checked_icon;
      ImageButton percentageOption3CheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (percentageOption3CheckedIcon == null) {
        break missingId;
      }

      id = R.id.percentage_option_4_checked_icon;
      ImageButton percentageOption4CheckedIcon = ViewBindings.findChildViewById(rootView, id);
      if (percentageOption4CheckedIcon == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, because findChildViewById searches only below
      // the root; a root of another class throws ClassCastException here.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.top_bar;
      // Fetched as a plain View; only its presence is checked here before it is handed to the
      // nested binding.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always gets a real view; any
      // exception it throws propagates straight out and bypasses the missing-id report below.
      FragmentBottomSheetTopIndicatorBinding binding_topBar = FragmentBottomSheetTopIndicatorBinding.bind(topBar);

      id = R.id.tv_amount_1;
      TextView tvAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount1 == null) {
        break missingId;
      }

      id = R.id.tv_amount_2;
      TextView tvAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_amount_3;
      TextView tvAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount3 == null) {
        break missingId;
      }

      id = R.id.tv_amount_4;
      TextView tvAmount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount4 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      // The first and tenth arguments are the same root object, once as the value for getRoot and
      // once for the public rootView field.
      return new AddGiftAmountDialogLayoutBinding((ConstraintLayout) rootView, accessibilityText,
          doneButton, etAmount, llValues, percentageOption1CheckedIcon, percentageOption2CheckedIcon,
          percentageOption3CheckedIcon, percentageOption4CheckedIcon, rootView_, binding_topBar,
          tvAmount1, tvAmount2, tvAmount3, tvAmount4, tvDialogMessage);
    }
    // id still holds the resource id of the failed lookup; getResourceName turns it into a
    // readable, package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
