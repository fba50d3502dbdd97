/*
 * Holds fixed values that the SDK shares: integer codes that tell service requests apart, HTTP
 * header names and values, request parameter keys, REST path templates with brace placeholders,
 * Android broadcast action strings, Intent extra keys, preference names and the status words used
 * for offers and messages. Nothing here holds state or runs logic. The templates declare
 * placeholders such as {clientId} or {order_id}, which must be replaced before a request is sent.
 * Many of the paths carry no API prefix, so they only form a full path once joined to a base.
 */
package com.ce.sdk.configs;

/**
 * Every field of an interface is implicitly public, static and final. These are constant
 * expressions, so Java inlines them into each class that reads them, and a changed value only
 * takes effect after those classes are recompiled.
 */
public interface Constants {
    /**
     * These integer service codes are spread over several groups in this interface. Across the
     * whole table, the values 1 to 12 and 14 to 22 each appear exactly once. Before adding a code,
     * check every group for a clash.
     */
    int EXPIRED_OFFERS_SERVICE = 6;
    int GCM_DEVICE_REGISTER_SERVICE = 11;
    int GCM_DEVICE_UNREGISTER_SERVICE = 12;
    int DISTRIBUTED_OFFER_REDEEM_SERVICE = 15;
    int AUTHENTICATION_SERVICE = 16;
    int GROUP_SERVICE = 18;
    int SURVEY_SERVICE = 19;
    int SURVEY_SUBMIT_SERVICE = 20;
    int COPY_ORDER_SERVICE = 21;
    int BEACON_DETECTOR_SERVICE = 22;

    /**
     * This is exactly the HTTP OK code. Other success codes, such as 201 or 204, are not equal to
     * it.
     */
    int SUCCESS_STATUS = 200;

    //keys
    String KEY_REQUEST_HEADER_ACCEPT = "Accept";
    /**
     * Under HTTP, an Authorization value is a scheme word, a space and then the credentials, for
     * example "Bearer" + " " + token. The two scheme constants below hold only the word, with no
     * space.
     */
    String KEY_REQUEST_HEADER_AUTHORIZATION = "Authorization";
    String KEY_REQUEST_HEADER_AUTHORIZATION_TOKEN_TYPE_BASIC = "Basic";
    String KEY_REQUEST_HEADER_AUTHORIZATION_TOKEN_TYPE_BEARER = "Bearer";
    String KEY_REQUEST_HEADER_CONTENT_TYPE = "Content-Type";
    String KEY_REQUEST_HEADER_CLIENT_ID = "CLIENTID";
    String VALUE_REQUEST_HEADER_CONTENT_TYPE_URL_ENCODED = "application/x-www-form-urlencoded";
    String VALUE_REQUEST_HEADER_ACCEPT_JSON = "application/json";
    String PLATFORM_NAME_ANDROID = "Android";
    String APP_COMPATIBILITY_COMPATIBLE = "COMPATIBLE";
    String APP_COMPATIBILITY_NONE = "NONE";
    String APP_COMPATIBILITY_UPGRADE_RECOMMENDED = "UPGRADE_RECOMMENDED";
    String APP_COMPATIBILITY_UPGRADE_REQUIRED = "UPGRADE_REQUIRED";
    /**
     * OAuth 2.0 token requests send grant_type in a form-urlencoded body. "password" is for a
     * login with credentials and "refresh_token" is for renewing a token.
     */
    String OAUTH_GRANT_TYPE_PASSWORD = "password";
    String OAUTH_GRANT_TYPE_REFRESH_TOKEN = "refresh_token";
    /**
     * This scope is already percent-encoded, with the space written as %20. Passing it through a
     * URL encoder again would give read%2520write, so insert it as it stands.
     */
    String OAUTH_SCOPE_READ_AND_WRITE = "read%20write";
    String TEXT_APPLICATION = "application";
    String TEXT_JSON = "json";
    /**
     * This value is lower-case "android", while PLATFORM_NAME_ANDROID and HEADER_DEVICE_VALUE are
     * "Android". String.equals is case-sensitive, so these values cannot stand in for one another.
     */
    String DEVICE_TYPE = "android";

