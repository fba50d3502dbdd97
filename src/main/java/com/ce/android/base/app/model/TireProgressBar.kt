/*
 * Immutable progress record of currentTire, a progress float, a description string and an optional
 * nextTire, made Parcelable so it can travel between Android components in a Parcel.
 */
package com.ce.android.base.app.model

import android.os.Parcel
import android.os.Parcelable

data class TireProgressBar(
        val currentTire: String,
        val currentProgress: Float,
        val pontTillNextTextDescription: String,
        val nextTire: String? = null): Parcelable {


    /**
     * Fields are written in a fixed order that createFromParcel reads back in that same order, so
     * reordering either side would swap or corrupt the values read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentTire)
        parcel.writeFloat(currentProgress)
        parcel.writeString(pontTillNextTextDescription)
        parcel.writeString(nextTire)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TireProgressBar> {
        /**
         * Only nextTire may come back null; the two required strings use !! and would throw if a
         * null had been written for them.
         */
        override fun createFromParcel(parcel: Parcel): TireProgressBar {
            return TireProgressBar(
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readString()!!,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<TireProgressBar?> {
            return arrayOfNulls(size)
        }
    }

}
