/*
 * Declares the per-brand settings the app reads through one interface. Nested enums give closed
 * choices for layout, loyalty, payment, text case and flow options. The methods return flags, font
 * style names, URLs, keys, ints, lists and enum values. Nothing here holds state or runs logic,
 * and no call order is imposed: every method is a query whose answer comes from the implementing
 * class. Most methods take no argument; the three that do (getLoyaltyPunchImage, getIntentAction
 * and getSegmentAnalyticsKey) map an input to a value.
 */
package com.ce.android.base.app.util.brand;

import android.location.Location;

import com.ce.android.base.app.fragment.OrdersBaseFragment;
import com.ce.android.base.app.model.Beacon;
import com.ce.android.base.app.model.CustomActionBarResource;
import com.ce.android.base.app.model.DrawerMenuItem;
import com.ce.android.base.app.model.VideoChapter;
import com.ce.android.base.app.util.GooglePay;
import com.ce.android.base.app.util.IntercomManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The interface has no default methods, so every implementing class must define each abstract
 * method, and adding a method here forces a change to every implementation. Nested enums are
 * implicitly public and static, so callers write IBrandProperties.LoyaltyMode and so on.
 */
public interface IBrandProperties {

    /**
     * getBottomTabItemTypes expresses the tab setup as a List of these constants, so order and
     * repeats are whatever that list holds; nothing in the type stops a constant from appearing
     * twice. Enum.valueOf with a name not listed here, such as "HOME", throws
     * IllegalArgumentException.
     */
    enum BottomTabItemType {
        LOYALTY, ORDER, INBOX, MORE, ABOUT_US, GIFT_CARD, PAST_ORDERS, FEEDBACK, BROWSE_MENU, LOYALTY_CARD, CATERING, ENTER_CODE, LOCATIONS, CUSTOM_URL,SCAN_TO_PAY,REFER_A_FRIEND;
    }

    /**
     * Enum.valueOf("MAP_BOX") yields MAP_BOX, while a null name throws NullPointerException; with
     * three constants a switch needs three cases or a default branch.
     */
    enum PlaceClientType {
        GOOGLE_GEO_CODE, MAP_BOX, OTHER
    }

    /**
     * DEFAULT and LEGACY share their names with OrderConfirmationViewType, but the two enums are
     * distinct types. So SignUpSignInUiType.DEFAULT never equals
     * OrderConfirmationViewType.DEFAULT, and a value of one cannot be passed where the other is
     * expected.
     */
    enum SignUpSignInUiType {
        DEFAULT, LEGACY
    }

    enum OrderConfirmationViewType {
        DEFAULT, LEGACY
    }

    /**
     * getGiftCardButtonType returns this type. Ordinals are DEFAULT 0, BOTTOM 1 and SIDE 2, so
     * inserting a constant before SIDE would change the ordinal seen by any caller that stores
     * ordinal() values.
     */
    enum GiftCardButtonType {
        DEFAULT, BOTTOM, SIDE
    }

    /**
     * The four CUSTOM_URL_n constants share their numbering, 1 to 4, with the
     * getCustomUrlForHomeScreenButton1 to 4 methods below. getHomeScreenButtons returns
     * List<Object>, so the compiler does not tie its elements to this enum. A caller that casts an
     * element to HomeScreenButtonType gets a ClassCastException if the element is some other type.
     */
    enum HomeScreenButtonType {
        PAST_ORDERS, ORDER, BROWSE_MENU, GIFT_CARD, LOYALTY, LOYALTY_CARD, ENTER_CODE, CATERING,SCAN_TO_PAY,
        CUSTOM_URL_1, CUSTOM_URL_2, CUSTOM_URL_3, CUSTOM_URL_4
    }

    enum ScreenTransitionAnimType {
        DEFAULT, LEFT_TO_RIGHT
    }

    /**
     * Three getters return this type: getItemViewType, getGroupViewType and getCatalogViewType. An
     * implementation can therefore return GRID for groups and LIST for items, each chosen on its
     * own.
     */
    enum ViewType {
        GRID, LIST
    }

    /**
     * NO_PAYMENT lets getPaymentMethod report the no-payment case as a constant, which a switch
     * can handle in its own case branch beside the eight other constants.
     */
    enum PaymentMethod {
        BRAINTREE, HEARTLAND, MONERIS, VANTIV, SPREEDLY, SQUARE, STRIPE, CLOVER, NO_PAYMENT
    }

