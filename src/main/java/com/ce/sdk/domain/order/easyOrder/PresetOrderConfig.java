/*
 * Preset order settings that Jackson fills from the response fetched by an order code. It holds
 * the config and location ids, the order type, the date and time selection modes, a fixed fulfil
 * time, a restriction type, instructions and delivery details. Every mode is kept as a raw string
 * and never checked against a fixed set here, so callers compare the text themselves. As a
 * Parcelable it writes eight strings and then the DeliveryInfo, and the parcel constructor reads
 * them back in exactly that order.
 */
package com.ce.sdk.domain.order.easyOrder;

import android.os.Parcel;
import android.os.Parcelable;

import com.ce.sdk.domain.order.DeliveryInfo;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A preset ("easy") order fetched by its code. dateSelectionMode is TODAY, FIXED or open;
 * timeSelectionMode is ASAP or FIXED; requestedFulfillTime holds the fixed time. A null
 * orderType leaves both pickup and delivery open.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PresetOrderConfig implements Parcelable {

    private String presetOrderConfigId;
    private String locationId;
    /**
     * May be null, and callers must not default it to pickup or delivery.
     */
    private String orderType;
    private String dateSelectionMode;
    private String timeSelectionMode;
    /**
     * Only meaningful when a selection mode is FIXED. It is stored as text without parsing.
     */
    private String requestedFulfillTime;
    /**
     * Raw text, never interpreted by this class.
     */
    private String restrictionType;
    private String orderInstructions;
    /**
     * Nested Parcelable, which may be null. It is written with writeParcelable and read back with
     * a class loader.
     */
    private DeliveryInfo deliveryInfo;

    public PresetOrderConfig() {
    }

    /**
     * The eight strings come first and the DeliveryInfo last, the same sequence writeToParcel
     * uses. Any shift would put a mode value into the wrong field.
     */
    protected PresetOrderConfig(Parcel in) {
        presetOrderConfigId = in.readString();
        locationId = in.readString();
        orderType = in.readString();
        dateSelectionMode = in.readString();
        timeSelectionMode = in.readString();
        requestedFulfillTime = in.readString();
        restrictionType = in.readString();
        orderInstructions = in.readString();
        // readParcelable needs DeliveryInfo's class loader to recreate the object from the class
        // name stored by writeParcelable.
        deliveryInfo = in.readParcelable(DeliveryInfo.class.getClassLoader());
    }

    public String getPresetOrderConfigId() {
        return presetOrderConfigId;
    }

    public void setPresetOrderConfigId(String presetOrderConfigId) {
        this.presetOrderConfigId = presetOrderConfigId;
    }

    /**
     * The location the preset order is placed at.
     */
    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getDateSelectionMode() {
        return dateSelectionMode;
    }

    public void setDateSelectionMode(String dateSelectionMode) {
        this.dateSelectionMode = dateSelectionMode;
    }

    public String getTimeSelectionMode() {
        return timeSelectionMode;
    }

    public void setTimeSelectionMode(String timeSelectionMode) {
        this.timeSelectionMode = timeSelectionMode;
    }

    public String getRequestedFulfillTime() {
        return requestedFulfillTime;
    }

    public void setRequestedFulfillTime(String requestedFulfillTime) {
        this.requestedFulfillTime = requestedFulfillTime;
    }

    public String getRestrictionType() {
        return restrictionType;
    }

    public void setRestrictionType(String restrictionType) {
        this.restrictionType = restrictionType;
    }

    public String getOrderInstructions() {
        return orderInstructions;
    }

    public void setOrderInstructions(String orderInstructions) {
        this.orderInstructions = orderInstructions;
    }

    public DeliveryInfo getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(presetOrderConfigId);
        dest.writeString(locationId);
        dest.writeString(orderType);
        dest.writeString(dateSelectionMode);
        dest.writeString(timeSelectionMode);
        dest.writeString(requestedFulfillTime);
        dest.writeString(restrictionType);
        dest.writeString(orderInstructions);
        // writeParcelable writes the class name before the object, or a null marker. This pairs
        // with the readParcelable call in the parcel constructor.
        dest.writeParcelable(deliveryInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PresetOrderConfig> CREATOR = new Creator<PresetOrderConfig>() {
        @Override
        public PresetOrderConfig createFromParcel(Parcel in) {
            return new PresetOrderConfig(in);
        }

        @Override
        public PresetOrderConfig[] newArray(int size) {
            return new PresetOrderConfig[size];
        }
    };
}
