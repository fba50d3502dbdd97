/*
 * Detects a payment card brand from the typed text by trying a regex per brand, shows that brand's
 * icon at the right edge, and reports the icon id to an optional listener. The view registers
 * itself as its own TextWatcher. On each edit, onTextChanged picks the brand and afterTextChanged
 * reformats the text into space-separated groups of four, uppercases letters and strips disallowed
 * characters. Edits that afterTextChanged makes to the Editable fire the watcher callbacks again,
 * so each formatting step runs on the already-adjusted text. Pasting uppercases the whole text.
 */
package com.ce.android.base.app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.EditText;

import com.ce.android.base.app.R;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CreditCardEditText extends EditText implements TextWatcher {

    private Context mContext;
    /**
     * Keyed by drawable id. SparseArray iterates keys in ascending order, so ties would be broken
     * by resource id value, not by insertion order. For the six patterns here, no input matches
     * two of them.
     */
    private SparseArray<Pattern> mCCPatterns = null;
    private Drawable mCurrentDrawable;
    private final int mDefaultDrawableResId  = R.drawable.ic_card_default;
    /**
     * Holds the icon id of the last detected brand, or the default id when nothing matched.
     */
    private int mCurrentDrawableResId = R.drawable.ic_card_default;
    private CreditCardTypeListener mCardTypeListener;
    private boolean showDrawable = true;

    public interface CreditCardTypeListener {
        public void onCard(int cardResourceId);
    }

    public void setCardTypeListener(CreditCardTypeListener cardTypeListener) {
        this.mCardTypeListener = cardTypeListener;
    }

    /**
     * Returns the current id only when it is one of the six brand ids, otherwise the default.
     * mContext is set in init, so after construction the check only fails if a null context was
     * passed.
     */
    public int getCardType() {

        if (mContext != null) {
                if( mCurrentDrawableResId == R.drawable.ic_card_visa)
                    return R.drawable.ic_card_visa;
                else if( mCurrentDrawableResId == R.drawable.ic_card_mastercard)
                    return R.drawable.ic_card_mastercard;
                else if( mCurrentDrawableResId == R.drawable.ic_card_amex)
                    return R.drawable.ic_card_amex;
                else if( mCurrentDrawableResId == R.drawable.ic_card_dinersclub)
                    return R.drawable.ic_card_dinersclub;
                else if( mCurrentDrawableResId == R.drawable.ic_card_jcb)
                    return R.drawable.ic_card_jcb;
                else if( mCurrentDrawableResId == R.drawable.ic_card_discover)
                    return R.drawable.ic_card_discover;
        }

        return R.drawable.ic_card_default;
    }

    public CreditCardEditText(Context context) {
		super(context);
        init(context);
	}
	
	public CreditCardEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
        init(context);
	}
	
	public CreditCardEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        init(context);
	}

    private void init(Context context) {
        this.mContext = context;
        addTextChangedListener(this);
        if (mCCPatterns == null) {
            mCCPatterns = new SparseArray<Pattern>();
            // At least three digits are needed, so "4" and "41" leave the default icon while "411"
            // matches. At most 1+12+3 = 16 digits match, and a longer entry falls back to the
            // default.
            mCCPatterns.put(R.drawable.ic_card_visa, Pattern.compile("^4[0-9]{2,12}(?:[0-9]{3})?$"));
            // Partial prefixes match so the icon appears while typing: "5", "2", "22", "222", "27"
            // and "272" match on their own. Longer entries are then limited to 16 digits.
            mCCPatterns.put(R.drawable.ic_card_mastercard, Pattern.compile("^5$|^5[1-5][0-9]{0,14}$|^2[2]?[2]?$|^2221[0-9]{0,12}$|^222[3-9][0-9]{0,12}$|^22[3-9][0-9]{0,13}$|^2[3-6][0-9]{0,14}$|^2[7]?$|^27[2]?$|^27[0-1][0-9]{0,13}$|^2720[0-9]{0,12}$"));
            mCCPatterns.put(R.drawable.ic_card_amex, Pattern.compile("^3[47][0-9]{1,13}$"));
            // The last three patterns anchor only the start, and find() is used, so any length
            // with that prefix matches, for example "3012345678901234567".
            mCCPatterns.put(R.drawable.ic_card_dinersclub, Pattern.compile("^(36|38|30[0-5])"));
            mCCPatterns.put(R.drawable.ic_card_jcb, Pattern.compile("^35"));
            mCCPatterns.put(R.drawable.ic_card_discover, Pattern.compile("^(6011|65|64[4-9]|622)"));
        }
    }
	
	@Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Ignore
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mCCPatterns == null) {
            init(mContext);
        }
        int cardIndex = 0;
        Pattern pattern;
        Matcher matcher;
        for (int i = 0; i < mCCPatterns.size(); i++) {
            int key = mCCPatterns.keyAt(i);
            // get the pattern
            pattern = mCCPatterns.get(key);
            // check whether the entered text matches the pattern
            matcher = pattern.matcher(s.toString().replaceAll(" ", ""));
            // if a match is found for a credit card and it is either the currently set card or new card set the cardIndex
            if (matcher.find()) {
                cardIndex = key;
                break;
            }
        }
        // With no match, the icon resets to the default rather than keeping the previous brand.
        if (cardIndex > 0 && cardIndex != mCurrentDrawableResId) {
            mCurrentDrawableResId = cardIndex;
        } else if (cardIndex == 0) {
            mCurrentDrawableResId = mDefaultDrawableResId;
        }
        if (mCurrentDrawableResId != 0) {
            mCurrentDrawable = getResources().getDrawable(mCurrentDrawableResId);
        }
        // The listener is called on every text change, even when the brand has not changed.
        if (mCardTypeListener != null) {
            mCardTypeListener.onCard(mCurrentDrawableResId);
        }
        setError(null);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(mCurrentDrawable == null) {
            return;
        }
        if(showDrawable) {

            int redIconWidth =0;

            if(getError() != null && getError().length() > 0){
                // Density is cast to int before multiplying, so density 3.0 reserves 96 px for the
                // error icon.
                redIconWidth = 32 * (int)getResources().getDisplayMetrics().density; //size of error area
            }

            int right = getWidth() - getPaddingRight() - redIconWidth;

            int left, top, bottom;
            top = getPaddingTop();
            bottom = getHeight() - getPaddingBottom();

            int height = bottom - top;
            float realRatio = (float)mCurrentDrawable.getIntrinsicWidth() / (float)mCurrentDrawable.getIntrinsicHeight();

            // The icon fills the content height and keeps its aspect ratio. With a height of 40
            // and a 60x40 drawable, the ratio is 1.5, so left = right - 60.
            left = (int)(right - height * realRatio);

            mCurrentDrawable.setBounds(left, top, right, bottom);
            mCurrentDrawable.draw(canvas);
        }
    }
    private static final char space = ' ';
    @Override
	public void afterTextChanged(Editable s) {

        String textWithSpace;
        // Digits only, once spaces are removed.
        if (s.toString().replaceAll(" ", "").matches("\\d+(?:\\.\\d+)?")) {
            // if the user has deleted last space indent
            if (s.length() > 0 && (s.length() % 5) == 0
                    && space == s.charAt(s.length() - 1)) {
                s.delete(s.length() - 1, s.length());
            }
            // if the text length is a multiple of 5 add space indents
            // Note: adding multiple of 5 to length will defeat this condition
            if (s.length() > 0 && (s.length() % 5) == 0
                    && Character.isDigit(s.charAt(s.length() - 1))) {
                // get the text as array if the length is less than or equal to 3, then it is first member of credit card period
                textWithSpace = s.toString();
                String[] chunks = TextUtils.split(textWithSpace, String.valueOf(space));
                // Typing the fifth digit gives "12345", and a space is inserted before it, giving
                // "1234 5". The same happens at lengths 10 and 15. At 20 chars there are already
                // four chunks, so no space is added and at most three spaces appear.
                if (chunks.length <= 3) {
                    s.insert(s.length() - 1, String.valueOf(space));
                }
            }
        } else if(s.toString().replaceAll(" ", "").matches("^[0-9a-zA-Z]+(?:\\.\\d+)?$") ){
            // Only the last character is uppercased, because typing appends at the end. The regex
            // guarantees the text is non-empty here.
            char lastChar = s.charAt(s.length() - 1);
            if (Character.isLowerCase(lastChar)) {
                s.replace(s.length() - 1, s.length(), String.valueOf(Character.toUpperCase(lastChar)));
            }
            if (s.length() > 0 && (s.length() % 5) == 0
                    && space == s.charAt(s.length() - 1)) {
                s.delete(s.length() - 1, s.length());
            }
            if (s.length() > 0 && (s.length() % 5) == 0
                    && (Character.isDigit(s.charAt(s.length() - 1)) ||  Character.isAlphabetic(s.charAt(s.length() - 1)) ) ) {
                textWithSpace = s.toString();
                String[] chunks = TextUtils.split(textWithSpace, String.valueOf(space));
                if (chunks.length <= 3) {
                    s.insert(s.length() - 1, String.valueOf(space));
                }
            }
        }else if(s.length() > 0){
            // Removes the first character that is not a letter, digit or space, for example "12-3"
            // becomes "123". If none is found, the last character is removed. The deletion re-runs
            // this method.
            int invalid = s.length() - 1;
            for (int i = 0; i < s.length(); i++) {
                if (!String.valueOf(s.charAt(i)).matches("[0-9a-zA-Z ]")) {
                    invalid = i;
                    break;
                }
            }
            s.delete(invalid, invalid + 1);
        }
        setError(null);
    }

    /**
     * No invalidate call is made, so the change shows at the next redraw.
     */
    public void setShowDrawable(boolean showDrawable){
        this.showDrawable = showDrawable;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        boolean consumed = super.onTextContextMenuItem(id);
        switch (id){
            case android.R.id.paste:
                String text = getText().toString().toUpperCase(Locale.ROOT);
                // setText fires the watcher again, so the pasted text is re-checked for brand and
                // reformatted. The cursor is then moved to the end.
                setText(text);
                setSelection(text.length());
                break;
        }
        return consumed;
    }
}