    /**
     * These are parameter keys, and their exact spelling and case matter. Some pairs differ only
     * in style: KEY_ORDER_ID is "order_id" but KEY_ORDERID is "orderID", and KEY_LANG_CODE is
     * "lang_code" but KEY_LANGUAGE_CODE is "languageCode".
     */
    String KEY_CLIENT_ID = "clientId";
    String KEY_COUNT = "count";
    String KEY_PAGE = "page";
    String KEY_STORE_ID = "store_id";
    String KEY_GROUP_ID = "group_id";
    String KEY_LATITUDE = "latitude";
    String KEY_LONGITUDE = "longitude";
    String KEY_USER_ID = "userId";
    String KEY_DEVICE_ID = "deviceId";
    String KEY_DISTRIBUTED_OFFER_ID = "distributedOfferId";
    String KEY_LANG_CODE = "lang_code";
    String KEY_LOCAL_DATE = "local_date";
    String KEY_DISTRIBUTED_OFFER_CODE = "distributedOfferCode";
    String KEY_RADIUS = "radius";
    String KEY_PLATFORM = "platform";
    String KEY_ACCESS_CODE = "access_code";
    String KEY_ACCOUNT_ID = "accountId";
    String KEY_ORDER_ID = "order_id";
    String KEY_INCENTIVIO_TXID = "incentiviotxid";
    String KEY_SURVEY_ID = "surveyID";
    String KEY_OFFER_ID = "offerId";
    String KEY_DISTRIBUTED_MESSAGE_ID = "distributedMessageId";
    String KEY_ORDERID = "orderID";
    /**
     * The value is spelled to match the {markdeliverablelocations} placeholder in LOCATION_URL,
     * not the constant's own name.
     */
    String KEY_IS_MARK_DELIVERY_LOCATIONS = "markdeliverablelocations";
    String KEY_IS_CATERING = "isCatering";
    String KEY_IS_MENU_BROWSING = "isMenuBrowsing";
    String KEY_SDK_VERSION = "sdkversion";
    /**
     * This value matches the {include_child_elements} placeholder in GROUP_URL. CACHE_CATALOG_URL
     * spells its placeholder {includeChildElements}, so the two do not match.
     */
    String KEY_INCLUDE_CHILD_ELEMENTS = "include_child_elements";

    /**
     * This is a header name and value pair. The value is the same string as PLATFORM_NAME_ANDROID.
     */
    String HEADER_DEVICE = "inc-device";
    String HEADER_DEVICE_VALUE = "Android";
    /**
     * Despite the KEY_ prefix, this value is a header name. It differs from KEY_LANGUAGE_CODE,
     * which is the plain parameter key "languageCode".
     */
    String KEY_LANGUAGE_CODE_MIN_MAX = "inc-user-language";
    String KEY_LANGUAGE_CODE = "languageCode";
    String KEY_LOG_OUT_BY_ACCOUNT_DELETION = "is_logout_by_account_deletion";
    /**
     * The reCAPTCHA token has two names: this one for the HTTP header, and EXTRA_RECAPTCHA_TOKEN
     * for the Intent extra key. Code that moves the token between an Intent and a request needs
     * both.
     */
    String HEADER_RECAPTCHA_TOKEN = "g-recaptcha-token";
    String EXTRA_RECAPTCHA_TOKEN = "extra_recaptcha_token";
    //url mapping
    String USER_SIGNIN_URL = "/incentivio-user-api/clients/{clientId}/users/login";
    String USER_SIGN_UP_URL = "/incentivio-user-domain/clients/{clientId}/useraccounts";
    /**
     * These message action names end the same way as the matching BROADCAST_ACTION_ strings, for
     * example "messages.new". They lack the package-style prefix, so they are never equal to those
     * strings.
     */
    String ACTION_NEW_MSG = "messages.new";
    String ACTION_MESSAGE_DETAIL = "messages.details";
    String ACTION_READ_MSG = "messages.read";
    String ACTION_MARK_AS_READ = "messages.mark.read";
    String ACTION_DELETE = "messages.mark.delete";

