package com.ce.sdk.domain.point;

import android.os.Parcel;
import android.os.Parcelable;

import com.ce.sdk.domain.Paging;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One page of the loyalty account history: {paging, loyaltyHistories[]}. Each history entry is
 * kept as its raw JSON object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PointHistoryResponse implements Parcelable {

    private Paging paging;
    private List<Map<String, Object>> loyaltyHistories;

    public PointHistoryResponse() {
    }

    public Paging getPaging() {
        return paging;
    }

    public void setPaging(Paging paging) {
        this.paging = paging;
    }

    public List<Map<String, Object>> getLoyaltyHistories() {
        return loyaltyHistories;
    }

    public void setLoyaltyHistories(List<Map<String, Object>> loyaltyHistories) {
        this.loyaltyHistories = loyaltyHistories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(paging, flags);
        dest.writeList(loyaltyHistories);
    }

    @SuppressWarnings("unchecked")
    protected PointHistoryResponse(Parcel in) {
        paging = in.readParcelable(Paging.class.getClassLoader());
        // writeList records null as -1, which readArrayList turns back into null.
        loyaltyHistories = in.readArrayList(PointHistoryResponse.class.getClassLoader());
    }

    public static final Creator<PointHistoryResponse> CREATOR = new Creator<PointHistoryResponse>() {
        @Override
        public PointHistoryResponse createFromParcel(Parcel in) {
            return new PointHistoryResponse(in);
        }

        @Override
        public PointHistoryResponse[] newArray(int size) {
            return new PointHistoryResponse[size];
        }
    };
}
