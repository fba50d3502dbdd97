/*
 * Groups one check's items, applied charges, payments, total, customer, display number and status
 * into one value, bound from JSON and parceled for Android. Parceling delegates to each child's
 * CREATOR and writeToParcel, so the Charge, OrderItem and OrderTotal streams nest inside this one.
 * On the wire the three lists come first, then the two single objects, then the two strings, an
 * order that differs from the field declarations.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class Checks implements Parcelable {
	
	private List<OrderItem> orderItems;
	private OrderTotal total;
	private Customer customer;
	private String displayNumber;
	private String checkStatus;
	private List<Charge> appliedCharges;
	private List<Payment> payments;

	public Checks() {

	}

	/**
	 * Must mirror writeToParcel's order exactly. A null list written by writeTypedList comes back
	 * as null here, not as an empty list. A null total or customer comes back as null from
	 * readParcelable.
	 */
	protected Checks(Parcel in) {
		orderItems = in.createTypedArrayList(OrderItem.CREATOR);
		appliedCharges = in.createTypedArrayList(Charge.CREATOR);
		payments = in.createTypedArrayList(Payment.CREATOR);
		// Passing the class's loader lets the Parcel resolve the class name stored ahead of the
		// object's data and find its CREATOR.
		total = in.readParcelable(OrderTotal.class.getClassLoader());
		customer = in.readParcelable(Customer.class.getClassLoader());
		displayNumber = in.readString();
		checkStatus = in.readString();
	}

	/**
	 * Any change to this order, or a child class that changes its own slot count, misaligns every
	 * read after that point in the constructor above.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(orderItems);
		dest.writeTypedList(appliedCharges);
		dest.writeTypedList(payments);
		dest.writeParcelable(total, flags);
		dest.writeParcelable(customer, flags);
		dest.writeString(displayNumber);
		dest.writeString(checkStatus);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public List<OrderItem> getOrderItems() {
		return orderItems;
	}

	public void setOrderItems(List<OrderItem> orderItems) {
		this.orderItems = orderItems;
	}

	public OrderTotal getTotal() {
		return total;
	}

	public void setTotal(OrderTotal total) {
		this.total = total;
	}

	public Customer getCustomer() {
		return customer;
	}

	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	public String getDisplayNumber() {
		return displayNumber;
	}

	public void setDisplayNumber(String displayNumber) {
		this.displayNumber = displayNumber;
	}

	public String getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(String checkStatus) {
		this.checkStatus = checkStatus;
	}

	public List<Charge> getAppliedCharges() {
		return appliedCharges;
	}

	public void setAppliedCharges(List<Charge> appliedCharges) {
		this.appliedCharges = appliedCharges;
	}

	public List<Payment> getPayments() {
		return payments;
	}

	public void setPayments(List<Payment> payments) {
		this.payments = payments;
	}

	public static final Creator<Checks> CREATOR = new Creator<Checks>() {
		@Override
		public Checks createFromParcel(Parcel in) {
			return new Checks(in);
		}

		@Override
		public Checks[] newArray(int size) {
			return new Checks[size];
		}
	};
}
