/*
 * Carries two string values from a payment response, bound from the JSON keys TRANSACTION_TOKEN
 * and CHALLENGE_FORM. It parcels them as two strings, token first. writeToParcel, readFromParcel
 * and the Parcel constructor all follow that order, so a change to one must be made in all three.
 */
package com.ce.sdk.domain.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExternalStatuses implements Parcelable {

    @JsonProperty("TRANSACTION_TOKEN")
    private String transactionToken;
    @JsonProperty("CHALLENGE_FORM")
    private String challengeForm;


    public String getTransactionToken() {
        return transactionToken;
    }

    public void setTransactionToken(String transactionToken) {
        this.transactionToken = transactionToken;
    }

    public String getChallengeForm() {
        return challengeForm;
    }

    public void setChallengeForm(String challengeForm) {
        this.challengeForm = challengeForm;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(transactionToken);
        dest.writeString(challengeForm);
    }


    /**
     * Overwrites both fields of an existing instance from a parcel, reading in the order
     * writeToParcel wrote them. A string written as null comes back as null.
     */
    public void readFromParcel(Parcel in) {
        this.transactionToken = in.readString();
        this.challengeForm = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExternalStatuses> CREATOR = new Creator<ExternalStatuses>() {
        @Override
        public ExternalStatuses createFromParcel(Parcel in) {
            return new ExternalStatuses(in);
        }

        @Override
        public ExternalStatuses[] newArray(int size) {
            return new ExternalStatuses[size];
        }
    }
    ;

    public ExternalStatuses() {
    }

    /**
     * Used by CREATOR to build a new instance. It reads the same two strings in the same order as
     * readFromParcel.
     */
    protected ExternalStatuses(Parcel in) {
        transactionToken = in.readString();
        challengeForm = in.readString();
    }


}
