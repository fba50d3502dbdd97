/*
 * Collects a new card on a form, checks it on the device, turns it into a gateway token over HTTP,
 * and hands the token back to the caller as the activity result. onCreate reads the payment
 * method, public key and tokenisation URL from the intent, and notes whether a session exists.
 * Done runs isCardValid and then tokenizeCard, which posts the card JSON through postJson on a
 * worker thread and returns to the main thread in onTokenized. onTokenized reads the form fields
 * and the expiry again, so they must still hold what was validated. Back always ends with
 * RESULT_CANCELED.
 */
package com.ce.android.base.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.databinding.ActivityAddCreditCardCardBinding;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.TextViewUtils;
import com.ce.android.base.app.util.Validator;
import com.ce.android.base.app.util.brand.IBrandProperties;

import com.ce.sdk.configs.SDKContext;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

/**
 * Card form of the gateways that take the card in the app (Moneris, Heartland, and any gateway
 * without a card screen of its own). The number, expiry (MM/YY), CVV and postal code are checked,
 * the card is tokenised with the gateway's public key ("extra_payment_key"), and the token goes
 * back to the payment screen with the card's type, expiry and postal code. A signed-in user may
 * ask to save the card, under a nickname, with the payment.
 */
public class AddCreditCardActivity extends RootActivity {

    /**
     * Used as both the connect timeout and the read timeout of the tokenisation request, in
     * milliseconds, so each phase may wait up to 30 seconds before the call fails with an
     * IOException.
     */
    private static final int CONNECT_TIMEOUT_MS = 30000;