    /**
     * getMemberCardMode returns this type. Each constant carries a LOYALTY_MODE_ prefix, yet the
     * type is separate from LoyaltyMode, so these values never compare equal to LoyaltyMode
     * values.
     */
    enum MemberCardMode {
        LOYALTY_MODE_CARD_ID, LOYALTY_MODE_CARD_ID_WITHOUT_EDIT, LOYALTY_MODE_CARD_ID_POINTS
    }

    /**
     * getLoyaltyMode returns one of eight constants. A switch statement over them without a
     * default branch silently does nothing for a constant added later, so each such switch needs a
     * look when a mode is added.
     */
    enum LoyaltyMode {
        LOYALTY_MODE_PUNCH, LOYALTY_MODE_POINT, YOUR_IMPACT, RAIN_FOREST, CUSTOM_LOYALTY_PUNCH, CUSTOM_LOYALTY_PUNCH_BOBA_TIMES, MILESTONE_LOYALTY, TIER_LOYALTY
    }

    /**
     * getOrderMethod returns this enum, while getDefaultOrderMethod returns
     * OrdersBaseFragment.OrderType. The two are different types, so a value from one must be
     * mapped by hand before it can be compared with the other.
     */
    enum OrderMethod {
        PICKUP, DELIVERY
    }

    /**
     * getProgressIconType returns one of these three constants, so a switch over it needs three
     * cases or a default branch.
     */
    enum ProgressIconType {
        APP_GIF, BRAND_GIF, DEFAULT_CIRCLE
    }

    /**
     * The constant names are close to AppTextViewDisplayType's, but this type has
     * FIRST_LETTER_UPPER_CASE instead of CAMEL_CASE and no NONE constant. It is a separate type,
     * so its values do not convert to AppTextViewDisplayType automatically.
     */
    enum ProgressTitleTextType {
        UPPER_CASE, LOWER_CASE, FIRST_LETTER_UPPER_CASE
    }

    enum LoginFlow {
        DEFAULT, HOME_SCREEN_FIRST
    }

    /**
     * getIntentAction takes one of these constants and returns a String. With two constants an
     * implementation has to give a result for each, and this interface does no check when a caller
     * passes null.
     */
    enum IntentAction {
        ACTION_OPEN_ORDERS_TAB, ACTION_OPEN_CATEGORY_LIST
    }

    enum AddItemSuccessPopupType {
        IMAGE_SLIDER, GIF_ANIM
    }


    /**
     * getOptionGroupViewType returns this type. It uses TILE_VIEW and LIST_VIEW instead of reusing
     * ViewType, so values of the two enums cannot be swapped.
     */
    enum OptionsGroupsViewType {
        TILE_VIEW, LIST_VIEW
    }

    /**
     * The only case enum here with a NONE constant. Five getters return it: getEditTextCaseType,
     * getAppTextViewDisplayType, getHomeScreenButtonCase, getEditTextHeaderCaseType and
     * getMileStoneTextDisplayType. Each of those texts can therefore get its own case rule.
     */
    enum AppTextViewDisplayType {
        NONE, UPPER_CASE, LOWER_CASE,CAMEL_CASE
    }

    /**
     * getOrderHistoryType returns this type. TRANSACTION_HISTORY_AND_PASS_ORDERS is a constant in
     * its own right, not a combination of the other two, so a test for TRANSACTION_HISTORY alone
     * does not match it.
     */
    enum OrderHistoryType {
        DEFAULT, TRANSACTION_HISTORY, TRANSACTION_HISTORY_AND_PASS_ORDERS
    }
    /**
     * It repeats three names from AppTextViewDisplayType but has no NONE. Converting by name, for
     * example with valueOf(x.name()), throws IllegalArgumentException when x is
     * AppTextViewDisplayType.NONE.
     */
    enum OrderConfirmationSubtitleTextType{
        UPPER_CASE, LOWER_CASE, CAMEL_CASE
    }


