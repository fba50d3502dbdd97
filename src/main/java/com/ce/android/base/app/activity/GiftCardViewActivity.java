/*
 * Shows one gift card: its number, optional security code and balance, plus a generated QR code or
 * barcode, a layout without any code, or the brand icon when scan-to-pay is on. The card either
 * arrives parcelled in the launching intent or is fetched through a bound GiftCardService, whose
 * listener callbacks fill the views through setUpUI. Reloading the card, buying a new one and
 * adding an existing one all end in GiftCardPurchaseService. An amount dialog leads to
 * OrderPaymentActivity, whose result carries either a finished card response or a purchase request
 * that purchaseGiftCard submits, with a reCAPTCHA token when a handle exists. The click handlers
 * set the flags isNewGiftCardPurchase and isExistingCardAdded before these calls, and the flags
 * decide how the request is filled and how the success callback reacts.
 */
package com.ce.android.base.app.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.fragment.AddGiftCardFragmentBottomSheet;
import com.ce.android.base.app.fragment.GiftCardPurchaseFragment;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.DisplayUtils;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.brand.AppConfigs;
import com.ce.android.base.app.util.captcha.CaptchaManager;
import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.ce.sdk.domain.appconfig.Recaptcha;
import com.ce.sdk.domain.order.OrderTotal;
import com.ce.sdk.domain.stores.Store;
import com.ce.sdk.domain.user.UserDetailsResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.giftcard.GiftCardListener;
import com.ce.sdk.services.giftcard.GiftCardPurchaseListener;
import com.ce.sdk.services.giftcard.GiftCardPurchaseRequest;
import com.ce.sdk.services.giftcard.GiftCardPurchaseService;
import com.ce.sdk.services.giftcard.GiftCardResponse;
import com.ce.sdk.services.giftcard.GiftCardService;
import com.ce.sdk.util.LocalBinder;
import com.google.android.gms.recaptcha.RecaptchaHandle;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

/**
 * Displays Gift Card information and its QR Code
 * */
public class GiftCardViewActivity extends RootActivity implements View.OnClickListener, GiftCardListener, GiftCardPurchaseListener
{
    /**
     * Intent extra keys read in onCreate. A caller that passes the parcelled card response spares
     * the network fetch, and the default-card flag picks which title initActionBar shows.
     */
    public static final String EXTRA_KEY_GIFT_CARD_RESPONSE = "gift_card_response";
    public static final String EXTRA_KEY_IS_DEFAULT_CARD = "is_default_gift_card";
    /**
     * Request codes for startActivityForResult. onActivityResult branches on them:
     * PAYMENT_REQ_CODE covers both the order payment screen and the confirmation screen, and
     * CHANGE_REQ_CODE covers picking another card, which always leads to a refetch.
     */
    public static final int PAYMENT_REQ_CODE = 2901;
    public static final int CHANGE_REQ_CODE = 2902;

