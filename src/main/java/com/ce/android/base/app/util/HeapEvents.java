/*
 * Sends analytics events and user properties to Heap for sign-in and sign-out, menu browsing,
 * cart, coupon, tip, payment, recommendation and deep-link activity. Every call* method except
 * callDeepLinkOpen first checks whether its event name appears in
 * CommonUtils.getHeapEventConfiguration(), and only then builds a string-to-string property map
 * and passes it to Heap.track. Order-wide events read the cart from the shared OrderManager
 * instance, and recommendation events read static state on ViewOrderCart, so they report whatever
 * those hold at call time. Most amounts go through getFormatPrice, which divides by 1000 and
 * formats to two decimals, and product lists are serialized to JSON with Gson. DeepLinkHandler
 * stores a deep-link URL in SharedPreferences so that callDeepLinkOpen can report it.
 */
package com.ce.android.base.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.activity.ViewOrderCart;
import com.ce.sdk.domain.mobilelist.GroupResponse;
import com.ce.sdk.domain.mobilelist.Item;
import com.ce.sdk.domain.order.AddOrderItemResponse;
import com.ce.sdk.domain.order.Charge;
import com.ce.sdk.domain.order.Group;
import com.ce.sdk.domain.order.OrderDiscount;
import com.ce.sdk.domain.order.OrderItem;
import com.ce.sdk.domain.order.OrderOffer;
import com.ce.sdk.domain.order.OrderSubItem;
import com.ce.sdk.domain.order.OrderTotal;
import com.ce.sdk.domain.stores.Store;
import com.ce.sdk.domain.user.SignUpRequest;
import com.ce.sdk.domain.user.UserDetailsResponse;
import com.ce.sdk.exception.IncentivioException;
import com.google.gson.Gson;
import com.heapanalytics.android.Heap;
import com.segment.analytics.Properties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeapEvents {
    /**
     * Holds the single instance that getInstance creates on first use; the class keeps no other
     * instance state, so each method depends only on its arguments and on shared application,
     * order and cart state.
     */
    private static HeapEvents heapEventsInstance;

    /**
     * String constants for Heap. Used to track corresponding event
     */
    public static final String SIGN_OUT_ERROR_OCCURRED = "An Error Occurred While Signing In";
    /**
     * Plain-text sign-out reasons; callSignOut records its howUserLogOut argument under
     * how_user_logged_out.
     */
    public static final String SIGN_OUT_ENVIRONMENT_CHANGE = "App Environment Changed";
    public static final String SIGN_OUT_USER_ACCOUNT_DELETE = "User Account Deleted";
    public static final String SIGN_OUT_INVALID_GRANT = "Invalid Grant Error";
    public static final String SIGN_OUT_REFRESH_TOKEN_NOT_AVAILABLE = "Refresh Token Not Available";
    public static final String SIGN_OUT_MORE_MENU_LOG_OUT = "More Menu SignOut Button Click";

    /**
     * For the gated methods, a TRACK_ value is both the event name sent to Heap and the string
     * looked up in the event configuration, so changing a value renames the event and disables it
     * unless the configuration lists the new text.
     */
    public static final String TRACK_SIGN_IN = "Signed In";
    public static final String TRACK_SIGN_UP = "Signed Up";
    public static final String TRACK_SIGN_OUT = "Signed Out";
    public static final String TRACK_CART_VIEW = "Cart Viewed";
    public static final String TRACK_CHECKOUT_START = "Checkout Started";
    public static final String TRACK_ORDER_COMPLETED = "Order Completed";
    public static final String TRACK_ORDER_UPDATED = "Order Updated";
    public static final String TRACK_PRODUCT_LIST_VIEW = "Product List Viewed";
    public static final String TRACK_PRODUCT_ADD = "Product Added";
    public static final String TRACK_PRODUCT_REMOVE = "Product Removed";
    public static final String TRACK_PRODUCT_VIEW = "Product Viewed";
    public static final String TRACK_TIP_APPLIED = "Tip Applied";
    public static final String TRACK_COUPON_APPLIED = "Coupon Applied";
    public static final String TRACK_COUPON_DENIED = "Coupon Denied";
    public static final String TRACK_COUPON_REMOVED = "Coupon Removed";
    public static final String TRACK_COUPON_ENTERED = "Coupon Entered";
    public static final String TRACK_RECOMMENDATION_VIEW = "Recommendations Viewed";
    public static final String TRACK_RECOMMENDATION_ADD = "Recommendation Added";
    public static final String TRACK_PAYMENT_INFO_ADDED = "Payment Info Entered";
    public static final String TRACK_RECOMMENDATION_REMOVED = "Recommendation Removed";
    public static final String TRACK_DEEP_LINK_OPEN = "Deep Link Opened";
    public static final String TRACK_DEEP_LINK_CLICK = "Deep Link Clicked";
    /**
     * Property keys for order-level and product payloads; KEY_PRODUCTS carries a JSON array string
     * rather than a nested object, because every event map here holds only strings.
     */
    public static final String KEY_COUPON = "coupon";
    public static final String KEY_SHIPPING_FEE = "shipping";
    public static final String KEY_TAX = "tax";
    public static final String KEY_AFFILIATION = "affiliation";
    public static final String KEY_CURRENCY = "currency";
    public static final String KEY_ID = "id";
    public static final String KEY_REVENUE = "revenue";
    public static final String KEY_PRODUCTS = "products";

    /**
     * String constants for Heap event property/parameter keys
     */
    public static final String KEY_EMAIL = "email";
    public static final String KEY_CLIENT_ID = "client_id";
    public static final String KEY_FIRST_NAME = "first_name";
    public static final String KEY_LAST_NAME = "last_name";
    /**
     * Sign-in, sign-up and sign-out send the client ID under group_id, while IdentifyHeapUser
     * sends it under client_id.
     */
    private static final String KEY_GROUP_ID = "group_id";
    public static final String KEY_USER_NAME = "username";
    public static final String KEY_PHONE = "phone";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_HOW_USER_LOG_OUT = "how_user_logged_out";
    private static final String KEY_ERROR_CODE = "error_code";
    private static final String KEY_ERROR_MESSAGE = "error_message";
    private static final String KEY_TRACE_ID = "trace_id";
    public static final String KEY_HOW_ACQUIRED = "how_acquired";
    public static final String KEY_LIST_ID = "list_id";
    public static final String KEY_CATEGORY = "category";
    public static final String KEY_DISCOUNT = "discount";
    public static final String KEY_TIP = "tip";
    public static final String KEY_ORDER_ID = "order_id";
    public static final String KEY_TOTAL = "total";
    public static final String KEY_PRODUCT_ID = "product_id";
    public static final String KEY_COUPON_ID = "coupon_id";
    public static final String KEY_COUPON_NAME = "coupon_name";
    private static final String KEY_IMAGE_URL = "image_url";
    public static final String KEY_PRODUCT_PRICE = "price";
    public static final String KEY_QTY = "quantity";
    public static final String KEY_PRODUCT_NAME = "name";
    public static final String KEY_REASON = "reason";
    public static final String KEY_DEEP_LINK_PROVIDER = "deep_link_provider";
    public static final String KEY_DEEP_LINK_URL = "deep_link_url";
    private static final String KEY_CONTEXT = "context";

    /**
     * A property value rather than a key: callDeepLinkOpen reports this as the deep-link provider
     * on every event.
     */
    public static final String KEY_PROVIDER_FB = "Facebook";

    /**
     * Private so that instances come only from getInstance.
     */
    private HeapEvents() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static HeapEvents getInstance() {
        if (heapEventsInstance == null) {
            heapEventsInstance = new HeapEvents();
        }
        return heapEventsInstance;
    }

    /**
     * Ties the Heap session to the user's ID and attaches profile properties, regardless of the
     * event configuration. The user ID is sent twice, as the identity and as the id property, and
     * how_acquired is always the fixed Android marker. userDetailsResponse must be non-null.
     */
    public void IdentifyHeapUser(UserDetailsResponse userDetailsResponse) {
        Heap.identify(userDetailsResponse.getUserId());
        Map<String, String> userParams = new HashMap<>();
        userParams.put(KEY_EMAIL, userDetailsResponse.getEmail());
        userParams.put(KEY_CLIENT_ID, getClientId());
        userParams.put(KEY_FIRST_NAME, userDetailsResponse.getFirstName());
        userParams.put(KEY_LAST_NAME, userDetailsResponse.getLastName());
        userParams.put(KEY_HOW_ACQUIRED, "THROUGH_AN_ANDROID");
        userParams.put(KEY_ID, userDetailsResponse.getUserId());
        Heap.addUserProperties(userParams);
    }

    /**
     * Tracks a sign-in with the email as username and the application's client ID as group_id.
     */
    public void callSignIn(String strEmail) {
        if (Arrays.asList(CommonUtils.getHeapEventConfiguration()).contains(TRACK_SIGN_IN)) {
            Map<String, String> eventProperties = new HashMap<>();
            eventProperties.put(KEY_USER_NAME, strEmail);
            eventProperties.put(KEY_GROUP_ID, getClientId());
            Heap.track(TRACK_SIGN_IN, eventProperties);
        }
    }

    /**
     * First and last name pass through getNonNullString, so missing names arrive as empty strings;
     * phone and email are sent as given.
     */
    public void callSignUp(SignUpRequest signUpRequest, String strPhoneNumber) {
        if (Arrays.asList(CommonUtils.getHeapEventConfiguration()).contains(TRACK_SIGN_UP)) {
            Map<String, String> eventProperties = new HashMap<>();
            eventProperties.put(KEY_FIRST_NAME, getNonNullString(signUpRequest.getFirstName()));
            eventProperties.put(KEY_LAST_NAME, getNonNullString(signUpRequest.getLastName()));
            eventProperties.put(KEY_PHONE, strPhoneNumber);
            eventProperties.put(KEY_USER_NAME, signUpRequest.getEmail());
            eventProperties.put(KEY_EMAIL, signUpRequest.getEmail());
            eventProperties.put(KEY_GROUP_ID, getClientId());
            Heap.track(TRACK_SIGN_UP, eventProperties);
        }
    }

    /**
     * incentivioException is optional. When it is null, only identity, client and reason are sent;
     * otherwise its status code as text, its error message and its trace ID are added, so the same
     * event covers both user-chosen and error-driven sign-outs.
     */
    public void callSignOut(String strEmail, String strUserId, String howUserLogOut, IncentivioException incentivioException) {
        if (Arrays.asList(CommonUtils.getHeapEventConfiguration()).contains(TRACK_SIGN_OUT)) {
            Map<String, String> eventProperties = new HashMap<>();
            eventProperties.put(KEY_USER_NAME, strEmail);
            eventProperties.put(KEY_USER_ID, strUserId);
            eventProperties.put(KEY_GROUP_ID, getClientId());
            eventProperties.put(KEY_HOW_USER_LOG_OUT, howUserLogOut);
            if (incentivioException != null) {
                eventProperties.put(KEY_ERROR_CODE, String.valueOf(incentivioException.getStatusCode()));
                eventProperties.put(KEY_ERROR_MESSAGE, incentivioException.getErrorMessage());
                eventProperties.put(KEY_TRACE_ID, incentivioException.getTraceId());
            }
            Heap.track(TRACK_SIGN_OUT, eventProperties);
        }
    }


    /**
     * Records the list and category names exactly as passed, with no lookups.
     */
    public void callProductListView(String listName, String category) {
        if (Arrays.asList(CommonUtils.getHeapEventConfiguration()).contains(TRACK_PRODUCT_LIST_VIEW)) {
            Map<String, String> eventProperties = new HashMap<>();
            eventProperties.put(KEY_LIST_ID, listName);
            eventProperties.put(KEY_CATEGORY, category);
            Heap.track(TRACK_PRODUCT_LIST_VIEW, eventProperties);
        }
    }

    /**
     * Category and product name come from the first display-info entry of the group and of the
     * item, so both must have at least one entry. Quantity is fixed at "1", and the price is
     * divided by 1000, so 4250 becomes 4.25.
     */
    public void callProductView(GroupResponse groupResponse, Item productItem) {
        if (Arrays.asList(CommonUtils.getHeapEventConfiguration()).contains(TRACK_PRODUCT_VIEW)) {
            Map<String, String> eventProperties = new HashMap<>();
            eventProperties.put(KEY_CATEGORY, groupResponse.getDisplayInfo().get(0).getTitle());
            eventProperties.put(KEY_PRODUCT_ID, productItem.getItemId());
            eventProperties.put(KEY_PRODUCT_NAME, productItem.getDisplayInfo().get(0).getTitle());
            eventProperties.put(KEY_PRODUCT_PRICE, getFormatPrice(productItem.getPrice()));
            eventProperties.put(KEY_IMAGE_URL, getImage(productItem.getDisplayInfo().get(0).getMediumImage()));
            eventProperties.put(KEY_QTY, "1");
            Heap.track(TRACK_PRODUCT_VIEW, eventProperties);
        }
    }

    /**
     * Finds the cart line matching the added item ID; if there is none, nothing is tracked. The
     * static ViewOrderCart.IS_RECOMMEND_ITEM_ADDED flag switches the event to Recommendation
     * Added. The configuration check uses whichever name was chosen, so the two events can be
     * enabled separately. The price here is the line's display total turned into text directly,
     * without getFormatPrice.
     */
    public void callProductAdd(String id, AddOrderItemResponse addOrderItemResponse) {
        OrderItem orderItem = getAddedItem(id, addOrderItemResponse);
        if (orderItem != null) {
            String eventName = TRACK_PRODUCT_ADD;
            if (ViewOrderCart.IS_RECOMMEND_ITEM_ADDED) {
                eventName = TRACK_RECOMMENDATION_ADD;
            }
            if (Arrays.asList(CommonUtils.getHeapEventConfiguration()).contains(eventName)) {
                Map<String, String> eventProperties = new HashMap<>();
                // getCategoryName needs a non-null group; getAddedItem only returns lines whose
                // group is set, so this call is covered.
                eventProperties.put(KEY_CATEGORY, getCategoryName(orderItem.getGroup()));
                eventProperties.put(KEY_PRODUCT_NAME, orderItem.getDisplayInfoTitle());
                eventProperties.put(KEY_PRODUCT_PRICE, String.valueOf(orderItem.getItemTotal().getDisplayTotal()));
                eventProperties.put(KEY_IMAGE_URL, getImage(orderItem.getDisplayInfo().getMediumImage()));
                eventProperties.put(KEY_PRODUCT_ID, orderItem.getItemId());
                eventProperties.put(KEY_QTY, String.valueOf(orderItem.getQuantity()));
                Heap.track(eventName, eventProperties);
            }
        }
    }

    /**
     * The event name depends on whether the item ID appears in ViewOrderCart.RECOMMENDATION_ITEMS.
     * getProductRemoveTitle is evaluated once for the check and again for the track call; both
     * give the same name as long as that list does not change in between. Coupon is the first
     * option-level discount description found for this cart line, or empty.
     */
    public void callProductRemove(OrderItem orderItem) {
        if (Arrays.asList(CommonUtils.getHeapEventConfiguration()).contains(getProductRemoveTitle(orderItem.getItemId()))) {
            OrderManager orderManager = getOrderManager();
            String orderItemId = orderItem.getOrderItemId();
            Map<String, String> eventProperties = new HashMap<>();
            eventProperties.put(KEY_CATEGORY, getCategoryName(orderItem.getGroup()));
            eventProperties.put(KEY_COUPON, getDiscountNameItemLevel(orderItemId, orderManager));
            eventProperties.put(KEY_IMAGE_URL, getImage(orderItem.getDisplayInfo().getMediumImage()));
            eventProperties.put(KEY_PRODUCT_NAME, orderItem.getDisplayInfoTitle());
            eventProperties.put(KEY_PRODUCT_ID, orderItem.getItemId());
            // Unlike callProductAdd, this price is the item total, not the display total, scaled
            // by getFormatPrice.
            eventProperties.put(KEY_PRODUCT_PRICE, getFormatPrice(orderItem.getItemTotal().getTotal()));
            eventProperties.put(KEY_QTY, String.valueOf(orderItem.getQuantity()));
            Heap.track(getProductRemoveTitle(orderItem.getItemId()), eventProperties);
        }
    }

    /**
     * Shared builder for order-wide events whose name the caller supplies and the configuration
     * gates. It reads the selected store, totals, discounts and items from OrderManager at call
     * time, so the store and order total must be non-null. Revenue is the subtotal divided by
     * 1000, while total is the display total amount, which getFormatTotalPrice formats without
     * dividing.
     */
    public void callOrderUpdateCheckoutCompleted(String eventName) {
        if (Arrays.asList(CommonUtils.getHeapEventConfiguration()).contains(eventName)) {
            OrderManager orderManager = getOrderManager();
            Store store = orderManager.getSelectedStore();
            OrderTotal orderTotal = orderManager.getOrderTotal();
            Gson gson = new Gson();
            Map<String, String> eventProperties = new HashMap<>();
            eventProperties.put(KEY_AFFILIATION, store.getTitle());
            eventProperties.put(KEY_COUPON, getDiscountNameOrderLevel(orderManager));
            eventProperties.put(KEY_CURRENCY, getCurrencyCode());
            eventProperties.put(KEY_DISCOUNT, getFormatPrice(orderTotal.getTotalDiscountApplied()));
            eventProperties.put(KEY_ORDER_ID, orderManager.getOrderID());
            // Heap properties here are string maps, so the product list is flattened into a JSON
            // string.
            eventProperties.put(KEY_PRODUCTS, gson.toJson(getProductsList(orderManager)));
            eventProperties.put(KEY_REVENUE, getFormatPrice(orderTotal.getSubtotal()));
            eventProperties.put(KEY_TOTAL, getFormatTotalPrice(orderManager.getDisplayTotalAmount()));
            // The shipping and tax keys are left out altogether, not sent as zero, when the
            // matching summary is missing.
            if (orderTotal.getChargeSummary() != null)
                eventProperties.put(KEY_SHIPPING_FEE, getShippingFee(orderTotal.getChargeSummary().getCharges()));
            if (orderTotal.getTaxSummary() != null)
                eventProperties.put(KEY_TAX, getFormatPrice(orderTotal.getTaxSummary().getTotalTaxes()));
            Heap.track(eventName, eventProperties);
        }
    }

    /**
     * Sends only the cart contents, as the same JSON product list that the order-wide events use.
     */
    public void callCartViewed() {
        if (Arrays.asList(CommonUtils.getHeapEventConfiguration()).contains(TRACK_CART_VIEW)) {
            OrderManager orderManager = getOrderManager();
            Gson gson = new Gson();
            Map<String, String> eventProperties = new HashMap<>();
            eventProperties.put(KEY_PRODUCTS, gson.toJson(getProductsList(orderManager)));
            Heap.track(TRACK_CART_VIEW, eventProperties);
        }
    }

    /**
     * The tip amount is sent as the caller's string, unchanged, alongside the brand's default
     * currency.
     */
    public void callTipApply(String tipAmount) {
        if (Arrays.asList(CommonUtils.getHeapEventConfiguration()).contains(TRACK_TIP_APPLIED)) {
            Map<String, String> eventProperties = new HashMap<>();
            eventProperties.put(KEY_CURRENCY, getCurrencyCode());
            eventProperties.put(KEY_TIP, tipAmount);
            Heap.track(TRACK_TIP_APPLIED, eventProperties);
        }
    }

    /**
     * couponAction is the event name itself, so one method serves any coupon event whose name the
     * caller passes and the configuration lists. Discount is the applied amount divided by 1000.
     */
    public void callCouponActionView(String couponAction, OrderDiscount orderDiscount) {
        if (Arrays.asList(CommonUtils.getHeapEventConfiguration()).contains(couponAction)) {
            OrderManager orderManager = getOrderManager();
            Map<String, String> eventProperties = new HashMap<>();
            eventProperties.put(KEY_COUPON_ID, orderDiscount.getDiscountId());
            eventProperties.put(KEY_COUPON_NAME, orderDiscount.getDescription());
            eventProperties.put(KEY_DISCOUNT, getFormatPrice(orderDiscount.getAppliedDiscount()));
            eventProperties.put(KEY_ORDER_ID, orderManager.getOrderID());
            Heap.track(couponAction, eventProperties);
        }
    }

    /**
     * Uses the offer's ID and title as the coupon fields and the caller's message as the reason,
     * with the current order ID attached.
     */
    public void callCouponDeniedView(OrderOffer orderOffer, String message) {
        if (Arrays.asList(CommonUtils.getHeapEventConfiguration()).contains(TRACK_COUPON_DENIED)) {
            OrderManager orderManager = getOrderManager();
            Map<String, String> eventProperties = new HashMap<>();
            eventProperties.put(KEY_COUPON_ID, orderOffer.getOfferId());
            eventProperties.put(KEY_COUPON_NAME, orderOffer.getTitle());
            eventProperties.put(KEY_REASON, message);
            eventProperties.put(KEY_ORDER_ID, orderManager.getOrderID());
            Heap.track(TRACK_COUPON_DENIED, eventProperties);
        }
    }

    /**
     * Sends the code the caller passes as coupon_id, together with the current order ID.
     */
    public void callPromoCodeApply(String promoCode) {
        if (Arrays.asList(CommonUtils.getHeapEventConfiguration()).contains(TRACK_COUPON_ENTERED)) {
            OrderManager orderManager = getOrderManager();
            Map<String, String> eventProperties = new HashMap<>();
            eventProperties.put(KEY_COUPON_ID, promoCode);
            eventProperties.put(KEY_ORDER_ID, orderManager.getOrderID());
            Heap.track(TRACK_COUPON_ENTERED, eventProperties);
        }
    }

    /**
     * Attaches only the current order ID.
     */
    public void callPaymentInfoAdd() {
        if (Arrays.asList(CommonUtils.getHeapEventConfiguration()).contains(TRACK_PAYMENT_INFO_ADDED)) {
            OrderManager orderManager = getOrderManager();
            Map<String, String> eventProperties = new HashMap<>();
            eventProperties.put(KEY_ORDER_ID, orderManager.getOrderID());
            Heap.track(TRACK_PAYMENT_INFO_ADDED, eventProperties);
        }
    }

    /**
     * Reads the static ViewOrderCart.RECOMMENDATION_ITEMS list, which must be non-null here
     * because getRecommendationList iterates it without a check.
     */
    public void callRecommendationView() {
        if (Arrays.asList(CommonUtils.getHeapEventConfiguration()).contains(TRACK_RECOMMENDATION_VIEW)) {
            Gson gson = new Gson();
            Map<String, String> eventProperties = new HashMap<>();
            eventProperties.put(KEY_PRODUCTS, gson.toJson(getRecommendationList(ViewOrderCart.RECOMMENDATION_ITEMS)));
            Heap.track(TRACK_RECOMMENDATION_VIEW, eventProperties);
        }
    }

    /**
     * Stores the most recent deep-link URL in private preferences so that callDeepLinkOpen can
     * read it later.
     */
    public static class DeepLinkHandler {

        private static final String PREP_KEY_DEEP_LINK = "deep_link";

        public static void saveDeepLink(String strDeepLinkUrl) {
            // Overwrites any previously saved URL. apply updates the in-memory preferences at once
            // and finishes the disk write asynchronously.
            SharedPreferences sharedPreferences = IncentivioAplication.getContext().getSharedPreferences("myPreference", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(PREP_KEY_DEEP_LINK, strDeepLinkUrl);
            editor.apply();
        }

        /**
         * Returns null when nothing has been saved, which callDeepLinkOpen treats as no deep link.
         */
        public static String getDeepLink() {
            return IncentivioAplication.getContext().getSharedPreferences("myPreference", Context.MODE_PRIVATE).getString(PREP_KEY_DEEP_LINK, null);
        }
    }

    /**
     * Not gated by the event configuration: it tracks whenever a saved URL exists. The URL is not
     * cleared here, so repeated calls report the same link until saveDeepLink replaces it.
     */
    public void callDeepLinkOpen() {
        String strDeepLinkUrl = DeepLinkHandler.getDeepLink();
        if (strDeepLinkUrl != null) {
            Map<String, String> eventProperties = new HashMap<>();
            eventProperties.put(KEY_DEEP_LINK_PROVIDER, KEY_PROVIDER_FB);
            eventProperties.put(KEY_DEEP_LINK_URL, strDeepLinkUrl);
            Heap.track(TRACK_DEEP_LINK_OPEN, eventProperties);
        }
    }

    /**
     * Builds the product properties list from the order items
     * *
     *
     * @return list of product properties
     */
    private List<Properties> getProductsList(OrderManager orderManager) {
        // Returns an empty list when the order has no items. Each entry stores the line's display
        // total as a Double without getFormatPrice, while quantity is stored as text.
        List<OrderItem> orderItems = orderManager.getOrderItems();
        List<Properties> productsList = new ArrayList<>();
        if (orderItems != null) {
            for (OrderItem orderItem : orderItems) {
                Properties properties = new Properties();
                // Properties is Segment's map type; the chained putValue calls fill one object per
                // line, which Gson later serializes as a JSON object.
                properties.putValue(KEY_CATEGORY, getCategoryName(orderItem.getGroup()))
                        .putValue(KEY_COUPON, getDiscountNameItemLevel(orderItem.getOrderItemId(), orderManager))
                        .putValue(KEY_PRODUCT_NAME, orderItem.getDisplayInfoTitle())
                        .putValue(KEY_PRODUCT_ID, orderItem.getItemId())
                        .putValue(KEY_IMAGE_URL, getImage(orderItem.getDisplayInfo().getMediumImage()))
                        .putValue(KEY_PRODUCT_PRICE, Double.valueOf(orderItem.getItemTotal().getDisplayTotal()))
                        .putValue(KEY_QTY, String.valueOf(orderItem.getQuantity()));
                productsList.add(properties);
            }
        }
        return productsList;
    }

    /**
     * id must be non-null, since equalsIgnoreCase is called on it.
     */
    private OrderItem getAddedItem(String id, AddOrderItemResponse addOrderItemResponse) {
        OrderItem addedItem;
        //Checking if cart is null or empty
        if (addOrderItemResponse.getOrderItems() == null || addOrderItemResponse.getOrderItems().isEmpty()) {
            return null;
        }
        // The list size serves as the not-found marker, since no valid index equals it. With three
        // cart lines and a match at index 1, the position becomes 1 and that line is returned;
        // with no match it stays 3 and null is returned.
        int defaultItemPosition = addOrderItemResponse.getOrderItems().size();
        for (int i = 0; i < addOrderItemResponse.getOrderItems().size(); i++) {
            // The match ignores case and requires a non-null group, so a line with the right ID
            // but no group is skipped and the search continues. The first qualifying line wins
            // even if the same item appears more than once.
            if (id.equalsIgnoreCase(addOrderItemResponse.getOrderItems().get(i).getItemId())) {
                if (addOrderItemResponse.getOrderItems().get(i).getGroup() != null) {
                    defaultItemPosition = i;
                    break;
                }
            }
        }
        if (defaultItemPosition != addOrderItemResponse.getOrderItems().size()) {
            addedItem = addOrderItemResponse.getOrderItems().get(defaultItemPosition);
        } else {
            return null;
        }
        return addedItem;
    }

    /**
     * Any exact ID match in the recommendation list turns a removal into Recommendation Removed; a
     * null list or no match gives Product Removed.
     */
    private String getProductRemoveTitle(String productId) {
        if (ViewOrderCart.RECOMMENDATION_ITEMS != null) {
            for (Item item : ViewOrderCart.RECOMMENDATION_ITEMS) {
                if (item.getItemId().equals(productId)) {
                    return HeapEvents.TRACK_RECOMMENDATION_REMOVED;
                }
            }
        }
        return HeapEvents.TRACK_PRODUCT_REMOVE;
    }

    /**
     * Category is looked up by group ID in the application's recommended catalog names, so an
     * unknown group yields a null category. Each item needs at least one display-info entry, and
     * quantity is fixed at "1".
     */
    private List<Properties> getRecommendationList(List<Item> recommendationItemList) {
        List<Properties> productsList = new ArrayList<>();
        Map<String, String> recommendedCatalogNames = IncentivioAplication.getIncentivioAplicationInstance().getRecommendedCatalogNames();
        for (Item item : recommendationItemList) {
            String recommendationCategoryName = recommendedCatalogNames.get(item.getGroupId());
            Properties properties = new Properties();
            properties.putValue(HeapEvents.KEY_CATEGORY, recommendationCategoryName)
                    .putValue(HeapEvents.KEY_IMAGE_URL, getImage(item.getDisplayInfo().get(0).getMediumImage()))
                    .putValue(HeapEvents.KEY_PRODUCT_NAME, item.getDisplayInfo().get(0).getTitle())
                    .putValue(HeapEvents.KEY_PRODUCT_PRICE, getFormatPrice(item.getPrice()))
                    .putValue(HeapEvents.KEY_PRODUCT_ID, item.getItemId())
                    .putValue(HeapEvents.KEY_QTY, "1");
            productsList.add(properties);
        }
        return productsList;
    }

    /**
     * Method to format total price upto 2 decimal place
     * *
     *
     * @param total total amount
     * @return String formatted total price
     */
    private String getFormatTotalPrice(double total) {
        // Values not above zero, including negatives, become "0.00". Positive values are formatted
        // as they are, so 12.5 gives 12.50, with no division by 1000, unlike getFormatPrice.
        if (total > 0)
            return CommonUtils.getLocale("#0.00").format(total);
        else
            return "0.00";
    }

    /**
     * Method to extract shipping fee if any
     * *
     *
     * @param charges list of charges
     * @return this method return shipping fee
     */
    private String getShippingFee(List<Charge> charges) {
        // Adds every charge into an int before scaling, so all charges count as shipping. Charges
        // of 1500 and 500 total 2000, which getFormatPrice turns into 2.00; a null or empty list
        // gives 0.00.
        int totalCharge = 0;
        if (charges != null && charges.size() > 0) {
            for (Charge object : charges) {
                totalCharge += object.getChargeApplied();
            }
        }
        return getFormatPrice(totalCharge);
    }

    /**
     * Reports only the first order-level discount; an empty string means there is none.
     */
    private String getDiscountNameOrderLevel(OrderManager orderManager) {
        List<OrderDiscount> orderDiscounts = orderManager.getOrderDiscounts();
        if (orderDiscounts != null && !orderDiscounts.isEmpty() && orderDiscounts.get(0) != null) {
            return orderDiscounts.get(0).getDescription();
        }
        return "";
    }

    /**
     * Finds the cart line by order item ID, then walks its options and each option's nested
     * options, returning the first discount description found. An option's own discounts are
     * checked before its children, and only options without discounts have their children
     * searched. Discounts on the line itself are not examined. Returns "" when the line is not
     * found or nothing is discounted; orderItemId must be non-null.
     */
    private String getDiscountNameItemLevel(String orderItemId, OrderManager orderManager) {
        List<OrderItem> orderItems = orderManager.getOrderItems();
        if (orderItems != null && !orderItems.isEmpty()) {
            for (OrderItem item : orderItems) {
                if (orderItemId.equals(item.getOrderItemId())) {
                    if (item.getOptions() != null) {
                        for (OrderSubItem orderSubItem : item.getOptions()) {
                            List<OrderDiscount> orderDiscounts = orderSubItem.getItemDiscounts();
                            if (orderDiscounts != null && !orderDiscounts.isEmpty() && orderDiscounts.get(0) != null) {
                                return orderDiscounts.get(0).getDescription();
                            } else if (orderSubItem.getOptions() != null) {
                                for (OrderSubItem subItemAttribute : orderSubItem.getOptions()) {
                                    if (subItemAttribute != null) {
                                        List<OrderDiscount> subItemAttributeDiscounts = subItemAttribute.getItemDiscounts();
                                        if (subItemAttributeDiscounts != null && !subItemAttributeDiscounts.isEmpty() && subItemAttributeDiscounts.get(0) != null) {
                                            return subItemAttributeDiscounts.get(0).getDescription();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Prefers the display name, falls back to the formatted group name, and otherwise returns "".
     * group must be non-null.
     */
    private String getCategoryName(Group group) {
        if (group.getGroupDisplayName() != null) {
            return group.getGroupDisplayName();
        } else if (group.getGroupName() != null) {
            return formatGroupName(group.getGroupName());
        } else {
            return "";
        }
    }

    /**
     * Keeps only the text after the last " - " separator, so "Lunch - Hot - Soups" gives "Soups".
     * A hyphen without spaces, as in "Add-ons", passes the contains check, but the split yields
     * one piece, so the name is returned unchanged.
     */
    private String formatGroupName(String groupName) {
        if (!groupName.isEmpty() && groupName.contains("-")) {
            String[] temp = groupName.split(" - ");
            groupName = temp[temp.length - 1];
        }
        return groupName;
    }

    /**
     * Method to format price upto 2 decimal place
     * *
     *
     * @param price item price
     * @return String formatted item price
     */
    private String getFormatPrice(double price) {
        // Divides by 1000 before formatting with pattern "#0.00", so 4250 is formatted as 4.25.
        // The decimal separator depends on the format object that CommonUtils.getLocale returns.
        return CommonUtils.getLocale("#0.00").format(price / 1000);
    }

    /**
     * Method to fetch currency code from the brand of IncentivioAplication
     * *
     *
     * @return String currency code
     */
    private String getCurrencyCode() {
        // Uses the brand's default currency, not a per-store or per-order one.
        IncentivioAplication applicationInstance = IncentivioAplication.getIncentivioAplicationInstance();
        return applicationInstance.getBrand().getDefaultCurrencyCode();
    }

    /**
     * Method to fetch OrderManager  instance
     * *
     *
     * @return OrderManager instance
     */
    private OrderManager getOrderManager() {
        return OrderManager.getOrderManagerInstance();
    }

    /**
     * Method to fetch item image URL
     * *
     *
     * @param urls list of URLs
     * @return String item image URL
     */
    private String getImage(List<String> urls) {
        // Returns the first URL, or "" when the list is null or empty, so image_url is never null.
        if (urls != null && urls.size() > 0)
            return urls.get(0);
        return "";
    }

    /**
     * Method to fetch clientID from IncentivioApplication
     * *
     *
     * @return String client ID
     */
    private String getClientId() {
        // Reads the client ID from the application object on every call, so events pick up its
        // current value.
        IncentivioAplication applicationInstance = IncentivioAplication.getIncentivioAplicationInstance();
        return applicationInstance.getClientID();
    }

    /**
     * Maps null to "" so that sign-up properties never carry null names.
     */
    private String getNonNullString(String value) {
        return value != null ? value : "";
    }
}
