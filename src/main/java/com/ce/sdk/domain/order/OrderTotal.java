/*
 * Carries a set of totals: int amounts, paired double display values, optional tax and charge
 * summaries, and a string map. Jackson fills it through setters, and it is parceled for Android.
 * Nothing here computes one figure from another; each value is stored as given, so subtotal,
 * subTotal, preDiscountSubtotal and the display doubles agree only if the producer keeps them
 * consistent. writeToParcel and the Parcel constructor share one fixed slot order that differs
 * from declaration order. OrderItem and Checks embed this stream inside their own through
 * writeParcelable.
 */
package com.ce.sdk.domain.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderTotal implements Parcelable {

    private int preDiscountSubtotal;
    private int totalDiscountApplied;

    private TaxSummary taxSummary;
    private ChargeSummary chargeSummary;

    /**
     * appliedDiscount, totalDiscountApplied and dicountTotal are three independent ints, each with
     * its own accessors and parcel slot.
     */
    private int appliedDiscount;
    private int optionsTotal;
    private int subtotal;
    private int gratuity;
    /**
     * subTotal is a separate field from subtotal, with separate accessors (getSubTotal versus
     * getSubtotal) and its own parcel slot, so writing one leaves the other untouched.
     */
    private int subTotal;
    private int tax;
    private int dicountTotal;
    private int total;
    /**
     * The six display doubles have no int counterpart logic tying them together. For example,
     * setting total to 500 leaves displayTotal at whatever it held before.
     */
    private double displayTotal;
    private double displaySubtotal;
    private double displayAppliedDiscount;
    private double displayTotalDiscountApplied;
    private double displayGratuity;
    private double displayPreDiscountSubtotal;
    /**
     * Starts empty. A null set later is written as a count of 0 and reads back as an empty map.
     */
    private Map<String, String> additionalAttributes = new HashMap<String, String>(0);

    public OrderTotal() {

    }

    public int getTotalDiscountApplied() {
        return totalDiscountApplied;
    }

    public void setTotalDiscountApplied(int totalDiscountApplied) {
        this.totalDiscountApplied = totalDiscountApplied;
    }

    public int getOptionsTotal() {
        return optionsTotal;
    }

    public void setOptionsTotal(int optionsTotal) {
        this.optionsTotal = optionsTotal;
    }

    public int getPreDiscountSubtotal() {
        return preDiscountSubtotal;
    }

    public void setPreDiscountSubtotal(int preDiscountSubtotal) {
        this.preDiscountSubtotal = preDiscountSubtotal;
    }

    public TaxSummary getTaxSummary() {
        return taxSummary;
    }

    public void setTaxSummary(TaxSummary taxSummary) {
        this.taxSummary = taxSummary;
    }

    public ChargeSummary getChargeSummary() {
        return chargeSummary;
    }

    public void setChargeSummary(ChargeSummary chargeSummary) {
        this.chargeSummary = chargeSummary;
    }

    public int getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(int subtotal) {
        this.subtotal = subtotal;
    }

    public int getGratuity() {
        return gratuity;
    }

    public void setGratuity(int gratuity) {
        this.gratuity = gratuity;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public Map<String, String> getAdditionalAttributes() {
        return additionalAttributes;
    }

    public void setAdditionalAttributes(Map<String, String> additionalAttributes) {
        this.additionalAttributes = additionalAttributes;
    }

    public int getAppliedDiscount() {
        return appliedDiscount;
    }

    public void setAppliedDiscount(int appliedDiscount) {
        this.appliedDiscount = appliedDiscount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Slot order is preDiscountSubtotal, dicountTotal, the two summaries, eight more ints, six
     * doubles, then the map. The constructor must read in the same order, since a Parcel stores no
     * names. If a read shifted, dicountTotal's value could land in subtotal, for example.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(preDiscountSubtotal);
        dest.writeInt(dicountTotal);
        // writeParcelable stores the class name before the contents, or a null marker, so a
        // missing summary round-trips as null.
        dest.writeParcelable(taxSummary, flags);
        dest.writeParcelable(chargeSummary, flags);
        dest.writeInt(subtotal);
        dest.writeInt(subTotal);
        dest.writeInt(gratuity);
        dest.writeInt(tax);
        dest.writeInt(total);
        dest.writeInt(optionsTotal);
        dest.writeInt(totalDiscountApplied);
        dest.writeInt(appliedDiscount);
        dest.writeDouble(displayAppliedDiscount);
        dest.writeDouble(displayPreDiscountSubtotal);
        dest.writeDouble(displayGratuity);
        dest.writeDouble(displayTotal);
        dest.writeDouble(displaySubtotal);
        dest.writeDouble(displayTotalDiscountApplied);
        // Uses the same encoding as OrderItem's maps, a count and then key/value string pairs. An
        // empty or null map writes only the count 0.
        if(additionalAttributes != null) {
            dest.writeInt(additionalAttributes.size());
            for(String key : additionalAttributes.keySet()) {
                dest.writeString(key);
                dest.writeString(additionalAttributes.get(key));
            }
        } else {
            dest.writeInt(0);
        }
    }

    public double getDisplayTotal() {
        return displayTotal;
    }

    public void setDisplayTotal(double displayTotal) {
        this.displayTotal = displayTotal;
    }

    public double getDisplaySubtotal() {
        return displaySubtotal;
    }

    public void setDisplaySubtotal(double displaySubtotal) {
        this.displaySubtotal = displaySubtotal;
    }

    public double getDisplayAppliedDiscount() {
        return displayAppliedDiscount;
    }

    public void setDisplayAppliedDiscount(double displayAppliedDiscount) {
        this.displayAppliedDiscount = displayAppliedDiscount;
    }

    public double getDisplayTotalDiscountApplied() {
        return displayTotalDiscountApplied;
    }

    public void setDisplayTotalDiscountApplied(double displayTotalDiscountApplied) {
        this.displayTotalDiscountApplied = displayTotalDiscountApplied;
    }

    public double getDisplayGratuity() {
        return displayGratuity;
    }

    public void setDisplayGratuity(double displayGratuity) {
        this.displayGratuity = displayGratuity;
    }

    public double getDisplayPreDiscountSubtotal() {
        return displayPreDiscountSubtotal;
    }

    public void setDisplayPreDiscountSubtotal(double displayPreDiscountSubtotal) {
        this.displayPreDiscountSubtotal = displayPreDiscountSubtotal;
    }

    public int getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(int subTotal) {
        this.subTotal = subTotal;
    }

    public int getTax() {
        return tax;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public int getDicountTotal() {
        return dicountTotal;
    }

    public void setDicountTotal(int dicountTotal) {
        this.dicountTotal = dicountTotal;
    }

    /**
     * Reads in writeToParcel's order. This runs when OrderItem or Checks calls readParcelable for
     * an embedded total, so any misalignment here also corrupts every field their constructors
     * read afterward.
     */
    protected OrderTotal(Parcel in) {
        preDiscountSubtotal = in.readInt();
        dicountTotal = in.readInt();
        taxSummary = in.readParcelable(TaxSummary.class.getClassLoader());
        chargeSummary = in.readParcelable(ChargeSummary.class.getClassLoader());
        subtotal = in.readInt();
        subTotal = in.readInt();
        gratuity = in.readInt();
        tax = in.readInt();
        total = in.readInt();
        optionsTotal = in.readInt();
        totalDiscountApplied = in.readInt();
        appliedDiscount = in.readInt();
        displayAppliedDiscount = in.readDouble();
        displayPreDiscountSubtotal = in.readDouble();
        displayGratuity = in.readDouble();
        displayTotal = in.readDouble();
        displaySubtotal = in.readDouble();
        displayTotalDiscountApplied = in.readDouble();
        int additionalAttributesSize = in.readInt();
        // The map is created at default capacity. The loop reads one key and one value per counted
        // entry, so a count of 3 consumes six strings before control returns to the enclosing
        // reader.
        additionalAttributes = new HashMap<String, String>();
        for (int i = 0; i < additionalAttributesSize; i++) {
            String key = in.readString();
            String value = in.readString();
            additionalAttributes.put(key, value);
        }
    }

    /**
     * OrderItem and Checks reach this through readParcelable with OrderTotal's class loader,
     * rather than calling it directly.
     */
    public static final Creator<OrderTotal> CREATOR = new Creator<OrderTotal>() {
        @Override
        public OrderTotal createFromParcel(Parcel in) {
            return new OrderTotal(in);
        }

        @Override
        public OrderTotal[] newArray(int size) {
            return new OrderTotal[size];
        }
    };
}
