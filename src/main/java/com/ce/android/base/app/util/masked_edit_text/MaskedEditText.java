/*
 * Reads the mask from the layout once, at construction, and attaches a watcher that strips the
 * text to its digits after every edit and rebuilds it by walking the mask. The rebuilt text
 * replaces the whole content, so typing, pasting and deleting all take the same path. The
 * watcher's flag keeps that replacement from starting another pass.
 */
package com.ce.android.base.app.util.masked_edit_text;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ce.android.base.app.R;

/**
 * EditText that formats what is typed with the mask given in the layout (app:mask), where each
 * '#' takes one digit and every other character is written as is, e.g. "(###) ###-####" shows
 * 1234567890 as (123) 456-7890. The mask characters other than '#' must not be digits, as the
 * digits typed are read back from the text. Without a mask it is a plain EditText.
 */
public class MaskedEditText extends AppCompatEditText {

    private static final char DIGIT_PLACEHOLDER = '#';

    private String mask;

    public MaskedEditText(Context context) {
        super(context);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Only the constructors that receive attributes call this, so a view built from code with a
     * Context alone never gets a mask or a watcher. The TypedArray is recycled right after its one
     * read.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText);
        mask = typedArray.getString(R.styleable.MaskedEditText_mask);
        typedArray.recycle();
        if (mask != null && !mask.isEmpty()) {
            addTextChangedListener(new MaskWatcher());
        }
    }

    /**
     * Reformats the text after every edit. The flag stops the watcher from reacting to its own
     * replacement of the text.
     */
    private class MaskWatcher implements TextWatcher {

        private boolean formatting;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (formatting) {
                return;
            }
            // Trace with mask "(###) ###-####": deleting the last digit of "(123) 4" leaves "(123)
            // ", whose digits "123" rebuild as "(123" because the loop below stops once the digits
            // run out. Digits beyond the mask's last '#' are dropped, and empty text stays empty.
            StringBuilder digits = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                if (Character.isDigit(s.charAt(i))) {
                    digits.append(s.charAt(i));
                }
            }
            StringBuilder formatted = new StringBuilder();
            int digitIndex = 0;
            // Literal characters are written only while digits remain, so the text never ends in
            // a separator waiting for the next digit.
            for (int i = 0; i < mask.length() && digitIndex < digits.length(); i++) {
                char maskChar = mask.charAt(i);
                if (maskChar == DIGIT_PLACEHOLDER) {
                    formatted.append(digits.charAt(digitIndex++));
                } else {
                    formatted.append(maskChar);
                }
            }
            // Skipping the replace when nothing changed ends the cycle. The flag returns early
            // from the pass fired by the replace itself, and an edit that leaves the text already
            // in shape writes nothing.
            if (!formatted.toString().equals(s.toString())) {
                formatting = true;
                s.replace(0, s.length(), formatted);
                formatting = false;
            }
        }
    }
}
