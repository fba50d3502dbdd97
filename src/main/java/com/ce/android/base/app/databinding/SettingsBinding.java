/*
 * Binds the views of the settings layout to typed fields so callers can reach them without doing
 * their own lookups. A binding is made either by inflate, which inflates R.layout.settings and
 * passes the new root to bind, or by calling bind on a view that already holds that layout. bind
 * looks up each required child by resource ID, stops at the first one it cannot find and throws,
 * and otherwise passes every reference to the private constructor, which stores them in final
 * fields. The root given to bind must be a RelativeLayout, because bind casts it to that type and
 * getRoot returns it.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.masked_edit_text.MaskedEditText;
import com.facebook.login.widget.LoginButton;

/**
 * Instances are immutable holders: every field is final and set once in the constructor, so a
 * binding always points at the views of the one hierarchy it was built from. To work with a fresh
 * hierarchy, call inflate or bind again.
 */
public final class SettingsBinding implements ViewBinding {
  /**
   * The view that bind received, cast to RelativeLayout and returned by getRoot. It is private and
   * distinct from the public rootview field below, which is a child found by ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Facebook SDK's LoginButton widget. bind reports a missing view with this ID before any
   * other, because it is the first one checked.
   */
  @NonNull
  public final LoginButton authButton;

  @NonNull
  public final CheckBox barDisplayCheckBox;

  @NonNull
  public final TextView barDisplayCheckBoxYesLable;

  @NonNull
  public final TextView barDisplayLable;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final TextView changePwdButton;

  @NonNull
  public final EditText dob;

  @NonNull
  public final EditText email;

  @NonNull
  public final CheckBox emailSubscribeCheckBox;

  @NonNull
  public final TextView emailSubscribeLable;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final Switch gender;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final ToggleButton locationServices;

  @NonNull
  public final TextView locationServicesLabel;

  @NonNull
  public final TextView myAddressesButton;

  @NonNull
  public final LinearLayout myAddressesLayout;

  /**
   * Typed as the project's MaskedEditText rather than a plain EditText. If the view carrying this
   * ID in the layout is of another class, bind fails with a ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final MaskedEditText phoneNumber;

  @NonNull
  public final ToggleButton pushNotification;

  @NonNull
  public final TextView pushNotificationLabel;

  /**
   * A RelativeLayout child found under R.id.rootview. Because ViewBindings.findChildViewById
   * searches the children of the root and not the root itself, this is never the same object as
   * the private rootView unless the layout nests it that way.
   */
  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText settingsFragmentEditTextGender;

  @NonNull
  public final LinearLayout settingsFragmentGenderLayout;

  @NonNull
  public final LinearLayout settingsLayoutOptionCategoryList;

  @NonNull
  public final LinearLayout settingsLayoutOptionOne;

  @NonNull
  public final TextView settingsLayoutOptionOneLabel;

  @NonNull
  public final EditText settingsLayoutOptionOneValue;

  @NonNull
  public final TextView settingsOptionCategoryListLabel;

  @NonNull
  public final CheckBox settingsOptionCategoryListOptionFive;

  @NonNull
  public final CheckBox settingsOptionCategoryListOptionFour;

  @NonNull
  public final CheckBox settingsOptionCategoryListOptionOne;

  @NonNull
  public final CheckBox settingsOptionCategoryListOptionThree;

  @NonNull
  public final CheckBox settingsOptionCategoryListOptionTwo;

  /**
   * A LinearLayout child found under R.id.settingsRootView. Like rootview, it is a descendant and
   * not the view returned by getRoot.
   */
  @NonNull
  public final LinearLayout settingsRootView;

  @NonNull
  public final LinearLayout signUpFavoriteMovie;

  @NonNull
  public final LinearLayout signUpFavoriteMovieQuote;

  @NonNull
  public final EditText signUpFavoriteMovieQuoteValue;

  @NonNull
  public final EditText signUpFavoriteMovieValue;

