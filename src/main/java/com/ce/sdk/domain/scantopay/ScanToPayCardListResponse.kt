/*
 * Wraps the list of payment instruments parsed from JSON, and parcels it as a count followed by
 * each instrument in order. createFromParcel reads the count, then calls
 * PaymentInstrument.createFromParcel that many times on the same parcel.
 */
package com.ce.sdk.domain.scantopay

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ScanToPayCardListResponse(
   @JsonProperty("paymentInstruments") val paymentInstruments : List<PaymentInstrument>
) : Parcelable {
   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(parcel: Parcel, flags: Int) {
       // The size prefix tells the reader how many instruments follow; an empty list writes only
       // 0.
       parcel.writeInt(paymentInstruments.size)
      paymentInstruments.forEach {
         it.writeToParcel(parcel,flags)
      }
   }

   companion object CREATOR : Parcelable.Creator<ScanToPayCardListResponse> {
      override fun createFromParcel(parcel: Parcel): ScanToPayCardListResponse {
         val list = mutableListOf<PaymentInstrument>()
         val size = parcel.readInt()
         // A size of 0 yields an empty list, while a size of 3 reads three instruments back to
         // back from the current parcel position.
         for (i in 0 until size){
            list.add(PaymentInstrument.createFromParcel(parcel))
         }
         return ScanToPayCardListResponse(paymentInstruments = list)
      }

      override fun newArray(size: Int): Array<ScanToPayCardListResponse?> {
         return arrayOfNulls(size)
      }
   }
}
