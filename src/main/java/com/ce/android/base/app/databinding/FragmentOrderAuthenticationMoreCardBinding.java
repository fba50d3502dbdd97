/*
 * Wraps the views of the fragment_order_authentication_more_card layout so callers reach them as
 * typed fields instead of repeated id lookups. Both inflate overloads end in bind. bind finds nine
 * required descendants by id, checks each in a fixed order, and passes them with the LinearLayout
 * root to the private constructor. The resulting object only holds view references and registers
 * no listeners. A layout that lacks any of those ids makes bind throw a NullPointerException
 * naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.masked_edit_text.MaskedEditText;

public final class FragmentOrderAuthenticationMoreCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind obtains it by casting the view it was
   * given, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView firstNameLbl;

  @NonNull
  public final Button fragmentAuthMoreInfoDoneButton;

  @NonNull
  public final EditText fragmentAuthMoreInfoFirstNameEditText;

  @NonNull
  public final EditText fragmentAuthMoreInfoLastNameEditText;

  @NonNull
  public final MaskedEditText fragmentAuthMoreInfoPhoneNumberMaskedEditText;

  @NonNull
  public final TextView lastNameLbl;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView phoneNumberLabel;

  /**
   * Only bind calls this, and only after every argument has passed its null check.
   */
  private FragmentOrderAuthenticationMoreCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionText, @NonNull TextView firstNameLbl,
      @NonNull Button fragmentAuthMoreInfoDoneButton,
      @NonNull EditText fragmentAuthMoreInfoFirstNameEditText,
      @NonNull EditText fragmentAuthMoreInfoLastNameEditText,
      @NonNull MaskedEditText fragmentAuthMoreInfoPhoneNumberMaskedEditText,
      @NonNull TextView lastNameLbl, @NonNull LinearLayout llContainer,
      @NonNull TextView phoneNumberLabel) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.firstNameLbl = firstNameLbl;
    this.fragmentAuthMoreInfoDoneButton = fragmentAuthMoreInfoDoneButton;
    this.fragmentAuthMoreInfoFirstNameEditText = fragmentAuthMoreInfoFirstNameEditText;
    this.fragmentAuthMoreInfoLastNameEditText = fragmentAuthMoreInfoLastNameEditText;
    this.fragmentAuthMoreInfoPhoneNumberMaskedEditText = fragmentAuthMoreInfoPhoneNumberMaskedEditText;
    this.lastNameLbl = lastNameLbl;
    this.llContainer = llContainer;
    this.phoneNumberLabel = phoneNumberLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderAuthenticationMoreCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to build
    // LayoutParams against and the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderAuthenticationMoreCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: the parent is used only to build the root's
    // LayoutParams, so inflate returns the inflated root rather than the parent, and that root is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_order_authentication_more_card, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderAuthenticationMoreCardBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and is reported by its id.
    int id;
    // id always holds the id of the current lookup, so after a break it still names the view that
    // was not found; for example, if only lastNameLbl is absent, the first six lookups pass and
    // the message names lastNameLbl.
    missingId: {
      id = R.id.description_text;
      // findChildViewById searches the root's descendants, not the root itself.
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.firstNameLbl;
      TextView firstNameLbl = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLbl == null) {
        break missingId;
      }

      id = R.id.fragment_auth_more_info_done_button;
      Button fragmentAuthMoreInfoDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAuthMoreInfoDoneButton == null) {
        break missingId;
      }

      id = R.id.fragment_auth_more_info_first_name_edit_text;
      EditText fragmentAuthMoreInfoFirstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAuthMoreInfoFirstNameEditText == null) {
        break missingId;
      }

      id = R.id.fragment_auth_more_info_last_name_edit_text;
      EditText fragmentAuthMoreInfoLastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAuthMoreInfoLastNameEditText == null) {
        break missingId;
      }

      id = R.id.fragment_auth_more_info_phone_number_masked_edit_text;
      MaskedEditText fragmentAuthMoreInfoPhoneNumberMaskedEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAuthMoreInfoPhoneNumberMaskedEditText == null) {
        break missingId;
      }

      id = R.id.lastNameLbl;
      TextView lastNameLbl = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLbl == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.phone_number_label;
      TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // view passed to bind is not a LinearLayout.
      return new FragmentOrderAuthenticationMoreCardBinding((LinearLayout) rootView,
          descriptionText, firstNameLbl, fragmentAuthMoreInfoDoneButton,
          fragmentAuthMoreInfoFirstNameEditText, fragmentAuthMoreInfoLastNameEditText,
          fragmentAuthMoreInfoPhoneNumberMaskedEditText, lastNameLbl, llContainer,
          phoneNumberLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which keeps the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
