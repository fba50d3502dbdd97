/*
 * Supplies a fixed fallback value for each brand setting read through IBrandProperties, and a
 * brand subclass overrides only the members it needs. Almost every member returns a constant, so
 * calls need no order and share no state. The two exceptions are the bottom-tab list and the
 * home-screen button list. Each is built once per instance and handed out by reference, so a
 * change one caller makes is seen by every later caller on the same object. Every other list or
 * array getter builds a new object per call. Null is the usual "not set" value for URLs, fonts,
 * keys and objects, and 0 the usual value for image ids, counts and positions.
 */
package com.ce.android.base.app.util.brand;

import android.graphics.Color;
import android.location.Location;

import com.ce.android.base.app.R;
import com.ce.android.base.app.fragment.OrdersBaseFragment;
import com.ce.android.base.app.model.Beacon;
import com.ce.android.base.app.model.CustomActionBarResource;
import com.ce.android.base.app.model.DrawerMenuItem;
import com.ce.android.base.app.model.VideoChapter;
import com.ce.android.base.app.util.GooglePay;
import com.ce.android.base.app.util.IntercomManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Default brand: a value for every IBrandProperties member, so a brand overrides only what it
 * changes (and the Application falls back to an empty subclass when no brand was set). Defaults:
 * the standard look (no case changes, list views, default layouts, no custom fonts), the default
 * sign-in flow, pickup first, no payment gateway, point loyalty, no analytics, chat, beacons or
 * third-party keys, and no web pages or backend settings (null).
 */
public abstract class BrandProperties implements IBrandProperties {

    /**
     * Kept, not rebuilt per call: BottomTabAdapter removes the tabs the app config turns off from
     * this very list.
     */
    private final List<BottomTabItemType> bottomTabItemTypes = new ArrayList<>(Arrays.asList(
            BottomTabItemType.ORDER, BottomTabItemType.LOYALTY, BottomTabItemType.INBOX, BottomTabItemType.MORE));

    /**
     * HomeButton (a full-width row) or HomeButton[2] (two buttons on a row). Kept, not rebuilt per
     * call: HomeScreenButtonAdapter removes and relabels buttons in this very list.
     */
    private final List<Object> homeScreenButtons = new ArrayList<>(Arrays.asList(
            new HomeButton(HomeScreenButtonType.ORDER),
            new HomeButton[]{new HomeButton(HomeScreenButtonType.PAST_ORDERS), new HomeButton(HomeScreenButtonType.GIFT_CARD)}));

    /**
     * Returns the field itself, not a copy. Because Arrays.asList is wrapped in a new ArrayList,
     * remove() works on it; a bare Arrays.asList view would throw UnsupportedOperationException on
     * removal. An override that returns a fixed-size or unmodifiable list would fail the same way
     * once a caller trims tabs. Tabs left after trimming keep their listed order: ORDER, LOYALTY,
     * INBOX, MORE.
     */
    @Override
    public List<BottomTabItemType> getBottomTabItemTypes() {
        return bottomTabItemTypes;
    }

    /**
     * Returns the generated R id of the launcher drawable in this module's resources. An override
     * must also return a drawable resource id, not a color or a raw value.
     */
    @Override
    public int appBrandIcon() {
        return R.drawable.ic_launcher;
    }

    /**
     * Color.WHITE is the packed ARGB int 0xFFFFFFFF, which is fully opaque. It is a color value,
     * not a resource id, so an override must return a packed color, for example from Color.rgb or
     * Color.parseColor. An R.color id would be read as a color and give an arbitrary shade.
     */
    @Override
    public int getLoyaltyQRCodeBackgroundColor() {
        return Color.WHITE;
    }

    /**
     * The web-page getters from here through getFranchiseUrl all return null, meaning no page is
     * set. Each page has its own getter and none is derived from another, so a brand must override
     * each page it offers. A caller of any getter left alone receives null.
     */
    @Override
    public String getBrandUrl() {
        return null;
    }

    @Override
    public String getCateringUrl() {
        return null;
    }

    @Override
    public String getBlogURL() {
        return null;
    }

    @Override
    public String getCustomWebUrl() {
        return null;
    }

    @Override
    public String getPrivateEventUrl() {
        return null;
    }

    @Override
    public String getReservationUrl() {
        return null;
    }

    @Override
    public String getGiftCardUrl() {
        return null;
    }

    @Override
    public String getSendGiftCardUrl() {
        return null;
    }

    @Override
    public String getPartyRoomUrl() {
        return null;
    }

    @Override
    public String getFranchiseUrl() {
        return null;
    }

    /**
     * Both halves of this client credential default to null and are separate getters. A brand that
     * overrides only the id still returns null for the secret.
     */
    @Override
    public String getFoursquareClientId() {
        return null;
    }

    @Override
    public String getFoursquareClientSecret() {
        return null;
    }

    /**
     * Null here means no sender id is set.
     */
    @Override
    public String getGcmSenderID() {
        return null;
    }

    /**
     * Despite the is-prefix, the return type is String, so the "off" default is null, not false.
     * The contact-us variant below works the same way, and an override returns text, not a flag.
     */
    @Override
    public String isCustomPhoneNumberForCateringEnabled() {
        return null;
    }

    @Override
    public String isCustomPhoneNumberForContactUsEnabled() {
        return null;
    }

    /**
     * Defaults to null. isConfigurableStoreAvailable near the end of the file also defaults to
     * false, so together the two describe no configurable store. Neither is derived from the
     * other, so a brand turning this on overrides both.
     */
    @Override
    public String getConfigurableStoreId() {
        return null;
    }

    /**
     * Each catering placement has its own flag: bottom tab, menu drawer, home screen and tab menu.
     * All default to false, so a brand enables only the places it wants.
     * isCateringEnabledOnBottomTabAndMenuDrawer further down is yet another independent flag.
     */
    @Override
    public boolean isCustomUrlForCateringOnBottomTabEnabled() {
        return false;
    }

    @Override
    public boolean isCustomUrlForCateringOnMenuDrawerEnabled() {
        return false;
    }

    @Override
    public boolean isCustomUrlForCateringOnHomeEnabled() {
        return false;
    }

    @Override
    public boolean isCateringInTabMenu() {
        return false;
    }

    @Override
    public boolean isGetCateringTextFromConfigEnabled() {
        return false;
    }

    @Override
    public boolean isCustomWebViewEnabled() {
        return false;
    }

    /**
     * Builds a new one-element array on every call, so a caller can change its copy without
     * affecting later calls. "en" is the ISO 639-1 code for English. It agrees with
     * isEnglishOnlyApp returning true and isMultiLanguagesSupport returning false.
     */
    @Override
    public String[] getLanguageCode() {
        return new String[]{"en"};
    }

    @Override
    public String getFeedbackUrl() {
        return null;
    }

    /**
     * The four drawer-position flags keep their names as they stand. Each defaults to false and
     * covers only its own entry: private event, reservation, party room or franchise.
     */
    @Override
    public boolean isMenuDrawerPrivateEventPositionMannuallyEnableRequired() {
        return false;
    }