  @NonNull
  public final CheckBox smsMessageCheckBox;

  @NonNull
  public final TextView smsMessageLabel;

  @NonNull
  public final TextView termOfUse;

  @NonNull
  public final CheckBox termsAndCondition;

  private SettingsBinding(@NonNull RelativeLayout rootView, @NonNull LoginButton authButton,
      @NonNull CheckBox barDisplayCheckBox, @NonNull TextView barDisplayCheckBoxYesLable,
      @NonNull TextView barDisplayLable, @NonNull LinearLayout buttonRow,
      @NonNull TextView changePwdButton, @NonNull EditText dob, @NonNull EditText email,
      @NonNull CheckBox emailSubscribeCheckBox, @NonNull TextView emailSubscribeLable,
      @NonNull EditText firstName, @NonNull Switch gender, @NonNull EditText lastName,
      @NonNull ToggleButton locationServices, @NonNull TextView locationServicesLabel,
      @NonNull TextView myAddressesButton, @NonNull LinearLayout myAddressesLayout,
      @NonNull MaskedEditText phoneNumber, @NonNull ToggleButton pushNotification,
      @NonNull TextView pushNotificationLabel, @NonNull RelativeLayout rootview,
      @NonNull Button saveButton, @NonNull EditText settingsFragmentEditTextGender,
      @NonNull LinearLayout settingsFragmentGenderLayout,
      @NonNull LinearLayout settingsLayoutOptionCategoryList,
      @NonNull LinearLayout settingsLayoutOptionOne,
      @NonNull TextView settingsLayoutOptionOneLabel,
      @NonNull EditText settingsLayoutOptionOneValue,
      @NonNull TextView settingsOptionCategoryListLabel,
      @NonNull CheckBox settingsOptionCategoryListOptionFive,
      @NonNull CheckBox settingsOptionCategoryListOptionFour,
      @NonNull CheckBox settingsOptionCategoryListOptionOne,
      @NonNull CheckBox settingsOptionCategoryListOptionThree,
      @NonNull CheckBox settingsOptionCategoryListOptionTwo,
      @NonNull LinearLayout settingsRootView, @NonNull LinearLayout signUpFavoriteMovie,
      @NonNull LinearLayout signUpFavoriteMovieQuote,
      @NonNull EditText signUpFavoriteMovieQuoteValue,
      @NonNull EditText signUpFavoriteMovieValue, @NonNull CheckBox smsMessageCheckBox,
      @NonNull TextView smsMessageLabel, @NonNull TextView termOfUse,
      @NonNull CheckBox termsAndCondition) {
    // Plain assignments with no checks or copies. The binding holds the very view objects found in
    // the hierarchy, so changes made through these fields show on screen.
    this.rootView = rootView;
    this.authButton = authButton;
    this.barDisplayCheckBox = barDisplayCheckBox;
    this.barDisplayCheckBoxYesLable = barDisplayCheckBoxYesLable;
    this.barDisplayLable = barDisplayLable;
    this.buttonRow = buttonRow;
    this.changePwdButton = changePwdButton;
    this.dob = dob;
    this.email = email;
    this.emailSubscribeCheckBox = emailSubscribeCheckBox;
    this.emailSubscribeLable = emailSubscribeLable;
    this.firstName = firstName;
    this.gender = gender;
    this.lastName = lastName;
    this.locationServices = locationServices;
    this.locationServicesLabel = locationServicesLabel;
    this.myAddressesButton = myAddressesButton;
    this.myAddressesLayout = myAddressesLayout;
    this.phoneNumber = phoneNumber;
    this.pushNotification = pushNotification;
    this.pushNotificationLabel = pushNotificationLabel;
    this.rootview = rootview;
    this.saveButton = saveButton;
    this.settingsFragmentEditTextGender = settingsFragmentEditTextGender;
    this.settingsFragmentGenderLayout = settingsFragmentGenderLayout;
    this.settingsLayoutOptionCategoryList = settingsLayoutOptionCategoryList;
    this.settingsLayoutOptionOne = settingsLayoutOptionOne;
    this.settingsLayoutOptionOneLabel = settingsLayoutOptionOneLabel;
    this.settingsLayoutOptionOneValue = settingsLayoutOptionOneValue;
    this.settingsOptionCategoryListLabel = settingsOptionCategoryListLabel;
    this.settingsOptionCategoryListOptionFive = settingsOptionCategoryListOptionFive;
    this.settingsOptionCategoryListOptionFour = settingsOptionCategoryListOptionFour;
    this.settingsOptionCategoryListOptionOne = settingsOptionCategoryListOptionOne;
    this.settingsOptionCategoryListOptionThree = settingsOptionCategoryListOptionThree;
    this.settingsOptionCategoryListOptionTwo = settingsOptionCategoryListOptionTwo;
    this.settingsRootView = settingsRootView;
    this.signUpFavoriteMovie = signUpFavoriteMovie;
    this.signUpFavoriteMovieQuote = signUpFavoriteMovieQuote;
    this.signUpFavoriteMovieQuoteValue = signUpFavoriteMovieQuoteValue;
    this.signUpFavoriteMovieValue = signUpFavoriteMovieValue;
    this.smsMessageCheckBox = smsMessageCheckBox;
    this.smsMessageLabel = smsMessageLabel;
    this.termOfUse = termOfUse;
    this.termsAndCondition = termsAndCondition;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower RelativeLayout return type, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // After inflate this is the freshly inflated layout root. After bind it is whatever view the
    // caller passed in.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The layout root gets no LayoutParams from a parent and
   * is not attached anywhere, so the caller must add getRoot to a container, for example as an
   * activity's content view.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. With false,
    // LayoutInflater returns the inflated root itself rather than the parent, and bind needs that
    // root. A non-null parent still supplies the LayoutParams that the layout's width and height
    // attributes are read into.
    View root = inflater.inflate(R.layout.settings, parent, false);
    // Attaching is done by hand, after inflation, so that root above stays the layout's own root.
    // Passing attachToParent as true with a null parent fails here with a NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are split so that the same checks apply whether the view came from
    // inflate or from elsewhere.
    return bind(root);
  }

