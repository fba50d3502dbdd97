/*
 * Wraps one page of orders together with its Paging data, read from JSON and copied through a
 * Parcel. Orders are written as a typed list and rebuilt with Order.CREATOR, so each Order goes
 * through its own full parcel sequence; paging follows them.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.ce.sdk.domain.Paging;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of the user's past orders.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderHistoryResponse implements Parcelable {

    private List<Order> orders;
    private Paging paging;

    public OrderHistoryResponse() {
    }

    protected OrderHistoryResponse(Parcel in) {
        // A null orders list stays null after the round trip, and an empty one becomes an empty
        // ArrayList.
        orders = in.createTypedArrayList(Order.CREATOR);
        paging = in.readParcelable(Paging.class.getClassLoader());
    }

    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    public Paging getPaging() {
        return paging;
    }

    public void setPaging(Paging paging) {
        this.paging = paging;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(orders);
        dest.writeParcelable(paging, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderHistoryResponse> CREATOR = new Creator<OrderHistoryResponse>() {
        @Override
        public OrderHistoryResponse createFromParcel(Parcel in) {
            return new OrderHistoryResponse(in);
        }

        @Override
        public OrderHistoryResponse[] newArray(int size) {
            return new OrderHistoryResponse[size];
        }
    };
}