    @Override
    public boolean isMenuDrawerReservationPositionMannuallyEnableRequired() {
        return false;
    }

    @Override
    public boolean isMenuDrawerPartyRoomPositionMannuallyEnableRequired() {
        return false;
    }

    @Override
    public boolean isMenuDrawerFranchisePositionMannuallyEnableRequired() {
        return false;
    }

    @Override
    public boolean isReservationsCustomWebViewEnabled() {
        return false;
    }

    @Override
    public boolean isCustomDrawerEnabled() {
        return false;
    }

    /**
     * Returns a new empty ArrayList on each call, unlike the two kept fields. Anything a caller
     * adds is gone on the next call. An empty list together with isCustomDrawerEnabled returning
     * false is the default drawer state.
     */
    @Override
    public List<DrawerMenuItem> getDrawerMenuItems() {
        return new ArrayList<>();
    }

    /**
     * Returns the kept list itself, whose elements have two runtime types. A caller must test each
     * element with instanceof HomeButton or instanceof HomeButton[] before casting. With these
     * defaults, index 0 holds the single ORDER button and index 1 holds the PAST_ORDERS and
     * GIFT_CARD pair, two entries in all.
     */
    @Override
    public List<Object> getHomeScreenButtons() {
        return homeScreenButtons;
    }

    @Override
    public LoginFlow getLoginFlow() {
        return LoginFlow.DEFAULT;
    }

    /**
     * These three home-screen parts default to shown: the personalized greeting, the loyalty
     * points view and the view-location link. The salutation and personalized-message flags
     * further down default to false and are separate getters.
     */
    @Override
    public boolean isHomeScreenPersonalizedGreetingEnabled() {
        return true;
    }

    @Override
    public boolean isHomeScreenLoyaltyPointsViewEnabled() {
        return true;
    }

    @Override
    public boolean isHomeScreenViewLocationLinkEnabled() {
        return true;
    }

    @Override
    public boolean isDrawerProfileEnabled() {
        return false;
    }

    @Override
    public boolean isDrawerProfileClickable() {
        return false;
    }

    @Override
    public boolean isDrawerMenuCateringEnabled() {
        return false;
    }

    @Override
    public boolean isCustomLoyaltyCardCloseButtonEnabled() {
        return false;
    }

    /**
     * The font getters from here onward return null when a brand sets no custom font. Their values
     * are plain Strings with no non-null default anywhere in this class. Any reader of a
     * font-style getter left at its default must therefore accept null.
     */
    @Override
    public String getPunchNumberFont() {
        return null;
    }

    @Override
    public String getLoyaltyCardTitleFont() {
        return null;
    }

    @Override
    public String getGiftCardLabelFont() {
        return null;
    }

    @Override
    public String getGiftCardEditFont() {
        return null;
    }

    /**
     * Defaults to false. The gift-card header does not switch to the title font unless a brand
     * turns this on.
     */
    @Override
    public boolean isGiftCardScreenHeaderInTitleFont() {
        return false;
    }

    @Override
    public boolean isUserInfoExtendedAttributesEnabled() {
        return false;
    }

    /**
     * Both column counts default to 2, one here and one in getCustomColumnsNo. Neither is derived
     * from the other, so overriding one leaves the other at 2. isCustomNoColumnsEnabled, a
     * separate flag, defaults to false.
     */
    @Override
    public int getNumberOfColumns() {
        return 2;
    }

    @Override
    public boolean isCustomPointsCardEnabled() {
        return false;
    }

    @Override
    public String getOrderScreenDetailTitleFontStyle() {
        return null;
    }

    @Override
    public String getDrawerMenuAuthButtonFontStyle() {
        return null;
    }

    @Override
    public String getNavigationDrawerHeaderFontStyle() {
        return null;
    }

    @Override
    public String getNavigationDrawerFontStyle() {
        return null;
    }

    @Override
    public String getEditTextFontStyle() {
        return null;
    }

    @Override
    public String getButtonTextFontStyle() {
        return null;
    }

    @Override
    public String getCustomButtonFont() {
        return null;
    }

    @Override
    public String getCustomButtonBodyFont() {
        return null;
    }

    @Override
    public String getSectionHeadingTitleTextFontStyle() {
        return null;
    }

    @Override
    public String getSectionHeadingBodyTextFontStyle() {
        return null;
    }

    @Override
    public String getTitleTextFontStyle() {
        return null;
    }

    @Override
    public String getLabelsFontStyle() {
        return null;
    }

    @Override
    public String getMoreCustomizationTextFontStyle() {
        return null;
    }

    @Override
    public String getLabelsFontStyleOfBottomTabMenu() {
        return null;
    }

    @Override
    public String getLabelsItalicFontStyle() {
        return null;
    }

    @Override
    public String getInboxCountTextFontStyle() {
        return null;
    }

    @Override
    public String getTimePickerCellItemFontStyle() {
        return null;
    }

    @Override
    public String getLinksTextFontStyle() {
        return null;
    }

    @Override
    public String getPriceTextFontStyle() {
        return null;
    }

    @Override
    public String getLongDescriptionTextFontStyle() {
        return null;
    }

    @Override
    public String getMessageShortDescriptionTextFontStyle() {
        return null;
    }

    @Override
    public String getMessageRecivedTimeTextFontStyle() {
        return null;
    }

    @Override
    public String getLoyaltyBottomSheetFontStyle() {
        return null;
    }

    @Override
    public String getGroupItemTitleFontStyle() {
        return null;
    }

    @Override
    public String getMenuGroupItemTitleFontStyle() {
        return null;
    }

    @Override
    public String getTopMenuFontStyle() {
        return null;
    }

    @Override
    public String getStoreCellShortDiscriptionFontsStyle() {
        return null;
    }

    @Override
    public String getGroupItemShortDiscriptionFontsStyle() {
        return null;
    }

    @Override
    public String getStoreTitleFontStyle() {
        return null;
    }

    @Override
    public String getShortDescriptionTextFontStyle() {
        return null;
    }

    @Override
    public String getSpecialInstructionsTitleFontStyle() {
        return null;
    }

    /**
     * Android never assigns 0 as a resource id (Resources.ID_NULL is 0), so these two defaults
     * mean no custom punch image. A caller must check for 0 before loading either one.
     */
    @Override
    public int getCustomLoyaltyPunchImage() {
        return 0;
    }

    @Override
    public int getCustomeLoyaltyPunchFilledImage() {
        return 0;
    }

    /**
     * Returns a new empty list on each call, so a brand supplies its regions by overriding this
     * method. isBeaconEnabled, the separate switch below, defaults to false.
     */
    @Override
    public ArrayList<Beacon> getBeaconRegions() {
        return new ArrayList<>();
    }

    @Override
    public boolean isBeaconEnabled() {
        return false;
    }

    @Override
    public boolean isNoMessagesPopUpEnabled() {
        return false;
    }

    /**
     * Kept and still implemented because the interface declares it. The default is true, so a
     * brand that does not override it reports special instructions as enabled.
     * isOrderNoteAvailable below follows the same pattern.
     */
    @Deprecated
    @Override
    public boolean isSpecialInstructionsEnabled() {
        return true;
    }

