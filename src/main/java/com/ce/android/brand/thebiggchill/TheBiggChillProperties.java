/*
 * Supplies one brand's answers to the BrandProperties overrides the shared app reads. These cover
 * backend hosts for four environments, client credentials, service keys, web pages and languages.
 * They also cover the home screen and tabs, the map, payment, loyalty and scan-to-pay switches.
 * Most overrides return constants. The tab and home-button lists are built once per instance and
 * handed out as the same objects. getDefaultLocation and loyaltyMileStones build new objects on
 * every call.
 */
package com.ce.android.brand.thebiggchill;

import android.graphics.Color;
import android.location.Location;

import com.ce.android.base.app.util.brand.BrandProperties;
import com.ce.android.base.app.util.brand.HomeButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Bigg Chill: frozen yogurt and smoothie shops in Los Angeles. Pickup and delivery ordering
 * with Stripe payments (card and Google Pay), tier loyalty on points (10 points a dollar) with a
 * member card, inbox offers, gift cards, scan to pay, check-in codes, catering and easy ordering
 * by code, in English, Spanish and French. Users start on the sign-in / sign-up page.
 * The backend host comes from the app environment setting; the fixed hosts below are
 * placeholders.
 */
public class TheBiggChillProperties extends BrandProperties {

    /**
     * One client id serves both production and development, and getClientSecret has a single value
     * for every environment.
     */
    private static final String CLIENT_ID = "thebiggchill";
    private static final String CLIENT_SECRET = "thebiggchill-secret";

    /**
     * Colour strings in the form Color.parseColor reads. The button helpers parse them while the
     * field initialisers build the list, so a malformed string would throw at construction.
     */
    private static final String BRAND_COLOR = "#1E5AA8";
    private static final String ACCENT_COLOR = "#F28C28";
    private static final String BUTTON_TEXT_COLOR = "#FFFFFF";
    private static final float BUTTON_CORNER_RADIUS = 24f;

    /**
     * Kept, not rebuilt per call: BottomTabAdapter removes the tabs the app config turns off from
     * this very list.
     */
    private final List<BottomTabItemType> bottomTabItemTypes = new ArrayList<>(Arrays.asList(
            BottomTabItemType.ORDER, BottomTabItemType.LOCATIONS, BottomTabItemType.LOYALTY,
            BottomTabItemType.INBOX, BottomTabItemType.MORE));

    /**
     * Ordering on the first row, then past orders and gift cards, scan to pay and the member card,
     * catering and check-in codes. Kept, not rebuilt per call: HomeScreenButtonAdapter removes and
     * relabels buttons in this very list.
     */
    private final List<Object> homeScreenButtons = new ArrayList<>(Arrays.asList(
            new HomeButton[]{brandButton(HomeScreenButtonType.ORDER), brandButton(HomeScreenButtonType.BROWSE_MENU)},
            new HomeButton[]{accentButton(HomeScreenButtonType.PAST_ORDERS), accentButton(HomeScreenButtonType.GIFT_CARD)},
            new HomeButton[]{brandButton(HomeScreenButtonType.SCAN_TO_PAY), brandButton(HomeScreenButtonType.LOYALTY_CARD)},
            new HomeButton[]{accentButton(HomeScreenButtonType.CATERING), accentButton(HomeScreenButtonType.ENTER_CODE)}));

    private static HomeButton brandButton(HomeScreenButtonType type) {
        // Each button gets the text colour, its fill colour both as text and parsed to an int, and
        // the shared corner radius. The rows alternate between brand and accent fills.
        return new HomeButton(type, BUTTON_TEXT_COLOR, BRAND_COLOR, BUTTON_CORNER_RADIUS, Color.parseColor(BRAND_COLOR), 2);
    }

    private static HomeButton accentButton(HomeScreenButtonType type) {
        return new HomeButton(type, BUTTON_TEXT_COLOR, ACCENT_COLOR, BUTTON_CORNER_RADIUS, Color.parseColor(ACCENT_COLOR), 2);
    }

    // ---- Backend and keys ----

    @Override
    public String getBaseUrlProd() {
        return "https://api.thebiggchill.invalid";
    }

    @Override
    public String getBaseUrlQa() {
        return "https://qa-api.thebiggchill.invalid";
    }

    @Override
    public String getBaseUrlStage() {
        return "https://stage-api.thebiggchill.invalid";
    }

    @Override
    public String getBaseUrlDev() {
        return "https://dev-api.thebiggchill.invalid";
    }

    @Override
    public String getClientIdProd() {
        return CLIENT_ID;
    }

    @Override
    public String getClientIdDev() {
        return CLIENT_ID;
    }

