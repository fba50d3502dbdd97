/*
 * Describes one order method option parsed from the store JSON and carried in
 * Store.pickupOrderOptions, so its parcel format is nested inside Store's. Five strings and one
 * int are written and read in a fixed order. displayRank is the only primitive and defaults to 0
 * when the JSON omits it, which ties such an option with any option ranked 0.
 */
package com.ce.sdk.domain.stores;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One order method a store offers (for example curbside pickup): its title, name, rank in the
 * list, instructions, and an optional information field the user fills in, with the message shown
 * when that field is required but empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderOptions implements Parcelable {

    private String optionName;
    private String title;
    /**
     * Used as a rank, and a missing value becomes 0 rather than null.
     */
    private int displayRank;
    private String instructions;
    private String informationField;
    private String errorMessageIfInformationFieldIsEmpty;

    public OrderOptions() {
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDisplayRank() {
        return displayRank;
    }

    public void setDisplayRank(int displayRank) {
        this.displayRank = displayRank;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getInformationField() {
        return informationField;
    }

    public void setInformationField(String informationField) {
        this.informationField = informationField;
    }

    public String getErrorMessageIfInformationFieldIsEmpty() {
        return errorMessageIfInformationFieldIsEmpty;
    }

    public void setErrorMessageIfInformationFieldIsEmpty(String errorMessageIfInformationFieldIsEmpty) {
        this.errorMessageIfInformationFieldIsEmpty = errorMessageIfInformationFieldIsEmpty;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(optionName);
        dest.writeString(title);
        // The int sits between title and instructions in the wire format. The reader must call
        // readInt at the same point, or every later string shifts by one slot.
        dest.writeInt(displayRank);
        dest.writeString(instructions);
        dest.writeString(informationField);
        dest.writeString(errorMessageIfInformationFieldIsEmpty);
    }

    /**
     * Mirrors writeToParcel, with the readString calls and the single readInt in the same
     * positions.
     */
    protected OrderOptions(Parcel in) {
        optionName = in.readString();
        title = in.readString();
        displayRank = in.readInt();
        instructions = in.readString();
        informationField = in.readString();
        errorMessageIfInformationFieldIsEmpty = in.readString();
    }

    /**
     * Store rebuilds its pickupOrderOptions list with this creator, so a change here changes how a
     * whole Store unparcels.
     */
    public static final Creator<OrderOptions> CREATOR = new Creator<OrderOptions>() {
        @Override
        public OrderOptions createFromParcel(Parcel in) {
            return new OrderOptions(in);
        }

        @Override
        public OrderOptions[] newArray(int size) {
            return new OrderOptions[size];
        }
    };
}
