/*
 * Holds one charge line as a plain value that Jackson fills through the no-arg constructor and
 * setters, skipping unknown JSON properties, and that Android moves between components as a
 * Parcelable. writeToParcel and the Parcel constructor walk the same fixed sequence of nine slots,
 * with CREATOR as the entry point. No field is computed from another: the two int amounts and the
 * double display amount are each stored as given.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Charge implements Parcelable {


	private String chargeId;
	private String chargeName;
	private String chargeDescription;
	private boolean taxable;
	private boolean gratuity;
	private boolean delivery;
	/**
	 * chargeApplied and appliedCharge are separate ints, each with its own accessors and its own
	 * parcel slot, so setting one never changes the other.
	 */
	private int chargeApplied;
	private int appliedCharge;
	private double displayChargeApplied;


	public Charge() {

	}

	/**
	 * Reads in exactly the order writeToParcel writes. A Parcel stores no field names, so
	 * reordering either side alone shifts every later value, for example putting appliedCharge
	 * into chargeApplied.
	 */
	protected Charge(Parcel in) {
		chargeId = in.readString();
		chargeName = in.readString();
		chargeDescription = in.readString();
		// Each boolean travels as one byte. Any nonzero byte reads back as true, and writeToParcel
		// only ever emits 1 or 0.
		taxable = in.readByte() != 0;
		gratuity = in.readByte() != 0;
		delivery = in.readByte() != 0;
		chargeApplied = in.readInt();
		appliedCharge = in.readInt();
		displayChargeApplied = in.readDouble();
	}

	public String getChargeId() {
		return chargeId;
	}

	public void setChargeId(String chargeId) {
		this.chargeId = chargeId;
	}

	public String getChargeName() {
		return chargeName;
	}

	public void setChargeName(String chargeName) {
		this.chargeName = chargeName;
	}

	public String getChargeDescription() {
		return chargeDescription;
	}

	public void setChargeDescription(String chargeDescription) {
		this.chargeDescription = chargeDescription;
	}

	public boolean isTaxable() {
		return taxable;
	}

	public void setTaxable(boolean taxable) {
		this.taxable = taxable;
	}

	public boolean isGratuity() {
		return gratuity;
	}

	public void setGratuity(boolean gratuity) {
		this.gratuity = gratuity;
	}

	public boolean isDelivery() {
		return delivery;
	}

	public void setDelivery(boolean delivery) {
		this.delivery = delivery;
	}

	public int getChargeApplied() {
		return chargeApplied;
	}

	public void setChargeApplied(int chargeApplied) {
		this.chargeApplied = chargeApplied;
	}

	public double getDisplayChargeApplied() {
		return displayChargeApplied;
	}

	public void setDisplayChargeApplied(double displayChargeApplied) {
		this.displayChargeApplied = displayChargeApplied;
	}

	public int getAppliedCharge() {
		return appliedCharge;
	}

	public void setAppliedCharge(int appliedCharge) {
		this.appliedCharge = appliedCharge;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(chargeId);
		dest.writeString(chargeName);
		dest.writeString(chargeDescription);
		dest.writeByte((byte) (taxable ? 1 : 0));
		dest.writeByte((byte) (gratuity ? 1 : 0));
		dest.writeByte((byte) (delivery ? 1 : 0));
		dest.writeInt(chargeApplied);
		dest.writeInt(appliedCharge);
		dest.writeDouble(displayChargeApplied);
	}

	/**
	 * Checks uses this to rebuild its appliedCharges list through createTypedArrayList, so Charge
	 * streams sit nested inside a Checks stream.
	 */
	public static final Creator<Charge> CREATOR = new Creator<Charge>() {
		@Override
		public Charge createFromParcel(Parcel in) {
			return new Charge(in);
		}

		@Override
		public Charge[] newArray(int size) {
			return new Charge[size];
		}
	};
}
