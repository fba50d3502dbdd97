// Stand-in for com.stripe.android.view.CardMultilineWidget (stripe-android): a vertical form of
// card number, expiry (MM/YY), CVC and postal code fields. It hands its callers the card details
// typed in, or null while they are incomplete or invalid (Luhn check, month 1-12 and not past,
// 3-4 digit CVC), as the real widget does. Written in Java so Kotlin callers can use both
// `paymentMethodCard` and `getCardParams()`.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.Address;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;

import java.util.Calendar;
import java.util.Locale;

public class CardMultilineWidget extends LinearLayout {

    private final EditText cardNumberEditText;
    private final EditText expiryDateEditText;
    private final EditText cvcEditText;
    private final EditText postalCodeEditText;

    public CardMultilineWidget(Context context) {
        this(context, null);
    }

    public CardMultilineWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardMultilineWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        cardNumberEditText = addField(context, "Card number", InputType.TYPE_CLASS_NUMBER);
        expiryDateEditText = addField(context, "MM/YY", InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
        cvcEditText = addField(context, "CVC", InputType.TYPE_CLASS_NUMBER);
        postalCodeEditText = addField(context, "Postal code", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
    }

    private EditText addField(Context context, String hint, int inputType) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setInputType(inputType);
        field.setSingleLine(true);
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return field;
    }

    public void setCardNumber(String cardNumber) {
        cardNumberEditText.setText(cardNumber);
    }

    /** Month 1-12; year with four digits or two. */
    public void setExpiryDate(int month, int year) {
        expiryDateEditText.setText(String.format(Locale.US, "%02d/%02d", month, year % 100));
    }

    public void setCvcCode(String cvcCode) {
        cvcEditText.setText(cvcCode);
    }

    public PaymentMethodCreateParams.Card getPaymentMethodCard() {
        CardParams params = getCardParams();
        if (params == null) {
            return null;
        }
        return new PaymentMethodCreateParams.Card(cardNumber(), params.getExpMonth(), params.getExpYear(), cvc());
    }

    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        PaymentMethodCreateParams.Card card = getPaymentMethodCard();
        if (card == null) {
            return null;
        }
        Address address = postalAddress();
        PaymentMethod.BillingDetails billingDetails = address == null ? null : new PaymentMethod.BillingDetails(address);
        return PaymentMethodCreateParams.create(card, billingDetails);
    }

    /** The typed card, with an address holding the postal code when one was typed; null if invalid. */
    public CardParams getCardParams() {
        String number = cardNumber();
        int[] expiry = expiry();
        String cvc = cvc();
        // Here a CVC of 3 or 4 digits passes for any card, while the real widget expects the
        // length the card's brand calls for, such as 3 for Visa. No field is marked in error when
        // this returns null, unlike the real widget, which flags the invalid fields when its card
        // details are read.
        if (!isValidNumber(number) || expiry == null || !cvc.matches("\\d{3,4}")) {
            return null;
        }
        return new CardParams(number, expiry[0], expiry[1], cvc, postalAddress());
    }

    private String cardNumber() {
        return cardNumberEditText.getText().toString().replaceAll("[\\s-]", "");
    }

    private String cvc() {
        return cvcEditText.getText().toString().trim();
    }

    private Address postalAddress() {
        String postalCode = postalCodeEditText.getText().toString().trim();
        return postalCode.isEmpty() ? null : new Address.Builder().setPostalCode(postalCode).build();
    }

    /** {month, four-digit year}, or null when missing, malformed or in the past. */
    private int[] expiry() {
        String digits = expiryDateEditText.getText().toString().replaceAll("\\D", "");
        if (digits.length() != 4 && digits.length() != 6) {
            return null;
        }
        int month = Integer.parseInt(digits.substring(0, 2));
        int year = Integer.parseInt(digits.substring(2));
        if (digits.length() == 4) {
            year += 2000;
        }
        if (month < 1 || month > 12) {
            return null;
        }
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        if (year < thisYear || (year == thisYear && month < thisMonth)) {
            return null;
        }
        return new int[] {month, year};
    }

    private static boolean isValidNumber(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (doubleIt) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }
}
