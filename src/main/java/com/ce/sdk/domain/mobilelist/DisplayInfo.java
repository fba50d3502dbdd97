/*
 * Carries a title, two descriptions and two image lists. It is read from JSON with unknown
 * properties ignored and passed between Android components as a Parcel. The getters and setters do
 * no checks, so any field may be null. Fields are written and read in one fixed order, and the
 * Parcel constructor must mirror writeToParcel exactly or later fields shift onto the wrong
 * values.
 */
package com.ce.sdk.domain.mobilelist;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Display texts and images of a catalog, group or item; the image lists hold URLs or media ids,
 * the first one being the main image.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DisplayInfo implements Parcelable {

    private String title;
    private String shortDescription;
    private String longDescription;
    private List<String> smallImage;
    private List<String> mediumImage;

    public DisplayInfo() {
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

    public List<String> getSmallImage() {
        return smallImage;
    }

    public void setSmallImage(List<String> smallImage) {
        this.smallImage = smallImage;
    }

    public List<String> getMediumImage() {
        return mediumImage;
    }

    public void setMediumImage(List<String> mediumImage) {
        this.mediumImage = mediumImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(shortDescription);
        dest.writeString(longDescription);
        // writeStringList writes a -1 length for a null list, and createStringArrayList turns that
        // back into null, so an absent image list stays absent rather than becoming empty.
        dest.writeStringList(smallImage);
        dest.writeStringList(mediumImage);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them: title, short description, long
     * description, small images, then medium images. Because three fields are strings and two are
     * string lists, swapping two of the same kind on one side would not fail; it would silently
     * exchange their values.
     */
    protected DisplayInfo(Parcel in) {
        title = in.readString();
        shortDescription = in.readString();
        longDescription = in.readString();
        smallImage = in.createStringArrayList();
        mediumImage = in.createStringArrayList();
    }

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
