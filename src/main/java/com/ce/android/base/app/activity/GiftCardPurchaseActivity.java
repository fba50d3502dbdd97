/*
 * Lets the user buy a new gift card, add an existing one, or open a send-a-gift web page. A
 * purchase picks an amount in a dialog, records store, total and merchant in the OrderManager
 * singleton and starts OrderPaymentActivity for a result. That result carries either a
 * GiftCardPurchaseRequest, which is sent through the bound GiftCardPurchaseService, or a finished
 * GiftCardResponse. Adding a card builds the request in a bottom sheet and sets
 * isExistingCardAdded, unless scan-to-pay handles it instead. purchaseGiftCard binds the service
 * on first use, and the connection callback registers this activity as listener and calls it
 * again, optionally fetching a reCAPTCHA token first. The service callbacks open the confirmation
 * screen or show an error, and both reset isExistingCardAdded.
 */
package com.ce.android.base.app.activity;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.fragment.AddGiftCardFragmentBottomSheet;
import com.ce.android.base.app.fragment.GiftCardPurchaseFragment;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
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
import com.ce.sdk.services.giftcard.GiftCardPurchaseListener;
import com.ce.sdk.services.giftcard.GiftCardPurchaseRequest;
import com.ce.sdk.services.giftcard.GiftCardPurchaseService;
import com.ce.sdk.services.giftcard.GiftCardResponse;
import com.ce.sdk.util.LocalBinder;
import com.google.android.gms.recaptcha.RecaptchaHandle;

import java.util.List;
import java.util.Objects;

/**
 * Activity for purchasing new Gift Card
 */
public class GiftCardPurchaseActivity extends AppCompatActivity implements View.OnClickListener, GiftCardPurchaseListener {

    /**
     * Intent extra keys shared with GiftCardConfirmationActivity, which reads the card number,
     * wallet flag and default-card flag under these names.
     */
    public static final String EXTRA_KEY_GIFT_CARD_NUMBER = "gift_card_number";
    public static final String EXTRA_KEY_IS_FROM_WALLET = "is_from_wallet";
    public static final String EXTRA_KEY_IS_DEFAULT_CARD = "is_default_gift_card";
    /**
     * The two request codes tell onActivityResult whether the result comes from the payment screen
     * or the confirmation screen.
     */
    public static final int PAYMENT_REQ_CODE = 2900;
    public static final int CONFORMATION_REQ_CODE = 2901;
    public static final String EXTRA_NAVIGATE_TO_ADD_EXISTING_CARD = "navigate_to_add_existing_cards";

    private AppConfigResponse appConfig;
    private boolean isFromWallet = false, isDefaultGiftCard;
    /**
     * The chosen amount with every '$' removed; getDoubleAmount parses it.
     */
    private String amountString;
    private final IncentivioAplication incentivioAplication;
    /**
     * Created lazily and set back to null on dismiss, so each show after a hide builds a new
     * dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Null until the service is bound and again after a disconnect; purchaseGiftCard binds when it
     * finds null.
     */
    private GiftCardPurchaseService purchaseService;
    /**
     * Set just before each purchaseGiftCard call, by the payment result or the add-card sheet; it
     * is read only when the service call is made, which can come after an asynchronous bind or
     * captcha round.
     */
    private GiftCardPurchaseRequest purchaseRequest;
    /**
     * True only for the add-existing-card flow; it selects which reCAPTCHA flag applies and how a
     * response without a card identifier is handled, and both service callbacks reset it.
     */
    private boolean isExistingCardAdded;
    boolean isScanToPayEnabled;
    /**
     * Filled asynchronously by the callback from initRecaptcha; while it is null, purchases are
     * sent without a captcha token. onDestroy closes it.
     */
    private RecaptchaHandle recaptchaHandle;