  /**
   * Precondition: rootView must contain a view with each required ID and must itself be a
   * RelativeLayout. If the first condition fails, the method throws a NullPointerException naming
   * the first absent ID. If the second fails, the cast in the return throws a ClassCastException.
   * No partial binding is ever returned.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out
    // of the block and its ID is reported in the exception below.
    int id;
    // The labeled block lets a single break skip straight to the error path while keeping id set
    // to the ID that failed. Every lookup writes id before searching, so id always names the view
    // being looked for at the moment of the break.
    missingId: {
      id = R.id.authButton;
      // ViewBindings.findChildViewById returns a value of the inferred type. A view with the right
      // ID but the wrong class therefore throws a ClassCastException at this assignment rather
      // than yielding null.
      LoginButton authButton = ViewBindings.findChildViewById(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      id = R.id.barDisplayCheckBox;
      CheckBox barDisplayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (barDisplayCheckBox == null) {
        break missingId;
      }

      id = R.id.barDisplayCheckBoxYesLable;
      TextView barDisplayCheckBoxYesLable = ViewBindings.findChildViewById(rootView, id);
      if (barDisplayCheckBoxYesLable == null) {
        break missingId;
      }

      id = R.id.barDisplayLable;
      TextView barDisplayLable = ViewBindings.findChildViewById(rootView, id);
      if (barDisplayLable == null) {
        break missingId;
      }

      // Resource names with underscores map to camelCase fields, for example button_row becomes
      // buttonRow. The error message uses the resource name, not the field name.
      id = R.id.button_row;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.change_pwd_button;
      TextView changePwdButton = ViewBindings.findChildViewById(rootView, id);
      if (changePwdButton == null) {
        break missingId;
      }

      id = R.id.dob;
      EditText dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailSubscribeCheckBox;
      CheckBox emailSubscribeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (emailSubscribeCheckBox == null) {
        break missingId;
      }

      id = R.id.emailSubscribeLable;
      TextView emailSubscribeLable = ViewBindings.findChildViewById(rootView, id);
      if (emailSubscribeLable == null) {
        break missingId;
      }

      id = R.id.firstName;
      EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      // Worked example of the order: if both gender and termOfUse are missing, the break happens
      // here, so the exception names gender and termOfUse is never looked up.
      id = R.id.gender;
      Switch gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.lastName;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.locationServices;
      ToggleButton locationServices = ViewBindings.findChildViewById(rootView, id);
      if (locationServices == null) {
        break missingId;
      }

      id = R.id.locationServicesLabel;
      TextView locationServicesLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationServicesLabel == null) {
        break missingId;
      }

      id = R.id.my_addresses_button;
      TextView myAddressesButton = ViewBindings.findChildViewById(rootView, id);
      if (myAddressesButton == null) {
        break missingId;
      }

      id = R.id.my_addresses_layout;
      LinearLayout myAddressesLayout = ViewBindings.findChildViewById(rootView, id);
      if (myAddressesLayout == null) {
        break missingId;
      }

      id = R.id.phone_number;
      MaskedEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.pushNotification;
      ToggleButton pushNotification = ViewBindings.findChildViewById(rootView, id);
      if (pushNotification == null) {
        break missingId;
      }

      id = R.id.pushNotificationLabel;
      TextView pushNotificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationLabel == null) {
        break missingId;
      }

      // Looks up a child named rootview. This has nothing to do with the rootView parameter being
      // searched; the two names differ only in case.
      id = R.id.rootview;
      RelativeLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.settings_fragment_edit_text_gender;
      EditText settingsFragmentEditTextGender = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragmentEditTextGender == null) {
        break missingId;
      }

      id = R.id.settings_fragment_gender_layout;
      LinearLayout settingsFragmentGenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragmentGenderLayout == null) {
        break missingId;
      }

      id = R.id.settings_layout_option_category_list;
      LinearLayout settingsLayoutOptionCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayoutOptionCategoryList == null) {
        break missingId;
      }

      id = R.id.settings_layout_option_one;
      LinearLayout settingsLayoutOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayoutOptionOne == null) {
        break missingId;
      }

      id = R.id.settings_layout_option_one_label;
      TextView settingsLayoutOptionOneLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayoutOptionOneLabel == null) {
        break missingId;
      }

      id = R.id.settings_layout_option_one_value;
      EditText settingsLayoutOptionOneValue = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayoutOptionOneValue == null) {
        break missingId;
      }

      id = R.id.settings_option_category_list_label;
      TextView settingsOptionCategoryListLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsOptionCategoryListLabel == null) {
        break missingId;
      }

      // The option checkboxes are checked in the order five, four, one, three, two. Reordering
      // these blocks changes which ID is reported when several are missing, but it does not change
      // the binding that is built when all are present.
      id = R.id.settings_option_category_list_option_five;
      CheckBox settingsOptionCategoryListOptionFive = ViewBindings.findChildViewById(rootView, id);
      if (settingsOptionCategoryListOptionFive == null) {
        break missingId;
      }

      id = R.id.settings_option_category_list_option_four;
      CheckBox settingsOptionCategoryListOptionFour = ViewBindings.findChildViewById(rootView, id);
      if (settingsOptionCategoryListOptionFour == null) {
        break missingId;
      }

      id = R.id.settings_option_category_list_option_one;
      CheckBox settingsOptionCategoryListOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (settingsOptionCategoryListOptionOne == null) {
        break missingId;
      }

      id = R.id.settings_option_category_list_option_three;
      CheckBox settingsOptionCategoryListOptionThree = ViewBindings.findChildViewById(rootView, id);
      if (settingsOptionCategoryListOptionThree == null) {
        break missingId;
      }

      id = R.id.settings_option_category_list_option_two;
      CheckBox settingsOptionCategoryListOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (settingsOptionCategoryListOptionTwo == null) {
        break missingId;
      }

      // Another LinearLayout that sits under the root and is bound like any other child. The view
      // returned by getRoot is still the one passed in.
      id = R.id.settingsRootView;
      LinearLayout settingsRootView = ViewBindings.findChildViewById(rootView, id);
      if (settingsRootView == null) {
        break missingId;
      }

      id = R.id.sign_up_favorite_movie;
      LinearLayout signUpFavoriteMovie = ViewBindings.findChildViewById(rootView, id);
      if (signUpFavoriteMovie == null) {
        break missingId;
      }

      id = R.id.sign_up_favorite_movie_quote;
      LinearLayout signUpFavoriteMovieQuote = ViewBindings.findChildViewById(rootView, id);
      if (signUpFavoriteMovieQuote == null) {
        break missingId;
      }

      id = R.id.sign_up_favorite_movie_quote_value;
      EditText signUpFavoriteMovieQuoteValue = ViewBindings.findChildViewById(rootView, id);
      if (signUpFavoriteMovieQuoteValue == null) {
        break missingId;
      }

      id = R.id.sign_up_favorite_movie_value;
      EditText signUpFavoriteMovieValue = ViewBindings.findChildViewById(rootView, id);
      if (signUpFavoriteMovieValue == null) {
        break missingId;
      }

      id = R.id.smsMessageCheckBox;
      CheckBox smsMessageCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (smsMessageCheckBox == null) {
        break missingId;
      }

      id = R.id.smsMessageLabel;
      TextView smsMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (smsMessageLabel == null) {
        break missingId;
      }

      id = R.id.termOfUse;
      TextView termOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termOfUse == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means every lookup in the block found a
      // non-null view.
      id = R.id.termsAndCondition;
      CheckBox termsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (termsAndCondition == null) {
        break missingId;
      }

      // Reached only when nothing broke out of the block. The cast is the only check on the root's
      // own type; a root of another class fails here after all the child lookups have already
      // succeeded.
      return new SettingsBinding((RelativeLayout) rootView, authButton, barDisplayCheckBox,
          barDisplayCheckBoxYesLable, barDisplayLable, buttonRow, changePwdButton, dob, email,
          emailSubscribeCheckBox, emailSubscribeLable, firstName, gender, lastName,
          locationServices, locationServicesLabel, myAddressesButton, myAddressesLayout,
          phoneNumber, pushNotification, pushNotificationLabel, rootview, saveButton,
          settingsFragmentEditTextGender, settingsFragmentGenderLayout,
          settingsLayoutOptionCategoryList, settingsLayoutOptionOne, settingsLayoutOptionOneLabel,
          settingsLayoutOptionOneValue, settingsOptionCategoryListLabel,
          settingsOptionCategoryListOptionFive, settingsOptionCategoryListOptionFour,
          settingsOptionCategoryListOptionOne, settingsOptionCategoryListOptionThree,
          settingsOptionCategoryListOptionTwo, settingsRootView, signUpFavoriteMovie,
          signUpFavoriteMovieQuote, signUpFavoriteMovieQuoteValue, signUpFavoriteMovieValue,
          smsMessageCheckBox, smsMessageLabel, termOfUse, termsAndCondition);
    }
    // Reached only through a break, so id holds the resource ID of the first missing view.
    // getResourceName turns it into the full package:id/name form, for example a missing dob gives
    // a message ending in id/dob.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, the same type any caller would see from
    // dereferencing the absent view. Code that catches it must not expect any fields to have been
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