    String MESSAGE_STATUS_UPDATE_URL = "/incentivio-connect-api/clients/{clientId}/merchants/{merchantId}/users/{userId}/updatemessagestatus";
    String APP_CONFIG_URL = "/incentivio-mobile-api/clients/{clientId}/webappconfig";
    /**
     * The new and read message lists differ only in their status filter: UNDELIVERED plus
     * DELIVERED for new, and READ for read. The status parameter is repeated once per value. Both
     * lists sort by updatedDate, newest first, and take count and page from placeholders.
     */
    String NEW_MSG_URL = "/incentivio-connect-api/clients/{clientId}/users/{userId}/inappmessages?count={count}&page={page}&sortby=updatedDate&sortdirection=DESC&status=UNDELIVERED&status=DELIVERED";
    String READ_MSG_URL = "/incentivio-connect-api/clients/{clientId}/users/{userId}/inappmessages?count={count}&page={page}&sortby=updatedDate&sortdirection=DESC&status=READ";
    /**
     * The three offer lists share a path and the hasoffercost=false filter, and differ only in
     * their status values. New uses DISTRIBUTED and READ, saved uses DISTRIBUTED_SAVED and SAVED,
     * and expired gathers six redeemed or expired states.
     */
    String NEW_OFFERS_URL = "/incentivio-offers-api/clients/{clientId}/users/{userId}/distributedoffers?count={count}&hasoffercost=false&page={page}&status=DISTRIBUTED&status=READ";
    String SAVED_OFFERS_URL = "/incentivio-offers-api/clients/{clientId}/users/{userId}/distributedoffers?count={count}&hasoffercost=false&page={page}&status=DISTRIBUTED_SAVED&status=SAVED";
    String EXPIRED_OFFERS_URL = "/incentivio-offers-api/clients/{clientId}/users/{userId}/distributedoffers?count={count}&hasoffercost=false&page={page}&status=DISTRIBUTED_SYSTEM_REDEEMED&status=SYSTEM_REDEEMED&status=SAVED_SYSTEM_REDEEMED&status=DISTRIBUTED_EXPIRED&status=SAVED_EXPIRED&status=SAVED_USER_REDEEMED";
    String UPDATE_OFFER_STATUS_URL = "/incentivio-offers-api/clients/{clientId}/distrubutedoffers/changestatus";
    /**
     * Register and unregister use the identical path template, so the URL alone does not tell the
     * two operations apart.
     */
    String DEVICE_REGISTER_URL = "/incentivio-user-api/clients/{clientId}/users/{userId}/devices/{deviceId}";
    String DEVICE_UNREGISTER_URL = "/incentivio-user-api/clients/{clientId}/users/{userId}/devices/{deviceId}";
    String MESSAGE_DETAIL_URL = "/incentivio-connect-api/clients/{clientId}/messages/{messageId}";
    String USER_ACCOUNT_MANAGEMENT_URL = "/incentivio-user-domain/clients/{clientId}/useraccounts/{userId}";
    /**
     * This is a bare suffix with no client or user segment, unlike USER_ACCOUNT_MANAGEMENT_URL.
     */
    String DELETE_ACCOUNT_URL = "/useraccounts";

    /**
     * These are Intent extra keys. The EXTRA_BROADCAST_ ones name the response extras and are
     * separate from the request extras.
     */
    String EXTRA_USER_SIGN_IN = "signInRequestObject";
    String EXTRA_USER_SIGN_UP = "signUpRequestObject";
    String EXTRA_BROADCAST_USER_SIGN_IN = "INCSignInResponse";
    String EXTRA_BROADCAST_USER_SIGN_UP = "INCSignUpResponse";
    String EXTRA_CHECK_IN = "checkInRequestObject";
    String EXTRA_DEVICE_REGISTER = "deviceRegisterRequestObject";
    /**
     * EXTRA_OFFERS_URL and EXTRA_OFFERS hold the same string, so an extra put under one name is
     * read back under the other.
     */
    String EXTRA_OFFERS_URL = "offersRequestObject";
    String EXTRA_OFFERS = "offersRequestObject";
    String EXTRA_OFFERS_TYPE = "offerType";
    String EXTRA_USER_MANAGEMENT = "userManagementRequestObject";
    String EXTRA_SHARE_MESSAGE_REQUEST = "shareMessageRequest";
    String EXTRA_MESSAGES = "messages";
    String EXTRA_MESSAGE_ID = "message.id";
    String EXTRA_USER_ID = "user.id";
    String EXTRA_MERCHANT_ID = "message.merchant.id";
    /**
     * A receiver only gets a broadcast when its filter holds exactly the same action text. A
     * change here must therefore match on both the sending and the receiving side. If two actions
     * shared a value, each one's receivers would also catch the other's broadcasts.
     */
    String BROADCAST_ACTION_NEW_MESSAGES = "com.incentivio.sdk.core.messages.new";

