// Stand-in for com.redmadrobot.inputmask.MaskedTextChangedListener (redmadrobot input-mask 4.x-5.x
// API; not on Maven Central). Formats an EditText's text with a mask while the user types.
// Mask syntax as in the library: inside [] a 0 is a required digit, 9 an optional digit, A/a a
// required/optional letter, _/- a required/optional letter or digit; characters in {} are fixed
// and part of the extracted value; other characters are fixed and left out of it. With
// autocomplete off, fixed characters after the last typed one are not added.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class MaskedTextChangedListener implements TextWatcher, View.OnFocusChangeListener {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue);
    }

    private static final class Token {
        final char c;
        final boolean slot;
        final boolean extracted;

        Token(char c, boolean slot, boolean extracted) {
            this.c = c;
            this.slot = slot;
            this.extracted = extracted;
        }

        boolean optional() {
            return c == '9' || c == 'a' || c == '-';
        }

        boolean accepts(char ch) {
            switch (c) {
                case '0':
                case '9':
                    return Character.isDigit(ch);
                case 'A':
                case 'a':
                    return Character.isLetter(ch);
                default:
                    // Any other slot character, an ellipsis among them, takes exactly one letter
                    // or digit here, while in the library an ellipsis repeats the slot before it
                    // for any number of characters.
                    return Character.isLetterOrDigit(ch);
            }
        }
    }

    private static final class Result {
        final String formatted;
        final String extracted;
        final boolean complete;

        Result(String formatted, String extracted, boolean complete) {
            this.formatted = formatted;
            this.extracted = extracted;
            this.complete = complete;
        }
    }

    private final List<Token> tokens;
    private final boolean autocomplete;
    private final EditText field;
    private final TextWatcher listener;
    private final ValueListener valueListener;
    private boolean formatting;

    public MaskedTextChangedListener(String format, boolean autocomplete, EditText field,
                                     TextWatcher listener, ValueListener valueListener) {
        this.tokens = parse(format);
        this.autocomplete = autocomplete;
        this.field = field;
        this.listener = listener;
        this.valueListener = valueListener;
    }

    private static List<Token> parse(String format) {
        List<Token> result = new ArrayList<>();
        boolean inSlots = false;
        boolean inExtracted = false;
        boolean escaped = false;
        for (char ch : format.toCharArray()) {
            if (escaped) {
                result.add(new Token(ch, false, inExtracted));
                escaped = false;
            } else if (ch == '\\') {
                escaped = true;
            } else if (ch == '[') {
                inSlots = true;
            } else if (ch == ']') {
                inSlots = false;
            } else if (ch == '{') {
                inExtracted = true;
            } else if (ch == '}') {
                inExtracted = false;
            } else {
                result.add(new Token(ch, inSlots, inExtracted));
            }
        }
        return result;
    }

    private Result apply(String text, boolean complete) {
        StringBuilder formatted = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        StringBuilder pendingFixed = new StringBuilder();
        StringBuilder pendingExtracted = new StringBuilder();
        int i = 0;
        boolean requiredMissing = false;
        for (Token token : tokens) {
            if (!token.slot) {
                if (i < text.length() && text.charAt(i) == token.c) {
                    i++;
                }
                pendingFixed.append(token.c);
                if (token.extracted) {
                    pendingExtracted.append(token.c);
                }
                continue;
            }
            if (token.optional()) {
                if (i < text.length() && token.accepts(text.charAt(i))) {
                    formatted.append(pendingFixed).append(text.charAt(i));
                    extracted.append(pendingExtracted).append(text.charAt(i));
                    pendingFixed.setLength(0);
                    pendingExtracted.setLength(0);
                    i++;
                }
                continue;
            }
            while (i < text.length() && !token.accepts(text.charAt(i))) {
                i++;
            }
            if (i >= text.length()) {
                requiredMissing = true;
                break;
            }
            formatted.append(pendingFixed).append(text.charAt(i));
            extracted.append(pendingExtracted).append(text.charAt(i));
            pendingFixed.setLength(0);
            pendingExtracted.setLength(0);
            i++;
        }
        if (complete || !requiredMissing) {
            formatted.append(pendingFixed);
            extracted.append(pendingExtracted);
        }
        return new Result(formatted.toString(), extracted.toString(), !requiredMissing);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (listener != null) {
            listener.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null) {
            listener.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable edit) {
        if (formatting) {
            return;
        }
        // Autocomplete is not used while typing: with "+7 ([000]) [000]" and three digits typed,
        // ") " appears only with the fourth digit, while the library adds it as soon as the third
        // digit is inserted when autocomplete is on.
        Result result = apply(edit.toString(), false);
        formatting = true;
        if (!result.formatted.contentEquals(edit)) {
            edit.replace(0, edit.length(), result.formatted);
        }
        // The cursor always goes to the end here, while the library puts it after the character
        // just typed, so edits in the middle keep their place.
        field.setSelection(edit.length());
        formatting = false;
        if (valueListener != null) {
            valueListener.onTextChanged(result.complete, result.extracted);
        }
        if (listener != null) {
            listener.afterTextChanged(edit);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (autocomplete && hasFocus) {
            String text = field.getText().toString();
            Result result = apply(text, true);
            if (!result.formatted.equals(text)) {
                formatting = true;
                field.setText(result.formatted);
                field.setSelection(result.formatted.length());
                formatting = false;
            }
            if (valueListener != null) {
                valueListener.onTextChanged(result.complete, result.extracted);
            }
        }
    }
}
