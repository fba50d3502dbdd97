/*
 * Binds the sign_up_card layout to a typed object whose 103 public final fields point at views
 * inside it, so callers reach each widget without their own findViewById calls. Callers get an
 * instance from inflate, which builds the view tree from R.layout.sign_up_card and can attach it
 * to a parent, or from bind, which wraps a tree that already exists. bind looks up every child id
 * in a fixed order, and the first id that cannot be found aborts the whole binding with a
 * NullPointerException naming that id, so a returned object never holds a null view. The private
 * constructor only copies references, and nothing here reads or changes view state after
 * construction.
 */
package com.ce.android.base.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.masked_edit_text.MaskedEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Holds only references into one view tree, so each instance belongs to the tree it was bound
 * from. Because every field is final, a freshly inflated layout needs a new instance. The class is
 * final and its constructor private, which makes bind the single place where instances are built
 * and where the non-null guarantee on every field is enforced.
 */
public final class SignUpCardBinding implements ViewBinding {
  /**
   * The outermost view of the bound tree, kept private and returned by getRoot. It is the exact
   * object handed to bind, cast to LinearLayout there. An inflate caller adds this view to a
   * hierarchy, and when bind is called directly it is the view the caller already held.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on is assigned once in the constructor and is non-null in every
   * instance, because bind returns only after each of its lookups has found a view. Code using
   * these fields needs no null checks, but it does rely on the layout keeping every one of these
   * ids.
   */
  @NonNull
  public final TextView accessCodeLbl;

  /**
   * Declared as MaterialCheckBox, while barDisplayCheckBox below is a plain CheckBox. The declared
   * type is what bind assigns the found view to, so the view inflated for each id must be that
   * class or a subclass. Otherwise binding fails with a ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public final MaterialCheckBox accountAgreementCheckBox;

  @NonNull
  public final TextView accountAgreementLabel;

  @NonNull
  public final LinearLayout accountAgreementLayout;

  @NonNull
  public final TextView addressLbl;

  @NonNull
  public final TextView aptSuiteLbl;

  /**
   * A plain CheckBox, so the view found under R.id.barDisplayCheckBox may be a platform CheckBox
   * or any subclass of it. Code using this field sees only CheckBox members.
   */
  @NonNull
  public final CheckBox barDisplayCheckBox;

  @NonNull
  public final TextView barDisplayCheckBoxYesLable;

  @NonNull
  public final TextView barDisplayLable;

  @NonNull
  public final MaterialCheckBox bbqClubOptionCheckBox;

  @NonNull
  public final LinearLayout bbqClubOptionLayout;

  @NonNull
  public final TextView bbqClubOptionText;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final TextView brandLevelText;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final TextView confirmPasswordLbl;

  @NonNull
  public final ImageView confirmPasswordToggleImage;

  @NonNull
  public final EditText dob;

  @NonNull
  public final TextView dobLbl;

  @NonNull
  public final LinearLayout dobLinearLayout;

  @NonNull
  public final EditText dobMonth;

  @NonNull
  public final LinearLayout dobMonthLayout;

  @NonNull
  public final TextView dobMonthLbl;

  @NonNull
  public final EditText editAllergies;

  @NonNull
  public final EditText editDietary;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView emailLbl;

  @NonNull
  public final MaterialCheckBox emailSubscribeCheckBox;

  @NonNull
  public final TextView emailSubscribeLable;

  @NonNull
  public final EditText favoriteLocation;

  @NonNull
  public final LinearLayout favoriteLocationLayout;

  @NonNull
  public final TextView favoriteLocationLbl;

  @NonNull
  public final TextView favouriteMovieQuoteLbl;

  @NonNull
  public final TextView favouriteMovieValueLbl;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final TextView firstNameLbl;

  @NonNull
  public final TextView forRewardsProgramTitle;

  @NonNull
  public final LinearLayout fragmentSignUpAdditionalOrderItemsLayout;

  @NonNull
  public final EditText fragmentSignUpAddressEditText;

  @NonNull
  public final EditText fragmentSignUpAptSuiteEditText;

  /**
   * Declared with the app's own MaskedEditText type from the util package, so code reading this
   * field can use that type's members directly. Changing the widget class for this id in the
   * layout means changing this declaration and the matching lookup in bind together.
   */
  @NonNull
  public final MaskedEditText fragmentSignUpPhoneNumberMaskedEditText;

