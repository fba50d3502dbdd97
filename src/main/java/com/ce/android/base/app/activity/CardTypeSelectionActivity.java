/*
 * The user picks a card brand and, when the brand setting asks for it, enters a postal code; Next
 * or "other cards" then opens PaymentWebViewActivity with all the extras this screen received plus
 * the postal code. When that page returns RESULT_OK, its extras are copied, the chosen card type
 * (and the postal code) is added, and this screen finishes with them. A cancelled page leaves this
 * screen open. The chosen type is kept across recreation through the saved state.
 */
package com.ce.android.base.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.databinding.ActivityCardTypeSelectionBinding;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.Validator;

/**
 * First step of the Vantiv hosted payment: the user picks the card brand (Visa, MasterCard,
 * American Express, or another card) and, when the brand authenticates payments by postal code,
 * enters it. Next opens the hosted payment page with the extras this screen was given; what that
 * page returns goes back to the caller with the chosen card type and postal code added.
 */
public class CardTypeSelectionActivity extends RootActivity {

    /**
     * The only request code that onActivityResult handles.
     */
    private static final int REQUEST_CODE_HOSTED_PAYMENT = 1008;
    private static final String KEY_SELECTED_CARD_TYPE = "selected_card_type";

    private ActivityCardTypeSelectionBinding viewBinding;
    private String selectedCardType;
    /**
     * Read once from the brand settings. It controls whether the postal code field is shown and
     * whether openHostedPayment checks it.
     */
    private boolean isZipCodeRequired;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppThemeMaterial);
        super.onCreate(savedInstanceState);
        viewBinding = ActivityCardTypeSelectionBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        isZipCodeRequired = IncentivioAplication.getIncentivioAplicationInstance().getBrand().isZipCodeAuthEnabledOnPayment();

        initActionBar();

        CommonUtils.setTextViewStyle(this, viewBinding.selectCardTitle, TextViewUtils.TextViewTypes.TITLE);
        CommonUtils.setTextViewStyle(this, viewBinding.zipCodeCaption, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(this, viewBinding.zipCode, TextViewUtils.TextViewTypes.EDIT_TEXT);
        CommonUtils.setTextViewStyle(this, viewBinding.nextButton, TextViewUtils.TextViewTypes.BUTTON);
        CommonUtils.setTextViewStyle(this, viewBinding.otherCardsButton, TextViewUtils.TextViewTypes.BUTTON);

        viewBinding.zipCode.setVisibility(isZipCodeRequired ? View.VISIBLE : View.GONE);
        viewBinding.zipCodeCaption.setVisibility(isZipCodeRequired ? View.VISIBLE : View.GONE);

        viewBinding.visaCardSelection.setOnClickListener(v -> selectCardType("Visa", viewBinding.visaCardSelection));
        viewBinding.masterCardSelection.setOnClickListener(v -> selectCardType("MasterCard", viewBinding.masterCardSelection));
        viewBinding.amexCardSelection.setOnClickListener(v -> selectCardType("AmericanExpress", viewBinding.amexCardSelection));
        // "Other cards" has no brand button of its own: passing null clears all three selections,
        // and the page opens at once.
        viewBinding.otherCardsButton.setOnClickListener(v -> {
            selectCardType("Other", null);
            openHostedPayment();
        });
        // Next stays disabled until a brand is chosen.
        viewBinding.nextButton.setEnabled(false);
        viewBinding.nextButton.setOnClickListener(v -> openHostedPayment());
        // Restores the chosen type so that openHostedPayment and the result still have it after
        // recreation.
        if (savedInstanceState != null) {
            selectedCardType = savedInstanceState.getString(KEY_SELECTED_CARD_TYPE);
        }
    }

    private void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        CommonUtils.setTextViewStyle(getApplicationContext(), viewBinding.actionBar.actionBarTitle,
                TextViewUtils.TextViewTypes.ACTION_BAR);
        viewBinding.actionBar.actionBarTitle.setText(CommonUtils.getFormattedText(getString(R.string.title_add_payment_method)));
        if (CommonUtils.isUpperCaseTitlesEnabled()) {
            viewBinding.actionBar.actionBarTitle.setAllCaps(true);
        }
        viewBinding.actionBar.actionBarBackImageButton.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Marks the chosen brand; the other brand buttons are shown unselected.
     */
    private void selectCardType(String cardType, ImageButton selectedButton) {
        selectedCardType = cardType;
        // The buttons are compared by reference, so at most one is selected; a null button leaves
        // all three unselected.
        viewBinding.visaCardSelection.setSelected(selectedButton == viewBinding.visaCardSelection);
        viewBinding.masterCardSelection.setSelected(selectedButton == viewBinding.masterCardSelection);
        viewBinding.amexCardSelection.setSelected(selectedButton == viewBinding.amexCardSelection);
        viewBinding.nextButton.setEnabled(true);
    }

    private String getZipCode() {
        return viewBinding.zipCode.getText().toString().trim();
    }

    /**
     * Opens the hosted payment page once a brand is chosen and, where asked, a valid postal code
     * is entered.
     */
    private void openHostedPayment() {
        // Stops a click that comes before any type has been chosen.
        if (selectedCardType == null) {
            return;
        }
        // The postal code is checked only when the brand asks for it; an empty or invalid code
        // marks the field and keeps the user here.
        if (isZipCodeRequired && (getZipCode().isEmpty() || !Validator.isValidPostalCode(getZipCode()))) {
            viewBinding.zipCode.setError(getString(R.string.invalid_card_details));
            return;
        }
        Intent intent = new Intent(this, PaymentWebViewActivity.class);
        if (getIntent().getExtras() != null) {
            // All incoming extras, such as the payment method and key, are passed on unchanged.
            intent.putExtras(getIntent().getExtras());
        }
        // When no postal code is required, the extra is put as null.
        intent.putExtra("postal_code", isZipCodeRequired ? getZipCode() : null);
        startActivityForResult(intent, REQUEST_CODE_HOSTED_PAYMENT);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_SELECTED_CARD_TYPE, selectedCardType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_HOSTED_PAYMENT) {
            if (resultCode == RESULT_OK) {
                // Copies the returned intent so that all of its extras go back to the caller; when
                // there is no data, an empty intent still carries the card type.
                Intent result = data != null ? new Intent(data) : new Intent();
                result.putExtra(OrderPaymentActivity.EXTRA_CARD_TYPE, selectedCardType);
                if (isZipCodeRequired) {
                    // The postal code is read from the field again at this point.
                    result.putExtra(OrderPaymentActivity.EXTRA_PAYMENT_ZIP_CODE, getZipCode());
                }
                setResult(RESULT_OK, result);
                finish();
            }
            // A cancelled hosted page leaves the user here to pick again.
        }
    }

    @Override
    public void onBackPressed() {
        // Back cancels, whatever has been chosen.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        CommonUtils.makeScreenBackTransitionAnimation(this);
    }
}