    public GiftCardPurchaseActivity() {
        // The application singleton is read when the activity object is constructed, before
        // onCreate.
        incentivioAplication = IncentivioAplication.getIncentivioAplicationInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppThemeMaterial);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gift_card_card);
        appConfig = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();
        isFromWallet = getIntent().getBooleanExtra(EXTRA_KEY_IS_FROM_WALLET, false);
        isDefaultGiftCard = getIntent().getBooleanExtra(EXTRA_KEY_IS_DEFAULT_CARD, false);

        // init action bar
        initActionBar();

        // Any missing part of the config chain gives false; the result is computed once and reused
        // by the add-card button.
        isScanToPayEnabled = null != appConfig && null != appConfig.getClientConfig() && null != appConfig.getClientConfig().getScanToPay() && appConfig
                .getClientConfig().getScanToPay().getEnabled();

        TextView tvLabelConfig = findViewById(R.id.tv_label_config);
        CommonUtils.setTextViewStyle(getApplicationContext(), tvLabelConfig, TextViewUtils.TextViewTypes.GIFT_CARD_LABEL);

        // The localized entry is chosen by an index from getIndexForLocalization within the list
        // size; if the condition fails, the label keeps its layout text.
        if (null != appConfig && null != appConfig.getGiftCard().getCardDetails() && null != appConfig.getGiftCard().getGiftCardTitle()) {
            tvLabelConfig.setText(CommonUtils.getFormattedText(appConfig.getGiftCard().getCardDetails().get(CommonUtils.getIndexForLocalization(appConfig.getLanguagesSupported(), appConfig.getGiftCard().getCardDetails().size()))));
        }

        Button btnPurchase = findViewById(R.id.btn_purchase);
        CommonUtils.setTextViewStyle(getApplicationContext(), btnPurchase, TextViewUtils.TextViewTypes.BUTTON);
        btnPurchase.setOnClickListener(this);

        Button btnAddGiftCard = findViewById(R.id.btn_add_card);
        CommonUtils.setTextViewStyle(getApplicationContext(), btnAddGiftCard, TextViewUtils.TextViewTypes.BUTTON);
        btnAddGiftCard.setOnClickListener(this);

        Button btnSendGift = findViewById(R.id.btn_send_gift_card);
        CommonUtils.setTextViewStyle(getApplicationContext(), btnSendGift, TextViewUtils.TextViewTypes.BUTTON);
        btnSendGift.setOnClickListener(this);
        ScrollView scrollView = findViewById(R.id.scroll_view);
        ImageView imageView = findViewById(R.id.logoImageView);

        // With scan-to-pay on, the scroll view is hidden and the brand icon is shown with rounded
        // corners of radius 15 instead.
        if (isScanToPayEnabled) {
            scrollView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            Glide
                    .with(this)
                    .load(IncentivioAplication.getIncentivioAplicationInstance().getBrand().appBrandIcon())
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // These buttons are only ever made visible here, never hidden, so when a flag is off the
        // layout's own visibility stays.
        if (appConfig.getGiftCard().isPurchaseNewGiftCard()) {
            btnPurchase.setVisibility(View.VISIBLE);
        }

        if (appConfig.getGiftCard().isAddGiftCardToWallet()) {
            btnAddGiftCard.setVisibility(View.VISIBLE);
        }

        // reCAPTCHA is started last; its handle may arrive after onCreate returns.
        initRecaptcha();
    }

    @Override
    protected void onDestroy() {
        // The handle is closed only if initialization delivered one.
        if (null != recaptchaHandle) {
            CaptchaManager.closeCaptcha(this, recaptchaHandle);
        }
        super.onDestroy();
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

        // The wallet flow always uses the fixed string resource; the other flow uses the config
        // title from getScreenTitle.
        if (isFromWallet) {
            actionBarTitle.setText(CommonUtils.getFormattedText(getString(R.string.gift_card_header)));
            setTitle(R.string.gift_card_header);
            if (CommonUtils.isGiftCardTitleLowerCaseEnabled()) {
                actionBarTitle.setText(actionBarTitle.getText().toString().toLowerCase());
            }
        } else {
            String giftCardTitle = getScreenTitle();
            actionBarTitle.setText(CommonUtils.getFormattedText(giftCardTitle));
            setTitle(giftCardTitle);
            if (CommonUtils.isGiftCardTitleLowerCaseEnabled()) {
                actionBarTitle.setText(actionBarTitle.getText().toString().toLowerCase());
            }
        }

        // This runs after the lower-case step in either branch, so upper case wins on display;
        // camel case, checked next, turns caps off again and rewrites the text.
        if (CommonUtils.isGiftCardTitleUpperCaseEnabled()) {
            actionBarTitle.setAllCaps(true);
        }

        if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isCamelCaseInActionBarTextEnabled()) {
            actionBarTitle.setAllCaps(false);
            actionBarTitle.setText(CommonUtils.convertToCamelCase(actionBarTitle.getText().toString()));
        }

        // The back button goes through onClick, which finishes the activity.
        findViewById(R.id.action_bar_back_image_button).setOnClickListener(this);
    }

    /**
     * Returns action bar title; gift card
     *
     * @return
     */
    private String getScreenTitle() {
        String giftCardTitle;
        // The config title list is used only when it exists and is not empty, with an index chosen
        // by getIndexForLocalization; otherwise the string resource is the fallback.
        if (null != appConfig && null != appConfig.getGiftCard() && null != appConfig.getGiftCard().getGiftCardTitle() && appConfig.getGiftCard()
                .getGiftCardTitle().size() > 0) {
            giftCardTitle = appConfig.getGiftCard().getGiftCardTitle().get(CommonUtils.getIndexForLocalization(appConfig.getLanguagesSupported(), appConfig.getGiftCard().getGiftCardTitle().size()));
        } else {
            giftCardTitle = getString(R.string.gift_card_header);
        }
        return giftCardTitle;
    }

    /**
     * Show purchase amount dialog.
     */
    private void showPurchaseAmountDialog() {
        // The dialog gets the configured minimum and maximum amounts and the preset values, and
        // its callback prepares the order state and opens the payment screen.
        GiftCardPurchaseFragment dialog = new GiftCardPurchaseFragment();
        List giftCardValueList = AppConfigs.getGiftCardValues();
        dialog.setData(Objects.requireNonNull(IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs()).getGiftCard().getMinAmount(), IncentivioAplication.getIncentivioAplicationInstance()
                .getAppConfigs().getGiftCard().getMaxAmount(), getString(R.string.gift_card_dialog_message), giftCardValueList, amount -> {
            // Every '$' is stripped, so "$25.00" becomes "25.00" and then 25.0 in getDoubleAmount.
            amountString = amount.replaceAll("\\$", "");
            // navigate to payment screen
            Intent orderPaymentIntent = new Intent(GiftCardPurchaseActivity.this, OrderPaymentActivity.class);
            orderPaymentIntent.putExtra("extra_order_authentication_status", true);
            orderPaymentIntent.putExtra("is_from_gift_card", true);
            Store storeId;
            // An already selected Store object is reused, and its store id is overwritten with the
            // gift card default location; a new Store is made only when none is selected.
            if (null != OrderManager.getOrderManagerInstance().getSelectedStore()) {
                storeId = OrderManager.getOrderManagerInstance().getSelectedStore();
            } else {
                storeId = new Store();
            }
            storeId.setStoreId(appConfig.getGiftCard().getDefaultLocation());
            OrderManager.getOrderManagerInstance().setSelectedStore(storeId);
            OrderTotal orderTotal = new OrderTotal();
            orderTotal.setDisplayTotal(getDoubleAmount());
            OrderManager.getOrderManagerInstance().setOrderTotal(orderTotal);
            OrderManager.getOrderManagerInstance().setMerchantId(appConfig.getGiftCard().getDefaultMerchant());
            // The payment screen is started for a result so that onActivityResult can continue the
            // purchase under PAYMENT_REQ_CODE.
            startActivityForResult(orderPaymentIntent, PAYMENT_REQ_CODE);
        });
        dialog.show(getSupportFragmentManager(), GiftCardPurchaseFragment.TAG);
    }


    /**
     * Returns amount as double
     *
     * @return
     */
    private double getDoubleAmount() {
        // Any parse failure, including a null string, leaves the default, so "abc" or null gives
        // 0.0.
        double amount = 0.0;
        try {
            amount = Double.parseDouble(amountString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return amount;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAYMENT_REQ_CODE) {
            // An OK result without extras falls to the cancel toast; an extra of any other type is
            // ignored without a message.
            if (resultCode == RESULT_OK && data.getExtras() != null) {
                Object object = data.getExtras().get("purchase_card_req_obj");
                if (object instanceof GiftCardPurchaseRequest) {
                    // A request means the server call is still to be made; a response means the
                    // purchase already finished and is handled as a success.
                    purchaseRequest = (GiftCardPurchaseRequest) object;
                    purchaseGiftCard();
                } else if (object instanceof GiftCardResponse) {
                    onGiftCardPurchaseSuccess((GiftCardResponse) object);
                }
            } else {
                Toast.makeText(this, getResources().getText(R.string.order_payment_process_canceled), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == CONFORMATION_REQ_CODE) {
            // The confirmation screen's result closes this screen whatever its result code.
            finish();
        }
    }

    /**
     * Purchase gift card
     */
    private void purchaseGiftCard() {
        // Without a connection only the no-internet alert appears and the request is kept for no
        // retry.
        if (CommonUtils.isConnectionAvailable(this)) {
            if (null != purchaseService) {
                // The progress dialog appears only on the bound path; on the bind path it appears
                // when onServiceConnected calls back in here.
                showProgressDialog();
                //If Recaptcha is enable then get the captcha token otherwise send null
                if (null != recaptchaHandle) {
                    Recaptcha recaptcha = AppConfigs.getRecaptcha();
                    if (isExistingCardAdded) {
                        if (null != recaptcha && null != recaptcha.getEnableFor() && recaptcha
                                .getEnableFor().isAddGiftCard()) {
                            CaptchaManager.getCaptchaToken(this, recaptchaHandle, this::callPurchaseGiftCardService);
                        } else {
                            callPurchaseGiftCardService(null);
                        }
                    } else {
                        if (null != recaptcha && null != recaptcha.getEnableFor() && recaptcha.getEnableFor().isPayment()) {
                            CaptchaManager.getCaptchaToken(this, recaptchaHandle, this::callPurchaseGiftCardService);
                        } else {
                            callPurchaseGiftCardService(null);
                        }
                    }
                }else{
                    callPurchaseGiftCardService(null);
                }
            } else {
                // BIND_AUTO_CREATE creates the service if needed; the purchase continues in
                // onServiceConnected.
                bindService(new Intent(this, GiftCardPurchaseService.class), purchaseGiftCardConnection, Context.BIND_AUTO_CREATE);
            }
        } else {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null, false);
        }
    }

    /**
     * Call purchase gift card service
     *
     * @param captchaToken
     */
    private void callPurchaseGiftCardService(String captchaToken){
        // A failure to start the call only hides the progress dialog and logs; the user gets no
        // alert from this path.
        try {
            purchaseService.purchaseGiftCard(purchaseRequest, captchaToken);
        } catch (IncentivioException e) {
            hideProgressDialog();
            Log.e(GiftCardPurchaseActivity.class.getName(), e.getErrorMessage());
        }
    }

    /**
     * Service connection for purchase gift card
     */
    private final ServiceConnection purchaseGiftCardConnection = new ServiceConnection() {

        // The binder is cast to LocalBinder to reach the service, and the listener is registered
        // before purchaseGiftCard runs again, now on the bound path, so the result callbacks reach
        // this activity.
        public void onServiceConnected(ComponentName className, IBinder service) {
            // We've bound to LocalService, cast the IBinder and get LocalService instance
            purchaseService = (GiftCardPurchaseService) ((LocalBinder) service).getService();
            if (null != purchaseService) {
                purchaseService.setGiftCardPurchaseListener(GiftCardPurchaseActivity.this);
                purchaseGiftCard();
            }
        }

        public void onServiceDisconnected(ComponentName arg0) {
            // Clearing the reference makes the next purchase bind again.
            purchaseService = null;
        }
    };

    @Override
    public void onGiftCardPurchaseSuccess(GiftCardResponse giftCardResponse) {
        hideProgressDialog();
        if (null != giftCardResponse) {
            if (giftCardResponse.getCardIdentifier() != null) {
                Intent purchaseConformationIntent = new Intent(GiftCardPurchaseActivity.this, GiftCardConfirmationActivity.class);
                purchaseConformationIntent.putExtra(EXTRA_KEY_GIFT_CARD_NUMBER, giftCardResponse.getCardIdentifier());
                if (isFromWallet) {
                    purchaseConformationIntent.putExtra(EXTRA_KEY_IS_FROM_WALLET, true);
                    startActivityForResult(purchaseConformationIntent, CONFORMATION_REQ_CODE);
                } else {
                    startActivity(purchaseConformationIntent);
                    finish();
                }
            } else {
                if (!isExistingCardAdded) {
                    CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null, false);
                } else {
                    finish();
                }

            }
        } else {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null, false);
        }
        // Reset after every success so a later purchase is not treated as an add-card flow.
        isExistingCardAdded = false;
    }

    @Override
    public void onGiftCardPurchaseError(IncentivioException e) {
        isExistingCardAdded = false;
        hideProgressDialog();
        // The error text comes from the exception's localized description.
        CommonUtils.displayAlertDialog(getSupportFragmentManager(), null, CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, e.getErrorDescription(getApplicationContext()), false);
    }

    @Override
    public void onClick(View view) {
        // Back and close both just finish, which also sets RESULT_OK in the wallet flow.
        if (view.getId() == R.id.action_bar_back_image_button || view.getId() == R.id.btn_close) {
            finish();
        } else if (view.getId() == R.id.btn_purchase) {
            showPurchaseAmountDialog();
        } else if (view.getId() == R.id.btn_send_gift_card) {
            Intent sendGiftIntent = new Intent(GiftCardPurchaseActivity.this, CommonWebViewActivity.class);
            sendGiftIntent.putExtra("common_web_view_action_bar_title", getString(R.string.btn_send_a_gift_card));
            sendGiftIntent.putExtra("common_web_view_url", incentivioAplication.getBrand().getSendGiftCardUrl());
            startActivity(sendGiftIntent);
        } else if (view.getId() == R.id.btn_add_card || view.getId() == R.id.gift_card_btn_add_card) {
            // Scan-to-pay handles adding an existing card only outside the wallet flow; otherwise
            // the bottom sheet collects the card.
            if (isScanToPayEnabled && !isFromWallet) {
                // Launch scan to pay screen to add an existing card
                Intent scanToPayIntent = new Intent(GiftCardPurchaseActivity.this, ScanToPayActivity.class);
                scanToPayIntent.putExtra(EXTRA_NAVIGATE_TO_ADD_EXISTING_CARD, true);
                startActivity(scanToPayIntent);
            } else {
                AddGiftCardFragmentBottomSheet addGiftCardFragmentBottomSheet = new AddGiftCardFragmentBottomSheet();
                // The sheet's callback builds a fresh request with the client id, the user id from
                // the "user_details_cache" entry, the default location, the token, the CVV only
                // when it is non-null, fixed payment and source types, the default flag and the
                // token's last four characters.
                addGiftCardFragmentBottomSheet.setData(isDefaultGiftCard, (paymentToken, cvv, isDefaultCard) -> {
                    isExistingCardAdded = true;
                    purchaseRequest = new GiftCardPurchaseRequest();
                    purchaseRequest.setClientId(IncentivioAplication.getIncentivioAplicationInstance().getClientID());
                    UserDetailsResponse userDetailsResponse = (UserDetailsResponse) IncentivioAplication.getIncentivioAplicationInstance().getSimpleCacheManager().get("user_details_cache");
                    purchaseRequest.setUserId(userDetailsResponse.getUserId());
                    purchaseRequest.setLocationId(appConfig.getGiftCard().getDefaultLocation());
                    purchaseRequest.setPaymentToken(paymentToken);
                    if (cvv != null)
                        purchaseRequest.setCardSecurityCode(cvv);
                    purchaseRequest.setPaymentType("CARD_NOT_PRESENT");
                    purchaseRequest.setSourceType("MOBILE");
                    purchaseRequest.setDefault(isDefaultCard);
                    String lastfour = getLastFour(paymentToken);
                    purchaseRequest.setLastFour(lastfour);
                    purchaseGiftCard();
                });
                addGiftCardFragmentBottomSheet.show(getSupportFragmentManager(), GiftCardPurchaseFragment.TAG);
            }
        }
    }

    /**
     * Returns the last four characters of the token, so "tok_123456789" gives "6789".
     */
    private String getLastFour(String token) {
        String last4 = token.substring(token.length() - 4);
        return last4;
    }

    /**
     * Displays progress dialog
     */
    private void showProgressDialog() {
        if (null == progressDialog) {
            progressDialog = new ProgressDialog(this);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setMessage(getString(R.string.progress_dialog_default_message));
            // A non-cancelable dialog keeps the user from dismissing it while the service call
            // runs.
            progressDialog.setCancelable(false);
        }
        if (null != progressDialog && !progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Hide progress dialog
     */
    private void hideProgressDialog() {
        // Nothing is dismissed once the activity is finishing; a dismissed dialog is set to null
        // so that showProgressDialog builds a new one.
        if (!isFinishing() && null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        if (isFromWallet) {
            // The result is set before super.finish() so the wallet caller receives RESULT_OK on
            // every exit path.
            setResult(RESULT_OK); //Result OK
        }
        super.finish();
        CommonUtils.makeScreenBackTransitionAnimation(this);
    }

    @Override
    public void startActivity(Intent intent) {
        // Every launch here, including payment, confirmation, web view and scan-to-pay, gets the
        // up transition.
        super.startActivity(intent);
        CommonUtils.makeScreenUpTransitionAnimation(this);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        CommonUtils.makeScreenUpTransitionAnimation(this);
    }

    private void initRecaptcha(){
        Recaptcha recaptcha = AppConfigs.getRecaptcha();
        // A handle is requested only when reCAPTCHA is active, has a non-empty key id, and is
        // enabled for adding a gift card or for payment, since those are the only flows that ask
        // for a token.
        if (null != recaptcha && recaptcha.getIsActive() && null != recaptcha.getKeyId() && !recaptcha.getKeyId().isEmpty()) {
            if (null != recaptcha.getEnableFor() && (recaptcha.getEnableFor().isAddGiftCard() || recaptcha.getEnableFor().isPayment())) {
                // The handle is stored when the callback fires; a purchase started before that is
                // sent without a token.
                CaptchaManager.initCaptcha(this, recaptcha.getKeyId(), recaptchaHandle -> this.recaptchaHandle = recaptchaHandle);
            }
        }
    }

}