    @Deprecated
    @Override
    public boolean isOrderNoteAvailable() {
        return true;
    }

    @Override
    public boolean hasCustomMapMarker() {
        return false;
    }

    /**
     * A limit of 100 characters. For example, a 130-character instruction is 30 over the limit.
     * This method is deprecated but still answers with this constant.
     */
    @Deprecated
    @Override
    public int getItemDetailSpecialInstructionCharacterLimit() {
        return 100;
    }

    @Override
    public boolean isTipDescriptionTitleHidden() {
        return false;
    }

    @Override
    public boolean useCustomProgressTitleText() {
        return false;
    }

    /**
     * Defaults to 10. Nothing else in this class is computed from it, so changing it does not
     * change getDefaultPunchesPointCount or loyaltyMileStones.
     */
    @Override
    public int getLoyaltyPunchConstant() {
        return 10;
    }

    @Override
    public int getCustomColumnsNo() {
        return 2;
    }

    /**
     * The delivery and pickup tip options are separate getters, and both default to 0. Overriding
     * one leaves the other at 0.
     */
    @Override
    public int getDeliveryTipPercentageOption() {
        return 0;
    }

    @Override
    public int getPickupTipPercentageOption() {
        return 0;
    }

    @Override
    public boolean isItemDetailOptionGroupsCollapsed() {
        return false;
    }

    @Override
    public boolean isHomeScreenOrderButtonPointToMapViewEnabled() {
        return false;
    }

    @Override
    public boolean isHomeScreenOrderButtonPointToLocationListEnabled() {
        return false;
    }

    @Override
    public boolean supportCustomCatalogConfigs() {
        return false;
    }

    /**
     * Title case flags default to false, so no case change is requested. Each flag covers only its
     * own screen, and none implies another.
     */
    @Override
    public boolean isMessagesTitleUpperCase() {
        return false;
    }

    @Override
    public boolean isUpperCaseTitlesEnabled() {
        return false;
    }

    @Override
    public boolean isGroupAndItemTitleAllCaps() {
        return false;
    }

    /**
     * The lower-case and upper-case tax flags are independent booleans, and both default to false.
     * Nothing in this class stops an override from setting both to true, so a brand should turn on
     * at most one of the pair. The same holds for the order-summary, dietary-text and
     * order-details case pairs further down.
     */
    @Override
    public boolean isTaxLowerCaseEnabled() {
        return false;
    }

    @Override
    public boolean isTaxUpperCaseEnabled() {
        return false;
    }

    @Override
    public boolean isTransactionHistoryOrderOptionNameHardCode() {
        return false;
    }

    @Override
    public boolean isOrderHistoryOrderNameUpperCaseTitlesEnabled() {
        return false;
    }

    /**
     * The enum default for the history layout. Any other layout has to come from an override.
     */
    @Override
    public OrderHistoryType getOrderHistoryType() {
        return OrderHistoryType.DEFAULT;
    }

    @Override
    public boolean isDietaryPreferencesEnabled() {
        return false;
    }

    @Override
    public boolean isDietaryPreferencesAndAllergiesTextLowerCaseEnabled() {
        return false;
    }

    @Override
    public boolean isDietaryPreferencesAndAllergiesTextCamelCaseEnabled() {
        return false;
    }

    @Override
    public String getCreditCardOptionFontStyle() {
        return null;
    }

    @Override
    public String getCreditCardTitleFontStyle() {
        return null;
    }

    @Override
    public String getBottomSheetShareTextMsgFontStyle() {
        return null;
    }

    @Override
    public String getShareMsgDetailActionsFontStyle() {
        return null;
    }

    @Override
    public String getBottomSheetShareTextTitleFontStyle() {
        return null;
    }

    @Override
    public String getOfferDetailActionsFontStyle() {
        return null;
    }

    @Override
    public String getOfferBannerFontStyle() {
        return null;
    }

    @Override
    public String getRedeemOfferButtonFontStyle() {
        return null;
    }

    @Override
    public String getApplyOffersTitleFontStyle() {
        return null;
    }

    @Override
    public String getApplyOffersNoThanksFontStyle() {
        return null;
    }

    /**
     * AppTextViewDisplayType.NONE is also the default of getAppTextViewDisplayType,
     * getHomeScreenButtonCase, getEditTextHeaderCaseType and getMileStoneTextDisplayType. These
     * are five separate getters, so changing the case of one kind of text leaves the others at
     * NONE.
     */
    @Override
    public AppTextViewDisplayType getEditTextCaseType() {
        return AppTextViewDisplayType.NONE;
    }

    @Override
    public String getApplicableOffersTitleTextFontStyle() {
        return null;
    }

    @Override
    public String getAddItemSuccessBottomSheetTitleFontStyle() {
        return null;
    }

    @Override
    public String getAddItemSuccessBottomSheetHederFontStyle() {
        return null;
    }

    @Override
    public String getAddItemSuccessBottomSheetContinueOrderingFontStyle() {
        return null;
    }

    @Override
    public String getOrderFlowBottomSheetApplyButtonFontStyle() {
        return null;
    }

    @Override
    public String getTabNavigationFontStyle() {
        return null;
    }

    /**
     * Backend base URLs and client ids default to null for every environment. Prod and dev are
     * here, and getBaseUrlQa and getBaseUrlStage come further down. Each is its own getter, so a
     * brand must supply a URL for every environment it builds against, or that environment
     * receives null.
     */
    @Override
    public String getBaseUrlProd() {
        return null;
    }

    @Override
    public String getBaseUrlDev() {
        return null;
    }

    @Override
    public String getClientIdProd() {
        return null;
    }

    @Override
    public String getClientIdDev() {
        return null;
    }

    /**
     * Ignores currentValue and returns 0 for any input, including negative values or values above
     * getLoyaltyPunchConstant. A brand that shows a different image per punch count overrides this
     * and maps each count to a drawable id.
     */
    @Override
    public int getLoyaltyPunchImage(int currentValue) {
        return 0;
    }

    @Override
    public boolean isExtraSpaceRemovedFromSubItems() {
        return false;
    }

    @Override
    public String getOrderConfirmationDetailsTitleFontsStyle() {
        return null;
    }

    @Override
    public String getOrderConfirmationDetailsFontStyle() {
        return null;
    }

    @Override
    public String getOrderScreenOrderOptionTitleFontStyle() {
        return null;
    }

    @Override
    public String getPastOrdersHeaderItemsFontStyle() {
        return null;
    }

    @Override
    public String getOrderScreenOptionFontStyle() {
        return null;
    }

    @Override
    public String getSettingsScreenAddressesTitleFontStyle() {
        return null;
    }

    @Override
    public String getSettingsChangePasswordFontStyle() {
        return null;
    }

    @Override
    public String getSettingsScreenAddressesDetailsFontStyle() {
        return null;
    }

    @Override
    public String getSettingsScreenAddressesDeleteBtnFontStyle() {
        return null;
    }