  /**
   * A platform Switch, not an EditText like most input fields here. The EditText
   * signUpFragmentEditTextGender is a separate view with its own id, and both must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final Switch gender;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final TextView genderLbl;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final TextView lastNameLbl;

  @NonNull
  public final LinearLayout layoutAllergies;

  @NonNull
  public final LinearLayout layoutDietary;

  @NonNull
  public final LinearLayout layoutDropdownAllergies;

  @NonNull
  public final LinearLayout layoutDropdownDietary;

  @NonNull
  public final LinearLayout layoutSignupPref;

  @NonNull
  public final TextView lblAllergies;

  @NonNull
  public final TextView lblDietary;

  @NonNull
  public final Button loginInWithFbButton;

  @NonNull
  public final LinearLayout orLayout;

  @NonNull
  public final TextView orLbl;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordLbl;

  /**
   * Stored as an ImageView under R.id.password_toggle_image. This binding only holds the
   * reference; nothing in this class links it to the password field.
   */
  @NonNull
  public final ImageView passwordToggleImage;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final TextView postalCodeLbl;

  @NonNull
  public final TextView referralLbl;

  @NonNull
  public final LinearLayout rewardsProgramLinearLayout;

  /**
   * Bound from R.id.sighUpButton, and the field keeps that spelling. A search for this button by
   * id or by field name must use the name exactly as written.
   */
  @NonNull
  public final Button sighUpButton;

  @NonNull
  public final EditText signUpAccessCodeValue;

  @NonNull
  public final MaterialButton signUpButtonApple;

  @NonNull
  public final MaterialButton signUpButtonGoogle;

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
  public final LinearLayout signUpLayoutConfirmPassword;

  @NonNull
  public final LinearLayout signUpLayoutEmail;

  @NonNull
  public final LinearLayout signUpLayoutOptionCategoryList;

  @NonNull
  public final LinearLayout signUpLayoutOptionOne;

  @NonNull
  public final TextView signUpLayoutOptionOneLabel;

  @NonNull
  public final EditText signUpLayoutOptionOneValue;

  @NonNull
  public final LinearLayout signUpLayoutPassword;

  @NonNull
  public final LinearLayout signUpLayoutPostalCode;

  @NonNull
  public final LinearLayout signUpLayoutReferralCode;

  @NonNull
  public final TextView signUpLinkToSignIn;

  @NonNull
  public final LinearLayout signUpMainLinearLayout;

  @NonNull
  public final TextView signUpOptionCategoryListLabel;

  /**
   * The five option checkboxes are declared and looked up in alphabetical order of their names
   * (Five, Four, One, Three, Two), not in numeric order. Code that needs them in sequence must
   * order them itself rather than rely on declaration order.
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
  public final TextView signUpOrText;

  @NonNull
  public final TextView signUpPasswordValidationErrorText;

  @NonNull
  public final EditText signUpPostalCodeValue;

  @NonNull
  public final EditText signUpReferralCodeValue;

  /**
   * A ScrollView found by id inside the tree, not the tree's root; getRoot returns the
   * LinearLayout rootView instead. After a successful bind the two are never the same object,
   * because one is assigned as a ScrollView and the other is cast to LinearLayout, and neither
   * class extends the other.
   */
  @NonNull
  public final ScrollView signUpRootView;

