/*
 * Shows a card-entry web page, built from HTML passed in the launching intent, and receives the
 * tokenized card details back through a JavaScript bridge. Once the page has loaded, an injected
 * script sends name, month, year and token to textFromWeb as one '&'-joined string. A Statsig user
 * update then reveals the form. Signed-in users either save the card through a bound
 * AddCardService, with a reCAPTCHA token when one is ready, or return the card data to the caller.
 * Guests go straight to one-time payment. The parsed fields in dataArray are shared by all of
 * these paths, and when the secure flag is set the paths that return data to the caller pass
 * through PaymentSpreedly3DSActivity first.
 */
package com.ce.android.base.app.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogListener;
import com.ce.android.base.app.util.HeapEvents;
import com.ce.android.base.app.util.SegmentEvents;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.brand.AppConfigs;
import com.ce.android.base.app.util.captcha.CaptchaManager;
import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.ce.sdk.domain.appconfig.Recaptcha;
import com.ce.sdk.domain.payment.CreditCard;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.payment.AddCardListener;
import com.ce.sdk.services.payment.AddCardService;
import com.ce.sdk.util.LocalBinder;
import com.google.android.gms.recaptcha.RecaptchaHandle;
import com.statsig.androidsdk.IStatsigCallback;
import com.statsig.androidsdk.InitializationDetails;
import com.statsig.androidsdk.Statsig;
import com.statsig.androidsdk.StatsigUser;

import java.util.HashMap;

/**
 * Implements the Statsig callback itself, so that finishing the user update started in
 * setupStatsig can reveal the WebView in onStatsigUpdateUser.
 */
public class SpreedlyPaymentActivity extends AppCompatActivity implements IStatsigCallback {

    public static final String TAG = "SpreedlyPaymentActivity";

    /**
     * Carries the raw HTML of the payment page; if it is missing or empty, nothing is loaded into
     * the WebView.
     */
    public static final String EXTRA_KEY_HTML_CONTENT = "extra_html_content";
    /**
     * The bridge is exposed under this name, and it must match the identifier key_js_obj used in
     * the injected script, or textFromWeb is never reached.
     */
    public static final String KEY_JS_OBJ = "key_js_obj";

    private WebView mWebView;
    private ProgressBar progressBar;
    private AddCardService addCardService;

    private AppConfigResponse appConfig;

    /**
     * Fields from the page in the order name, month, year, token. Set by textFromWeb and read by
     * getCreditCard, showCardSaveDialog and proceedToOneTimePayment, so those must only run after
     * the page has reported a card.
     */
    private String[] dataArray;
    private String locationId;