    @Override
    public String getSettingsPageToggleButtonsFontStyle() {
        return null;
    }

    /**
     * Defaults to false, so time-picker text is not lower-cased. Time-based store filtering below
     * is also off.
     */
    @Override
    public boolean isLowerCaseTimePickerEnabled() {
        return false;
    }

    @Override
    public boolean isTimeBasedStoreFilteringEnabled() {
        return false;
    }

    @Override
    public String getHomeScreenSalutationFontStyle() {
        return null;
    }

    @Override
    public boolean isHomeScreenSalutationMessageEnabled() {
        return false;
    }

    @Override
    public boolean isHomeScreenPersonalizedMessageEnabled() {
        return false;
    }

    @Override
    public boolean isForceLoadHomeScreen() {
        return false;
    }

    /**
     * The amount defaults to 0 and isShowViewOrderHeaderNotification defaults to false. A brand
     * turning on the header notice overrides both, because neither reads the other.
     */
    @Override
    public int viewOrderHeaderNotificationMaxOrderAmount() {
        return 0;
    }

    @Override
    public boolean isShowViewOrderHeaderNotification() {
        return false;
    }

    @Override
    public boolean isOrderSummaryLabelsUpperCaseEnabled() {
        return false;
    }

    @Override
    public boolean isOrderSummaryLabelsLowerCaseEnabled() {
        return false;
    }

    @Override
    public boolean isProductCatalogTitleVisible() {
        return false;
    }

    @Override
    public boolean isCustomHomeScreenSalutaionMessageEnable() {
        return false;
    }

    @Override
    public String getHomeScreenPersonalizedMessageUserNameTextFontStyle() {
        return null;
    }

    @Override
    public boolean isHomeScreenPersonalizedTopMessageUserNameCustomTextEnabled() {
        return false;
    }

    @Override
    public boolean isHomeScreenPersonalizedMessageUserNameUpperCaseEnabled() {
        return false;
    }

    @Override
    public String getHomeScreenPersonalizedMessageGreetingTextFontStyle() {
        return null;
    }

    @Override
    public String getApplyAvailableOffersTextViewFontsStyle() {
        return null;
    }

    /**
     * Defaults to false. The other UI-variant switches in this class are separate and are not
     * affected by this one.
     */
    @Override
    public boolean isFlyPieUIEnabled() {
        return false;
    }

    @Override
    public int getCateringPositionInDrawerMenu() {
        return 0;
    }

    /**
     * The four custom home-button URLs are numbered 1 to 4 and each defaults to null. They are not
     * read from the two-entry getHomeScreenButtons list, so their numbering has no link to that
     * list's indexes in this class.
     */
    @Override
    public String getCustomUrlForHomeScreenButton1() {
        return null;
    }

    @Override
    public String getCustomUrlForHomeScreenButton2() {
        return null;
    }

    @Override
    public String getCustomUrlForHomeScreenButton3() {
        return null;
    }

    @Override
    public String getCustomUrlForHomeScreenButton4() {
        return null;
    }

    /**
     * Item, group and catalog (getCatalogViewType) each default to ViewType.LIST through separate
     * getters. A brand wanting a grid overrides each screen it changes.
     */
    @Override
    public ViewType getItemViewType() {
        return ViewType.LIST;
    }

    @Override
    public ViewType getGroupViewType() {
        return ViewType.LIST;
    }

    @Override
    public boolean isItemDetailDefaultImageShow() {
        return true;
    }

    @Override
    public boolean shouldShowDescriptionOnMenuItemsView() {
        return true;
    }

    /**
     * Point loyalty is the default mode, and getDefaultPunchesPointCount stays at 0. A punch-card
     * brand overrides the mode and any punch images it uses.
     */
    @Override
    public LoyaltyMode getLoyaltyMode() {
        return LoyaltyMode.LOYALTY_MODE_POINT;
    }

    @Override
    public boolean isLoyaltyRemoved() {
        return false;
    }

    @Override
    public boolean isLoyaltyIDCardButtonOnHome() {
        return false;
    }

    @Override
    public boolean isLoyaltyIDCardButtonOnBottomTab() {
        return false;
    }

    /**
     * The card-ID mode without edit pairs with isBarCodeEditable defaulting to false further down.
     * Both leave the member card read-only, and neither getter reads the other.
     */
    @Override
    public MemberCardMode getMemberCardMode() {
        return MemberCardMode.LOYALTY_MODE_CARD_ID_WITHOUT_EDIT;
    }

    @Override
    public boolean isShowPunchPointsInWord() {
        return false;
    }

    /**
     * Builds a new array on each call with four ascending thresholds spaced 100 apart. With these
     * values, a balance of 250 has passed 100 and 200 and has not yet reached 300.
     */
    @Override
    public int[] loyaltyMileStones() {
        return new int[]{100, 200, 300, 400};
    }

    @Override
    public boolean isShowProgressTitle() {
        return false;
    }

    @Override
    public boolean isScrollableLoyaltyCustomPunchesView() {
        return false;
    }

    @Override
    public boolean isLoyaltyDescriptionHidden() {
        return false;
    }

    @Override
    public boolean isMileStoneLoyaltyButtonEnable() {
        return false;
    }

    @Override
    public boolean showMilestoneLoyaltyBackground() {
        return false;
    }

    @Override
    public int getDefaultPunchesPointCount() {
        return 0;
    }

    @Override
    public String loyaltyMileStoneDescriptionURL() {
        return null;
    }

    /**
     * Defaults to true, so the loyalty ID is shown even though the other loyalty extras near here
     * default to false.
     */
    @Override
    public boolean isShowLoyaltyID() {
        return true;
    }

    @Override
    public String getLoyaltyMileStonesPointFontStyle() {
        return null;
    }

    @Override
    public String getLoyaltyMileStonesFontStyle() {
        return null;
    }

    @Override
    public String getLoyaltyMileDescriptionFontStyle() {
        return null;
    }

    @Override
    public String getLoyaltyMileTireFontStyle() {
        return null;
    }

    @Override
    public boolean isLoyaltyPointsHeaderTitlesAllCaps() {
        return false;
    }

    @Override
    public boolean isOfferMessageFavoriteButtonEnable() {
        return false;
    }

    @Override
    public boolean isOfferMessageDeleteButtonEnable() {
        return false;
    }

    /**
     * Deprecated but still required by the interface. The default is true.
     */
    @Deprecated
    @Override
    public boolean isDeliveryInstructionsAvailable() {
        return true;
    }

    /**
     * Defaults to true, one of the few inbox flags in this class that is on by default.
     */
    @Override
    public boolean enableNewInboxCount() {
        return true;
    }

    @Override
    public boolean isPostalCodeMandatory() {
        return false;
    }

    @Override
    public boolean isShowSupportCardTypeWarning() {
        return false;
    }

    @Override
    public boolean isAddItemSuccessPopupRequired() {
        return false;
    }

    /**
     * A String with a null default, not a number of days. An override returns text.
     */
    @Override
    public String loyaltyInfoPopupRequiredDay() {
        return null;
    }

