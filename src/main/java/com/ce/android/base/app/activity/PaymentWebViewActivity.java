/*
 * Hosts a hosted card-entry web page in a WebView and turns its outcome into either a card saved
 * through AddCardService or a result handed back to the calling activity. The intent's payment
 * method picks the wiring: for VANTIV a WebViewClient watches requests for a completion URL and
 * reads the token and last four digits from it, while for CLOVER the page posts JSON to a
 * JavaScript bridge. Fields filled by those callbacks (transactionSetupId, lastFour, cardDetails)
 * are later read by addCard, getCreditCard and the result builders, so they must be set before a
 * save or one-time result is made. addCard binds the service on first use and reruns itself once
 * connected, and the listener then either finishes with RESULT_OK or shows an alert. When a
 * payment reCAPTCHA is configured, its handle arrives asynchronously and each save first fetches a
 * token.
 */
package com.ce.android.base.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.brand.AppConfigs;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.android.base.app.util.captcha.CaptchaManager;
import com.ce.sdk.domain.appconfig.Recaptcha;
import com.ce.sdk.domain.payment.CreditCard;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.payment.AddCardListener;
import com.ce.sdk.services.payment.AddCardService;
import com.ce.sdk.util.LocalBinder;
import com.google.android.gms.recaptcha.RecaptchaHandle;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers receive one of four results: RESULT_OK with no extras after a save through the service;
 * RESULT_OK with extra_order_card_token and extra_is_onetime_payment for a one-time payment;
 * RESULT_OK with CARD_DETAILS and SAVE_CARD_EXTRA from the CLOVER flow; or RESULT_CANCELED with
 * CANCEL_BY_BACK_PRESS set to true.
 */
public class PaymentWebViewActivity extends RootActivity {

    /**
     * Read in onCreate and compared case-insensitively with PaymentMethod enum names, so "vantiv"
     * and "VANTIV" both match; a value matching neither leaves the WebView with nothing loaded.
     */
    public static final String EXTRA_PAYMENT_METHOD = "extra_payment_method";

    /**
     * Carries the CreditCard built from the CLOVER bridge message back to the caller, paired with
     * SAVE_CARD_EXTRA saying whether the user chose to keep it.
     */
    public static final String CARD_DETAILS = "card_details_extra";
    public static final String SAVE_CARD_EXTRA = "save_the_card_key";
    /**
     * Set to true only by onBackPressed, so the caller can see the cancel came from this screen's
     * own back handling.
     */
    public static final String CANCEL_BY_BACK_PRESS = "cancel_by_back_press_key";
    /**
     * When true, a CLOVER card is saved straight through addCard instead of prompting, and addCard
     * prefers cardDetails over the fields parsed from a URL.
     */
    public static final String EXTRA_FROM_SETTINGS = "extra_from_settings";

    /**
     * Null until the bound service connects, and again after an unexpected disconnect; addCard
     * treats null as the cue to bind.
     */
    private AddCardService addCardService;

    /**
     * Filled from the completion URL on a WebView background thread, then read by getCreditCard on
     * the main thread.
     */
    private String lastFour;
    /**
     * Holds the TransactionSetupID or TransactionID value depending on vantivConnectorType; used
     * as the payment token both for saving and for a one-time payment.
     */
    private String transactionSetupId;
    /**
     * Null selects the TransactionSetupID key and any value selects TransactionID; exactly
     * "vantiv-omni" also adds the save-or-pay-once prompt for signed-in users.
     */
    private String vantivConnectorType;
    private boolean isFromSettings;
    private String paymentAccountID;
    /**
     * Passed through unchanged from the launching intent into the one-time payment result.
     */
    private String postalCode;
    /**
     * Set by the CLOVER bridge; when opened from settings, addCard saves this instead of building
     * a card from the URL fields.
     */
    private CreditCard cardDetails;

    /**
     * Pressing OK leaves through onBackPressed, so the caller gets RESULT_CANCELED after a failed
     * save or a missing connection.
     */
    private CustomAlertDialog.CustomAlertDialogListener customAlertDialogListener = (buttonEvent , customAlertDialogType) -> {
        if(buttonEvent == CustomAlertDialog.ButtonEvent.OK) {
            onBackPressed();
        }
    };