    /**
     * Callers get a List; whether it may be empty or modified is left to the implementation.
     */
    List<BottomTabItemType> getBottomTabItemTypes();
    int appBrandIcon();
    int getLoyaltyQRCodeBackgroundColor();
    String getBrandUrl();
    String getCateringUrl();
    String getBlogURL();
    String getCustomWebUrl();
    String getPrivateEventUrl();
    String getReservationUrl();
    String getGiftCardUrl();
    String getSendGiftCardUrl();
    String getPartyRoomUrl();
    String getFranchiseUrl();
    String getFoursquareClientId();
    String getFoursquareClientSecret();
    String getGcmSenderID();
    /**
     * Despite the "is" prefix, this method and the next return String, not boolean. A caller
     * cannot use the result directly in a condition and has to deal with null or an empty string
     * itself.
     */
    String isCustomPhoneNumberForCateringEnabled();
    String isCustomPhoneNumberForContactUsEnabled();
    String getConfigurableStoreId();
    boolean isCustomUrlForCateringOnBottomTabEnabled();
    boolean isCustomUrlForCateringOnMenuDrawerEnabled();
    boolean isCustomUrlForCateringOnHomeEnabled();
    boolean isCateringInTabMenu();
    boolean isGetCateringTextFromConfigEnabled();
    boolean isCustomWebViewEnabled();
    /**
     * The result is an array that may have zero length, so a caller reading index 0 must check the
     * length first.
     */
    String[] getLanguageCode();
    String getFeedbackUrl();
    boolean isMenuDrawerPrivateEventPositionMannuallyEnableRequired();
    boolean isMenuDrawerReservationPositionMannuallyEnableRequired();
    boolean isMenuDrawerPartyRoomPositionMannuallyEnableRequired();
    boolean isMenuDrawerFranchisePositionMannuallyEnableRequired();
    boolean isReservationsCustomWebViewEnabled();
    boolean isCustomDrawerEnabled();
    List<DrawerMenuItem> getDrawerMenuItems();
    List<Object> getHomeScreenButtons();
    LoginFlow getLoginFlow();
    // HomeScreenMessageConfig
    boolean isHomeScreenPersonalizedGreetingEnabled();
    boolean isHomeScreenLoyaltyPointsViewEnabled();
    boolean isHomeScreenViewLocationLinkEnabled();
    boolean isDrawerProfileEnabled();
    boolean isDrawerProfileClickable();
    boolean isDrawerMenuCateringEnabled();
    boolean isCustomLoyaltyCardCloseButtonEnabled();
    String getPunchNumberFont();
    String getLoyaltyCardTitleFont();
    String getGiftCardLabelFont();
    String getGiftCardEditFont();
    boolean isGiftCardScreenHeaderInTitleFont();
    boolean isUserInfoExtendedAttributesEnabled();
    int getNumberOfColumns();
    boolean isCustomPointsCardEnabled();
    String getOrderScreenDetailTitleFontStyle();
    String getDrawerMenuAuthButtonFontStyle();
    String getNavigationDrawerHeaderFontStyle();
    String getNavigationDrawerFontStyle();
    String getEditTextFontStyle();
    String getButtonTextFontStyle();
    String getCustomButtonFont();
    String getCustomButtonBodyFont();
    String getSectionHeadingTitleTextFontStyle();
    String getSectionHeadingBodyTextFontStyle();
    String getTitleTextFontStyle();
    String getLabelsFontStyle();
    String getMoreCustomizationTextFontStyle();
    String getLabelsFontStyleOfBottomTabMenu();
    String getLabelsItalicFontStyle();
    String getInboxCountTextFontStyle();
    String getTimePickerCellItemFontStyle();
    String getLinksTextFontStyle();
    String getPriceTextFontStyle();
    String getLongDescriptionTextFontStyle();
    String getMessageShortDescriptionTextFontStyle();
    String getMessageRecivedTimeTextFontStyle();
    String getLoyaltyBottomSheetFontStyle();
    String getGroupItemTitleFontStyle();
    String getMenuGroupItemTitleFontStyle();
    String getTopMenuFontStyle();
    String getStoreCellShortDiscriptionFontsStyle();
    String getGroupItemShortDiscriptionFontsStyle();
    String getStoreTitleFontStyle();
    String getShortDescriptionTextFontStyle();
    String getSpecialInstructionsTitleFontStyle();
    int getCustomLoyaltyPunchImage();
    int getCustomeLoyaltyPunchFilledImage();
    ArrayList<Beacon> getBeaconRegions();
    boolean isBeaconEnabled();
    boolean isNoMessagesPopUpEnabled();
    /**
     * Deprecated methods are still abstract, so every implementation must keep defining them, and
     * each call site gets a compile-time deprecation warning.
     */
    @Deprecated
    boolean isSpecialInstructionsEnabled();
    @Deprecated
    boolean isOrderNoteAvailable();
    boolean hasCustomMapMarker();
    @Deprecated
    int getItemDetailSpecialInstructionCharacterLimit();
    boolean isTipDescriptionTitleHidden();
    boolean useCustomProgressTitleText();
    int getLoyaltyPunchConstant();
    int getCustomColumnsNo();
    /**
     * This getter and the next each return a single int rather than a list of percentages; the
     * caller decides how to read the value.
     */
    int getDeliveryTipPercentageOption();
    int getPickupTipPercentageOption();
    boolean isItemDetailOptionGroupsCollapsed();
    // configurable items
    boolean isHomeScreenOrderButtonPointToMapViewEnabled();
    boolean isHomeScreenOrderButtonPointToLocationListEnabled();
    boolean supportCustomCatalogConfigs();
    boolean isMessagesTitleUpperCase();
    boolean isUpperCaseTitlesEnabled();
    boolean isGroupAndItemTitleAllCaps();
    /**
     * The lower-case and upper-case flags are separate booleans, so an implementation can return
     * true for both. The interface sets no precedence, so the caller's order of checks decides
     * which one applies.
     */
    boolean isTaxLowerCaseEnabled();
    boolean isTaxUpperCaseEnabled();
    boolean isTransactionHistoryOrderOptionNameHardCode();
    boolean isOrderHistoryOrderNameUpperCaseTitlesEnabled();
    OrderHistoryType getOrderHistoryType();
    boolean isDietaryPreferencesEnabled();
    boolean isDietaryPreferencesAndAllergiesTextLowerCaseEnabled();
    boolean isDietaryPreferencesAndAllergiesTextCamelCaseEnabled();

