/*
 * Holds an inherit flag and the minimum and maximum number of items that may be selected in an
 * option group, filled from JSON and passed as a Parcel. Nothing here checks that min is at most
 * max or that the limits are non-negative. Ints that JSON leaves unset stay 0.
 */
package com.ce.sdk.domain.mobilelist;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An option group's own selection limits; when inheritGroupSettings is true the group's limits
 * apply instead.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OptionGroupSetting implements Parcelable {

    private boolean inheritGroupSettings;
    private int maxItemSelections;
    private int minItemSelections;

    public OptionGroupSetting() {
    }

    public boolean isInheritGroupSettings() {
        return inheritGroupSettings;
    }

    public void setInheritGroupSettings(boolean inheritGroupSettings) {
        this.inheritGroupSettings = inheritGroupSettings;
    }

    public int getMaxItemSelections() {
        return maxItemSelections;
    }

    public void setMaxItemSelections(int maxItemSelections) {
        this.maxItemSelections = maxItemSelections;
    }

    public int getMinItemSelections() {
        return minItemSelections;
    }

    public void setMinItemSelections(int minItemSelections) {
        this.minItemSelections = minItemSelections;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag travels as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (inheritGroupSettings ? 1 : 0));
        // max is written before min, and the Parcel constructor reads them in that same order.
        // Swapping the order on either side would silently swap the two limits.
        dest.writeInt(maxItemSelections);
        dest.writeInt(minItemSelections);
    }

    protected OptionGroupSetting(Parcel in) {
        inheritGroupSettings = in.readByte() != 0;
        maxItemSelections = in.readInt();
        minItemSelections = in.readInt();
    }

    public static final Creator<OptionGroupSetting> CREATOR = new Creator<OptionGroupSetting>() {
        @Override
        public OptionGroupSetting createFromParcel(Parcel in) {
            return new OptionGroupSetting(in);
        }

        @Override
        public OptionGroupSetting[] newArray(int size) {
            return new OptionGroupSetting[size];
        }
    };
}
