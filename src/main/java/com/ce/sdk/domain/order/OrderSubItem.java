/*
 * Model for a chosen option of an order item, read from JSON by Jackson and carried across
 * components as a Parcelable. Each option can hold its own list of OrderSubItem, which forms a
 * tree of any depth. It also carries discounts, a total and a group. Parcel writing walks that
 * tree recursively through writeTypedList. The parcel constructor must read the ten fields in the
 * same order writeToParcel writes them.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * An option (modifier) chosen for an order item; options nest to any depth. Prices are in
 * thousandths of the currency unit.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderSubItem implements Parcelable {

    private String orderItemId;
    private String itemId;
    private String itemName;
    private String displayInfoTitle;
    /**
     * A nested Parcelable that may be null. It is written with writeParcelable and read back with
     * readParcelable.
     */
    private Group group;
    private int quantity;
    /**
     * An int in thousandths of the currency unit. For example, 2500 is 2.50, and 999 is 0.999.
     */
    private int unitPrice;
    private OrderTotal itemTotal;
    private List<OrderDiscount> itemDiscounts;
    /**
     * Child options of this option. Parceling recurses into each child through this class's own
     * CREATOR, so nesting depth is limited only by the data.
     */
    private List<OrderSubItem> options;

    public OrderSubItem() {
    }

    /**
     * Field order here must mirror writeToParcel exactly: four strings, group, two ints, total,
     * discounts, options.
     */
    protected OrderSubItem(Parcel in) {
        orderItemId = in.readString();
        itemId = in.readString();
        itemName = in.readString();
        displayInfoTitle = in.readString();
        // readParcelable needs a class loader to recreate the object from the class name stored in
        // the parcel. A null that was written comes back as null.
        group = in.readParcelable(Group.class.getClassLoader());
        quantity = in.readInt();
        unitPrice = in.readInt();
        itemTotal = in.readParcelable(OrderTotal.class.getClassLoader());
        itemDiscounts = in.createTypedArrayList(OrderDiscount.CREATOR);
        // Recursive read: each nested option is built by this same constructor, which in turn
        // reads its own options list.
        options = in.createTypedArrayList(OrderSubItem.CREATOR);
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getDisplayInfoTitle() {
        return displayInfoTitle;
    }

    public void setDisplayInfoTitle(String displayInfoTitle) {
        this.displayInfoTitle = displayInfoTitle;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public OrderTotal getItemTotal() {
        return itemTotal;
    }

    public void setItemTotal(OrderTotal itemTotal) {
        this.itemTotal = itemTotal;
    }

    public List<OrderDiscount> getItemDiscounts() {
        return itemDiscounts;
    }

    public void setItemDiscounts(List<OrderDiscount> itemDiscounts) {
        this.itemDiscounts = itemDiscounts;
    }

    public List<OrderSubItem> getOptions() {
        return options;
    }

    public void setOptions(List<OrderSubItem> options) {
        this.options = options;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderItemId);
        dest.writeString(itemId);
        dest.writeString(itemName);
        dest.writeString(displayInfoTitle);
        // writeParcelable stores the class name before the object, or a null marker when group is
        // null. This is why the reading side needs a class loader.
        dest.writeParcelable(group, flags);
        dest.writeInt(quantity);
        dest.writeInt(unitPrice);
        dest.writeParcelable(itemTotal, flags);
        dest.writeTypedList(itemDiscounts);
        // Written last, matching the last read in the parcel constructor. A null options list
        // round-trips as null.
        dest.writeTypedList(options);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderSubItem> CREATOR = new Creator<OrderSubItem>() {
        @Override
        public OrderSubItem createFromParcel(Parcel in) {
            return new OrderSubItem(in);
        }

        @Override
        public OrderSubItem[] newArray(int size) {
            return new OrderSubItem[size];
        }
    };
}
