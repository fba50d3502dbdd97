/*
 * Holds the scan-to-pay settings read from app config JSON, ignoring unknown keys, and lets them
 * pass between Android components through a Parcel. The parcel constructor must read the fields in
 * exactly the order writeToParcel writes them, or every later value shifts.
 */
package com.ce.sdk.domain.appconfig

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ScanToPay(
    @JsonProperty("enabled") val enabled: Boolean,
    @JsonProperty("tipHeader") val tipHeader: TipHeader?,
    @JsonProperty("tipValues") val tipValues: List<String>?,
    @JsonProperty("tippingEnabled") val tippingEnabled: Boolean
) : Parcelable {
    /**
     * Booleans travel as ints, and any non-zero value reads as true; a 0 marker means no tip
     * header, otherwise TipHeader reads its three strings next.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else TipHeader.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        // Presence flag followed by the header's own fields
        if (tipHeader == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tipHeader.writeToParcel(parcel, flags)
        }
        // A null list is written with a -1 length, which createStringArrayList reads back as null.
        parcel.writeStringList(tipValues)
        parcel.writeInt(if (tippingEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScanToPay> {
        override fun createFromParcel(parcel: Parcel): ScanToPay {
            return ScanToPay(parcel)
        }

        override fun newArray(size: Int): Array<ScanToPay?> {
            return arrayOfNulls(size)
        }
    }
}
