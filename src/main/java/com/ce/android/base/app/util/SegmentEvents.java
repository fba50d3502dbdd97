/*
 * Builds Segment track events from shared state rather than from arguments. Order events read
 * OrderManager, the product-added event reads the add-item response plus the current order id,
 * recommendation events read ViewOrderCart's static recommendation list, and deep-link events read
 * the URL kept in SharedPreferences by DeepLinkHandler. One helper builds the product properties
 * for cart items and added items alike, so both report the same keys. Amounts kept in thousandths
 * pass through toCurrency, while display totals are sent as they are.
 */
package com.ce.android.base.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.activity.ViewOrderCart;
import com.ce.sdk.domain.mobilelist.Item;
import com.ce.sdk.domain.order.AddOrderItemResponse;
import com.ce.sdk.domain.order.Charge;
import com.ce.sdk.domain.order.Group;
import com.ce.sdk.domain.order.OrderDiscount;
import com.ce.sdk.domain.order.OrderItem;
import com.ce.sdk.domain.order.OrderTotal;
import com.ce.sdk.domain.stores.Store;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Segment e-commerce events (the counterpart of {@link HeapEvents}). Callers check that the brand
 * tracks Segment events; the client was set up by the application with the brand's write key.
 */
public class SegmentEvents {

    /**
     * Created on the first getInstance call. The class has no instance fields, so the instance
     * only groups the methods.
     */
    private static SegmentEvents segmentEventsInstance;

    public static final String TRACK_CHECKOUT_START = "Checkout Started";
    public static final String TRACK_ORDER_COMPLETED = "Order Completed";
    public static final String TRACK_ORDER_UPDATED = "Order Updated";
    public static final String TRACK_PRODUCT_ADD = "Product Added";
    public static final String TRACK_RECOMMENDATION_VIEW = "Recommendations Viewed";
    public static final String TRACK_RECOMMENDATION_ADD = "Recommendation Added";
    public static final String TRACK_PAYMENT_INFO_ADDED = "Payment Info Entered";
    public static final String TRACK_DEEP_LINK_OPEN = "Deep Link Opened";

    private static final String KEY_AFFILIATION = "affiliation";
    private static final String KEY_COUPON = "coupon";
    private static final String KEY_CURRENCY = "currency";
    private static final String KEY_DISCOUNT = "discount";
    private static final String KEY_ORDER_ID = "order_id";
    private static final String KEY_PRODUCTS = "products";
    private static final String KEY_REVENUE = "revenue";
    private static final String KEY_TOTAL = "total";
    private static final String KEY_SHIPPING_FEE = "shipping";
    private static final String KEY_TAX = "tax";
    private static final String KEY_CATEGORY = "category";
    private static final String KEY_PRODUCT_ID = "product_id";
    private static final String KEY_PRODUCT_NAME = "name";
    private static final String KEY_PRODUCT_PRICE = "price";
    private static final String KEY_QTY = "quantity";
    private static final String KEY_IMAGE_URL = "image_url";
    private static final String KEY_DEEP_LINK_PROVIDER = "provider";
    private static final String KEY_DEEP_LINK_URL = "url";
    /**
     * A value rather than a key: every deep-link event reports this fixed provider name under
     * "provider".
     */
    private static final String KEY_PROVIDER_FB = "Facebook";

    private SegmentEvents() {
    }

    public static SegmentEvents getInstance() {
        if (segmentEventsInstance == null) {
            segmentEventsInstance = new SegmentEvents();
        }
        return segmentEventsInstance;
    }

    /**
     * One method for the order events ("Checkout Started", "Order Updated", "Order Completed"):
     * the caller names the event, the properties come from the order in progress.
     */
    public void callOrderUpdateCheckoutCompleted(Context context, String eventName) {
        OrderManager orderManager = OrderManager.getOrderManagerInstance();
        Store store = orderManager.getSelectedStore();
        OrderTotal orderTotal = orderManager.getOrderTotal();
        // Math.max keeps the total at 0 or above. With no order id or store, the event still goes
        // out, with a null order_id and an empty affiliation.
        Properties properties = new Properties()
                .putValue(KEY_ORDER_ID, orderManager.getOrderID())
                .putValue(KEY_AFFILIATION, store != null ? store.getTitle() : "")
                .putValue(KEY_COUPON, getDiscountNameOrderLevel(orderManager))
                .putValue(KEY_CURRENCY, getCurrencyCode())
                .putValue(KEY_TOTAL, Math.max(orderManager.getDisplayTotalAmount(), 0))
                .putValue(KEY_PRODUCTS, getProductsList(orderManager));
        // Discount and revenue are added only when a total exists, and shipping and tax also need
        // their summaries. Revenue is the subtotal converted from thousandths, so 12500 becomes
        // 12.5.
        if (orderTotal != null) {
            properties.putValue(KEY_DISCOUNT, toCurrency(orderTotal.getTotalDiscountApplied()))
                    .putValue(KEY_REVENUE, toCurrency(orderTotal.getSubtotal()));
            if (orderTotal.getChargeSummary() != null) {
                properties.putValue(KEY_SHIPPING_FEE, getShippingFee(orderTotal.getChargeSummary().getCharges()));
            }
            if (orderTotal.getTaxSummary() != null) {
                properties.putValue(KEY_TAX, toCurrency(orderTotal.getTaxSummary().getTotalTaxes()));
            }
        }
        Analytics.with(context).track(eventName, properties);
    }

