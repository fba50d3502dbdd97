/*
 * Binds the sign_up layout to typed references so callers reach each form control through a field
 * instead of looking it up by id. The two inflate overloads build the view tree from
 * R.layout.sign_up and hand its root to bind, which looks up all fifty-two child ids one after
 * another. Only when every lookup succeeds does bind call the private constructor, which stores
 * the root and each child in final fields that are never reassigned afterwards. If any id has no
 * matching view, bind stops at the first gap and throws a NullPointerException naming that
 * resource, so a partly filled binding is never returned.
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
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.masked_edit_text.MaskedEditText;

public final class SignUpBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after its cast to RelativeLayout; unlike the child references it
   * is private and reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from a view that bind has
   * already checked for null, so callers can use these references without null checks for as long
   * as they hold this binding.
   */
  @NonNull
  public final CheckBox barDisplayCheckBox;

  /**
   * The checkbox and its two text views are three separate lookups in bind; a layout that drops
   * any one of them makes bind throw, even if the other two are present.
   */
  @NonNull
  public final TextView barDisplayCheckBoxYesLable;

  @NonNull
  public final TextView barDisplayLable;

  /**
   * Typed as LinearLayout; if the layout gave this id to another view type, the assignment in bind
   * would fail with a ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final EditText dob;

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
   * Fields are declared in alphabetical order of their names, the same order bind uses for lookups
   * and the constructor uses for parameters; a new field has to be added in the matching place in
   * all three.
   */
  @NonNull
  public final LinearLayout fragmentSignUpAdditionalOrderItemsLayout;

  @NonNull
  public final EditText fragmentSignUpAddressEditText;

  @NonNull
  public final EditText fragmentSignUpAptSuiteEditText;

  /**
   * The phone number has two required views, this plain EditText and the MaskedEditText below;
   * both must exist in the layout for bind to succeed, whichever one the screen actually shows.
   */
  @NonNull
  public final EditText fragmentSignUpPhoneNumberEditText;

  @NonNull
  public final MaskedEditText fragmentSignUpPhoneNumberMaskedEditText;

  /**
   * The gender value has both this Switch and the separate signUpFragmentEditTextGender text
   * field, each looked up on its own, so both must be present in the layout.
   */
  @NonNull
  public final Switch gender;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final Button loginInWithFbButton;

  @NonNull
  public final TextView orLbl;

  @NonNull
  public final EditText password;

  /**
   * The field keeps the spelling of the layout id R.id.sighUpButton; renaming one without the
   * other breaks the lookup in bind.
   */
  @NonNull
  public final Button sighUpButton;

  @NonNull
  public final EditText signUpAccessCodeValue;

  @NonNull
  public final LinearLayout signUpFavoriteMovie;

  @NonNull
  public final LinearLayout signUpFavoriteMovieQuote;

  @NonNull
  public final EditText signUpFavoriteMovieQuoteValue;

  @NonNull
  public final EditText signUpFavoriteMovieValue;

  @NonNull
  public final EditText signUpFragmentEditTextGender;

  @NonNull
  public final LinearLayout signUpFragmentGenderLayout;

  @NonNull
  public final LinearLayout signUpLayoutAccessCode;

  @NonNull
  public final LinearLayout signUpLayoutOptionCategoryList;

  @NonNull
  public final LinearLayout signUpLayoutOptionOne;

  @NonNull
  public final TextView signUpLayoutOptionOneLabel;

  @NonNull
  public final EditText signUpLayoutOptionOneValue;

  @NonNull
  public final LinearLayout signUpLayoutPostalCode;

  @NonNull
  public final LinearLayout signUpLayoutReferralCode;

  @NonNull
  public final TextView signUpLinkToResetPasswordLink;

  @NonNull
  public final TextView signUpLinkToSignIn;

  @NonNull
  public final LinearLayout signUpMainLinearLayout;

  @NonNull
  public final TextView signUpOptionCategoryListLabel;

  /**
   * The five option checkboxes sort by name, so Five and Four come before One; pick an option by
   * its field name, not by its position in this list.
   */
  @NonNull
  public final CheckBox signUpOptionCategoryListOptionFive;

  @NonNull
  public final CheckBox signUpOptionCategoryListOptionFour;

  @NonNull
  public final CheckBox signUpOptionCategoryListOptionOne;

  @NonNull
  public final CheckBox signUpOptionCategoryListOptionThree;

  @NonNull
  public final CheckBox signUpOptionCategoryListOptionTwo;

  @NonNull
  public final EditText signUpPostalCodeValue;

  @NonNull
  public final EditText signUpReferralCodeValue;

  /**
   * This ScrollView is a child found inside the root, distinct from the RelativeLayout that
   * getRoot returns; code that needs the scrolling container must use this field.
   */
  @NonNull
  public final ScrollView signUpRootView;

  @NonNull
  public final CheckBox smsMessageCheckBox;

  @NonNull
  public final TextView smsMessageLabel;

  @NonNull
  public final TextView termOfUse;

  @NonNull
  public final CheckBox termsAndCondition;

  /**
   * Private so that instances come only from bind, which guarantees that every argument is
   * non-null before this runs.
   */
  private SignUpBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox barDisplayCheckBox,
      @NonNull TextView barDisplayCheckBoxYesLable, @NonNull TextView barDisplayLable,
      @NonNull LinearLayout bottomRow, @NonNull EditText confirmPassword, @NonNull EditText dob,
      @NonNull EditText email, @NonNull CheckBox emailSubscribeCheckBox,
      @NonNull TextView emailSubscribeCheckBoxYesLable, @NonNull TextView emailSubscribeLable,
      @NonNull EditText firstName, @NonNull LinearLayout fragmentSignUpAdditionalOrderItemsLayout,
      @NonNull EditText fragmentSignUpAddressEditText,
      @NonNull EditText fragmentSignUpAptSuiteEditText,
      @NonNull EditText fragmentSignUpPhoneNumberEditText,
      @NonNull MaskedEditText fragmentSignUpPhoneNumberMaskedEditText, @NonNull Switch gender,
      @NonNull EditText lastName, @NonNull Button loginInWithFbButton, @NonNull TextView orLbl,
      @NonNull EditText password, @NonNull Button sighUpButton,
      @NonNull EditText signUpAccessCodeValue, @NonNull LinearLayout signUpFavoriteMovie,
      @NonNull LinearLayout signUpFavoriteMovieQuote,
      @NonNull EditText signUpFavoriteMovieQuoteValue, @NonNull EditText signUpFavoriteMovieValue,
      @NonNull EditText signUpFragmentEditTextGender,
      @NonNull LinearLayout signUpFragmentGenderLayout,
      @NonNull LinearLayout signUpLayoutAccessCode,
      @NonNull LinearLayout signUpLayoutOptionCategoryList,
      @NonNull LinearLayout signUpLayoutOptionOne, @NonNull TextView signUpLayoutOptionOneLabel,
      @NonNull EditText signUpLayoutOptionOneValue,
      @NonNull LinearLayout signUpLayoutPostalCode,
      @NonNull LinearLayout signUpLayoutReferralCode,
      @NonNull TextView signUpLinkToResetPasswordLink, @NonNull TextView signUpLinkToSignIn,
      @NonNull LinearLayout signUpMainLinearLayout, @NonNull TextView signUpOptionCategoryListLabel,
      @NonNull CheckBox signUpOptionCategoryListOptionFive,
      @NonNull CheckBox signUpOptionCategoryListOptionFour,
      @NonNull CheckBox signUpOptionCategoryListOptionOne,
      @NonNull CheckBox signUpOptionCategoryListOptionThree,
      @NonNull CheckBox signUpOptionCategoryListOptionTwo,
      @NonNull EditText signUpPostalCodeValue, @NonNull EditText signUpReferralCodeValue,
      @NonNull ScrollView signUpRootView, @NonNull CheckBox smsMessageCheckBox,
      @NonNull TextView smsMessageLabel, @NonNull TextView termOfUse,
      @NonNull CheckBox termsAndCondition) {
    // Plain field stores with no checks or side effects; the order of these assignments has no
    // effect on the result.
    this.rootView = rootView;
    this.barDisplayCheckBox = barDisplayCheckBox;
    this.barDisplayCheckBoxYesLable = barDisplayCheckBoxYesLable;
    this.barDisplayLable = barDisplayLable;
    this.bottomRow = bottomRow;
    this.confirmPassword = confirmPassword;
    this.dob = dob;
    this.email = email;
    this.emailSubscribeCheckBox = emailSubscribeCheckBox;
    this.emailSubscribeCheckBoxYesLable = emailSubscribeCheckBoxYesLable;
    this.emailSubscribeLable = emailSubscribeLable;
    this.firstName = firstName;
    this.fragmentSignUpAdditionalOrderItemsLayout = fragmentSignUpAdditionalOrderItemsLayout;
    this.fragmentSignUpAddressEditText = fragmentSignUpAddressEditText;
    this.fragmentSignUpAptSuiteEditText = fragmentSignUpAptSuiteEditText;
    this.fragmentSignUpPhoneNumberEditText = fragmentSignUpPhoneNumberEditText;
    this.fragmentSignUpPhoneNumberMaskedEditText = fragmentSignUpPhoneNumberMaskedEditText;
    this.gender = gender;
    this.lastName = lastName;
    this.loginInWithFbButton = loginInWithFbButton;
    this.orLbl = orLbl;
    this.password = password;
    this.sighUpButton = sighUpButton;
    this.signUpAccessCodeValue = signUpAccessCodeValue;
    this.signUpFavoriteMovie = signUpFavoriteMovie;
    this.signUpFavoriteMovieQuote = signUpFavoriteMovieQuote;
    this.signUpFavoriteMovieQuoteValue = signUpFavoriteMovieQuoteValue;
    this.signUpFavoriteMovieValue = signUpFavoriteMovieValue;
    this.signUpFragmentEditTextGender = signUpFragmentEditTextGender;
    this.signUpFragmentGenderLayout = signUpFragmentGenderLayout;
    this.signUpLayoutAccessCode = signUpLayoutAccessCode;
    this.signUpLayoutOptionCategoryList = signUpLayoutOptionCategoryList;
    this.signUpLayoutOptionOne = signUpLayoutOptionOne;
    this.signUpLayoutOptionOneLabel = signUpLayoutOptionOneLabel;
    this.signUpLayoutOptionOneValue = signUpLayoutOptionOneValue;
    this.signUpLayoutPostalCode = signUpLayoutPostalCode;
    this.signUpLayoutReferralCode = signUpLayoutReferralCode;
    this.signUpLinkToResetPasswordLink = signUpLinkToResetPasswordLink;
    this.signUpLinkToSignIn = signUpLinkToSignIn;
    this.signUpMainLinearLayout = signUpMainLinearLayout;
    this.signUpOptionCategoryListLabel = signUpOptionCategoryListLabel;
    this.signUpOptionCategoryListOptionFive = signUpOptionCategoryListOptionFive;
    this.signUpOptionCategoryListOptionFour = signUpOptionCategoryListOptionFour;
    this.signUpOptionCategoryListOptionOne = signUpOptionCategoryListOptionOne;
    this.signUpOptionCategoryListOptionThree = signUpOptionCategoryListOptionThree;
    this.signUpOptionCategoryListOptionTwo = signUpOptionCategoryListOptionTwo;
    this.signUpPostalCodeValue = signUpPostalCodeValue;
    this.signUpReferralCodeValue = signUpReferralCodeValue;
    this.signUpRootView = signUpRootView;
    this.smsMessageCheckBox = smsMessageCheckBox;
    this.smsMessageLabel = smsMessageLabel;
    this.termOfUse = termOfUse;
    this.termsAndCondition = termsAndCondition;
  }

  /**
   * Satisfies the ViewBinding contract by returning the top-level view of the inflated layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout instance that bind received, so attaching it to a window or
    // parent shows the whole form.
    return rootView;
  }

  /**
   * Convenience overload that inflates the layout with no parent and leaves it detached, so the
   * caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_width and layout_height attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.sign_up, optionally attaches the root to parent, then binds its children;
   * when attachToParent is true, parent must be non-null for the addView call.
   */
  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater create layout params
    // suited to that parent without attaching yet, and makes inflate return the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.sign_up, parent, false);
    // Attaching is done here by hand after inflation, so the view handed to bind is always the
    // layout root and never the parent group.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child surfaces here as the NullPointerException from bind, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Resolves every required child under rootView and returns a binding, or throws on the first id
   * with no view; rootView must be a RelativeLayout or the cast at the end throws
   * ClassCastException once all lookups succeed.
   */
  @NonNull
  public static SignUpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Code after the last check inside this labelled block returns, so reaching the end of the
    // block only happens through a break, and id then holds the first id that was not found.
    missingId: {
      // Lookups run in a fixed order and stop at the first failure; for example, if both dob and
      // email are missing, dob is checked first, so the exception names dob and the email gap
      // stays hidden until dob is restored.
      id = R.id.barDisplayCheckBox;
      // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup, so binding
      // such a view always fails on this first id; it searches the root's children one at a time
      // and returns the first match, so a duplicated id resolves to the earliest subtree holding
      // it.
      CheckBox barDisplayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (barDisplayCheckBox == null) {
        // Leaves the block without building the binding; id still holds R.id.barDisplayCheckBox
        // for the error message below.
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

      // Layout ids in snake case map to camel-case fields, for example bottom_row to bottomRow;
      // renaming an id in the layout requires changing the matching R.id reference here.
      id = R.id.bottom_row;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.confirmPassword;
      EditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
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

      id = R.id.fragment_sign_up_additional_order_items_layout;
      LinearLayout fragmentSignUpAdditionalOrderItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignUpAdditionalOrderItemsLayout == null) {
        break missingId;
      }

      id = R.id.fragment_sign_up_address_edit_text;
      EditText fragmentSignUpAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignUpAddressEditText == null) {
        break missingId;
      }

      id = R.id.fragment_sign_up_apt_suite_edit_text;
      EditText fragmentSignUpAptSuiteEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignUpAptSuiteEditText == null) {
        break missingId;
      }

      id = R.id.fragment_sign_up_phone_number_edit_text;
      EditText fragmentSignUpPhoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignUpPhoneNumberEditText == null) {
        break missingId;
      }

      // The generic lookup casts to MaskedEditText when assigned, so the layout must declare this
      // id on that custom class or a subclass, not on a plain EditText.
      id = R.id.fragment_sign_up_phone_number_masked_edit_text;
      MaskedEditText fragmentSignUpPhoneNumberMaskedEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignUpPhoneNumberMaskedEditText == null) {
        break missingId;
      }

      // A view declared under this id as anything other than a Switch or its subclass fails with
      // ClassCastException at this assignment.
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

      id = R.id.loginInWithFbButton;
      Button loginInWithFbButton = ViewBindings.findChildViewById(rootView, id);
      if (loginInWithFbButton == null) {
        break missingId;
      }

      id = R.id.orLbl;
      TextView orLbl = ViewBindings.findChildViewById(rootView, id);
      if (orLbl == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.sighUpButton;
      Button sighUpButton = ViewBindings.findChildViewById(rootView, id);
      if (sighUpButton == null) {
        break missingId;
      }

      id = R.id.sign_up_access_code_value;
      EditText signUpAccessCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (signUpAccessCodeValue == null) {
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

      // The layout must supply this text field even though the Switch under R.id.gender was
      // already found.
      id = R.id.sign_up_fragment_edit_text_gender;
      EditText signUpFragmentEditTextGender = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentEditTextGender == null) {
        break missingId;
      }

      id = R.id.sign_up_fragment_gender_layout;
      LinearLayout signUpFragmentGenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentGenderLayout == null) {
        break missingId;
      }

      id = R.id.sign_up_layout_access_code;
      LinearLayout signUpLayoutAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (signUpLayoutAccessCode == null) {
        break missingId;
      }

      id = R.id.sign_up_layout_option_category_list;
      LinearLayout signUpLayoutOptionCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (signUpLayoutOptionCategoryList == null) {
        break missingId;
      }

      id = R.id.sign_up_layout_option_one;
      LinearLayout signUpLayoutOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (signUpLayoutOptionOne == null) {
        break missingId;
      }

      id = R.id.sign_up_layout_option_one_label;
      TextView signUpLayoutOptionOneLabel = ViewBindings.findChildViewById(rootView, id);
      if (signUpLayoutOptionOneLabel == null) {
        break missingId;
      }

      id = R.id.sign_up_layout_option_one_value;
      EditText signUpLayoutOptionOneValue = ViewBindings.findChildViewById(rootView, id);
      if (signUpLayoutOptionOneValue == null) {
        break missingId;
      }

      id = R.id.sign_up_layout_postal_code;
      LinearLayout signUpLayoutPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (signUpLayoutPostalCode == null) {
        break missingId;
      }

      id = R.id.sign_up_layout_referral_code;
      LinearLayout signUpLayoutReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (signUpLayoutReferralCode == null) {
        break missingId;
      }

      id = R.id.sign_up_link_to_reset_password_link;
      TextView signUpLinkToResetPasswordLink = ViewBindings.findChildViewById(rootView, id);
      if (signUpLinkToResetPasswordLink == null) {
        break missingId;
      }

      id = R.id.sign_up_link_to_sign_in;
      TextView signUpLinkToSignIn = ViewBindings.findChildViewById(rootView, id);
      if (signUpLinkToSignIn == null) {
        break missingId;
      }

      id = R.id.sign_up_main_linear_layout;
      LinearLayout signUpMainLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpMainLinearLayout == null) {
        break missingId;
      }

      id = R.id.sign_up_option_category_list_label;
      TextView signUpOptionCategoryListLabel = ViewBindings.findChildViewById(rootView, id);
      if (signUpOptionCategoryListLabel == null) {
        break missingId;
      }

      // All five category checkboxes are checked individually; a layout offering fewer options
      // still has to contain all five ids for bind to succeed.
      id = R.id.sign_up_option_category_list_option_five;
      CheckBox signUpOptionCategoryListOptionFive = ViewBindings.findChildViewById(rootView, id);
      if (signUpOptionCategoryListOptionFive == null) {
        break missingId;
      }

      id = R.id.sign_up_option_category_list_option_four;
      CheckBox signUpOptionCategoryListOptionFour = ViewBindings.findChildViewById(rootView, id);
      if (signUpOptionCategoryListOptionFour == null) {
        break missingId;
      }

      id = R.id.sign_up_option_category_list_option_one;
      CheckBox signUpOptionCategoryListOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (signUpOptionCategoryListOptionOne == null) {
        break missingId;
      }

      id = R.id.sign_up_option_category_list_option_three;
      CheckBox signUpOptionCategoryListOptionThree = ViewBindings.findChildViewById(rootView, id);
      if (signUpOptionCategoryListOptionThree == null) {
        break missingId;
      }

      id = R.id.sign_up_option_category_list_option_two;
      CheckBox signUpOptionCategoryListOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (signUpOptionCategoryListOptionTwo == null) {
        break missingId;
      }

      id = R.id.sign_up_postal_code_value;
      EditText signUpPostalCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (signUpPostalCodeValue == null) {
        break missingId;
      }

      id = R.id.sign_up_referral_code_value;
      EditText signUpReferralCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (signUpReferralCodeValue == null) {
        break missingId;
      }

      // The lookup searches only below rootView, so this ScrollView must sit inside the root
      // layout; the root itself cannot carry this id and be found.
      id = R.id.signUpRootView;
      ScrollView signUpRootView = ViewBindings.findChildViewById(rootView, id);
      if (signUpRootView == null) {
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

      // Last required lookup; passing it means all fifty-two children were found and the binding
      // can be built.
      id = R.id.termsAndCondition;
      CheckBox termsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (termsAndCondition == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the only type check on rootView itself and happens only
      // after every child lookup has passed.
      return new SignUpBinding((RelativeLayout) rootView, barDisplayCheckBox,
          barDisplayCheckBoxYesLable, barDisplayLable, bottomRow, confirmPassword, dob, email,
          emailSubscribeCheckBox, emailSubscribeCheckBoxYesLable, emailSubscribeLable, firstName,
          fragmentSignUpAdditionalOrderItemsLayout, fragmentSignUpAddressEditText,
          fragmentSignUpAptSuiteEditText, fragmentSignUpPhoneNumberEditText,
          fragmentSignUpPhoneNumberMaskedEditText, gender, lastName, loginInWithFbButton, orLbl,
          password, sighUpButton, signUpAccessCodeValue, signUpFavoriteMovie,
          signUpFavoriteMovieQuote, signUpFavoriteMovieQuoteValue, signUpFavoriteMovieValue,
          signUpFragmentEditTextGender, signUpFragmentGenderLayout, signUpLayoutAccessCode,
          signUpLayoutOptionCategoryList, signUpLayoutOptionOne, signUpLayoutOptionOneLabel,
          signUpLayoutOptionOneValue, signUpLayoutPostalCode, signUpLayoutReferralCode,
          signUpLinkToResetPasswordLink, signUpLinkToSignIn, signUpMainLinearLayout,
          signUpOptionCategoryListLabel, signUpOptionCategoryListOptionFive,
          signUpOptionCategoryListOptionFour, signUpOptionCategoryListOptionOne,
          signUpOptionCategoryListOptionThree, signUpOptionCategoryListOptionTwo,
          signUpPostalCodeValue, signUpReferralCodeValue, signUpRootView, smsMessageCheckBox,
          smsMessageLabel, termOfUse, termsAndCondition);
    }
    // Converts the numeric id into its full resource name of package, type and entry, which is
    // easier to match against the layout than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with NullPointerException, so callers catching that type also catch a
    // layout that does not match this binding; the message is the fixed prefix followed by the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
