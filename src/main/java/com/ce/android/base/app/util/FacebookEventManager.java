/*
 * Sends order-flow analytics events to Facebook through AppEventsLogger. Each method packs its
 * arguments into a Bundle, using Facebook's standard parameter names or the custom ones declared
 * here. No state is kept between calls: each method builds a new logger from the given context.
 * The nested DeepLinkHandler stores the install link in shared preferences.
 */
package com.ce.android.base.app.util;

import android.content.Context;
import android.os.Bundle;

import com.ce.android.base.app.IncentivioAplication;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Facebook app events of the order flow (registration, add to cart, checkout, payment, purchase).
 * Callers check that the brand has the Facebook event manager enabled.
 */
public class FacebookEventManager {

    // Custom events with no standard Facebook name.
    public static final String EVENT_NAME_ORDER_PAYMENT_FAILED = "OrderPaymentFailed";
    /**
     * Custom parameter keys, sent alongside the standard ones. Anything reading the events must
     * match these exact strings.
     */
    public static final String EVENT_PARAM_ORDER_TYPE = "order_type";
    public static final String EVENT_PARAM_PAYMENT_METHOD = "payment_method";
    public static final String EVENT_PARAM_DISCOUNT = "discount";

    /**
     * Created lazily on the first getInstance call. It holds no fields, so every call behaves the
     * same.
     */
    private static FacebookEventManager facebookEventManagerInstance;

    private FacebookEventManager() {
    }

    public static FacebookEventManager getInstance() {
        if (facebookEventManagerInstance == null) {
            facebookEventManagerInstance = new FacebookEventManager();
        }
        return facebookEventManagerInstance;
    }

    /**
     * @param registrationMethod how the user got an account or signed in ("Signin", "Guest User")
     */
    public void logCompleteRegistrationEvent(Context context, String registrationMethod) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, registrationMethod);
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params);
    }

    /**
     * @param amount    the item price in currency units
     * @param itemGroup the menu group of the item
     * @param quantity  how many were added
     */
    public void logAddToCart(Context context, double amount, String orderId, String currency, String itemGroup, int quantity) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, orderId);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, itemGroup);
        params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, quantity);
        // The amount is the event's value to sum, not a parameter. Logging 4.50 with quantity 2
        // sums 4.50, not 9.00.
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, amount, params);
    }

    /**
     * An order was created: checkout has started.
     *
     * @param orderType "Pickup" or "Delivery"
     */
    public void logOrderCreation(Context context, String orderType, String orderId) {
        Bundle params = new Bundle();
        params.putString(EVENT_PARAM_ORDER_TYPE, orderType);
        params.putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, orderId);
        // Logged as Facebook's standard initiated-checkout event, not as a custom order event.
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, params);
    }

    /**
     * @param paymentMethod the payment method the user picked
     */
    public void logPaymentMethodSelection(Context context, String paymentMethod) {
        Bundle params = new Bundle();
        params.putString(EVENT_PARAM_PAYMENT_METHOD, paymentMethod);
        // The success flag is always yes; this method never reports a failed selection.
        params.putString(AppEventsConstants.EVENT_PARAM_SUCCESS, AppEventsConstants.EVENT_PARAM_VALUE_YES);
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO, params);
    }

    /**
     * @param amount the order total in currency units
     */
    public void logOrderPaymentFailure(Context context, String orderType, String orderId, String currency, double amount) {
        Bundle params = new Bundle();
        params.putString(EVENT_PARAM_ORDER_TYPE, orderType);
        params.putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, orderId);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
        // The custom failure event carries the order total as its value to sum, as add to cart
        // does.
        AppEventsLogger.newLogger(context).logEvent(EVENT_NAME_ORDER_PAYMENT_FAILED, amount, params);
    }

    /**
     * @param itemCount number of items in the order
     * @param discount  discount applied, in currency units
     * @param amount    amount paid, in currency units
     * @param orderType "Pickup" or "Delivery"
     */
    public void logPurchase(Context context, int itemCount, double discount, double amount, String orderType, String currency) {
        Bundle params = new Bundle();
        params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, itemCount);
        // putDouble keeps the discount numeric, for example 2.0 for a discount of two currency
        // units.
        params.putDouble(EVENT_PARAM_DISCOUNT, discount);
        params.putString(EVENT_PARAM_ORDER_TYPE, orderType);
        // BigDecimal.valueOf goes through the double's shortest decimal text, so 12.5 becomes
        // exactly 12.5. Currency.getInstance throws IllegalArgumentException for a code that is
        // not an ISO 4217 code such as "USD", and a null currency throws NullPointerException.
        AppEventsLogger.newLogger(context).logPurchase(BigDecimal.valueOf(amount), Currency.getInstance(currency), params);
    }

    /**
     * Keeps the target of the deferred app link the app was installed through.
     */
    public static class DeepLinkHandler {

        /**
         * The link is stored under this key in the "myPreference" file. Code that reads it back
         * must use both the same key and the same file.
         */
        private static final String PREF_KEY_APP_INSTALL_LINK = "facebook_app_install_link";

        public static void saveAppInstall(String targetUrl) {
            // apply() writes to disk in the background, but the new value is readable from the
            // same preferences at once. A null targetUrl removes the stored link.
            IncentivioAplication.getContext().getSharedPreferences("myPreference", Context.MODE_PRIVATE)
                    .edit().putString(PREF_KEY_APP_INSTALL_LINK, targetUrl).apply();
        }
    }
}