    /**
     * The item just added, found in the response by its id; a recommended item is reported as a
     * recommendation.
     */
    public void callProductAdd(Context context, String id, AddOrderItemResponse addOrderItemResponse) {
        OrderItem orderItem = getAddedItem(id, addOrderItemResponse);
        // No event is sent when no entry of the response matches the id and has a group.
        if (orderItem == null) {
            return;
        }
        // The static flag is read at the moment of the call, and its value alone picks the event
        // name.
        String eventName = ViewOrderCart.IS_RECOMMEND_ITEM_ADDED ? TRACK_RECOMMENDATION_ADD : TRACK_PRODUCT_ADD;
        Analytics.with(context).track(eventName, getProductProperties(orderItem)
                .putValue(KEY_ORDER_ID, OrderManager.getOrderManagerInstance().getOrderID()));
    }

    public void callPaymentInfoAdd(Context context) {
        Analytics.with(context).track(TRACK_PAYMENT_INFO_ADDED, new Properties()
                .putValue(KEY_ORDER_ID, OrderManager.getOrderManagerInstance().getOrderID()));
    }

    public void callRecommendationView(Context context) {
        Analytics.with(context).track(TRACK_RECOMMENDATION_VIEW, new Properties()
                .putValue(KEY_PRODUCTS, getRecommendationList(ViewOrderCart.RECOMMENDATION_ITEMS)));
    }

    /**
     * Sent when a deep link was saved by {@link DeepLinkHandler#saveDeepLink(String)}.
     */
    public void callDeepLinkOpen(Context context) {
        String deepLinkUrl = DeepLinkHandler.getDeepLink();
        // Nothing is sent when no link was saved. The stored link is not removed after sending, so
        // a later call reports it again.
        if (deepLinkUrl != null) {
            Analytics.with(context).track(TRACK_DEEP_LINK_OPEN, new Properties()
                    .putValue(KEY_DEEP_LINK_PROVIDER, KEY_PROVIDER_FB)
                    .putValue(KEY_DEEP_LINK_URL, deepLinkUrl));
        }
    }

    /**
     * Keeps the deep link the app was opened with, for the "Deep Link Opened" event.
     */
    public static class DeepLinkHandler {

        private static final String PREF_KEY_DEEP_LINK = "segment_deep_link";

        public static void saveDeepLink(String deepLinkUrl) {
            // The link is stored in the "myPreference" file under PREF_KEY_DEEP_LINK. apply writes
            // in the background.
            SharedPreferences sharedPreferences = IncentivioAplication.getContext().getSharedPreferences("myPreference", Context.MODE_PRIVATE);
            sharedPreferences.edit().putString(PREF_KEY_DEEP_LINK, deepLinkUrl).apply();
        }

        public static String getDeepLink() {
            // Gives null when no link was saved, which callDeepLinkOpen treats as nothing to
            // report.
            return IncentivioAplication.getContext().getSharedPreferences("myPreference", Context.MODE_PRIVATE)
                    .getString(PREF_KEY_DEEP_LINK, null);
        }
    }

    private List<Properties> getProductsList(OrderManager orderManager) {
        List<Properties> products = new ArrayList<>();
        // Without items the event carries an empty products list rather than null.
        if (orderManager.getOrderItems() != null) {
            for (OrderItem orderItem : orderManager.getOrderItems()) {
                products.add(getProductProperties(orderItem));
            }
        }
        return products;
    }

