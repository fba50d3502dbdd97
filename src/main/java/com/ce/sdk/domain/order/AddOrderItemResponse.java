/*
 * Holds the order's item list, its total and a string-keyed map of item counts, deserialized from
 * JSON and passed as a Parcel. The list is written as typed parcelables, the total as a single
 * parcelable that may be null, and the map by hand as a count plus key and value pairs. Both sides
 * use that same order.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The order after an item was added: {orderItems, orderTotal, itemsCountDetails}.
 * itemsCountDetails holds item counts of the cart by key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddOrderItemResponse implements Parcelable {

    private List<OrderItem> orderItems;
    private OrderTotal orderTotal;
    private Map<String, Integer> itemsCountDetails;

    public AddOrderItemResponse() {
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    public OrderTotal getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(OrderTotal orderTotal) {
        this.orderTotal = orderTotal;
    }

    public Map<String, Integer> getItemsCountDetails() {
        return itemsCountDetails;
    }

    public void setItemsCountDetails(Map<String, Integer> itemsCountDetails) {
        this.itemsCountDetails = itemsCountDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(orderItems);
        // writeParcelable records the class name so the reader can rebuild OrderTotal with its
        // class loader, and a null total is written and read back as null.
        dest.writeParcelable(orderTotal, flags);
        if (itemsCountDetails == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(itemsCountDetails.size());
            for (Map.Entry<String, Integer> entry : itemsCountDetails.entrySet()) {
                dest.writeString(entry.getKey());
                // writeValue tags the value with its type, so a null count is kept as null and
                // readValue gives back an Integer for the cast.
                dest.writeValue(entry.getValue());
            }
        }
    }

    protected AddOrderItemResponse(Parcel in) {
        orderItems = in.createTypedArrayList(OrderItem.CREATOR);
        orderTotal = in.readParcelable(OrderTotal.class.getClassLoader());
        int countEntries = in.readInt();
        if (countEntries >= 0) {
            // A count of -1 means the map was null, so it stays null; otherwise a HashMap is
            // rebuilt with the same entries.
            itemsCountDetails = new HashMap<>();
            for (int i = 0; i < countEntries; i++) {
                itemsCountDetails.put(in.readString(), (Integer) in.readValue(Integer.class.getClassLoader()));
            }
        }
    }

    public static final Creator<AddOrderItemResponse> CREATOR = new Creator<AddOrderItemResponse>() {
        @Override
        public AddOrderItemResponse createFromParcel(Parcel in) {
            return new AddOrderItemResponse(in);
        }

        @Override
        public AddOrderItemResponse[] newArray(int size) {
            return new AddOrderItemResponse[size];
        }
    };
}
