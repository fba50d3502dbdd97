/*
 * Holds the fields of a gift card purchase as a mutable bean that Jackson can fill from JSON and
 * that Android can pass between components as a Parcelable. Callers fill it through the setters.
 * writeToParcel flattens every field into a Parcel in a fixed order, and CREATOR rebuilds a copy
 * by reading that same order back through the private Parcel constructor. The additional
 * attributes map is the only variable-length part, and it is written as a count followed by
 * alternating key and value strings.
 */
package com.ce.sdk.services.giftcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;
import java.util.Map;

/**
 * JSON properties with no matching field are skipped instead of failing deserialization, so extra
 * fields in a payload do not break reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GiftCardPurchaseRequest implements Parcelable {

  /**
   * Specify your client id as the value of this field.
   */
  private String clientId;

  /**
   * The unique user id that is equivalent to an existing user's unique id with respect to the
   * product being selected and purchased.
   */
  private String userId;

  private String amount;

  private int expirationMonth;

  private int expirationYear;

  private String paymentType;

  private String locationId;

  private String paymentMode;

  private String paymentToken;

  private String cardSecurityCode;

  private String cardType;

  private String sourceType;

  private String lastFour;

  private boolean isDefault;

  private boolean isOneTimeTransaction;

  private String paymentMethodType;

  private String zipCode;

  /**
   * Free-form string pairs sent with the request. Both constructors start it empty, but
   * setAdditionalAttributes can replace it with null, which writeToParcel encodes as zero entries.
   */
  private Map<String, String> additionalAttributes;

  private String cardIdentifier;

  private String nickname;

  /**
   * Starts with an empty map so callers can add attributes through getAdditionalAttributes without
   * a null check.
   */
  public GiftCardPurchaseRequest() {
    this.additionalAttributes = new HashMap<>(0);
  }

  /**
   * Reads fields in exactly the order writeToParcel wrote them. Parcel values carry no names, so
   * adding, removing or reordering a field on only one side shifts every later read onto the wrong
   * value.
   */
  private GiftCardPurchaseRequest(Parcel in) {
    this.additionalAttributes = new HashMap<>(0);
    clientId = in.readString();
    userId = in.readString();
    amount = in.readString();
    expirationMonth = in.readInt();
    expirationYear = in.readInt();
    paymentType = in.readString();
    locationId = in.readString();
    paymentMode = in.readString();
    paymentToken = in.readString();
    cardSecurityCode = in.readString();
    cardType = in.readString();
    sourceType = in.readString();
    lastFour = in.readString();
    // Booleans travel as ints: writeToParcel stores 1 for true and 0 for false, and only 1 reads
    // back as true.
    isDefault = in.readInt() == 1;
    isOneTimeTransaction = in.readInt() == 1;
    paymentMethodType = in.readString();
    zipCode = in.readString();

    // The count written ahead of the pairs decides how many strings to consume. A map that was
    // null on the writing side arrives as a count of 0 and becomes an empty map here.
    int additionalAttributesSize = in.readInt();
    additionalAttributes = new HashMap<>();
    for (int index = 0; index < additionalAttributesSize; index++) {
      // Each key is read before its value, mirroring the writer's loop; for example, a count of 2
      // consumes four strings in the order k1, v1, k2, v2.
      additionalAttributes.put(in.readString(), in.readString());
    }

    // These two fields follow the map, so they are read correctly only after every map pair has
    // been consumed.
    cardIdentifier = in.readString();
    nickname = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(clientId);
    dest.writeString(userId);
    dest.writeString(amount);
    dest.writeInt(expirationMonth);
    dest.writeInt(expirationYear);
    dest.writeString(paymentType);
    dest.writeString(locationId);
    dest.writeString(paymentMode);
    dest.writeString(paymentToken);
    dest.writeString(cardSecurityCode);
    dest.writeString(cardType);
    dest.writeString(sourceType);
    dest.writeString(lastFour);
    dest.writeInt(isDefault ? 1 : 0);
    dest.writeInt(isOneTimeTransaction ? 1 : 0);
    dest.writeString(paymentMethodType);
    dest.writeString(zipCode);

    // Writing 0 for a null map keeps the stream aligned with the reader, which always expects a
    // count before the card identifier.
    if (additionalAttributes != null) {
      dest.writeInt(additionalAttributes.size());
      // HashMap iteration order is not fixed, but the reader does not depend on it because each
      // value is written immediately after its own key.
      for (String key : additionalAttributes.keySet()) {
        dest.writeString(key);
        dest.writeString(additionalAttributes.get(key));
      }
    } else {
      dest.writeInt(0);
    }

    dest.writeString(cardIdentifier);
    dest.writeString(nickname);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no special content flags are reported.
    return 0;
  }

  /**
   * Android calls this to rebuild single instances and typed arrays when the object is read back
   * from a Parcel.
   */
  public static final Creator<GiftCardPurchaseRequest> CREATOR =
      new Creator<GiftCardPurchaseRequest>() {
        @Override
        public GiftCardPurchaseRequest createFromParcel(Parcel in) {
          return new GiftCardPurchaseRequest(in);
        }

        @Override
        public GiftCardPurchaseRequest[] newArray(int size) {
          return new GiftCardPurchaseRequest[size];
        }
      };

  public String getClientId() {
    return clientId;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getAmount() {
    return amount;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public String getPaymentType() {
    return paymentType;
  }

  public void setPaymentType(String paymentType) {
    this.paymentType = paymentType;
  }

  public String getLocationId() {
    return locationId;
  }

  public void setLocationId(String locationId) {
    this.locationId = locationId;
  }

  public String getPaymentMode() {
    return paymentMode;
  }

  public void setPaymentMode(String paymentMode) {
    this.paymentMode = paymentMode;
  }

  public String getPaymentToken() {
    return paymentToken;
  }

  public void setPaymentToken(String paymentToken) {
    this.paymentToken = paymentToken;
  }

  public String getCardSecurityCode() {
    return cardSecurityCode;
  }

  public void setCardSecurityCode(String cardSecurityCode) {
    this.cardSecurityCode = cardSecurityCode;
  }

  public String getCardType() {
    return cardType;
  }

  public void setCardType(String cardType) {
    this.cardType = cardType;
  }

  public String getSourceType() {
    return sourceType;
  }

  public void setSourceType(String sourceType) {
    this.sourceType = sourceType;
  }

  public int getExpirationMonth() {
    return expirationMonth;
  }

  public void setExpirationMonth(int expirationMonth) {
    this.expirationMonth = expirationMonth;
  }

  public int getExpirationYear() {
    return expirationYear;
  }

  public void setExpirationYear(int expirationYear) {
    this.expirationYear = expirationYear;
  }

  public boolean isOneTimeTransaction() {
    return isOneTimeTransaction;
  }

  public void setOneTimeTransaction(boolean oneTimeTransaction) {
    isOneTimeTransaction = oneTimeTransaction;
  }

  public boolean isDefault() {
    return isDefault;
  }

  public void setDefault(boolean aDefault) {
    isDefault = aDefault;
  }

  public String getPaymentMethodType() {
    return paymentMethodType;
  }

  public void setPaymentMethodType(String paymentMethodType) {
    this.paymentMethodType = paymentMethodType;
  }

  public String getZipCode() {
    return zipCode;
  }

  public void setZipCode(String zipCode) {
    this.zipCode = zipCode;
  }

  /**
   * Returns the live map rather than a copy, so changes the caller makes are what gets parceled.
   */
  public Map<String, String> getAdditionalAttributes() {
    return additionalAttributes;
  }

  public void setAdditionalAttributes(Map<String, String> additionalAttributes) {
    this.additionalAttributes = additionalAttributes;
  }

  public String getCardIdentifier() {
    return cardIdentifier;
  }

  public void setCardIdentifier(String cardIdentifier) {
    this.cardIdentifier = cardIdentifier;
  }

  public String getLastFour() {
    return lastFour;
  }

  public void setLastFour(String lastFour) {
    this.lastFour = lastFour;
  }

  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }
}