    String BROADCAST_ACTION_DYNAMIC_ENVIRONMENT = "com.ce.sdk.core.services.oauth.dynamic_enviroment";
    String BROADCAST_ACTION_MESSAGE_DETAIL = "com.incentivio.sdk.core.messages.details";
    String BROADCAST_ACTION_READ_MESSAGES = "com.incentivio.sdk.core.messages.read";
    String BROADCAST_ACTION_MESSAGES_STATUS = "com.incentivio.sdk.core.messages.status";
    String BROADCAST_ACTION_OFFER_STATUS_UPDATE = "com.incentivio.sdk.core.offers.broadcast_offer_status_update";
    String BROADCAST_ACTION_NEW_OFFERS = "com.incentivio.sdk.core.offers.broadcast_read_offers";
    String BROADCAST_ACTION_SIGN_UP = "com.incentivio.sdk.core.user.broadcast_sign_up";
    String BROADCAST_ACTION_SIGN_IN = "com.incentivio.sdk.core.user.broadcast_sign_in";
    String BROADCAST_ACTION_DEVICE_REGISTER = "com.incentivio.sdk.services.devicemanager.broadcast_device_register";
    String BROADCAST_ACTION_DEVICE_UNREGISTER = "com.incentivio.sdk.services.devicemanager.broadcast_device_unregister";
    String BROADCAST_ACTION_CHECK_CATALOG = "com.incentivio.sdk.services.mobilelist.broadcast_catalog";
    String BROADCAST_ACTION_CHECK_CACHE_CATALOG = "com.incentivio.sdk.services.mobilelist.broadcast_cache_catalog";
    String BROADCAST_ACTION_CHECK_GROUP = "com.incentivio.sdk.services.mobilelist.broadcast_group";
    String BROADCAST_ACTION_GET_SAVED_OFFERS = "com.incentivio.sdk.core.offers.broadcast_get_saved_offers";
    String BROADCAST_ACTION_EXPIRED_OFFERS = "com.incentivio.sdk.core.offers.broadcast_expired_offers";
    String BROADCAST_ACTION_CHECK_IN = "com.incentivio.sdk.services.checkin.broadcast_check_in";
    String BROADCAST_ACTION_EASY_ORDER = "com.incentivio.sdk.services.order.easy";
    String BROADCAST_ACTION_RETRIEVE_ERROR_MESSAGE = "com.ce.sdk.services.language.broadcast_error_messages";
    String BROADCAST_ACTION_APP_CONFIG = "com.ce.sdk.services.appconfigs";
    String BROADCAST_ACTION_ORDER_ADD_ITEM = "com.incentivio.sdk.services.order.add_item";
    String BROADCAST_ACTION_ORDER_DELETE_ITEM = "com.incentivio.sdk.services.order.delete_item";
    String BROADCAST_ACTION_ORDER_ITEMS_UPDATE = "com.incentivio.sdk.services.order.update";
    String BROADCAST_ACTION_ORDER_AVAILABILITY = "com.incentivio.sdk.services.order.availability";
    String BROADCAST_ACTION_ORDER_LOCATION = "com.incentivio.sdk.services.order.location";
    String BROADCAST_ACTION_ORDER_LOCATION_CATERING = "com.incentivio.sdk.services.order.location_catering";
    String BROADCAST_ACTION_ORDER_AVAILABILITY_ASAP = "com.incentivio.sdk.services.order.availability.asap";
    String BROADCAST_ACTION_ORDER_TOTAL_CALCULATE = "com.incentivio.sdk.services.order.total";
    String BROADCAST_ACTION_WITHIN_DELIVERY_RADIUS = "com.incentivio.sdk.services.order.location.within.radius";
    String BROADCAST_ACTION_ORDER_MAKE_PAYMENT = "com.incentivio.sdk.services.order.make_payment";
    String BROADCAST_ACTION_ORDER_HISTORY = "com.incentivio.sdk.services.order.history";
    String BROADCAST_ACTION_ORDER_HISTORY_FOR_HOME = "com.incentivio.sdk.services.order.history.for.home";
    String BROADCAST_ACTION_ORDER_TRANSACTION = "com.incentivio.sdk.services.order.transaction";
    String BROADCAST_ACTION_SCHEDULE_TIME_SELECT = "com.ce.android.base.app.fragment.TimeSlotFragment";
    String BROADCAST_ACTION_PREPARE_PAYMENT = "com.ce.sdk.core.services.payment.prepare_payment";
    String BROADCAST_ACTION_PAYMENT_STATUS = "com.ce.sdk.core.services.payment.payment_status";
    String BROADCAST_ACTION_ORDER_VIEW = "com.incentivio.sdk.services.order.view";
    String BROADCAST_ACTION_EXTERNAL_LINKS = "com.ce.sdk.services.external_links";
    String BROADCAST_ACTION_SIGN_OUT = "com.ce.android.base.app.fragment.DeleteAccountBottomSheet";
    String BROADCAST_ACTION_DELETE_ACCOUNT = "com.ce.sdk.services.user.deleteaccount";
    String BROADCAST_ACTION_GET_USER_ACC_DETAILS = "com.incentivio.sdk.core.offers.broadcast_get_acc_details";
    String BROADCAST_ACTION_UPDATE_USER_ACC_DETAILS = "com.incentivio.sdk.core.offers.broadcast_update_acc_details";
    String BROADCAST_ACTION_UPDATE_USER_ACC_DETAILS_IMAGE = "com.incentivio.sdk.core.offers.broadcast_update_acc_details_image";
    String BROADCAST_ACTION_GIFT_CARD_PREPARE_PAYMENT = "com.ce.sdk.core.services.payment.prepare_payment_gift_cards";
    String BROADCAST_ACTION_GIFT_CARD_PAYMENT_STATUS = "com.ce.sdk.core.services.payment.giftcard_payment_status";
    String BROADCAST_ACTION_CARD_LIST = "com.ce.sdk.domain.payment.broadcast_card_list";
    String BROADCAST_ACTION_CARD_ADD = "com.ce.sdk.domain.payment.broadcast_card_add";
    String BROADCAST_ACTION_CARD_DELETE = "com.ce.sdk.domain.payment.broadcast_card_delete";
    String BROADCAST_ACTION_SCAN_TO_PAY_LIST = "com.ce.sdk.services.scantopay.get_scan_to_pay_list";
    String BROADCAST_ACTION_GET_ITEM_DETAILS = "com.ce.sdk.services.item.get_item_details";
    String BROADCAST_ACTION_SCAN_TO_PAY_GRATUITY = "com.ce.sdk.services.scantopay.gratuity";
    String BROADCAST_ACTION_SCAN_TO_PAY_REMOVE_OFFER = "com.incentivio.sdk.services.scantopay.remove";
    String BROADCAST_ACTION_ORDER_OFFERS = "com.incentivio.sdk.core.order.broadcast_order_offers";
    String BROADCAST_ACTION_ORDER_OFFERS_APPLY = "com.incentivio.sdk.core.order.broadcast_order_offers_apply";
    String BROADCAST_ACTION_ORDER_OFFERS_REMOVE = "com.incentivio.sdk.core.order.broadcast_order_offers_remove";
    String BROADCAST_ACTION_PURCHASE_GIFT_CARD = "com.ce.sdk.services.giftcard.purchase";
    String BROADCAST_ACTION_COPY_ORDER = "com.incentivio.sdk.services.order.copy";
    String BROADCAST_ACTION_GET_GIFT_CARD = "com.ce.sdk.services.giftcard.check_my_card";
    String BROADCAST_ACTION_MARK_IM_HERE = "com.ce.sdk.services.order.imhere";

