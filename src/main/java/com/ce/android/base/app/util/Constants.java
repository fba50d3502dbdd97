/*
 * Holds the shared string keys, action names, status codes and format patterns that other classes
 * use when they write or read the same value, plus one int. The interface has no methods. Every
 * field is implicitly public, static and final, so callers read them as Constants.NAME or by
 * implementing the interface. No constant depends on another. Each value only has to equal,
 * character for character, the text used wherever the same key or code is written or compared.
 */
package com.ce.android.base.app.util;

/**
 * These values serve as lookup keys and codes, so changing one here means any data already saved
 * or sent under the old text stops matching, even though the constant name stays the same.
 */
public interface Constants {
    String MY_PREF = "myPreference";
    String GCM_REGISTERED_WITH_SERVER = "gcmRegisteredWithServer";
    String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    String MESSAGE_CHECKING_RESULT = "messageCheckingResult";
    String POST_ID = "postId";
    String DEVICE_UNIQUE_ID_KEY = "deviceUniqueId";
    String DEVICE_ID_KEY = "deviceId";
    String KEY_USER_DETAILS_CACHE="user_details_cache";
    /**
     * The token key contains a dot while most neighbouring keys use underscores or camelCase; keys
     * are matched exactly, so keep its spelling as is.
     */
    String FCM_TOKEN_KEY = "fcm.token";

    String TOP_STORE_KEY="top_store_on_the_list";
    String CHEK_IN_CODE_KEY = "checkInCode";
    String CODE_FORMAT_KEY = "code_format";
    String INCENTIVIO_URL = "http://www.loyalty-vendor.example";
    /**
     * Both code format values are uppercase words, so a case-sensitive comparison against them
     * only succeeds with uppercase input.
     */
    String CODE_FORMAT_QR = "QRCODE";
    String CODE_FORMAT_BARCODE = "BARCODE";

    // Notification key - Store new message data in Notification Bundle
    String TITLE_KEY = "title";
    /**
     * MESSAGE_ID_KEY and OFFER_ID_KEY hold capitalised values, unlike the snake_case values around
     * them; String keys are case-sensitive, so messageid would not find the same entry.
     */
    String MESSAGE_ID_KEY = "MessageID";
    String MESSAGE_EXPIRATION_DATE = "message_expiration_date";
    String FROM_CHECKIN_RESULT = "from_checkin_result";
    String POSITION = "checkin.result.position";
    String MESSAGE_KEY = "message";

    String IS_AUTOMATIC_SIGN_IN_KEY = "automatic_sign_in";
    String IS_AUTO_SIGN_IN_SKIP_KEY = "is_auto_sign_in_skip";

    String IS_NOTIFICATION_LOAD_ON_MESSAGE_FRG = "is_notification_load_on_message_fragment";
    String ID_RATHER_NOT_SAY_GENDER_PREF_KEY = "id_rather_not_say_gender_pref_key";
    String ID_RATHER_NOT_SAY_DOB_PREF_KEY = "id_rather_not_say_dob_pref_key";

    // offer data keys that will be stored in message bundle - when offer is sent via notification
    String OFFER_ID_KEY = "OfferID";
    String OFFER_CODE_KEY = "offer_code";
    String MESSAGE_TITLE_KEY = "message_title";

    /**
     * These are the words TRUE and FALSE as text, not boolean values, so they must be compared as
     * strings.
     */
    String EXTEND_ATTRI_TRUE = "TRUE";
    String EXTEND_ATTRI_FALSE = "FALSE";

