/*
 * Answers feature and setting questions for the rest of the app through static methods, each of
 * which fetches the application singleton and reads its app configs object. When that object is
 * non-null its value wins. Otherwise most methods fall back to the brand properties set on the
 * application, sometimes negating a brand flag whose sense is the opposite, and the rest return a
 * fixed default. No state is kept here, and every call reads the singleton again.
 */
package com.ce.android.base.app.util.brand;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.util.brand.IBrandProperties.PlaceClientType;
import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.ce.sdk.domain.appconfig.Recaptcha;

import java.util.List;

public class AppConfigs {

    public static boolean isDeliveryInstructions() {
        IncentivioAplication incentivioAplication = IncentivioAplication.getIncentivioAplicationInstance();
        if (incentivioAplication.getAppConfigs() != null) {
            return incentivioAplication.getAppConfigs().isDeliveryInstructions();
        }
        return incentivioAplication.getBrand().isDeliveryInstructionsAvailable();
    }

    public static boolean showItemInstructions() {
        IncentivioAplication incentivioAplication = IncentivioAplication.getIncentivioAplicationInstance();
        if (incentivioAplication.getAppConfigs() != null) {
            return incentivioAplication.getAppConfigs().isShowItemInstructions();
        }
        return incentivioAplication.getBrand().isSpecialInstructionsEnabled();
    }

    public static int customizationChars() {
        IncentivioAplication incentivioAplication = IncentivioAplication.getIncentivioAplicationInstance();
        if (incentivioAplication.getAppConfigs() != null) {
            return incentivioAplication.getAppConfigs().getCustomizationChars();
        }
        // Without app configs, the character limit comes from the brand's item-detail special
        // instruction limit.
        return incentivioAplication.getBrand().getItemDetailSpecialInstructionCharacterLimit();
    }

    public static boolean isTipDisplay() {
        IncentivioAplication incentivioAplication = IncentivioAplication.getIncentivioAplicationInstance();
        if (incentivioAplication.getAppConfigs() != null) {
            return incentivioAplication.getAppConfigs().isTipDisplay();
        }
        // The brand flag has the opposite sense, so it is negated: hideTipInOrderSummary true
        // means the tip is not displayed.
        return !incentivioAplication.getBrand().hideTipInOrderSummary();
    }

    public static boolean hideQtyPicker() {
        IncentivioAplication incentivioAplication = IncentivioAplication.getIncentivioAplicationInstance();
        if (incentivioAplication.getAppConfigs() != null) {
            return incentivioAplication.getAppConfigs().isHideQtyPicker();
        }
        // Negated brand flag: if the brand shows the quantity number picker, this returns false,
        // so the picker is not hidden.
        return !incentivioAplication.getBrand().isItemQuantityNumberPickerShow();
    }

    public static boolean isFutureDates() {
        IncentivioAplication incentivioAplication = IncentivioAplication.getIncentivioAplicationInstance();
        if (incentivioAplication.getAppConfigs() != null) {
            return incentivioAplication.getAppConfigs().isFutureDates();
        }
        // Negated brand flag: a brand with today-only time slots enabled yields false, so future
        // dates are not offered.
        return !incentivioAplication.getBrand().isShowTimeSlotsForTodayOnlyEnabled();
    }

    public static boolean isGuestCheckoutEnabled() {
        IncentivioAplication incentivioAplication = IncentivioAplication.getIncentivioAplicationInstance();
        if (incentivioAplication.getAppConfigs() != null) {
            return incentivioAplication.getAppConfigs().isGuestCheckoutEnabled();
        }
        return incentivioAplication.getBrand().isGuestCheckoutAllowed();
    }


    public static List<String> getGiftCardValues() {
        IncentivioAplication incentivioAplication = IncentivioAplication.getIncentivioAplicationInstance();
        // The config list is used only when every link is present and it holds exactly four
        // amounts; with three or five amounts, for example, the brand's gift card values are
        // returned instead.
        if (incentivioAplication.getAppConfigs() != null
                && incentivioAplication.getAppConfigs().getGiftCard() != null
                && incentivioAplication.getAppConfigs().getGiftCard().getSelectableAmount() != null
                && incentivioAplication.getAppConfigs().getGiftCard().getSelectableAmount().size() == 4) {
            return incentivioAplication.getAppConfigs().getGiftCard().getSelectableAmount();
        }
        return IncentivioAplication.getIncentivioAplicationInstance().getBrand().getGiftCardValues();
    }