    /**
     * This action, unlike the others, has no package-style prefix.
     */
    String BROADCAST_ACTION_SECURE = "SecureStatusBroadcastAction";

    /**
     * This path includes its service prefix, unlike the bare order paths further down.
     */
    String URL_SECURE_STATUS = "/incentivio-payrisk-manager/moneris/check3dsenrollstatus";

    /*SharedPeference Key*/
    String MY_PREF = "myPreference";
    String PREFS_KEY_USER_COOKIE = "cookie";

    int MESSAGE_LOADING_LIMIT = 5;

    /**
     * These service codes continue the single numbering that starts at EXPIRED_OFFERS_SERVICE.
     */
    int MESSAGE_SERVICE = 1;
    int POINT_SERVICE = 2;

    int GIF_IMAGE_SERVICE = 3;

    int NEW_OFFERS_SERVICE = 4;
    int SAVED_OFFERS_SERVICE = 5;

    int DISTRIBUTED_MSG_SERVICE = 8;

    int ACTIVITY_BASED_CONTENT_SERVICE = 9;
    int DISTRIBUTED_OFFER_SERVICE = 10;

    int APP_CONTENT_SERVICE = 7;
    int APP_COMPATIBILITY_SERVICE = 14;

    /*Order Integration*/

    int STORES_SERVICE = 17;
    /**
     * This is a bare path with nine placeholders, sorted by title in descending order. The
     * placeholder names match the values of KEY_COUNT, KEY_LATITUDE, KEY_LONGITUDE, KEY_PAGE,
     * KEY_RADIUS, KEY_LANG_CODE, KEY_IS_CATERING, KEY_IS_MENU_BROWSING and
     * KEY_IS_MARK_DELIVERY_LOCATIONS.
     */
    String LOCATION_URL = "/locations?count={count}&latitude={latitude}&longitude={longitude}&page={page}&radius={radius}&sortby=title&sortdirection=DESC&langCode={lang_code}&iscatering={isCatering}&ismenubrowsing={isMenuBrowsing}&markdeliverablelocations={markdeliverablelocations}";

