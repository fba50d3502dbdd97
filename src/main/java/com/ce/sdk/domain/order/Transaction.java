/*
 * Transaction history entry as parsed by Jackson. It holds identifiers, store and ordering
 * details, and date strings, plus a list of Checks. All dates and the zone id stay as raw strings;
 * nothing here parses or converts them, so formatting belongs to callers. The class is Parcelable:
 * writeToParcel writes eleven strings and then the checks list. The parcel constructor reads them
 * back one-for-one in that same order, so a field added to one side must be added to the other at
 * the same position.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One entry of the transaction history (online or in-store), with its checks.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Transaction implements Parcelable {

    private String id;
    private String clientId;
    private String merchantId;
    private String storeId;
    private String storeName;
    /**
     * Free-text source as sent. It is never compared to fixed values here.
     */
    private String source;
    private String diningOption;
    private String orderType;
    /**
     * Raw date string, kept in the spelling the getter and setter use. Jackson therefore looks for
     * a JSON key of the same spelling.
     */
    private String fullFilDate;
    private String openedDate;
    /**
     * Zone id of the transaction, kept as text next to the two date strings. Callers need it to
     * interpret those dates.
     */
    private String txZoneId;
    /**
     * Rebuilt through Checks.CREATOR when read from a parcel.
     */
    private List<Checks> checks;

    public Transaction() {
    }

    /**
     * Reads the eleven strings from id through txZoneId, then the checks list. This is exactly the
     * order of writeToParcel.
     */
    protected Transaction(Parcel in) {
        id = in.readString();
        clientId = in.readString();
        merchantId = in.readString();
        storeId = in.readString();
        storeName = in.readString();
        source = in.readString();
        diningOption = in.readString();
        orderType = in.readString();
        fullFilDate = in.readString();
        openedDate = in.readString();
        txZoneId = in.readString();
        // A checks list written as null comes back as null rather than empty.
        checks = in.createTypedArrayList(Checks.CREATOR);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDiningOption() {
        return diningOption;
    }

    public void setDiningOption(String diningOption) {
        this.diningOption = diningOption;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getFullFilDate() {
        return fullFilDate;
    }

    public void setFullFilDate(String fullFilDate) {
        this.fullFilDate = fullFilDate;
    }

    public String getOpenedDate() {
        return openedDate;
    }

    public void setOpenedDate(String openedDate) {
        this.openedDate = openedDate;
    }

    public String getTxZoneId() {
        return txZoneId;
    }

    public void setTxZoneId(String txZoneId) {
        this.txZoneId = txZoneId;
    }

    public List<Checks> getChecks() {
        return checks;
    }

    public void setChecks(List<Checks> checks) {
        this.checks = checks;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(clientId);
        dest.writeString(merchantId);
        dest.writeString(storeId);
        dest.writeString(storeName);
        dest.writeString(source);
        dest.writeString(diningOption);
        dest.writeString(orderType);
        dest.writeString(fullFilDate);
        dest.writeString(openedDate);
        dest.writeString(txZoneId);
        // Written last so that it lines up with the last read in the parcel constructor.
        dest.writeTypedList(checks);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(Parcel in) {
            return new Transaction(in);
        }

        @Override
        public Transaction[] newArray(int size) {
            return new Transaction[size];
        }
    };
}
