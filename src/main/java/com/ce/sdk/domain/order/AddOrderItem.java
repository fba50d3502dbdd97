/*
 * Describes one chosen option by item id, group id, quantity and price, and nests further options
 * of the same type, so a selection forms a tree. Jackson fills it from JSON, and it travels as a
 * Parcel, with the nested list written and read recursively through this class's own CREATOR.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A selected option (modifier) of an item being added, with its own nested options.
 * The price is only used locally for static option pricing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddOrderItem implements Parcelable {

    private String itemId;
    private String groupId;
    private int quantity;
    private int price;
    private List<AddOrderItem> options;

    public AddOrderItem() {
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public List<AddOrderItem> getOptions() {
        return options;
    }

    public void setOptions(List<AddOrderItem> options) {
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(groupId);
        dest.writeInt(quantity);
        dest.writeInt(price);
        // writeTypedList writes each child through its own writeToParcel, so the whole subtree
        // goes out depth-first. A null list is written as -1 and read back as null.
        dest.writeTypedList(options);
    }

    protected AddOrderItem(Parcel in) {
        itemId = in.readString();
        groupId = in.readString();
        quantity = in.readInt();
        price = in.readInt();
        // Recursing through AddOrderItem.CREATOR rebuilds the nested options, so deep nesting
        // means equally deep recursion on both write and read.
        options = in.createTypedArrayList(AddOrderItem.CREATOR);
    }

    public static final Creator<AddOrderItem> CREATOR = new Creator<AddOrderItem>() {
        @Override
        public AddOrderItem createFromParcel(Parcel in) {
            return new AddOrderItem(in);
        }

        @Override
        public AddOrderItem[] newArray(int size) {
            return new AddOrderItem[size];
        }
    };
}
