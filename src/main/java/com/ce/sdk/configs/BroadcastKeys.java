package com.ce.sdk.configs;

/**
 * Broadcast intent keys for retrieve posted values.
 */
public interface BroadcastKeys {

    /**
     * Holds the payload of a successful call; DynamicEnvironmentIntentService puts its environment
     * list here as a parcelable array list.
     */
    String RESPONSE_KEY = "response";
    String SURVEY_RESPONSE_KEY = "request_survey_response";
    String SECURE_STATUS_RESPONSE_KEY = "request_secure_status_response";
    String SCAN_TO_PAY_CARD_LIST = "scan_to_pay_card_list";
    String SELECTED_SCHEDULER_POSITION_KEY = "selected_scheduler_position_key";
    String SELECTED_SCHEDULER_DATE_MILLISECONDS_KEY = "selected_scheduler_date_key";
    String TRACE_ID_KEY = "trace_id";
    String SELECTED_SCHEDULER_DATE_TIMEZONE_KEY = "selected_scheduler_time_zone_key";

    /**
     * Keys using for notify retrieving intent for successful call of apply discount coupon.
     */
    String ORDER_OFFER_APPLY_RESPONSE_KEY = "order_offer_apply_response";

    /**
     * Keys using for notify retrieving intent for successful call of remove discount coupon.
     */
    String ORDER_OFFER_REMOVE_RESPONSE_KEY = "order_offer_remove_response";

    String PROFILE_IMAGE_RESPONSE_KEY = "profile_image_response";


    /**
     * Keys using for notify retrieving intent upon fail call of a API.
     */
    String IS_ERROR_KEY = "is_error";
    /**
     * Set only alongside IS_ERROR_KEY; the OAuth services fall back to the HTTP status name here
     * when the server sends no code of its own.
     */
    String INCENTIVIO_CODE_KEY = "incentivio_code";
    String INCENTIVIO_MESSAGE_KEY = "incentivio_message";

    /**
     * Additional exception keys.
     */
    String EXCEPTION_MESSAGE_KEY = "exception";
    /**
     * Despite the name, this key carries the exception's localized message, not a code.
     */
    String EXCEPTION_lOCALIZED_MESSAGE_KEY = "exception_code";

    /**
     * Request successful response keys.
     */
    String APP_CONFIG_RESPONSE_KEY = "app_config_response";
    String USER_MANAGEMENT_RESPONSE_KEY = "user_management_response";
    String ORDER_OFFER_RESPONSE_KEY = "order_offer_response";
    String OFFER_RESPONSE_KEY = "offer_response";
    String EXTERNAl_LINKS_RESPONSE_KEY = "external_link_response";
    String GIFT_CARD_RESPONSE_KEY = "gift_card_response";
    String CARD_ADD_RESPONSE_KEY = "card_add_response";
    String CARD_DELETE_RESPONSE_KEY = "card_delete_response";
    String CARD_LIST_RESPONSE_KEY = "card_list_response";
    String PREPARE_PAYMENT_GIFT_CARD_RESPONSE_KEY = "prepare_payment_gift_card_response";
    String ORDER_UPDATE_RESPONSE_KEY = "order_update_response";

    /**
     * Value ends in "_key", unlike the other response keys; receivers must match the literal
     * string.
     */
    String GET_ITEM_DETAILS_RESPONSE_KEY = "get_item_details_response_key";
}
