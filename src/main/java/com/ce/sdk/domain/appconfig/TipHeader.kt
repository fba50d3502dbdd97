/*
 * Carries tip header text under the JSON keys EN, ES and FR, and writes it into a Parcel as three
 * nullable strings.
 */
package com.ce.sdk.domain.appconfig

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class TipHeader(
            @JsonProperty("EN") val eN: String?,
            @JsonProperty("ES") val eS: String?,
            @JsonProperty("FR") val fR: String?
    ) : Parcelable {
    /**
     * Reads the strings in the same order writeToParcel writes them; ScanToPay calls this right
     * after its presence flag, so the order must stay fixed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eN)
        parcel.writeString(eS)
        parcel.writeString(fR)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TipHeader> {
        override fun createFromParcel(parcel: Parcel): TipHeader {
            return TipHeader(parcel)
        }

        override fun newArray(size: Int): Array<TipHeader?> {
            return arrayOfNulls(size)
        }
    }
}
