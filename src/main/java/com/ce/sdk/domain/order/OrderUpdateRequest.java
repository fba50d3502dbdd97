/*
 * Request body of the order update call: an ordered list of OrderUpdateItem changes that Jackson
 * serializes as one array. The class is Parcelable, writing the list with writeTypedList and
 * rebuilding it through OrderUpdateItem.CREATOR. List order is kept on both paths.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Body of the order update call: the list of changes to apply.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderUpdateRequest implements Parcelable {

    private List<OrderUpdateItem> orderUpdateItems;

    public OrderUpdateRequest() {
    }

    protected OrderUpdateRequest(Parcel in) {
        // A list written as null comes back as null, and an empty list comes back as empty.
        // Element order is kept.
        orderUpdateItems = in.createTypedArrayList(OrderUpdateItem.CREATOR);
    }

    public List<OrderUpdateItem> getOrderUpdateItems() {
        return orderUpdateItems;
    }

    public void setOrderUpdateItems(List<OrderUpdateItem> orderUpdateItems) {
        this.orderUpdateItems = orderUpdateItems;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(orderUpdateItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderUpdateRequest> CREATOR = new Creator<OrderUpdateRequest>() {
        @Override
        public OrderUpdateRequest createFromParcel(Parcel in) {
            return new OrderUpdateRequest(in);
        }

        @Override
        public OrderUpdateRequest[] newArray(int size) {
            return new OrderUpdateRequest[size];
        }
    };
}