    String getCreditCardOptionFontStyle();
    String getCreditCardTitleFontStyle();
    String getBottomSheetShareTextMsgFontStyle();
    String getShareMsgDetailActionsFontStyle();
    String getBottomSheetShareTextTitleFontStyle();
    String getOfferDetailActionsFontStyle();
    String getOfferBannerFontStyle();
    String getRedeemOfferButtonFontStyle();
    String getApplyOffersTitleFontStyle();
    String getApplyOffersNoThanksFontStyle();
    AppTextViewDisplayType getEditTextCaseType();
    String getApplicableOffersTitleTextFontStyle();
    String getAddItemSuccessBottomSheetTitleFontStyle();
    String getAddItemSuccessBottomSheetHederFontStyle();
    String getAddItemSuccessBottomSheetContinueOrderingFontStyle();
    String getOrderFlowBottomSheetApplyButtonFontStyle();
    String getTabNavigationFontStyle();
    /**
     * The base URL and client id each come as separate production and development getters, and the
     * caller picks between them. Base URLs also have QA and stage getters further down, while
     * client ids have only these two.
     */
    String getBaseUrlProd();
    String getBaseUrlDev();
    String getClientIdProd();
    String getClientIdDev();
    /**
     * The only punch-image getter that takes an argument, so the image can vary with currentValue.
     * The implementation decides which values are valid.
     */
    int getLoyaltyPunchImage(int currentValue);
    boolean isExtraSpaceRemovedFromSubItems();
    String getOrderConfirmationDetailsTitleFontsStyle();
    String getOrderConfirmationDetailsFontStyle();

    String getOrderScreenOrderOptionTitleFontStyle();
    String getPastOrdersHeaderItemsFontStyle();
    String getOrderScreenOptionFontStyle();
    String getSettingsScreenAddressesTitleFontStyle();
    String getSettingsChangePasswordFontStyle();
    String getSettingsScreenAddressesDetailsFontStyle();
    String getSettingsScreenAddressesDeleteBtnFontStyle();
    String getSettingsPageToggleButtonsFontStyle();