  @NonNull
  public final TextView termOfUse;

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
   * Private so that only bind creates instances. Many parameters share a type (TextView, EditText,
   * LinearLayout, MaterialCheckBox), so the compiler cannot catch two such arguments swapped in
   * bind's call. The parameter order here and the argument order there must match field by field,
   * or a field will silently point at the wrong view.
   */
  private SignUpCardBinding(@NonNull LinearLayout rootView, @NonNull TextView accessCodeLbl,
      @NonNull MaterialCheckBox accountAgreementCheckBox, @NonNull TextView accountAgreementLabel,
      @NonNull LinearLayout accountAgreementLayout, @NonNull TextView addressLbl,
      @NonNull TextView aptSuiteLbl, @NonNull CheckBox barDisplayCheckBox,
      @NonNull TextView barDisplayCheckBoxYesLable, @NonNull TextView barDisplayLable,
      @NonNull MaterialCheckBox bbqClubOptionCheckBox, @NonNull LinearLayout bbqClubOptionLayout,
      @NonNull TextView bbqClubOptionText, @NonNull LinearLayout bottomRow,
      @NonNull TextView brandLevelText, @NonNull EditText confirmPassword,
      @NonNull TextView confirmPasswordLbl, @NonNull ImageView confirmPasswordToggleImage,
      @NonNull EditText dob, @NonNull TextView dobLbl, @NonNull LinearLayout dobLinearLayout,
      @NonNull EditText dobMonth, @NonNull LinearLayout dobMonthLayout,
      @NonNull TextView dobMonthLbl, @NonNull EditText editAllergies, @NonNull EditText editDietary,
      @NonNull EditText email, @NonNull TextView emailLbl,
      @NonNull MaterialCheckBox emailSubscribeCheckBox, @NonNull TextView emailSubscribeLable,
      @NonNull EditText favoriteLocation, @NonNull LinearLayout favoriteLocationLayout,
      @NonNull TextView favoriteLocationLbl, @NonNull TextView favouriteMovieQuoteLbl,
      @NonNull TextView favouriteMovieValueLbl, @NonNull EditText firstName,
      @NonNull TextView firstNameLbl, @NonNull TextView forRewardsProgramTitle,
      @NonNull LinearLayout fragmentSignUpAdditionalOrderItemsLayout,
      @NonNull EditText fragmentSignUpAddressEditText,
      @NonNull EditText fragmentSignUpAptSuiteEditText,
      @NonNull MaskedEditText fragmentSignUpPhoneNumberMaskedEditText, @NonNull Switch gender,
      @NonNull LinearLayout genderLayout, @NonNull TextView genderLbl, @NonNull EditText lastName,
      @NonNull TextView lastNameLbl, @NonNull LinearLayout layoutAllergies,
      @NonNull LinearLayout layoutDietary, @NonNull LinearLayout layoutDropdownAllergies,
      @NonNull LinearLayout layoutDropdownDietary, @NonNull LinearLayout layoutSignupPref,
      @NonNull TextView lblAllergies, @NonNull TextView lblDietary,
      @NonNull Button loginInWithFbButton, @NonNull LinearLayout orLayout,
      @NonNull TextView orLbl, @NonNull EditText password, @NonNull TextView passwordLbl,
      @NonNull ImageView passwordToggleImage, @NonNull TextView phoneNumberLabel,
      @NonNull LinearLayout phoneNumberLayout, @NonNull TextView postalCodeLbl,
      @NonNull TextView referralLbl, @NonNull LinearLayout rewardsProgramLinearLayout,
      @NonNull Button sighUpButton, @NonNull EditText signUpAccessCodeValue,
      @NonNull MaterialButton signUpButtonApple, @NonNull MaterialButton signUpButtonGoogle,
      @NonNull LinearLayout signUpFavoriteMovie,
      @NonNull LinearLayout signUpFavoriteMovieQuote,
      @NonNull EditText signUpFavoriteMovieQuoteValue,
      @NonNull EditText signUpFavoriteMovieValue,
      @NonNull EditText signUpFragmentEditTextGender,
      @NonNull LinearLayout signUpFragmentGenderLayout,
      @NonNull LinearLayout signUpLayoutAccessCode,
      @NonNull LinearLayout signUpLayoutConfirmPassword,
      @NonNull LinearLayout signUpLayoutEmail,
      @NonNull LinearLayout signUpLayoutOptionCategoryList,
      @NonNull LinearLayout signUpLayoutOptionOne, @NonNull TextView signUpLayoutOptionOneLabel,
      @NonNull EditText signUpLayoutOptionOneValue, @NonNull LinearLayout signUpLayoutPassword,
      @NonNull LinearLayout signUpLayoutPostalCode,
      @NonNull LinearLayout signUpLayoutReferralCode, @NonNull TextView signUpLinkToSignIn,
      @NonNull LinearLayout signUpMainLinearLayout,
      @NonNull TextView signUpOptionCategoryListLabel,
      @NonNull CheckBox signUpOptionCategoryListOptionFive,
      @NonNull CheckBox signUpOptionCategoryListOptionFour,
      @NonNull CheckBox signUpOptionCategoryListOptionOne,
      @NonNull CheckBox signUpOptionCategoryListOptionThree,
      @NonNull CheckBox signUpOptionCategoryListOptionTwo, @NonNull TextView signUpOrText,
      @NonNull TextView signUpPasswordValidationErrorText,
      @NonNull EditText signUpPostalCodeValue, @NonNull EditText signUpReferralCodeValue,
      @NonNull ScrollView signUpRootView, @NonNull TextView termOfUse,
      @NonNull MaterialCheckBox termsAndCondition,
      @NonNull TextView txtAllergiesDietaryHeader,
      @NonNull MaterialCheckBox whiskeyClubOptionCheckBox,
      @NonNull LinearLayout whiskeyClubOptionLayout, @NonNull TextView whiskeyClubOptionText) {
    // These are plain reference copies with no checks. The @NonNull annotations only document the
    // contract; the real null guarantee comes from bind having tested each view before it calls
    // this constructor.
    this.rootView = rootView;
    this.accessCodeLbl = accessCodeLbl;
    this.accountAgreementCheckBox = accountAgreementCheckBox;
    this.accountAgreementLabel = accountAgreementLabel;
    this.accountAgreementLayout = accountAgreementLayout;
    this.addressLbl = addressLbl;
    this.aptSuiteLbl = aptSuiteLbl;
    this.barDisplayCheckBox = barDisplayCheckBox;
    this.barDisplayCheckBoxYesLable = barDisplayCheckBoxYesLable;
    this.barDisplayLable = barDisplayLable;
    this.bbqClubOptionCheckBox = bbqClubOptionCheckBox;
    this.bbqClubOptionLayout = bbqClubOptionLayout;
    this.bbqClubOptionText = bbqClubOptionText;
    this.bottomRow = bottomRow;
    this.brandLevelText = brandLevelText;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordLbl = confirmPasswordLbl;
    this.confirmPasswordToggleImage = confirmPasswordToggleImage;
    this.dob = dob;
    this.dobLbl = dobLbl;
    this.dobLinearLayout = dobLinearLayout;
    this.dobMonth = dobMonth;
    this.dobMonthLayout = dobMonthLayout;
    this.dobMonthLbl = dobMonthLbl;
    this.editAllergies = editAllergies;
    this.editDietary = editDietary;
    this.email = email;
    this.emailLbl = emailLbl;
    this.emailSubscribeCheckBox = emailSubscribeCheckBox;
    this.emailSubscribeLable = emailSubscribeLable;
    this.favoriteLocation = favoriteLocation;
    this.favoriteLocationLayout = favoriteLocationLayout;
    this.favoriteLocationLbl = favoriteLocationLbl;
    this.favouriteMovieQuoteLbl = favouriteMovieQuoteLbl;
    this.favouriteMovieValueLbl = favouriteMovieValueLbl;
    this.firstName = firstName;
    this.firstNameLbl = firstNameLbl;
    this.forRewardsProgramTitle = forRewardsProgramTitle;
    this.fragmentSignUpAdditionalOrderItemsLayout = fragmentSignUpAdditionalOrderItemsLayout;
    this.fragmentSignUpAddressEditText = fragmentSignUpAddressEditText;
    this.fragmentSignUpAptSuiteEditText = fragmentSignUpAptSuiteEditText;
    this.fragmentSignUpPhoneNumberMaskedEditText = fragmentSignUpPhoneNumberMaskedEditText;
    this.gender = gender;
    this.genderLayout = genderLayout;
    this.genderLbl = genderLbl;
    this.lastName = lastName;
    this.lastNameLbl = lastNameLbl;
    this.layoutAllergies = layoutAllergies;
    this.layoutDietary = layoutDietary;
    this.layoutDropdownAllergies = layoutDropdownAllergies;
    this.layoutDropdownDietary = layoutDropdownDietary;
    this.layoutSignupPref = layoutSignupPref;
    this.lblAllergies = lblAllergies;
    this.lblDietary = lblDietary;
    this.loginInWithFbButton = loginInWithFbButton;
    this.orLayout = orLayout;
    this.orLbl = orLbl;
    this.password = password;
    this.passwordLbl = passwordLbl;
    this.passwordToggleImage = passwordToggleImage;
    this.phoneNumberLabel = phoneNumberLabel;
    this.phoneNumberLayout = phoneNumberLayout;
    this.postalCodeLbl = postalCodeLbl;
    this.referralLbl = referralLbl;
    this.rewardsProgramLinearLayout = rewardsProgramLinearLayout;
    this.sighUpButton = sighUpButton;
    this.signUpAccessCodeValue = signUpAccessCodeValue;
    this.signUpButtonApple = signUpButtonApple;
    this.signUpButtonGoogle = signUpButtonGoogle;
    this.signUpFavoriteMovie = signUpFavoriteMovie;
    this.signUpFavoriteMovieQuote = signUpFavoriteMovieQuote;
    this.signUpFavoriteMovieQuoteValue = signUpFavoriteMovieQuoteValue;
    this.signUpFavoriteMovieValue = signUpFavoriteMovieValue;
    this.signUpFragmentEditTextGender = signUpFragmentEditTextGender;
    this.signUpFragmentGenderLayout = signUpFragmentGenderLayout;
    this.signUpLayoutAccessCode = signUpLayoutAccessCode;
    this.signUpLayoutConfirmPassword = signUpLayoutConfirmPassword;
    this.signUpLayoutEmail = signUpLayoutEmail;
    this.signUpLayoutOptionCategoryList = signUpLayoutOptionCategoryList;
    this.signUpLayoutOptionOne = signUpLayoutOptionOne;
    this.signUpLayoutOptionOneLabel = signUpLayoutOptionOneLabel;
    this.signUpLayoutOptionOneValue = signUpLayoutOptionOneValue;
    this.signUpLayoutPassword = signUpLayoutPassword;
    this.signUpLayoutPostalCode = signUpLayoutPostalCode;
    this.signUpLayoutReferralCode = signUpLayoutReferralCode;
    this.signUpLinkToSignIn = signUpLinkToSignIn;
    this.signUpMainLinearLayout = signUpMainLinearLayout;
    this.signUpOptionCategoryListLabel = signUpOptionCategoryListLabel;
    this.signUpOptionCategoryListOptionFive = signUpOptionCategoryListOptionFive;
    this.signUpOptionCategoryListOptionFour = signUpOptionCategoryListOptionFour;
    this.signUpOptionCategoryListOptionOne = signUpOptionCategoryListOptionOne;
    this.signUpOptionCategoryListOptionThree = signUpOptionCategoryListOptionThree;
    this.signUpOptionCategoryListOptionTwo = signUpOptionCategoryListOptionTwo;
    this.signUpOrText = signUpOrText;
    this.signUpPasswordValidationErrorText = signUpPasswordValidationErrorText;
    this.signUpPostalCodeValue = signUpPostalCodeValue;
    this.signUpReferralCodeValue = signUpReferralCodeValue;
    this.signUpRootView = signUpRootView;
    this.termOfUse = termOfUse;
    this.termsAndCondition = termsAndCondition;
    this.txtAllergiesDietaryHeader = txtAllergiesDietaryHeader;
    this.whiskeyClubOptionCheckBox = whiskeyClubOptionCheckBox;
    this.whiskeyClubOptionLayout = whiskeyClubOptionLayout;
    this.whiskeyClubOptionText = whiskeyClubOptionText;
  }