    /**
     * Most of the order status codes from here on equal their own constant names, so a search by
     * name also finds the value. ORDER_TIME_SLOT_FULL is the exception in this group: its value is
     * TIME_SLOT_FULL.
     */
    String FULFILL_TIME_IN_PAST = "FULFILL_TIME_IN_PAST";
    String ORDER_TYPE_NOT_SUPPORTED = "ORDER_TYPE_NOT_SUPPORTED";
    String SELECTED_DATE_BEFORE_TODAY = "SELECTED_DATE_BEFORE_TODAY";
    String SELECTED_DATE_AFTER_MAX_DAYS_OUT = "SELECTED_DATE_AFTER_MAX_DAYS_OUT";
    String NOT_ENOUGH_NOTICE_TIME = "NOT_ENOUGH_NOTICE_TIME";
    String ASAP_CANNOT_FULFILL_TODAY = "ASAP_CANNOT_FULFILL_TODAY";
    String EMPTY_ORDER_FULFILL_TIME = "EMPTY_ORDER_FULFILL_TIME";
    String ORDER_TIME_SLOT_FULL = "TIME_SLOT_FULL";
    String ORDER_FULFILL_DATE_SUPPORTED_ONLY_FOR_PRESENT_DAY = "ORDER_FULFILL_DATE_SUPPORTED_ONLY_FOR_PRESENT_DAY";
    String PREFS_KEY_USER_GCM_DEVICEID = "gcmDeviceId";
    String PREFS_KEY_GCM_ENABLE_USER_PREFERENCE = "isGCMEnabled";
    String ORDER_DURING_OFF_DAY = "ORDER_DURING_OFF_DAY";
    /**
     * The mask has ten zero placeholders in groups of three, three and four, inside brackets, with
     * the parentheses, space and hyphen written as fixed characters.
     */
    String PHONE_NUMBER_FORMAT = "([000]) [000]-[0000]";

    String COMING_FROM_MENU_DRAWER_KEY = "coming_from_menu_drawer";

    // is this offer is expired
    String IS_EXPIRED_OFFER_KEY = "is_expired_offer";

    // is this beacon notification data
    String IS_BEACON_NOTIFICATION_DATA_KEY = "is_beacon_notification_data";

    // is this offer is 'save for later' offer
    String IS_SAVED_OFFER_KEY = "is_saved_offer";

    // is this push notification data
    String IS_PUSH_NOTIFICATION_DATA_KEY = "is_push_notification_data";

    // constants defined to Perform action on Credit card delete option in SAVE CREDIT CARD SCREEN
    String CREDIT_CARD_DELETED_KEY = "credit_card_deleted_key";

    // was location already selected on map
    String IS_STORE_MANUALLY_CHANGED = "location.store_manually_changed";

    String REQUEST_TO_LOAD_HOME_FRAGMENT = "request_to_load_home_fragment";

    // delivery address for a time of delivery/take out
    String LAST_DELIVERY_ADDRESS = "delivery_address_key";
    String LAST_DELIVERY_ADDRESS_ALIAS = "delivery_address_alias_key";

    // address search mode address search key
    String IS_ADDRESS_SEARCH = "is_address_search_key";

    /**
     * Both of these key values contain a space and are matched exactly, so copy them rather than
     * retyping them from the constant names.
     */
    String STORE_DELIVERY_LOCATION_LAT = "store_delivery location_lat";
    String STORE_DELIVERY_LOCATION_LON = "store_delivery location_log";

    // is catering action
    String IS_CATERING_KEY = "is_catering";


    String IS_COMING_FROM_CHECKOUT_PAGE = "is_coming_from_checkout";
    String IS_MENU_BROWSING_KEY = "is_menu_browsing";

    // from beacon request id
    String DISTRIBUTED_MESSAGE_ID_KEY = "distributed_message_id";
    String DISTRIBUTED_OFFER_ID_KEY = "distributed_offer_id";

    /**
     * The broadcast action values all follow a package-path naming form. Most sit under the
     * fragment segment, while the two main activity actions use the activity segment, so match the
     * full value when registering a receiver.
     */
    String BROADCAST_ACTION_TOP_STORE_IS_CHOSE = "com.ce.android.base.app.fragment.top_store_chose";

    // broadcast for a map marker click
    String BROADCAST_ACTION_MAP_MARKER_CLICK = "com.ce.android.base.app.fragment.map_marker_click";
    // broadcast for a tab switch at the store list/map screen
    String BROADCAST_ACTION_STORE_TAB_CHANGED = "com.ce.android.base.app.fragment.store_tab_changed";
    String BROADCAST_ACTION_LOCATION_LIST_CLICK = "com.ce.android.base.app.fragment.location_list_item_lick_listener";
    String BROADCAST_ACTION_CHANGE_LOCATION_TITLE = "com.ce.android.base.app.fragment.change_location_title";
    String BROADCAST_ACTION_REST_LOCATION_ADDRESS = "com.ce.android.base.app.fragment.location_address_reset";

    String BROADCAST_ACTION_HIDE_MAP_SECTION = "com.ce.android.base.app.fragment.hide_map";

    String BROADCAST_ACTION_REFRESH_MAIN_ACTIVITY_CONTENT = "com.ce.android.base.app.activity.broadcast_refresh_main_activity_content";
    String BROADCAST_ACTION_REQUEST_NEW_ACCESS_TOKEN = "com.ce.android.base.app.activity.broadcast_request_new_access_token";

