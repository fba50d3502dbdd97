/*
 * Request body of the update order items call: the full list of UpdateOrderItem entries, each with
 * its nested options. Jackson sends it as one JSON array. When parcelled, the list is written with
 * writeTypedList and rebuilt through UpdateOrderItem.CREATOR.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Body of the update order items call.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateOrderItemsRequest implements Parcelable {

    private List<UpdateOrderItem> orderItems;

    public UpdateOrderItemsRequest() {
    }

    protected UpdateOrderItemsRequest(Parcel in) {
        // Each element rebuilds its own options tree. A null list round-trips as null.
        orderItems = in.createTypedArrayList(UpdateOrderItem.CREATOR);
    }

    public List<UpdateOrderItem> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<UpdateOrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(orderItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UpdateOrderItemsRequest> CREATOR = new Creator<UpdateOrderItemsRequest>() {
        @Override
        public UpdateOrderItemsRequest createFromParcel(Parcel in) {
            return new UpdateOrderItemsRequest(in);
        }

        @Override
        public UpdateOrderItemsRequest[] newArray(int size) {
            return new UpdateOrderItemsRequest[size];
        }
    };
}