    private final IncentivioAplication incentivioAplication = IncentivioAplication.getIncentivioAplicationInstance();
    private RelativeLayout mainLayout;
    private String cardIdToView;
    /**
     * Card id passed to getMyGiftCard. When it is null, onCreate shows the "change" links so the
     * user can switch to another card.
     */
    private ImageView qrCodeImageView;
    private TextView cardNoTextView;
    /**
     * Each displayed value has two views: one in the layout with the code image and a "NoQr" twin
     * in the layout used when the config hides the code. setUpUI and onGiftCardPurchaseSuccess
     * write to both, so either layout can be shown.
     */
    private TextView cardNoTextViewNoQr;
    private TextView cardSecurityCodeTextView;
    private TextView cardSecurityCodeNoQrTextView;
    private TextView balanceValueTextView;
    private TextView balanceValueTextViewNoQr;
    private TextView balanceTextViewNoQr;
    private TextView changeTextViewNoQr;
    private TextView titleTextView;
    private ProgressBar progressBar;
    /**
     * Stays null until giftCardConnection binds. getGiftCard binds on demand and is called again
     * from onServiceConnected.
     */
    private GiftCardService giftCardService;
    /**
     * The card currently shown. finish reads it to decide on the back transition, and reloads read
     * its payment instrument id.
     */
    private GiftCardResponse giftCardResponse;
    private boolean isDefaultGiftCard;
    /**
     * True after the "purchase" button and false after "add value". It decides whether the current
     * card's payment instrument id goes into the request, and whether a successful purchase opens
     * the confirmation screen or shows an alert.
     */
    private boolean isNewGiftCardPurchase;
    private AppConfigResponse appConfig;
    /**
     * Amount chosen in the purchase dialog with dollar signs removed. getDoubleAmount parses it.
     */
    private String amountString;
    /**
     * Set when the add-existing-card sheet submits. While true, purchaseGiftCard keeps the
     * request's card identifier, and an empty success response shows no generic error. Both
     * purchase callbacks reset it.
     */
    private boolean isExistingCardAdded;
    private GiftCardPurchaseService purchaseService;
    /**
     * Built either by the add-card sheet callback or taken from OrderPaymentActivity's result. It
     * must be assigned before purchaseGiftCard runs, because that method only fills in or sends
     * it.
     */
    private GiftCardPurchaseRequest purchaseRequest;
    /**
     * Set asynchronously by initRecaptcha. While it is null, purchases are sent with a null token.
     */
    private RecaptchaHandle recaptchaHandle;
    /**
     * Computed once in onCreate. setUpUI, onGiftCardPurchaseSuccess and the add-card click all
     * branch on it.
     */
    boolean isScanToPayEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so it applies to the window and to the views
        // inflated by setContentView.
        setTheme(R.style.AppThemeMaterial);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gift_card_view_card);

        // These extras are read before initActionBar runs, because the action bar title depends on
        // isDefaultGiftCard.
        isDefaultGiftCard = getIntent().getBooleanExtra(EXTRA_KEY_IS_DEFAULT_CARD, false);
        giftCardResponse = getIntent().getParcelableExtra(EXTRA_KEY_GIFT_CARD_RESPONSE);
        cardIdToView = getIntent().getStringExtra("extra_card_to_view");
        // App-wide configuration. It drives which buttons and layouts appear and supplies the gift
        // card's default location, merchant and amount limits.
        appConfig = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();

        // Setup custom action bar
        initActionBar();

        // mainLayout becomes visible in setUpUI and in the purchase success callback.
        mainLayout = findViewById(R.id.main_layout);
        TextView qrMessage = findViewById(R.id.tv_message);
        titleTextView = findViewById(R.id.tv_message_no_qr);

        // The brand chooses whether the header above the code uses the all-caps title style or the
        // label style.
        if (incentivioAplication.getBrand().isGiftCardScreenHeaderInTitleFont()) {
            CommonUtils.setTextViewStyle(getApplicationContext(), qrMessage, TextViewUtils.TextViewTypes.TITLE);
            qrMessage.setAllCaps(true);
        } else {
            CommonUtils.setTextViewStyle(getApplicationContext(), qrMessage, TextViewUtils.TextViewTypes.LABELS);
        }

        CommonUtils.setTextViewStyle(getApplicationContext(), titleTextView, TextViewUtils.TextViewTypes.LABELS);
        progressBar = findViewById(R.id.progress_bar);
        qrCodeImageView = findViewById(R.id.iv_qr);
        TextView balanceText = findViewById(R.id.tv_balance_text);
        balanceTextViewNoQr = findViewById(R.id.tv_balance_text_no_qr);
        TextView changeTextView = findViewById(R.id.tv_change_text);

        CommonUtils.setTextViewStyle(getApplicationContext(), balanceText, TextViewUtils.TextViewTypes.LABELS);
        CommonUtils.setTextViewStyle(getApplicationContext(), balanceTextViewNoQr, TextViewUtils.TextViewTypes.LABELS);

        // The chained checks short-circuit, so a missing config or a missing ScanToPay block gives
        // false rather than a lookup on null.
        isScanToPayEnabled = appConfig != null && appConfig.getClientConfig().getScanToPay() != null && appConfig.getClientConfig().getScanToPay().getEnabled();
        // The change links appear only when no specific card id was requested. Clicking them opens
        // CreditCardPaymentActivity to choose another card.
        if (cardIdToView == null) {
            changeTextView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            changeTextViewNoQr = findViewById(R.id.tv_change_text_no_qr);
            CommonUtils.setTextViewStyle(getApplicationContext(), changeTextView, TextViewUtils.TextViewTypes.LABELS);
            CommonUtils.setTextViewStyle(getApplicationContext(), changeTextViewNoQr, TextViewUtils.TextViewTypes.LABELS);
            changeTextView.setOnClickListener(this);
            changeTextViewNoQr.setOnClickListener(this);
            changeTextView.setVisibility(View.VISIBLE);
            changeTextViewNoQr.setVisibility(View.VISIBLE);
        }

        balanceValueTextView = findViewById(R.id.tv_balance_value);
        balanceValueTextViewNoQr = findViewById(R.id.tv_balance_value_no_qr);
        CommonUtils.setTextViewStyle(getApplicationContext(), balanceValueTextView, TextViewUtils.TextViewTypes.GIFT_CARD_LABEL);
        CommonUtils.setTextViewStyle(getApplicationContext(), balanceValueTextViewNoQr, TextViewUtils.TextViewTypes.GIFT_CARD_LABEL);

        cardNoTextView = findViewById(R.id.tv_card_no);
        cardNoTextViewNoQr = findViewById(R.id.tv_card_no_qr);
        CommonUtils.setTextViewStyle(getApplicationContext(), cardNoTextView, TextViewUtils.TextViewTypes.GIFT_CARD_LABEL);
        cardNoTextView.setTypeface(null, Typeface.BOLD);
        CommonUtils.setTextViewStyle(getApplicationContext(), cardNoTextViewNoQr, TextViewUtils.TextViewTypes.GIFT_CARD_LABEL);
        cardSecurityCodeTextView = findViewById(R.id.tv_card_security_code);
        cardSecurityCodeNoQrTextView = findViewById(R.id.tv_card_no_qr_security_code);
        CommonUtils.setTextViewStyle(getApplicationContext(), cardSecurityCodeTextView, TextViewUtils.TextViewTypes.GIFT_CARD_LABEL);
        cardSecurityCodeTextView.setTypeface(null, Typeface.BOLD);
        CommonUtils.setTextViewStyle(getApplicationContext(), cardSecurityCodeNoQrTextView, TextViewUtils.TextViewTypes.GIFT_CARD_LABEL);
        Button buttonAddValue = findViewById(R.id.btn_add_value);
        CommonUtils.setTextViewStyle(getApplicationContext(), buttonAddValue, TextViewUtils.TextViewTypes.BUTTON);
        Button buttonAddCard = findViewById(R.id.gift_card_btn_add_card);

        // The add-existing-card button appears only when the config allows adding gift cards to
        // the wallet. Its click goes either to ScanToPayActivity or to the bottom sheet.
        if (appConfig.getGiftCard().isAddGiftCardToWallet()) {
            buttonAddCard.setVisibility(View.VISIBLE);
            CommonUtils.setTextViewStyle(getApplicationContext(), buttonAddCard, TextViewUtils.TextViewTypes.BUTTON);
            buttonAddCard.setOnClickListener(this);
        } else {
            buttonAddCard.setVisibility(View.GONE);
        }

        Button buttonSendGIftCard = findViewById(R.id.btn_send_gift_card);
        CommonUtils.setTextViewStyle(getApplicationContext(), buttonSendGIftCard, TextViewUtils.TextViewTypes.BUTTON);
        buttonSendGIftCard.setOnClickListener(this);

        Button buttonPurchaseCard = findViewById(R.id.btn_purchase);
        CommonUtils.setTextViewStyle(getApplicationContext(), buttonPurchaseCard, TextViewUtils.TextViewTypes.BUTTON);
        buttonPurchaseCard.setOnClickListener(this);

        // The new-card purchase button follows the config's purchase flag. Both this button and
        // "add value" open the same amount dialog and differ only in isNewGiftCardPurchase.
        if (appConfig.getGiftCard().isPurchaseNewGiftCard()) {
            buttonPurchaseCard.setVisibility(View.VISIBLE);
        } else {
            buttonPurchaseCard.setVisibility(View.GONE);
        }

        buttonAddValue.setOnClickListener(this);

        // A parcelled card is rendered at once. Otherwise the fetch runs, possibly after binding
        // the service first, and the UI fills in later through onGiftCardSuccess.
        if(giftCardResponse != null) {
            setUpUI(giftCardResponse);
        } else {
            getGiftCard(getString(R.string.prog_title_get_gift_card));
        }

        // Update add button visibility
        if (appConfig.getGiftCard().isReloadGiftCard()) {
            // These visibility steps run in order and the last assignment wins. For example,
            // reload on with send-by-email off shows the button here and hides it again at the
            // send-by-email check below.
            buttonAddValue.setVisibility(View.VISIBLE);
        }
        // Make sure extra/new buttons are visible based on the parameters set.
        if (appConfig != null && appConfig.getGiftCard().isSendByEmailIsActive()) {
            // Check for reload status
            if (appConfig != null &&
                    appConfig.getGiftCard() != null &&
                    appConfig.getGiftCard().isReloadGiftCard()) {
                // With send-by-email active, the reload flag alone decides "add value", and the
                // add-card button gets the "add existing card" label.
                buttonAddValue.setVisibility(View.VISIBLE);
            } else {
                buttonAddValue.setVisibility(View.GONE);
            }

            buttonAddCard.setText(getString(R.string.btn_text_add_existing_card));

            // hide buttons for controlled text in Gift card section for reload and send gift card
        } else {
            // Without send-by-email, both the send button and "add value" are hidden, whatever the
            // reload flag says.
            buttonSendGIftCard.setVisibility(View.GONE);
            buttonAddValue.setVisibility(View.GONE);

            if (appConfig != null &&
                    appConfig.getGiftCard() != null &&
                    !appConfig.getGiftCard().isReloadGiftCard()) {
                buttonAddValue.setVisibility(View.GONE);

            }
        }

        // Scan-to-pay hides the header, card number, security code, change link, balance panel,
        // no-QR panel and "add value". setUpUI then shows the brand icon in the code image view
        // instead of a code.
        if( appConfig!= null &&
                appConfig.getClientConfig().getScanToPay() != null &&
                appConfig.getClientConfig().getScanToPay().getEnabled()) {
            qrMessage.setVisibility(View.GONE);
            cardNoTextView.setVisibility(View.GONE);
            cardSecurityCodeTextView.setVisibility(View.GONE);
            changeTextView.setVisibility(View.GONE);
            findViewById(R.id.balance_view).setVisibility(View.GONE);
            findViewById(R.id.vw_no_qr).setVisibility(View.GONE);
            buttonAddValue.setVisibility(View.GONE);
        }
        // Starts reCAPTCHA set-up only when the config enables it for payments. The handle arrives
        // later through a callback.
        initRecaptcha();
    }

    @Override
    protected void onResume() {
        // Sets the window brightness to full (1f) each time the screen resumes.
        super.onResume();
        // Set Screen Brightness
        com.ce.sdk.util.CommonUtils.setScreenBrightness(this, 1f);
    }

    /**
     * Fetches Gift Card information
     */
    private void getGiftCard(String progDescription) {
        // Runs in two phases. If the service is not bound yet, this call only binds it, and
        // onServiceConnected calls this method again to make the actual request. The result
        // arrives in onGiftCardSuccess or onGiftCardError.
        if (CommonUtils.isConnectionAvailable(this)) {

            if (giftCardService != null) {
                try {
                    showProgressDialog(progDescription);
                    giftCardService.setGiftCardListener(this);
                    giftCardService.getMyGiftCard(cardIdToView);

                } catch (IncentivioException e) {
                    hideProgressDialog();
                    Log.e(GiftCardViewActivity.class.getName(), e.getErrorMessage());
                }

            } else {
                // The rebinding path uses the default progress title, so a different
                // progDescription passed here is not shown when the service still has to be bound.
                bindService(new Intent(this, GiftCardService.class), giftCardConnection, Context.BIND_AUTO_CREATE);
            }
        } else {
            // The dialog's OK action goes through customAlertDialogListener, which opens card
            // selection and closes this screen.
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener,
                    CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null, false);
        }
    }

    ////////////////////////
    // GiftCard Listener
    ////////////////////////
    /**
     * Defines callbacks for service binding, passed to bindService()
     */
    private final ServiceConnection giftCardConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // We've bound to LocalService, cast the IBinder and get LocalService instance
            LocalBinder binder = (LocalBinder) service;
            // Casting assumes the service returns the SDK's LocalBinder. The listener is set again
            // before fetching, so callbacks reach this activity.
            giftCardService = (GiftCardService) binder.getService();
            if (giftCardService != null) {
                giftCardService.setGiftCardListener(GiftCardViewActivity.this);
                getGiftCard(getString(R.string.prog_title_get_gift_card));
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Clearing the reference makes the next getGiftCard bind again instead of calling a
            // dead service.
            giftCardService = null;
        }
    };

    @Override
    public void onGiftCardSuccess(GiftCardResponse giftCardResponse) {
        hideProgressDialog();
        // Stored before any redirect so that finish sees it. A null card or a card without an
        // identifier plays no back transition.
        this.giftCardResponse = giftCardResponse;
        // No card, or a card without an identifier, means there is nothing to show. The user is
        // sent to GiftCardPurchaseActivity and this screen closes.
        if (giftCardResponse == null) {
            Intent purchaseIntent = new Intent(this, GiftCardPurchaseActivity.class);
            purchaseIntent.putExtra(EXTRA_KEY_IS_DEFAULT_CARD, false);
            startActivity(purchaseIntent);
            finish();
        }
        else if (giftCardResponse.getCardIdentifier() == null) {
            Intent purchaseIntent = new Intent(this, GiftCardPurchaseActivity.class);
            purchaseIntent.putExtra(EXTRA_KEY_IS_DEFAULT_CARD, false);
            startActivity(purchaseIntent);
            finish();
        } else {
            setUpUI(giftCardResponse);
        }
    }

    @Override
    public void onGiftCardError(IncentivioException ex) {
        hideProgressDialog();

        // An inactive card shows its own error description. Other errors show their description,
        // or the generic error dialog when that description is null or empty.
        if (ex.getErrorMessage().equalsIgnoreCase("ERROR_DUE_TO_INACTIVE_CARD")) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener,
                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, ex.getErrorDescription(getApplicationContext()));
        } else {
            String description = ex.getErrorDescription(getApplicationContext());
            if(description != null && !description.isEmpty()) {
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener,
                        CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, description);
            } else {
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener,
                        CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null, false);
            }
        }
    }

    /**
     * Set up UI when we have a card and its information
     */
    private void setUpUI(GiftCardResponse giftCardResponse) {

        mainLayout.setVisibility(View.VISIBLE);

        // The "#0.00" pattern always prints two decimals and at least one integer digit. For
        // example, balance "5" becomes "$5.00" and "0.5" becomes "$0.50".
        NumberFormat format = new DecimalFormat("#0.00");
        try {
            // The card number is uppercased for the view with the code but not for its no-QR twin.
            cardNoTextView.setText(CommonUtils.getFormattedCardNo(giftCardResponse.getCardIdentifier().toUpperCase(), " "));
            // The security code lines appear only when a code is present. Otherwise they keep
            // their layout visibility.
            if (!CommonUtils.isStringEmpty(giftCardResponse.getSecurityCode())) {
                cardSecurityCodeTextView.setText(getString(R.string.gift_card_view_security_code_pin) + " " + giftCardResponse.getSecurityCode());
                cardSecurityCodeTextView.setVisibility(View.VISIBLE);
                cardSecurityCodeNoQrTextView.setText(getString(R.string.gift_card_view_security_code_pin) + " " + giftCardResponse.getSecurityCode());
                cardSecurityCodeNoQrTextView.setVisibility(View.VISIBLE);
            }
            cardNoTextViewNoQr.setText(CommonUtils.getFormattedCardNo(giftCardResponse.getCardIdentifier(), " "));
            // A balance that is not a number makes parseDouble throw. It is caught below, so the
            // card number and security code already set stay, and both balance views keep their
            // old text.
            balanceValueTextView.setText("$" + format.format(Double.parseDouble(giftCardResponse.getCardAccountBalance())));
            balanceValueTextViewNoQr.setText("$" + format.format(Double.parseDouble(giftCardResponse.getCardAccountBalance())));

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // mainScreen holds the code image. It is hidden for the no-QR layout unless scan-to-pay
        // needs it for the brand icon.
        RelativeLayout mainScreen = findViewById(R.id.vw_main);

        // The config can replace the code with a text-only panel that shows the card number,
        // security code and balance in larger styles.
        if (appConfig != null && appConfig.getGiftCard().isHideQrCode()) {

            RelativeLayout noQrScreen = findViewById(R.id.vw_no_qr);
            changeTextViewNoQr = findViewById(R.id.tv_change_text_no_qr);
            if (!isScanToPayEnabled) {
                mainScreen.setVisibility(View.GONE);
            }
            noQrScreen.setVisibility(View.VISIBLE);

            if (appConfig.getGiftCard().getGiftCardHeader() != null && !appConfig.getGiftCard().getGiftCardHeader().isEmpty()) {
                titleTextView.setVisibility(View.VISIBLE);
                // getIndexForLocalization picks the header entry that matches the supported
                // languages. The list size is passed so the chosen index belongs to that list.
                titleTextView.setText(appConfig.getGiftCard().getGiftCardHeader().get
                        (CommonUtils.getIndexForLocalization(appConfig.getLanguagesSupported(), appConfig.getGiftCard().getGiftCardHeader().size())));
            } else {
                titleTextView.setVisibility(View.INVISIBLE);
            }

            // setTextAppearance(int) exists only from API 23 (M). Older devices use the overload
            // that takes a Context.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                titleTextView.setTextAppearance(this, R.style.giftCardMainTitle);
                cardNoTextViewNoQr.setTextAppearance(this, R.style.giftCardTitle);
                cardSecurityCodeNoQrTextView.setTextAppearance(this, R.style.giftCardTitle);
                balanceValueTextViewNoQr.setTextAppearance(this, R.style.giftCardTitle);
                balanceTextViewNoQr.setTextAppearance(this, R.style.giftCardContent);
                changeTextViewNoQr.setTextAppearance(this, R.style.giftCardContent);
            } else {
                titleTextView.setTextAppearance(R.style.giftCardMainTitle);
                cardNoTextViewNoQr.setTextAppearance(R.style.giftCardTitle);
                cardSecurityCodeNoQrTextView.setTextAppearance(R.style.giftCardTitle);
                balanceValueTextViewNoQr.setTextAppearance(R.style.giftCardTitle);
                balanceTextViewNoQr.setTextAppearance(R.style.giftCardContent);
                changeTextViewNoQr.setTextAppearance(R.style.giftCardContent);
            }
        } else {
            // A code is generated only when the config does not hide it and scan-to-pay is off.
            // GenerateCode hides the progress bar once it finishes.
            if (!isScanToPayEnabled) {
                new GenerateCode(giftCardResponse.getCardIdentifier(), qrCodeImageView, progressBar).execute();
            }
        }
        // With scan-to-pay, the code image view shows the brand icon as a 200dp square, and the
        // card number and security code are hidden.
        if (isScanToPayEnabled) {
            mainScreen.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            qrCodeImageView.setVisibility(View.VISIBLE);
            cardNoTextView.setVisibility(View.GONE);
            cardSecurityCodeTextView.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = qrCodeImageView.getLayoutParams();
            DisplayUtils displayUtils = DisplayUtils.INSTANCE;
            // Converts 200dp into pixels for the current screen. On a density-2 screen, for
            // example, this gives 400 px for both width and height.
            int count = (int) displayUtils.pxFromDp(this, 200f);
            layoutParams = qrCodeImageView.getLayoutParams();
            layoutParams.height = count;
            layoutParams.width = count;
            qrCodeImageView.setLayoutParams(layoutParams);

            // Glide loads the brand icon at that pixel size, center-crops it and rounds its
            // corners with a 15 px radius before placing it in the image view.
            Glide.with(this).
                    load(IncentivioAplication.getIncentivioAplicationInstance().getBrand().appBrandIcon()).
                    override(count,
                            count).
                    centerCrop().apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(qrCodeImageView);
        }
    }

    /**
     * Purchase Gift Card
     */
    private void purchaseGiftCard() {
        // Runs in the same two phases as getGiftCard. Without a bound service, it binds first and
        // purchaseGiftCardConnection calls it again. The progress dialog stays up until a purchase
        // listener callback hides it.
        if (CommonUtils.isConnectionAvailable(this)) {
            if (purchaseService != null) {

                showProgressDialog(getString(R.string.prog_title_purchases_gift_card));
                // For a reload, the request targets the shown card's payment instrument id. New
                // purchases and added existing cards keep the identifier already in the request.
                if (!isNewGiftCardPurchase && !isExistingCardAdded) {
                    purchaseRequest.setCardIdentifier(giftCardResponse.getPaymentInstrumentId());
                }

                purchaseService.setGiftCardPurchaseListener(GiftCardViewActivity.this);
                // With a reCAPTCHA handle, the token is fetched asynchronously and the purchase is
                // sent from the callback. Without one, the purchase goes out at once with a null
                // token.
                if (recaptchaHandle != null) {
                    CaptchaManager.getCaptchaToken(this, recaptchaHandle, token -> {
                        try {
                            purchaseService.purchaseGiftCard(purchaseRequest, token);

                        } catch (IncentivioException e) {
                            hideProgressDialog();
                            Log.e(GiftCardViewActivity.class.getName(), e.getErrorMessage());
                        }
                    });
                } else {
                    try {
                        purchaseService.purchaseGiftCard(purchaseRequest,null);

                    } catch (IncentivioException e) {
                        hideProgressDialog();
                        Log.e(GiftCardViewActivity.class.getName(), e.getErrorMessage());
                    }
                }
            } else {
                // purchaseRequest must already be set when binding starts, because
                // onServiceConnected calls this method again, which submits it.
                bindService(new Intent(GiftCardViewActivity.this, GiftCardPurchaseService.class), purchaseGiftCardConnection, Context.BIND_AUTO_CREATE);
            }
        } else {
            // A null listener means OK only dismisses the dialog.
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                    CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null, false);
        }
    }

    ////////////////////////////////
    // GiftCardPurchaseListener
    ////////////////////////////////

    @Override
    public void onGiftCardPurchaseSuccess(GiftCardResponse giftCardResponse) {

        // Reached from the service callback and also from onActivityResult when the payment screen
        // returns a finished response. A response with an identifier updates the views; any other
        // response is an error, except after adding an existing card.
        hideProgressDialog();
        if (giftCardResponse != null && giftCardResponse.getCardIdentifier() != null) {
            // A reload confirms with an alert. A new purchase instead opens the confirmation
            // screen further down.
            if (!isNewGiftCardPurchase) {
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                        CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.gift_card_pay_confirmation_text));
            }

            mainLayout.setVisibility(View.VISIBLE);

            NumberFormat format = new DecimalFormat("#0.00");
            try {
                // Fills the same views as setUpUI. If the balance does not parse, the catch skips
                // the confirmation screen, while code generation below still runs.
                cardNoTextView.setText(CommonUtils.getFormattedCardNo(giftCardResponse.getCardIdentifier(), " "));
                if (!CommonUtils.isStringEmpty(giftCardResponse.getSecurityCode())) {
                    cardSecurityCodeTextView.setText(getString(R.string.gift_card_view_security_code_pin) + " " + giftCardResponse.getSecurityCode());
                    cardSecurityCodeTextView.setVisibility(View.VISIBLE);
                    cardSecurityCodeNoQrTextView.setText(getString(R.string.gift_card_view_security_code_pin) + " " + giftCardResponse.getSecurityCode());
                    cardSecurityCodeNoQrTextView.setVisibility(View.VISIBLE);
                }
                cardNoTextViewNoQr.setText(CommonUtils.getFormattedCardNo(giftCardResponse.getCardIdentifier(), " "));
                balanceValueTextView.setText("$" + format.format(Double.parseDouble(giftCardResponse.getCardAccountBalance())));
                balanceValueTextViewNoQr.setText("$" + format.format(Double.parseDouble(giftCardResponse.getCardAccountBalance())));

                // The confirmation screen is started with PAYMENT_REQ_CODE, so its result also
                // passes through the payment branch of onActivityResult.
                if (isNewGiftCardPurchase) {
                    Intent intent = new Intent(GiftCardViewActivity.this, GiftCardConfirmationActivity.class);
                    intent.putExtra("gift_card_number", giftCardResponse.getCardIdentifier());
                    intent.putExtra("is_from_wallet", false);
                    startActivityForResult(intent, PAYMENT_REQ_CODE);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (!isScanToPayEnabled) {
                new GenerateCode(giftCardResponse.getCardIdentifier(), qrCodeImageView, progressBar).execute();
            }
        } else {
            // An empty response after adding an existing card shows no dialog. For reloads and new
            // purchases it shows the generic error.
            if (!isExistingCardAdded) {
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                        CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null, false);
            }
        }
        // The flag lasts for a single purchase. Resetting it here and in the error callback keeps
        // it from affecting a later reload.
        isExistingCardAdded = false;
    }

    @Override
    public void onGiftCardPurchaseError(IncentivioException ex) {
        hideProgressDialog();
        // The SDK's error description is shown as it is, and isExistingCardAdded is cleared just
        // as on success.
        CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, ex.getErrorDescription(getApplicationContext()), false);

        isExistingCardAdded = false;
    }

    /**
     * Defines callbacks for service binding, passed to bindService()
     */
    private final ServiceConnection purchaseGiftCardConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // We've bound to LocalService, cast the IBinder and get LocalService instance
            LocalBinder binder = (LocalBinder) service;
            // Once bound, the listener is attached and purchaseGiftCard runs again to submit the
            // pending request.
            purchaseService = (GiftCardPurchaseService) binder.getService();
            if (purchaseService != null) {
                purchaseService.setGiftCardPurchaseListener(GiftCardViewActivity.this);
                purchaseGiftCard();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // The next purchase binds again instead of calling a disconnected service.
            purchaseService = null;
        }
    };

    ///////////////////
    // ActionBar
    ///////////////////
    private void initActionBar() {
        // The platform action bar is hidden, and a custom title view from the layout takes its
        // place.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        TextView tvTitle = findViewById(R.id.action_bar_title);
        CommonUtils.setTextViewStyle(getApplicationContext(), tvTitle, TextViewUtils.TextViewTypes.ACTION_BAR);
        // Placeholder text that both branches below replace.
        tvTitle.setText(getString(R.string.accessibility_confirmation));
        if (CommonUtils.isUpperCaseTitlesEnabled()) {
            tvTitle.setAllCaps(true);
        }
        // A default card uses the localized title from the config, or the gift card header string
        // when none is set. Other cards always use the header string. Lowercasing applies in both
        // cases when enabled.
        if (isDefaultGiftCard) {
            String screenTitle = getScreenTitle();
            tvTitle.setText(CommonUtils.getFormattedText(screenTitle));
            setTitle(screenTitle);
            if (CommonUtils.isGiftCardTitleLowerCaseEnabled()) {
                tvTitle.setText(tvTitle.getText().toString().toLowerCase());
            }
        } else {
            tvTitle.setText(CommonUtils.getFormattedText(getString(R.string.gift_card_header)));
            setTitle(R.string.gift_card_header);
            if (CommonUtils.isGiftCardTitleLowerCaseEnabled()) {
                tvTitle.setText(tvTitle.getText().toString().toLowerCase());
            }
        }

        // Check if the title needs to be in CamelCase
        if (incentivioAplication.getBrand().isCamelCaseInActionBarTextEnabled()) {
            // Camel case runs last and turns off all-caps, so it overrides the uppercase and
            // lowercase settings applied above.
            tvTitle.setAllCaps(false);
            tvTitle.setText(CommonUtils.convertToCamelCase(tvTitle.getText().toString()));
        }
        // Action bar buttons
        findViewById(R.id.action_bar_back_image_button).setOnClickListener(this);
    }

    /**
     * Get Screen title corresponding to the given locale code
     */

    private String getScreenTitle() {
        // Returns the localized title entry when the config has a non-empty title list, and the
        // gift card header string otherwise.
        if (appConfig != null && appConfig.getGiftCard() != null &&
                appConfig.getGiftCard().getGiftCardTitle() != null && appConfig.getGiftCard().getGiftCardTitle().size() > 0) {
            return appConfig.getGiftCard().getGiftCardTitle().get
                    (CommonUtils.getIndexForLocalization(appConfig.getLanguagesSupported(),
                            appConfig.getGiftCard().getGiftCardTitle().size()));
        }
        return getString(R.string.gift_card_header);
    }

    @Override
    protected void onDestroy() {
        // unbindService throws if this connection was never bound. Each call has its own try, so a
        // failure on one connection does not skip the other.
        try {
            unbindService(giftCardConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            unbindService(purchaseGiftCardConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Releases the reCAPTCHA handle if set-up completed.
        if (recaptchaHandle != null) {
            CaptchaManager.closeCaptcha(this, recaptchaHandle);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Back and close just finish, and the overridden finish plays the back transition.
        if (view.getId() == R.id.action_bar_back_image_button || view.getId() == R.id.btn_close) {
            finish();

        } else if (view.getId() == R.id.btn_add_value) {
            // "Add value" reloads the shown card: clearing the flag makes the request use this
            // card's payment instrument id.
            isNewGiftCardPurchase = false;
            showPurchaseAmountDialog();
            // Send gift card
        } else if (view.getId() == R.id.btn_send_gift_card) {
            // Sending a gift card opens the brand's send-gift-card URL in the shared web view
            // screen under its own title.
            Intent sendGiftCardIntent = new Intent(this, CommonWebViewActivity.class);
            sendGiftCardIntent.putExtra("common_web_view_action_bar_title", getString(R.string.btn_send_a_gift_card));
            sendGiftCardIntent.putExtra("common_web_view_url", incentivioAplication.getBrand().getSendGiftCardUrl()
            );
            startActivity(sendGiftCardIntent);
            // Pick another gift card
        } else if (view.getId() == R.id.tv_change_text || view.getId() == R.id.tv_change_text_no_qr) {
            // The result comes back with CHANGE_REQ_CODE, which refetches the card whatever the
            // result code is.
            Intent changeIntent = new Intent(this, CreditCardPaymentActivity.class);
            changeIntent.putExtra("extra_other_gift_card", true);
            startActivityForResult(changeIntent, CHANGE_REQ_CODE);

        } else if (view.getId() == R.id.gift_card_btn_add_card) {
            // With scan-to-pay, adding a card is handed to ScanToPayActivity. Otherwise a bottom
            // sheet collects the card and the purchase runs here.
            if(isScanToPayEnabled) {
                Intent intent = new Intent(this, ScanToPayActivity.class);
                        intent.putExtra("navigate_to_add_existing_cards", true);
                        startActivity(intent);


            } else {
                // The sheet's callback gets the payment token, an optional security code and the
                // set-default choice, builds a fresh request from them, and submits it right away.
                AddGiftCardFragmentBottomSheet dialog = new AddGiftCardFragmentBottomSheet();
                        dialog.setData(isDefaultGiftCard, (paymentToken, securityCode, isSetDefault) -> {
                            isExistingCardAdded = true;
                            purchaseRequest = new GiftCardPurchaseRequest();

                // Build gift card purchase request
                        purchaseRequest.setClientId(incentivioAplication.getClientID());
                        // The user id comes from the cached user details stored under
                        // "user_details_cache". The location is the config's default gift card
                        // location.
                        UserDetailsResponse userDetailsResponse =
                        (UserDetailsResponse)IncentivioAplication.getIncentivioAplicationInstance().
                        getSimpleCacheManager().get("user_details_cache");

                purchaseRequest.setUserId(userDetailsResponse.getUserId());
                purchaseRequest.setLocationId(appConfig.getGiftCard().getDefaultLocation());
                purchaseRequest.setPaymentToken(paymentToken);
                if (securityCode != null) {
                    purchaseRequest.setCardSecurityCode(securityCode);
                }
                // Adding an existing card always uses these fixed payment and source types.
                purchaseRequest.setPaymentType("CARD_NOT_PRESENT");
                purchaseRequest.setSourceType("MOBILE");
                purchaseRequest.setDefault(isSetDefault);
                // Keeps the token's last four characters, for example "tok_ABCD1234" gives "1234".
                String last4 = getLastFour(paymentToken);
                purchaseRequest.setLastFour(last4);
                purchaseGiftCard();

            });
                dialog.show(getSupportFragmentManager(), GiftCardPurchaseFragment.TAG);
            }

        } else if (view.getId() == R.id.btn_purchase) {
            // Set flag for new gift card purchase
            isNewGiftCardPurchase = true;
            // A new purchase uses the same amount dialog as a reload. Only the flag set here
            // differs, and it changes the request and the success handling.
            showPurchaseAmountDialog();
        }
    }

    /**
     * Parses the entered amount, falling back to 0 when it is not a number.
     */
    private double getDoubleAmount() {
        // Returns 0 when amountString is null or not a number, because the catch takes any
        // exception. For example, "25.00" gives 25.0 and "abc" gives 0.
        double amountDouble = 0;
        try {
            amountDouble = Double.parseDouble(amountString);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return amountDouble;
    }

    /**
     * Get the purchase amount from the user
     */
    private void showPurchaseAmountDialog() {
        // The dialog is bounded by the config's minimum and maximum amounts and offers preset
        // values. Its callback stores the amount, prepares the shared OrderManager state, and
        // opens OrderPaymentActivity for a result.
        GiftCardPurchaseFragment dialog = new GiftCardPurchaseFragment();

        List<String> giftCardValues = AppConfigs.getGiftCardValues();

        dialog.setData(IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs().getGiftCard().getMinAmount(),
                IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs().getGiftCard().getMaxAmount(),
                getString(R.string.gift_card_dialog_message), giftCardValues,
                amount -> {

                    // Take the received amount and replace the special characters from the string
                    amountString = amount.replaceAll("\\$", "");

                    // The received amount has every dollar sign removed before this point, so
                    // "$25" becomes "25" before parsing.
                    Intent orderPaymentIntent = new Intent(

                            GiftCardViewActivity.this, OrderPaymentActivity.class);

                    orderPaymentIntent.putExtra("extra_order_authentication_status", true);

                    orderPaymentIntent.putExtra("is_from_gift_card", true);

                    // Only a reload sends the shown card's payment instrument id to the payment
                    // screen. A new purchase sends none.
                    if (!isNewGiftCardPurchase) {
                        orderPaymentIntent.putExtra("gift_card_identifier",
                                giftCardResponse.getPaymentInstrumentId());
                    }
                    // The selected store in the shared OrderManager is reused, or a new Store is
                    // created. Either way its id is overwritten with the gift card default
                    // location, which changes the app-wide selection.
                    Store mStore = null;
                    if(OrderManager.getOrderManagerInstance().getSelectedStore() != null) {
                        mStore = OrderManager.getOrderManagerInstance().getSelectedStore();
                    } else {
                        mStore = new Store();

                    }

                    mStore.setStoreId(appConfig.getGiftCard().getDefaultLocation());
                    OrderManager.getOrderManagerInstance().setSelectedStore(mStore);

                    // The order total is the parsed amount, so "$25" gives 25.0, and text that
                    // does not parse gives 0.
                    OrderTotal orderTotal = new OrderTotal();
                    orderTotal.setDisplayTotal(getDoubleAmount());
                    OrderManager.getOrderManagerInstance().setOrderTotal(orderTotal);
                    OrderManager.getOrderManagerInstance().setMerchantId(appConfig.getGiftCard().getDefaultMerchant());
                    startActivityForResult(orderPaymentIntent, PAYMENT_REQ_CODE);
                });
        dialog.show(getSupportFragmentManager(), GiftCardPurchaseFragment.TAG);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success, the payment screen returns either a finished card response, handled as a
        // purchase success, or a purchase request, which is stored and submitted.
        if (requestCode == PAYMENT_REQ_CODE) {
            if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {

                Object object = data.getExtras().get("purchase_card_req_obj");
                if (object instanceof GiftCardResponse) {
                    onGiftCardPurchaseSuccess((GiftCardResponse) object);
                } else if (object instanceof GiftCardPurchaseRequest) {
                    purchaseRequest = (GiftCardPurchaseRequest) data.getExtras().get("purchase_card_req_obj");
                    purchaseGiftCard();
                }

            } else {
                // A cancelled or failed payment shows a toast only for reloads. A cancelled new
                // purchase returns silently.
                if (!isNewGiftCardPurchase) {
                    Toast.makeText(GiftCardViewActivity.this,
                            this.getResources().getText(R.string.order_payment_process_canceled), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == CHANGE_REQ_CODE) {
            // The refetch uses cardIdToView unchanged, and the service returns the card to show.
            getGiftCard(getString(R.string.prog_title_update_gift_card));
        }
    }

    /**
     * Show progress dialog
     */
    private void showProgressDialog(String message) {
        showCustomProgressDialog(message);
    }

    /**
     * Hide progress dialog
     */
    private void hideProgressDialog() {
        closeCustomProgressDialog();
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes, so the back transition logic in finish applies.
        finish();
    }

    @Override
    public void finish() {
        // The back transition plays only when a card with an identifier was shown. Redirects to
        // the purchase screen close without it.
        super.finish();

        if (giftCardResponse != null) {
            if(giftCardResponse.getCardIdentifier() != null) {
                CommonUtils.makeScreenBackTransitionAnimation(this);
            }
        }
    }

    /**
     * Overrides startActivity to play the transition animation on every activity call
     */
    @Override
    public void startActivity(Intent intent) {
        // Every launch from this screen, including the redirects in the callbacks, plays the
        // upward transition.
        super.startActivity(intent);
        CommonUtils.makeScreenUpTransitionAnimation(this);
    }

    /**
     * Overrides startActivityForResult to play the transition animation on every activity call
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        CommonUtils.makeScreenUpTransitionAnimation(this);
    }

    /**
     * Runs generation of the QR code or barcode off the UI thread
     */
    private class GenerateCode extends AsyncTask<String, Void, Bitmap> {

        /**
         * The text to encode and the views to update. onPostExecute writes to them on the UI
         * thread.
         */
        String data;
        ImageView imageView;
        ProgressBar progressBar;

        private GenerateCode(String _data, ImageView _qrImgView, ProgressBar progressBar) {

            this.data = _data;
            this.imageView = _qrImgView;
            this.progressBar = progressBar;
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            // The default is a CODE_128 barcode at 900x250. When the config's code type is
            // "QRCODE", case-insensitive, it becomes a QR code at 800x800.
            Writer writer = new MultiFormatWriter();
            BarcodeFormat barCodeType = BarcodeFormat.CODE_128;
            int imageWidth = 900;
            int imageHeight = 250;
            if (appConfig != null && appConfig.getLoyaltyCardCodeType() != null) {
                if (appConfig.getLoyaltyCardCodeType().equalsIgnoreCase("QRCODE")) {
                    barCodeType = BarcodeFormat.QR_CODE;
                    imageWidth = 800;
                    imageHeight = 800;
                }
            }
            // Null or empty text is never encoded. The method returns null, and onPostExecute
            // shows an error toast.
            if (this.data != null && !this.data.equalsIgnoreCase("")) {
                try {
                    BitMatrix bm = writer.encode(this.data, barCodeType, imageWidth, imageHeight);
                    int width = bm.getWidth();
                    int height = bm.getHeight();
                    // RGB_565 is enough for black and white pixels. The nested loop calls setPixel
                    // once per pixel, for example 640,000 times for an 800x800 QR code.
                    Bitmap imageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

                    for (int i = 0; i < width; i++) {
                        for (int j = 0; j < height; j++) {
                            imageBitmap.setPixel(i, j, bm.get(i, j) ? Color.BLACK : Color.WHITE);
                        }
                    }
                    return imageBitmap;
                } catch (WriterException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The bitmap is shown with 10 px padding and scaled to fit. Any failure shows a toast
            // whose wording follows the same code-type check as doInBackground.
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                imageView.setPadding(10, 10, 10, 10);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                if (appConfig != null && appConfig.getLoyaltyCardCodeType() != null) {
                    if (appConfig.getLoyaltyCardCodeType().equalsIgnoreCase("QRCODE")) {
                        Toast.makeText(IncentivioAplication.getContext(),
                                GiftCardViewActivity.this.getString(R.string.toast_generating_qr_code_error_message), Toast.LENGTH_SHORT).show();

                    } else {

                        Toast.makeText(IncentivioAplication.getContext(),
                                GiftCardViewActivity.this.getString(R.string.toast_generating_bar_code_error_message), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(IncentivioAplication.getContext(),
                            GiftCardViewActivity.this.getString(R.string.toast_generating_bar_code_error_message), Toast.LENGTH_SHORT).show();
                }
            }
            // The progress bar is hidden whether generation succeeded or not.
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Used by the fetch error and no-connection dialogs. OK opens card selection and closes this
     * screen, and other buttons do nothing.
     */
    private final CustomAlertDialog.CustomAlertDialogListener customAlertDialogListener = (event, type) -> {
        if (event == CustomAlertDialog.ButtonEvent.OK) {

            Intent intent = new Intent(this, CreditCardPaymentActivity.class);
            intent.putExtra("extra_other_gift_card", true);
            startActivity(intent);
            finish();
        }
    };



    /**
     * reCAPTCHA starts only when it is active, has a non-empty key id, and is enabled for
     * payments.
     */
    private void initRecaptcha() {
        Recaptcha recaptcha = AppConfigs.getRecaptcha();

        if (recaptcha!=null && recaptcha.getIsActive() && recaptcha.getKeyId() != null &&
                !recaptcha.getKeyId().isEmpty() && recaptcha.getEnableFor() != null && recaptcha.getEnableFor().isPayment()) {
            // The handle is assigned when set-up completes. A purchase made before then is sent
            // without a token.
            CaptchaManager.initCaptcha(this, recaptcha.getKeyId(), recaptchaHandle -> {
                this.recaptchaHandle = recaptchaHandle;
            });
        }
    }

    /**
     * Returns the last four characters, so the input needs at least four characters.
     */
    private  String getLastFour(String string) {
        return string.substring(string.length() - 4);
    }
}