    /**
     * The string ends with "cardIdentifier=", so the identifier is appended straight after it. The
     * template does nothing to encode that identifier.
     */
    String GIFT_CARD_URL = "/incentivio-mobile-api/mygiftcard?sourceType=MOBILE&cardIdentifier=";
    String GIFT_CARD_PURCHASE_URL = "/incentivio-mobile-api/purchase/ecard";
    String GIFT_CARD_ADD_VALUE_URL = "/incentivio-mobile-api/giftcard/add-value";
    String GIFT_CARD_ADD_EXISTING_URL = "/incentivio-mobile-api/giftcard/paymentinstruments";
    /**
     * These gift card payment paths are bare. GIFT_CARD_PAYMENT_STATUS_URL takes {incentiviotxid},
     * which matches the value of KEY_INCENTIVIO_TXID.
     */
    String GIFT_CARD_PAYMENT_STATUS_URL = "/giftcard/transaction/{incentiviotxid}/payment/status";
    String PREPARE_PAYMENT_ADD_VALUE = "/giftcard/add-value/payment/prepare";
    String PREPARE_PAYMENT_PURCHASE = "/ecard/purchase/payment/prepare";

    String CREDIT_CARD_URL = "/incentivio-mobile-api/paymentinstruments";
    /**
     * This is CREDIT_CARD_URL plus one instrument id segment. No KEY_ constant here matches
     * {paymentinstrumentid}.
     */
    String CREDIT_CARD_ACTIONS_URL = "/incentivio-mobile-api/paymentinstruments/{paymentinstrumentid}";
    String CHECK_IN_URL = "/incentivio-offers-api/clients/{clientId}/distributeactivitybasedcontent";
    /**
     * Event names take the form "kind:network", with fb, tw and goog as the networks for both
     * social media and product share events.
     */
    String ACTIVITY_BASED_EVENT_NAME_CHECK_IN = "check-in";
    String ACTIVITY_BASED_EVENT_NAME_SM_FB = "socialmedia:fb";
    String ACTIVITY_BASED_EVENT_VALUE_PREFIX_MSG = "MSG";
    String ACTIVITY_BASED_EVENT_NAME_SM_TWITTER = "socialmedia:tw";
    String ACTIVITY_BASED_EVENT_NAME_SM_GOOGLE_PLUS = "socialmedia:goog";
    String ACTIVITY_BASED_EVENT_NAME_PS_FB = "product_share:fb";
    String ACTIVITY_BASED_EVENT_NAME_PS_TWITTER = "product_share:tw";
    String ACTIVITY_BASED_EVENT_NAME_PS_GOOGLE_PLUS = "product_share:goog";
    /**
     * The value prefixes are MSG, LOF, OFF and PRO, plus the longer "extid".
     */
    String ACTIVITY_BASED_EVENT_VALUE_PREFIX_OFFER_LOYALTY = "LOF";
    String ACTIVITY_BASED_EVENT_VALUE_PREFIX_OFFER_NON_LOYALTY = "OFF";
    String ACTIVITY_BASED_EVENT_VALUE_PREFIX_EXTERNAL_ID = "extid";
    String ACTIVITY_BASED_EVENT_VALUE_PREFIX_PRODUCT_ID = "PRO";