    // Untappd Custom logout for "Untappd Checkin" servie.
    String BROADCAST_ACTION_UNTAPPD_LOGOUT = "com.insentivio.untappd.CUSTOM_LOGOUT_INTENT";

    // date of the last order kept in preferences
    String PREF_KEY_LAST_ORDER_DATE = "preferences_last_order_date";
    // number of orders placed
    String PREF_KEY_ORDERS_COUNT = "preferences_orders_count";
    String PREF_KEY_DONT_SHOW_LOCATION_ENABLE_POPUP = "dont_show_location_enable_popup";

    /**
     * Every intent extra value starts with intent_extra_, but the rest does not always mirror the
     * constant name. For example, INTENT_EXTRA_QUANTITY holds intent_extra_order_item_quantity, so
     * trace an extra by its value.
     */
    String INTENT_EXTRA_FROM_ORDER_NOW = "intent_extra_from_order_now";
    String INTENT_EXTRA_CACHE_CATALOG_ID = "intent_extra_cache_catalog_id";
    String INTENT_EXTRA_STORE_IS_REORDER = "intent_extra_store_is_reorder";
    String INTENT_EXTRA_STORE_IS_REORDER_WITH_NEW_ORDER = "intent_extra_store_is_reorder_with_new_order";
    String INTENT_EXTRA_CATALOG_RESPONSE = "intent_extra_catalog_response";
    String INTENT_EXTRA_STORE_REORDER_ITEM = "intent_extra_store_reorder_item";
    String INTENT_EXTRA_ORDER_PREP_ERRORS = "intent_extra_order_prep_error";
    String INTENT_EXTRA_CHANGE_PICKUP_TIME = "intent_extra_change_pickup_time";
    String INTENT_EXTRA_STORE_SELECTED_ITEM_ID = "intent_extra_store_selected_item_id";
    String INTENT_EXTRA_STORE_SELECTED_GROUP_ID = "intent_extra_store_selected_group_id";
    String INTENT_EXTRA_STORE_SELECTED_GROUP_ITEM = "intent_extra_store_selected_group_item";
    String INTENT_EXTRA_STORE_EDIT_ORDER_ITEM = "intent_extra_store_edit_order_item";
    String INTENT_EXTRA_STORE_SELECTED_GROUP_ITEM_OPTIONS = "intent_extra_store_selected_group_item_options";
    String INTENT_EXTRA_STORE_SELECTED_GROUP_MAX_ITEM_SELECTIONS = "intent_extra_store_selected_group_max_item_selections";
    String INTENT_EXTRA_STORE_HAS_ORDER_CAPABILITY = "intent_extra_store_has_order_capability";
    String INTENT_EXTRA_STORE_MENU_BUTTON_AVAILABLE = "intent_extra_store_menu_button_available";
    String INTENT_EXTRA_QUANTITY = "intent_extra_order_item_quantity";
    String INTENT_EXTRA_STORE_GROUP_ID = "intent_extra_store_group_id";
    String INTENT_EXTRA_STORE_FRAGMENT_IS_TYPE_MENU = "intent_extra_store_fragment_is_type_menu";


    String CAME_FROM_VIEW = "cameFrom";
    String CAME_FROM_ORDER_METHOD = "came.from.order.method";

    String STORE_KEY = "location.store";
    String PRODUCT_KEY = "product";
    String IS_REMEMBER_ME_KEY = "remember_me";

    //Intent for location Selection From activity
    String LOCATION_LIST_ITEM_POSITION_KEY = "location_position";
    String VIEW_PAGER_POSITION_KEY= "view_pager_position_key";
    String SELECTED_MAP_ICON_POSITION_KEY = "map_position";
    String STORE_LIST_POSITION_IN_VIEWPAGER = "store_list_position";

    /**
     * These action strings look like class paths but are plain action text. On Android an intent
     * carrying them only reaches a component that declares the same action.
     */
    String INTENT_ACTION_OPEN_GROUP_LISTING_ACTIVITY = "com.ce.android.base.app.activity.GroupListing";
    String INTENT_ACTION_OPEN_ORDERS_TAB_ACTIVITY = "com.ce.android.base.app.activity.OrdersTab";

    String ACCESS_TOKEN_KEY = "access_token";
    String REFRESH_TOKEN_KEY = "refresh_token";
    String ACCESS_TOKEN_EXPIRATION_TIME = "access_token_expiration_time";