  /**
   * Returns the LinearLayout stored at construction, the same object passed to bind, with no
   * lookup or allocation, so repeated calls return the identical view. When attachToParent was
   * false, this is the view an inflate caller must add to a container itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment: it delegates to the three-argument inflate
   * with null and false, so the returned root is detached. With no parent given, the inflater has
   * no container from which to build layout parameters for the root. Whoever later adds getRoot()
   * to a container decides those parameters.
   */
  @NonNull
  public static SignUpCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.sign_up_card and then binds it, so a layout missing any bound id surfaces
   * here as the same NullPointerException that bind throws. A non-null parent plays two roles,
   * handled separately below. It supplies layout parameters during inflation and, when
   * attachToParent is true, becomes the root's container.
   */
  @NonNull
  public static SignUpCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, even when the caller asked to attach, so the
    // inflater returns the layout's own root rather than the parent. bind needs that root: with
    // true, inflate would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.sign_up_card, parent, false);
    // Attachment happens here, after inflation. attachToParent true requires a non-null parent;
    // with null, the next line dereferences null and throws a NullPointerException before any
    // binding is attempted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView. A missing id therefore still throws even though the
    // root may already have been added to the parent.
    return bind(root);
  }

  /**
   * Searches the tree under rootView for 103 ids in a fixed order and builds the binding only if
   * all are found. rootView must be a LinearLayout, but that cast is applied only after every
   * lookup succeeds. A tree that is both missing a child and rooted in another class is therefore
   * reported as the missing child.
   */
  @NonNull
  public static SignUpCardBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id set for the error below.
    int id;
    // The labeled block gives every failure a single exit: each break jumps straight past the
    // block and so skips the return. On the success path the return inside the block leaves the
    // method, so the lines after the block run only after a break. The compiler accepts reading id
    // there because each break follows an assignment to it.
    missingId: {
      // Lookups run in this order, and the order decides which id is reported when several are
      // absent. If both accessCodeLbl and dob are missing from the layout, the sequence stops here
      // at R.id.accessCodeLbl and dob is never searched for.
      id = R.id.accessCodeLbl;
      // findChildViewById returns the found view typed to the local variable's declared class. A
      // view that has this id but an unrelated class fails at this assignment with
      // ClassCastException, not with the missing-view error below. An id present under the wrong
      // widget type is therefore reported differently from an absent one.
      TextView accessCodeLbl = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeLbl == null) {
        break missingId;
      }

      id = R.id.accountAgreementCheckBox;
      MaterialCheckBox accountAgreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (accountAgreementCheckBox == null) {
        break missingId;
      }

      id = R.id.accountAgreementLabel;
      TextView accountAgreementLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountAgreementLabel == null) {
        break missingId;
      }

      id = R.id.accountAgreementLayout;
      LinearLayout accountAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountAgreementLayout == null) {
        break missingId;
      }

      id = R.id.addressLbl;
      TextView addressLbl = ViewBindings.findChildViewById(rootView, id);
      if (addressLbl == null) {
        break missingId;
      }

      id = R.id.aptSuiteLbl;
      TextView aptSuiteLbl = ViewBindings.findChildViewById(rootView, id);
      if (aptSuiteLbl == null) {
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

      // From here many ids use snake_case or mixed spellings while the fields use camelCase, as
      // with R.id.bbq_club_option_checkBox for bbqClubOptionCheckBox. The R.id name, not the field
      // name, is what must match the layout. Tracing a field to its view in the layout means
      // searching for the id as spelled on the lookup line.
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

      id = R.id.bottom_row;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.brand_level_text;
      TextView brandLevelText = ViewBindings.findChildViewById(rootView, id);
      if (brandLevelText == null) {
        break missingId;
      }

      id = R.id.confirmPassword;
      EditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirmPasswordLbl;
      TextView confirmPasswordLbl = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLbl == null) {
        break missingId;
      }

      id = R.id.confirm_password_toggle_image;
      ImageView confirmPasswordToggleImage = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordToggleImage == null) {
        break missingId;
      }

      id = R.id.dob;
      EditText dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.dobLbl;
      TextView dobLbl = ViewBindings.findChildViewById(rootView, id);
      if (dobLbl == null) {
        break missingId;
      }

      id = R.id.dobLinearLayout;
      LinearLayout dobLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (dobLinearLayout == null) {
        break missingId;
      }

      // dob_month and dob are separate EditText views with separate ids, and both must be present.
      // When both are missing, dob is the one reported, because it is looked up first.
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

      id = R.id.dobMonthLbl;
      TextView dobMonthLbl = ViewBindings.findChildViewById(rootView, id);
      if (dobMonthLbl == null) {
        break missingId;
      }

      id = R.id.edit_allergies;
      EditText editAllergies = ViewBindings.findChildViewById(rootView, id);
      if (editAllergies == null) {
        break missingId;
      }

      id = R.id.edit_dietary;
      EditText editDietary = ViewBindings.findChildViewById(rootView, id);
      if (editDietary == null) {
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

      id = R.id.emailSubscribeCheckBox;
      MaterialCheckBox emailSubscribeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (emailSubscribeCheckBox == null) {
        break missingId;
      }

      id = R.id.emailSubscribeLable;
      TextView emailSubscribeLable = ViewBindings.findChildViewById(rootView, id);
      if (emailSubscribeLable == null) {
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

      id = R.id.favouriteMovieQuoteLbl;
      TextView favouriteMovieQuoteLbl = ViewBindings.findChildViewById(rootView, id);
      if (favouriteMovieQuoteLbl == null) {
        break missingId;
      }

      id = R.id.favouriteMovieValueLbl;
      TextView favouriteMovieValueLbl = ViewBindings.findChildViewById(rootView, id);
      if (favouriteMovieValueLbl == null) {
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

      id = R.id.for_rewards_program_title;
      TextView forRewardsProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (forRewardsProgramTitle == null) {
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

      // This lookup assigns to MaskedEditText, so the view with this id must be inflated as that
      // class or a subclass. An ordinary EditText under the same id would throw ClassCastException
      // here.
      id = R.id.fragment_sign_up_phone_number_masked_edit_text;
      MaskedEditText fragmentSignUpPhoneNumberMaskedEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignUpPhoneNumberMaskedEditText == null) {
        break missingId;
      }

      // The gender id must resolve to a Switch. The gender_layout container and
      // sign_up_fragment_gender_layout are looked up independently, so each needs its own id in
      // the layout even if one contains another.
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

      id = R.id.gender_lbl;
      TextView genderLbl = ViewBindings.findChildViewById(rootView, id);
      if (genderLbl == null) {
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

      id = R.id.layout_allergies;
      LinearLayout layoutAllergies = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllergies == null) {
        break missingId;
      }

      id = R.id.layout_dietary;
      LinearLayout layoutDietary = ViewBindings.findChildViewById(rootView, id);
      if (layoutDietary == null) {
        break missingId;
      }

      id = R.id.layout_dropdown_allergies;
      LinearLayout layoutDropdownAllergies = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropdownAllergies == null) {
        break missingId;
      }

      id = R.id.layout_dropdown_dietary;
      LinearLayout layoutDropdownDietary = ViewBindings.findChildViewById(rootView, id);
      if (layoutDropdownDietary == null) {
        break missingId;
      }

      id = R.id.layout_signup_pref;
      LinearLayout layoutSignupPref = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignupPref == null) {
        break missingId;
      }

      id = R.id.lbl_allergies;
      TextView lblAllergies = ViewBindings.findChildViewById(rootView, id);
      if (lblAllergies == null) {
        break missingId;
      }

      id = R.id.lbl_dietary;
      TextView lblDietary = ViewBindings.findChildViewById(rootView, id);
      if (lblDietary == null) {
        break missingId;
      }

      id = R.id.loginInWithFbButton;
      Button loginInWithFbButton = ViewBindings.findChildViewById(rootView, id);
      if (loginInWithFbButton == null) {
        break missingId;
      }

      id = R.id.or_layout;
      LinearLayout orLayout = ViewBindings.findChildViewById(rootView, id);
      if (orLayout == null) {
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

      id = R.id.passwordLbl;
      TextView passwordLbl = ViewBindings.findChildViewById(rootView, id);
      if (passwordLbl == null) {
        break missingId;
      }

      id = R.id.password_toggle_image;
      ImageView passwordToggleImage = ViewBindings.findChildViewById(rootView, id);
      if (passwordToggleImage == null) {
        break missingId;
      }

      id = R.id.phone_number_label;
      TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.postalCodeLbl;
      TextView postalCodeLbl = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeLbl == null) {
        break missingId;
      }

      id = R.id.referralLbl;
      TextView referralLbl = ViewBindings.findChildViewById(rootView, id);
      if (referralLbl == null) {
        break missingId;
      }

      // The id R.id.rewards_program_LinearLayout mixes cases and is matched exactly as spelled,
      // while the field drops the underscores.
      id = R.id.rewards_program_LinearLayout;
      LinearLayout rewardsProgramLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardsProgramLinearLayout == null) {
        break missingId;
      }

      // Looked up as a plain Button. A MaterialButton inflated under this id would still satisfy
      // the assignment, since MaterialButton extends Button.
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

      // Declared as MaterialButton, so the view inflated here must be a MaterialButton or a
      // subclass; a plain Button under this id would fail the assignment.
      id = R.id.sign_up_button_apple;
      MaterialButton signUpButtonApple = ViewBindings.findChildViewById(rootView, id);
      if (signUpButtonApple == null) {
        break missingId;
      }

      id = R.id.sign_up_button_google;
      MaterialButton signUpButtonGoogle = ViewBindings.findChildViewById(rootView, id);
      if (signUpButtonGoogle == null) {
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

      id = R.id.sign_up_layout_confirm_password;
      LinearLayout signUpLayoutConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (signUpLayoutConfirmPassword == null) {
        break missingId;
      }

      id = R.id.sign_up_layout_email;
      LinearLayout signUpLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (signUpLayoutEmail == null) {
        break missingId;
      }

      id = R.id.sign_up_layout_option_category_list;
      LinearLayout signUpLayoutOptionCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (signUpLayoutOptionCategoryList == null) {
        break missingId;
      }

      // The option-one container, its label and its value are three separate lookups. Finding the
      // container says nothing about its children, which are searched from rootView like every
      // other id.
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

      id = R.id.sign_up_layout_password;
      LinearLayout signUpLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (signUpLayoutPassword == null) {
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

      // The option checkboxes are fetched in the order Five, Four, One, Three, Two. If several are
      // missing, the reported id is the first absent one in that sequence: option_four rather than
      // option_one when both are gone.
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

      id = R.id.sign_up_or_text;
      TextView signUpOrText = ViewBindings.findChildViewById(rootView, id);
      if (signUpOrText == null) {
        break missingId;
      }

      id = R.id.sign_up_password_validation_error_text;
      TextView signUpPasswordValidationErrorText = ViewBindings.findChildViewById(rootView, id);
      if (signUpPasswordValidationErrorText == null) {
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

      // Finding this ScrollView does not narrow later searches. Each remaining id is still looked
      // up from rootView across the whole tree, not only inside this ScrollView.
      id = R.id.signUpRootView;
      ScrollView signUpRootView = ViewBindings.findChildViewById(rootView, id);
      if (signUpRootView == null) {
        break missingId;
      }

      id = R.id.termOfUse;
      TextView termOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termOfUse == null) {
        break missingId;
      }

      // termsAndCondition must be a MaterialCheckBox while termOfUse just above is a TextView.
      // Adjacent ids in this sequence can require different widget classes, so each line's
      // declared type must match the layout on its own.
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

      // The last of the 103 lookups. Execution gets past the null check below only when every id
      // above has been found, and that is the only route to the return.
      id = R.id.whiskey_club_option_text;
      TextView whiskeyClubOptionText = ViewBindings.findChildViewById(rootView, id);
      if (whiskeyClubOptionText == null) {
        break missingId;
      }

      // Builds the binding, and only here is rootView cast to LinearLayout, after all lookups.
      // Arguments must follow the constructor's parameter order exactly. The list starts with the
      // root and then runs in the same alphabetical field order as the lookups above, ending with
      // whiskeyClubOptionText.
      return new SignUpCardBinding((LinearLayout) rootView, accessCodeLbl, accountAgreementCheckBox,
          accountAgreementLabel, accountAgreementLayout, addressLbl, aptSuiteLbl,
          barDisplayCheckBox, barDisplayCheckBoxYesLable, barDisplayLable, bbqClubOptionCheckBox,
          bbqClubOptionLayout, bbqClubOptionText, bottomRow, brandLevelText, confirmPassword,
          confirmPasswordLbl, confirmPasswordToggleImage, dob, dobLbl, dobLinearLayout, dobMonth,
          dobMonthLayout, dobMonthLbl, editAllergies, editDietary, email, emailLbl,
          emailSubscribeCheckBox, emailSubscribeLable, favoriteLocation, favoriteLocationLayout,
          favoriteLocationLbl, favouriteMovieQuoteLbl, favouriteMovieValueLbl, firstName,
          firstNameLbl, forRewardsProgramTitle, fragmentSignUpAdditionalOrderItemsLayout,
          fragmentSignUpAddressEditText, fragmentSignUpAptSuiteEditText,
          fragmentSignUpPhoneNumberMaskedEditText, gender, genderLayout, genderLbl, lastName,
          lastNameLbl, layoutAllergies, layoutDietary, layoutDropdownAllergies,
          layoutDropdownDietary, layoutSignupPref, lblAllergies, lblDietary, loginInWithFbButton,
          orLayout, orLbl, password, passwordLbl, passwordToggleImage, phoneNumberLabel,
          phoneNumberLayout, postalCodeLbl, referralLbl, rewardsProgramLinearLayout, sighUpButton,
          signUpAccessCodeValue, signUpButtonApple, signUpButtonGoogle, signUpFavoriteMovie,
          signUpFavoriteMovieQuote, signUpFavoriteMovieQuoteValue, signUpFavoriteMovieValue,
          signUpFragmentEditTextGender, signUpFragmentGenderLayout, signUpLayoutAccessCode,
          signUpLayoutConfirmPassword, signUpLayoutEmail, signUpLayoutOptionCategoryList,
          signUpLayoutOptionOne, signUpLayoutOptionOneLabel, signUpLayoutOptionOneValue,
          signUpLayoutPassword, signUpLayoutPostalCode, signUpLayoutReferralCode,
          signUpLinkToSignIn, signUpMainLinearLayout, signUpOptionCategoryListLabel,
          signUpOptionCategoryListOptionFive, signUpOptionCategoryListOptionFour,
          signUpOptionCategoryListOptionOne, signUpOptionCategoryListOptionThree,
          signUpOptionCategoryListOptionTwo, signUpOrText, signUpPasswordValidationErrorText,
          signUpPostalCodeValue, signUpReferralCodeValue, signUpRootView, termOfUse,
          termsAndCondition, txtAllergiesDietaryHeader, whiskeyClubOptionCheckBox,
          whiskeyClubOptionLayout, whiskeyClubOptionText);
    }
    // Reached only through a break, with id holding the first absent view's id. getResourceName
    // turns the integer into its package:type/entry text, for example a name ending in id/dob when
    // the dob view is missing, so the error names the id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind and both inflate methods either return a complete
    // binding or throw. The message is the fixed prefix followed by the resource name from the
    // line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
