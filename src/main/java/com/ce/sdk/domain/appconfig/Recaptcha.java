/*
 * Carries the reCAPTCHA configuration that Jackson binds from JSON: an active flag, a key id and a
 * nested EnableFor that switches the check on for each flow. Both classes are Parcelable. The
 * outer class writes its flag, key and nested object in that order, and the Parcel constructor
 * reads them back in the same order. Flags missing from the JSON stay at the Java default of
 * false.
 */
package com.ce.sdk.domain.appconfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * reCAPTCHA settings: whether it is active, the site key and the flows it guards.
 * JSON: {"isActive", "keyId", "enableFor": {"login", "payment", "addGiftCard"}}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Recaptcha implements Parcelable {

    private boolean isActive;
    private String keyId;
    private EnableFor enableFor;

    public Recaptcha() {
    }

    /**
     * Named getIsActive rather than isActive, so Jackson binds the JSON property "isActive"
     * through this getter and setIsActive.
     */
    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public EnableFor getEnableFor() {
        return enableFor;
    }

    public void setEnableFor(EnableFor enableFor) {
        this.enableFor = enableFor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are packed as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeString(keyId);
        // writeParcelable stores the class name before the contents, so a null enableFor is read
        // back as null rather than as an object with all flags false.
        dest.writeParcelable(enableFor, flags);
    }

    protected Recaptcha(Parcel in) {
        isActive = in.readByte() != 0;
        keyId = in.readString();
        // The class loader of EnableFor is needed to resolve the class name that writeParcelable
        // stored.
        enableFor = in.readParcelable(EnableFor.class.getClassLoader());
    }

    public static final Creator<Recaptcha> CREATOR = new Creator<Recaptcha>() {
        @Override
        public Recaptcha createFromParcel(Parcel in) {
            return new Recaptcha(in);
        }

        @Override
        public Recaptcha[] newArray(int size) {
            return new Recaptcha[size];
        }
    };

    /**
     * The flows that ask for a reCAPTCHA token.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EnableFor implements Parcelable {

        private boolean login;
        private boolean payment;
        private boolean addGiftCard;

        public EnableFor() {
        }

        public boolean isLogin() {
            return login;
        }

        public void setLogin(boolean login) {
            this.login = login;
        }

        public boolean isPayment() {
            return payment;
        }

        public void setPayment(boolean payment) {
            this.payment = payment;
        }

        public boolean isAddGiftCard() {
            return addGiftCard;
        }

        public void setAddGiftCard(boolean addGiftCard) {
            this.addGiftCard = addGiftCard;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Three flag bytes in a fixed order. The Parcel constructor must read login, payment
            // and addGiftCard in this same order.
            dest.writeByte((byte) (login ? 1 : 0));
            dest.writeByte((byte) (payment ? 1 : 0));
            dest.writeByte((byte) (addGiftCard ? 1 : 0));
        }

        protected EnableFor(Parcel in) {
            login = in.readByte() != 0;
            payment = in.readByte() != 0;
            addGiftCard = in.readByte() != 0;
        }

        public static final Creator<EnableFor> CREATOR = new Creator<EnableFor>() {
            @Override
            public EnableFor createFromParcel(Parcel in) {
                return new EnableFor(in);
            }

            @Override
            public EnableFor[] newArray(int size) {
                return new EnableFor[size];
            }
        };
    }
}
