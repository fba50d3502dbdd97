/*
 * Reformats the whole text of an EditText after every edit. It strips everything but digits, reads
 * the digits as cents, writes the formatted amount back into the same Editable, then hands the
 * result to the optional listener. The watcher detaches itself while writing, so its own change
 * does not call it again.
 */
package com.ce.android.base.app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Keeps an amount field formatted as money while the user types, cash-register style: the digits
 * typed are read as cents, so typing 1, 2, 5, 0 shows $0.01, $0.12, $1.25, $12.50 with the pattern
 * "$,##0.00". After each change the listener, if any, gets the formatted text.
 */
public class NumberTextWatcher implements TextWatcher {

    /**
     * Told the formatted text after each change.
     */
    public interface NumberTextWatcherListener {
        void onTextChanged(String string);
    }

    private final EditText editText;
    private final DecimalFormat decimalFormat;
    private final NumberTextWatcherListener numberTextWatcherListener;

    public NumberTextWatcher(EditText editText, String pattern) {
        this(editText, pattern, null);
    }

    public NumberTextWatcher(EditText editText, String pattern, NumberTextWatcherListener numberTextWatcherListener) {
        this.editText = editText;
        // CommonUtils.getLocale builds the DecimalFormat used for every rewrite from the given
        // pattern.
        this.decimalFormat = CommonUtils.getLocale(pattern);
        this.numberTextWatcherListener = numberTextWatcherListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Rewrites the text in place, so the Editable handed on to subclasses already holds the
     * formatted amount.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Everything but digits is dropped, including the currency sign, grouping commas and the
        // point from the previous formatting. "$1.250" after a typed 0 gives "1250".
        String digits = s.toString().replaceAll("[^0-9]", "");
        // Moving the point two places reads the digits as cents: "1250" becomes 12.50. Backspace
        // on "$12.50" leaves "$12.5", whose digits "125" give 1.25. No digits at all gives zero,
        // shown as "$0.00".
        BigDecimal amount = digits.isEmpty() ? BigDecimal.ZERO : new BigDecimal(digits).movePointLeft(2);
        String formatted = decimalFormat.format(amount);
        // When the text already matches, nothing is written. Otherwise the watcher is removed
        // around replace so that replace does not re-enter afterTextChanged.
        if (!formatted.equals(s.toString())) {
            editText.removeTextChangedListener(this);
            s.replace(0, s.length(), formatted);
            editText.addTextChangedListener(this);
        }
        // The cursor goes back to the end, since each typed digit becomes the lowest cent.
        editText.setSelection(editText.getText().length());
        if (numberTextWatcherListener != null) {
            numberTextWatcherListener.onTextChanged(formatted);
        }
    }
}
