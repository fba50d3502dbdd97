/*
 * Binds the views of the settings_card layout to typed, final fields, so callers can reach each
 * control without their own findViewById calls. Both inflate overloads inflate
 * R.layout.settings_card and pass the result to bind. bind looks up each required child id in a
 * fixed order. Only when all of them are found does it pass them, with the root cast to
 * LinearLayout, to the private constructor. If any lookup comes back null, bind stops at that id
 * and throws a NullPointerException naming its resource, so a constructed instance never holds a
 * null field. Instances hold no other state, and getRoot returns the view the binding was built
 * from.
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
 * Every field is final and set once by the private constructor, and only bind calls that
 * constructor, so an instance's views never change after creation.
 */
public final class SettingsCardBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot. It is not the public rootview field
   * further down, which is a RelativeLayout child found under R.id.rootview.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * LoginButton comes from the Facebook login SDK widget package. bind assigns the view found
   * under R.id.authButton to this type, so the layout must declare that class or a subclass there,
   * or the assignment throws ClassCastException.
   */
  @NonNull
  public final LoginButton authButton;

  @NonNull
  public final CheckBox barDisplayCheckBox;

  @NonNull
  public final TextView barDisplayCheckBoxYesLable;

  @NonNull
  public final TextView barDisplayLable;

  /**
   * Field names are the camel-case form of the layout ids: button_row becomes buttonRow and
   * change_pwd_button becomes changePwdButton, which is how to find the XML id behind any field.
   */
  @NonNull
  public final LinearLayout buttonRow;

  /**
   * Typed as TextView rather than Button, so only TextView members are available here without a
   * cast.
   */
  @NonNull
  public final TextView changePwdButton;

  /**
   * dob and dobMonth are separate EditText fields, and each has its own LinearLayout container
   * field (dobLayout and dobMonthLayout).
   */
  @NonNull
  public final EditText dob;

  @NonNull
  public final LinearLayout dobLayout;

  @NonNull
  public final EditText dobMonth;

  @NonNull
  public final LinearLayout dobMonthLayout;

  @NonNull
  public final EditText email;

  @NonNull
  public final CheckBox emailSubscribeCheckBox;

  @NonNull
  public final TextView emailSubscribeCheckBoxYesLable;

  @NonNull
  public final TextView emailSubscribeLable;

  @NonNull
  public final EditText firstName;

  /**
   * Bound as android.widget.Switch. A separate EditText, settingsFragmentEditTextGender, sits
   * inside settingsFragmentGenderLayout and is bound independently of this Switch.
   */
  @NonNull
  public final Switch gender;

  @NonNull
  public final EditText lastName;

  /**
   * A ToggleButton paired with the TextView locationServicesLabel. pushNotification and
   * pushNotificationLabel below follow the same pairing.
   */
  @NonNull
  public final ToggleButton locationServices;

  @NonNull
  public final TextView locationServicesLabel;

  @NonNull
  public final TextView myAddressesButton;

  @NonNull
  public final LinearLayout myAddressesLayout;

  /**
   * Typed as the app's own MaskedEditText, so the view declared under R.id.phone_number must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final MaskedEditText phoneNumber;

  @NonNull
  public final ToggleButton pushNotification;

  @NonNull
  public final TextView pushNotificationLabel;

  /**
   * Not the binding root: this is a RelativeLayout child looked up by R.id.rootview, so getRoot()
   * and rootview return different views. settingsRootView is a third, separate LinearLayout child.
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
  public final LinearLayout settingsLayoutPostalCode;

  @NonNull
  public final TextView settingsOptionCategoryListLabel;

  /**
   * The five option CheckBoxes are declared in alphabetical order of their suffixes (Five, Four,
   * One, Three, Two), not numeric order. Any code that treats them as a sequence has to name each
   * field rather than follow declaration order.
   */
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

  @NonNull
  public final EditText settingsPostalCodeValue;

  /**
   * A LinearLayout child found under R.id.settingsRootView, separate from both the private
   * rootView and the public rootview.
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

  /**
   * Private, so an instance can only come from bind or the inflate overloads, which have already
   * rejected any null view. Adjacent parameters often share a type, so a swapped argument would
   * still compile.
   */
  private SettingsCardBinding(@NonNull LinearLayout rootView, @NonNull LoginButton authButton,
      @NonNull CheckBox barDisplayCheckBox, @NonNull TextView barDisplayCheckBoxYesLable,
      @NonNull TextView barDisplayLable, @NonNull LinearLayout buttonRow,
      @NonNull TextView changePwdButton, @NonNull EditText dob, @NonNull LinearLayout dobLayout,
      @NonNull EditText dobMonth, @NonNull LinearLayout dobMonthLayout, @NonNull EditText email,
      @NonNull CheckBox emailSubscribeCheckBox, @NonNull TextView emailSubscribeCheckBoxYesLable,
      @NonNull TextView emailSubscribeLable, @NonNull EditText firstName, @NonNull Switch gender,
      @NonNull EditText lastName, @NonNull ToggleButton locationServices,
      @NonNull TextView locationServicesLabel, @NonNull TextView myAddressesButton,
      @NonNull LinearLayout myAddressesLayout, @NonNull MaskedEditText phoneNumber,
      @NonNull ToggleButton pushNotification, @NonNull TextView pushNotificationLabel,
      @NonNull RelativeLayout rootview, @NonNull Button saveButton,
      @NonNull EditText settingsFragmentEditTextGender,
      @NonNull LinearLayout settingsFragmentGenderLayout,
      @NonNull LinearLayout settingsLayoutOptionCategoryList,
      @NonNull LinearLayout settingsLayoutOptionOne,
      @NonNull TextView settingsLayoutOptionOneLabel,
      @NonNull EditText settingsLayoutOptionOneValue, @NonNull LinearLayout settingsLayoutPostalCode,
      @NonNull TextView settingsOptionCategoryListLabel,
      @NonNull CheckBox settingsOptionCategoryListOptionFive,
      @NonNull CheckBox settingsOptionCategoryListOptionFour,
      @NonNull CheckBox settingsOptionCategoryListOptionOne,
      @NonNull CheckBox settingsOptionCategoryListOptionThree,
      @NonNull CheckBox settingsOptionCategoryListOptionTwo,
      @NonNull EditText settingsPostalCodeValue, @NonNull LinearLayout settingsRootView,
      @NonNull LinearLayout signUpFavoriteMovie, @NonNull LinearLayout signUpFavoriteMovieQuote,
      @NonNull EditText signUpFavoriteMovieQuoteValue, @NonNull EditText signUpFavoriteMovieValue,
      @NonNull CheckBox smsMessageCheckBox, @NonNull TextView smsMessageLabel,
      @NonNull TextView termOfUse, @NonNull CheckBox termsAndCondition) {
    // Plain reference assignments: the constructor performs no lookup, check or change on any
    // view.
    this.rootView = rootView;
    this.authButton = authButton;
    this.barDisplayCheckBox = barDisplayCheckBox;
    this.barDisplayCheckBoxYesLable = barDisplayCheckBoxYesLable;
    this.barDisplayLable = barDisplayLable;
    this.buttonRow = buttonRow;
    this.changePwdButton = changePwdButton;
    this.dob = dob;
    this.dobLayout = dobLayout;
    this.dobMonth = dobMonth;
    this.dobMonthLayout = dobMonthLayout;
    this.email = email;
    this.emailSubscribeCheckBox = emailSubscribeCheckBox;
    this.emailSubscribeCheckBoxYesLable = emailSubscribeCheckBoxYesLable;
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
    this.settingsLayoutPostalCode = settingsLayoutPostalCode;
    this.settingsOptionCategoryListLabel = settingsOptionCategoryListLabel;
    this.settingsOptionCategoryListOptionFive = settingsOptionCategoryListOptionFive;
    this.settingsOptionCategoryListOptionFour = settingsOptionCategoryListOptionFour;
    this.settingsOptionCategoryListOptionOne = settingsOptionCategoryListOptionOne;
    this.settingsOptionCategoryListOptionThree = settingsOptionCategoryListOptionThree;
    this.settingsOptionCategoryListOptionTwo = settingsOptionCategoryListOptionTwo;
    this.settingsPostalCodeValue = settingsPostalCodeValue;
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
   * Implements ViewBinding and returns the same LinearLayout object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout_ attributes on the XML root element have
   * no parent to be resolved against and are not applied.
   */
  @NonNull
  public static SettingsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true, addView is called on parent.
   */
  @NonNull
  public static SettingsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when a parent is given. The parent still supplies
    // layout params for the root, and the explicit addView below does the attaching, so root is
    // the inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.settings_card, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a required view is missing, the root is already
      // inside parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every required id, not only one from inflate. rootView
   * itself must be a LinearLayout for the final cast.
   */
  @NonNull
  public static SettingsCardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error path reports.
    int id;
    // The labeled block acts as a forward jump. Each break skips the constructor call and lands on
    // the error path, and the block ends in a return, so control reaches the code after it only
    // through a break.
    missingId: {
      id = R.id.authButton;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // The result is cast to the local's declared type at this assignment.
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

      // Lookups run in field order, and the first id with no match ends the search. If both dob
      // and email are absent, the message names dob because it is tried first, and email is never
      // checked.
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

      id = R.id.dob_layout;
      LinearLayout dobLayout = ViewBindings.findChildViewById(rootView, id);
      if (dobLayout == null) {
        break missingId;
      }

      id = R.id.dob_month;
      EditText dobMonth = ViewBindings.findChildViewById(rootView, id);
      if (dobMonth == null) {
        break missingId;
      }

      id = R.id.dob_month_layout;
      LinearLayout dobMonthLayout = ViewBindings.findChildViewById(rootView, id);
      if (dobMonthLayout == null) {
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

      id = R.id.emailSubscribeCheckBoxYesLable;
      TextView emailSubscribeCheckBoxYesLable = ViewBindings.findChildViewById(rootView, id);
      if (emailSubscribeCheckBoxYesLable == null) {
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

      // The found view is cast to MaskedEditText here, so a plain EditText under this id fails
      // with ClassCastException instead of reaching the null check.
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

      // Looks up the RelativeLayout child under the id rootview. This is a separate step from the
      // cast of rootView in the constructor call below.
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

      id = R.id.settings_layout_postal_code;
      LinearLayout settingsLayoutPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayoutPostalCode == null) {
        break missingId;
      }

      id = R.id.settings_option_category_list_label;
      TextView settingsOptionCategoryListLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsOptionCategoryListLabel == null) {
        break missingId;
      }

      // The options are looked up in the order five, four, one, three, two, matching the field and
      // constructor parameter order.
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

      id = R.id.settings_postal_code_value;
      EditText settingsPostalCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (settingsPostalCodeValue == null) {
        break missingId;
      }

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

      // This is the last lookup. Passing its null check means every required view was found.
      id = R.id.termsAndCondition;
      CheckBox termsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (termsAndCondition == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the
      // layout's root element is not a LinearLayout. The argument order must mirror the
      // constructor's parameter list exactly.
      return new SettingsCardBinding((LinearLayout) rootView, authButton, barDisplayCheckBox,
          barDisplayCheckBoxYesLable, barDisplayLable, buttonRow, changePwdButton, dob, dobLayout,
          dobMonth, dobMonthLayout, email, emailSubscribeCheckBox, emailSubscribeCheckBoxYesLable,
          emailSubscribeLable, firstName, gender, lastName, locationServices, locationServicesLabel,
          myAddressesButton, myAddressesLayout, phoneNumber, pushNotification, pushNotificationLabel,
          rootview, saveButton, settingsFragmentEditTextGender, settingsFragmentGenderLayout,
          settingsLayoutOptionCategoryList, settingsLayoutOptionOne, settingsLayoutOptionOneLabel,
          settingsLayoutOptionOneValue, settingsLayoutPostalCode, settingsOptionCategoryListLabel,
          settingsOptionCategoryListOptionFive, settingsOptionCategoryListOptionFour,
          settingsOptionCategoryListOptionOne, settingsOptionCategoryListOptionThree,
          settingsOptionCategoryListOptionTwo, settingsPostalCodeValue, settingsRootView,
          signUpFavoriteMovie, signUpFavoriteMovieQuote, signUpFavoriteMovieQuoteValue,
          signUpFavoriteMovieValue, smsMessageCheckBox, smsMessageLabel, termOfUse,
          termsAndCondition);
    }
    // Turns the numeric id into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads call bind, so this NullPointerException can surface from all three
    // entry points.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
