package com.ce.sdk.domain.point;

import android.os.Parcel;
import android.os.Parcelable;

import com.ce.sdk.domain.Paging;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Page of the loyalty account history to load; the paging's count and currentPage become the
 * query parameters.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PointHistoryRequest implements Parcelable {

    private Paging paging;

    public PointHistoryRequest() {
    }

    public PointHistoryRequest(Paging paging) {
        this.paging = paging;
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
        dest.writeParcelable(paging, flags);
    }

    protected PointHistoryRequest(Parcel in) {
        paging = in.readParcelable(Paging.class.getClassLoader());
    }

    public static final Creator<PointHistoryRequest> CREATOR = new Creator<PointHistoryRequest>() {
        @Override
        public PointHistoryRequest createFromParcel(Parcel in) {
            return new PointHistoryRequest(in);
        }

        @Override
        public PointHistoryRequest[] newArray(int size) {
            return new PointHistoryRequest[size];
        }
    };
}
