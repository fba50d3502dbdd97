/*
 * Holds date-keyed lists of time intervals for a set of order types, and carries them between
 * Android components as a Parcel. writeToParcel and the Parcel constructor must stay in step. Both
 * handle the order types first, then a count, then key and list pairs, and the constructor reads
 * exactly what the writer wrote. On read a LinkedHashMap is rebuilt, so the date keys come back in
 * the order they were written.
 */
package com.ce.sdk.domain.mobilelist;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A catalog or group availability override: for the listed order types, the time intervals
 * (per date key, as the app's requested date) during which the catalog or group is hidden.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseOverride implements Parcelable {

    private List<String> applicableOrderTypes;
    private Map<String, List<TimeOverride>> override;

    public BaseOverride() {
    }

    public List<String> getApplicableOrderTypes() {
        return applicableOrderTypes;
    }

    public void setApplicableOrderTypes(List<String> applicableOrderTypes) {
        this.applicableOrderTypes = applicableOrderTypes;
    }

    public Map<String, List<TimeOverride>> getOverride() {
        return override;
    }

    public void setOverride(Map<String, List<TimeOverride>> override) {
        this.override = override;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order types, then the override map as a count (-1 for null) followed by each date key
     * and its typed interval list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(applicableOrderTypes);
        // -1 keeps a null map distinct from an empty one. An empty map writes 0 and reads back as
        // an empty map, not as null.
        if (override == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(override.size());
            for (Map.Entry<String, List<TimeOverride>> entry : override.entrySet()) {
                dest.writeString(entry.getKey());
                // writeTypedList accepts a null list, and createTypedArrayList turns it back into
                // null, so a date key with no interval list survives the round trip.
                dest.writeTypedList(entry.getValue());
            }
        }
    }

    protected BaseOverride(Parcel in) {
        applicableOrderTypes = in.createStringArrayList();
        int size = in.readInt();
        // A negative count means the map was null, so override stays null rather than becoming
        // empty.
        if (size >= 0) {
            override = new LinkedHashMap<>();
            for (int i = 0; i < size; i++) {
                String key = in.readString();
                ArrayList<TimeOverride> intervals = in.createTypedArrayList(TimeOverride.CREATOR);
                override.put(key, intervals);
            }
        }
    }

    public static final Creator<BaseOverride> CREATOR = new Creator<BaseOverride>() {
        @Override
        public BaseOverride createFromParcel(Parcel in) {
            return new BaseOverride(in);
        }

        @Override
        public BaseOverride[] newArray(int size) {
            return new BaseOverride[size];
        }
    };
}