    boolean isLowerCaseTimePickerEnabled();
    boolean isTimeBasedStoreFilteringEnabled();
    String getHomeScreenSalutationFontStyle();
    boolean isHomeScreenSalutationMessageEnabled();
    boolean isHomeScreenPersonalizedMessageEnabled();
    boolean isForceLoadHomeScreen();
    /**
     * A plain int; the interface fixes no unit or bound for it.
     */
    int viewOrderHeaderNotificationMaxOrderAmount();
    boolean isShowViewOrderHeaderNotification();
    /**
     * These two flags can both be true, as with the tax case flags above, and the caller's check
     * order decides which one applies.
     */
    boolean isOrderSummaryLabelsUpperCaseEnabled();
    boolean isOrderSummaryLabelsLowerCaseEnabled();
    boolean isProductCatalogTitleVisible();
    boolean isCustomHomeScreenSalutaionMessageEnable();
    String getHomeScreenPersonalizedMessageUserNameTextFontStyle();
    boolean isHomeScreenPersonalizedTopMessageUserNameCustomTextEnabled();
    boolean isHomeScreenPersonalizedMessageUserNameUpperCaseEnabled();
    String getHomeScreenPersonalizedMessageGreetingTextFontStyle();
    String getApplyAvailableOffersTextViewFontsStyle();
    boolean isFlyPieUIEnabled();
    /**
     * A position given as an int. Whether it counts from 0 or 1 is not defined here, and the same
     * holds for getNavDrawerGiftCardItemPosition.
     */
    int getCateringPositionInDrawerMenu();
    String getCustomUrlForHomeScreenButton1();
    String getCustomUrlForHomeScreenButton2();
    String getCustomUrlForHomeScreenButton3();
    String getCustomUrlForHomeScreenButton4();
    /* **************************************************
     * **************************************************
              CatalogItemConfig
     * **************************************************
     ****************************************************/
    ViewType getItemViewType();
    ViewType getGroupViewType();
    boolean isItemDetailDefaultImageShow();
    boolean shouldShowDescriptionOnMenuItemsView();
    LoyaltyMode getLoyaltyMode();
    boolean isLoyaltyRemoved();
    boolean isLoyaltyIDCardButtonOnHome();
    boolean isLoyaltyIDCardButtonOnBottomTab();
    MemberCardMode getMemberCardMode();
    boolean isShowPunchPointsInWord();
    /**
     * Milestones come as an int[]. Nothing here requires ascending order or a non-empty array, so
     * code that searches it should assume neither.
     */
    int[] loyaltyMileStones();
    boolean isShowProgressTitle();
    boolean isScrollableLoyaltyCustomPunchesView();
    boolean isLoyaltyDescriptionHidden();
    boolean isMileStoneLoyaltyButtonEnable();
    boolean showMilestoneLoyaltyBackground();
    int getDefaultPunchesPointCount();
    String loyaltyMileStoneDescriptionURL();
    boolean isShowLoyaltyID();
    String getLoyaltyMileStonesPointFontStyle();
    String getLoyaltyMileStonesFontStyle();
    String getLoyaltyMileDescriptionFontStyle();
    String getLoyaltyMileTireFontStyle();
    boolean isLoyaltyPointsHeaderTitlesAllCaps();
    //***** Enhancements *****
    boolean isOfferMessageFavoriteButtonEnable();
    boolean isOfferMessageDeleteButtonEnable();
    @Deprecated
    boolean isDeliveryInstructionsAvailable();
    boolean enableNewInboxCount();
    boolean isPostalCodeMandatory();
    boolean isShowSupportCardTypeWarning();
    boolean isAddItemSuccessPopupRequired();
    /**
     * Returns a String, so a caller that wants a day count must parse it and handle
     * NumberFormatException for text that is not a number.
     */
    String loyaltyInfoPopupRequiredDay();
    boolean isOrderInfoLabelHidden();
    boolean isShowCustomLoyaltyTierStatus();
    boolean isAddItemSuccessPopupTitleUpperCase();
    boolean shouldApplicationGenerateAvailableTimeSlots();
    // HomeScreen labels
    boolean isLoyaltyRemovedFromBottomTabMenu();
    boolean isCateringEnabledOnBottomTabAndMenuDrawer();
    boolean isMovieDetailsRequired();
    //////CateringScreen
    boolean isCateringTitleUpperCaseEnabled();
    boolean isCateringScreenActionBarBackEndTextEnabled();
    // common labels
    boolean isSMSMessagingTermsOfUseEnabled();
    //tip calculation enhancement
    boolean isTipCalculatedWithTax();
    PaymentMethod getPaymentMethod();
    boolean isAllergenNoticeRequiredForItemsScreen();
    boolean isOrderScreenSelectedTimeUpperCaseEnable();
    // configurable home screen buttons on bottom bar
    boolean isTabMenuCateringTextUpperCaseEnabled();
    boolean isBottomSheetButtonUpperCase();
    boolean isLoyaltyCardOnlyRemovedFromMoreMenu();
    boolean isBottomTabMenuEnabled();
    boolean isEnterCodeOnlyRemovedFromMoreMenu();
    boolean isItemCustomizeOptionsHeadersUpperCase();
    boolean isItemCustomizeOptionsItemsUpperCase();
    boolean isPointsDescriptionTextDisabled();
    boolean isSelectBirthMonthEnabled();
    boolean isSignUpHelpTextAvailable();

    boolean isTabTextUpperCase();

