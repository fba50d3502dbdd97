/*
 * Resolves the typeface and the letter spacing for each text role, and caches both in one instance
 * that lasts for the whole process. getTypeface asks getFontPath which brand getter names the
 * role's font asset, loads that asset once, and keeps it by path. getSpacing builds a resource
 * name from the role and keeps the number it looks up, by role. Neither cache is ever cleared, so
 * a failed font load or a missing spacing resource is remembered as the default. The two methods
 * share no state with each other and can be called in any order.
 */
package com.ce.android.base.app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.util.brand.IBrandProperties;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The typeface and letter spacing of each text role ({@link TextViewUtils.TextViewTypes}). The
 * brand names a font asset path per role (for example "fonts/Brand-Bold.ttf"); each font is loaded
 * once. A role without a font, or a font missing from the assets, uses the default typeface.
 * Letter spacing, in thousandths of an em, comes from an optional integer resource named after the
 * role, for example {@code title_letter_spacing}; 0 when there is none.
 */
public class CustomFontAssetsManager {

    private static final String TAG = "CustomFontAssetsManager";
    /**
     * Created on the first getInstance call and then kept, so both caches below outlive any one
     * screen.
     */
    private static CustomFontAssetsManager instance;

    /**
     * Keyed by asset path, not by role. Roles whose getters return the same path share one
     * Typeface object: BUTTON, BUTTON_GOOGLE and BUTTON_APPLE all read getButtonTextFontStyle.
     * Holds Typeface.DEFAULT for paths that failed to load.
     */
    private final Map<String, Typeface> typefaces = new HashMap<>();
    /**
     * Keyed by role. Holds 0 for roles that have no spacing resource, so the resource lookup runs
     * at most once per role.
     */
    private final Map<TextViewUtils.TextViewTypes, Float> spacings = new HashMap<>();

    private CustomFontAssetsManager() {
    }

    /**
     * Lazily creates the instance on the first call. Later calls return the same object with its
     * filled caches.
     */
    public static CustomFontAssetsManager getInstance() {
        if (instance == null) {
            instance = new CustomFontAssetsManager();
        }
        return instance;
    }

    /**
     * Only the loading is cached: the path is fetched from the brand on every call. textViewType
     * must not be null, because getFontPath switches on it.
     */
    public Typeface getTypeface(Context context, TextViewUtils.TextViewTypes textViewType) {
        String fontPath = getFontPath(textViewType);
        // A missing context, or a role the brand gives no font path for, returns the default
        // typeface and leaves the cache untouched.
        if (context == null || fontPath == null || fontPath.isEmpty()) {
            return Typeface.DEFAULT;
        }
        Typeface typeface = typefaces.get(fontPath);
        if (typeface == null) {
            try {
                // createFromAsset throws a RuntimeException when the path is not in the assets.
                // The catch turns that into the default typeface.
                typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
            } catch (RuntimeException e) {
                Log.w(TAG, "Font asset not found: " + fontPath);
                typeface = Typeface.DEFAULT;
            }
            // The result is stored even when it is the fallback. A missing asset is therefore
            // logged once and not retried: a second lookup with the same bad path returns DEFAULT
            // straight from the map.
            typefaces.put(fontPath, typeface);
        }
        return typeface;
    }

    /**
     * The resource is looked up by name once, then served from the map. A null context returns 0
     * and caches nothing.
     */
    public float getSpacing(Context context, TextViewUtils.TextViewTypes textViewType) {
        if (context == null) {
            return 0f;
        }
        Float spacing = spacings.get(textViewType);
        if (spacing == null) {
            int resId = context.getResources().getIdentifier(
                    textViewType.name().toLowerCase(Locale.ROOT) + "_letter_spacing", "integer", context.getPackageName());
            // The resource's int is returned unchanged as a float, so a value of 50 gives 50f.
            spacing = resId != 0 ? (float) context.getResources().getInteger(resId) : 0f;
            spacings.put(textViewType, spacing);
        }
        return spacing;
    }

