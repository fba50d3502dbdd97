// Stand-in for com.google.android.gms.wallet.button.PayButton (play-services-wallet): a plain
// clickable frame; the Google Pay artwork is not drawn.
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PayButton extends FrameLayout {

    private ButtonOptions buttonOptions;

    public PayButton(Context context) {
        super(context);
    }

    public PayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initialize(ButtonOptions options) {
        this.buttonOptions = options;
        setClickable(true);
    }
}
