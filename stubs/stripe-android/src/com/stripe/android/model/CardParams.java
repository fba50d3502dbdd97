// Stand-in for com.stripe.android.model.CardParams (stripe-android): the card details typed in
// the card widget.
package com.stripe.android.model;

public final class CardParams {

    private final String number;
    private final int expMonth;
    private final int expYear;
    private final String cvc;
    private final Address address;

    public CardParams(String number, int expMonth, int expYear, String cvc, Address address) {
        this.number = number;
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc;
        this.address = address;
    }

    public int getExpMonth() {
        return expMonth;
    }

    public int getExpYear() {
        return expYear;
    }

    public Address getAddress() {
        return address;
    }
}