    String getBottomTabCustomUrl();
    boolean isPhoneNumberHiddenOnSignUp();
    boolean isAppSupportsBoldText();
    boolean isSignUpCardRewardsProgramTextEnabled();
    boolean isAppSupportGradient();
    boolean isLiningNumbersEnabled();
    boolean isLocationTitleUppercase();
    boolean isOrderReadyDateFormat();
    boolean isCheckoutScreenBottomCheckoutButtonCustomTextEnabled();

    String getClientSecret();
    String getTwitterConsumerKey();
    String getTwitterConsumerSecret();
    boolean isMapFilterEnabled();

    List<VideoChapter> getVideoChapters();

    //Multiple Cards
    boolean isZipCodeAuthEnabledOnPayment();
    boolean hideOtherGiftCardButtonFromPaymentSelection();
    boolean isPostalCodeVisible();

    String getDefaultCurrencyCode();
    boolean isHelpEnable();
    boolean isGenderEnabled();
    boolean isLimitShortDescriptionTextSize();
    boolean isHomeScreenPersonalizedMessageVisibleWithEmptyInboxEnabled();
    String getOfferDisscountFontStyle();
    String getCustomCheckoutLayoutFontStyle();
    String getActionBarFontStyle();
    boolean isSalutationVisibleWithEmptyInboxEnabled();
    boolean isHomeScreenMessageSliderAndSalutationEnabled();
    boolean isHomeScreenMessageSliderEnabled();
    boolean isDrawerProfileNameUpperCase();
    boolean isNoOrderingStoresMessageEnabled();
    boolean isShowLongDescriptionOnBrowseMenu();
    boolean isLoginRequiredForOrdering();
    boolean isPhoneNumberRequired();
    boolean isTableNumberRequired();
    boolean isEmailRequired();
    boolean isFirstNameRequired();
    boolean isLastNameRequired();
    boolean isFavoriteLocationRequired();
    boolean isGiftCardTitleUpperCaseEnabled();
    boolean isPastOrdersRemovedFromMoreMenu();
    boolean isIncludeFontPaddingEnabled();
    boolean isGenderRequired();
    boolean isRecommendationItemNameUpperCaseEnabled();
    String getRecommendationScreenItemTitleFontStyle();
    boolean isSettingsGenaralOptionalGenderEditTextEnable();
    boolean isAllergiesEnabled();
    boolean isOfferRequiredForOrdering();
    boolean isEnableDetailViewBlurBackground();

    boolean isMultiLanguagesSupport();

    boolean isTermsOfUseActionBarCustomColorPropertyEnabled();
    boolean showHeadsUpInScanToPay();
    boolean showImHerewithVirticalButtons();
    /**
     * Production and development keys come as a pair, so the caller chooses the environment, as
     * with the base URLs.
     */
    String statsigProductionKey();
    String statsigDevelopmentKey();
    boolean isSaveDeliveryAddressesEnabled();
    /**
     * Returns an android.location.Location object rather than separate latitude and longitude
     * values.
     */
    Location getDefaultLocation();
    GooglePay getGooglePayEnvironment();
    String getTitleAlternateFont();
    String getBobaTimeLoyaltyScreenDescriptionFontStyle();

    boolean isEmailSubscribeRequired();
    ProgressTitleTextType getProgressTitleTextType();
    ProgressIconType getProgressIconType();
    boolean shouldHighlightSelectedOptions();
    boolean shouldHideCallButton();
    boolean showShortDescriptionInLocation();
    boolean showPhoneNumberInStoresList();
    boolean isStoreNameAllCapsInActionBar();

    String getPointCardTitlesFont();
    String getPointsNumberFont();

    String getPDFMenuUrl();
    int getLocationStoreCountPerPage();
    OptionsGroupsViewType getOptionGroupViewType();
    SignUpSignInUiType getSignUpSignInUiType();
    AppTextViewDisplayType getAppTextViewDisplayType();
    AppTextViewDisplayType getHomeScreenButtonCase();
    String getServerClientIdForGoogleSignUp();
    boolean isOrderDetailsContainerTimeAmPmUpperCaseEnable();
    AppTextViewDisplayType getEditTextHeaderCaseType();
    OrderConfirmationViewType getOrderConfirmationViewType();
    GiftCardButtonType getGiftCardButtonType();
    String getUntappdClientId();
    String getUntappdRedirectUrl();
    /**
     * These two flags can both be true; as with the other case-flag pairs, the caller's check
     * order settles it.
     */
    boolean isOrderDetailsContainerTextUpperCaseEnabled();
    boolean isOrderDetailsContainerTextLowerCaseEnabled();
    int getNavDrawerGiftCardItemPosition();
    boolean loadWebPageInTermsOfUse();
    boolean isCallStoreVisible();
    boolean addDummyGiftCard();
    boolean isFirstNameLastNameEditable();
    OrderConfirmationSubtitleTextType getOrderConfirmationSubtitleTextType();
    boolean isAccountAgreementEnabled();
    boolean isAllowShareOfferOnSocialMedia();
    boolean isContinueOrderingButtonEnabled();
    /**
     * A raw Class with no type argument, so the compiler cannot check which class comes back.
     * Assigning it to a parameterized Class gives an unchecked warning.
     */
    Class getProductActionActivityClass();
    /**
     * Like loyaltyMileStones, this int[] has no length or order fixed by its type.
     */
    int[] refillPresetAmounts();

