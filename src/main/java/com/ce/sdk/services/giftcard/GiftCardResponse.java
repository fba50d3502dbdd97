/*
 * Carries the result of a gift card purchase; Jackson can fill it from JSON and Android can pass
 * it as a Parcelable. The Parcel constructor and writeToParcel move the nine string fields and
 * then the payment status in the same fixed order, and CREATOR connects them for the platform.
 */
package com.ce.sdk.services.giftcard;

import android.os.Parcel;
import android.os.Parcelable;

import com.ce.sdk.domain.payment.OrderStatus;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * JSON properties with no matching field are ignored, so extra fields in a response do not stop
 * the rest from being read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GiftCardResponse implements Parcelable {

  /**
   * This is the client id that was sent to the gift card purchase request.
   */
  private String clientId;

  /**
   * The unique user id that was set as part of the gift card purchase request.
   */
  private String userId;

  /**
   * Gift card identifier or serial number.
   */
  private String cardIdentifier;

  /**
   * The corresponding card security code if required.
   */
  private String securityCode;

  /**
   * The card account balance.
   */
  private String cardAccountBalance;

  /**
   * The status of the card.
   */
  private String cardStatus;

  private String cardType;

  /**
   * The image of the gift card.
   */
  private String image;

  /**
   * The payment instrument reference ID of the gift card.
   */
  private String paymentInstrumentId;

  /**
   * The payment status of the purchase.
   */
  private OrderStatus paymentStatus;

  /**
   * Jackson uses this no-argument constructor to create the object before it sets fields through
   * the setters.
   */
  public GiftCardResponse() {}

  /**
   * Reads values by position in the order writeToParcel wrote them. Both methods must change
   * together, or later fields receive the wrong data.
   */
  protected GiftCardResponse(Parcel in) {
    clientId = in.readString();
    userId = in.readString();
    cardIdentifier = in.readString();
    securityCode = in.readString();
    cardAccountBalance = in.readString();
    cardStatus = in.readString();
    cardType = in.readString();
    image = in.readString();
    paymentInstrumentId = in.readString();
    // The status is itself a Parcelable. The OrderStatus class loader lets the platform resolve
    // that class while reading, and a status written as null comes back as null.
    paymentStatus = in.readParcelable(OrderStatus.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(clientId);
    dest.writeString(userId);
    dest.writeString(cardIdentifier);
    dest.writeString(securityCode);
    dest.writeString(cardAccountBalance);
    dest.writeString(cardStatus);
    dest.writeString(cardType);
    dest.writeString(image);
    dest.writeString(paymentInstrumentId);
    // Written last to match the read order, with the outer flags passed through to the nested
    // object.
    dest.writeParcelable(paymentStatus, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android uses this to create instances and typed arrays when unparceling.
   */
  public static final Creator<GiftCardResponse> CREATOR = new Creator<GiftCardResponse>() {
    @Override
    public GiftCardResponse createFromParcel(Parcel in) {
      return new GiftCardResponse(in);
    }

    @Override
    public GiftCardResponse[] newArray(int size) {
      return new GiftCardResponse[size];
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

  public String getCardIdentifier() {
    return cardIdentifier;
  }

  public void setCardIdentifier(String cardIdentifier) {
    this.cardIdentifier = cardIdentifier;
  }

  public String getSecurityCode() {
    return securityCode;
  }

  public void setSecurityCode(String securityCode) {
    this.securityCode = securityCode;
  }

  public String getCardAccountBalance() {
    return cardAccountBalance;
  }

  public void setCardAccountBalance(String cardAccountBalance) {
    this.cardAccountBalance = cardAccountBalance;
  }

  public String getCardStatus() {
    return cardStatus;
  }

  public void setCardStatus(String cardStatus) {
    this.cardStatus = cardStatus;
  }

  public String getCardType() {
    return cardType;
  }

  public void setCardType(String cardType) {
    this.cardType = cardType;
  }

  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public String getPaymentInstrumentId() {
    return paymentInstrumentId;
  }

  public void setPaymentInstrumentId(String paymentInstrumentId) {
    this.paymentInstrumentId = paymentInstrumentId;
  }

  public OrderStatus getPaymentStatus() {
    return paymentStatus;
  }

  public void setPaymentStatus(OrderStatus paymentStatus) {
    this.paymentStatus = paymentStatus;
  }
}
