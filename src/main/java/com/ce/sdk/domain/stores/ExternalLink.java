/*
 * Carries a title and URL pair from JSON into the app, and between components through Parcel, with
 * the Parcel constructor reading the two strings in the order writeToParcel writes them.
 */
package com.ce.sdk.domain.stores;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A partner's ordering page for a location (e.g. a delivery service): the button title and the
 * URL it opens.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExternalLink implements Parcelable {

    private String title;
    private String url;

    public ExternalLink() {
    }

    /**
     * Must read title before url to mirror writeToParcel. Either value comes back null if it was
     * null when written.
     */
    protected ExternalLink(Parcel in) {
        title = in.readString();
        url = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework and typed-list reads use this to rebuild each link from a Parcel.
     */
    public static final Creator<ExternalLink> CREATOR = new Creator<ExternalLink>() {
        @Override
        public ExternalLink createFromParcel(Parcel in) {
            return new ExternalLink(in);
        }

        @Override
        public ExternalLink[] newArray(int size) {
            return new ExternalLink[size];
        }
    };
}
