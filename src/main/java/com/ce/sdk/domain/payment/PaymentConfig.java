package com.ce.sdk.domain.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * Payment modes allowed for one order type. Callers match orderType by name against the app's
 * order type key ("PICKUP" / "DELIVERY") and use the first payment mode.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PaymentConfig implements Parcelable {

    /**
     * Order types a payment config applies to.
     */
    public enum OrderType {
        PICKUP, DELIVERY
    }

    private OrderType orderType;
    private List<PaymentMode> paymentModes;

    public PaymentConfig() {
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType = orderType;
    }

    public List<PaymentMode> getPaymentModes() {
        return paymentModes;
    }

    public void setPaymentModes(List<PaymentMode> paymentModes) {
        this.paymentModes = paymentModes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Enums travel by name; null is written as a null string. The mode list is written as a count
     * (-1 for null) and names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderType != null ? orderType.name() : null);
        if (paymentModes != null) {
            dest.writeInt(paymentModes.size());
            for (PaymentMode mode : paymentModes) {
                dest.writeString(mode != null ? mode.name() : null);
            }
        } else {
            dest.writeInt(-1);
        }
    }

    protected PaymentConfig(Parcel in) {
        String type = in.readString();
        orderType = type != null ? OrderType.valueOf(type) : null;
        int size = in.readInt();
        if (size >= 0) {
            paymentModes = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                String mode = in.readString();
                paymentModes.add(mode != null ? PaymentMode.valueOf(mode) : null);
            }
        } else {
            paymentModes = null;
        }
    }

    public static final Creator<PaymentConfig> CREATOR = new Creator<PaymentConfig>() {
        @Override
        public PaymentConfig createFromParcel(Parcel in) {
            return new PaymentConfig(in);
        }

        @Override
        public PaymentConfig[] newArray(int size) {
            return new PaymentConfig[size];
        }
    };
}