    @Override
    public boolean isOrderInfoLabelHidden() {
        return false;
    }

    @Override
    public boolean isShowCustomLoyaltyTierStatus() {
        return false;
    }

    @Override
    public boolean isAddItemSuccessPopupTitleUpperCase() {
        return false;
    }

    /**
     * Defaults to false, so the application is not asked to generate time slots itself.
     */
    @Override
    public boolean shouldApplicationGenerateAvailableTimeSlots() {
        return false;
    }

    @Override
    public boolean isLoyaltyRemovedFromBottomTabMenu() {
        return false;
    }

    @Override
    public boolean isCateringEnabledOnBottomTabAndMenuDrawer() {
        return false;
    }

    @Override
    public boolean isMovieDetailsRequired() {
        return false;
    }

    @Override
    public boolean isCateringTitleUpperCaseEnabled() {
        return false;
    }

    @Override
    public boolean isCateringScreenActionBarBackEndTextEnabled() {
        return false;
    }

    @Override
    public boolean isSMSMessagingTermsOfUseEnabled() {
        return false;
    }

    @Override
    public boolean isTipCalculatedWithTax() {
        return false;
    }

    /**
     * NO_PAYMENT is the default. The card-processor keys further down are null and the wallet
     * environment is TEST, so the default brand configures no live payment path.
     */
    @Override
    public PaymentMethod getPaymentMethod() {
        return PaymentMethod.NO_PAYMENT;
    }

    @Override
    public boolean isAllergenNoticeRequiredForItemsScreen() {
        return false;
    }

    @Override
    public boolean isOrderScreenSelectedTimeUpperCaseEnable() {
        return false;
    }

    @Override
    public boolean isTabMenuCateringTextUpperCaseEnabled() {
        return false;
    }

    @Override
    public boolean isBottomSheetButtonUpperCase() {
        return false;
    }

    @Override
    public boolean isLoyaltyCardOnlyRemovedFromMoreMenu() {
        return false;
    }

    /**
     * Defaults to true, which pairs with the kept tab list above. A brand without a bottom tab bar
     * overrides this method rather than emptying that list.
     */
    @Override
    public boolean isBottomTabMenuEnabled() {
        return true;
    }

    @Override
    public boolean isEnterCodeOnlyRemovedFromMoreMenu() {
        return false;
    }

    @Override
    public boolean isItemCustomizeOptionsHeadersUpperCase() {
        return false;
    }

    @Override
    public boolean isItemCustomizeOptionsItemsUpperCase() {
        return false;
    }

    @Override
    public boolean isPointsDescriptionTextDisabled() {
        return false;
    }

    @Override
    public boolean isSelectBirthMonthEnabled() {
        return false;
    }

    @Override
    public boolean isSignUpHelpTextAvailable() {
        return false;
    }

    @Override
    public boolean isTabTextUpperCase() {
        return false;
    }

    @Override
    public String getBottomTabCustomUrl() {
        return null;
    }

    @Override
    public boolean isPhoneNumberHiddenOnSignUp() {
        return false;
    }

    @Override
    public boolean isAppSupportsBoldText() {
        return false;
    }

    @Override
    public boolean isSignUpCardRewardsProgramTextEnabled() {
        return false;
    }

    @Override
    public boolean isAppSupportGradient() {
        return false;
    }

    @Override
    public boolean isLiningNumbersEnabled() {
        return false;
    }

    @Override
    public boolean isLocationTitleUppercase() {
        return false;
    }

    @Override
    public boolean isOrderReadyDateFormat() {
        return false;
    }

    @Override
    public boolean isCheckoutScreenBottomCheckoutButtonCustomTextEnabled() {
        return false;
    }

    /**
     * The client secret and the paired consumer key and secret default to null. Each is overridden
     * on its own.
     */
    @Override
    public String getClientSecret() {
        return null;
    }

    @Override
    public String getTwitterConsumerKey() {
        return null;
    }

    @Override
    public String getTwitterConsumerSecret() {
        return null;
    }

    @Override
    public boolean isMapFilterEnabled() {
        return false;
    }

    /**
     * Returns a new empty list on each call, so video chapters come only from an override.
     */
    @Override
    public List<VideoChapter> getVideoChapters() {
        return new ArrayList<>();
    }

    @Override
    public boolean isZipCodeAuthEnabledOnPayment() {
        return false;
    }

    @Override
    public boolean hideOtherGiftCardButtonFromPaymentSelection() {
        return false;
    }

    /**
     * Defaults to true, so the postal code field is visible, while isPostalCodeMandatory above
     * defaults to false. The field is shown but not required.
     */
    @Override
    public boolean isPostalCodeVisible() {
        return true;
    }

    /**
     * "USD" is an ISO 4217 three-letter code, the form java.util.Currency.getInstance accepts.
     * Passing that method an unknown code throws IllegalArgumentException, so an override should
     * return another valid ISO code.
     */
    @Override
    public String getDefaultCurrencyCode() {
        return "USD";
    }

    @Override
    public boolean isHelpEnable() {
        return false;
    }

    @Override
    public boolean isGenderEnabled() {
        return false;
    }

    @Override
    public boolean isLimitShortDescriptionTextSize() {
        return false;
    }

    @Override
    public boolean isHomeScreenPersonalizedMessageVisibleWithEmptyInboxEnabled() {
        return false;
    }

    @Override
    public String getOfferDisscountFontStyle() {
        return null;
    }

    @Override
    public String getCustomCheckoutLayoutFontStyle() {
        return null;
    }

    @Override
    public String getActionBarFontStyle() {
        return null;
    }

    @Override
    public boolean isSalutationVisibleWithEmptyInboxEnabled() {
        return false;
    }

    @Override
    public boolean isHomeScreenMessageSliderAndSalutationEnabled() {
        return false;
    }

    @Override
    public boolean isHomeScreenMessageSliderEnabled() {
        return false;
    }

    @Override
    public boolean isDrawerProfileNameUpperCase() {
        return false;
    }

    /**
     * Defaults to true, so the no-ordering-stores message is on by default.
     */
    @Override
    public boolean isNoOrderingStoresMessageEnabled() {
        return true;
    }

    @Override
    public boolean isShowLongDescriptionOnBrowseMenu() {
        return false;
    }

    /**
     * Ordering does not require sign-in by default. isOrderingOnlyForEmployees and
     * isOrderNotAllowed also default to false.
     */
    @Override
    public boolean isLoginRequiredForOrdering() {
        return false;
    }

    /**
     * Phone, email, first name and last name are each required by default. Gender, favorite
     * location and table number are not. Each field has its own getter, so requirements change one
     * field at a time.
     */
    @Override
    public boolean isPhoneNumberRequired() {
        return true;
    }

    @Override
    public boolean isTableNumberRequired() {
        return false;
    }

    @Override
    public boolean isEmailRequired() {
        return true;
    }

    @Override
    public boolean isFirstNameRequired() {
        return true;
    }

    @Override
    public boolean isLastNameRequired() {
        return true;
    }

