/*
 * Holds client feature settings that Jackson fills from JSON and that Android can pass between
 * components as a Parcel. The settings are an Sms block with three switches, three other nested
 * sections, and a view-only-location switch. writeToParcel, the Parcel constructor and
 * readFromParcel must all visit the fields in one order: sms, userAccountVerification,
 * socialSignIn, scanToPay, then the boolean. Each nested section writes and reads itself through
 * its own Parcelable code, so adding a field here means changing all three methods together.
 */
package com.ce.sdk.domain.appconfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Jackson skips JSON properties that have no matching field, so extra keys in the input do not
 * make parsing fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClientConfig implements Parcelable {

    private Sms sms;
    private UserAccountVerification userAccountVerification;
    private SocialSignIn socialSignIn;
    private ScanToPay scanToPay;
    private boolean viewOnlyLocationEnabled;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested sections go through writeParcelable, which stores the class name before the
        // content, so a null section is written as a marker and comes back as null.
        dest.writeParcelable(this.sms, flags);
        dest.writeParcelable(this.userAccountVerification, flags);
        dest.writeParcelable(this.socialSignIn, flags);
        dest.writeParcelable(this.scanToPay, flags);
        // The boolean is stored inverted as an int: true writes 0 and false writes 1, and both
        // read paths treat only 0 as true, so a set flag travels as 0 and reads back as true.
        dest.writeInt(this.viewOnlyLocationEnabled ? 0 : 1);
    }

    /**
     * Refills an existing instance using the same field order as the Parcel constructor; the
     * Parcel must be positioned at data that writeToParcel produced.
     */
    public void readFromParcel(Parcel source) {
        this.sms = source.readParcelable(Sms.class.getClassLoader());
        this.userAccountVerification = source.readParcelable(UserAccountVerification.class.getClassLoader());
        this.socialSignIn = source.readParcelable(SocialSignIn.class.getClassLoader());
        this.scanToPay = source.readParcelable(ScanToPay.class.getClassLoader());
        // Any int other than 0 reads as false, which covers the 1 that writeToParcel writes for
        // false.
        this.viewOnlyLocationEnabled = source.readInt() == 0;
    }

    public ClientConfig() {
    }

    /**
     * Used by CREATOR; each read must line up with the matching write in writeToParcel, or later
     * fields pick up the wrong bytes.
     */
    protected ClientConfig(Parcel in) {
        this.sms = in.readParcelable(Sms.class.getClassLoader());
        this.userAccountVerification = in.readParcelable(UserAccountVerification.class.getClassLoader());
        this.socialSignIn = in.readParcelable(SocialSignIn.class.getClassLoader());
        this.scanToPay = in.readParcelable(ScanToPay.class.getClassLoader());
        this.viewOnlyLocationEnabled = in.readInt() == 0;
    }

    /**
     * Android finds this static field by name to rebuild ClientConfig objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<ClientConfig> CREATOR = new Parcelable.Creator<ClientConfig>() {
        @Override
        public ClientConfig createFromParcel(Parcel source) {
            return new ClientConfig(source);
        }

        @Override
        public ClientConfig[] newArray(int size) {
            return new ClientConfig[size];
        }
    };

    public Sms getSms() {
        return sms;
    }

    public void setSms(Sms sms) {
        this.sms = sms;
    }

    public UserAccountVerification getUserAccountVerification() {
        return userAccountVerification;
    }

    public void setUserAccountVerification(UserAccountVerification userAccountVerification) {
        this.userAccountVerification = userAccountVerification;
    }

    public SocialSignIn getSocialSignIn() {
        return socialSignIn;
    }

    public void setSocialSignIn(SocialSignIn socialSignIn) {
        this.socialSignIn = socialSignIn;
    }

    public ScanToPay getScanToPay() {
        return scanToPay;
    }

    public boolean isViewOnlyLocationEnabled() {
        return viewOnlyLocationEnabled;
    }

    public void setViewOnlyLocationEnabled(boolean viewOnlyLocationEnabled) {
        this.viewOnlyLocationEnabled = viewOnlyLocationEnabled;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Sms implements Parcelable {


        private boolean enabled;
        private boolean enabledMarketing;
        private boolean enabledOrdering;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabledMarketing() {
            return enabledMarketing;
        }

        public void setEnabledMarketing(boolean enabledMarketing) {
            this.enabledMarketing = enabledMarketing;
        }

        public boolean isEnabledOrdering() {
            return enabledOrdering;
        }

        public void setEnabledOrdering(boolean enabledOrdering) {
            this.enabledOrdering = enabledOrdering;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each Sms flag takes one byte, 1 for true and 0 for false, in the order enabled,
            // enabledMarketing, enabledOrdering; unlike the outer int flag, these are not
            // inverted.
            dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
            dest.writeByte(this.enabledMarketing ? (byte) 1 : (byte) 0);
            dest.writeByte(this.enabledOrdering ? (byte) 1 : (byte) 0);
        }

        public void readFromParcel(Parcel source) {
            // Any non-zero byte reads as true.
            this.enabled = source.readByte() != 0;
            this.enabledMarketing = source.readByte() != 0;
            this.enabledOrdering = source.readByte() != 0;
        }

        public Sms() {
        }

        /**
         * Makes the same reads as readFromParcel and is reached through Sms.CREATOR when the outer
         * class calls readParcelable.
         */
        protected Sms(Parcel in) {
            this.enabled = in.readByte() != 0;
            this.enabledMarketing = in.readByte() != 0;
            this.enabledOrdering = in.readByte() != 0;
        }

        public static final Parcelable.Creator<Sms> CREATOR = new Parcelable.Creator<Sms>() {
            @Override
            public Sms createFromParcel(Parcel source) {
                return new Sms(source);
            }

            @Override
            public Sms[] newArray(int size) {
                return new Sms[size];
            }
        };
    }

}
