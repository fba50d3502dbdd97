/*
 * Lists order and payment outcomes, each paired with a readable description returned by getValue
 * and shown by toString. A constant travels in a parcel as its ordinal, so each constant's
 * position is part of the parceled form. Inserting, removing or reordering constants changes which
 * status an already written ordinal stands for.
 */
package com.ce.sdk.domain.payment;

import android.os.Parcel;
import android.os.Parcelable;

public enum OrderStatus implements Parcelable {

    ORDER_SUCCESS("Order created successfully"),
    ORDER_REVERSAL_SUCCESS("Order reversal successful"),
    ORDER_REVERSAL_FAILED("Order reversal failed"),
    ORDER_REVERSAL_NOT_SUPPORTED("Order reversal is not supported"),
    ORDER_PROCESSOR_TIMEOUT("Unknown error occurred while creating the order"),
    /**
     * Shares its description with ORDER_PROCESSOR_TIMEOUT, so getValue alone cannot tell these two
     * apart.
     */
    ORDER_PROCESSING_ERROR("Unknown error occurred while creating the order"),
    PAYMENT_SUCCESS("Payment Successful"),
    PAYMENT_PENDING("Payment pending"),
    PAYMENT_DECLINED("Payment was declined"),
    PAYMENT_PROCESSOR_TIMEOUT("Payment Processor Timeout"),
    PAYMENT_GATEWAY_ERROR("Unknown error returned from payment processing gateway"),
    INSUFFICIENT_FUNDS("Insufficient Funds"),
    INVALID_PAYMENT_DETAILS("Invalid Payment Details"),
    PAYMENT_PROCESSING_ERROR("Unknown error occurred while processing the payment"),
    PAYMENT_REVERSAL_SUCCESS("Payment reversal successful"),
    PAYMENT_REVERSAL_FAILED("Payment reversal failed"),
    INVALID_INPUTS("Invalid inputs provided"),
    PAYMENT_3DS2_AUTHENTICATION_PENDING("Pending 3DS authentication");
    String value;

    OrderStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, PAYMENT_SUCCESS, the seventh constant, is written as 6.
        dest.writeInt(this.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Static field used to regenerate object, individually or as arrays */
    public static final Creator<OrderStatus> CREATOR = new Creator<OrderStatus>() {
        /** Create object from parcel, using the stored ordinal */
        public OrderStatus createFromParcel(Parcel source) {
            int ord = source.readInt();
            // Indexes values() by the stored ordinal. A number outside 0 to 17 throws
            // ArrayIndexOutOfBoundsException.
            return OrderStatus.values()[ord];
        }
        /** Create array of OrderStatus */
        public OrderStatus[] newArray(int size) {
            return new OrderStatus[size];
        }
    };

    @Override
    public String toString(){
        // Wraps the description rather than the constant name, for example "OrderStatus [Payment
        // Successful]". Use name() where the constant itself is needed.
        return "OrderStatus ["+value+"]";
    }
}
