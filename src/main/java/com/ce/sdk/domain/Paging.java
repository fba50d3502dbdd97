/*
 * Carries three page numbers between JSON, parcels and log output. Nothing here checks their
 * ranges or relates currentPage to totalPages.
 */
package com.ce.sdk.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Page request and page info of list responses: page size (count), page number (currentPage)
 * and, in responses, the number of pages (totalPages).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Paging implements Parcelable {

    /**
     * Primitive ints default to 0 when the JSON omits them, so a response without paging reads as
     * count 0 on page 0 of 0.
     */
    private int count;
    private int currentPage;
    private int totalPages;

    public Paging() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the parcel constructor's reads: count, currentPage,
        // totalPages.
        dest.writeInt(count);
        dest.writeInt(currentPage);
        dest.writeInt(totalPages);
    }

    protected Paging(Parcel in) {
        count = in.readInt();
        currentPage = in.readInt();
        totalPages = in.readInt();
    }

    public static final Creator<Paging> CREATOR = new Creator<Paging>() {
        @Override
        public Paging createFromParcel(Parcel in) {
            return new Paging(in);
        }

        @Override
        public Paging[] newArray(int size) {
            return new Paging[size];
        }
    };

    @Override
    public String toString() {
        // Example: count 20 on page 2 of 5 prints Paging [count=20, currentPage=2, totalPages=5].
        return "Paging [count=" + count + ", currentPage=" + currentPage + ", totalPages=" + totalPages + "]";
    }
}