    boolean isEnglishOnlyApp();

    CustomActionBarResource getCustomActionBarResource();

    boolean showAdditionalNoteInSpecialInstructions();

    String getPlacesApiKey();
    String getYouTubeAPIKey();

    ViewType getCatalogViewType();

    @Deprecated
    boolean isShowTimeSlotsForTodayOnlyEnabled();

    String getItemDetailSpecialInfoAttributeKey();

    boolean isOrderNotAllowed();

    int refillPromptAmount();
    String getPlaceMapBoxToken();

    boolean isScanToPayButtonEnableOnBottomTabBar();

    /**
     * Four getters split the key and the account id across production and development, leaving the
     * caller to pick an environment for each.
     */
    String getStripePublishableProductionKey();
    String getStripePublishableDevelopmentKey();
    String getStripeProductionAccountId();
    String getStripeDevelopmentAccountId();

    String getCustomDialogDescriptionFont();
    boolean isCustomDialogDescriptionFontEnabled();

    boolean isOrderDetailsContainerStoreNameTextUpperCaseEnabled();

    boolean isScanToPayManuallyDisabledInMoreMenu();

    /**
     * The delivery text and, below, the pick-up text each get their own lower-case and upper-case
     * pair, and both flags of a pair may be true at once.
     */
    boolean isOrderDetailsContainerUnderlinedDeliveryTextLowerCaseEnabled();

    boolean isOrderDetailsContainerUnderlinedDeliveryTextUpperCaseEnabled();

    boolean isOrderDetailsContainerUnderlinedPickUpTextLowerCaseEnabled();

    boolean isOrderDetailsContainerUnderlinedPickUpTextUpperCaseEnabled();

    /**
     * Pickup time text has only a lower-case flag here, while store name text has both an
     * upper-case and a lower-case flag.
     */
    boolean isOrderDetailsContainerPickupTimeTextLowerCaseEnabled();

    boolean isOrderDetailsContainerStoreNameTextLowerCaseEnabled();

    boolean isTitleFontUsedForCheckOutPriceFont();

    String getSettingsPaymentMethodTitleFontStyle();

    boolean isSuccessPopUpAutoCollapseEnabled();

    boolean isChargesTextHidden();

    boolean isPromoCodeOfferTitleUpperCase();

    boolean hideRedeemOfferButton();
    boolean showOffersInScanToPay();
    boolean showOtherGiftCardsOnPaymentDialogs();
    @Deprecated
    boolean hideTipInOrderSummary();

    boolean isOrderTabLayoutHidden();
    boolean isRedeemButtonEnabled();
    boolean isOrderCartDeliveryTitleTextAllCapsEnabled();
    boolean isGiftCardTitleLowerCaseEnabled();
    /**
     * A count of months as an int; the type does not rule out zero or negative values.
     */
    int getAppReviewPromptMonths();
    boolean isOrderingOnlyForEmployees();

    boolean isReorderButtonInPastOrderEnabled();
    boolean isDefaultPickup();
    boolean isSegmentEventsTrackEnabled();
    boolean isFacebookEventManagerEnabled();
    boolean isHeapAnalyticsEnabled();

    String getCustomPointsDescriptionFont();

    boolean isHideBeersCatalogInOrderingFlow();

    String getOrderReadyTimeLabelFont();

    AppTextViewDisplayType getMileStoneTextDisplayType();
    boolean isShowKilometers();

    boolean isMenuBrowsingMapsEnable();

    boolean isLoyaltyCardUserNameUpperCase();
    boolean isBottomTabBarEnterCodeEnabled();

