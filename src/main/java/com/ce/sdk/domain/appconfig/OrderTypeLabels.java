/*
 * Holds the per-language display names for the pickup, delivery and catering order types. Jackson
 * fills it from JSON through the setters, and it passes between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor share the two private helpers, which encode
 * each map as a count followed by alternating key and value strings. The three maps must be
 * written and read in the same order (pickup, delivery, catering), or the fields would swap or
 * misalign.
 */
package com.ce.sdk.domain.appconfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;
import java.util.Map;

/**
 * Display names of the order types, each keyed by language code (e.g. "EN", "ES").
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderTypeLabels implements Parcelable {

    private Map<String, String> pickup;
    private Map<String, String> delivery;
    private Map<String, String> catering;

    public OrderTypeLabels() {
    }

    public Map<String, String> getPickup() {
        return pickup;
    }

    public void setPickup(Map<String, String> pickup) {
        this.pickup = pickup;
    }

    public Map<String, String> getDelivery() {
        return delivery;
    }

    public void setDelivery(Map<String, String> delivery) {
        this.delivery = delivery;
    }

    public Map<String, String> getCatering() {
        return catering;
    }

    public void setCatering(Map<String, String> catering) {
        this.catering = catering;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeStringMap(dest, pickup);
        writeStringMap(dest, delivery);
        writeStringMap(dest, catering);
    }

    /**
     * Rebuilds the object from a Parcel produced by writeToParcel. Each map comes back as a new
     * HashMap, so its iteration order may differ from the map that was written.
     */
    protected OrderTypeLabels(Parcel in) {
        pickup = readStringMap(in);
        delivery = readStringMap(in);
        catering = readStringMap(in);
    }

    // A null map is written as -1 and read back as null.
    private static void writeStringMap(Parcel dest, Map<String, String> map) {
        if (map == null) {
            dest.writeInt(-1);
            return;
        }
        // An empty map writes just 0 and reads back as an empty map, not null. For example, {"EN":
        // "Pickup"} writes 1, "EN", "Pickup".
        dest.writeInt(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    private static Map<String, String> readStringMap(Parcel in) {
        int size = in.readInt();
        if (size < 0) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            map.put(in.readString(), in.readString());
        }
        return map;
    }

    public static final Creator<OrderTypeLabels> CREATOR = new Creator<OrderTypeLabels>() {
        @Override
        public OrderTypeLabels createFromParcel(Parcel in) {
            return new OrderTypeLabels(in);
        }

        @Override
        public OrderTypeLabels[] newArray(int size) {
            return new OrderTypeLabels[size];
        }
    };
}