    @Override
    public boolean isFavoriteLocationRequired() {
        return false;
    }

    @Override
    public boolean isGiftCardTitleUpperCaseEnabled() {
        return false;
    }

    @Override
    public boolean isPastOrdersRemovedFromMoreMenu() {
        return false;
    }

    /**
     * Defaults to true. A brand with custom fonts may override it to change text padding.
     */
    @Override
    public boolean isIncludeFontPaddingEnabled() {
        return true;
    }

    @Override
    public boolean isGenderRequired() {
        return false;
    }

    @Override
    public boolean isRecommendationItemNameUpperCaseEnabled() {
        return false;
    }

    @Override
    public String getRecommendationScreenItemTitleFontStyle() {
        return null;
    }

    @Override
    public boolean isSettingsGenaralOptionalGenderEditTextEnable() {
        return false;
    }

    @Override
    public boolean isAllergiesEnabled() {
        return false;
    }

    @Override
    public boolean isOfferRequiredForOrdering() {
        return false;
    }

    @Override
    public boolean isEnableDetailViewBlurBackground() {
        return false;
    }

    @Override
    public boolean isMultiLanguagesSupport() {
        return false;
    }

    @Override
    public boolean isTermsOfUseActionBarCustomColorPropertyEnabled() {
        return false;
    }

    @Override
    public boolean showHeadsUpInScanToPay() {
        return false;
    }

    @Override
    public boolean showImHerewithVirticalButtons() {
        return false;
    }

    /**
     * The production and development keys are separate getters, and both default to null.
     */
    @Override
    public String statsigProductionKey() {
        return null;
    }

    @Override
    public String statsigDevelopmentKey() {
        return null;
    }

    @Override
    public boolean isSaveDeliveryAddressesEnabled() {
        return false;
    }

    /**
     * Null means no fallback Location is supplied. Any caller reading this default must handle
     * null before reading coordinates.
     */
    @Override
    public Location getDefaultLocation() {
        return null;
    }

    /**
     * GooglePay.TEST is the default environment. A brand that takes real wallet payments overrides
     * this method.
     */
    @Override
    public GooglePay getGooglePayEnvironment() {
        return GooglePay.TEST;
    }

    @Override
    public String getTitleAlternateFont() {
        return null;
    }

    @Override
    public String getBobaTimeLoyaltyScreenDescriptionFontStyle() {
        return null;
    }

    @Override
    public boolean isEmailSubscribeRequired() {
        return false;
    }

    /**
     * Defaults to first-letter upper case with the default circle icon. The two getters are
     * independent.
     */
    @Override
    public ProgressTitleTextType getProgressTitleTextType() {
        return ProgressTitleTextType.FIRST_LETTER_UPPER_CASE;
    }

    @Override
    public ProgressIconType getProgressIconType() {
        return ProgressIconType.DEFAULT_CIRCLE;
    }

    @Override
    public boolean shouldHighlightSelectedOptions() {
        return false;
    }

    @Override
    public boolean shouldHideCallButton() {
        return false;
    }

    @Override
    public boolean showShortDescriptionInLocation() {
        return true;
    }

    @Override
    public boolean showPhoneNumberInStoresList() {
        return false;
    }

    @Override
    public boolean isStoreNameAllCapsInActionBar() {
        return false;
    }

    @Override
    public String getPointCardTitlesFont() {
        return null;
    }

    @Override
    public String getPointsNumberFont() {
        return null;
    }

    @Override
    public String getPDFMenuUrl() {
        return null;
    }

    /**
     * A page size of 20. For example, 45 stores fill three pages of 20, 20 and 5.
     */
    @Override
    public int getLocationStoreCountPerPage() {
        return 20;
    }

    @Override
    public OptionsGroupsViewType getOptionGroupViewType() {
        return OptionsGroupsViewType.LIST_VIEW;
    }

    @Override
    public SignUpSignInUiType getSignUpSignInUiType() {
        return SignUpSignInUiType.DEFAULT;
    }

    @Override
    public AppTextViewDisplayType getAppTextViewDisplayType() {
        return AppTextViewDisplayType.NONE;
    }

    @Override
    public AppTextViewDisplayType getHomeScreenButtonCase() {
        return AppTextViewDisplayType.NONE;
    }

    @Override
    public String getServerClientIdForGoogleSignUp() {
        return null;
    }

    @Override
    public boolean isOrderDetailsContainerTimeAmPmUpperCaseEnable() {
        return false;
    }

    @Override
    public AppTextViewDisplayType getEditTextHeaderCaseType() {
        return AppTextViewDisplayType.NONE;
    }

    @Override
    public OrderConfirmationViewType getOrderConfirmationViewType() {
        return OrderConfirmationViewType.DEFAULT;
    }

    @Override
    public GiftCardButtonType getGiftCardButtonType() {
        return GiftCardButtonType.DEFAULT;
    }

    @Override
    public String getUntappdClientId() {
        return null;
    }

    @Override
    public String getUntappdRedirectUrl() {
        return null;
    }

    @Override
    public boolean isOrderDetailsContainerTextUpperCaseEnabled() {
        return false;
    }

    @Override
    public boolean isOrderDetailsContainerTextLowerCaseEnabled() {
        return false;
    }

    @Override
    public int getNavDrawerGiftCardItemPosition() {
        return 0;
    }

    /**
     * Defaults to false, so no web page is loaded for terms of use.
     */
    @Override
    public boolean loadWebPageInTermsOfUse() {
        return false;
    }

    @Override
    public boolean isCallStoreVisible() {
        return true;
    }

    /**
     * Defaults to false, so no placeholder gift card is added.
     */
    @Override
    public boolean addDummyGiftCard() {
        return false;
    }

    @Override
    public boolean isFirstNameLastNameEditable() {
        return true;
    }

    @Override
    public OrderConfirmationSubtitleTextType getOrderConfirmationSubtitleTextType() {
        return OrderConfirmationSubtitleTextType.UPPER_CASE;
    }

    @Override
    public boolean isAccountAgreementEnabled() {
        return false;
    }

    @Override
    public boolean isAllowShareOfferOnSocialMedia() {
        return false;
    }

    @Override
    public boolean isContinueOrderingButtonEnabled() {
        return false;
    }

    /**
     * Returns a raw Class with a null default, which means no activity class is set. A caller must
     * check for null before starting or creating anything from it.
     */
    @Override
    public Class getProductActionActivityClass() {
        return null;
    }

    /**
     * Builds a new array on each call with the amounts 10, 25, 50 and 100. refillPromptAmount
     * below returns 10, the smallest of them, but it is a separate constant.
     */
    @Override
    public int[] refillPresetAmounts() {
        return new int[]{10, 25, 50, 100};
    }

    /**
     * This flag, isMultiLanguagesSupport (false) and getLanguageCode ({"en"}) agree by default.
     * None of them is derived from another, so a multi-language brand must override all three.
     */
    @Override
    public boolean isEnglishOnlyApp() {
        return true;
    }

    @Override
    public CustomActionBarResource getCustomActionBarResource() {
        return null;
    }

