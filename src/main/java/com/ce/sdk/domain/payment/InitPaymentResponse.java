package com.ce.sdk.domain.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gateway settings for a payment: attributes holds the gateway values (keys, URLs, hosted page
 * HTML, flags as strings) and paymentConfigs the payment modes per order type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InitPaymentResponse implements Parcelable {

    private Map<String, Object> attributes;
    private List<PaymentConfig> paymentConfigs;

    public InitPaymentResponse() {
        attributes = new HashMap<>(0);
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    public List<PaymentConfig> getPaymentConfigs() {
        return paymentConfigs;
    }

    public void setPaymentConfigs(List<PaymentConfig> paymentConfigs) {
        this.paymentConfigs = paymentConfigs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Attributes are written as a count and key/value pairs (values through writeValue), then the
     * configs as a typed list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (attributes != null) {
            dest.writeInt(attributes.size());
            for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeValue(entry.getValue());
            }
        } else {
            dest.writeInt(0);
        }
        dest.writeTypedList(paymentConfigs);
    }

    protected InitPaymentResponse(Parcel in) {
        int size = in.readInt();
        attributes = new HashMap<>();
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            Object value = in.readValue(InitPaymentResponse.class.getClassLoader());
            attributes.put(key, value);
        }
        paymentConfigs = in.createTypedArrayList(PaymentConfig.CREATOR);
    }

    public static final Creator<InitPaymentResponse> CREATOR = new Creator<InitPaymentResponse>() {
        @Override
        public InitPaymentResponse createFromParcel(Parcel in) {
            return new InitPaymentResponse(in);
        }

        @Override
        public InitPaymentResponse[] newArray(int size) {
            return new InitPaymentResponse[size];
        }
    };
}