    private Properties getProductProperties(OrderItem orderItem) {
        // The price is the item's display total as is, or 0 when the item has no total. The image
        // is the first medium image URL, or an empty string.
        return new Properties()
                .putValue(KEY_PRODUCT_ID, orderItem.getItemId())
                .putValue(KEY_PRODUCT_NAME, orderItem.getDisplayInfoTitle())
                .putValue(KEY_CATEGORY, getCategoryName(orderItem.getGroup()))
                .putValue(KEY_PRODUCT_PRICE, orderItem.getItemTotal() != null ? orderItem.getItemTotal().getDisplayTotal() : 0)
                .putValue(KEY_QTY, orderItem.getQuantity())
                .putValue(KEY_IMAGE_URL, orderItem.getDisplayInfo() != null ? getImage(orderItem.getDisplayInfo().getMediumImage()) : "");
    }

    private List<Properties> getRecommendationList(List<Item> recommendationItems) {
        List<Properties> products = new ArrayList<>();
        if (recommendationItems == null) {
            return products;
        }
        // Categories come from the application's map keyed by group id; a missing map or id gives
        // a null category. Prices are converted from thousandths, and each recommendation is
        // reported with quantity 1.
        Map<String, String> recommendedCatalogNames = IncentivioAplication.getIncentivioAplicationInstance().getRecommendedCatalogNames();
        for (Item item : recommendationItems) {
            Properties properties = new Properties()
                    .putValue(KEY_PRODUCT_ID, item.getItemId())
                    .putValue(KEY_CATEGORY, recommendedCatalogNames != null ? recommendedCatalogNames.get(item.getGroupId()) : null)
                    .putValue(KEY_PRODUCT_PRICE, toCurrency(item.getPrice()))
                    .putValue(KEY_QTY, 1);
            // Name and image come from the first display info entry. Without one, those two keys
            // are left out of the properties.
            if (item.getDisplayInfo() != null && !item.getDisplayInfo().isEmpty()) {
                properties.putValue(KEY_PRODUCT_NAME, item.getDisplayInfo().get(0).getTitle())
                        .putValue(KEY_IMAGE_URL, getImage(item.getDisplayInfo().get(0).getMediumImage()));
            }
            products.add(properties);
        }
        return products;
    }

    /**
     * The first entry of the response with the given item id and a group, or null.
     */
    private OrderItem getAddedItem(String id, AddOrderItemResponse addOrderItemResponse) {
        if (id == null || addOrderItemResponse == null || addOrderItemResponse.getOrderItems() == null) {
            return null;
        }
        for (OrderItem orderItem : addOrderItemResponse.getOrderItems()) {
            // The id is matched ignoring case, and entries without a group are skipped, so the
            // first matching entry that has a group is reported.
            if (id.equalsIgnoreCase(orderItem.getItemId()) && orderItem.getGroup() != null) {
                return orderItem;
            }
        }
        return null;
    }

    private String getDiscountNameOrderLevel(OrderManager orderManager) {
        List<OrderDiscount> orderDiscounts = orderManager.getOrderDiscounts();
        // Only the first discount's description is reported. The result is an empty string when
        // the list is null or empty, or its first entry is null.
        if (orderDiscounts != null && !orderDiscounts.isEmpty() && orderDiscounts.get(0) != null) {
            return orderDiscounts.get(0).getDescription();
        }
        return "";
    }

    private double getShippingFee(List<Charge> charges) {
        // Every applied charge is summed in thousandths and converted once: charges of 1500 and
        // 500 give 2.0 as the shipping fee.
        int totalCharge = 0;
        if (charges != null) {
            for (Charge charge : charges) {
                totalCharge += charge.getChargeApplied();
            }
        }
        return toCurrency(totalCharge);
    }

    private String getCategoryName(Group group) {
        if (group == null) {
            return "";
        }
        // The display name wins. Otherwise a name such as "Lunch - Sandwiches" gives the part
        // after the last " - ", here "Sandwiches". A name without the separator is used whole, and
        // a missing one gives an empty string.
        if (group.getGroupDisplayName() != null) {
            return group.getGroupDisplayName();
        }
        String groupName = group.getGroupName();
        if (groupName != null && groupName.contains(" - ")) {
            String[] parts = groupName.split(" - ");
            return parts[parts.length - 1];
        }
        return groupName != null ? groupName : "";
    }

    private String getImage(List<String> urls) {
        if (urls != null && !urls.isEmpty()) {
            return urls.get(0);
        }
        return "";
    }

    /**
     * Amounts arrive in thousandths of the currency unit.
     */
    private double toCurrency(double thousandths) {
        // Division in double, so 12500 gives 12.5 rather than a truncated 12. Int arguments widen
        // to double on the way in.
        return thousandths / 1000;
    }

    private String getCurrencyCode() {
        // The currency code comes from the brand of the running application, the same for every
        // event.
        return IncentivioAplication.getIncentivioAplicationInstance().getBrand().getDefaultCurrencyCode();
    }
}