    boolean deleteOfferAfterRedeem();
    AddItemSuccessPopupType getAddItemSuccessPopupType();
    /**
     * Together with getBaseUrlProd and getBaseUrlDev, these give the base URL four environments.
     */
    String getBaseUrlQa();
    String getBaseUrlStage();
    String getCreditCardDeleteBottomSheetHeaderFontStyle();
    /**
     * Returns OrdersBaseFragment.OrderType, not the OrderMethod enum declared above.
     */
    OrdersBaseFragment.OrderType getDefaultOrderMethod();
    @Deprecated
    List<String> getGiftCardValues();
    String getHeapAppIdDev();
    String getHeapAppIdProd();
    int getHomeScreenIntercomChatBubleHieght();
    String getHomeScreenLoyaltyPointsFontStyle();
    String getHomeScreenLoyaltyTitleFontStyle();
    /**
     * An implementation maps each IntentAction constant to a String. The interface gives no result
     * for a null argument, so callers should pass one of the two constants.
     */
    String getIntentAction(IntentAction action);
    /**
     * Returns a type nested in IntercomManager, so implementations depend on that class.
     */
    IntercomManager.IntercomData getIntercomChatData();
    String getLoyaltyScreenViewDetailsFontsStyle();
    String getOptionCustomizeButtonTextFontStyle();
    String getOrderCartOrderSummaryFontStyle();
    String getOrderItemOptionsHeaderDetailPageFontStyle();
    String getOrderItemOptionsHeaderFontStyle();
    String getOrderItemOptionsTitleFontStyle();
    OrderMethod getOrderMethod();
    String getOrderScreenPickupLocationFontStyle();
    String getOrderScreenVehicleDetailsFontStyle();
    String getPDFFilePath();
    String getPunchScreenBottomSheetViewDetailsTitlesFontStyle();
    String getPunchScreenDetailsDescriptionFontStyle();
    /**
     * Takes a String key and returns a String. Which keys are known, and what comes back for an
     * unknown one, is up to the implementation.
     */
    String getSegmentAnalyticsKey(String key);
    String getSpecialInfoEditTextFontStyle();
    String getTabButtonTextFontStyle();
    ScreenTransitionAnimType getTransitionAnimType();
    boolean hideBrowseMenu();
    boolean isASAPMessageRequiredForOrderConfirmation();
    boolean isApplicationHasMenuOrderCapability();
    boolean isApplicationUseCachedCatalogServices();
    boolean isApplyAvailableOffersTextUnderlineEnable();
    boolean isBarCodeEditable();
    boolean isCamelCaseInActionBarTextEnabled();
    boolean isCateringLocationsCheckBoxDisabled();
    boolean isConfigurableStoreAvailable();
    boolean isCustomDeliveryInstructionsEnabled();
    boolean isCustomNoColumnsEnabled();
    boolean isCustomizedOrderItemHeaderViewCustomFontStylesEnabled();
    boolean isCustomizedOrderItemsAutoExpandEnabled();
    boolean isCustomizedOrderSelectableItemCountEnabled();
    boolean isEasyOrderingEnabledFromTabMenu();
    boolean isEnterPromoCodeUnderlineEnabled();
    @Deprecated
    boolean isGuestCheckoutAllowed();
    boolean isHomeScreenAnimationEnabled();
    boolean isHomeScreenTopImageEnable();
    boolean isHomeScreenTopMessageViewBackgroundVisibleOnSignOutStateEnabled();
    @Deprecated
    boolean isItemQuantityNumberPickerShow();
    boolean isLetterSpacingEnabledOnTextViews();
    boolean isMapsEnable();
    boolean isMenuItemNameShowInCustomizeDialog();
    boolean isOrderConfirmationCustomTextEnabled();
    boolean isOrderIdShowInHistory();
    @Deprecated
    boolean isOrderLevelInstructionOnPickUp();
    boolean isOrderOptionLabelHidden();
    boolean isOrderReciptOrderNumberCustomTextEnabled();
    boolean isReferralProgramEnabled();
    boolean isSettingsPageSaveButtonUpperCase();
    boolean isShowPickupLocationInOrderConfirmation();
    boolean isSignUpAccessCodeRequired();
    boolean isSignUpBbqClubEnabled();
    boolean isSignUpWhiskeyClubEnabled();
    boolean isSpecialInstructionNoteShow();
    boolean isStoreNameShowInHistory();
    boolean isSuiteNoRequired();
    boolean isTabBarPastOrderButtonEnabled();
    boolean productHasCatalogGroups();

}
