/*
 * Collects card details in a Stripe card widget and either returns them to the caller or registers
 * them with Stripe through a SetupIntent. On submit, no session means the raw create params go
 * straight back; from settings the card is confirmed at once; otherwise a dialog asks whether to
 * save it. Confirmation uses the client secret passed in by the caller, and its outcome arrives in
 * onActivityResult. A succeeded setup either returns a CreditCard to the caller or, from settings,
 * adds the card through a bound service, with a reCAPTCHA token when a handle is ready. Every path
 * ends by setting a result with the extras declared here.
 */
package com.ce.android.base.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.brand.AppConfigs;
import com.ce.android.base.app.util.captcha.CaptchaManager;
import com.ce.sdk.domain.appconfig.Recaptcha;
import com.ce.sdk.domain.payment.CreditCard;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.payment.AddCardListener;
import com.ce.sdk.services.payment.AddCardService;
import com.ce.sdk.util.LocalBinder;
import com.google.android.gms.recaptcha.RecaptchaHandle;
import com.google.android.material.button.MaterialButton;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.SetupIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.exception.CardException;
import com.stripe.android.model.Address;
import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.view.CardMultilineWidget;

import java.util.Objects;

/**
 * payment by using card
 */
public class PaymentStripeActivity extends RootActivity {

    /**
     * Keys for the result intent: depending on the path it carries a CreditCard, a save flag,
     * PaymentMethodCreateParams, a card error message or a back-press flag, while
     * EXTRA_FROM_SETTINGS is read from the launching intent.
     */
    public static final String CARD_DETAILS = "card_details_extra";
    public static final String EXTRA_FROM_SETTINGS = "extra_from_settings";
    public static final String STRIPE_ERROR_MESSAGE_EXTRA = "stripe_error_message";
    public static final String CANCEL_BY_BACK_PRESS = "cancel_by_back_press_key";
    public static final String SAVE_CARD_EXTRA = "save_the_card_key";
    public static final String CARD_PAYMENT_METHOD_CREATE_PARAM_EXTRA = "payment_method_create_param";