    /*Catalog API*/
    String CATALOG_URL = "/catalogs?langCode={lang_code}&localDate={local_date}&clientId={client_id}&storeIds={store_id}";
    String GROUP_URL = "/groups/{group_id}?localDate={local_date}&includeChildElements={include_child_elements}";
    /**
     * Like ERROR_MESSAGE_URL, this template also takes a {checksum} placeholder.
     */
    String CACHE_CATALOG_URL =
            "/cachedcatalogs/compressed?langCode={lang_code}&localDate={local_date}&clientId={client_id}&storeId={store_id}&includeChildElements={includeChildElements}&checksum={checksum}";
    String GET_ITEM_DETAILS_URL = "/cacheditems/item";
    String DYNAMIC_ENVIRONMENT_URL = "/dynamicEnvs";

    /* Order Management API */
    String BROADCAST_ACTION_ORDER_CREATE = "com.incentivio.sdk.services.order.create";
    String BROADCAST_ACTION_ORDER_UPDATE = "com.incentivio.sdk.core.order.broadcast_order_update";
    String BROADCAST_ACTION_ORDER_DELETE = "com.incentivio.sdk.services.order.delete";
    /**
     * This is the same string as VIEW_ORDER_URL, so viewing and deleting an order share one path.
     */
    String ORDER_DELETE_URL = "/orders/{order_id}";

    String ORDER_HISTORY_URL = "/orders-history?*";
    /**
     * The paged history takes count and page, the same placeholder names as the message and offer
     * lists.
     */
    String ORDER_HISTORY_WITH_PAGING_URL = "/orders-history?count={count}&page={page}";
    String ORDER_TRANSACTION_URL = "/transactions?count={count}&langCode={lang_code}&page={page}";
    String ORDER_AVAILABILITY_URL = "/locations/{store_id}/orderavailability";

    /**
     * This template uses {languageCode}, matching KEY_LANGUAGE_CODE. LOCATION_URL uses {lang_code}
     * instead.
     */
    String ADD_ORDER_ITEM_URL = "/orders/{order_id}/orderitems?languageCode={languageCode}";
    String CREATE_ORDER_URL = "/orders";
    String ORDER_PAYMENT_URL = "/orders/{order_id}/makepayment";
    String VIEW_ORDER_URL = "/orders/{order_id}";

    // integration url
    String CREATE_ORDER_UPDATE_URL = "/incentivio-mobile-api/orders/";

    /**
     * Here the location is named {locationid}, while ORDER_AVAILABILITY_URL and
     * CHECK_WITHIN_DELIVERY_RADIUS_URL call it {store_id}.
     */
    String ORDER_AVAILABILITY_ASAP_URL = "/locations/{locationid}/orderavailability/asap";
    String CALCULATE_ORDER_TOTAL_URL = "/orders/{order_id}/calculatetotal";
    /**
     * The coordinates go in as {lat} and {lon}, not in the spelling of KEY_LATITUDE and
     * KEY_LONGITUDE.
     */
    String CHECK_WITHIN_DELIVERY_RADIUS_URL = "/locations/{store_id}/withindeliveryradius?lat={lat}&lon={lon}";

    /*Payment*/
    String ORDER_ITEM_DELETE_URL = "/orders/{order_id}/orderitems/{item_id}";
    String ORDER_ITEMS_UPDATE_URL = "/orders/{order_id}/updateorderitems";
    /**
     * Payment preparation uses separate paths for a signed-in user and for a guest on the same
     * order. PAYMENT_STATUS_URL reads the status for that same {order_id}.
     */
    String PREPARE_PAYMENT_URL = "/orders/{order_id}/preparepayment";
    String PREPARE_PAYMENT_GUEST_URL = "/orders/{order_id}/prepareguestpayment";
    String PAYMENT_STATUS_URL = "/orders/{order_id}/paymentstatus";

    /*Recommendation*/
    String GET_RECOMMENDATIONS_URL = "/incentivio-mobile-api/ml/mobile/user/basket";
    String SEND_RECOMMENDATIONS_URL = "/incentivio-mobile-api/ml/mobile/user/update/order";

