/*
 * Gives typed access to the views of the address edit dialog layout. inflate builds the tree from
 * address_edit_dialog_layout and passes it to bind. bind resolves each child by id and either
 * returns a filled instance or throws, naming the first view it could not find. The fields are
 * final and set once, so a replaced tree needs a new binding.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.SquareImageView;

/**
 * Class to set up data binding for address_edit_dialog_layout.xml
 */
public final class AddressEditDialogLayoutBinding implements ViewBinding {
  /**
   * Same object as the public rootView field; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final EditText addressAlias;

  @NonNull
  public final EditText addressAptOrSuiteEditText;

  @NonNull
  public final TextView aptSuiteLabel;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final AutoCompleteTextView enterAddress;

  @NonNull
  public final TextView enterYourAddressLabel;

  @NonNull
  public final TextView nameThisAddressLabel;

  /**
   * Typed as SquareImageView, so the view with id pencil_image must be that class or a subclass,
   * or the implicit cast in bind fails.
   */
  @NonNull
  public final SquareImageView pencilImage;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View titleSeparator;

  @NonNull
  public final TextView titleView;

  /**
   * Stores references without checks; bind is the only caller and guarantees that every argument
   * is non-null.
   */
  private AddressEditDialogLayoutBinding(@NonNull ConstraintLayout rootView_,
      @NonNull EditText addressAlias, @NonNull EditText addressAptOrSuiteEditText,
      @NonNull TextView aptSuiteLabel, @NonNull Button btnDelete, @NonNull Button btnDone,
      @NonNull ImageView closeButton, @NonNull AutoCompleteTextView enterAddress,
      @NonNull TextView enterYourAddressLabel, @NonNull TextView nameThisAddressLabel,
      @NonNull SquareImageView pencilImage, @NonNull ConstraintLayout rootView,
      @NonNull View titleSeparator, @NonNull TextView titleView) {
    this.rootView_ = rootView_;
    this.addressAlias = addressAlias;
    this.addressAptOrSuiteEditText = addressAptOrSuiteEditText;
    this.aptSuiteLabel = aptSuiteLabel;
    this.btnDelete = btnDelete;
    this.btnDone = btnDone;
    this.closeButton = closeButton;
    this.enterAddress = enterAddress;
    this.enterYourAddressLabel = enterYourAddressLabel;
    this.nameThisAddressLabel = nameThisAddressLabel;
    this.pencilImage = pencilImage;
    this.rootView = rootView;
    this.titleSeparator = titleSeparator;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, the root's layout attributes are not applied as LayoutParams, and the view is
   * returned detached.
   */
  @NonNull
  public static AddressEditDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams during inflation. Attaching happens through addView, so a
   * true attachToParent requires a non-null parent.
   */
  @NonNull
  public static AddressEditDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_edit_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressEditDialogLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the last lookup, so the exception after the block names exactly the view
    // that was absent.
    int id;
    // Any null lookup breaks out of this block, skipping the constructor; only a tree with all
    // twelve ids reaches the return.
    missingId: {
      id = R.id.address_alias;
      EditText addressAlias = ViewBindings.findChildViewById(rootView, id);
      if (addressAlias == null) {
        break missingId;
      }

      id = R.id.address_apt_or_suite_edit_text;
      EditText addressAptOrSuiteEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressAptOrSuiteEditText == null) {
        break missingId;
      }

      id = R.id.apt_suite_label;
      TextView aptSuiteLabel = ViewBindings.findChildViewById(rootView, id);
      if (aptSuiteLabel == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.enter_address;
      // Must be an AutoCompleteTextView or a subclass; a plain EditText with this id would throw
      // ClassCastException rather than break.
      AutoCompleteTextView enterAddress = ViewBindings.findChildViewById(rootView, id);
      if (enterAddress == null) {
        break missingId;
      }

      id = R.id.enter_your_address_label;
      TextView enterYourAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (enterYourAddressLabel == null) {
        break missingId;
      }

      id = R.id.name_this_address_label;
      TextView nameThisAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameThisAddressLabel == null) {
        break missingId;
      }

      id = R.id.pencil_image;
      SquareImageView pencilImage = ViewBindings.findChildViewById(rootView, id);
      if (pencilImage == null) {
        break missingId;
      }

      // The cast comes after the first ten lookups, so a root that is not a ConstraintLayout fails
      // here with ClassCastException rather than the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_separator;
      // Typed as a plain View, so any view class with this id is accepted.
      View titleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (titleSeparator == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The same root fills both rootView_ and the public rootView field.
      return new AddressEditDialogLayoutBinding((ConstraintLayout) rootView, addressAlias,
          addressAptOrSuiteEditText, aptSuiteLabel, btnDelete, btnDone, closeButton, enterAddress,
          enterYourAddressLabel, nameThisAddressLabel, pencilImage, rootLayout, titleSeparator,
          titleView);
    }
    // For example, if title_view is absent, id holds R.id.title_view, and the message ends with
    // its package:id/title_view resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