    private ActivityAddCreditCardCardBinding viewBinding;
    /**
     * Compared with the MONERIS enum name to choose the tokenisation URL; any other value,
     * including null, uses the route built from the SDK base URL.
     */
    private String paymentMethod;
    /**
     * Sent as the api_key query parameter; when it is null or empty, tokenisation stops with a
     * generic error dialog before any request is made.
     */
    private String paymentKey;
    /**
     * Read only for the MONERIS method; for every other method it is ignored.
     */
    private String paymentUrl;
    /**
     * Fixed at creation. It decides whether the save checkbox is shown and whether a ticked box
     * counts in onTokenized.
     */
    private boolean isSignedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppThemeMaterial);
        super.onCreate(savedInstanceState);
        viewBinding = ActivityAddCreditCardCardBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());

        paymentMethod = getIntent().getStringExtra("extra_payment_method");
        paymentKey = getIntent().getStringExtra("extra_payment_key");
        paymentUrl = getIntent().getStringExtra("extra_payment_url");
        // A non-null authentication session counts as signed in. This is checked once, so signing
        // in or out while the form is open changes nothing here.
        isSignedIn = IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession() != null;

        initActionBar();
        initViews();
    }

    private void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        CommonUtils.setTextViewStyle(getApplicationContext(), viewBinding.actionbarView.actionBarTitle,
                TextViewUtils.TextViewTypes.ACTION_BAR);
        viewBinding.actionbarView.actionBarTitle.setText(CommonUtils.getFormattedText(getString(R.string.title_add_payment_method)));
        if (CommonUtils.isUpperCaseTitlesEnabled()) {
            viewBinding.actionbarView.actionBarTitle.setAllCaps(true);
        }
        viewBinding.actionbarView.actionBarBackImageButton.setOnClickListener(v -> onBackPressed());
    }

    private void initViews() {
        CommonUtils.setTextViewStyle(this, viewBinding.etAddCardNumber, TextViewUtils.TextViewTypes.EDIT_TEXT);
        CommonUtils.setTextViewStyle(this, viewBinding.etAddCardExpDate, TextViewUtils.TextViewTypes.EDIT_TEXT);
        CommonUtils.setTextViewStyle(this, viewBinding.etAddCardCvv, TextViewUtils.TextViewTypes.EDIT_TEXT);
        CommonUtils.setTextViewStyle(this, viewBinding.etAddCardZip, TextViewUtils.TextViewTypes.EDIT_TEXT);
        CommonUtils.setTextViewStyle(this, viewBinding.etAddCardNickname, TextViewUtils.TextViewTypes.EDIT_TEXT);
        CommonUtils.setTextViewStyle(this, viewBinding.btnDone, TextViewUtils.TextViewTypes.BUTTON);

        // Editing a saved card is done in the card settings; this form only takes new cards.
        viewBinding.etEditCardNumber.setVisibility(View.GONE);
        viewBinding.btnDelete.setVisibility(View.GONE);
        viewBinding.cbMakeDefaultCard.setVisibility(View.GONE);
        viewBinding.warningLabel.setVisibility(View.GONE);

        // Only a signed-in user has an account to save the card to.
        viewBinding.cbSaveThisCard.setVisibility(isSignedIn ? View.VISIBLE : View.GONE);
        // The nickname field stays hidden until the save box is ticked, and unticking hides it
        // again; onTokenized ignores the nickname unless the card is being saved.
        viewBinding.etAddCardNickname.setVisibility(View.GONE);
        viewBinding.cbSaveThisCard.setOnCheckedChangeListener((buttonView, isChecked) ->
                viewBinding.etAddCardNickname.setVisibility(isChecked ? View.VISIBLE : View.GONE));

        viewBinding.btnDone.setOnClickListener(v -> {
            CommonUtils.hideSoftKeyboard(this);
            // Nothing is sent while any field is wrong.
            if (isCardValid()) {
                tokenizeCard();
            }
        });
    }

    private String getCardNumber() {
        // Removes all whitespace before the length and checksum tests, so a number typed in groups
        // such as "1234 5678 ..." is checked as plain digits.
        return viewBinding.etAddCardNumber.getText().toString().replaceAll("\\s", "");
    }

    /**
     * Marks each wrong field; true when all of them are right.
     */
    private boolean isCardValid() {
        // Each check runs even after an earlier one has failed, so every wrong field gets its
        // error marker in one pass.
        boolean isValid = true;
        if (!isValidCardNumber(getCardNumber())) {
            viewBinding.etAddCardNumber.setError(getString(R.string.invalid_card_details));
            isValid = false;
        }
        // A negative month covers every expiry failure from parseExpiry: a bad format, a month
        // outside 1..12, or a date that has already passed.
        if (getExpiryMonth() < 0) {
            viewBinding.etAddCardExpDate.setError(getString(R.string.invalid_card_details));
            isValid = false;
        }
        String cvv = viewBinding.etAddCardCvv.getText().toString().trim();
        // Requires three or four digits. Surrounding spaces are trimmed first, but a space between
        // digits fails.
        if (!cvv.matches("\\d{3,4}")) {
            viewBinding.etAddCardCvv.setError(getString(R.string.invalid_card_details));
            isValid = false;
        }
        String zip = viewBinding.etAddCardZip.getText().toString().trim();
        // The empty test comes first, so the validator is never asked about an empty value.
        if (zip.isEmpty() || !Validator.isValidPostalCode(zip)) {
            viewBinding.etAddCardZip.setError(getString(R.string.invalid_card_details));
            isValid = false;
        }
        return isValid;
    }

    /**
     * 13 to 19 digits passing the Luhn check.
     */
    private static boolean isValidCardNumber(String number) {
        // Anything other than 13 to 19 ASCII digits fails before the checksum, so the loop below
        // only ever sees '0' to '9'.
        if (!number.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        boolean isSecond = false;
        // Walks from the rightmost digit leftwards and doubles every second digit, starting with
        // the one just before the check digit.
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (isSecond) {
                digit *= 2;
                // Subtracting 9 gives the same result as adding the two digits of the doubled
                // value: 7 doubled is 14, and 1 + 4 = 5 = 14 - 9.
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            isSecond = !isSecond;
        }
        // The number passes only when the total is a multiple of 10. For example, a number ending
        // in 18 gets 8 from its last digit plus 1 doubled to 2 from the digit before it, 10 so
        // far.
        return sum % 10 == 0;
    }

    /**
     * The month of an expiry typed as MM/YY (or MMYY) that has not passed, else -1.
     */
    private int getExpiryMonth() {
        // Each call parses the field again and checks it against the current clock; there is no
        // cached value.
        int[] expiry = parseExpiry();
        return expiry == null ? -1 : expiry[0];
    }

    /**
     * The four-digit year of the expiry, else -1.
     */
    private int getExpiryYear() {
        int[] expiry = parseExpiry();
        return expiry == null ? -1 : expiry[1];
    }

    private int[] parseExpiry() {
        // Drops spaces, slashes and hyphens, so "08/27", "08 27", "08-27" and "0827" all become
        // "0827".
        String text = viewBinding.etAddCardExpDate.getText().toString().replaceAll("[\\s/\\-]", "");
        if (!text.matches("\\d{4}")) {
            return null;
        }
        int month = Integer.parseInt(text.substring(0, 2));
        // A two-digit year is always placed in the 2000s, so "27" becomes 2027.
        int year = 2000 + Integer.parseInt(text.substring(2, 4));
        if (month < 1 || month > 12) {
            return null;
        }
        // Compares against the device clock. A card stays valid through its whole expiry month, so
        // 08/27 passes until August 2027 is over.
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        // Calendar months count from zero, hence the + 1 to compare with the typed month 1..12.
        int currentMonth = now.get(Calendar.MONTH) + 1;
        if (year < currentYear || (year == currentYear && month < currentMonth)) {
            return null;
        }
        return new int[]{month, year};
    }

    /**
     * The card brand worked out from the number's prefix.
     */
    private String getCardType() {
        // Reads the icon resource that the number field chose. Any icon not listed below falls
        // through to the generic "Card".
        int cardTypeResource = viewBinding.etAddCardNumber.getCardType();
        if (cardTypeResource == R.drawable.ic_card_visa) {
            return "Visa";
        } else if (cardTypeResource == R.drawable.ic_card_mastercard) {
            return "MasterCard";
        } else if (cardTypeResource == R.drawable.ic_card_amex) {
            return "AmericanExpress";
        } else if (cardTypeResource == R.drawable.ic_card_discover) {
            return "Discover";
        } else if (cardTypeResource == R.drawable.ic_card_dinersclub) {
            return "DinersClub";
        } else if (cardTypeResource == R.drawable.ic_card_jcb) {
            return "JCB";
        }
        return "Card";
    }

    /**
     * Sends the card to the gateway's tokenisation service off the main thread: Moneris at the URL
     * the payment set-up gave ("extra_payment_url"), Heartland at its token service, both with the
     * public key. Answers {"token_value": ...} (or a Moneris {"dataKey": ...}) or
     * {"error": {"message": ...}}.
     */
    private void tokenizeCard() {
        // Offline, only the dialog appears; no progress dialog is opened and no thread is started.
        if (!CommonUtils.isConnectionAvailable(this)) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                    CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
            return;
        }
        // MONERIS uses the URL it was given. Every other method joins the SDK base URL with a
        // string resource.
        String tokenizationUrl = IBrandProperties.PaymentMethod.MONERIS.name().equals(paymentMethod)
                ? paymentUrl : SDKContext.getContextInstance().getBaseUrl() + getString(R.string.heartland_tokenization_url);
        if (CommonUtils.isStringEmpty(tokenizationUrl) || CommonUtils.isStringEmpty(paymentKey)) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                    CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
            return;
        }
        // The form values are read here on the main thread, before the worker starts, because the
        // worker must not touch views.
        final String cardNumber = getCardNumber();
        final String cvv = viewBinding.etAddCardCvv.getText().toString().trim();
        final int expiryMonth = getExpiryMonth();
        final int expiryYear = getExpiryYear();
        // Closed again in onTokenized on every path, whether the request succeeds or fails.
        showCustomProgressDialog(getString(R.string.prog_title_setup_payment_process));
        new Thread(() -> {
            String token = null;
            String error = null;
            try {
                JSONObject card = new JSONObject();
                card.put("number", cardNumber);
                card.put("cvc", cvv);
                // The month is padded to two digits, so 8 becomes "08"; the year goes as its four
                // digits, for example "2027".
                card.put("exp_month", String.format(CommonUtils.getLocale(), "%02d", expiryMonth));
                card.put("exp_year", String.valueOf(expiryYear));
                JSONObject body = new JSONObject();
                body.put("object", "token");
                body.put("token_type", "supt");
                body.put("card", card);
                // The key is added as the api_key query parameter, and Uri.Builder encodes it.
                String url = Uri.parse(tokenizationUrl).buildUpon().appendQueryParameter("api_key", paymentKey).build().toString();
                JSONObject answer = postJson(url, body);
                // token_value is checked first and then dataKey. An answer with neither key and no
                // error object leaves both token and error null, and onTokenized shows that as the
                // default add-card error.
                if (answer.has("token_value")) {
                    token = answer.getString("token_value");
                } else if (answer.has("dataKey")) {
                    token = answer.getString("dataKey");
                } else if (answer.has("error")) {
                    // optString with a null fallback leaves error null when there is no message,
                    // so the default text is used instead.
                    error = answer.getJSONObject("error").optString("message", null);
                }
            } catch (IOException | JSONException e) {
                error = null;
            }
            final String cardToken = token;
            final String errorMessage = error;
            // The result is handled on the main thread, because handling it touches views and
            // finishes the activity.
            runOnUiThread(() -> onTokenized(cardToken, errorMessage));
        }).start();
    }

    /**
     * A blocking POST that must run off the main thread. Every status is accepted: an error
     * response (400 and up) is read from the error stream and parsed like any other body, so a
     * gateway error object reaches the caller as JSON, not as an exception.
     */
    private JSONObject postJson(String url, JSONObject body) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(CONNECT_TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // getErrorStream may return null when there is no error body; the null check below
            // then leaves the text empty.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    int read;
                    while ((read = stream.read(buffer)) != -1) {
                        text.write(buffer, 0, read);
                    }
                }
            }
            String answer = text.toString("UTF-8");
            // An empty body becomes an empty object, which holds none of the expected keys. A body
            // that is not JSON throws JSONException.
            return answer.isEmpty() ? new JSONObject() : new JSONObject(answer);
        } finally {
            // Runs on every path, including when an exception is thrown.
            connection.disconnect();
        }
    }

    /**
     * Returns the tokenised card to the payment screen, or shows why the gateway refused it.
     */
    private void onTokenized(String token, String errorMessage) {
        // Closed before the finishing check, so the dialog does not outlive the request.
        closeCustomProgressDialog();
        // The activity may have been closed while the request ran; in that case the result is
        // dropped.
        if (isFinishing()) {
            return;
        }
        // A null or empty token counts as a failure. The gateway's own message is shown when it
        // sent one, otherwise the default add-card error.
        if (token == null || token.isEmpty()) {
            CommonUtils.displayAlertDialog(getSupportFragmentManager(), null,
                    CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
                    errorMessage != null ? errorMessage : getString(R.string.credit_card_add_error));
            return;
        }
        // The checkbox counts only for a signed-in user, just as it is only shown to one.
        boolean saveCard = isSignedIn && viewBinding.cbSaveThisCard.isChecked();
        String zip = viewBinding.etAddCardZip.getText().toString().trim();
        String nickname = viewBinding.etAddCardNickname.getText().toString().trim();
        // Relies on the field still holding the validated number of at least 13 digits, so the
        // last four digits taken below exist.
        String number = getCardNumber();

        Intent data = new Intent();
        data.putExtra(OrderPaymentActivity.EXTRA_PAYMENT_CARD_TOKEN, token);
        data.putExtra(OrderPaymentActivity.EXTRA_CARD_TYPE, getCardType());
        data.putExtra(OrderPaymentActivity.EXTRA_EXPIRATION_MONTH, getExpiryMonth());
        data.putExtra(OrderPaymentActivity.EXTRA_EXPIRATION_YEAR, getExpiryYear());
        data.putExtra(OrderPaymentActivity.EXTRA_PAYMENT_ZIP_CODE, zip);
        // The postal code is put under both the shared key and a literal "postal_code" key.
        data.putExtra("postal_code", zip);
        data.putExtra(OrderPaymentActivity.EXTRA_IS_SAVE_CARD, saveCard);
        // Save and one-time are always opposite, so exactly one of them is true.
        data.putExtra(OrderPaymentActivity.EXTRA_IS_ONETIME_PAYMENT, !saveCard);
        // Unless the card is being saved with a nickname, the last four digits name it, for
        // example "1234".
        data.putExtra(OrderPaymentActivity.EXTRA_NICK_NAME_CARD,
                saveCard && !nickname.isEmpty() ? nickname : number.substring(number.length() - 4));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back always cancels, even when fields are filled in.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish on every finish, including the one after a result is set.
        CommonUtils.makeScreenBackTransitionAnimation(this);
    }
}
