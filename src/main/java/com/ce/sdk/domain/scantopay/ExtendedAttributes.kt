/*
 * Holds extra fields of a scan-to-pay result, mapped from JSON keys such as SCAN_TO_PAY_TOKEN, and
 * moves them through a Parcel. Only the token is required; the other four default to null when the
 * JSON omits them.
 */
package com.ce.sdk.domain.scantopay

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ExtendedAttributes
    (@JsonProperty("authorizationCode") val authorizationCode: String? = null,
     @JsonProperty("GIFT_CARD_BALANCE") val gIFTCARDBALANCE: String? = null,
     @JsonProperty("GIFT_CARD_IDENTIFIER") val gIFTCARDIDENTIFIER: String? = null,
     @JsonProperty("SCAN_TO_PAY_TOKEN") val sCANTOPAYTOKEN: String,
     @JsonProperty("transactionId") val transactionId: String? = null
    ) : Parcelable {
    // Reads the five strings in write order; the token, read fourth, is forced non-null with !!,
    // so a parcel holding null there throws NullPointerException.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authorizationCode)
        parcel.writeString(gIFTCARDBALANCE)
        parcel.writeString(gIFTCARDIDENTIFIER)
        // Must stay fourth to match the !! read in the parcel constructor.
        parcel.writeString(sCANTOPAYTOKEN)
        parcel.writeString(transactionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExtendedAttributes> {
        override fun createFromParcel(parcel: Parcel): ExtendedAttributes {
            return ExtendedAttributes(parcel)
        }

        override fun newArray(size: Int): Array<ExtendedAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
