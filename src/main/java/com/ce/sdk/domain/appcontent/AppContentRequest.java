/*
 * Pairs a language code with paging details for a content request and makes the pair Parcelable.
 * The code and the Paging object are written and read back in that order.
 */
package com.ce.sdk.domain.appcontent;

import android.os.Parcel;
import android.os.Parcelable;

import com.ce.sdk.domain.Paging;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Request for a page of app content, offers or messages in the given language.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppContentRequest implements Parcelable {

    private String languageCode;
    private Paging paging;

    /**
     * Leaves both fields null until the setters fill them.
     */
    public AppContentRequest() {
    }

    public AppContentRequest(String languageCode, Paging paging) {
        this.languageCode = languageCode;
        this.paging = paging;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public Paging getPaging() {
        return paging;
    }

    public void setPaging(Paging paging) {
        this.paging = paging;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(languageCode);
        // writeParcelable writes a null paging as a null marker, and it comes back as null. On the
        // read side, the Paging class loader resolves the stored class name.
        dest.writeParcelable(paging, flags);
    }

    protected AppContentRequest(Parcel in) {
        languageCode = in.readString();
        paging = in.readParcelable(Paging.class.getClassLoader());
    }

    public static final Creator<AppContentRequest> CREATOR = new Creator<AppContentRequest>() {
        @Override
        public AppContentRequest createFromParcel(Parcel in) {
            return new AppContentRequest(in);
        }

        @Override
        public AppContentRequest[] newArray(int size) {
            return new AppContentRequest[size];
        }
    };
}