    String POINT_HISTORY_STATUS_EXPIRED = "EXPIRED";

    String SEND_PUSH_URL = "/incentivio-mobile-api/sendpushnotification";
    /**
     * The template itself fixes the query to source=s3.
     */
    String UPLOAD_IMAGE = "/incentivio-mobile-api/clients/{clientId}/media?source=s3";
    /**
     * No KEY_ constant here matches {code}.
     */
    String PRESET_ORDER_URL =
            "/presetorder/{code}?languagecode={languageCode}";

    String BROADCAST_ACTION_SEND_PUSH = "com.incentivio.sdk.send.push";

    String BROADCAST_ACTION_PROFILE_IMAGE_UPLOAD = "com.ce.sdk.domain.user.broadcast_profile_image_upload";

    /**
     * DELETE_STATUS, DIST_MESSAGE_STATUS_DELETED and DIST_OFFER_STATUS_DELETED are all "DELETED",
     * so their values cannot tell them apart.
     */
    String DELETE_STATUS = "DELETED";
    String DISTRIBUTED_SAVED_STATUS = "DISTRIBUTED_SAVED";
    String SAVED_USER_REDEEMED_STATUS = "SAVED_USER_REDEEMED";

    // distributed message statuses and types
    String DIST_MESSAGE_STATUS_DELETED = "DELETED";
    String DIST_MESSAGE_STATUS_NEW = "NEW";
    String DIST_MESSAGE_STATUS_READ = "READ";
    String DIST_MESSAGE_TYPE_PRIVATE = "PRIVATE";
    String DIST_MESSAGE_TYPE_REFERRAL = "REFERRAL";
    String DIST_MESSAGE_TYPE_SHAREABLE = "SHAREABLE";

    // distributed offer statuses
    String DIST_OFFER_STATUS_DELETED = "DELETED";
    String DIST_OFFER_STATUS_EXPIRED = "EXPIRED";
    String DIST_OFFER_STATUS_NEW = "NEW";
    String DIST_OFFER_STATUS_READ = "READ";
    String DIST_OFFER_STATUS_SAVED = "SAVED";
    String DIST_OFFER_STATUS_SYS_REDEEMED = "SYSTEM_REDEEMED";
    String DIST_OFFER_STATUS_USER_REDEEMED = "USER_REDEEMED";

    String ERROR_MESSAGE_URL = "/incentivio-mobile-api/appdisplaymessage/{clientId}?checksum={checksum}";
    /**
     * Like GIFT_CARD_URL, this string ends with a bare "locationId=", so the id is appended
     * directly.
     */
    String EXTERNAL_LINKS_URL = "/incentivio-mobile-api/externallinks?externalLinkType=DELIVERY&locationId=";
    String GET_SCAN_TO_PAY_LIST_URL = "/scantopay/generateTokens";

    /**
     * This path ends with "?" so the query string is appended directly. RESEND_CODE_URL ends with
     * "/" so a further segment is appended instead.
     */
    String VERIFY_CODE_URL = "/incentivio-mobile-api/verifyUserAccountWithCode?";
    String RESEND_CODE_URL = "/incentivio-mobile-api/useraccounts/";

    String SCAN_TO_PAY_GRATUITY_URL = "/scantopay/updateGratuity";
    /**
     * This removal path is bare, while SCAN_TO_PAY_OFFERS_APPLY_URL carries the mobile API prefix,
     * so the two differ in form.
     */
    String SCAN_TO_PAY_REMOVE_OFFER_URL = "/orderoffers/disablenextvisitoffers";

    String SCAN_TO_PAY_OFFERS_APPLY_URL = "/incentivio-mobile-api/orderoffers/applyofferonnextvisit";

    String ORDER_OFFERS_URL = "/incentivio-mobile-api/orderoffers";
    String ORDER_OFFERS_APPLY_URL = "/incentivio-mobile-api/orders/{order_id}/applydiscount";
    String ORDER_OFFERS_REMOVE_URL = "/incentivio-mobile-api/orders/{order_id}/removediscount";
    String SCAN_TO_PAY_GRATUITY_AMOUNT = "gratuity_amount";

    String IS_SCAN_TO_PAY_OFFERS = "is_scan_to_pay_offer_key";
}