    /**
     * Built in initialization with the publishable key for the stored environment;
     * onActivityResult returns early while it is null.
     */
    private Stripe stripe;
    /**
     * SetupIntent client secret from the caller under "strip_add_card_client_secret";
     * openAddCardView needs it to confirm the card.
     */
    private String stripClientSecret;
    /**
     * Set only from a succeeded SetupIntent and used as the payment token in createCardDetails, so
     * that method must run after setup succeeds.
     */
    private String paymentMethodId;
    private MaterialButton submitPaymentButton;
    private CardMultilineWidget cardInputWidget;
    /**
     * True when launched from settings: the card is saved straight away with no save prompt and no
     * card details returned.
     */
    private boolean isFromSettings;
    /**
     * Null until addCardConnection connects and again after it disconnects; addCard binds the
     * service while it is null.
     */
    private AddCardService addCardService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeMaterial);
        setContentView(R.layout.activity_payment_stripe);

        isFromSettings = getIntent().getBooleanExtra(EXTRA_FROM_SETTINGS, false);

        // Views and the Stripe client must exist before the click handler and reCAPTCHA setup use
        // them.
        initialization();
        onClickSubmitPayment();
        initRecaptcha();
    }

    @Override
    protected void onDestroy() {
        try {
            // Throws when addCard never bound the service, so the exception is caught and logged.
            unbindService(addCardConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A handle exists only if initRecaptcha's callback delivered one.
        if (recaptchaHandle != null) {
            CaptchaManager.closeCaptcha(this, recaptchaHandle);
        }
        super.onDestroy();
    }

    //region Recaptcha
    private RecaptchaHandle recaptchaHandle;

    /**
     * Starts reCAPTCHA only when the config is active, has a non-empty key and enables it for
     * payment; the handle arrives asynchronously, so addCard sends a null token if it is not ready
     * yet.
     */
    private void initRecaptcha() {

        Recaptcha recaptcha = AppConfigs.getRecaptcha();

        if (recaptcha != null && recaptcha.getIsActive() &&
                recaptcha.getKeyId() != null && !recaptcha.getKeyId().isEmpty() &&
                recaptcha.getEnableFor() != null && recaptcha.getEnableFor().isPayment()) {

            String siteKey = recaptcha.getKeyId();

            CaptchaManager.initCaptcha(this, siteKey,
                    handle -> recaptchaHandle = handle
            );
        }
    }

    //endregion


    private void initialization() {
        submitPaymentButton = findViewById(R.id.submit_payment_button);
        cardInputWidget = findViewById(R.id.card_input_widget);

        TextView actionBarTitle = findViewById(R.id.action_bar_title);

        // The system action bar is hidden and the layout's own title bar and back button are used.
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        CommonUtils.setTextViewStyle(getApplicationContext(), actionBarTitle, TextViewUtils.TextViewTypes.ACTION_BAR);

        if (CommonUtils.isUpperCaseTitlesEnabled()) {
            actionBarTitle.setAllCaps(true);
        }

        findViewById(R.id.action_bar_back_image_button).setOnClickListener(v -> onBackPressed());

        actionBarTitle.setText(CommonUtils.getFormattedText(getString(R.string.card_add_payment)));

        // Lower-casing runs after formatting, so it overrides any capitalisation getFormattedText
        // applied.
        if (CommonUtils.isGiftCardTitleLowerCaseEnabled()) {
            actionBarTitle.setText(actionBarTitle.getText().toString().toLowerCase());
        }

        CommonUtils.setTextViewStyle(getApplicationContext(), (TextView) submitPaymentButton, TextViewUtils.TextViewTypes.BUTTON);

        stripClientSecret = getIntent().getStringExtra("strip_add_card_client_secret");

        String stripePublishableKey;
        // Reads the environment from the "myPreference" store; a missing value counts as
        // "Production", compared ignoring case, and any other value selects the development key.
        String environment = getSharedPreferences("myPreference", Context.MODE_PRIVATE).getString("app_environment", "Production");

        if (environment.equalsIgnoreCase("Production")) {
            stripePublishableKey = IncentivioAplication.getIncentivioAplicationInstance().getBrand().getStripePublishableProductionKey();

        } else {
            stripePublishableKey = IncentivioAplication.getIncentivioAplicationInstance().getBrand().getStripePublishableDevelopmentKey();

        }
        stripe = new Stripe(this, stripePublishableKey);
    }

    private void onClickSubmitPayment() {
        submitPaymentButton.setOnClickListener(view -> {

            // A logged-in session allows saving the card; without one only the entered params are
            // returned, with no save flag.
            if (IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession() != null) {

                if (isFromSettings) {
                    // A null card from the widget makes the click do nothing and keeps the screen
                    // open.
                    PaymentMethodCreateParams.Card card = cardInputWidget.getPaymentMethodCard();
                    if (card != null) {
                        openAddCardView(card);
                    }
                } else {
                    showCardSaveDialog();
                }

            } else {
                // A null result from the widget leaves the screen open without setting any result.
                PaymentMethodCreateParams params = cardInputWidget.getPaymentMethodCreateParams();
                if (params == null) {
                    return;
                }
                Intent returnIntent = new Intent();
                returnIntent.putExtra(CARD_PAYMENT_METHOD_CREATE_PARAM_EXTRA, params);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });
    }


    /**
     * show the card save dialog
     * if user select yes, the card is set up with Stripe and returned to be saved, otherwise card details will return to payment screen
     */
    private void showCardSaveDialog() {

        // Not cancelable, so the user must pick yes or no before anything else happens.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.save_card_dialog_titile))
                .setMessage(getString(R.string.card_save_confirmation_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.card_save_confirmation_yes_button_caption), (dialog, which) -> {
                    PaymentMethodCreateParams.Card paramsCard = cardInputWidget.getPaymentMethodCard();

                    if (paramsCard != null) {

                        // The progress dialog opened here is closed by either Stripe result
                        // callback in onActivityResult.
                        showCustomProgressDialog(null);
                        openAddCardView(paramsCard);

                        dialog.dismiss();

                    }
                })
                .setNegativeButton(getString(R.string.card_save_confirmation_no_button_caption), (dialog, which) -> {

                    // "No" returns the params with SAVE_CARD_EXTRA false; null params return
                    // without setting a result.
                    PaymentMethodCreateParams params = cardInputWidget.getPaymentMethodCreateParams();
                    if (params == null) {
                        return;
                    }
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(SAVE_CARD_EXTRA, false);
                    returnIntent.putExtra(CARD_PAYMENT_METHOD_CREATE_PARAM_EXTRA, params);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                    dialog.dismiss();
                }).create();
        alertDialog.show();

        // The buttons are fetched after show(), once the dialog has built them, to recolour their
        // text.
        Button yesButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        yesButton.setTextColor(getResources().getColor(R.color.squre_payment_add_card_to_wallet_popup_button_text_color));

        Button noButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        noButton.setTextColor(getResources().getColor(R.color.squre_payment_add_card_to_wallet_popup_button_text_color));

    }

    private void openAddCardView(PaymentMethodCreateParams.Card card) {
        PaymentMethod.BillingDetails billingDetails;
        // requireNonNull throws if the widget returns no card params; with an address, billing
        // details carry it plus the name from CommonUtils, otherwise they are empty.
        Address address = Objects.requireNonNull(cardInputWidget.getCardParams()).getAddress();

        if (address != null) {
            billingDetails = new PaymentMethod.BillingDetails(
                    address,
                    null,
                    CommonUtils.setupStripCardName(), null);

        } else {
            billingDetails = new PaymentMethod.BillingDetails();
        }

        PaymentMethodCreateParams paymentMethodParams = PaymentMethodCreateParams.create(card, billingDetails);

        ConfirmSetupIntentParams confirmParams = ConfirmSetupIntentParams.create(paymentMethodParams, stripClientSecret);

        // Starts Stripe's confirmation with this activity; the outcome comes back through
        // onActivityResult, not as a return value.
        stripe.confirmSetupIntent(this, confirmParams);
    }

    /**
     * collect the card details which needs for add card and payment details
     *
     * @return the card built from the confirmed payment method
     */
    private CreditCard createCardDetails() {
        // Builds the card sent to the add-card service or returned to the caller; it is marked
        // default and its location id may be null if "extra_location_id" was not passed.
        CreditCard creditCard = new CreditCard();

        creditCard.setPaymentType("Card");
        creditCard.setPaymentToken(paymentMethodId);
        creditCard.setNickname(CommonUtils.setupStripCardName());
        creditCard.setIsDefault(true);
        creditCard.setLocationId(getIntent().getStringExtra("extra_location_id"));

        return creditCard;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (stripe == null) {
            return;
        }
        // Stripe reads the setup result from the returned intent and reports it through this
        // callback.
        stripe.onSetupResult(requestCode, data, new ApiResultCallback<SetupIntentResult>() {
            @Override
            public void onSuccess(SetupIntentResult setupIntentResult) {

                closeCustomProgressDialog();
                SetupIntent setupIntent = setupIntentResult.getIntent();
                StripeIntent.Status status = setupIntent.getStatus();

                // Any status other than Succeeded only closes the progress dialog, leaving the
                // screen open with no result set.
                if (status == StripeIntent.Status.Succeeded) {
                    // Setup succeeded

                    paymentMethodId = setupIntent.getPaymentMethodId();
                    // From settings the card is also registered through AddCardService; otherwise
                    // the caller gets the CreditCard with SAVE_CARD_EXTRA true.
                    if (isFromSettings) {
                        addCard();

                    } else {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra(SAVE_CARD_EXTRA, true);
                        returnIntent.putExtra(CARD_DETAILS, createCardDetails());
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                    }

                }
            }

            @Override
            public void onError(@NonNull Exception e) {
                closeCustomProgressDialog();

                Intent returnIntent = new Intent();
                // A false flag tells the caller the cancel came from a Stripe error, not from back
                // press; only a CardException's message is forwarded.
                returnIntent.putExtra(CANCEL_BY_BACK_PRESS, false);

                if (e instanceof CardException) {
                    returnIntent.putExtra(STRIPE_ERROR_MESSAGE_EXTRA, ((CardException) e).getMessage());
                }

                setResult(Activity.RESULT_CANCELED, returnIntent);
                finish();

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back press always cancels, marking the result so the caller can tell it apart from a
        // Stripe failure.
        Intent returnIntent = new Intent();
        returnIntent.putExtra(CANCEL_BY_BACK_PRESS, true);
        setResult(Activity.RESULT_CANCELED, returnIntent);
        finish();
    }

    //region AddCardService

    private void addCard() {
        // With no bound service this binds and returns, and the connection calls addCard again, so
        // a first save runs it twice; the progress dialog appears only once the service is
        // present.
        if (CommonUtils.isConnectionAvailable(this)) {

            if (addCardService != null) {
                showCustomProgressDialog(getString(R.string.prog_title_add_card));

                // With a handle the token is fetched asynchronously and the card is added in its
                // callback; without one the card is added at once with a null token.
                if (recaptchaHandle != null) {

                    CaptchaManager.getCaptchaToken(this, recaptchaHandle,
                            token -> {

                                try {
                                    // A synchronous IncentivioException closes the progress dialog
                                    // and shows a generic error; the normal result arrives through
                                    // addCardListener.
                                    addCardService.addCard(createCardDetails(), token);
                                } catch (IncentivioException e) {
                                    closeCustomProgressDialog();

                                    CommonUtils.displayAlertDialog(getSupportFragmentManager(),
                                            null,
                                            CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR,
                                            null);
                                }

                            }
                    );

                } else {

                    try {

                        addCardService.addCard(createCardDetails(), null);

                    } catch (IncentivioException e) {
                        closeCustomProgressDialog();

                        CommonUtils.displayAlertDialog(getSupportFragmentManager(),
                                null,
                                CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR,
                                null);
                    }

                }

            } else {
                bindService(new Intent(this, AddCardService.class),
                        addCardConnection,
                        BIND_AUTO_CREATE);
            }
        } else {
            // Without a connection nothing is bound or sent; the dialog is closed and a
            // no-internet alert is shown.
            closeCustomProgressDialog();
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                    CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
        }
    }

    private final ServiceConnection addCardConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // The listener is attached before addCard runs, so the add request's result has a
            // receiver.
            addCardService = ((LocalBinder<AddCardService>) service).getService();

            if (addCardService != null) {
                addCardService.setAddCardListener(addCardListener);
            }
            addCard();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Clearing the field makes the next addCard bind again.
            addCardService = null;

        }
    };

    private final AddCardListener addCardListener = new AddCardListener() {

        @Override
        public void onAddCardSuccess(Boolean status) {
            closeCustomProgressDialog();

            // A false status shows an error and keeps the screen open so the user can try again.
            if (status) {
                setResult(RESULT_OK);
                finish();

            } else {
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                        CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.credit_card_add_error));
            }
        }

        @Override
        public void onAddCardError(IncentivioException incentivioException) {
            closeCustomProgressDialog();

            if (incentivioException != null && incentivioException.getErrorDescription(PaymentStripeActivity.this) != null) {
                String error = incentivioException.getErrorDescription(PaymentStripeActivity.this);

                // Errors whose message contains "INTERNAL_SERVER_ERROR" show the generic dialog
                // instead of the server's description; other errors show the description text.
                if (incentivioException.getErrorMessage() != null && incentivioException.getErrorMessage().contains("INTERNAL_SERVER_ERROR")) {
                    CommonUtils.displayAlertDialog(getSupportFragmentManager(),
                            null,
                            CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR,
                            null);
                } else {
                    CommonUtils.displayAlertDialog(getSupportFragmentManager(),
                            null,
                            CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                            error);
                }

            } else {
                // Used when there is no exception or no description to show.
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                        CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.credit_card_add_error));

            }
        }
    };

    //endregion


}
