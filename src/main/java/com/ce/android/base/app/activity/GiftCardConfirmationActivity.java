/*
 * Shows the screen that confirms a gift card purchase and decides where the Done button leads. If
 * scan-to-pay is enabled in the app config and the screen was not opened from the wallet, Done
 * opens ScanToPayActivity and passes on the gift card number it received. Otherwise it opens
 * GiftCardViewActivity as the default card, unless the screen came from the wallet, and then
 * closes. When opened from the wallet, finish() reports RESULT_OK to the caller. The navigation
 * overrides add slide animations to every launch and close.
 */
package com.ce.android.base.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.sdk.domain.appconfig.AppConfigResponse;

public class GiftCardConfirmationActivity extends AppCompatActivity {

    private AppConfigResponse appConfig;
    /**
     * Read once in onCreate; it controls both the Done navigation and whether finish() sets a
     * result.
     */
    private boolean isFromWallet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the views inflated by
        // setContentView.
        setTheme(R.style.AppThemeMaterial);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gift_card_confirmation_card);

        // The extra defaults to false, so a launch without it follows the non-wallet flow.
        isFromWallet = getIntent().getBooleanExtra(GiftCardPurchaseActivity.EXTRA_KEY_IS_FROM_WALLET, false);
        appConfig = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();

        // init action bar
        initActionBar();

        TextView tvLabelTop = findViewById(R.id.tv_label_top);
        CommonUtils.setTextViewStyle(getApplicationContext(), tvLabelTop, TextViewUtils.TextViewTypes.LABELS);

        TextView tvLabelBottom = findViewById(R.id.tv_label_bottom);
        CommonUtils.setTextViewStyle(getApplicationContext(), tvLabelBottom, TextViewUtils.TextViewTypes.LABELS);

        Button btnConfirmationDone = findViewById(R.id.confirmation_done_button);
        CommonUtils.setTextViewStyle(getApplicationContext(), btnConfirmationDone, TextViewUtils.TextViewTypes.BUTTON);
        btnConfirmationDone.setOnClickListener(view -> {

            // The card number is read from the launching intent only on this branch; if the extra
            // is absent it is null and goes on as null.
            if (null != appConfig && null != appConfig.getClientConfig().getScanToPay() && appConfig.getClientConfig().getScanToPay()
                    .getEnabled() && !isFromWallet) {
                String giftCardNumber = getIntent().getStringExtra(GiftCardPurchaseActivity.EXTRA_KEY_GIFT_CARD_NUMBER);
                // go to scan to pay screen
                Intent scanToPayIntent = new Intent(GiftCardConfirmationActivity.this, ScanToPayActivity.class);
                scanToPayIntent.putExtra(GiftCardPurchaseActivity.EXTRA_KEY_GIFT_CARD_NUMBER, giftCardNumber);
                startActivity(scanToPayIntent);
                // Finishing after the launch removes the confirmation from the back stack, so Back
                // from scan-to-pay skips it.
                finish();

            } else {
                // In the wallet case nothing is launched; finish() then returns RESULT_OK to the
                // wallet flow.
                if (!isFromWallet) {
                    // go to gift card view screen
                    Intent giftCardListIntent = new Intent(GiftCardConfirmationActivity.this, GiftCardViewActivity.class);
                    giftCardListIntent.putExtra(GiftCardPurchaseActivity.EXTRA_KEY_IS_DEFAULT_CARD, true);
                    startActivity(giftCardListIntent);
                }

                finish();
            }
        });


    }

    /**
     * Initialize action bar
     */
    private void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        TextView actionBarTitle = findViewById(R.id.action_bar_title);
        CommonUtils.setTextViewStyle(getApplicationContext(), actionBarTitle, TextViewUtils.TextViewTypes.ACTION_BAR);
        actionBarTitle.setText(R.string.gift_card_confirmation_header);
        setTitle(R.string.gift_card_confirmation_header);
        // Upper case takes precedence, and lower case is applied only when upper case is off; the
        // camel-case brand setting below overrides both by turning caps off and rewriting the
        // text.
        if (CommonUtils.isGiftCardTitleUpperCaseEnabled()) {
            actionBarTitle.setAllCaps(true);
        } else {
            if (CommonUtils.isGiftCardTitleLowerCaseEnabled()) {
                actionBarTitle.setText(actionBarTitle.getText().toString().toLowerCase());
            }
        }

        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isCamelCaseInActionBarTextEnabled()) {
            actionBarTitle.setAllCaps(false);
            actionBarTitle.setText(CommonUtils.convertToCamelCase(actionBarTitle.getText().toString()));
        }

        findViewById(R.id.action_bar_back_image_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        // The result is set before super.finish() so it is delivered to the activity that started
        // this one for a result.
        if (isFromWallet) {
            setResult(RESULT_OK); //Result OK
        }
        super.finish();
        CommonUtils.makeScreenBackTransitionAnimation(this);
    }

    @Override
    public void startActivity(Intent intent) {
        // Every launch from this screen, including both Done targets, goes through here and so
        // gets the up transition.
        super.startActivity(intent);
        CommonUtils.makeScreenUpTransitionAnimation(this);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        CommonUtils.makeScreenUpTransitionAnimation(this);
    }

}
