/*
 * Binds the views of the fragment_settings_general layout into one object, so callers reach each
 * widget through a typed, final field instead of repeated findViewById calls. Callers get an
 * instance from one of the inflate overloads, which inflate the layout and pass the result to
 * bind. They can also call bind directly on a view that is already inflated. bind looks up every
 * id in a fixed order and passes the views to the private constructor only if all of them are
 * found. The first absent id ends the call with a NullPointerException that names it. The object
 * holds no state beyond these view references and the root returned by getRoot.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.masked_edit_text.MaskedEditText;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Implements ViewBinding so that code written against that interface can ask for getRoot without
 * knowing the layout. Every public field is final and is assigned exactly once in the private
 * constructor, so a binding never changes which view it points to after bind returns.
 */
public final class FragmentSettingsGeneralBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It holds the view passed to bind, cast to
   * RelativeLayout there, so a root of any other type fails before this field is ever set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Login widget from com.facebook.login.widget. Like every field below, it is found by id under
   * the root and is never null, because bind throws instead of constructing when any id is absent.
   */
  @NonNull
  public final LoginButton authButton;

  /**
   * Typed as MaterialCheckBox rather than the plain CheckBox used for the category list options,
   * so the layout must declare this id with MaterialCheckBox or a subclass of it.
   */
  @NonNull
  public final MaterialCheckBox barDisplayCheckBox;

  @NonNull
  public final TextView barDisplayCheckBoxYesLabel;

  @NonNull
  public final LinearLayout barDisplayView;

  /**
   * The bbq and whiskey club options each bind a MaterialCheckBox, a LinearLayout and a TextView
   * as separate fields. The binding does not group them, so logic that treats the two clubs alike
   * has to touch both sets.
   */
  @NonNull
  public final MaterialCheckBox bbqClubOptionCheckBox;

  @NonNull
  public final LinearLayout bbqClubOptionLayout;

  @NonNull
  public final TextView bbqClubOptionText;

  /**
   * Typed as TextView, so callers set listeners and text through the TextView API. A layout that
   * puts a view outside the TextView hierarchy under this id fails at its assignment in bind.
   */
  @NonNull
  public final TextView changePwdButton;

  /**
   * dob and dobMonth are separate EditText fields, each with its own LinearLayout and label. bind
   * has no optional lookups, so removing either one from the layout makes bind throw, even when
   * that row would not be shown.
   */
  @NonNull
  public final EditText dob;

  @NonNull
  public final LinearLayout dobLayout;

  @NonNull
  public final TextView dobLbl;

  @NonNull
  public final EditText dobMonth;

  @NonNull
  public final LinearLayout dobMonthLayout;

  @NonNull
  public final TextView dobMonthLbl;

  /**
   * The allergies and dietary entries each bind an EditText, a container, a dropdown container and
   * a label, with txtAllergiesDietaryHeader bound on its own. All of these ids are required.
   */
  @NonNull
  public final EditText editAllergiesSett;

  @NonNull
  public final EditText editDietarySett;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView emailLbl;

  @NonNull
  public final EditText favoriteLocation;

  @NonNull
  public final LinearLayout favoriteLocationLayout;

  @NonNull
  public final TextView favoriteLocationLbl;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final TextView firstNameLbl;

  /**
   * gender is bound as a Switch, while settingsFragmentEditTextGender is a separate EditText with
   * its own label and layout. Both ids must exist in the layout.
   */
  @NonNull
  public final Switch gender;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final TextView lastNameLbl;

  @NonNull
  public final LinearLayout layoutAllergiesSett;

  @NonNull
  public final LinearLayout layoutDietarySett;

  @NonNull
  public final LinearLayout layoutDropdownAllergiesSett;

  @NonNull
  public final LinearLayout layoutDropdownDietarySett;

  @NonNull
  public final LinearLayout layoutEmlMktSwitch;

  @NonNull
  public final LinearLayout layoutSignupPref;

  @NonNull
  public final LinearLayout layoutSmsMktSwitch;

  @NonNull
  public final LinearLayout layoutSmsOrderSwitch;

  @NonNull
  public final TextView lblAllergiesSett;

  @NonNull
  public final TextView lblDietarySett;

  /**
   * locationServices and pushNotification are Switch fields. The binding only holds the references
   * and never reads or sets their checked state.
   */
  @NonNull
  public final Switch locationServices;

  @NonNull
  public final LinearLayout phoneLayout;

  /**
   * Uses MaskedEditText from the app's util.masked_edit_text package, so the layout must declare
   * that class, or a subclass, for this id.
   */
  @NonNull
  public final MaskedEditText phoneNumber;

  @NonNull
  public final TextView phoneNumberLbl;

  /**
   * The binding only holds this ProgressBar and never changes its visibility. Showing and hiding
   * it is left to the code that owns the binding.
   */
  @NonNull
  public final ProgressBar progressGeneral;

  @NonNull
  public final Switch pushNotification;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final EditText settingsFragmentEditTextGender;

  @NonNull
  public final TextView settingsFragmentEditTextGenderLbl;

  @NonNull
  public final LinearLayout settingsFragmentGenderLayout;

  @NonNull
  public final LinearLayout settingsLayoutOptionCategoryList;

  @NonNull
  public final LinearLayout settingsLayoutOptionOne;

  @NonNull
  public final TextView settingsLayoutOptionOneLbl;

  /**
   * settingsLayoutOptionOneValue and settingsPostalCodeValue are plain EditText fields. Each comes
   * with its own container and label field, and all three are exposed separately.
   */
  @NonNull
  public final EditText settingsLayoutOptionOneValue;

  @NonNull
  public final LinearLayout settingsLayoutPostalCode;

  @NonNull
  public final TextView settingsOptionCategoryListLabel;

  /**
   * The five category options are listed in alphabetical order of field name: Five, Four, One,
   * Three, Two. The constructor parameters and the argument list in bind follow the same order, so
   * match them by name, not by number, when adding or moving an option.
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
  public final TextView settingsPostalCodeLbl;

  @NonNull
  public final EditText settingsPostalCodeValue;

  /**
   * A LinearLayout found by id under the root, distinct from rootView. getRoot returns the
   * RelativeLayout, not this view.
   */
  @NonNull
  public final LinearLayout settingsRootView;

  @NonNull
  public final LinearLayout signUpFavoriteMovie;

  @NonNull
  public final TextView signUpFavoriteMovieLbl;

  @NonNull
  public final LinearLayout signUpFavoriteMovieQuote;

  @NonNull
  public final TextView signUpFavoriteMovieQuoteLbl;

  @NonNull
  public final EditText signUpFavoriteMovieQuoteValue;

  @NonNull
  public final EditText signUpFavoriteMovieValue;

  /**
   * These three Switch fields are bound separately from the LinearLayout fields whose names match
   * them, and the binding does not link a switch to its container. Reading a switch's state and
   * hiding its row therefore go through two different fields.
   */
  @NonNull
  public final Switch switchEmlMkt;

  @NonNull
  public final Switch switchSmsMkt;

  @NonNull
  public final Switch switchSmsOrder;

  @NonNull
  public final TextView termOfUse;

  /**
   * termOfUse above is a separate TextView bound on its own. The binding creates no link between
   * it and this MaterialCheckBox.
   */
  @NonNull
  public final MaterialCheckBox termsAndCondition;

  @NonNull
  public final TextView txtAllergiesDietaryHeader;

  @NonNull
  public final MaterialCheckBox whiskeyClubOptionCheckBox;

  @NonNull
  public final LinearLayout whiskeyClubOptionLayout;

  @NonNull
  public final TextView whiskeyClubOptionText;

  /**
   * Private, so bind is the only way to build an instance, and bind guarantees that every argument
   * is non-null. The arguments are positional and many share the type TextView, EditText or
   * LinearLayout. Swapping two such arguments in the call at the end of bind would still compile
   * but would wire the wrong views.
   */
  private FragmentSettingsGeneralBinding(@NonNull RelativeLayout rootView,
      @NonNull LoginButton authButton, @NonNull MaterialCheckBox barDisplayCheckBox,
      @NonNull TextView barDisplayCheckBoxYesLabel, @NonNull LinearLayout barDisplayView,
      @NonNull MaterialCheckBox bbqClubOptionCheckBox, @NonNull LinearLayout bbqClubOptionLayout,
      @NonNull TextView bbqClubOptionText, @NonNull TextView changePwdButton, @NonNull EditText dob,
      @NonNull LinearLayout dobLayout, @NonNull TextView dobLbl, @NonNull EditText dobMonth,
      @NonNull LinearLayout dobMonthLayout, @NonNull TextView dobMonthLbl,
      @NonNull EditText editAllergiesSett, @NonNull EditText editDietarySett,
      @NonNull EditText email, @NonNull TextView emailLbl, @NonNull EditText favoriteLocation,
      @NonNull LinearLayout favoriteLocationLayout, @NonNull TextView favoriteLocationLbl,
      @NonNull EditText firstName, @NonNull TextView firstNameLbl, @NonNull Switch gender,
      @NonNull LinearLayout genderLayout, @NonNull EditText lastName,
      @NonNull TextView lastNameLbl, @NonNull LinearLayout layoutAllergiesSett,
      @NonNull LinearLayout layoutDietarySett, @NonNull LinearLayout layoutDropdownAllergiesSett,
      @NonNull LinearLayout layoutDropdownDietarySett, @NonNull LinearLayout layoutEmlMktSwitch,
      @NonNull LinearLayout layoutSignupPref, @NonNull LinearLayout layoutSmsMktSwitch,
      @NonNull LinearLayout layoutSmsOrderSwitch, @NonNull TextView lblAllergiesSett,
      @NonNull TextView lblDietarySett, @NonNull Switch locationServices,
      @NonNull LinearLayout phoneLayout, @NonNull MaskedEditText phoneNumber,
      @NonNull TextView phoneNumberLbl, @NonNull ProgressBar progressGeneral,
      @NonNull Switch pushNotification, @NonNull TextView saveButton,
      @NonNull EditText settingsFragmentEditTextGender,
      @NonNull TextView settingsFragmentEditTextGenderLbl,
      @NonNull LinearLayout settingsFragmentGenderLayout,
      @NonNull LinearLayout settingsLayoutOptionCategoryList,
      @NonNull LinearLayout settingsLayoutOptionOne,
      @NonNull TextView settingsLayoutOptionOneLbl,
      @NonNull EditText settingsLayoutOptionOneValue,
      @NonNull LinearLayout settingsLayoutPostalCode,
      @NonNull TextView settingsOptionCategoryListLabel,
      @NonNull CheckBox settingsOptionCategoryListOptionFive,
      @NonNull CheckBox settingsOptionCategoryListOptionFour,
      @NonNull CheckBox settingsOptionCategoryListOptionOne,
      @NonNull CheckBox settingsOptionCategoryListOptionThree,
      @NonNull CheckBox settingsOptionCategoryListOptionTwo,
      @NonNull TextView settingsPostalCodeLbl, @NonNull EditText settingsPostalCodeValue,
      @NonNull LinearLayout settingsRootView, @NonNull LinearLayout signUpFavoriteMovie,
      @NonNull TextView signUpFavoriteMovieLbl, @NonNull LinearLayout signUpFavoriteMovieQuote,
      @NonNull TextView signUpFavoriteMovieQuoteLbl,
      @NonNull EditText signUpFavoriteMovieQuoteValue,
      @NonNull EditText signUpFavoriteMovieValue, @NonNull Switch switchEmlMkt,
      @NonNull Switch switchSmsMkt, @NonNull Switch switchSmsOrder, @NonNull TextView termOfUse,
      @NonNull MaterialCheckBox termsAndCondition, @NonNull TextView txtAllergiesDietaryHeader,
      @NonNull MaterialCheckBox whiskeyClubOptionCheckBox,
      @NonNull LinearLayout whiskeyClubOptionLayout, @NonNull TextView whiskeyClubOptionText) {
    // Plain one-to-one copies with no checks. The @NonNull annotations are not enforced at run
    // time, so the non-null guarantee comes from the null checks in bind, not from this
    // constructor.
    this.rootView = rootView;
    this.authButton = authButton;
    this.barDisplayCheckBox = barDisplayCheckBox;
    this.barDisplayCheckBoxYesLabel = barDisplayCheckBoxYesLabel;
    this.barDisplayView = barDisplayView;
    this.bbqClubOptionCheckBox = bbqClubOptionCheckBox;
    this.bbqClubOptionLayout = bbqClubOptionLayout;
    this.bbqClubOptionText = bbqClubOptionText;
    this.changePwdButton = changePwdButton;
    this.dob = dob;
    this.dobLayout = dobLayout;
    this.dobLbl = dobLbl;
    this.dobMonth = dobMonth;
    this.dobMonthLayout = dobMonthLayout;
    this.dobMonthLbl = dobMonthLbl;
    this.editAllergiesSett = editAllergiesSett;
    this.editDietarySett = editDietarySett;
    this.email = email;
    this.emailLbl = emailLbl;
    this.favoriteLocation = favoriteLocation;
    this.favoriteLocationLayout = favoriteLocationLayout;
    this.favoriteLocationLbl = favoriteLocationLbl;
    this.firstName = firstName;
    this.firstNameLbl = firstNameLbl;
    this.gender = gender;
    this.genderLayout = genderLayout;
    this.lastName = lastName;
    this.lastNameLbl = lastNameLbl;
    this.layoutAllergiesSett = layoutAllergiesSett;
    this.layoutDietarySett = layoutDietarySett;
    this.layoutDropdownAllergiesSett = layoutDropdownAllergiesSett;
    this.layoutDropdownDietarySett = layoutDropdownDietarySett;
    this.layoutEmlMktSwitch = layoutEmlMktSwitch;
    this.layoutSignupPref = layoutSignupPref;
    this.layoutSmsMktSwitch = layoutSmsMktSwitch;
    this.layoutSmsOrderSwitch = layoutSmsOrderSwitch;
    this.lblAllergiesSett = lblAllergiesSett;
    this.lblDietarySett = lblDietarySett;
    this.locationServices = locationServices;
    this.phoneLayout = phoneLayout;
    this.phoneNumber = phoneNumber;
    this.phoneNumberLbl = phoneNumberLbl;
    this.progressGeneral = progressGeneral;
    this.pushNotification = pushNotification;
    this.saveButton = saveButton;
    this.settingsFragmentEditTextGender = settingsFragmentEditTextGender;
    this.settingsFragmentEditTextGenderLbl = settingsFragmentEditTextGenderLbl;
    this.settingsFragmentGenderLayout = settingsFragmentGenderLayout;
    this.settingsLayoutOptionCategoryList = settingsLayoutOptionCategoryList;
    this.settingsLayoutOptionOne = settingsLayoutOptionOne;
    this.settingsLayoutOptionOneLbl = settingsLayoutOptionOneLbl;
    this.settingsLayoutOptionOneValue = settingsLayoutOptionOneValue;
    this.settingsLayoutPostalCode = settingsLayoutPostalCode;
    this.settingsOptionCategoryListLabel = settingsOptionCategoryListLabel;
    this.settingsOptionCategoryListOptionFive = settingsOptionCategoryListOptionFive;
    this.settingsOptionCategoryListOptionFour = settingsOptionCategoryListOptionFour;
    this.settingsOptionCategoryListOptionOne = settingsOptionCategoryListOptionOne;
    this.settingsOptionCategoryListOptionThree = settingsOptionCategoryListOptionThree;
    this.settingsOptionCategoryListOptionTwo = settingsOptionCategoryListOptionTwo;
    this.settingsPostalCodeLbl = settingsPostalCodeLbl;
    this.settingsPostalCodeValue = settingsPostalCodeValue;
    this.settingsRootView = settingsRootView;
    this.signUpFavoriteMovie = signUpFavoriteMovie;
    this.signUpFavoriteMovieLbl = signUpFavoriteMovieLbl;
    this.signUpFavoriteMovieQuote = signUpFavoriteMovieQuote;
    this.signUpFavoriteMovieQuoteLbl = signUpFavoriteMovieQuoteLbl;
    this.signUpFavoriteMovieQuoteValue = signUpFavoriteMovieQuoteValue;
    this.signUpFavoriteMovieValue = signUpFavoriteMovieValue;
    this.switchEmlMkt = switchEmlMkt;
    this.switchSmsMkt = switchSmsMkt;
    this.switchSmsOrder = switchSmsOrder;
    this.termOfUse = termOfUse;
    this.termsAndCondition = termsAndCondition;
    this.txtAllergiesDietaryHeader = txtAllergiesDietaryHeader;
    this.whiskeyClubOptionCheckBox = whiskeyClubOptionCheckBox;
    this.whiskeyClubOptionLayout = whiskeyClubOptionLayout;
    this.whiskeyClubOptionText = whiskeyClubOptionText;
  }

  /**
   * Returns the exact view passed to bind. Through the inflate overloads this is the inflated
   * layout root, never the parent it may have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, LayoutInflater cannot resolve the
   * root's XML layout params against a container, and the caller must attach getRoot() to a parent
   * itself.
   */
  @NonNull
  public static FragmentSettingsGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is then called on it. When
   * attaching is off, parent is still passed to inflate, which lets the inflater build the root's
   * layout params from that parent.
   */
  @NonNull
  public static FragmentSettingsGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. LayoutInflater returns the parent instead of the
    // new view when it attaches, and passing the parent to bind would make the cast and the id
    // lookups act on the wrong view.
    View root = inflater.inflate(R.layout.fragment_settings_general, parent, false);
    if (attachToParent) {
      // Adding the view afterwards with addView gives the same tree as attaching during inflation.
      // It also keeps root pointing at the layout's own top view.
      parent.addView(root);
    }
    // Inflation and binding happen together, so an absent id in the layout shows up here as the
    // exception thrown by bind.
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere. rootView must be a RelativeLayout, and its
   * descendants must include every id below. Otherwise this throws NullPointerException for the
   * first absent id, or ClassCastException for a wrong root type or view type.
   */
  @NonNull
  public static FragmentSettingsGeneralBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; its id is reported after the block.
    int id;
    // Labelled block used as a single exit. Every failed lookup leaves through break missingId
    // while id still holds the id just tried. The only normal exit is the return at the end of the
    // block, so the code after it runs only on failure.
    missingId: {
      // id is set before each lookup, not after, so that id names the view that was not found when
      // a check breaks out. For example, if the layout lacks authButton, the block exits right
      // here and the message below names that id.
      id = R.id.authButton;
      // findChildViewById searches under rootView's children but never matches rootView itself.
      // The result type is inferred from the local variable, so a view of an unrelated class under
      // this id throws ClassCastException at the assignment.
      LoginButton authButton = ViewBindings.findChildViewById(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      id = R.id.barDisplayCheckBox;
      MaterialCheckBox barDisplayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (barDisplayCheckBox == null) {
        break missingId;
      }

      id = R.id.barDisplayCheckBoxYesLabel;
      TextView barDisplayCheckBoxYesLabel = ViewBindings.findChildViewById(rootView, id);
      if (barDisplayCheckBoxYesLabel == null) {
        break missingId;
      }

      id = R.id.bar_display_view;
      LinearLayout barDisplayView = ViewBindings.findChildViewById(rootView, id);
      if (barDisplayView == null) {
        break missingId;
      }

      id = R.id.bbq_club_option_checkBox;
      MaterialCheckBox bbqClubOptionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (bbqClubOptionCheckBox == null) {
        break missingId;
      }

      id = R.id.bbq_club_option_layout;
      LinearLayout bbqClubOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbqClubOptionLayout == null) {
        break missingId;
      }

      id = R.id.bbq_club_option_text;
      TextView bbqClubOptionText = ViewBindings.findChildViewById(rootView, id);
      if (bbqClubOptionText == null) {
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

      id = R.id.dobLbl;
      TextView dobLbl = ViewBindings.findChildViewById(rootView, id);
      if (dobLbl == null) {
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

      id = R.id.dob_month_lbl;
      TextView dobMonthLbl = ViewBindings.findChildViewById(rootView, id);
      if (dobMonthLbl == null) {
        break missingId;
      }

      id = R.id.edit_allergies_sett;
      EditText editAllergiesSett = ViewBindings.findChildViewById(rootView, id);
      if (editAllergiesSett == null) {
        break missingId;
      }

      id = R.id.edit_dietary_sett;
      EditText editDietarySett = ViewBindings.findChildViewById(rootView, id);
      if (editDietarySett == null) {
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

      id = R.id.favorite_location;
      EditText favoriteLocation = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLocation == null) {
        break missingId;
      }

      id = R.id.favorite_location_layout;
      LinearLayout favoriteLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLocationLayout == null) {
        break missingId;
      }

      id = R.id.favorite_location_lbl;
      TextView favoriteLocationLbl = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLocationLbl == null) {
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

      // Checks run in field-name order, and only the first failure is reported. For example, if
      // both gender and phone_number were absent, only gender would be named, and phone_number
      // would surface on the next run.
      id = R.id.gender;
      Switch gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.gender_layout;
      LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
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

      id = R.id.layout_allergies_sett;
      LinearLayout layoutAllergiesSett = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllergiesSett == null) {
        break missingId;
      }

      id = R.id.layout_dietary_sett;
      LinearLayout layoutDietarySett = ViewBindings.findChildViewById(rootView, id);
      if (layoutDietarySett == null) {
        break missingId;
      }

      id = R.id.layout_dropdown_allergies_sett;
      LinearLayout layoutDropdownAllergiesSett = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropdownAllergiesSett == null) {
        break missingId;
      }

      id = R.id.layout_dropdown_dietary_sett;
      LinearLayout layoutDropdownDietarySett = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropdownDietarySett == null) {
        break missingId;
      }

      id = R.id.layout_eml_mkt_switch;
      LinearLayout layoutEmlMktSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmlMktSwitch == null) {
        break missingId;
      }

      id = R.id.layout_signup_pref;
      LinearLayout layoutSignupPref = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignupPref == null) {
        break missingId;
      }

      id = R.id.layout_sms_mkt_switch;
      LinearLayout layoutSmsMktSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmsMktSwitch == null) {
        break missingId;
      }

      id = R.id.layout_sms_order_switch;
      LinearLayout layoutSmsOrderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmsOrderSwitch == null) {
        break missingId;
      }

      id = R.id.lbl_allergies_sett;
      TextView lblAllergiesSett = ViewBindings.findChildViewById(rootView, id);
      if (lblAllergiesSett == null) {
        break missingId;
      }

      id = R.id.lbl_dietary_sett;
      TextView lblDietarySett = ViewBindings.findChildViewById(rootView, id);
      if (lblDietarySett == null) {
        break missingId;
      }

      id = R.id.locationServices;
      Switch locationServices = ViewBindings.findChildViewById(rootView, id);
      if (locationServices == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // This is where a layout that declares phone_number as a plain EditText fails. It fails with
      // ClassCastException here, not with the missing-view message.
      id = R.id.phone_number;
      MaskedEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_number_lbl;
      TextView phoneNumberLbl = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLbl == null) {
        break missingId;
      }

      id = R.id.progress_general;
      ProgressBar progressGeneral = ViewBindings.findChildViewById(rootView, id);
      if (progressGeneral == null) {
        break missingId;
      }

      id = R.id.pushNotification;
      Switch pushNotification = ViewBindings.findChildViewById(rootView, id);
      if (pushNotification == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.settings_fragment_edit_text_gender;
      EditText settingsFragmentEditTextGender = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragmentEditTextGender == null) {
        break missingId;
      }

      id = R.id.settings_fragment_edit_text_gender_lbl;
      TextView settingsFragmentEditTextGenderLbl = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragmentEditTextGenderLbl == null) {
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

      id = R.id.settings_layout_option_one_lbl;
      TextView settingsLayoutOptionOneLbl = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayoutOptionOneLbl == null) {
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

      id = R.id.settings_postal_code_lbl;
      TextView settingsPostalCodeLbl = ViewBindings.findChildViewById(rootView, id);
      if (settingsPostalCodeLbl == null) {
        break missingId;
      }

      id = R.id.settings_postal_code_value;
      EditText settingsPostalCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (settingsPostalCodeValue == null) {
        break missingId;
      }

      // Found under rootView like every other id. Because the search never matches the root
      // itself, this view must be a descendant, even though its name mentions the root.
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

      id = R.id.sign_up_favorite_movie_lbl;
      TextView signUpFavoriteMovieLbl = ViewBindings.findChildViewById(rootView, id);
      if (signUpFavoriteMovieLbl == null) {
        break missingId;
      }

      id = R.id.sign_up_favorite_movie_quote;
      LinearLayout signUpFavoriteMovieQuote = ViewBindings.findChildViewById(rootView, id);
      if (signUpFavoriteMovieQuote == null) {
        break missingId;
      }

      id = R.id.sign_up_favorite_movie_quote_lbl;
      TextView signUpFavoriteMovieQuoteLbl = ViewBindings.findChildViewById(rootView, id);
      if (signUpFavoriteMovieQuoteLbl == null) {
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

      id = R.id.switch_eml_mkt;
      Switch switchEmlMkt = ViewBindings.findChildViewById(rootView, id);
      if (switchEmlMkt == null) {
        break missingId;
      }

      id = R.id.switch_sms_mkt;
      Switch switchSmsMkt = ViewBindings.findChildViewById(rootView, id);
      if (switchSmsMkt == null) {
        break missingId;
      }

      id = R.id.switch_sms_order;
      Switch switchSmsOrder = ViewBindings.findChildViewById(rootView, id);
      if (switchSmsOrder == null) {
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

      id = R.id.txt_allergies_dietary_header;
      TextView txtAllergiesDietaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtAllergiesDietaryHeader == null) {
        break missingId;
      }

      id = R.id.whiskey_club_option_checkBox;
      MaterialCheckBox whiskeyClubOptionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (whiskeyClubOptionCheckBox == null) {
        break missingId;
      }

      id = R.id.whiskey_club_option_layout;
      LinearLayout whiskeyClubOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (whiskeyClubOptionLayout == null) {
        break missingId;
      }

      id = R.id.whiskey_club_option_text;
      TextView whiskeyClubOptionText = ViewBindings.findChildViewById(rootView, id);
      // Last required lookup. A new view needs five matching pieces: an id, a lookup and a null
      // check inside this block, a field, a constructor parameter and a matching position in the
      // call below.
      if (whiskeyClubOptionText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to RelativeLayout runs after all the id
      // checks. So a layout whose ids are all present but whose root has another type fails with
      // ClassCastException, not with the missing-view message.
      return new FragmentSettingsGeneralBinding((RelativeLayout) rootView, authButton,
          barDisplayCheckBox, barDisplayCheckBoxYesLabel, barDisplayView, bbqClubOptionCheckBox,
          bbqClubOptionLayout, bbqClubOptionText, changePwdButton, dob, dobLayout, dobLbl, dobMonth,
          dobMonthLayout, dobMonthLbl, editAllergiesSett, editDietarySett, email, emailLbl,
          favoriteLocation, favoriteLocationLayout, favoriteLocationLbl, firstName, firstNameLbl,
          gender, genderLayout, lastName, lastNameLbl, layoutAllergiesSett, layoutDietarySett,
          layoutDropdownAllergiesSett, layoutDropdownDietarySett, layoutEmlMktSwitch,
          layoutSignupPref, layoutSmsMktSwitch, layoutSmsOrderSwitch, lblAllergiesSett,
          lblDietarySett, locationServices, phoneLayout, phoneNumber, phoneNumberLbl,
          progressGeneral, pushNotification, saveButton, settingsFragmentEditTextGender,
          settingsFragmentEditTextGenderLbl, settingsFragmentGenderLayout,
          settingsLayoutOptionCategoryList, settingsLayoutOptionOne, settingsLayoutOptionOneLbl,
          settingsLayoutOptionOneValue, settingsLayoutPostalCode, settingsOptionCategoryListLabel,
          settingsOptionCategoryListOptionFive, settingsOptionCategoryListOptionFour,
          settingsOptionCategoryListOptionOne, settingsOptionCategoryListOptionThree,
          settingsOptionCategoryListOptionTwo, settingsPostalCodeLbl, settingsPostalCodeValue,
          settingsRootView, signUpFavoriteMovie, signUpFavoriteMovieLbl, signUpFavoriteMovieQuote,
          signUpFavoriteMovieQuoteLbl, signUpFavoriteMovieQuoteValue, signUpFavoriteMovieValue,
          switchEmlMkt, switchSmsMkt, switchSmsOrder, termOfUse, termsAndCondition,
          txtAllergiesDietaryHeader, whiskeyClubOptionCheckBox, whiskeyClubOptionLayout,
          whiskeyClubOptionText);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name. For example,
    // an absent dob gives a name ending in id/dob, which points straight at the layout entry to
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    // The inflate overloads do not catch this exception, so it reaches whoever asked for the
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