    @Override
    public boolean showAdditionalNoteInSpecialInstructions() {
        return false;
    }

    @Override
    public String getPlacesApiKey() {
        return null;
    }

    @Override
    public String getYouTubeAPIKey() {
        return null;
    }

    @Override
    public ViewType getCatalogViewType() {
        return ViewType.LIST;
    }

    @Deprecated
    @Override
    public boolean isShowTimeSlotsForTodayOnlyEnabled() {
        return false;
    }

    @Override
    public String getItemDetailSpecialInfoAttributeKey() {
        return null;
    }

    @Override
    public boolean isOrderNotAllowed() {
        return false;
    }

    /**
     * Defaults to 10. Changing refillPresetAmounts does not change this value.
     */
    @Override
    public int refillPromptAmount() {
        return 10;
    }

    @Override
    public String getPlaceMapBoxToken() {
        return null;
    }

    @Override
    public boolean isScanToPayButtonEnableOnBottomTabBar() {
        return false;
    }

    /**
     * The publishable keys and account ids for production and development are four separate
     * getters, and all default to null. A brand must override the pair for each environment it
     * uses.
     */
    @Override
    public String getStripePublishableProductionKey() {
        return null;
    }

    @Override
    public String getStripePublishableDevelopmentKey() {
        return null;
    }

    @Override
    public String getStripeProductionAccountId() {
        return null;
    }

    @Override
    public String getStripeDevelopmentAccountId() {
        return null;
    }

    @Override
    public String getCustomDialogDescriptionFont() {
        return null;
    }

    @Override
    public boolean isCustomDialogDescriptionFontEnabled() {
        return false;
    }

    @Override
    public boolean isOrderDetailsContainerStoreNameTextUpperCaseEnabled() {
        return false;
    }

    @Override
    public boolean isScanToPayManuallyDisabledInMoreMenu() {
        return false;
    }

    @Override
    public boolean isOrderDetailsContainerUnderlinedDeliveryTextLowerCaseEnabled() {
        return false;
    }

    @Override
    public boolean isOrderDetailsContainerUnderlinedDeliveryTextUpperCaseEnabled() {
        return false;
    }

    @Override
    public boolean isOrderDetailsContainerUnderlinedPickUpTextLowerCaseEnabled() {
        return false;
    }

    @Override
    public boolean isOrderDetailsContainerUnderlinedPickUpTextUpperCaseEnabled() {
        return false;
    }

    @Override
    public boolean isOrderDetailsContainerPickupTimeTextLowerCaseEnabled() {
        return false;
    }

    @Override
    public boolean isOrderDetailsContainerStoreNameTextLowerCaseEnabled() {
        return false;
    }

    @Override
    public boolean isTitleFontUsedForCheckOutPriceFont() {
        return false;
    }

    @Override
    public String getSettingsPaymentMethodTitleFontStyle() {
        return null;
    }

    @Override
    public boolean isSuccessPopUpAutoCollapseEnabled() {
        return false;
    }

    @Override
    public boolean isChargesTextHidden() {
        return false;
    }

    @Override
    public boolean isPromoCodeOfferTitleUpperCase() {
        return false;
    }

    @Override
    public boolean hideRedeemOfferButton() {
        return false;
    }

    @Override
    public boolean showOffersInScanToPay() {
        return false;
    }

    @Override
    public boolean showOtherGiftCardsOnPaymentDialogs() {
        return false;
    }

    @Deprecated
    @Override
    public boolean hideTipInOrderSummary() {
        return false;
    }

    @Override
    public boolean isOrderTabLayoutHidden() {
        return false;
    }

    @Override
    public boolean isRedeemButtonEnabled() {
        return true;
    }

    @Override
    public boolean isOrderCartDeliveryTitleTextAllCapsEnabled() {
        return false;
    }

    @Override
    public boolean isGiftCardTitleLowerCaseEnabled() {
        return false;
    }

    /**
     * The review prompt interval defaults to 3 months.
     */
    @Override
    public int getAppReviewPromptMonths() {
        return 3;
    }

    @Override
    public boolean isOrderingOnlyForEmployees() {
        return false;
    }

    @Override
    public boolean isReorderButtonInPastOrderEnabled() {
        return true;
    }

    @Override
    public boolean isDefaultPickup() {
        return false;
    }

    /**
     * Segment, Facebook and Heap event tracking all default to false. The app ids and analytics
     * keys for them further down default to null.
     */
    @Override
    public boolean isSegmentEventsTrackEnabled() {
        return false;
    }

    @Override
    public boolean isFacebookEventManagerEnabled() {
        return false;
    }

    @Override
    public boolean isHeapAnalyticsEnabled() {
        return false;
    }

    @Override
    public String getCustomPointsDescriptionFont() {
        return null;
    }

    @Override
    public boolean isHideBeersCatalogInOrderingFlow() {
        return false;
    }

    @Override
    public String getOrderReadyTimeLabelFont() {
        return null;
    }

    @Override
    public AppTextViewDisplayType getMileStoneTextDisplayType() {
        return AppTextViewDisplayType.NONE;
    }

    @Override
    public boolean isShowKilometers() {
        return false;
    }

    @Override
    public boolean isMenuBrowsingMapsEnable() {
        return true;
    }

    @Override
    public boolean isLoyaltyCardUserNameUpperCase() {
        return false;
    }

    @Override
    public boolean isBottomTabBarEnterCodeEnabled() {
        return false;
    }

    @Override
    public boolean deleteOfferAfterRedeem() {
        return false;
    }

    /**
     * IMAGE_SLIDER is the popup style, but isAddItemSuccessPopupRequired above defaults to false.
     * The style only matters to a brand that turns the popup on.
     */
    @Override
    public AddItemSuccessPopupType getAddItemSuccessPopupType() {
        return AddItemSuccessPopupType.IMAGE_SLIDER;
    }

    /**
     * QA and stage base URLs default to null, like prod and dev above. Each environment is
     * overridden on its own.
     */
    @Override
    public String getBaseUrlQa() {
        return null;
    }

    @Override
    public String getBaseUrlStage() {
        return null;
    }

    @Override
    public String getCreditCardDeleteBottomSheetHeaderFontStyle() {
        return null;
    }

    /**
     * Pickup is the default here and in getOrderMethod further down, but the two return different
     * enums and neither reads the other. A brand switching its default to delivery must override
     * both to keep them in step. isDefaultPickup is a third, independent getter that returns
     * false.
     */
    @Override
    public OrdersBaseFragment.OrderType getDefaultOrderMethod() {
        return OrdersBaseFragment.OrderType.ORDER_TYPE_PICK_UP;
    }

    /**
     * Returns a new, resizable ArrayList on each call. It holds the same amounts as
     * refillPresetAmounts, but as Strings, so a caller that edits it does not affect later calls.
     */
    @Deprecated
    @Override
    public List<String> getGiftCardValues() {
        return new ArrayList<>(Arrays.asList("10", "25", "50", "100"));
    }

    @Override
    public String getHeapAppIdDev() {
        return null;
    }

