/*
 * Holds one address as a mutable bean, read from and written to JSON by Jackson with unknown
 * fields skipped. It is passed between Android components as a Parcelable. Both sets of street and
 * region fields exist side by side, and nothing here converts one set into the other, so a reader
 * must check whichever set its source fills. Parceling writes every field in one fixed order,
 * which the parcel constructor reads back in the same order.
 */
package com.ce.sdk.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A postal address. Store addresses use streetAddress1/streetAddress2 and region; delivery
 * addresses use street1/street2, state, aptSuite, the coordinates and the user's alias.
 * Unknown JSON fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Address implements Parcelable {

    private String addressAlias;
    private String streetAddress1;
    private String streetAddress2;
    private String street1;
    private String street2;
    private String aptSuite;
    private String city;
    private String region;
    private String state;
    private String postalCode;
    private String country;
    /**
     * The coordinates are primitives, so they read as 0.0 when the JSON omits them. A missing
     * position cannot be told apart from 0,0.
     */
    private double lat;
    private double lon;

    /**
     * Jackson needs this no-arg constructor to create instances before it calls the setters.
     */
    public Address() {
    }

    public String getAddressAlias() {
        return addressAlias;
    }

    public void setAddressAlias(String addressAlias) {
        this.addressAlias = addressAlias;
    }

    public String getStreetAddress1() {
        return streetAddress1;
    }

    public void setStreetAddress1(String streetAddress1) {
        this.streetAddress1 = streetAddress1;
    }

    public String getStreetAddress2() {
        return streetAddress2;
    }

    public void setStreetAddress2(String streetAddress2) {
        this.streetAddress2 = streetAddress2;
    }

    public String getStreet1() {
        return street1;
    }

    public void setStreet1(String street1) {
        this.street1 = street1;
    }

    public String getStreet2() {
        return street2;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public String getAptSuite() {
        return aptSuite;
    }

    public void setAptSuite(String aptSuite) {
        this.aptSuite = aptSuite;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Eleven strings then the two coordinates; the parcel constructor reads the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressAlias);
        dest.writeString(streetAddress1);
        dest.writeString(streetAddress2);
        dest.writeString(street1);
        dest.writeString(street2);
        dest.writeString(aptSuite);
        dest.writeString(city);
        dest.writeString(region);
        dest.writeString(state);
        dest.writeString(postalCode);
        dest.writeString(country);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
    }

    /**
     * Reads must match writeToParcel one for one. Adding a field to only one of them shifts every
     * later value; for example, city would receive region's text. Null strings round-trip as null.
     */
    protected Address(Parcel in) {
        addressAlias = in.readString();
        streetAddress1 = in.readString();
        streetAddress2 = in.readString();
        street1 = in.readString();
        street2 = in.readString();
        aptSuite = in.readString();
        city = in.readString();
        region = in.readString();
        state = in.readString();
        postalCode = in.readString();
        country = in.readString();
        // The two doubles come last, after all eleven strings.
        lat = in.readDouble();
        lon = in.readDouble();
    }

    /**
     * Android uses CREATOR to rebuild Address objects, and arrays of them, from a Parcel.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
