/*
 * Binds the guest-details form layout, whose root is a FrameLayout, to typed references for
 * fourteen required children. These are name, email and phone inputs with their labels, disclaimer
 * and terms-of-use texts, a terms checkbox, a continue button and two LinearLayout containers.
 * Either inflate overload inflates the layout and forwards its root to bind, which checks each id
 * in a fixed order and constructs the binding only when all fourteen views exist. The first absent
 * id ends the checks and surfaces as a NullPointerException naming that resource, and every field
 * stays tied to the one view tree bind was given.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.masked_edit_text.MaskedEditText;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class FragmentGuestDetailsBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to it; getRoot returns this same view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final Button continueGuestButton;

  @NonNull
  public final TextView disclaimerTextView;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView emailLbl;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final TextView firstNameLbl;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final TextView lastNameLbl;

  @NonNull
  public final LinearLayout parentCardView;

  /**
   * Declared with the app's MaskedEditText type, so the view under the phone id must be of that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final MaskedEditText phone;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final TextView termOfUse;

  @NonNull
  public final MaterialCheckBox termsAndCondition;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the argument order
   * matches the field order.
   */
  private FragmentGuestDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomRow, @NonNull Button continueGuestButton,
      @NonNull TextView disclaimerTextView, @NonNull EditText email, @NonNull TextView emailLbl,
      @NonNull EditText firstName, @NonNull TextView firstNameLbl, @NonNull EditText lastName,
      @NonNull TextView lastNameLbl, @NonNull LinearLayout parentCardView,
      @NonNull MaskedEditText phone, @NonNull TextView phoneNumberLabel,
      @NonNull TextView termOfUse, @NonNull MaterialCheckBox termsAndCondition) {
    this.rootView = rootView;
    this.bottomRow = bottomRow;
    this.continueGuestButton = continueGuestButton;
    this.disclaimerTextView = disclaimerTextView;
    this.email = email;
    this.emailLbl = emailLbl;
    this.firstName = firstName;
    this.firstNameLbl = firstNameLbl;
    this.lastName = lastName;
    this.lastNameLbl = lastNameLbl;
    this.parentCardView = parentCardView;
    this.phone = phone;
    this.phoneNumberLabel = phoneNumberLabel;
    this.termOfUse = termOfUse;
    this.termsAndCondition = termsAndCondition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached and without
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself rather than parent, which bind needs.
    // When attachToParent is true, parent must be non-null, because it then receives addView.
    View root = inflater.inflate(R.layout.fragment_guest_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_row;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.continue_guest_button;
      Button continueGuestButton = ViewBindings.findChildViewById(rootView, id);
      if (continueGuestButton == null) {
        break missingId;
      }

      id = R.id.disclaimer_text_view;
      TextView disclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLbl;
      TextView emailLbl = ViewBindings.findChildViewById(rootView, id);
      if (emailLbl == null) {
        break missingId;
      }

      id = R.id.firstName;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.firstNameLbl;
      TextView firstNameLbl = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLbl == null) {
        break missingId;
      }

      id = R.id.lastName;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.lastNameLbl;
      TextView lastNameLbl = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLbl == null) {
        break missingId;
      }

      id = R.id.parent_card_view;
      LinearLayout parentCardView = ViewBindings.findChildViewById(rootView, id);
      if (parentCardView == null) {
        break missingId;
      }

      id = R.id.phone;
      MaskedEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_number_label;
      TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.termOfUse;
      TextView termOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termOfUse == null) {
        break missingId;
      }

      id = R.id.termsAndCondition;
      MaterialCheckBox termsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (termsAndCondition == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups found a view. The cast requires the root passed to
      // bind to be a FrameLayout; otherwise a ClassCastException follows.
      return new FragmentGuestDetailsBinding((FrameLayout) rootView, bottomRow, continueGuestButton,
          disclaimerTextView, email, emailLbl, firstName, firstNameLbl, lastName, lastNameLbl,
          parentCardView, phone, phoneNumberLabel, termOfUse, termsAndCondition);
    }
    // Example: with the first eight views present but lastNameLbl missing, id still equals
    // R.id.lastNameLbl, the five later lookups never run, and the message names lastNameLbl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