    @Override
    public String getClientSecret() {
        return CLIENT_SECRET;
    }

    @Override
    public String getStripePublishableProductionKey() {
        return "pk_live_thebiggchill";
    }

    @Override
    public String getStripePublishableDevelopmentKey() {
        return "pk_test_stub";
    }

    @Override
    public String getServerClientIdForGoogleSignUp() {
        return "thebiggchill-web.apps.googleusercontent.invalid";
    }

    @Override
    public String getPlacesApiKey() {
        return "thebiggchill-places-key";
    }

    @Override
    public String getGcmSenderID() {
        return "000000000000";
    }

    @Override
    public String statsigProductionKey() {
        return "client-thebiggchill-production";
    }

    @Override
    public String statsigDevelopmentKey() {
        return "client-thebiggchill-development";
    }

    @Override
    public String getIntentAction(IntentAction action) {
        // Appends the constant's name to the brand package, so each action string is distinct per
        // action and per brand app.
        return "com.ce.android.brand.thebiggchill." + action.name();
    }

    // ---- Brand web pages ----

    @Override
    public String getBrandUrl() {
        return "https://www.thebiggchill.invalid";
    }

    @Override
    public String getSendGiftCardUrl() {
        return "https://www.thebiggchill.invalid/gift-cards/send";
    }

    @Override
    public String loyaltyMileStoneDescriptionURL() {
        return "https://www.thebiggchill.invalid/rewards/tiers";
    }

    // ---- Languages ----

    @Override
    public String[] getLanguageCode() {
        // These three codes go with isMultiLanguagesSupport returning true and isEnglishOnlyApp
        // returning false; all three describe the same language setup.
        return new String[]{"en", "es", "fr"};
    }

    @Override
    public boolean isMultiLanguagesSupport() {
        return true;
    }

    @Override
    public boolean isEnglishOnlyApp() {
        return false;
    }

    // ---- Home screen, tabs and drawer ----

    @Override
    public List<BottomTabItemType> getBottomTabItemTypes() {
        // Hands out the field itself, so removals persist for this instance, while a new instance
        // of this class starts from the full list.
        return bottomTabItemTypes;
    }

    @Override
    public List<Object> getHomeScreenButtons() {
        // The elements are two-button HomeButton arrays, one per row, held in a list of Object.
        return homeScreenButtons;
    }

    @Override
    public boolean isLoyaltyIDCardButtonOnHome() {
        return true;
    }

    @Override
    public boolean isEasyOrderingEnabledFromTabMenu() {
        return true;
    }

    @Override
    public boolean isDrawerProfileEnabled() {
        return true;
    }

    @Override
    public boolean isReferralProgramEnabled() {
        return true;
    }

    // ---- Sign-up and terms ----

    @Override
    public boolean isSMSMessagingTermsOfUseEnabled() {
        return true;
    }

    @Override
    public boolean isEmailSubscribeRequired() {
        return true;
    }

    // ---- Locations ----

    /**
     * Downtown Los Angeles, where the shops are: the store list centres on it without a device
     * location.
     */
    @Override
    public Location getDefaultLocation() {
        // A new Location per call, so a caller that changes it alters nothing kept here. Only
        // latitude and longitude are set.
        Location location = new Location("");
        location.setLatitude(34.0522);
        location.setLongitude(-118.2437);
        return location;
    }

    @Override
    public boolean hasCustomMapMarker() {
        return true;
    }

    @Override
    public boolean isMapFilterEnabled() {
        return true;
    }

    // ---- Payment ----

    @Override
    public PaymentMethod getPaymentMethod() {
        // PaymentsUtil maps this value to the "stripe" gateway when it builds Google Pay requests.
        return PaymentMethod.STRIPE;
    }

    @Override
    public boolean showOtherGiftCardsOnPaymentDialogs() {
        return true;
    }

    // ---- Loyalty ----

    @Override
    public LoyaltyMode getLoyaltyMode() {
        return LoyaltyMode.TIER_LOYALTY;
    }

    /**
     * The point rewards: $3 off at 100 points, then 250, and a free smoothie at 500.
     */
    @Override
    public int[] loyaltyMileStones() {
        // A new array per call, with thresholds in ascending order.
        return new int[]{100, 250, 500};
    }

    @Override
    public boolean isMileStoneLoyaltyButtonEnable() {
        return true;
    }

    @Override
    public boolean showMilestoneLoyaltyBackground() {
        return true;
    }

    // ---- Gift cards and scan to pay ----

    @Override
    public boolean showOffersInScanToPay() {
        return true;
    }

    @Override
    public boolean showHeadsUpInScanToPay() {
        return true;
    }
}
