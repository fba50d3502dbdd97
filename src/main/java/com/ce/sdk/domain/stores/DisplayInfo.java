/*
 * Holds one language's display strings for a store or a limit message. Jackson fills it through
 * the no-arg constructor and setters, and Parcel copies it between Android components.
 * writeToParcel and the Parcel constructor must handle the eight strings in the same order,
 * because a Parcel carries no field names. CREATOR rebuilds each entry when Store and
 * OrderValueLimits call createTypedArrayList.
 */
package com.ce.sdk.domain.stores;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Localised display text of a store: title, descriptions and image ids/URLs. The same shape
 * carries the order value limit messages (langCode, shortMessage, longMessage).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DisplayInfo implements Parcelable {

    private String langCode;
    private String title;
    private String shortDescription;
    private String longDescription;
    private String smallImage;
    private String mediumImage;
    private String shortMessage;
    private String longMessage;

    /**
     * Needed by Jackson, which creates the object empty and then calls a setter for each JSON
     * property it finds, so any field missing from the JSON stays null.
     */
    public DisplayInfo() {
    }

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

    public String getMediumImage() {
        return mediumImage;
    }

    public void setMediumImage(String mediumImage) {
        this.mediumImage = mediumImage;
    }

    public String getShortMessage() {
        return shortMessage;
    }

    public void setShortMessage(String shortMessage) {
        this.shortMessage = shortMessage;
    }

    public String getLongMessage() {
        return longMessage;
    }

    public void setLongMessage(String longMessage) {
        this.longMessage = longMessage;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format, with langCode first and longMessage last.
        // writeString accepts null, so absent texts come back as null after the round trip.
        dest.writeString(langCode);
        dest.writeString(title);
        dest.writeString(shortDescription);
        dest.writeString(longDescription);
        dest.writeString(smallImage);
        dest.writeString(mediumImage);
        dest.writeString(shortMessage);
        dest.writeString(longMessage);
    }

    /**
     * Reads back in the exact order of writeToParcel. Swapping two lines would not fail; it would
     * silently put, for example, the title into langCode.
     */
    protected DisplayInfo(Parcel in) {
        langCode = in.readString();
        title = in.readString();
        shortDescription = in.readString();
        longDescription = in.readString();
        smallImage = in.readString();
        mediumImage = in.readString();
        shortMessage = in.readString();
        longMessage = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR. newArray only allocates an empty array for the
     * framework to fill.
     */
    public static final Creator<DisplayInfo> CREATOR = new Creator<DisplayInfo>() {
        @Override
        public DisplayInfo createFromParcel(Parcel in) {
            return new DisplayInfo(in);
        }

        @Override
        public DisplayInfo[] newArray(int size) {
            return new DisplayInfo[size];
        }
    };
}
