/*
 * Holds one saved payment card parsed from JSON by Jackson, and lets it pass between Android
 * components as a Parcelable. writeToParcel flattens every field, including the nested extended
 * attributes, into a fixed sequence. CREATOR.createFromParcel reads that same sequence back in the
 * same order to rebuild the object. Any field added, removed or reordered must change both methods
 * together, or each later read lands on the wrong value.
 */
package com.ce.sdk.domain.scantopay

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys in the input JSON are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentInstrument(
   @JsonProperty("cardType") val cardType : String,
   @JsonProperty("clientId") val clientId : String,
   @JsonProperty("expirationMonth") val expirationMonth : Int,
   @JsonProperty("expirationYear") val expirationYear : Int,
   @JsonProperty("extendedAttributes") val extendedAttributes : ExtendedAttributes,
   @JsonProperty("image") val image : String,
   @JsonProperty("isDefault") val isDefault : Boolean,
   @JsonProperty("lastFour") val lastFour : String? = null,
   @JsonProperty("nickname") var nickname : String?,
   @JsonProperty("cardHolderName") val cardHolderName : String?,
   @JsonProperty("paymentInstrumentId") val paymentInstrumentId : String? = null,
   @JsonProperty("paymentToken") val paymentToken : String,
   @JsonProperty("paymentType") val paymentType : String,
   @JsonProperty("userId") val userId : String,
   @field:JsonIgnore(true)
   @JsonProperty("isQrBlur") var isQrBlur : Boolean
): Parcelable {
   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(cardType)
      parcel.writeString(clientId)
      parcel.writeInt(expirationMonth)
      parcel.writeInt(expirationYear)
      // The nested attributes are written inline at this point in the stream, so
      // ExtendedAttributes.createFromParcel must consume exactly what this call writes before
      // image is read back.
      extendedAttributes.writeToParcel(parcel,flags)
      parcel.writeString(image)
      // Booleans go out as 1 or 0 and come back as true for any nonzero int.
      parcel.writeInt(if (isDefault) 1 else 0)
      // writeString accepts null for the optional fields, and readString returns null for them on
      // the way back.
      parcel.writeString(lastFour)
      parcel.writeString(nickname)
      parcel.writeString(cardHolderName)
      parcel.writeString(paymentInstrumentId)
      parcel.writeString(paymentToken)
      parcel.writeString(paymentType)
      parcel.writeString(userId)
      parcel.writeInt(if (isQrBlur) 1 else 0)
   }

   companion object CREATOR : Parcelable.Creator<PaymentInstrument>{
      override fun createFromParcel(parcel: Parcel): PaymentInstrument {
         // The !! reads throw NullPointerException if a null string sits in a slot that maps to a
         // non-nullable property.
         return PaymentInstrument(
            cardType = parcel.readString()!!,
            clientId = parcel.readString()!!,
            expirationMonth = parcel.readInt(),
            expirationYear = parcel.readInt(),
            extendedAttributes = ExtendedAttributes.createFromParcel(parcel),
            image = parcel.readString()!!,
            isDefault = parcel.readInt() != 0,
            lastFour = parcel.readString(),
            nickname = parcel.readString(),
            cardHolderName = parcel.readString(),
            paymentInstrumentId = parcel.readString(),
            paymentToken = parcel.readString()!!,
            paymentType = parcel.readString()!!,
            userId = parcel.readString()!!,
            isQrBlur = parcel.readInt()!= 0
         )
      }

      /**
       * Required by Parcelable.Creator for arrays of this type; every slot starts as null.
       */
      override fun newArray(size: Int): Array<PaymentInstrument?> {
         return arrayOfNulls(size)
      }
   }
}