    /**
     * The drawer values are short lowercase words, so a case-sensitive comparison needs lowercase
     * input.
     */
    String DRAWER_CLOSE = "close";
    String DRAWER_PROFILE = "profile";

    String IS_SOCIAL_LOGIN = "is_social_login";


    String COMMON_WEB_TITLE = "common_web_view_action_bar_title";
    String COMMON_WEB_VIEW_URL = "common_web_view_url";

    // Gratuity key
    String GRATUITY_KEY = "gratuity_key";

    String APP_CONFIG_PREF_KEY = "app_config_pref_key";

    String DYNAMIC_ENVIRONMENT_BASE_URL = "dynamic_environment_base_url";
    String APP_ENVIRONMENT = "app_environment";

    /**
     * This is a date pattern in the java.text style: a four-digit year, then a two-digit month and
     * a two-digit day, separated by slashes.
     */
    String DATE_FORMAT_APP_REVIEW = "yyyy/MM/dd";

    // shared preferences for Device Id store
    String DEVIDE_ID_PREFS_NAME = "DeviceIdStore";

    // Preferences KEY for Saved Offer
    String OFFER_STATUS_KEY ="offer_status";
    String SELECTED_OFFER_CONTENT = "offer_selected_content";
    String OFFER_KEY = "offer";

    /**
     * This is the only non-String constant. Its unit is not stated here.
     */
    int TITLE_RIGHT_PADDING = 80;

    String SOCIAL_MEDIA_NAME = "socialMediaName";

    String SOCIAL_MEDIA_FACEBOOK = "Facebook";

    /**
     * These three availability codes equal their constant names.
     */
    String ORDERING_NOT_AVAILABLE = "ORDERING_NOT_AVAILABLE";
    String DELIVERY_NOT_AVAILABLE = "DELIVERY_NOT_AVAILABLE";
    String PICKUP_NOT_AVAILABLE = "PICKUP_NOT_AVAILABLE";

    String USERNAME_KEY_FOR_CONFIG = "username_for_config";

    /**
     * The employee attribute value is uppercase, so a case-sensitive comparison needs the same
     * case.
     */
    String KEY_EMPLOYEE_ATTRIBUTE = "EMPLOYEE";

    /**
     * EASY_ORDER_CONFIG_ERROR is the one code here whose value, PRESETORDER_CONFIG_MISMATCH, does
     * not repeat its constant name. The others equal their names.
     */
    String PREP_CANT_MAKE_ORDER_STORE_CLOSED = "PREP_CANT_MAKE_ORDER_STORE_CLOSED";
    String PREP_CANT_MAKE_ORDER_STORE_CLOSING = "PREP_CANT_MAKE_ORDER_STORE_CLOSING";
    String PREP_NOT_ENOUGH_ORDER_PREP_TIME = "PREP_NOT_ENOUGH_ORDER_PREP_TIME";
    String EASY_ORDER_CONFIG_ERROR = "PRESETORDER_CONFIG_MISMATCH";
    String ORD_TOTAL_LT_LOCATION_DELIVERY_ORD_MIN_VALUE = "ORD_TOTAL_LT_LOCATION_DELIVERY_ORD_MIN_VALUE";
    String ORD_TOTAL_LT_LOCATION_PICKUP_ORD_MIN_VALUE = "ORD_TOTAL_LT_LOCATION_PICKUP_ORD_MIN_VALUE";
    String ORD_TOTAL_GT_LOCATION_DELIVERY_ORD_MAX_VALUE = "ORD_TOTAL_GT_LOCATION_DELIVERY_ORD_MAX_VALUE";
    String ORD_TOTAL_GT_LOCATION_PICKUP_ORD_MAX_VALUE = "ORD_TOTAL_GT_LOCATION_PICKUP_ORD_MAX_VALUE";

    /**
     * The two gender values are uppercase words.
     */
    String MALE_TEXT = "MALE";
    String FEMALE_TEXT = "FEMALE";

    String IS_COMING_FROM_RECOMMENDATION_PAGE = "is_coming_from_recommendation_page";

    //check if authentication failed alert dialog is shown or not
    String IS_AUTHENTICATION_ALERT_DIALOG_SHOWN = "authentication_alert_shown";
    /**
     * Like most status codes above, this value equals its constant name.
     */
    String INSUFFICIENT_GIFT_CARD_FUNDS = "INSUFFICIENT_GIFT_CARD_FUNDS";
}