    /**
     * Maps each role to the brand getter that holds its font asset path. The brand is read from
     * the application on every call, so it must be set before any text is styled. Several roles
     * reuse another role's getter, and their fonts follow that role's setting.
     */
    private static String getFontPath(TextViewUtils.TextViewTypes textViewType) {
        IBrandProperties brand = IncentivioAplication.getIncentivioAplicationInstance().getBrand();
        switch (textViewType) {
            case ACTION_BAR:
                return brand.getActionBarFontStyle();
            case TITLE:
                return brand.getTitleTextFontStyle();
            case SECTION_HEADING_TITLE:
                return brand.getSectionHeadingTitleTextFontStyle();
            case SECTION_HEADING_BODY:
                return brand.getSectionHeadingBodyTextFontStyle();
            case SHORT_DESCRIPTION:
                return brand.getShortDescriptionTextFontStyle();
            case LONG_DESCRIPTION:
                return brand.getLongDescriptionTextFontStyle();
            case NAVIGATION_DRAWER:
                return brand.getNavigationDrawerFontStyle();
            case NAVIGATION_DRAWER_HEADER:
                return brand.getNavigationDrawerHeaderFontStyle();
            // Also serves EDIT_TEXT_HEADER_TEXT below, and the label column of the order history
            // rows.
            case LABELS:
                return brand.getLabelsFontStyle();
            case BOTTOM_TAB_MENU:
                return brand.getLabelsFontStyleOfBottomTabMenu();
            case EDIT_TEXT:
                return brand.getEditTextFontStyle();
            case SPECIAL_INFO_EDIT_TEXT:
                return brand.getSpecialInfoEditTextFontStyle();
            // BUTTON_GOOGLE and BUTTON_APPLE below read this same getter, so all three share one
            // cached typeface.
            case BUTTON:
                return brand.getButtonTextFontStyle();
            case BUTTON_OPTION_CUSTOMIZE:
                return brand.getOptionCustomizeButtonTextFontStyle();
            case TAB_BUTTON:
                return brand.getTabButtonTextFontStyle();
            case LINKS:
                return brand.getLinksTextFontStyle();
            // The amounts in the order history rows are styled with this role.
            case PRICE:
                return brand.getPriceTextFontStyle();
            case SPECIAL_INSTRUCTIONS_TITLE:
                return brand.getSpecialInstructionsTitleFontStyle();
            case ORDER_ITEM_OPTIONS_HEADER:
                return brand.getOrderItemOptionsHeaderFontStyle();
            case ORDER_ITEM_OPTIONS_TITLE:
                return brand.getOrderItemOptionsTitleFontStyle();
            case ORDER_ITEM_OPTIONS_HEADER_DETAIL_PAGE:
                return brand.getOrderItemOptionsHeaderDetailPageFontStyle();
            case PAST_ORDER_HEADER:
                return brand.getPastOrdersHeaderItemsFontStyle();
            // All three captions of the checkout bar use this role.
            case CHECKOUT_LAYOUT:
                return brand.getCustomCheckoutLayoutFontStyle();
            case LABELS_ITALIC:
                return brand.getLabelsItalicFontStyle();
            case LOYALTY_CARD_ID_TITLE:
                return brand.getLoyaltyCardTitleFont();
            case TITLE_ALTERNATE:
                return brand.getTitleAlternateFont();
            case POINT_CARD_TITLES:
                return brand.getPointCardTitlesFont();
            case CUSTOM_BUTTON:
                return brand.getCustomButtonFont();
            case GIFT_CARD_LABEL:
                return brand.getGiftCardLabelFont();
            case GIFT_CARD_EDIT:
                return brand.getGiftCardEditFont();
            case POINTS_NUMBER:
                return brand.getPointsNumberFont();
            case CUSTOM_POINTS_DESCRIPTION:
                return brand.getCustomPointsDescriptionFont();
            case CUSTOM_DIALOG_DESCRIPTION:
                return brand.getCustomDialogDescriptionFont();
            case CUSTOM_BUTTON_BODY:
                return brand.getCustomButtonBodyFont();
            case ORDER_READY_TIME_LABEL:
                return brand.getOrderReadyTimeLabelFont();
            case OFFER_DETAILS_ACTIONS:
                return brand.getOfferDetailActionsFontStyle();
            case SHARE_MSG_DETAILS_ACTIONS:
                return brand.getShareMsgDetailActionsFontStyle();
            case HOME_SCREEN_SALUTATION:
                return brand.getHomeScreenSalutationFontStyle();
            case SETTINGS_PAYMENT_TITLE:
                return brand.getSettingsPaymentMethodTitleFontStyle();
            case CREDIT_CARD_TITLE:
                return brand.getCreditCardTitleFontStyle();
            case LOYALTY_BOTTOM_SHEET:
                return brand.getLoyaltyBottomSheetFontStyle();
            case OFFERS_BANNER:
                return brand.getOfferBannerFontStyle();
            case ADD_ITEM_SUCCESS_TITLE:
                return brand.getAddItemSuccessBottomSheetTitleFontStyle();
            case NAVIGATION_DRAWER_AUTH_BUTTON:
                return brand.getDrawerMenuAuthButtonFontStyle();
            case TITLE_TOP_MENU:
                return brand.getTopMenuFontStyle();
            case TAB_NAVIGATION:
                return brand.getTabNavigationFontStyle();
            case ORDER_SCREEN_PICKUP_LOCATION:
                return brand.getOrderScreenPickupLocationFontStyle();
            case ORDER_SCREEN_OPTIONS:
                return brand.getOrderScreenOptionFontStyle();
            case ORDER_CART_ORDER_SUMMARY:
                return brand.getOrderCartOrderSummaryFontStyle();
            case ORDER_CONFIRMATION_DETAILS:
                return brand.getOrderConfirmationDetailsFontStyle();
            case APPLY_OFFERS_TITLE:
                return brand.getApplyOffersTitleFontStyle();
            case ADD_ITEM_SUCCESS_HEADER:
                return brand.getAddItemSuccessBottomSheetHederFontStyle();
            case ADD_ITEM_SUCCESS_CONTINUE_ORDERING:
                return brand.getAddItemSuccessBottomSheetContinueOrderingFontStyle();
            case STORE_TITLE:
                return brand.getStoreTitleFontStyle();
            case GROUP_ITEM_TITLE:
                return brand.getGroupItemTitleFontStyle();
            case CREDIT_CARD_OPTION:
                return brand.getCreditCardOptionFontStyle();
            case REDEEM_OFFER_BUTTON:
                return brand.getRedeemOfferButtonFontStyle();
            case SETTINGS_CHANGE_PASSWORD:
                return brand.getSettingsChangePasswordFontStyle();
            case APPLY_OFFERS_NO_THANKS:
                return brand.getApplyOffersNoThanksFontStyle();
            case CREDIT_CARD_DELETE_BOTTOM_SHEET_HEADER:
                return brand.getCreditCardDeleteBottomSheetHeaderFontStyle();
            case ORDER_FLOW_BOTTOM_SHEET_APPLY_BUTTON:
                return brand.getOrderFlowBottomSheetApplyButtonFontStyle();
            case ORDER_SCREEN_VEHICLE_DETAILS:
                return brand.getOrderScreenVehicleDetailsFontStyle();
            case OFFER_DISCOUNT:
                return brand.getOfferDisscountFontStyle();
            case TOGGLE_BUTTONS_TEXT:
                return brand.getSettingsPageToggleButtonsFontStyle();
            case BOTTOM_SHEET_SHARE_TEXT_TITLE:
                return brand.getBottomSheetShareTextTitleFontStyle();
            case BOTTOM_SHEET_SHARE_TEXT_MSG:
                return brand.getBottomSheetShareTextMsgFontStyle();
            case LOYALTY_SCREEN_VIEW_DETAILS:
                return brand.getLoyaltyScreenViewDetailsFontsStyle();
            case APPLICABLE_OFFERS_TITLE_TEXT:
                return brand.getApplicableOffersTitleTextFontStyle();
            case MORE_CUSTOMIZATION_TEXT:
                return brand.getMoreCustomizationTextFontStyle();
            case APPLY_AVAILABLE_OFFERS_TEXT_VIEW:
                return brand.getApplyAvailableOffersTextViewFontsStyle();
            case MESSAGE_SHORT_DESCRIPTION:
                return brand.getMessageShortDescriptionTextFontStyle();
            case BOBA_TIME_LOYALTY_DESCRIPTION:
                return brand.getBobaTimeLoyaltyScreenDescriptionFontStyle();
            case STORE_CELL_SHORT_DESCRIPTION:
                return brand.getStoreCellShortDiscriptionFontsStyle();
            case GROUP_ITEM_SHORT_DESCRIPTION:
                return brand.getGroupItemShortDiscriptionFontsStyle();
            case ORDER_CONFIRMATION_DETAILS_TITLE:
                return brand.getOrderConfirmationDetailsTitleFontsStyle();
            case PUNCH_SCREEN_DETAILS_DESCRIPTION:
                return brand.getPunchScreenDetailsDescriptionFontStyle();
            case PUNCH_SCREEN_BOTTOM_SHEET_VIEW_DETAILS_TITLES:
                return brand.getPunchScreenBottomSheetViewDetailsTitlesFontStyle();
            case SETTINGS_ADDRESSES_TITLE:
                return brand.getSettingsScreenAddressesTitleFontStyle();
            case SETTINGS_ADDRESSES_DELETE_BTN:
                return brand.getSettingsScreenAddressesDeleteBtnFontStyle();
            case SETTINGS_ADDRESSES_DETAILS:
                return brand.getSettingsScreenAddressesDetailsFontStyle();
            case RECOMMENDATION_ITEM_TITLE:
                return brand.getRecommendationScreenItemTitleFontStyle();
            case MESSAGE_RECIVED_TIME:
                return brand.getMessageRecivedTimeTextFontStyle();
            case ORDER_SCREEN_DETAIL_TITLE:
                return brand.getOrderScreenDetailTitleFontStyle();
            case ORDER_SCREEN_ORDER_OPTIONS_TITLE:
                return brand.getOrderScreenOrderOptionTitleFontStyle();
            case TIME_PICKER_CELL_ITEM:
                return brand.getTimePickerCellItemFontStyle();
            case HOME_SCREEN_PERSONALIZED_GREETING:
                return brand.getHomeScreenPersonalizedMessageGreetingTextFontStyle();
            case HOME_SCREEN_PERSONALIZED_MESSAGE_USER_NAME:
                return brand.getHomeScreenPersonalizedMessageUserNameTextFontStyle();
            case PUNCH_NUMBER:
                return brand.getPunchNumberFont();
            // The header over an edit text uses the labels font, not the edit text font.
            case EDIT_TEXT_HEADER_TEXT:
                return brand.getLabelsFontStyle();
            // Both sign-in buttons use the general button font.
            case BUTTON_GOOGLE:
                return brand.getButtonTextFontStyle();
            case BUTTON_APPLE:
                return brand.getButtonTextFontStyle();
            case HOME_SCREEN_LOYALTY_TITLE:
                return brand.getHomeScreenLoyaltyTitleFontStyle();
            case MENU_GROUP_ITEM_TITLE:
                return brand.getMenuGroupItemTitleFontStyle();
            case INBOX_COUNT_TEXT:
                return brand.getInboxCountTextFontStyle();
            case HOME_SCREEN_LOYALTY_POINTS:
                return brand.getHomeScreenLoyaltyPointsFontStyle();
            // Any role not listed, including constants added to the enum later, gets null here and
            // so the default typeface in getTypeface.
            default:
                return null;
        }
    }
}
