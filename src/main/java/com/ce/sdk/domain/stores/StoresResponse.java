/*
 * Represents one page of the store search reply, pairing the Store list with Paging, and can be
 * parcelled whole so a page can be passed between components. The Store list uses Store.CREATOR,
 * so the full Store parcel format is nested inside this one.
 */
package com.ce.sdk.domain.stores;

import android.os.Parcel;
import android.os.Parcelable;

import com.ce.sdk.domain.Paging;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of stores from the location search: {stores: [Store], paging}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StoresResponse implements Parcelable {

    private List<Store> stores;
    private Paging paging;

    public StoresResponse() {
    }

    public List<Store> getStores() {
        return stores;
    }

    public void setStores(List<Store> stores) {
        this.stores = stores;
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
        dest.writeTypedList(stores);
        // writeParcelable records the class name of Paging. A null paging therefore reads back as
        // null, and readParcelable needs a class loader that can see Paging.
        dest.writeParcelable(paging, flags);
    }

    protected StoresResponse(Parcel in) {
        // Stores come first, matching the write order.
        stores = in.createTypedArrayList(Store.CREATOR);
        paging = in.readParcelable(Paging.class.getClassLoader());
    }

    public static final Creator<StoresResponse> CREATOR = new Creator<StoresResponse>() {
        @Override
        public StoresResponse createFromParcel(Parcel in) {
            return new StoresResponse(in);
        }

        @Override
        public StoresResponse[] newArray(int size) {
            return new StoresResponse[size];
        }
    };
}
