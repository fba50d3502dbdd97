/*
 * Holds one page of order transactions together with its paging data. It is filled from JSON, with
 * unknown properties ignored, and passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must keep the same order: the transaction list first, then the paging
 * object.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.ce.sdk.domain.Paging;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderTransactionResponse implements Parcelable{
    private Paging paging;
    private List<Transaction> transactions;

    public List<Transaction> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<Transaction> transactions) {
        this.transactions = transactions;
    }

    public Paging getPaging() {
        return paging;
    }

    public void setPaging(Paging paging) {
        this.paging = paging;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Writes the list as a count followed by each Transaction. A null list is written as a
        // marker that createTypedArrayList reads back as null.
        dest.writeTypedList(transactions);
        dest.writeParcelable(paging, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderTransactionResponse> CREATOR = new Creator<OrderTransactionResponse>() {
        @Override
        public OrderTransactionResponse createFromParcel(Parcel in) {
            return new OrderTransactionResponse(in);
        }

        @Override
        public OrderTransactionResponse[] newArray(int size) {
            return new OrderTransactionResponse[size];
        }
    };

    protected OrderTransactionResponse(Parcel in) {
        // Uses Transaction.CREATOR, so every element must be a Transaction written by
        // writeTypedList at this position.
        transactions = in.createTypedArrayList(Transaction.CREATOR);
        paging = in.readParcelable(Paging.class.getClassLoader());
    }

    public OrderTransactionResponse() {
    }

}