    @Override
    public String getHeapAppIdProd() {
        return null;
    }

    /**
     * Defaults to 0. getIntercomChatData below defaults to null, so the default brand has no chat
     * configured.
     */
    @Override
    public int getHomeScreenIntercomChatBubleHieght() {
        return 0;
    }

    @Override
    public String getHomeScreenLoyaltyPointsFontStyle() {
        return null;
    }

    @Override
    public String getHomeScreenLoyaltyTitleFontStyle() {
        return null;
    }

    /**
     * Concatenates the fixed package prefix with the enum constant's name(), so a constant named A
     * yields "com.ce.android.base.app.A". Renaming the constant changes the string. A null action
     * throws NullPointerException when name() is called.
     */
    @Override
    public String getIntentAction(IntentAction action) {
        return "com.ce.android.base.app." + action.name();
    }

    @Override
    public IntercomManager.IntercomData getIntercomChatData() {
        return null;
    }

    @Override
    public String getLoyaltyScreenViewDetailsFontsStyle() {
        return null;
    }

    @Override
    public String getOptionCustomizeButtonTextFontStyle() {
        return null;
    }

    @Override
    public String getOrderCartOrderSummaryFontStyle() {
        return null;
    }

    @Override
    public String getOrderItemOptionsHeaderDetailPageFontStyle() {
        return null;
    }

    @Override
    public String getOrderItemOptionsHeaderFontStyle() {
        return null;
    }

    @Override
    public String getOrderItemOptionsTitleFontStyle() {
        return null;
    }

    @Override
    public OrderMethod getOrderMethod() {
        return OrderMethod.PICKUP;
    }

    @Override
    public String getOrderScreenPickupLocationFontStyle() {
        return null;
    }

    @Override
    public String getOrderScreenVehicleDetailsFontStyle() {
        return null;
    }

    @Override
    public String getPDFFilePath() {
        return null;
    }

    @Override
    public String getPunchScreenBottomSheetViewDetailsTitlesFontStyle() {
        return null;
    }

    @Override
    public String getPunchScreenDetailsDescriptionFontStyle() {
        return null;
    }

    /**
     * Ignores the key argument and returns null for every key, including null.
     */
    @Override
    public String getSegmentAnalyticsKey(String key) {
        return null;
    }

    @Override
    public String getSpecialInfoEditTextFontStyle() {
        return null;
    }

    @Override
    public String getTabButtonTextFontStyle() {
        return null;
    }

    /**
     * The default screen transition. Other animation types come only from an override.
     */
    @Override
    public ScreenTransitionAnimType getTransitionAnimType() {
        return ScreenTransitionAnimType.DEFAULT;
    }

    @Override
    public boolean hideBrowseMenu() {
        return false;
    }

    @Override
    public boolean isASAPMessageRequiredForOrderConfirmation() {
        return false;
    }

    /**
     * Menu ordering is on by default, and the cached catalog services below are off.
     */
    @Override
    public boolean isApplicationHasMenuOrderCapability() {
        return true;
    }

    @Override
    public boolean isApplicationUseCachedCatalogServices() {
        return false;
    }

    @Override
    public boolean isApplyAvailableOffersTextUnderlineEnable() {
        return false;
    }

    @Override
    public boolean isBarCodeEditable() {
        return false;
    }

    @Override
    public boolean isCamelCaseInActionBarTextEnabled() {
        return false;
    }

    @Override
    public boolean isCateringLocationsCheckBoxDisabled() {
        return false;
    }

    @Override
    public boolean isConfigurableStoreAvailable() {
        return false;
    }

    @Override
    public boolean isCustomDeliveryInstructionsEnabled() {
        return false;
    }

    @Override
    public boolean isCustomNoColumnsEnabled() {
        return false;
    }

    @Override
    public boolean isCustomizedOrderItemHeaderViewCustomFontStylesEnabled() {
        return false;
    }

    /**
     * Defaults to true, so customized order items auto-expand unless a brand turns this off.
     */
    @Override
    public boolean isCustomizedOrderItemsAutoExpandEnabled() {
        return true;
    }

    @Override
    public boolean isCustomizedOrderSelectableItemCountEnabled() {
        return false;
    }

    @Override
    public boolean isEasyOrderingEnabledFromTabMenu() {
        return false;
    }

    @Override
    public boolean isEnterPromoCodeUnderlineEnabled() {
        return false;
    }

    /**
     * Deprecated and defaults to false, so guest checkout is off by default.
     */
    @Deprecated
    @Override
    public boolean isGuestCheckoutAllowed() {
        return false;
    }

    @Override
    public boolean isHomeScreenAnimationEnabled() {
        return false;
    }

    @Override
    public boolean isHomeScreenTopImageEnable() {
        return false;
    }

    @Override
    public boolean isHomeScreenTopMessageViewBackgroundVisibleOnSignOutStateEnabled() {
        return false;
    }

    /**
     * Deprecated and defaults to true, so the quantity picker is shown by default.
     */
    @Deprecated
    @Override
    public boolean isItemQuantityNumberPickerShow() {
        return true;
    }

    @Override
    public boolean isLetterSpacingEnabledOnTextViews() {
        return false;
    }

    @Override
    public boolean isMapsEnable() {
        return true;
    }

    @Override
    public boolean isMenuItemNameShowInCustomizeDialog() {
        return false;
    }

    @Override
    public boolean isOrderConfirmationCustomTextEnabled() {
        return false;
    }

    /**
     * By default the order id and the store name (isStoreNameShowInHistory) both appear in
     * history, as separate flags.
     */
    @Override
    public boolean isOrderIdShowInHistory() {
        return true;
    }

    @Deprecated
    @Override
    public boolean isOrderLevelInstructionOnPickUp() {
        return false;
    }

    @Override
    public boolean isOrderOptionLabelHidden() {
        return false;
    }

    @Override
    public boolean isOrderReciptOrderNumberCustomTextEnabled() {
        return false;
    }

    @Override
    public boolean isReferralProgramEnabled() {
        return false;
    }

    @Override
    public boolean isSettingsPageSaveButtonUpperCase() {
        return false;
    }

    /**
     * Defaults to true, so the pickup location is shown in the order confirmation.
     */
    @Override
    public boolean isShowPickupLocationInOrderConfirmation() {
        return true;
    }

    @Override
    public boolean isSignUpAccessCodeRequired() {
        return false;
    }

    @Override
    public boolean isSignUpBbqClubEnabled() {
        return false;
    }

    @Override
    public boolean isSignUpWhiskeyClubEnabled() {
        return false;
    }

    @Override
    public boolean isSpecialInstructionNoteShow() {
        return false;
    }

    @Override
    public boolean isStoreNameShowInHistory() {
        return true;
    }

    @Override
    public boolean isSuiteNoRequired() {
        return false;
    }

    /**
     * Defaults to true. productHasCatalogGroups below also defaults to true, and the two are
     * independent.
     */
    @Override
    public boolean isTabBarPastOrderButtonEnabled() {
        return true;
    }

    @Override
    public boolean productHasCatalogGroups() {
        return true;
    }
}
