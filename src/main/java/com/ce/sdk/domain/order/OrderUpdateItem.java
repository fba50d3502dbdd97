/*
 * A single change entry of an order update, with three text fields: the operation, the path of the
 * order field it targets, and the new value. Jackson maps it to JSON, and it is Parcelable so it
 * can be passed between components. The parcel side writes and reads the three strings in a fixed
 * order.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One change of an order update: operation, the order field path and the new value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderUpdateItem implements Parcelable {

    private String op;
    private String path;
    /**
     * Always text, whatever the target field's type. A number or flag has to be given as its
     * string form, such as "2" or "true".
     */
    private String value;

    public OrderUpdateItem() {
    }

    /**
     * Reads op, path and value in the same order writeToParcel writes them. A null string
     * round-trips as null.
     */
    protected OrderUpdateItem(Parcel in) {
        op = in.readString();
        path = in.readString();
        value = in.readString();
    }

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(op);
        dest.writeString(path);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderUpdateItem> CREATOR = new Creator<OrderUpdateItem>() {
        @Override
        public OrderUpdateItem createFromParcel(Parcel in) {
            return new OrderUpdateItem(in);
        }

        @Override
        public OrderUpdateItem[] newArray(int size) {
            return new OrderUpdateItem[size];
        }
    };
}