    /**
     * Receives service results; both callbacks close the progress dialog opened in addCard before
     * anything else.
     */
    private AddCardListener addCardListener = new AddCardListener() {
        @Override
        public void onAddCardSuccess(Boolean serviceSuccess) {
            stopProgressDialog();
            // A false result counts as a failed save; OK on the dialog then cancels the screen
            // through customAlertDialogListener.
            if (serviceSuccess) {
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener,
                        CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.credit_card_add_error));
            }
        }

        @Override
        public void onAddCardError(IncentivioException incentivioException) {
            stopProgressDialog();
            // Picks a message: an error message containing INTERNAL_SERVER_ERROR gives the generic
            // error, any other description is shown as is, and a null exception or description
            // falls back to the credit_card_add_error string. These dialogs have no listener, so
            // the screen stays open.
            if(incentivioException != null && incentivioException.getErrorDescription(PaymentWebViewActivity.this) != null) {
                if(incentivioException.getErrorMessage() != null && incentivioException.getErrorMessage().contains("INTERNAL_SERVER_ERROR")) {
                    CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                            CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
                } else {
                    CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                            CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, incentivioException.getErrorDescription(PaymentWebViewActivity.this));
                }
            } else {
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                        CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.credit_card_add_error));
            }
        }
    };

    private ServiceConnection addCardConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {

            // This is called when the connection with the service has been
            // established, giving us the service object we can use to
            // interact with the service.  Because we have bound to a explicit
            // service that we know is running in our own process, we can
            // cast its IBinder to a concrete class and directly access it.
            addCardService = ((LocalBinder<AddCardService>) service).getService();

            // The listener is attached before addCard runs again below, so the result of the call
            // made there reaches addCardListener.
            if (addCardService != null){
                addCardService.setAddCardListener(addCardListener);
            }

            // if captcha required, perform payments after getting captcha token
            addCard();
        }

        public void onServiceDisconnected(ComponentName className) {
            // This is called when the connection with the service has been
            // unexpectedly disconnected -- that is, its process crashed.
            addCardService = null;
        }
    };

    private WebView mWebView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applied before setContentView so the inflated layout uses this theme; views already
        // inflated would not pick it up.
        setTheme(R.style.AppThemeMaterial);

        setContentView(R.layout.activity_payment_web_card);

        initActionBar();

        // The launching intent must supply this extra, since it is dereferenced below to choose
        // the bridge, the client and the URL extra.
        String paymentMethod = getIntent().getStringExtra(EXTRA_PAYMENT_METHOD);
        vantivConnectorType = getIntent().getStringExtra("extra_payment_vantiv_type");
        postalCode = getIntent().getStringExtra("postal_code");
        isFromSettings = getIntent().getBooleanExtra(EXTRA_FROM_SETTINGS, false);

        mWebView = (WebView) findViewById(R.id.payment_web_view);
        // JavaScript is needed for the hosted card form and for the CLOVER page to reach
        // appInterface; the remaining settings fit the page to the screen and allow pinch zoom.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setSupportZoom(true);

        if (paymentMethod.equalsIgnoreCase(IBrandProperties.PaymentMethod.CLOVER.name())) {
            // Exposes JavaScriptInterface to page scripts as window.appInterface, so the page can
            // call appInterface.postMessage with its JSON result.
            mWebView.addJavascriptInterface(new JavaScriptInterface(), "appInterface");
        }

        if (paymentMethod.equalsIgnoreCase(IBrandProperties.PaymentMethod.VANTIV.name()))
        {
            // Each WebView request is checked for the HostedPaymentStatus=Complete marker; no
            // request is blocked, since both overloads end by returning the default response from
            // super.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    // Handles API 21 and above. The default implementation of this overload
                    // forwards to the String overload, which is why that one acts only below API
                    // 21, keeping a completion URL from being handled twice.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request != null) {
                        if (request.getUrl() != null && request.getUrl().toString().contains("HostedPaymentStatus=Complete"))
                        {
                            try {
                                // This callback runs on a WebView background thread, so view
                                // changes and dialogs go through runOnUiThread; on API 28 and
                                // above the page is hidden once completion is seen.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                                {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mWebView.setVisibility(View.INVISIBLE);
                                        }});
                                }

                                Map<String, String> queryMap = CommonUtils.getResponseMap(new URL(request.getUrl().toString()));
                                // For example, with vantivConnectorType null and a map holding
                                // TransactionSetupID=abc and TransactionID=xyz, the token becomes
                                // abc; with any connector type it becomes xyz. A missing key
                                // leaves null.
                                if (vantivConnectorType == null) {
                                    transactionSetupId = queryMap.get("TransactionSetupID");
                                } else {
                                    transactionSetupId = queryMap.get("TransactionID");
                                }

                                lastFour = queryMap.get("LastFour");
                                paymentAccountID = queryMap.get("PaymentAccountID");

                                // A signed-in session lets the card be saved; a guest here always
                                // gets a one-time payment result carrying the token.
                                if (IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession() != null) {
                                    // Only the "vantiv-omni" connector asks whether to keep the
                                    // card: Yes saves through addCard, No returns a one-time
                                    // payment result, and the dialog cannot be dismissed without
                                    // choosing.
                                    if (vantivConnectorType != null && vantivConnectorType.equals("vantiv-omni")) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                AlertDialog dialog = new AlertDialog.Builder(PaymentWebViewActivity.this)
                                                        .setMessage(getString(R.string.card_save_confirmation_message))
                                                        .setCancelable(false)
                                                        .setPositiveButton(getString(R.string.card_save_confirmation_yes_button_caption), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                addCard();
                                                            }
                                                        })
                                                        .setNegativeButton(getString(R.string.card_save_confirmation_no_button_caption), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                proceedOneTimePayment();
                                                            }
                                                        })
                                                        .create();
                                                dialog.show();
                                                // Button colours are set after show(), because
                                                // getButton returns the buttons only once the dialog
                                                // has been shown.
                                                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.squre_payment_add_card_to_wallet_popup_button_text_color));
                                                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.squre_payment_add_card_to_wallet_popup_button_text_color));
                                            }
                                        });
                                    } else {
                                        addCard();
                                    }
                                } else {
                                    proceedOneTimePayment();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                    return super.shouldInterceptRequest(view, request);
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    // Handles only versions below API 21; there is no save prompt on this path, so
                    // a signed-in user's card is always saved.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && url != null)
                    {
                        if (url.contains("HostedPaymentStatus=Complete"))
                        {
                            try {
                                Map<String, String> queryMap = CommonUtils.getResponseMap(new URL(url));
                                if (vantivConnectorType == null) {
                                    transactionSetupId = queryMap.get("TransactionSetupID");
                                } else {
                                    transactionSetupId = queryMap.get("TransactionID");
                                }

                                lastFour = queryMap.get("LastFour");
                                paymentAccountID = queryMap.get("PaymentAccountID");

                                if (IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession() != null) {
                                    addCard();
                                } else {
                                    proceedOneTimePayment();
                                }

                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    return super.shouldInterceptRequest(view, url);
                }
            });
        }

        // VANTIV loads the URL from extra_payment_key and CLOVER the one from extra_payment_url;
        // any other method loads nothing.
        if (paymentMethod.equalsIgnoreCase(IBrandProperties.PaymentMethod.VANTIV.name())) {
            String url = getIntent().getStringExtra("extra_payment_key");
            mWebView.loadUrl(url);
        } else if (paymentMethod.equalsIgnoreCase(IBrandProperties.PaymentMethod.CLOVER.name())) {
            String url = getIntent().getStringExtra("extra_payment_url");
            mWebView.loadUrl(url);
        }

        // Started last and completed asynchronously; until its callback sets recaptchaHandle,
        // addCard proceeds without a captcha token.
        initRecaptcha();
    }

    /**
     * Returns the token parsed from the URL and the postal code from the launching intent, marked
     * as a one-time payment, without saving the card.
     */
    private void proceedOneTimePayment() {
        Intent intent = new Intent();
        intent.putExtra("extra_order_card_token", transactionSetupId);
        intent.putExtra("extra_is_onetime_payment", true);
        intent.putExtra("postal_code", postalCode);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Hides the framework action bar in favour of the layout's own title and back button.
     */
    private void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        TextView actionBarTitle = (TextView) findViewById(R.id.action_bar_title);
        actionBarTitle.setText(R.string.title_add_payment_method);

        // Order matters: the camel-case brand setting turns capitals off, the text style is
        // applied next, and the upper-case-titles setting runs last, so when both flags are on the
        // title ends up in capitals.
        if(IncentivioAplication.getIncentivioAplicationInstance().getBrand().isCamelCaseInActionBarTextEnabled()) {
            actionBarTitle.setAllCaps(false);
        }

        CommonUtils.setTextViewStyle(getApplicationContext(), actionBarTitle, TextViewUtils.TextViewTypes.ACTION_BAR);

        if(CommonUtils.isUpperCaseTitlesEnabled()) {
            actionBarTitle.setAllCaps(true);
        }

        ((ImageButton) findViewById(R.id.action_bar_back_image_button)).setOnClickListener(view -> onBackPressed());
    }

    /**
     * Runs in three stages. Without a connection it shows NO_INTERNET, whose OK cancels the
     * screen; without a bound service it binds and returns, and onServiceConnected calls it again;
     * otherwise it shows progress and submits the card.
     */
    private void addCard() {
        if (CommonUtils.isConnectionAvailable(this)) {
            if (addCardService != null) {
                showProgressDialog(getString(R.string.prog_title_add_card));
                // With a handle, the submit waits for CaptchaManager's token callback; without
                // one, the card is sent with a null token.
                if(recaptchaHandle != null) {
                    CaptchaManager.getCaptchaToken(this, recaptchaHandle, token -> {
                        try {
                            // A CLOVER card opened from settings is saved as is; otherwise one is
                            // built from the URL fields. For example, isFromSettings true with
                            // cardDetails still null falls back to getCreditCard.
                            if(isFromSettings && cardDetails != null) {
                                addCardService.addCard(cardDetails, token);
                            } else {
                                addCardService.addCard(getCreditCard(), token);
                            }
                        } catch (IncentivioException e) {
                            // A failure thrown by the submit closes progress and shows the generic
                            // error, leaving the screen open.
                            stopProgressDialog();
                            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                                    CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
                        }
                    });
                } else {
                    try {
                        if(isFromSettings && cardDetails != null) {
                            addCardService.addCard(cardDetails, null);
                        } else {
                            addCardService.addCard(getCreditCard(), null);
                        }
                    } catch (IncentivioException e) {
                        stopProgressDialog();
                        CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                                CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
                    }
                }
            } else {
                // BIND_AUTO_CREATE creates the service if needed; the save continues in
                // onServiceConnected.
                Intent serviceIntent = new Intent(this, AddCardService.class);
                bindService(serviceIntent, addCardConnection, Context.BIND_AUTO_CREATE);
            }
        } else {
            stopProgressDialog();
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener,
                    CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
        }
    }

    /**
     * For a signed-in user, both buttons return RESULT_OK with the card and differ only in
     * SAVE_CARD_EXTRA, so any save is left to the caller; a guest skips the prompt and gets a
     * one-time payment result.
     */
    private void showCardSaveDialog(CreditCard creditCard) {
        if (IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession() != null) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.card_save_confirmation_message))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.card_save_confirmation_yes_button_caption), (dialog1, which) -> {
                        Intent cardIntent = new Intent();
                        cardIntent.putExtra(SAVE_CARD_EXTRA, true);
                        cardIntent.putExtra(CARD_DETAILS, creditCard);
                        setResult(Activity.RESULT_OK, cardIntent);
                        dialog1.dismiss();
                        finish();
                    })
                    .setNegativeButton(getString(R.string.card_save_confirmation_no_button_caption), (dialog1, which) -> {
                        Intent cardIntent = new Intent();
                        cardIntent.putExtra(SAVE_CARD_EXTRA, false);
                        cardIntent.putExtra(CARD_DETAILS, creditCard);
                        setResult(Activity.RESULT_OK, cardIntent);
                        dialog1.dismiss();
                        finish();
                    })
                    .create();
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.squre_payment_add_card_to_wallet_popup_button_text_color));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.squre_payment_add_card_to_wallet_popup_button_text_color));
        } else {
            Intent cardIntent = new Intent();
            cardIntent.putExtra(SAVE_CARD_EXTRA, false);
            cardIntent.putExtra(CARD_DETAILS, creditCard);
            // The payment screen pays a guest's card by its token, as a one-time payment.
            cardIntent.putExtra("extra_order_card_token", creditCard.getPaymentToken());
            cardIntent.putExtra("extra_is_onetime_payment", true);
            setResult(Activity.RESULT_OK, cardIntent);
            finish();
        }
    }

    /**
     * Builds the card to save from the URL-derived fields, so it only carries a token after a
     * completion URL was seen; unlike createCardDetails, it sets no expiry. The location id is
     * null when the intent lacks extra_location_id.
     */
    private CreditCard getCreditCard() {
        CreditCard creditCard = new CreditCard();
        creditCard.setPaymentType("Card");
        creditCard.setPaymentToken(transactionSetupId);
        creditCard.setLastFour(lastFour);
        creditCard.setNickname("xxxx");
        creditCard.setIsDefault(true);
        creditCard.setLocationId(getIntent().getStringExtra("extra_location_id"));
        return creditCard;
    }

    /**
     * Month and year arrive as strings from the bridge JSON; for example "07" and "2027" become 7
     * and 2027.
     */
    private CreditCard createCardDetails(String transactionToken, String month, String year, String lastFour) {
        CreditCard creditCard = new CreditCard();
        creditCard.setPaymentType("Card");
        creditCard.setPaymentToken(transactionToken);
        creditCard.setExpirationMonth(Integer.parseInt(month));
        creditCard.setExpirationYear(Integer.parseInt(year));
        creditCard.setNickname("xxxx");
        creditCard.setLastFour(lastFour);
        creditCard.setIsDefault(true);
        creditCard.setLocationId(getIntent().getStringExtra("extra_location_id"));
        return creditCard;
    }

    private void showProgressDialog(final String message) {
        showCustomProgressDialog(message);
    }

    private void stopProgressDialog() {
        closeCustomProgressDialog();
    }

    /**
     * unbindService throws IllegalArgumentException when the connection was never bound, which is
     * the case whenever addCard never reached the bind, hence the catch.
     */
    @Override
    protected void onDestroy() {
        try {
            unbindService(addCardConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Releases the captcha handle obtained in initRecaptcha, if its callback has run.
        if(recaptchaHandle != null) {
            CaptchaManager.closeCaptcha(this, recaptchaHandle);
        }
        super.onDestroy();
    }

    /**
     * Its methods are called from a WebView background thread rather than the main thread, which
     * is why the UI work below is posted with runOnUiThread.
     */
    public class JavaScriptInterface
    {
        /**
         * The annotation is required for the method to be visible to page scripts on API 17 and
         * above.
         */
        @JavascriptInterface
        public void postMessage(String response)
        {
            try {
                // Expects a JSON object with token, month, year and lastFour keys, e.g.
                // {"token":"t","month":"07","year":"2027","lastFour":"1111"}; a missing key throws
                // JSONException and shows the add-card error.
                JSONObject obj = new JSONObject(response);
                String transactionToken = obj.getString("token");
                String expireMonth = obj.getString("month");
                String expireYear = obj.getString("year");
                String lastFour = obj.getString("lastFour");
                cardDetails = createCardDetails(transactionToken, expireMonth, expireYear, lastFour);

                runOnUiThread(() -> {
                    // Opened from settings, the card is saved at once; otherwise
                    // showCardSaveDialog decides the result for signed-in users and guests.
                    if(isFromSettings) {
                        addCard();
                    } else {
                        showCardSaveDialog(cardDetails);
                    }
                });
            } catch (JSONException e) {
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                        CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.credit_card_add_error));
            }
        }
    }

    /**
     * reCAPTCHA is enabled only when a config exists, is active, has a non-empty key id and lists
     * payment among its uses; otherwise recaptchaHandle stays null and saves go without a token.
     */
    private void initRecaptcha() {
        Recaptcha recaptcha = AppConfigs.getRecaptcha();
        if (recaptcha != null && recaptcha.getIsActive() && recaptcha.getKeyId() != null
                && !recaptcha.getKeyId().isEmpty() && recaptcha.getEnableFor() != null
                && recaptcha.getEnableFor().isPayment()) {
            CaptchaManager.initCaptcha(this, recaptcha.getKeyId(), recaptchaHandle -> {
                this.recaptchaHandle = recaptchaHandle;
            });
        }
    }

    /**
     * Also reached by the back button in the title bar and by OK on customAlertDialogListener
     * dialogs; it always reports RESULT_CANCELED, replacing any result set earlier.
     */
    @Override
    public void onBackPressed() {
        CommonUtils.makeScreenBackTransitionAnimation(this);
        Intent cardIntent = new Intent();
        cardIntent.putExtra(CANCEL_BY_BACK_PRESS, true);
        setResult(Activity.RESULT_CANCELED, cardIntent);
        finish();
    }

    /**
     * Set asynchronously by the initRecaptcha callback, read by addCard and released in onDestroy.
     */
    private RecaptchaHandle recaptchaHandle;
}