    /**
     * When true, the one-time and save-card result paths launch the 3DS activity before returning
     * to the caller. The service-based addCard path does not consult it.
     */
    private boolean isSecureEnable = false;
    public static final String EXTRA_FROM_SETTINGS = "extra_from_settings";
    /**
     * The launching intent with card extras added, kept so that onActivityResult can return it
     * once 3DS completes.
     */
    private Intent guestIntentData;
    private Intent saveCardIntentData;
    private boolean isFromSettings = false;
    /**
     * Filled asynchronously by initRecaptcha; it stays null when reCAPTCHA is off or not yet
     * ready, and addCard then submits without a token.
     */
    private RecaptchaHandle recaptchaHandle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeMaterial);
        setContentView(R.layout.activity_payment_web_card);

        initActionBar();

        appConfig = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();
        locationId = getIntent().getStringExtra("extra_location_id");
        mWebView = findViewById(R.id.payment_web_view);
        progressBar = findViewById(R.id.payment_pb);
        isSecureEnable = getIntent().getBooleanExtra("extra_payment_secure_enable", false);
        isFromSettings = getIntent().getBooleanExtra(EXTRA_FROM_SETTINGS, false);
        // The WebView stays hidden until onStatsigUpdateUser or an error path calls stopProgress.
        showProgress();

        // JavaScript and DOM storage are needed for the hosted form and for the script injected
        // after load.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Injection must wait for the page to finish so that SpreedlyExpress exists. Every
                // finished load re-registers the handler and starts another Statsig update.
                InjectJsScript();
                setupStatsig();
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the page itself shows the blocking error; failed sub-resources
                // such as images or scripts are ignored.
                if (request.isForMainFrame()) {
                    showErrorDialog();
                }
                super.onReceivedError(view, request, error);
            }
        });
        mWebView.addJavascriptInterface(new JavaScriptInterface(), KEY_JS_OBJ);
        String htmlContent = getIntent().getStringExtra(EXTRA_KEY_HTML_CONTENT);

        if (htmlContent != null && !htmlContent.isEmpty()) {
            // Base64 lets the HTML go to loadData without escaping characters such as '#' or '%'.
            String encodedHtml = Base64.encodeToString(htmlContent.getBytes(), Base64.DEFAULT);
            mWebView.loadData(encodedHtml, "text/html; charset=UTF-8", "base64");
        }

        initRecaptcha();

    }

    private void setupStatsig() {
        // Tags the Statsig user with the current locationId, which is null if the intent had no
        // extra_location_id.
        StatsigUser user = CommonUtils.getStatsigUser(this, new HashMap<String, String>() {
            {
                put("locationId", locationId);
            }}
        );
        // Completion arrives in onStatsigUpdateUser, which hides the spinner.
        Statsig.updateUserAsync(user, this);
    }

    // Hands the tokenized card fields to the JavaScript interface as an '&'-separated string.
    private void InjectJsScript() {
        // The fields are joined without escaping, so a name that contains '&' yields more than
        // four pieces, and textFromWeb then takes the other branch.
        mWebView.loadUrl("javascript:var onTokenizationSuccess = function(token, formData) { var data = formData;"
                + "data['token']=token; key_js_obj.textFromWeb(data['full_name']+'&'"
                + "+data['month']+'&'+data['year']+'&'+data['token'])};SpreedlyExpress"
                + ".onPaymentMethod(onTokenizationSuccess);");
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs on every resume, so the screen is announced again after returning from the 3DS
        // activity or from a dialog.
        CommonUtils.announceScreensAccessibility(this, getString(R.string.accessbility_announcement_add_payment));
    }

    private void initActionBar() {
        // The system action bar is hidden because the layout supplies its own title bar and back
        // button.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        TextView actionBarTitle = findViewById(R.id.action_bar_title);
        actionBarTitle.setText(R.string.title_add_payment_method);
        CommonUtils.setTextViewStyle(getApplicationContext(), actionBarTitle, TextViewUtils.TextViewTypes.ACTION_BAR);

        if (CommonUtils.isUpperCaseTitlesEnabled()) {
            actionBarTitle.setAllCaps(true);
        }

        ImageButton backArrow = findViewById(R.id.action_bar_back_image_button);
        // Goes through the overridden finish, so the back transition animation plays.
        backArrow.setOnClickListener(view -> finish());
    }

    /**
     * Submits the card in dataArray. If the service is not yet bound, this only binds it, and
     * onServiceConnected calls addCard again to do the real submit. The outcome is delivered to
     * addCardListener.
     */
    private void addCard() {
        if (CommonUtils.isConnectionAvailable(this)) {
            if (addCardService != null) {

                // The spinner stays up until addCardListener reports back or the submit throws.
                showProgress();
                if (recaptchaHandle != null) {
                    // The token arrives asynchronously, so the submit happens inside the callback
                    // rather than here.
                    CaptchaManager.getCaptchaToken(this, recaptchaHandle, recaptchaTokenResponse -> {
                        try {
                            addCardService.addCard(getCreditCard(), recaptchaTokenResponse);
                        } catch (IncentivioException e) {
                            stopProgress();
                            CommonUtils.displayAlertDialog(getSupportFragmentManager(),
                                    null, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
                        }
                    });
                }else {
                    try {
                        addCardService.addCard(getCreditCard(), null);
                    }catch (IncentivioException e) {
                        stopProgress();
                        CommonUtils.displayAlertDialog(getSupportFragmentManager(),
                                null, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
                    }
                }
            } else {
                // service connection not found
                bindService(new Intent(this, AddCardService.class), addCardConnection,
                        BIND_AUTO_CREATE);
            }
        } else {

            // When offline, the spinner is hidden and a NO_INTERNET dialog is shown; its OK button
            // leaves the screen through customAlertDialogListener.
            stopProgress();
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener,
                    CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
        }
    }

    /**
     * The listener is registered before addCard is retried, so the result of that first submit
     * reaches addCardListener.
     */
    private ServiceConnection addCardConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            addCardService = (AddCardService) ((LocalBinder) iBinder).getService();
            if (addCardService != null) {
                addCardService.setAddCardListener(addCardListener);
            }
            addCard();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Clearing the reference makes the next addCard bind the service again.
            addCardService = null;
        }
    };


    /**
     * Maps dataArray onto a card. For example, "Card Holder&07&2027&abc" gives nickname "Card
     * Holder", month 7, year 2027 and token "abc", marked as the default card for locationId.
     */
    private CreditCard getCreditCard() {
        CreditCard card = new CreditCard();
        card.setPaymentType("Card");
        card.setNickname(dataArray[0]);
        // Month and year share one try block, so a non-numeric month also skips the year, and both
        // keep the values CreditCard starts with.
        try {
            card.setExpirationMonth(Integer.parseInt(dataArray[1]));
            card.setExpirationYear(Integer.parseInt(dataArray[2]));
        } catch (Exception e) {
            e.printStackTrace();
        }
        card.setPaymentToken(dataArray[3]);
        card.setLocationId(locationId);
        card.setIsDefault(true);
        return card;
    }

    private AddCardListener addCardListener = new AddCardListener() {

        @Override
        public void onAddCardSuccess(Boolean aBoolean) {

            stopProgress();

            // On true, optional analytics are sent and RESULT_OK is returned. On false, a dialog
            // is shown whose OK button leaves the screen.
            if (aBoolean) {
                if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isSegmentEventsTrackEnabled())
                    SegmentEvents.getInstance().callPaymentInfoAdd(getApplicationContext());

                if (IncentivioAplication.getIncentivioAplicationInstance().getBrand().isHeapAnalyticsEnabled())
                    HeapEvents.getInstance().callPaymentInfoAdd();

                setResult(RESULT_OK);
                finish();
            } else {
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener,
                        CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.credit_card_add_error));
            }
        }


        @Override
        public void onAddCardError(IncentivioException e) {
            stopProgress();

            if (e != null && e.getErrorDescription(SpreedlyPaymentActivity.this) != null) {
                // An internal server error shows the generic dialog, which closes the screen on
                // OK. Any other described error is shown with no listener, so the user stays and
                // can retry.
                if (e.getErrorMessage() != null && e.getErrorMessage().contains("INTERNAL_SERVER_ERROR")) {
                    CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener,
                            CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
                } else {
                    CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                            CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, e.getErrorDescription(SpreedlyPaymentActivity.this));
                }
            } else {
                // When there is no exception or no description, a fixed message is shown and the
                // screen stays open.
                CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                        CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.credit_card_add_error));
            }
        }
    };

    private CustomAlertDialogListener customAlertDialogListener = (event, dialogType) -> {
        // Only OK leaves the screen; any other button event just closes the dialog.
        if (event == CustomAlertDialog.ButtonEvent.OK) {
            onBackPressed();
        }
    };

    /**
     * Bridge methods run on a WebView background thread, not the main thread. That is why addCard
     * and the save dialog are posted with runOnUiThread.
     */
    private class JavaScriptInterface {
        @JavascriptInterface
        public void textFromWeb(String data) {
            if (data != null && !data.isEmpty()) {
                // split drops trailing empty pieces, so "A&1&2027&" gives three, and a string of
                // only separators such as "&&&" gives zero, which reaches the final else.
                dataArray = data.split("&");
                if (dataArray.length > 0) {
                    // Exactly four pieces means card data. Any other count treats the first piece
                    // as a message from the page and shows it.
                    if (dataArray.length == 4) {

                        // A signed-in session means the card may be saved; without one the card
                        // can only be used for a one-time payment.
                        if (IncentivioAplication.getIncentivioAplicationInstance()
                                .getAuthenticationSession() != null) {
                            if (isFromSettings) {
                                // Skip the save card dialog if Spreedly is launched through profile settings.
                                runOnUiThread(() -> addCard());
                            } else {
                                runOnUiThread(() -> showCardSaveDialog());
                            }
                        } else {
                            proceedToOneTimePayment();
                        }

                    } else {
                        CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                                CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, dataArray[0]);
                    }
                } else {
                    CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener,
                            CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, getString(R.string.credit_card_add_error));
                }
            }
        }
    }

    /**
     * The spinner and the WebView are always swapped together, so only one of them is visible.
     */
    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);
    }


    private void stopProgress() {
        progressBar.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
    }

    private void showErrorDialog() {
        // Every button on this dialog backs out of the screen, because a page that fails to load
        // leaves no usable form.
        stopProgress();
        CommonUtils.displayAlertDialog(getSupportFragmentManager(), new CustomAlertDialogListener() {
                    @Override
                    public void onCustomAlertDialogClicked(CustomAlertDialog.ButtonEvent buttonEvent,
                                                           CustomAlertDialog.CustomAlertDialogType alertDialogType) {
                        onBackPressed();
                    }
                },
                CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                getString(R.string.credit_card_secure_error), false);
    }


    @Override
    protected void onDestroy() {
        try {
            // unbindService throws if the service was never bound, for example when no card was
            // submitted, and the catch absorbs that.
            mWebView.removeJavascriptInterface(KEY_JS_OBJ);
            unbindService(addCardConnection);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Releases the reCAPTCHA handle only if initialization ever delivered one.
        if (recaptchaHandle != null)
            CaptchaManager.closeCaptcha(this, recaptchaHandle);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Every exit, including setResult paths and the back arrow, plays the back transition
        // animation.
        super.finish();
        CommonUtils.makeScreenBackTransitionAnimation(this);
    }

    /**
     * reCAPTCHA starts only when the config is active, has a non-empty key and is enabled for
     * payment. A card submitted before the handle arrives is sent without a token.
     */
    private void initRecaptcha() {
        Recaptcha recaptchaConfig = AppConfigs.getRecaptcha();
        if (recaptchaConfig != null && recaptchaConfig.getIsActive()
                && recaptchaConfig.getKeyId() != null && !recaptchaConfig.getKeyId().isEmpty()
                && recaptchaConfig.getEnableFor()!=null && recaptchaConfig.getEnableFor().isPayment()){
            CaptchaManager.initCaptcha(this, recaptchaConfig.getKeyId(), recaptchaHandle -> {
                    this.recaptchaHandle = recaptchaHandle;
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1282 is the request code used by both launches of PaymentSpreedly3DSActivity. A
        // cancelled or failed 3DS result is ignored, and the user stays on this screen.
        if (requestCode == 1282 && resultCode == RESULT_OK) {
            String browserInfo = data.getStringExtra(PaymentSpreedly3DSActivity.Companion.getEXTRA_SPREEDLY_BROWSER_INFO());
            // The 3DS flow may have been started from either the save-card or the one-time payment path.
            Intent resultData = guestIntentData != null ? guestIntentData : saveCardIntentData;
            // The browser info is added to the same intent the non-3DS path would have returned,
            // so the caller gets all card extras either way.
            resultData.putExtra("spreedly_browser_info_extra", browserInfo);
            setResult(RESULT_OK, resultData);
            finish();
        }
    }

    @Override
    public void onStatsigInitialize() {
        Log.d("IncentivioAplication", "Statsig is Initialized");
    }

    @Override
    public void onStatsigInitialize(InitializationDetails initDetails) {
        Log.d("IncentivioAplication", "Statsig is Initialized");
    }

    @Override
    public void onStatsigUpdateUser() {
        // The form appears only once the page has loaded and the Statsig update has finished.
        stopProgress();
        Log.d("IncentivioAplication", "Statsig user updated");
    }

    /**
     * Asks a signed-in user whether to keep the card. Yes chooses between a direct save and
     * returning save-card data to the caller; No is a one-time payment.
     */
    private void showCardSaveDialog() {
        AlertDialog builderSingle = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.save_card_dialog_titile))
                .setMessage(getString(R.string.card_save_confirmation_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.card_save_confirmation_yes_button_caption), (dialogInterface, i) -> {
                    // When the location is the gift-card default location, the card is saved
                    // directly through the service, whatever the feature gate says.
                    if (appConfig.getGiftCard().getDefaultLocation() != null && appConfig.getGiftCard().getDefaultLocation().equals(locationId)) {
                        addCard();
                    } else if (Statsig.checkGate("spreedly-save-card")) {
                        Log.d(TAG, "\"spreedly-save-card\" feature gate is open.");
                        // getIntent returns the launching intent itself, so the extras are written
                        // onto it and it is returned as the result.
                        saveCardIntentData = getIntent();
                        saveCardIntentData.putExtra("extra_is_save_card", true);
                        saveCardIntentData.putExtra("extra_is_onetime_payment", true);
                        saveCardIntentData.putExtra("extra_nick_name", dataArray[0]);
                        saveCardIntentData.putExtra("extra_expiration_month", Integer.parseInt(dataArray[1]));
                        saveCardIntentData.putExtra("extra_expiration_year", Integer.parseInt(dataArray[2]));
                        saveCardIntentData.putExtra("extra_order_card_token", dataArray[3]);
                        if (isSecureEnable) {
                            startActivityForResult(new Intent(this, PaymentSpreedly3DSActivity.class), 1282);
                        } else {
                            setResult(RESULT_OK, saveCardIntentData);
                            finish();
                        }
                    } else {
                        Log.d(TAG, "\"spreedly-save-card\" feature gate is closed.");
                        // When the gate is closed, the card is saved through the service instead.
                        addCard();
                    }
                    dialogInterface.dismiss();
                }).setNegativeButton(getString(R.string.card_save_confirmation_no_button_caption), (dialogInterface, i) -> {
                    proceedToOneTimePayment();
                    dialogInterface.dismiss();
                }).create();

        builderSingle.show();
        // Button colors are set after show, because AlertDialog.getButton returns null until the
        // dialog has been shown.
        builderSingle.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.squre_payment_add_card_to_wallet_popup_button_text_color));
        builderSingle.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.squre_payment_add_card_to_wallet_popup_button_text_color));
    }

    /**
     * Returns the card for a single payment without a nickname. It is used by guests and by
     * signed-in users who decline to save.
     */
    private void proceedToOneTimePayment() {
        guestIntentData = getIntent();
        guestIntentData.putExtra("extra_is_save_card", false);
        guestIntentData.putExtra("extra_is_onetime_payment", true);
        guestIntentData.putExtra("extra_expiration_month", Integer.parseInt(dataArray[1]));
        guestIntentData.putExtra("extra_expiration_year", Integer.parseInt(dataArray[2]));
        guestIntentData.putExtra("extra_order_card_token", dataArray[3]);
        if (isSecureEnable) {
            startActivityForResult(new Intent(this, PaymentSpreedly3DSActivity.class), 1282);
        } else {
            setResult(RESULT_OK, guestIntentData);
            finish();
        }
    }
}
