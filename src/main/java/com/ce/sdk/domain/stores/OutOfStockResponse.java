/*
 * Maps a JSON reply that lists item ids into a List of strings and carries it between components
 * through Parcel. Unknown JSON properties are skipped rather than failing the parse.
 */
package com.ce.sdk.domain.stores;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Ids of the items that are currently out of stock.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OutOfStockResponse implements Parcelable {

    private List<String> outOfStockItemList;

    public OutOfStockResponse() {
    }

    public List<String> getOutOfStockItemList() {
        return outOfStockItemList;
    }

    public void setOutOfStockItemList(List<String> outOfStockItemList) {
        this.outOfStockItemList = outOfStockItemList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList stores the count and then each id, so order and duplicates are kept. A
        // null list is written as -1 and comes back null from createStringArrayList.
        dest.writeStringList(outOfStockItemList);
    }

    protected OutOfStockResponse(Parcel in) {
        outOfStockItemList = in.createStringArrayList();
    }

    public static final Creator<OutOfStockResponse> CREATOR = new Creator<OutOfStockResponse>() {
        @Override
        public OutOfStockResponse createFromParcel(Parcel in) {
            return new OutOfStockResponse(in);
        }

        @Override
        public OutOfStockResponse[] newArray(int size) {
            return new OutOfStockResponse[size];
        }
    };
}