    public static boolean showOrderNote() {
        IncentivioAplication incentivioAplication = IncentivioAplication.getIncentivioAplicationInstance();
        if (incentivioAplication.getAppConfigs() != null) {
           // Only a true config value is returned. A false config value does not disable order
           // notes; it falls through to the brand flag, so the config can switch this on but never
           // off.
           if(incentivioAplication.getAppConfigs().isShowOrderInstructions()) {
               return incentivioAplication.getAppConfigs().isShowOrderInstructions();
           }
        }
        return IncentivioAplication.getIncentivioAplicationInstance().getBrand().isOrderNoteAvailable();
    }

    public static PlaceClientType getPlaceClientType() {
        IncentivioAplication incentivioAplication = IncentivioAplication.getIncentivioAplicationInstance();
        if (incentivioAplication.getAppConfigs() != null) {
            // Geocoding type 1 maps to MAP_BOX and 2 to OTHER; any other number, such as 0, gives
            // GOOGLE_GEO_CODE, which is also the result when there are no app configs.
            if (incentivioAplication.getAppConfigs().getGeoCodingType() == 1) {
                return PlaceClientType.MAP_BOX;
            } else if (incentivioAplication.getAppConfigs().getGeoCodingType() == 2) {
                return PlaceClientType.OTHER;
            } else {
                return PlaceClientType.GOOGLE_GEO_CODE;
            }
        } else {
            return PlaceClientType.GOOGLE_GEO_CODE;
        }
    }
    public static boolean isRecommendationEnabledForThisClient() {
        IncentivioAplication incentivioAplication = IncentivioAplication.getIncentivioAplicationInstance();
        if (incentivioAplication.getAppConfigs() != null) {
            return incentivioAplication.getAppConfigs().isRecommendationsEnabled();
        } else {
            // Without app configs, recommendations are reported as off; there is no brand fallback
            // here.
            return false;
        }
    }

    public static Recaptcha getRecaptcha() {
        IncentivioAplication incentivioAplication = IncentivioAplication.getIncentivioAplicationInstance();
        if (incentivioAplication.getAppConfigs() != null) {
            return incentivioAplication.getAppConfigs().getRecaptcha();
        } else {
            // Callers must handle null, which is returned whenever app configs are absent.
            return null;
        }
    }

    public static String getUserAccountVerificationType() {

        IncentivioAplication incentivioAplication = IncentivioAplication.getIncentivioAplicationInstance();
        // The configured method is used only when the whole chain is non-null and the method
        // string is non-empty; otherwise the string form of EMAIL_LINK is the default.
        if (incentivioAplication.getAppConfigs() != null && incentivioAplication.getAppConfigs().getClientConfig() != null
                && incentivioAplication.getAppConfigs().getClientConfig().getUserAccountVerification() != null
                && incentivioAplication.getAppConfigs().getClientConfig().getUserAccountVerification().getMethod() != null
                && !incentivioAplication.getAppConfigs().getClientConfig().getUserAccountVerification().getMethod().isEmpty()) {
            return incentivioAplication.getAppConfigs().getClientConfig().getUserAccountVerification().getMethod();
        } else {
            return AppConfigResponse.UserAccountVerificationType.EMAIL_LINK.toString();
        }
    }


    public static boolean isSocialLoginEnabled() {

        IncentivioAplication incentivioAplication = IncentivioAplication.getIncentivioAplicationInstance();

        // Social login counts as enabled only when app configs, the client config and the social
        // sign-in entry are all present and that entry reports enabled.
        if (incentivioAplication.getAppConfigs() != null && incentivioAplication.getAppConfigs().getClientConfig() != null
                && incentivioAplication.getAppConfigs().getClientConfig().getSocialSignIn() != null)  {
            return incentivioAplication.getAppConfigs().getClientConfig().getSocialSignIn().isEnabled();
        } else {
            return false;
        }
    }
}
