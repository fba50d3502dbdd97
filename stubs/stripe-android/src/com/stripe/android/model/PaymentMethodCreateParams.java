// Stand-in for com.stripe.android.model.PaymentMethodCreateParams (stripe-android): the card
// and billing details for a card payment method. Parcelable, as callers pass it in intents.
package com.stripe.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PaymentMethodCreateParams implements Parcelable {

    private final Card card;
    private final PaymentMethod.BillingDetails billingDetails;

    private PaymentMethodCreateParams(Card card, PaymentMethod.BillingDetails billingDetails) {
        this.card = card;
        this.billingDetails = billingDetails;
    }

    public static PaymentMethodCreateParams create(Card card, PaymentMethod.BillingDetails billingDetails) {
        return new PaymentMethodCreateParams(card, billingDetails);
    }

    /** The parameters as sent to Stripe's API (type, card, billing_details). */
    public Map<String, Object> toParamMap() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("type", "card");
        Map<String, Object> cardParams = new LinkedHashMap<>();
        putIfNotNull(cardParams, "number", card.number);
        putIfNotNull(cardParams, "exp_month", card.expiryMonth);
        putIfNotNull(cardParams, "exp_year", card.expiryYear);
        putIfNotNull(cardParams, "cvc", card.cvc);
        params.put("card", cardParams);
        if (billingDetails != null) {
            Map<String, Object> billing = new LinkedHashMap<>();
            Address a = billingDetails.getAddress();
            if (a != null) {
                Map<String, Object> address = new LinkedHashMap<>();
                putIfNotNull(address, "city", a.getCity());
                putIfNotNull(address, "country", a.getCountry());
                putIfNotNull(address, "line1", a.getLine1());
                putIfNotNull(address, "line2", a.getLine2());
                putIfNotNull(address, "postal_code", a.getPostalCode());
                putIfNotNull(address, "state", a.getState());
                billing.put("address", address);
            }
            putIfNotNull(billing, "email", billingDetails.getEmail());
            putIfNotNull(billing, "name", billingDetails.getName());
            putIfNotNull(billing, "phone", billingDetails.getPhone());
            params.put("billing_details", billing);
        }
        return params;
    }

    private static void putIfNotNull(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(card, flags);
        dest.writeInt(billingDetails == null ? 0 : 1);
        if (billingDetails != null) {
            Address a = billingDetails.getAddress();
            dest.writeInt(a == null ? 0 : 1);
            if (a != null) {
                dest.writeString(a.getCity());
                dest.writeString(a.getCountry());
                dest.writeString(a.getLine1());
                dest.writeString(a.getLine2());
                dest.writeString(a.getPostalCode());
                dest.writeString(a.getState());
            }
            dest.writeString(billingDetails.getEmail());
            dest.writeString(billingDetails.getName());
            dest.writeString(billingDetails.getPhone());
        }
    }

    public static final Creator<PaymentMethodCreateParams> CREATOR = new Creator<PaymentMethodCreateParams>() {
        @Override
        public PaymentMethodCreateParams createFromParcel(Parcel in) {
            Card card = in.readParcelable(Card.class.getClassLoader());
            PaymentMethod.BillingDetails billingDetails = null;
            if (in.readInt() == 1) {
                Address address = null;
                if (in.readInt() == 1) {
                    address = new Address.Builder().setCity(in.readString()).setCountry(in.readString())
                            .setLine1(in.readString()).setLine2(in.readString())
                            .setPostalCode(in.readString()).setState(in.readString()).build();
                }
                billingDetails = new PaymentMethod.BillingDetails(address, in.readString(), in.readString(), in.readString());
            }
            return new PaymentMethodCreateParams(card, billingDetails);
        }

        @Override
        public PaymentMethodCreateParams[] newArray(int size) {
            return new PaymentMethodCreateParams[size];
        }
    };

    /** Card details for a card payment method. */
    public static final class Card implements Parcelable {
        private final String number;
        private final Integer expiryMonth;
        private final Integer expiryYear;
        private final String cvc;

        public Card(String number, Integer expiryMonth, Integer expiryYear, String cvc) {
            this.number = number;
            this.expiryMonth = expiryMonth;
            this.expiryYear = expiryYear;
            this.cvc = cvc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(number);
            dest.writeValue(expiryMonth);
            dest.writeValue(expiryYear);
            dest.writeString(cvc);
        }

        public static final Creator<Card> CREATOR = new Creator<Card>() {
            @Override
            public Card createFromParcel(Parcel in) {
                return new Card(in.readString(), (Integer) in.readValue(Integer.class.getClassLoader()),
                        (Integer) in.readValue(Integer.class.getClassLoader()), in.readString());
            }

            @Override
            public Card[] newArray(int size) {
                return new Card[size];
            }
        };
    }
}
