/*
 * Runs the checkout payment step for an order, or for a gift card purchase when started with the
 * gift card extra, and hands the outcome back to its caller as an activity result. Control moves
 * from onCreate through user details, authentication, a gift card lookup and contact checks to an
 * init payment call, whose response picks a card screen for the brand's gateway or a payment
 * method sheet. Card results return through onActivityResult and become make payment or Stripe
 * prepare payment calls, answered by the listener fields. Services are bound lazily, each
 * connection callback re-enters the step that needed it, and boolean flags shared across callbacks
 * steer retries and request contents.
 */
package com.ce.android.base.app.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.fragment.OrdersBaseFragment;
import com.ce.android.base.app.fragment.OrdersBaseFragment.OrderType;
import com.ce.android.base.app.fragment.PaymentSelectionBottomSheetFragment;
import com.ce.android.base.app.fragment.PaymentSelectionBottomSheetFragment.PaymentDialogType;
import com.ce.android.base.app.fragment.PaymentSelectionBottomSheetFragment.PaymentPopupDialogListener;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogListener;
import com.ce.android.base.app.util.CustomAlertDialog.CustomAlertDialogType;
import com.ce.android.base.app.util.FacebookEventManager;
import com.ce.android.base.app.util.HeapEvents;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.SegmentEvents;
import com.ce.android.base.app.util.Validator;
import com.ce.android.base.app.util.brand.AppConfigs;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.android.base.app.util.captcha.CaptchaListener;
import com.ce.android.base.app.util.captcha.CaptchaManager;
import com.ce.android.base.app.util.payment.googlepay.PaymentsUtil;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.database.ErrorMessageDb;
import com.ce.sdk.domain.appconfig.AppConfigResponse;
import com.ce.sdk.domain.appconfig.Recaptcha;
import com.ce.sdk.domain.language.ErrorMessages;
import com.ce.sdk.domain.order.CreateOrderResponse;
import com.ce.sdk.domain.order.Customer;
import com.ce.sdk.domain.order.DeliveryInfo;
import com.ce.sdk.domain.order.Order;
import com.ce.sdk.domain.order.OrderTotal;
import com.ce.sdk.domain.order.easyOrder.PresetOrderConfig;
import com.ce.sdk.domain.payment.ExternalStatuses;
import com.ce.sdk.domain.payment.GiftCardPreparePaymentResponse;
import com.ce.sdk.domain.payment.InitPaymentRequest;
import com.ce.sdk.domain.payment.InitPaymentResponse;
import com.ce.sdk.domain.payment.MakePaymentRequest;
import com.ce.sdk.domain.payment.MakePaymentResponse;
import com.ce.sdk.domain.payment.OrderStatus;
import com.ce.sdk.domain.payment.PaymentConfig;
import com.ce.sdk.domain.payment.PaymentMode;
import com.ce.sdk.domain.payment.PaymentType;
import com.ce.sdk.domain.user.UpdateUserDetailsResponse;
import com.ce.sdk.domain.user.UserDetailsResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.giftcard.GiftCardListener;
import com.ce.sdk.services.giftcard.GiftCardPurchaseRequest;
import com.ce.sdk.services.giftcard.GiftCardResponse;
import com.ce.sdk.services.giftcard.GiftCardService;
import com.ce.sdk.services.order.CreateOrderService;
import com.ce.sdk.services.order.OrderCreationListener;
import com.ce.sdk.services.payment.InitPaymentListener;
import com.ce.sdk.services.payment.MakePaymentListener;
import com.ce.sdk.services.payment.PaymentService;
import com.ce.sdk.services.payment.PreparePaymentGiftCardListener;
import com.ce.sdk.services.payment.PreparePaymentListener;
import com.ce.sdk.services.user.UserManagementListener;
import com.ce.sdk.services.user.UserManagementService;
import com.ce.sdk.util.LocalBinder;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.recaptcha.RecaptchaHandle;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.googlepaylauncher.GooglePayEnvironment;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import org.json.JSONObject;

import sqip.CardDetails;
import sqip.CardEntry;

/**
 * Each SDK service is reached through a bound service whose reference stays null until its
 * connection callback runs, so each step that needs one either calls it or binds and waits to be
 * re-entered. The gateway comes from the brand's PaymentMethod; comparing ordinals and comparing
 * with == select the same constant, since both sides come from one enum. Gift card lookups report
 * back through the GiftCardListener methods implemented here.
 */
public class OrderPaymentActivity extends RootActivity implements GoogleApiClient.OnConnectionFailedListener, GiftCardListener{
	private static final String TAG = OrderPaymentActivity.class.getSimpleName();
	/**
	 * Starts as the brand's default currency and is replaced by the currencycode attribute
	 * whenever an init payment response carries a non-null one; as an instance field, the change
	 * lasts only for this screen.
	 */
	private String CURRENCY_CODE = IncentivioAplication.getIncentivioAplicationInstance().getBrand().getDefaultCurrencyCode();
	
	/**
	 * Keys of InitPaymentResponse attributes read by the gateway-specific process methods; the
	 * HEARTLAND key gives the public key that is later passed to the card screen as
	 * extra_payment_key.
	 */
	private static final String KEY_HEARTLAND_PUBLIC_KEY= "publickey";
	private static final String KEY_MORERIS_URL= "url";
	private static final String KEY_MORERIS_PUBLIC_KEY= "profileid";
	
	private static final String KEY_BRAIN_TREE_CLIENT_TOKEN = "CLIENT_TOKEN";
	/**
	 * Parsed with Boolean.parseBoolean, so a missing value or any text other than true, in any
	 * letter case, counts as disabled; for example TRUE enables it and yes does not.
	 */
	private static final String KEY_ANDROID_PAY = "androidpayenabled";
	/**
	 * Holds the same text as KEY_SPREEDLY_GATWAY_MERCHANT_ID, so both names read one entry of the
	 * init payment attributes.
	 */
	private static final String KEY_GOOGLE_PAY_MERCHANT_ID = "gatewayMerchantId";

	/**
	 * MONERIS 3D Secure is switched on only when RISK_ENABLED parses as true and RISK_STRATEGY
	 * equals 3DS ignoring case; the URL handed to the card screen then comes from the RISK_URL
	 * attribute.
	 */
	private static final String KEY_RISK_ENABLED = "RISK_ENABLED";
	private static final String KEY_RISK_STRATEGY = "RISK_STRATEGY";
	private static final String KEY_SPREEDLY_GATWAY_MERCHANT_ID = "gatewayMerchantId";
	private static final String KEY_SPREEDLY_3DS_ENABLED = "ENABLED_3DS2";
	/**
	 * Attribute holding the SPREEDLY hosted payment page markup; procesSspreedlyAuthentication
	 * needs it present and non-null before any SPREEDLY card screen can open.
	 */
	public static final String KEY_SPREEDLY_HTML_CONTENT = "hostedPaymentPageHtml";
	private static final String CURRENCY_CODE_KEY = "currencycode";

	/**
	 * Attribute name of the Stripe client secret; the prepare payment listeners read the same text
	 * as a literal, so the two must change together.
	 */
	public static final String CLIENT_SECRET_KEY = "clientSecret";

	/*Clover keys*/
	public static final String KEY_CLOVER_TRANSACTION_URL = "hostedPaymentUrl";

	/**
	 * Request codes let onActivityResult tell apart the Square card entry result, the SPREEDLY 3DS
	 * challenge and card type selection; each value must stay distinct from every other request
	 * code in this class.
	 */
	private static final int REQUEST_CODE_GUEST_CHECKOUT_SQUARE = 1027;

	/**
	 * Attribute key of the VANTIV hosted payment value, kept in vantivTransactionId and passed on
	 * as the payment key; its letter case differs from the CLOVER key above.
	 */
	public static final String KEY_VANTIV_TRANSACTION_URL = "HostedpaymentUrl";

	/**
	 * Only a PaymentConnector attribute equal to vantiv-omni, compared ignoring case, is kept as
	 * the VANTIV connector type; any other connector leaves the type null.
	 */
	public static final String PAYMENT_CONNECTOR_VANTIV_OMNI_KEY = "vantiv-omni";
	public static final String PAYMENT_CONNECTOR_KEY = "PaymentConnector";
	
	private static final int REQUEST_SPREEDLY_3DS_CHALLENGE = 1028;
	/**
	 * Extra key carrying the full challenge URL, token and environment key included, to
	 * PaymentSpreedly3DSActivity.
	 */
	public static final String EXTRA_CHALLENGE_URL = "challenge URL extra";

	private static final int CARD_TYPE_SELECTION_REQUEST_CODE = 1007;
	
	/**
	 * Result extras that card screens send back under REQUEST_CODE_OTHER; expiration year and
	 * month are read with a default of -1, which the make payment path treats as not supplied.
	 */
	public static final String EXTRA_PAYMENT_CARD_TOKEN = "extra_order_card_token";
	public static final String EXTRA_CARD_TYPE = "extra_card_type";
	public static final String EXTRA_NICK_NAME_CARD = "extra_nick_name"; 
	public static final String EXTRA_PAYMENT_CARD_EXP_DATE = "extra_order_exp_date";
	public static final String EXTRA_PAYMENT_METHOD_TYPE = "extra_order_payment_method_type";
	public static final String EXTRA_PAYMENT_ZIP_CODE = "extra_order_payment_zip_code";
	public static final String EXTRA_IS_ONETIME_PAYMENT = "extra_is_onetime_payment";
	public static final String EXTRA_IS_SAVE_CARD = "extra_is_save_card";
	public static final String EXTRA_EXPIRATION_YEAR = "extra_expiration_year";
	public static final String EXTRA_EXPIRATION_MONTH = "extra_expiration_month";
	/**
	 * Key under which PaymentProcessingActivity returns a status response;
	 * EXTRA_PAYMENT_STATUS_ERROR carries an IncentivioException instead when the payment failed.
	 */
	public static final String EXTRA_PAYMENT_STATUS_RESPONSE = "extra_payment_response";
	
	/**
	 * This is user activity status as  authenticated or unauthenticated status
	 */
	private boolean isAuthenticated = false;
	/**
	 * Set only after a make payment response reports order or payment success; onBackPressed and
	 * sendSuccessResponse both return it to the caller under EXTRA_ORDER_PAYMENT_STATUS.
	 */
	private boolean isPaymentSuccessful = false;

	/**
	 * This request code is used when invoking google pay intent and identify it
	 * has native integration
	 */
	private static final int LOAD_PAYMENT_DATA_GOOGLE_PAY_NATIVE_REQUEST_CODE = 1025;
	/**
	 * This request code is used when invoking google pay intent and identify it
	 * has brain tree integration
	 */
	private static final int LOAD_PAYMENT_DATA_GOOGLE_PAY_BRAINTREE_REQUEST_CODE = 1026;

	/**
	 * Null until paymentServiceConnection connects and again after it disconnects; each payment
	 * step checks it and binds the service when it is missing.
	 */
	private PaymentService paymentService = null;
	private CreateOrderService updateOrderService = null;

	/**
	 * Error flags read by customAlertDialogListener on retry; the first flag that is set, in the
	 * order init, update, make, prepare, decides which call is repeated.
	 */
	private boolean isUpdateOrderError = false;
	private boolean isCreditBalanceError = false;
	private boolean isInitPaymentError = false;
	private boolean isMakePaymentError = false;
	private boolean isPreparePaymentError = false;
	/**
	 * Passed to the SDK prepare payment call; set true only for a Stripe Google Pay choice made
	 * with an authentication session, and set false before card-based prepare calls.
	 */
	private boolean makePreparePaymentForGooglePay = false;

	/**
	 * used to identify that it has native android pay integration has made or
	 * not
	 */
	private boolean isAndroidPaySelected = false;
	/**
	 * Selection flags read by initializeMakePaymentOrderRequest to pick the payment type; that
	 * method clears all three once it has built a request, so a selection applies to the next
	 * request only.
	 */
	private boolean isPayLaterSelected = false;
	private boolean isGiftCardSelected = false;
	private boolean isOtherCarsSelected = false;

	
	/**
	 * payment nonce from payment gateway.
	 */
	private String paymentNonce = null;
	/**
	 * used to identify that it is one time payment or not
	 */
	private boolean isOneTimePayment = false;
	/**
	 * Braintree client token from the init payment response
	 */
	private String brainTreeClientToken = null;
	/**
	 * used to identify that android pay is enabled or not
	 */
	private boolean isAndroidPayEnable = false;
	
	/**
	 * True from the Google Pay choice on a Stripe brand until a prepare payment success with a
	 * client secret presents the Google Pay sheet, where it is cleared.
	 */
	private boolean isStripeGooglePayPayment = false;

	/**
	 * Set by the Stripe GooglePayLauncher readiness callback and passed as the Google Pay
	 * visibility of the Stripe payment sheet; it stays false until that callback arrives.
	 */
	private boolean isReadyToShowGooglePayInStripPayment = false;
	/**
	 * Both Stripe launchers are created in onCreate for Stripe brands only and stay null for every
	 * other gateway.
	 */
	private PaymentLauncher paymentLauncher;

	private GooglePayLauncher googlePayLauncher;

	/**
	 * used to identify that 3D secure enabled or not
	 */
	private boolean is3DSecureEnable = false;

	/**
	 * 3D secure URL from the init payment response
	 */
	private String is3DSecureUrl = null;

	/**
	 * it identifies Braintree payment selected or not
	 */
	private boolean isBrainTreePaySelected = false;
	
	public static final String EXTRA_IS_FROM_GIFT_CARD = "is_from_gift_card";
	public static final String EXTRA_IS_FROM_GIFT_CARD_SUCCESS = "is_from_gift_card_success";
	public static final String EXTRA_ORDER_PAYMENT_STATUS = "extra_order_payment_status";
	public static final String GIFT_CARD_IDENTIFIER = "gift_card_identifier";
	public static final String EXTRA_KEY_REQ_OBJ = "purchase_card_req_obj";
	public static final String EXTRA_PAYMENT_STATUS_ERROR = "extra_payment_response_error";

	/**
	 * isFromGiftCard switches the whole flow from paying an order to buying a gift card;
	 * isFromGiftCardTopUpSuccess makes the init payment response go straight to the gift card
	 * confirmation alert.
	 */
	private boolean isFromGiftCard = false;
	private boolean isFromGiftCardTopUpSuccess = false;
	/**
	 * Transaction id from the gift card prepare payment response; it replaces the order id as
	 * order_id whenever the status screen opens for a gift card purchase.
	 */
	private String incentivioTxId;

	/**
	 * True when the Stripe card screen returned payment method parameters rather than a saved card
	 * token, so the prepare response must confirm a payment intent with those parameters.
	 */
	private boolean isStripGuestsPayment;

	/**
	 * payment configuration by payment management API
	 */
	private PaymentConfig paymentConfig = null;
	/**
	 * it is singleton object
	 */
	private IncentivioAplication incentivioAplication = IncentivioAplication
			.getIncentivioAplicationInstance();
	/**
	 * Taken from OrderManager in onCreate and forced to pick-up for gift card purchases; it
	 * selects the matching PaymentConfig and decides whether delivery fields go into the payment
	 * request.
	 */
	private OrdersBaseFragment.OrderType orderType;
	private PaymentsClient googlePaymentsClient;

	/**
	 * Request codes for the card screens, the authentication screen and the payment status screen;
	 * onActivityResult branches on each of them.
	 */
	private static final int REQUEST_CODE_BRAIN_TREE = 27246;
	private static final int REQUEST_CODE_OTHER = 27247;
	private static final int ORDER_AUTH_REQ_CODE = 8989;

	private static final int ORDER_STATUS_REQUEST = 9090;

	/**
	 * Billing postal code returned by a card screen; once set it is added to later init payment
	 * requests and passed to the VANTIV web view as postal_code.
	 */
	private String postalCode = null;
	/**
	 * Gateway values captured from the init payment response by the process methods and reused
	 * when the user later picks card payment in the bottom sheet.
	 */
	private String heartLandPublicKey;
	private String monerisPublicKey;
	private String monerisUrl;
	/**
	 * True only when fetched user details include first name, last name and phone; while it is
	 * false initPaymentConfigs sends the user to authentication.
	 */
	private boolean isUserDetailsFetched; 
	
	private String spreedlyHtmlContent;
	/**
	 * Filled through the initRecaptcha callback; while it is null, payment calls are sent with a
	 * null captcha token.
	 */
	private RecaptchaHandle recaptchaHandle;
	private UserManagementService userManagementService;
	private String vantivTransactionId;
	private String vantivConnectorType;
	private String gatewayMerchantId;
	/**
	 * Browser information from the SPREEDLY card screen; added as BROWSER_INFO to make payment
	 * requests when the brand uses SPREEDLY with 3D Secure enabled.
	 */
	private String spreedly3DSBrowserInfo;
	/**
	 * Card parameters returned by the Stripe guest card screen, used to confirm the payment intent
	 * once a prepare response supplies its client secret.
	 */
	private PaymentMethodCreateParams paymentMethodCreateParams = null;
	/**
	 * Set by onPaymentResult so the fallback branch of onActivityResult can tell a Stripe launcher
	 * result from an unknown request and keep the screen open.
	 */
	private boolean isStripePaymentResultTriggered = false;
	/**
	 * Token sent in Stripe prepare requests: ONE_TIME_PAYMENT for Google Pay and guest cards, a
	 * saved card token otherwise; both prepare listeners reset it to null on success.
	 */
	private String stripePaymentToken = null;
	/**
	 * Optional identifier of the gift card being bought, copied into gift card purchase requests
	 * only when present.
	 */
	private String giftCardIdentifier = null;
	private String cloverHostedURL;
	private GiftCardService giftCardService;
	private String googlePayMerchantId;


	/**
	 * Handles make payment responses.
	 */
	private final MakePaymentListener makePaymentListener = new MakePaymentListener() {

		@Override
		public void onMakePaymentServiceSuccess(MakePaymentResponse response) {
			// Clearing the error flag stops a later retry dialog from repeating this payment; the
			// response then goes through the same success handling that serves results of the
			// status screen.
			Log.d(TAG, "Received Make Payment response:" + response);
			isMakePaymentError = false;
			stopProgressDialog();
			processMakePaymentSuccessData(response);
		
		}

		@Override
		public void onMakePaymentServiceError(IncentivioException exception) {
			Log.d(TAG,
					"[onMakePaymentServiceError]Exception Occurred:"
							+ exception);
			// With this flag set, retry rebuilds the payment through makeOrderPayment for a
			// NO_PAYMENT configuration or through remakeOrderPayment otherwise, unless an earlier
			// flag in the retry order is still set.
			isMakePaymentError = true;
			stopProgressDialog();
			processMakePaymentErrorsData(exception);
		}

	};

	/**
	 * Handles prepare payment replies for the Stripe flows; the success branch depends on how
	 * payment began: a guest card confirms a payment intent, Google Pay presents the Google Pay
	 * sheet, and a saved card opens PaymentProcessingActivity for the order.
	 */
	private final PreparePaymentListener preparePaymentListener = new PreparePaymentListener() {

	@Override
	public void onPreparePaymentServiceSuccess(MakePaymentResponse response) {
		isPreparePaymentError = false;
		// The token is cleared as soon as the server accepts it, so any later prepare call has to
		// set it again.
		stripePaymentToken = null;
		if(isStripGuestsPayment) {
		// Client secret of the payment intent created on the server; without it no Stripe
		// confirmation can start, so the payment intent error appears and its OK leaves the
		// screen.
		String clientId =response.getAttributes().get("clientSecret");
		if(clientId!=null) {
		ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams((paymentMethodCreateParams), clientId);
		// The confirmation result arrives in onPaymentResult, not in this listener.
		paymentLauncher.confirm(confirmParams);
		} else {
		CommonUtils.displayAlertDialog(getSupportFragmentManager(),
		customAlertDialogListener,
		CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
		getString(R.string.payment_intent_error));
		}
		} else {
		if (isStripeGooglePayPayment) { //GOOGLE PAY STRIPE
		String clientId =response.getAttributes().get("clientSecret");
		if(clientId!=null) {
		// The sheet's result arrives in onGooglePayResult; clearing the flag here keeps a later
		// card prepare success from being treated as Google Pay.
		googlePayLauncher.presentForPaymentIntent(clientId);
		isStripeGooglePayPayment = false;
		} else
		CommonUtils.displayAlertDialog(getSupportFragmentManager(),
		customAlertDialogListener,
		CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
		getString(R.string.payment_intent_error));
		} else {
		stopProgressDialog();
		// A saved Stripe card needs no confirmation on the device; PaymentProcessingActivity
		// reports the outcome back under ORDER_STATUS_REQUEST.
		Intent intent = new Intent(OrderPaymentActivity.this, 
		PaymentProcessingActivity.class);
		intent.putExtra("order_id", OrderManager.getOrderManagerInstance().
		getOrderID());
		intent.putExtra("is_gift_card_payment", isFromGiftCard);
		startActivityForResult(intent, ORDER_STATUS_REQUEST);
		}
		}
		}

		@Override
		public void onPreparePaymentServiceError(IncentivioException exception) {
			// Sets the flag that makes retry call preparePayment again with the token and Google
			// Pay flag still held from this attempt.
			isPreparePaymentError = true;
			Log.d(TAG,
				"[PreparePayment]Exception Occurred:"
						+ exception);
			stopProgressDialog();
			CommonUtils.displayAlertDialog(getSupportFragmentManager(),
			customAlertDialogListener,
			CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR,
				null);
		}

	};

	/**
	 * Handles the prepare payment response of a gift card purchase.
	 */
	private PreparePaymentGiftCardListener preparePaymentGiftCardListener = new PreparePaymentGiftCardListener() {

		// Gift card counterpart of preparePaymentListener; it also records the transaction id from
		// the response and uses it as order_id for the status screen.
		@Override
		public void onPreparePaymentGiftCardSuccess(GiftCardPreparePaymentResponse response) {
			isPreparePaymentError = false;
			stripePaymentToken = null;
			// Read before branching so onPaymentResult and onGooglePayResult can also send it as
			// order_id for a gift card purchase.
			incentivioTxId = response.getAttributes().get("incentivioTxId");
			if (isStripGuestsPayment) {

				String clientId = response.getAttributes().get("clientSecret");
				if (clientId != null) {

					ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams.
							createWithPaymentMethodCreateParams((paymentMethodCreateParams), clientId);
					paymentLauncher.confirm(confirmParams);

				} else {
					CommonUtils.displayAlertDialog(getSupportFragmentManager(),
							customAlertDialogListener,
							CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
							getString(R.string.payment_intent_error));
				}
			} else {
				if (isStripeGooglePayPayment) { //GOOGLE PAY STRIPE
					String clientId = response.getAttributes().get("clientSecret");
					if (clientId != null) {
						googlePayLauncher.presentForPaymentIntent(clientId);
						isStripeGooglePayPayment = false;
					} else
						CommonUtils.displayAlertDialog(getSupportFragmentManager(),
								customAlertDialogListener,
								CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR,
								getString(R.string.payment_intent_error));
				} else {
					stopProgressDialog();
					Intent intent = new Intent(OrderPaymentActivity.this, PaymentProcessingActivity.class);
					intent.putExtra("order_id", incentivioTxId);
					intent.putExtra("is_gift_card_payment", isFromGiftCard);
					startActivityForResult(intent, ORDER_STATUS_REQUEST);
				}
			}
		}

		@Override
		public void onPreparePaymentGiftCardError(IncentivioException exception) {
			// Uses the same prepare error flag as order payments, so retry runs preparePayment,
			// which leads gift card purchases back to gift card prepare payment through
			// navigateToGiftCardView.
			isPreparePaymentError = true;
			Log.d(TAG,
					"[PreparePayment]Exception Occurred:"
							+ exception);
			stopProgressDialog();
			CommonUtils.displayAlertDialog(getSupportFragmentManager(),
					customAlertDialogListener,
					CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR,
					null);
		}

	};

	/**
	 * Handles the init payment response and starts the payment flow of the
	 * brand's payment gateway.
	 */
	private final InitPaymentListener initPaymentListener = new InitPaymentListener() {

		// Takes the currency and the payment configuration for the current order type from the
		// response, then chooses the next step.
		@Override
		public void onInitPaymentServiceSuccess(InitPaymentResponse response) {

			Log.d(TAG, "Received Payment response:" + response);
			isInitPaymentError = false;
			stopProgressDialog();
			if (response != null) {
				// Example: attributes holding currencycode CAD replace the brand default for this
				// screen; a missing key or a null value keeps the current code.
				if (response.getAttributes() != null && response.getAttributes().containsKey(CURRENCY_CODE_KEY) && (response.getAttributes().get(CURRENCY_CODE_KEY)) != null) {
					CURRENCY_CODE = (String)response.getAttributes().get(CURRENCY_CODE_KEY);
				}

				if(response.getPaymentConfigs()!=null){
					// The first configuration whose order type name equals the text of orderType
					// wins; when none match, paymentConfig keeps whatever value it already held.
					for(PaymentConfig paymentConfig : response.getPaymentConfigs()){
						if(paymentConfig.getOrderType().name().equals(orderType.
								toString())){
							OrderPaymentActivity.this.paymentConfig= paymentConfig;
							break;
						}
					}
				}

				// Order of checks matters: a NO_PAYMENT first mode pays at once, then a finished
				// gift card top-up shows the gift card alert, then a zero display total pays at
				// once; only after these does the brand's gateway choose its own setup, and a
				// gateway not listed takes the BRAINTREE branch.
				if(paymentConfig!=null && paymentConfig.getPaymentModes()!=null 
						&& paymentConfig.getPaymentModes().size()>0 
						&& paymentConfig.getPaymentModes().get(0)==PaymentMode.NO_PAYMENT){
					makeOrderPayment();
				}
				else if(isFromGiftCardTopUpSuccess){
					showGiftCardPaymentConfirmationAlert();
				} else if(OrderManager.getOrderManagerInstance().getDisplayTotalAmount() == 0){
					makeOrderPayment();
				} else if (incentivioAplication.getBrand().getPaymentMethod().ordinal() == IBrandProperties.PaymentMethod.HEARTLAND.ordinal()) {

					processHeartLandAuthentication(response);

				} else if(incentivioAplication.getBrand().getPaymentMethod().ordinal() == IBrandProperties.PaymentMethod.MONERIS.ordinal()){

					processMonerisAuthentication(response);
					
				} else if(incentivioAplication.getBrand().getPaymentMethod().ordinal() == IBrandProperties.PaymentMethod.VANTIV.ordinal()){

					processVantivAuthentication(response);
					
				} else if(incentivioAplication.getBrand().getPaymentMethod().ordinal() ==
						IBrandProperties.PaymentMethod.SPREEDLY.ordinal()){
					procesSspreedlyAuthentication(response);

				} else if (incentivioAplication.getBrand().getPaymentMethod().ordinal() == IBrandProperties.PaymentMethod.SQUARE.ordinal()) {

					processSquareAuthentication(response);

				} else if (incentivioAplication.getBrand().getPaymentMethod().ordinal() == IBrandProperties.PaymentMethod.STRIPE.ordinal()) {

					processStripeAuthentication(response);

				} else if (incentivioAplication.getBrand().getPaymentMethod().ordinal() == IBrandProperties.PaymentMethod.CLOVER.ordinal()) {

					processCloverAuthentication(response);

				} else {

					processBrainTreeAuthentication(response);
				}
			} else {
				// A null response shows the generic dialog without setting isInitPaymentError, so
				// retry, unless another flag is set, reaches the last branch, which also restarts
				// from validateEmailAndPhoneNumber.
				CommonUtils.displayAlertDialog(getSupportFragmentManager(), 
						customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
			}
		}


		@Override
		public void onInitPaymentServiceError(IncentivioException exception) {

			Log.d(TAG, "[onInitPaymentServiceError]Exception Occurred:"
					+ exception);
			// Retry for this flag goes back through validateEmailAndPhoneNumber, which repeats the
			// contact checks before calling init payment again.
			isInitPaymentError = true;
			stopProgressDialog();
			CommonUtils.displayAlertDialog(getSupportFragmentManager(), 
					customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
		}

	};

	/**
	 * Handles the order preparation and credit balance error dialogs.
	 */
	private final CustomAlertDialogListener orderPrepErrorAlertDialogListener = (buttonEvent, alertDialogType) -> {
		// Only OK on a custom error dialog acts here; a credit balance error restarts payment
		// setup, while an order preparation error sends the user back to choose the order time
		// again.
		if (alertDialogType == CustomAlertDialogType.CUSTOM_ERROR) {
			if (buttonEvent == CustomAlertDialog.ButtonEvent.OK) {
				if (isCreditBalanceError) {
					isCreditBalanceError = false;
					initPaymentConfigs();
				} else {
					Log.d(TAG, "Custom Alert Dialog dismissed.");
					PresetOrderConfig presetOrderConfig = OrderManager.getOrderManagerInstance().getPresetOrderConfig();
					// An easy order whose date mode is FIXED or TODAY and whose time mode is FIXED
					// returns to EasyCodeActivity, where FLAG_ACTIVITY_CLEAR_TOP finishes
					// activities above an existing instance in the task; any other order opens the
					// orders tab with the preparation error and change pickup time extras.
					if (OrderManager.getOrderManagerInstance().isEasyOrder() && presetOrderConfig != null && (presetOrderConfig.getDateSelectionMode().equals("FIXED") || presetOrderConfig.getDateSelectionMode().equals("TODAY")) && presetOrderConfig.getTimeSelectionMode().equals(EasyCodeActivity.TimeSelection.FIXED.toString())) {
						Intent intent = new Intent(OrderPaymentActivity.this, EasyCodeActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();
					} else {
						Intent intent = new Intent(OrderPaymentActivity.this, OrdersTabActivity.class);
						intent.putExtra("intent_extra_order_prep_error", true);
						intent.putExtra("intent_extra_change_pickup_time", true);
						intent.putExtra("location.store", OrderManager.getOrderManagerInstance().getSelectedStore());
						startActivity(intent);
						finish();
					}

				}
			}
		}
	};

	/**
	 * Shared handler for most error dialogs: dismissing a generic error, or confirming a custom or
	 * no-retry error, leaves through onBackPressed, and retry repeats the step named by the first
	 * error flag that is set.
	 */
	private final CustomAlertDialogListener customAlertDialogListener = 
			new CustomAlertDialogListener() {

		@Override
		public void onCustomAlertDialogClicked(CustomAlertDialog.ButtonEvent buttonEvent, 
				CustomAlertDialogType alertDialogType) {
			switch (alertDialogType) {

			case GENERIC_ERROR:
				switch (buttonEvent) {
				case DISMISS:
					Log.d(TAG, "Custom Alert Dialog dismissed.");
					onBackPressed();
					break;
				case RETRY:

					Log.d(TAG, "Custom Alert Dialog retry clicked.");
					// Flags are checked in a fixed order, so when several are set the earliest
					// wins; with none set the whole setup restarts from the contact checks.
					if (isInitPaymentError) {
						validateEmailAndPhoneNumber();
					} else if (isUpdateOrderError) {
						updateOrder();
					} else if (isMakePaymentError) {
						// A NO_PAYMENT configuration needs no card, so the payment is simply sent
						// again; otherwise remakeOrderPayment reopens the method the user had
						// chosen.
						if(paymentConfig != null && paymentConfig.getPaymentModes()!=null 
								&& paymentConfig.getPaymentModes().size()>0 
								&& paymentConfig.getPaymentModes().get(0)==PaymentMode.NO_PAYMENT) {
							makeOrderPayment();
						} else {
							remakeOrderPayment();
						}

					} else if (isPreparePaymentError) {
						preparePayment();
					} else {
						validateEmailAndPhoneNumber();
					}
					break;
				default:
					break;
				}
				break;

			case CUSTOM_ERROR:
			case SUPPORT_ERROR_WITHOUT_RETRY:
				switch (buttonEvent) {
				case OK:
					Log.d(TAG, "Custom Alert Dialog dismissed.");
					onBackPressed();
					break;

				default:
					break;
				}
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Handles the payment method selected in the payment bottom sheet.
	 */
	private final PaymentPopupDialogListener paymentPopupDialogListener = 
			new PaymentPopupDialogListener() {

		// Routes the choice made in the payment method sheet; card payment opens the card screen
		// of the brand's gateway, and each choice is recorded for analytics under a fixed label.
		@Override
		public void onPaymentDialogClicked(PaymentSelectionBottomSheetFragment.ButtonEvent buttonEvent,
									PaymentDialogType paymentDialogType) {

			switch (paymentDialogType) {

				case CHOOSE_PAYMENT_METHOD:
					switch (buttonEvent) {
						case GOOGLE_PAY:
							// BRAINTREE brands go through sendPaymentRequestAndroidPayBraintree,
							// Stripe brands prepare a one-time payment whose success presents the
							// Google Pay sheet, and other gateways only record the selection.
							if (incentivioAplication.getBrand().getPaymentMethod().ordinal() == IBrandProperties.PaymentMethod.BRAINTREE.ordinal() ) {
								sendPaymentRequestAndroidPayBraintree();
							} else if (incentivioAplication.getBrand().getPaymentMethod() == IBrandProperties.PaymentMethod.STRIPE) {

								stripePaymentToken = "ONE_TIME_PAYMENT";
								isStripeGooglePayPayment = true;

								// The Google Pay flag sent with the prepare call is false for
								// guests without an authentication session and true for signed-in
								// users.
								if (IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession() == null) {
									makePreparePaymentForGooglePay = false;
								} else {
									makePreparePaymentForGooglePay = true;
								}
								preparePayment();
							}

							sendPaymentLogsToFacebookAnalytics("Google Pay");
							break;

						case PAYMENT_METHOD:

							if (incentivioAplication.getBrand().getPaymentMethod().ordinal() == IBrandProperties.PaymentMethod.BRAINTREE.ordinal()) {
								openBrainTreeActivity();
							} else if (incentivioAplication.getBrand().getPaymentMethod().ordinal() == IBrandProperties.PaymentMethod.MONERIS.ordinal()) {

								openMonerisActivity();

							} else if (incentivioAplication.getBrand().getPaymentMethod().ordinal()== IBrandProperties.PaymentMethod.HEARTLAND.ordinal()) {

								openHeatLandActivity(heartLandPublicKey);

							} else if(incentivioAplication.getBrand().getPaymentMethod().ordinal()== IBrandProperties.PaymentMethod.SPREEDLY.ordinal()){

								openSpreedlyActivity(spreedlyHtmlContent);

							} else if (incentivioAplication.getBrand().getPaymentMethod().ordinal()== IBrandProperties.PaymentMethod.CLOVER.ordinal()) {

								openCloverActivity(cloverHostedURL);

							} else if (incentivioAplication.getBrand().getPaymentMethod().ordinal() == IBrandProperties.PaymentMethod.SQUARE.ordinal()) {

								openSquareActivity();

							} else if (incentivioAplication.getBrand().getPaymentMethod().ordinal() == IBrandProperties.PaymentMethod.STRIPE.ordinal()) {

								openStripeActivity();

							} else {

								openVantivActivity(vantivTransactionId, vantivConnectorType);
							}

							sendPaymentLogsToFacebookAnalytics("Card Payment");
							break;

						case PAY_IN_STORE:
							// Pay later marks the next request as NO_PAYMENT and sends it at once
							// without a card.
							isPayLaterSelected = true;
							makeOrderPayment();
							sendPaymentLogsToFacebookAnalytics("Pay Later");
							break;

						case MY_CARD:
							// Paying with the saved default gift card asks for confirmation first;
							// the payment itself starts from that dialog.
							showGiftCardPaymentConfirmationAlert();
							sendPaymentLogsToFacebookAnalytics("Gift Card");
							break;

						case OTHER_CARD:
							// Notes the choice so the next payment request is typed GIFT_CARD,
							// then opens the gateway's card screen.
							handleOtherCardPaymentRedirection();
							break;
						default:
							break;
					}
					break;

				// Same routing as the sheet above for sheets opened without a Google Pay option.
				case CHOOSE_PAYMENT_METHOD_WITHOUT_GOOGLE_PAY:
					switch (buttonEvent) {
						case PAYMENT_METHOD:

							if (incentivioAplication.getBrand().getPaymentMethod().ordinal() == IBrandProperties.PaymentMethod.BRAINTREE.ordinal()) {
								openBrainTreeActivity();
							}

							else if (incentivioAplication.getBrand().getPaymentMethod().ordinal() ==
									IBrandProperties.PaymentMethod.MONERIS.ordinal()) {

								openMonerisActivity();

							}

							else if (incentivioAplication.getBrand().getPaymentMethod().ordinal() ==
									IBrandProperties.PaymentMethod.HEARTLAND.ordinal()) {

								openHeatLandActivity(heartLandPublicKey);

							} else if(incentivioAplication.getBrand().getPaymentMethod().ordinal() ==
									IBrandProperties.PaymentMethod.SPREEDLY.ordinal()){

								openSpreedlyActivity(spreedlyHtmlContent);


							} else if (incentivioAplication.getBrand().getPaymentMethod().ordinal() == IBrandProperties.PaymentMethod.CLOVER.ordinal()) {

								openCloverActivity(cloverHostedURL);

							} else if (incentivioAplication.getBrand().getPaymentMethod().ordinal() ==
							IBrandProperties.PaymentMethod.SQUARE.ordinal()) {

								openSquareActivity();

							} else if (incentivioAplication.getBrand().getPaymentMethod().ordinal() == IBrandProperties.PaymentMethod.STRIPE.ordinal()) {

								openStripeActivity();

							} else {
								openVantivActivity(vantivTransactionId, vantivConnectorType);
							}

							sendPaymentLogsToFacebookAnalytics("Card Payment");
							break;

						case PAY_IN_STORE:
							isPayLaterSelected = true;
							makeOrderPayment();
							sendPaymentLogsToFacebookAnalytics("Pay later");
							break;
						case MY_CARD:
							showGiftCardPaymentConfirmationAlert();
							sendPaymentLogsToFacebookAnalytics("Gift Card");
							break;

						case OTHER_CARD:
							handleOtherCardPaymentRedirection();
							break;
						default:

							break;
					}
					break;
			}
		}
	};

	/**
	 * Opens the gateway's card screen to pay with a card other than the saved gift card; the flag
	 * set first also reaches openPaymentActivity, which sends it as extra_other_gift_card.
	 */
	private void handleOtherCardPaymentRedirection() {
		isOtherCarsSelected = true;
		if (incentivioAplication.getBrand().getPaymentMethod().ordinal() == IBrandProperties.PaymentMethod.BRAINTREE.ordinal()) {
			openBrainTreeActivity();
		} else if (incentivioAplication.getBrand().getPaymentMethod().ordinal() == IBrandProperties.PaymentMethod.MONERIS.ordinal()) {

			openMonerisActivity();

		} else if (incentivioAplication.getBrand().getPaymentMethod().ordinal() == IBrandProperties.PaymentMethod.HEARTLAND.ordinal()) {

			openHeatLandActivity(heartLandPublicKey);

		} else if (incentivioAplication.getBrand().getPaymentMethod().ordinal() == IBrandProperties.PaymentMethod.SPREEDLY.ordinal()) {

			openSpreedlyActivity(spreedlyHtmlContent);
		} else if (incentivioAplication.getBrand().getPaymentMethod().ordinal() == IBrandProperties.PaymentMethod.SQUARE.ordinal()) {

			openSquareActivity();

		} else if (incentivioAplication.getBrand().getPaymentMethod().ordinal() == IBrandProperties.PaymentMethod.STRIPE.ordinal()) {
			openStripeActivity();
		} else if (incentivioAplication.getBrand().getPaymentMethod().ordinal() == IBrandProperties.PaymentMethod.CLOVER.ordinal()) {

			openCloverActivity(cloverHostedURL);

		} else {
			openVantivActivity(vantivTransactionId, vantivConnectorType);
		}

		sendPaymentLogsToFacebookAnalytics("Gift Card");
	}

	/**
	 * Chooses the dialog for a failed payment: order preparation and credit balance errors use the
	 * order preparation handler, then min and max limits and server messages are tried, and
	 * anything left gets a support dialog without retry; a failure event follows when the brand
	 * enables FacebookEventManager.
	 */
	private void processMakePaymentErrorsData(IncentivioException incentivioException) {
		if (CommonUtils.isOrderPreparationError(incentivioException)) {
			CommonUtils.displayAlertDialog(getSupportFragmentManager(),
					orderPrepErrorAlertDialogListener, CustomAlertDialogType.CUSTOM_ERROR,
					incentivioException.getErrorDescription(this));
		} else if (CommonUtils.isCreditBalanceError(incentivioException)) {
			// With this flag set, OK on the dialog restarts payment setup through
			// initPaymentConfigs instead of leaving to reschedule the order.
			isCreditBalanceError = true;
			CommonUtils.displayAlertDialog(getSupportFragmentManager(),
					orderPrepErrorAlertDialogListener, CustomAlertDialogType.CUSTOM_ERROR,
					incentivioException.getErrorDescription(this));
		} else if (CommonUtils.isOrderMinMaxError(incentivioException)) {
			String minMaxMessage;
			// The limit text comes from the selected store's delivery or pick-up limits, whichever
			// matches orderType.
			if (orderType.equals(OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY)) {
				minMaxMessage = CommonUtils.getOrderMinMaxDisplayInfoMessage(
						OrderManager.getOrderManagerInstance().getSelectedStore().getDeliveryOrderValueLimits().getDisplayMessage(),
						IncentivioAplication.getIncentivioAplicationInstance().getLanguageCode(),
						false);
			} else {
				minMaxMessage = CommonUtils.getOrderMinMaxDisplayInfoMessage(
						OrderManager.getOrderManagerInstance().getSelectedStore().getPickupOrderValueLimits().getDisplayMessage(),
						IncentivioAplication.getIncentivioAplicationInstance().getLanguageCode(),
						false);
			}
			CommonUtils.displayAlertDialog(getSupportFragmentManager(),
					customAlertDialogListener, CustomAlertDialogType.CUSTOM_ERROR, minMaxMessage);
		} else if (incentivioException != null && incentivioException.getErrorMessage() != null &&
				!incentivioException.getErrorMessage().equals("") && incentivioException.getErrorDescription(this) != null &&
				!incentivioException.getErrorDescription(this).equals("") && !incentivioException.getErrorDescription(this).equals("ERROR")) {
			// A server description is shown as it is only when message and description are both
			// non-empty and the description is not the bare text ERROR; status code 1003 still
			// gets the generic dialog with retry.
			if (incentivioException.getStatusCode() == 1003) {
				CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
			} else {
				CommonUtils.displayAlertDialog(getSupportFragmentManager(),
						customAlertDialogListener, CustomAlertDialogType.CUSTOM_ERROR,
						incentivioException.getErrorDescription(this));
			}
		} else {
			// Errors without a usable message end in the support dialog, which offers no retry.
			CommonUtils.displayAlertDialog(getSupportFragmentManager(),
					customAlertDialogListener, CustomAlertDialogType.SUPPORT_ERROR_WITHOUT_RETRY, null);
		}

		// Logged for each failure after the dialog is shown, with the order type, order id and
		// display total.
		if (incentivioAplication.getBrand().isFacebookEventManagerEnabled()) {
			String type = OrderManager.getOrderManagerInstance().getOrderType() == OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY ? "Delivery" : "Pickup";
			FacebookEventManager.getInstance().logOrderPaymentFailure(this, type, OrderManager.getOrderManagerInstance().getOrderID(),"USD", OrderManager.getOrderManagerInstance().getDisplayTotalAmount());
		}
	}

	/**
	 * Turns a payment status into the next step: success records order details and closes with
	 * RESULT_OK, a pending 3DS2 check opens the SPREEDLY challenge, and any other status shows an
	 * error text, looked up in the error message table when multi-language support is on.
	 */
	private void processMakePaymentSuccessData(MakePaymentResponse response) {
		if (response != null) {
			if (response.getOrderStatus() == OrderStatus.ORDER_SUCCESS || response.getOrderStatus() == OrderStatus.PAYMENT_SUCCESS) {
				isPaymentSuccessful = true;
				// These values are stored in the shared OrderManager before sendSuccessResponse
				// finishes the screen, so the caller can read them there.
				OrderManager.getOrderManagerInstance().setOrderFulfillTime(response.getOrderFulfillTime());
				OrderManager.getOrderManagerInstance().setOrderNumber(response.getOrderNumber());
				OrderManager.getOrderManagerInstance().setTrackingUrl(response.getTrackingUrl());

				sendSuccessResponse();
				if (incentivioAplication.getBrand().isFacebookEventManagerEnabled()) {
					String type = OrderManager.getOrderManagerInstance().getOrderType() == OrdersBaseFragment.OrderType.ORDER_TYPE_DELIVERY
							? "Delivery"
							: "Pickup";
					OrderTotal orderTotal = OrderManager.getOrderManagerInstance().getOrderTotal();
					double discount = orderTotal != null ? orderTotal.getDisplayTotalDiscountApplied() : 0;
					FacebookEventManager.getInstance().logPurchase(
							OrderPaymentActivity.this,
							OrderManager.getOrderManagerInstance().getTotalItemCount(),
							discount,
							OrderManager.getOrderManagerInstance().getDisplayTotalAmount(),
							type,
							"USD");
				}
			} else if (response.getOrderStatus() == OrderStatus.PAYMENT_3DS2_AUTHENTICATION_PENDING) {
				if (response.getExternalStatuses() != null) {
					ExternalStatuses externalStatuses = response.getExternalStatuses();
					String token = externalStatuses.getTransactionToken();
					// Example: challenge form F, token T and merchant id M give
					// F?token=T&environmentkey=M; the merchant id is the gatewayMerchantId
					// attribute stored by procesSspreedlyAuthentication.
					String url = externalStatuses.getChallengeForm() + "?token=" + token + "&environmentkey=" + gatewayMerchantId;

					Intent intent = new Intent(OrderPaymentActivity.this, PaymentSpreedly3DSActivity.class);
					intent.putExtra(EXTRA_CHALLENGE_URL, url);
					// Whatever the challenge screen returns, onActivityResult then opens the
					// status screen to learn the outcome.
					startActivityForResult(intent, REQUEST_SPREEDLY_3DS_CHALLENGE);
			} else {
				CommonUtils.displayAlertDialog(getSupportFragmentManager(),
						customAlertDialogListener, CustomAlertDialogType.CUSTOM_ERROR, response.getOrderStatus().getValue());
			}
		} else {
				// Looks for a row whose errorScenario is the status name and whose language is the
				// SDK language in lower case; a non-empty message in the first row is shown,
				// otherwise the status value, which is also used on a database error.
				if (SDKContext.getContextInstance().isMultiLanguageSupport()) {
					ErrorMessageDb errorMessageDb = ErrorMessageDb.getErrorMessageDb(this);
					try {
						QueryBuilder<ErrorMessages, Long> queryBuilder = errorMessageDb.getErrorMessagesDao().queryBuilder();
						Where<ErrorMessages, Long> whr = queryBuilder.where();
						whr.eq("errorScenario", response.getOrderStatus().name())
								.and()
								.eq("languageCode", SDKContext.getContextInstance().getLanguageCode().toLowerCase());

						if (queryBuilder.query() != null) {
							List<ErrorMessages> messagesList = queryBuilder.query();
							if (messagesList.size() > 0 && messagesList.get(0).getMessage() != null && !messagesList.get(0).getMessage().equals("")) { 
								CommonUtils.displayAlertDialog(getSupportFragmentManager(),
										customAlertDialogListener, CustomAlertDialogType.CUSTOM_ERROR, messagesList.get(0).getMessage());
							} else {
								CommonUtils.displayAlertDialog(getSupportFragmentManager(),
										customAlertDialogListener, CustomAlertDialogType.CUSTOM_ERROR, response.getOrderStatus().getValue());
							}
						}
					} catch (SQLException e) {
						e.printStackTrace();
						CommonUtils.displayAlertDialog(getSupportFragmentManager(),
								customAlertDialogListener, CustomAlertDialogType.CUSTOM_ERROR, response.getOrderStatus().getValue());
					}
				} else {
					CommonUtils.displayAlertDialog(getSupportFragmentManager(),
							customAlertDialogListener, CustomAlertDialogType.CUSTOM_ERROR, response.getOrderStatus().getValue());
				}
			}
		} else {
			// A null response shows the generic dialog, whose retry follows the error flags.
			CommonUtils.displayAlertDialog(getSupportFragmentManager(),
					customAlertDialogListener, CustomAlertDialogType.GENERIC_ERROR, null);
		}
	}

	/**
	 * The label is stored in the shared ViewOrderCart.SELECTED_PAYMENT_METHOD whether or not
	 * FacebookEventManager logging is enabled.
	 */
	private void sendPaymentLogsToFacebookAnalytics(String type) {
		ViewOrderCart.SELECTED_PAYMENT_METHOD = type;
		if (incentivioAplication.getBrand().isFacebookEventManagerEnabled()) {
			FacebookEventManager.getInstance().logPaymentMethodSelection(OrderPaymentActivity.this, type);
		}
	}

	/**
	 * If there is an error occurred at place order service. Try to make a order
	 * with same configuration.
	 */
	private void remakeOrderPayment() {
		// Repeats what was chosen before: Google Pay is requested again, and otherwise the method
		// sheet reopens, with or without Google Pay according to isAndroidPayEnable.
		if (isAndroidPaySelected) {
			if (incentivioAplication.getBrand().getPaymentMethod().ordinal() == IBrandProperties.PaymentMethod.BRAINTREE.ordinal() ) {
				sendPaymentRequestAndroidPayBraintree();
			} else {
				sendPaymentRequestAndroidPayNative();
			}
		} else if (isBrainTreePaySelected) {
			openBrainTreeActivity();
		}
		else if (isAndroidPayEnable) {
			openPaymentPopupBottomSheetDialog(getSupportFragmentManager(),
					paymentPopupDialogListener, PaymentDialogType.
							CHOOSE_PAYMENT_METHOD, false, isInStorePayEnabled(), isFromGiftCard);
		}
		else {
			openPaymentPopupBottomSheetDialog(getSupportFragmentManager(),
					paymentPopupDialogListener, PaymentDialogType.
							CHOOSE_PAYMENT_METHOD_WITHOUT_GOOGLE_PAY, false, isInStorePayEnabled(), isFromGiftCard);
		}
	}

	/**
	 * handles moneris payment activity calls
	 */
	private void openMonerisActivity() {
		
		// Without a key from init payment the card screen is not opened and a generic error
		// appears; the HEARTLAND, SPREEDLY, VANTIV and CLOVER helpers below apply the same check
		// to their own value.
		if (monerisPublicKey != null && !monerisPublicKey.equals("")){
			openPaymentActivity(monerisPublicKey, null, monerisUrl,
				IBrandProperties.PaymentMethod.MONERIS);
		
		} else {
			Log.d(TAG, "Moneris public key:"+monerisPublicKey);
			CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, 
					CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
		}
	}

	private void openHeatLandActivity(String heartLandPublicKey) {
		
		if (heartLandPublicKey != null && !heartLandPublicKey.equals("")) {
			openPaymentActivity(heartLandPublicKey, null, null,
					IBrandProperties.PaymentMethod.HEARTLAND);
		} else {
			Log.d(TAG, "Heartland public key:" + heartLandPublicKey);
			CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, 
					CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
		}
	}

	private void openSpreedlyActivity(String htmlContent) {
		if(htmlContent != null && !htmlContent.equals("")) {  
			openPaymentActivity(htmlContent, null, null, IBrandProperties.PaymentMethod.SPREEDLY);

		} else {
			CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener,
					CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
		}
	}

	private void openVantivActivity(String transactionId, String connectorType) {
		if (transactionId != null && !transactionId.equals("")) {	
			openPaymentActivity(transactionId, connectorType, null, IBrandProperties.PaymentMethod.VANTIV);
	
		} else {
			CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, 
				CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
		}
	}
	
	/**
	 * Square and Stripe need no value from init payment, so their screens open without a check.
	 */
	private void openSquareActivity() {
		openPaymentActivity(null, null, null, IBrandProperties.PaymentMethod.SQUARE);
	}

	private void openStripeActivity() {
		openPaymentActivity(null, null, null, IBrandProperties.PaymentMethod.STRIPE);
	}

	private void openCloverActivity(String cloverHostedURL) {
		if (cloverHostedURL != null && !cloverHostedURL.equals("")) {
			openPaymentActivity(null, null, cloverHostedURL, IBrandProperties.PaymentMethod.CLOVER);
		} else {
			CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener,
					CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
		}
	}

	/**
	 * Redirects To payment integration activity according to gift card status
	 * and payment method
	 *
	 */
	private void openPaymentActivity(String paymentKey, String vantivType, String url,
									 IBrandProperties.PaymentMethod paymentMethod) {
		// Guests on Square enter the card in the Square card entry SDK with postal code required;
		// the result arrives under REQUEST_CODE_GUEST_CHECKOUT_SQUARE and none of the extras below
		// are sent.
		if (IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession() == null
				&& incentivioAplication.getBrand().getPaymentMethod() == IBrandProperties.PaymentMethod.SQUARE) {
			boolean isCardPostalCodeRequired = true;
			int requestCode = REQUEST_CODE_GUEST_CHECKOUT_SQUARE;
			CardEntry.startCardEntryActivity(
					this,
					isCardPostalCodeRequired,
					requestCode);

		} else {
			Intent intent;
			// A signed-in user gets CreditCardPaymentActivity for every gateway; guests get the
			// gateway's own screen, with AddCreditCardActivity for gateways not named here.
			if (IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession() != null) {
				intent = new Intent(OrderPaymentActivity.this, CreditCardPaymentActivity.class);
			} else {
				if (incentivioAplication.getBrand().getPaymentMethod() == IBrandProperties.PaymentMethod.VANTIV) {

					intent = new Intent(OrderPaymentActivity.this, PaymentWebViewActivity.class);
					intent.putExtra("postal_code", postalCode);

				} else if (incentivioAplication.getBrand().getPaymentMethod() == IBrandProperties.PaymentMethod.SPREEDLY) {

					intent = new Intent(OrderPaymentActivity.this, SpreedlyPaymentActivity.class);
					intent.putExtra("extra_html_content", spreedlyHtmlContent);
					intent.putExtra("extra_location_id", OrderManager.getOrderManagerInstance().getSelectedStore().getStoreId());

				} else if (incentivioAplication.getBrand().getPaymentMethod() == IBrandProperties.PaymentMethod.STRIPE) {
					intent = new Intent(OrderPaymentActivity.this, PaymentStripeActivity.class);
				} else if (incentivioAplication.getBrand().getPaymentMethod() == IBrandProperties.PaymentMethod.CLOVER) {
					intent = new Intent(OrderPaymentActivity.this, PaymentWebViewActivity.class);
				} else {
					intent = new Intent(OrderPaymentActivity.this, AddCreditCardActivity.class);
				}
			}
			// Amount text uses the locale from CommonUtils; for example a display total of 12.5
			// becomes $12.50 where that locale uses a dot as decimal separator.
			intent.
					putExtra("extra_amount", String.format(CommonUtils.getLocale(),
							"$%.2f", OrderManager.getOrderManagerInstance().getDisplayTotalAmount()));
			intent.putExtra("extra_location_id", OrderManager.getOrderManagerInstance().getSelectedStore().getStoreId());
			intent.putExtra("extra_payment_key", paymentKey);
			intent.putExtra("extra_payment_url", url);
			intent.putExtra("extra_payment_method", paymentMethod.name());
			intent.putExtra("extra_payment_vantiv_type", vantivType);
			intent.putExtra("extra_payment_secure_enable", is3DSecureEnable);
			intent.putExtra("extra_payment_secure_url", is3DSecureUrl);
			intent.putExtra("extra_other_gift_card", isOtherCarsSelected);
			// Each screen opened here reports under REQUEST_CODE_OTHER, where its token and card
			// details become the payment.
			startActivityForResult(intent, REQUEST_CODE_OTHER);
		}
	}

	/**
	 * Opens card type selection with the same amount and key extras as openPaymentActivity, but
	 * formats the amount in the device default locale and leaves out the 3D Secure and other card
	 * extras.
	 */
	private void openCardTypeSelectionActivity(String paymentKey, String vantivType, String url,
	IBrandProperties.PaymentMethod paymentMethod) {
		Intent intent = new Intent(OrderPaymentActivity.this, CardTypeSelectionActivity.class);
		intent.
		putExtra("extra_amount", String.format(Locale.getDefault(),
		"$%.2f", OrderManager.getOrderManagerInstance().getDisplayTotalAmount()));
		intent.putExtra("extra_location_id", OrderManager.
		getOrderManagerInstance().getSelectedStore().getStoreId());
		intent.putExtra("extra_payment_key", paymentKey);
		intent.putExtra("extra_payment_url", url);
		intent.putExtra("extra_payment_method", paymentMethod.name());
		intent.putExtra("extra_payment_vantiv_type", vantivType);
		startActivityForResult(intent, CARD_TYPE_SELECTION_REQUEST_CODE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_order_payment);
		if (getSupportActionBar() != null) {
			getSupportActionBar().hide();
		}
		// Read before the intent extras so that a gift card purchase can override it.
		orderType = OrderManager.getOrderManagerInstance().getOrderType();

		if (getIntent().getExtras() != null) {

			isFromGiftCard = getIntent().getExtras().getBoolean(
					EXTRA_IS_FROM_GIFT_CARD, false);
			giftCardIdentifier = getIntent().getExtras().getString(GIFT_CARD_IDENTIFIER);

			// Gift card purchases are matched against the pick-up payment configuration.
			if (isFromGiftCard) {
				orderType = OrderType.ORDER_TYPE_PICK_UP;
			}
			isFromGiftCardTopUpSuccess = getIntent().getExtras().getBoolean(
					EXTRA_IS_FROM_GIFT_CARD_SUCCESS, false);
		}

		// Stripe brands get their keys, the Google Pay launcher and the payment launcher here,
		// before any step that can need them.
		if (incentivioAplication.getBrand().getPaymentMethod() == IBrandProperties.PaymentMethod.STRIPE) {

			
			String stripePggbKey, stripeMerchantId;
			SharedPreferences preferences = getSharedPreferences("myPreference", MODE_PRIVATE);

			// The environment comes from the app_environment preference, defaulting to Production;
			// any other stored value, compared ignoring case, selects the development keys and the
			// Google Pay test environment.
			String name = preferences.getString("app_environment", "Production");
			if (name.equalsIgnoreCase("Production")) {
				stripePggbKey = IncentivioAplication.getIncentivioAplicationInstance().getBrand().getStripePublishableProductionKey();
				stripeMerchantId = IncentivioAplication.getIncentivioAplicationInstance().getBrand().getStripeProductionAccountId();
				PaymentConfiguration.init(this, stripePggbKey, stripeMerchantId);
				googlePayLauncher = new GooglePayLauncher(
						this,
						new GooglePayLauncher.Config(
								GooglePayEnvironment.Production, "US", "Example Merchant"),
						this::onGooglePayReady,
						this::onGooglePayResult
				);
			} else {
				stripePggbKey = IncentivioAplication.getIncentivioAplicationInstance().getBrand().getStripePublishableDevelopmentKey();
				stripeMerchantId = IncentivioAplication.getIncentivioAplicationInstance().getBrand().getStripeDevelopmentAccountId();
				PaymentConfiguration.init(this, stripePggbKey, stripeMerchantId);
				googlePayLauncher = new GooglePayLauncher(
						this,
						new GooglePayLauncher.Config(
								GooglePayEnvironment.Test, "US", "Example Merchant"),
						this::onGooglePayReady,
						this::onGooglePayResult
				);
			}
			// Guest card confirmations report to onPaymentResult through this launcher.
			paymentLauncher = PaymentLauncher.Companion.create(this,stripePggbKey , stripeMerchantId, this::onPaymentResult);

		}
		// Starts the chain that leads through initPaymentConfigs to init payment; reCAPTCHA is set
		// up beside it and its handle arrives later through a callback.
		getUserDetails();

		initRecaptcha();
	}

	/**
	 * Receives Stripe payment intent confirmation results; completion opens the status screen with
	 * the gift card transaction id or the order id, and failure shows the error message or a
	 * default text.
	 */
	private void onPaymentResult(PaymentResult paymentResult) {

		// Lets the fallback branch of onActivityResult know a Stripe result came in, so that
		// branch does not close the screen.
		isStripePaymentResultTriggered = true;
		if (paymentResult instanceof PaymentResult.Completed) {
			Intent intent = new Intent(OrderPaymentActivity.this, PaymentProcessingActivity.class);
			intent.putExtra("is_gift_card_payment", isFromGiftCard);
			if (isFromGiftCard) {
				intent.putExtra("order_id", incentivioTxId);
			} else {
				intent.putExtra("order_id", OrderManager.getOrderManagerInstance().getOrderID());
			}
			startActivityForResult(intent, ORDER_STATUS_REQUEST);
		} else if (paymentResult instanceof PaymentResult.Failed) {

			String value =((PaymentResult.Failed) paymentResult).getThrowable().getMessage();
			if (value != null && !value.isEmpty()) {
				// With a message the dialog's OK leaves the screen; without one the support dialog
				// is used, and only a RETRY event leads back.
				CommonUtils.displayAlertDialog(getSupportFragmentManager(), (event, type) -> {
					if (event == CustomAlertDialog.ButtonEvent.OK) {
						onBackPressed();
					}
				}, CustomAlertDialogType.CUSTOM_ERROR, value);
			} else {
				CommonUtils.displayAlertDialog(getSupportFragmentManager(), (event, type) -> {
					if (event == CustomAlertDialog.ButtonEvent.RETRY) {
						onBackPressed();
					}
				}, CustomAlertDialogType.SUPPORT_ERROR_WITHOUT_RETRY, getString(R.string.custom_dialog_alert_default_error_message_text));
			}

		} else {
			CommonUtils.displayAlertDialog(getSupportFragmentManager(), (event, type) -> {
				if (event == CustomAlertDialog.ButtonEvent.RETRY) {
					onBackPressed();
				}
			}, CustomAlertDialogType.SUPPORT_ERROR_WITHOUT_RETRY, getString(R.string.custom_dialog_alert_default_error_message_text));
		}
	}

	/**
	 * Fetches account details when online; offline, or when the call throws, it moves straight on
	 * to initPaymentConfigs, which asks for authentication unless details were fetched earlier.
	 */
	private void getUserDetails() {

		if (CommonUtils.isConnectionAvailable(this)) {

			if (userManagementService != null) {

				userManagementService.setUserManagementListener(userManagementListener);
				try {

					showProgressDialog(getString(R.string.prog_title_get_user_data));
					// The reply reaches userManagementListener, which continues the setup in
					// either outcome.
					userManagementService.getUserAccountDetails();

				} catch (IncentivioException e) {

					stopProgressDialog();
					initPaymentConfigs();
				}

			} else {

				// Binding is asynchronous; userManagementServiceConnection calls this method again
				// once the service is connected.
				Intent intent = new Intent(getApplicationContext(), UserManagementService.class);
				bindService(intent, userManagementServiceConnection, Context.BIND_AUTO_CREATE);
			}
		} else {
			initPaymentConfigs();
		}
	}

	/**
	 * Receives the user details and continues with the payment setup.
	 */
	private final UserManagementListener userManagementListener = new UserManagementListener() {

		// Complete details fill a new Customer in OrderManager; in either case setup continues
		// with initPaymentConfigs, which decides whether authentication is needed.
		@Override
		public void onGetUserDetailsSuccess(UserDetailsResponse response) {

			closeCustomProgressDialog();

			if (isUserDetailsAvailable(response)) {

				isUserDetailsFetched = true;
				Customer customer = new Customer();

				customer.setEmail(response.getEmail());
				customer.setFirstName(response.getFirstName());
				customer.setLastName(response.getLastName());
				customer.setPhone(response.getPhoneNumber());
				customer.setCustomerId(response.getUserId());
				OrderManager.getOrderManagerInstance().setCustomer(customer);
			}
			initPaymentConfigs();
		}

		@Override
		public void onGetUserDetailsError(IncentivioException incentivioException) {

			closeCustomProgressDialog();
			initPaymentConfigs();
		}

		@Override
		public void onUpdateUserDetailsSuccess(UpdateUserDetailsResponse response) {

			closeCustomProgressDialog();
		}

		@Override
		public void onUpdateUserDetailsError(IncentivioException incentivioException) {

			closeCustomProgressDialog();
		}


	};

	/**
	 * Service connection used to connect the user management service.
	 */
	private final ServiceConnection userManagementServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName className,
									   IBinder service) {
			// The cast relies on the service handing back a LocalBinder for UserManagementService.
			userManagementService = ((LocalBinder<UserManagementService>) service)
					.getService();
			if (userManagementService != null) {

				userManagementService
						.setUserManagementListener(userManagementListener);
				getUserDetails();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName arg0) {
			userManagementService = null;
		}
	};



	/**
	 * Requires non-blank first name, last name and phone; a value of only spaces counts as
	 * missing, and email is not checked here.
	 */
	private boolean isUserDetailsAvailable(UserDetailsResponse response) {
		if (response != null && response.getLastName() != null
				&& !response.getLastName().trim().equalsIgnoreCase("")
				&& response.getFirstName() != null
				&& !response.getFirstName().trim().equalsIgnoreCase("")
				&& response.getPhoneNumber() != null
				&& !response.getPhoneNumber().trim().equalsIgnoreCase("")) {

			return true;
		}
		return false;
	}

	/**
	 * With user details it records checkout start events for orders that have an id, then makes
	 * sure a default gift card is known before the contact checks; without them it opens
	 * OrderAuthenticationActivity and continues in onActivityResult.
	 */
	private void initPaymentConfigs() {

		if (isUserDetailsFetched) {

			OrderManager orderManager = OrderManager.getOrderManagerInstance();

			if (orderManager.getOrderID() != null) {
				if(incentivioAplication.getBrand().isSegmentEventsTrackEnabled()) {
					SegmentEvents.getInstance().
							callOrderUpdateCheckoutCompleted(getApplicationContext(),
							"Checkout Started");
				}
			}

			if (orderManager.getOrderID() != null) {
				if(incentivioAplication.getBrand().isHeapAnalyticsEnabled()) {
					HeapEvents.getInstance().callOrderUpdateCheckoutCompleted("Checkout Started");
				}
			}

			// With no default gift card held yet, getGiftCard loads one and the gift card
			// callbacks resume with validateEmailAndPhoneNumber; an existing card skips the
			// lookup.
			if (OrderManager.getOrderManagerInstance().getDefaultGiftCard() == null) {
				getGiftCard();
			} else {
				isAuthenticated = true;
				validateEmailAndPhoneNumber();
			}
		} else {

			/**
			 * User details are missing, so open the authentication view.
			 */
			Intent orderAuthenticationIntent = new Intent(this,
					OrderAuthenticationActivity.class);

			// Tells the authentication screen whether an authentication session already exists.
			if (IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession() != null) {
				orderAuthenticationIntent.putExtra(
						"extra_order_authentication_status", true);
			} else {
				orderAuthenticationIntent.putExtra(
						"extra_order_authentication_status", false);
			}
			startActivityForResult(orderAuthenticationIntent, ORDER_AUTH_REQ_CODE);
		}
	}


	/**
	 * Each service is unbound in its own try block, since unbindService throws for a connection
	 * that was never bound and one failure must not skip the others.
	 */
	@Override
	protected void onDestroy() {

		try {

			unbindService(paymentServiceConnection);
		} catch (Exception exception) {

			Log.d(TAG, "Exception Occurred:" + exception.getMessage());
		}

		try {

			unbindService(updateOrderServiceConnection);
		} catch (Exception exception) {

			Log.d(TAG, "Exception Occurred:" + exception.getMessage());
		}
		
		try {

			unbindService(giftCardConnection);
		} catch (Exception exception) {

			Log.d(TAG, "Exception Occurred:" + exception.getMessage());
		}
		
		try {
			unbindService(userManagementServiceConnection);
		} catch (Exception exception) {
			Log.v(TAG, "Exception Occurred:" + exception.getMessage());
			exception.printStackTrace();
		}

		if (recaptchaHandle != null) {
			CaptchaManager.closeCaptcha(this, recaptchaHandle);
		}


		super.onDestroy();
	}

	/**
	 * Service connection used to connect the paymentService. Register all the
	 * payment related listeners to paymentService.
	 */
	private final ServiceConnection paymentServiceConnection = new ServiceConnection() {

		// Every binding request ends here and continues with validateEmailAndPhoneNumber, which
		// leads to a new init payment call whichever method asked for the binding.
		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			paymentService = ((LocalBinder<PaymentService>) service).getService();
			if (paymentService != null) {
				paymentService
						.setInitPaymentListener(initPaymentListener);
			}

			validateEmailAndPhoneNumber();
		}

		@Override
		public void onServiceDisconnected(ComponentName className) {
			paymentService = null;
		}
	};

	/**
	 * Reports RESULT_CANCELED with the authentication and payment status, so the caller can still
	 * tell whether the user signed in.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putExtra("extra_order_authentication_status", isAuthenticated);
		intent.putExtra(EXTRA_ORDER_PAYMENT_STATUS, isPaymentSuccessful);
		setResult(RESULT_CANCELED, intent);

		finish();
	}

	/**
	 * Each request code resumes the step that launched the screen; unknown codes fall to the last
	 * branch.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d(TAG, "RequestCode:" + requestCode + "::ResultCode:" + resultCode
				+ "::Data:" + data);

		// A successful authentication continues to the contact checks; cancelling leaves the
		// payment screen with a toast.
		if (requestCode == ORDER_AUTH_REQ_CODE) {
			if (resultCode == RESULT_OK) {
				Log.v(TAG, "Authentication Success.");
				isAuthenticated = true;
				validateEmailAndPhoneNumber();

			} else {
				Log.v(TAG, "User canceled the authentication status.");
				Toast.makeText(
						OrderPaymentActivity.this,
						getResources().getText(
								R.string.order_authentication_process_canceled),
						Toast.LENGTH_SHORT).show();
				onBackPressed();
			}

		} else if (requestCode == REQUEST_CODE_GUEST_CHECKOUT_SQUARE) {

			if (resultCode == RESULT_OK) {

				// Square returns a nonce and card details; the nonce becomes the payment token
				// together with card brand, expiry and postal code, with one-time and save flags
				// false and an empty nickname.
				CardEntry.handleActivityResult(data, result -> {
					if (result.isSuccess()) {
						CardDetails cardDetails = result.getSuccessValue();
						String squareResponseSessionId = cardDetails.getNonce();
						int expYear = cardDetails.getCard().getExpirationYear();
						int expMonth = cardDetails.getCard().getExpirationMonth();
						String zipcode = cardDetails.getCard().getPostalCode();
						makeOrderPayment(squareResponseSessionId, cardDetails.
								getCard().getBrand().name(), expYear, expMonth,false, 
								null, zipcode,null, false, "");

					} else if (result.isCanceled()) {

						Toast.makeText(
								OrderPaymentActivity.this,
								getResources().getString(
										R.string.order_payment_canceled_text),
								Toast.LENGTH_SHORT).show();
						onBackPressed();
					}
				});

			} else {
				Toast.makeText(
						OrderPaymentActivity.this,
						getResources().getText(
								R.string.order_payment_canceled_text),
						Toast.LENGTH_SHORT).show();
				onBackPressed();
			}

		} else if(requestCode == REQUEST_CODE_BRAIN_TREE) {
			if (resultCode != RESULT_OK) {
				Log.v(TAG, "Received Error");
				Toast.makeText(
						OrderPaymentActivity.this,
						getResources().getString(
								R.string.order_payment_canceled_text),
						Toast.LENGTH_LONG).show();
				onBackPressed();
			}
		} else if(requestCode == REQUEST_CODE_OTHER) {
			
			if (resultCode == RESULT_OK) {
				
				// The card screen's extras become the payment; expiry defaults of -1 and false
				// save and one-time flags apply when a screen omits them.
				String tokenValue = data.getStringExtra(EXTRA_PAYMENT_CARD_TOKEN);
				String paymentMethodType = data.getStringExtra(EXTRA_PAYMENT_METHOD_TYPE);
				String address = data.getStringExtra(EXTRA_PAYMENT_ZIP_CODE);
				String cardType = data.getStringExtra(EXTRA_CARD_TYPE);
				String cardNickname = data.getStringExtra(EXTRA_NICK_NAME_CARD);
				int expYear = data.getIntExtra(EXTRA_EXPIRATION_YEAR, -1);
				int expMonth = data.getIntExtra(EXTRA_EXPIRATION_MONTH, -1);
				boolean savePaymentInstrument = data.getBooleanExtra(EXTRA_IS_SAVE_CARD, false);
				boolean oneTimeTransaction = data.getBooleanExtra(EXTRA_IS_ONETIME_PAYMENT, false);
				// Stored for later init payment requests and for the VANTIV web view.
				postalCode =data.getStringExtra("postal_code");
				spreedly3DSBrowserInfo = data.getStringExtra("spreedly_browser_info_extra");
				String riskTransactionId = data.getStringExtra("riskTransactionId");

				// Stripe cards go through prepare payment rather than a direct make payment,
				// except gift cards, whose token is sent directly.
				if (incentivioAplication.getBrand().getPaymentMethod() ==
				IBrandProperties.PaymentMethod.STRIPE) {

					// The create parameters are present when a guest entered a new card; otherwise
					// the screen returned a saved card token.
					if (data.hasExtra("payment_method_create_param")) {
						isStripGuestsPayment = true;
						paymentMethodCreateParams = data.getParcelableExtra("payment_method_create_param");
						stripePaymentToken = "ONE_TIME_PAYMENT";
					} else {
						isStripGuestsPayment = false;
						stripePaymentToken = data.getStringExtra(EXTRA_PAYMENT_CARD_TOKEN);
					}
					if (cardType != null && cardType.equals("Gift Card")) {
						makeOrderPayment(tokenValue, cardType, expYear,
								expMonth, oneTimeTransaction, paymentMethodType, address,
								riskTransactionId, savePaymentInstrument, cardNickname);
					} else {
						// Card prepare calls send the Google Pay flag as false.
						makePreparePaymentForGooglePay = false;
						preparePayment();
					}


				} else {
					makeOrderPayment(tokenValue, cardType, expYear,
							expMonth, oneTimeTransaction, paymentMethodType, address,
							riskTransactionId, savePaymentInstrument, cardNickname);
				}

			} else {
				Log.d(TAG, "Received Error");
				Toast.makeText(OrderPaymentActivity.this, getResources().getString(
								R.string.order_payment_canceled_text), Toast.LENGTH_LONG).show();
				onBackPressed();
			}
		} else if (requestCode ==  LOAD_PAYMENT_DATA_GOOGLE_PAY_NATIVE_REQUEST_CODE) {

		} else if (requestCode == LOAD_PAYMENT_DATA_GOOGLE_PAY_BRAINTREE_REQUEST_CODE) {

			switch (resultCode) {

				case RESULT_CANCELED:
					Toast.makeText(OrderPaymentActivity.this, getResources().getString(
							R.string.order_payment_canceled_text), Toast.LENGTH_LONG).show();
					Log.d(TAG, "Google pay :: RESULT_CANCELED");
					onBackPressed();
					break;
				case AutoResolveHelper.RESULT_ERROR:
					Log.e(TAG,
							"Google pay error::Status:" + AutoResolveHelper.getStatusFromIntent(data));
					onBackPressed();
					break;
				default:
					break;
			}
		}  else if (requestCode == ORDER_STATUS_REQUEST) {
			if (resultCode == RESULT_OK) {
				// The status screen sends back a MakePaymentResponse for orders, a
				// GiftCardResponse for gift card purchases, or an IncentivioException; each goes
				// through the same handling as a direct service reply.
				if (data.hasExtra(EXTRA_PAYMENT_STATUS_RESPONSE)) {
					Parcelable parcelableObject = data.getParcelableExtra(EXTRA_PAYMENT_STATUS_RESPONSE);
					if (parcelableObject instanceof  MakePaymentResponse) {
                        MakePaymentResponse makePaymentResponse = (MakePaymentResponse) parcelableObject;
                        processMakePaymentSuccessData(makePaymentResponse);
                    }
					if (parcelableObject instanceof  GiftCardResponse) {
						GiftCardResponse giftCardResponse = (GiftCardResponse) parcelableObject;
						Intent intent = getIntent();
						// The gift card result is returned on the starting intent under
						// EXTRA_KEY_REQ_OBJ, the key also used for purchase requests.
						intent.putExtra(EXTRA_KEY_REQ_OBJ, giftCardResponse);
						setResult(RESULT_OK, intent);
						finish();
					}
				} else if (data.hasExtra(EXTRA_PAYMENT_STATUS_ERROR)) {
                    IncentivioException incentivioException = (IncentivioException) data.getSerializableExtra(EXTRA_PAYMENT_STATUS_ERROR);
                    processMakePaymentErrorsData(incentivioException);
                }
			}
		}else if (requestCode == REQUEST_SPREEDLY_3DS_CHALLENGE) {
			// The challenge result is not inspected; the status screen opens for the order in
			// every case.
			Intent intent = new Intent(OrderPaymentActivity.this, PaymentProcessingActivity.class);
			intent.putExtra("order_id", OrderManager.getOrderManagerInstance().getOrderID());
			intent.putExtra("is_gift_card_payment", isFromGiftCard);
			startActivityForResult(intent, ORDER_STATUS_REQUEST);
		}else {
			Log.d(TAG, "Received RequestCode:" + requestCode + "::ResultCode:"
					+ resultCode + "::Data:" + data);
			// Unknown results close the screen for non-Stripe brands; on Stripe brands, when
			// onPaymentResult already ran, the flag is cleared and the screen stays.
			if ((incentivioAplication.getBrand().getPaymentMethod() != IBrandProperties.PaymentMethod.STRIPE) && !isStripePaymentResultTriggered) {

				onBackPressed();
			} else if((incentivioAplication.getBrand().getPaymentMethod() == IBrandProperties.PaymentMethod.STRIPE) && isStripePaymentResultTriggered) {
				isStripePaymentResultTriggered = false;
			}
		}

	}

	/**
	 * Sends the current order again with OPEN status; success restarts at
	 * validateEmailAndPhoneNumber, and without a bound service it binds and
	 * updateOrderServiceConnection calls this method again.
	 */
	private void updateOrder() {

		if (CommonUtils.isConnectionAvailable(OrderPaymentActivity.this)) {

			if (updateOrderService != null) {

				try {
					showProgressDialog(getString(R.string.prog_title_update_order));
					updateOrderService.setOrderCreationListener(orderCreationListener);
					updateOrderService.createOrder(initializeUpdateOrderRequest());
				} catch (IncentivioException e) {
					stopProgressDialog();
					Log.v(TAG, "Exception Occurred:" + e.getErrorMessage());
					isUpdateOrderError = true;
					e.printStackTrace();
				}
			} else {

				Intent intent = new Intent(OrderPaymentActivity.this, CreateOrderService.class);
				bindService(intent, updateOrderServiceConnection, Context.BIND_AUTO_CREATE);
			}
		} else {

			isUpdateOrderError = true;
			CommonUtils.displayAlertDialog(getSupportFragmentManager(),
					customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
		}
	}

	/**
	 * Builds the order update request from the current order.
	 */
	private Order initializeUpdateOrderRequest() {

		// Builds the order from OrderManager; location and order type are set only when known, and
		// delivery orders carry the address and instructions, with missing instructions sent as an
		// empty string.
		OrderManager orderManagerInstance = OrderManager.getOrderManagerInstance();
		Order order = new Order();
		order.setOrderId(orderManagerInstance.getOrderID());
		order.setClientId(IncentivioAplication.getIncentivioAplicationInstance().getClientID());

		if (orderManagerInstance.getSelectedStore() != null && orderManagerInstance.getSelectedStore().getStoreId() != null) {
			order.setLocationId(orderManagerInstance.getSelectedStore().getStoreId());
		}

		if (orderManagerInstance.getOrderType() != null) {
			order.setOrderType(orderManagerInstance.getOrderType().toString());
		}

		order.setRequestedFulfillTime(orderManagerInstance.getRequestedFulFillTime());
		order.setStatus(com.ce.sdk.domain.order.OrderStatus.OPEN);

		if (orderManagerInstance.getOrderType() == OrderType.ORDER_TYPE_DELIVERY) {
			String deliveryInstructions = orderManagerInstance.getDeliveryInstructions() != null
					? orderManagerInstance.getDeliveryInstructions() : "";
			DeliveryInfo deliveryInfo = new DeliveryInfo();
			deliveryInfo.setDeliveryInstructions(deliveryInstructions);
			deliveryInfo.setDeliveryAddress(orderManagerInstance.getAddress());
			order.setDelivery(deliveryInfo);
		}

		order.setCustomer(orderManagerInstance.getCustomer());
		return order;
	}

	/**
	 * Handles the order update response.
	 */
	private final OrderCreationListener orderCreationListener = new OrderCreationListener() {

		// Success needs an order id in the response; any other reply shows the generic dialog with
		// the update error flag left false.
		@Override
		public void onOrderCreationSuccess(CreateOrderResponse response) {
			isUpdateOrderError = false;
			stopProgressDialog();
			Log.d(TAG, "Received Response:" + response);
			if (response != null && response.getOrderId() != null) {
				Log.d(TAG, "Received CreateOrderResponse[OrderId]:" + response.getOrderId());
				validateEmailAndPhoneNumber();
			} else {
				Log.d(TAG, "No Response received.");
				CommonUtils.displayAlertDialog(getSupportFragmentManager(),
						customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
			}
		}

		@Override
		public void onOrderCreationError(IncentivioException exception) {
			isUpdateOrderError = true;
			stopProgressDialog();
			Log.d(TAG, "Error occurred while retrieving order: " + exception.getErrorMessage());
			CommonUtils.displayAlertDialog(getSupportFragmentManager(),
					customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
		}
	};

	/**
	 * Service connection used to connect the updateOrderService service. Bind
	 * Update Order service to this connection.
	 */
	private final ServiceConnection updateOrderServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			updateOrderService = ((LocalBinder<CreateOrderService>) service)
					.getService();
			if (updateOrderService != null) {

				updateOrderService.setOrderCreationListener(orderCreationListener);
				updateOrder();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName className) {
			updateOrderService = null;
		}
	};

	/**
	 * Asks the user to confirm paying with the default gift card.
	 */
	private void showGiftCardPaymentConfirmationAlert() {
		// OK pays with the default gift card's payment instrument id, other options restarts
		// setup, top-up returns RESULT_FIRST_USER to the caller, the wallet option pays with
		// another card, and any other event goes back.
		CommonUtils.displayAlertDialog(getSupportFragmentManager(), (event, type) -> {
			if (event == CustomAlertDialog.ButtonEvent.OK) {
				isGiftCardSelected = true;
				makeOrderPayment(OrderManager.getOrderManagerInstance().getDefaultGiftCard().getPaymentInstrumentId());
			} else if (event == CustomAlertDialog.ButtonEvent.OTHER_PAYMENT_OPTIONS) {
				// Cleared so the next init payment response does not route back to this dialog.
				isFromGiftCardTopUpSuccess = false;
				initPaymentConfigs();
			} else if (event == CustomAlertDialog.ButtonEvent.TOP_UP_GIFT_CARD) {
				setResult(RESULT_FIRST_USER, getIntent());
				finish();
			} else if (event == CustomAlertDialog.ButtonEvent.GIFT_CARD_WALLET_OPTION) {
				handleOtherCardPaymentRedirection();
			} else {
				onBackPressed();
			}
		}, CustomAlertDialogType.GIFT_CARD_PAY, null, false);
	}

	/**
	 * Returns the successful payment result to the caller.
	 */
	private void sendSuccessResponse() {
		// Same extras as onBackPressed but with RESULT_OK, so the caller sees a finished payment.
		Intent intent = new Intent();
		intent.putExtra("extra_order_authentication_status", isAuthenticated);
		intent.putExtra(EXTRA_ORDER_PAYMENT_STATUS, isPaymentSuccessful);
		setResult(RESULT_OK, intent);

		finish();
	}

	/**
	 * Shows the progress bar view and text with the progress indicator while
	 * sending asynchronous operation through web services.
	 *
	 * @param progressText
	 *            - is the text to show in progress view.
	 */
	private void showProgressDialog(String progressText) {
		// The dialog appears only while the window has focus, for example not while another
		// activity covers this one; closing is attempted either way.
		if(hasWindowFocus()) {
			showCustomProgressDialog(progressText);
		}
	}

	/**
	 * hide progress bar
	 */
	private void stopProgressDialog() {
		closeCustomProgressDialog();
	}

	/**
	 * Before do make payment first validate email and phone number
	 */
	private void validateEmailAndPhoneNumber() {
		
		// Only values that are present are checked: a missing customer, email or phone passes,
		// while an invalid email or phone stops the flow with a dialog.
		if (OrderManager.getOrderManagerInstance().getCustomer() != null) {
			if (OrderManager.getOrderManagerInstance().getCustomer().getEmail() != null) {
				if(Validator.isValidEmail(OrderManager.getOrderManagerInstance().getCustomer().getEmail())) {
					
					if (OrderManager.getOrderManagerInstance().getCustomer().getPhone() != null) {
						if(Validator.isValidPhoneNumber(OrderManager.getOrderManagerInstance().getCustomer().getPhone())) {
						
							initializePaymentProcess();
						} else {
							
							stopProgressDialog();
							// Brands that hide the phone field on sign-up leave the screen without
							// a dialog.
							if (incentivioAplication.getBrand().isPhoneNumberHiddenOnSignUp()) {
								onBackPressed();
	      				} else {
	    						
	    						CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, 
	    								CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, 
	    								getString(R.string.phone_number_invalid_error), false);
	       					}
						}
					} else {
						initializePaymentProcess();
					}
				} else {
					
					stopProgressDialog();
					CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, 
							CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, 
							getString(R.string.email_invalid_error), false);
				}
			} else {
				if (OrderManager.getOrderManagerInstance().getCustomer().getPhone() != null) {
					if(Validator.isValidPhoneNumber(OrderManager.getOrderManagerInstance().getCustomer().getPhone())) {
						
						initializePaymentProcess();
					} else {
						
						stopProgressDialog();
						if (incentivioAplication.getBrand().isPhoneNumberHiddenOnSignUp()) {
							onBackPressed();
        				} else {
      						
      						CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, 
      								CustomAlertDialog.CustomAlertDialogType.CUSTOM_ERROR, 
      								getString(R.string.phone_number_invalid_error), false);
         					}
					}
				} else {
					initializePaymentProcess();
				}
			}
		} else {
			initializePaymentProcess();
		}
	}
	
	/**
	 * It invokes InitPayment service by taking attributes like CLIENTID and
	 * USER_ID(only available);
	 */
	private void initializePaymentProcess() {

		// Sends the init payment request with client id, the user id for signed-in customers,
		// merchant, store and order ids, plus the billing postal code once known; the reply
		// reaches initPaymentListener.
		if (CommonUtils.isConnectionAvailable(OrderPaymentActivity.this)) {

			if (paymentService != null) {

				paymentService.setInitPaymentListener(initPaymentListener);
				initializeUpdateOrderRequest();
				OrderManager orderManagerInstance = OrderManager
						.getOrderManagerInstance();
				InitPaymentRequest initPaymentRequest;
				try {

					showProgressDialog(getString(R.string.prog_title_setup_payment_process));
					HashMap<String, String> attributes = new HashMap<String, String>();
					attributes
							.put("CLIENT_ID", IncentivioAplication
									.getIncentivioAplicationInstance()
									.getClientID());
					if (incentivioAplication.getAuthenticationSession() != null && orderManagerInstance != null && orderManagerInstance.getCustomer() != null && orderManagerInstance.getCustomer().getCustomerId() !=
							null) {
						attributes.put("USER_ID", orderManagerInstance.getCustomer().getCustomerId());
					}
					
					// The store id is sent only when a selected store has one; otherwise null is
					// passed.
					if (orderManagerInstance.getSelectedStore() != null && orderManagerInstance.getSelectedStore().getStoreId() != null) {
						
						initPaymentRequest = new InitPaymentRequest(attributes, orderManagerInstance.getMerchantId(), orderManagerInstance.getSelectedStore().getStoreId(), orderManagerInstance.getOrderID());
					} else {
						
						initPaymentRequest = new InitPaymentRequest(attributes, orderManagerInstance.getMerchantId(), null, orderManagerInstance.getOrderID());
					}
					
					if (postalCode != null) {
						initPaymentRequest.setBillingZipCode(postalCode);
					}
					paymentService.initPaymentOrder(initPaymentRequest);
				} catch (IncentivioException e) {
					stopProgressDialog();
					e.printStackTrace();
					
					isInitPaymentError = true;
					CommonUtils.displayAlertDialog(getSupportFragmentManager(), 
							customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
				}
			} else {

				Intent intent = new Intent(OrderPaymentActivity.this, PaymentService.class);
				bindService(intent, paymentServiceConnection, Context.BIND_AUTO_CREATE);
			}
		} else {

			isInitPaymentError = true;
			CommonUtils.displayAlertDialog(getSupportFragmentManager(), 
					customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
		}
	}

	/**
	 * Stores the HEARTLAND key and Google Pay flag; gift card purchases open the card screen
	 * directly, and orders see the method sheet only when another option than a card exists.
	 */
	private void processHeartLandAuthentication(InitPaymentResponse response) {

		if (response != null && response.getAttributes() != null && response.getAttributes().size() > 0) {
			heartLandPublicKey = (String)response.getAttributes().get(KEY_HEARTLAND_PUBLIC_KEY);
			try {
				isAndroidPayEnable = Boolean.parseBoolean((String)response.getAttributes().get(KEY_ANDROID_PAY));
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (isAndroidPayEnable) {

				Log.d(TAG, "TODO Heartland google pay integration");

			} else if(isFromGiftCard){

				openHeatLandActivity(heartLandPublicKey);

			} else {
				boolean isPayNowEnabled = isInStorePayEnabled();
				AppConfigResponse appConfigResponse = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();


				// The sheet is offered when pay in store is enabled or the app config has an
				// active gift card that allows purchases with it; example: gift cards inactive and
				// a first mode other than PAYMENT_OPTIONAL open the card screen at once.
				if (isPayNowEnabled || (appConfigResponse != null &&  appConfigResponse.getGiftCard() != null && appConfigResponse.getGiftCard().isIsActive() && appConfigResponse.getGiftCard().isPurchaseWithGiftCard())) {
					openPaymentPopupBottomSheetDialog(getSupportFragmentManager(),
							paymentPopupDialogListener, PaymentDialogType.
									CHOOSE_PAYMENT_METHOD_WITHOUT_GOOGLE_PAY, false, isPayNowEnabled, isFromGiftCard);
				} else {
					openHeatLandActivity(heartLandPublicKey);
				}


			}
		}
		else {
			CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener,
					CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
		}
	}

	/**
	 * Reads the MONERIS public key and URL, the Google Pay flag and 3D Secure settings; each parse
	 * sits in its own try, so one bad attribute does not stop the rest.
	 */
	private void processMonerisAuthentication(InitPaymentResponse response) {
		if (response != null && response.getAttributes() != null && response.getAttributes().size() > 0) {
			
			monerisPublicKey = (String)response.getAttributes().get(KEY_MORERIS_PUBLIC_KEY);
			monerisUrl = (String)response.getAttributes().get(KEY_MORERIS_URL);
			
			try {
				isAndroidPayEnable = Boolean.parseBoolean((String)response.getAttributes().get(KEY_ANDROID_PAY));
			
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				boolean isSecure = Boolean.parseBoolean((String)
						response.getAttributes().get(KEY_RISK_ENABLED));
				String strategy = (String)response.getAttributes().get(KEY_RISK_STRATEGY);
				// A missing RISK_STRATEGY throws inside the try and leaves 3D Secure off, as does
				// any strategy other than 3DS.
				if (isSecure && strategy.equalsIgnoreCase("3DS")) {
					is3DSecureEnable = true;
					is3DSecureUrl = (String)response.getAttributes().get("RISK_URL");
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			if (!isAndroidPayEnable) {
				
				if(isFromGiftCard){
					
					openMonerisActivity();
				} else {

					boolean isPayNowEnabled = isInStorePayEnabled();
					AppConfigResponse appConfigResponse = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();


					if (isPayNowEnabled || (appConfigResponse != null &&  appConfigResponse.getGiftCard() != null && appConfigResponse.getGiftCard().isIsActive() && appConfigResponse.getGiftCard().isPurchaseWithGiftCard())) {
						openPaymentPopupBottomSheetDialog(getSupportFragmentManager(),
								paymentPopupDialogListener, PaymentDialogType.
										CHOOSE_PAYMENT_METHOD_WITHOUT_GOOGLE_PAY, false, isPayNowEnabled, isFromGiftCard);
					} else {
						openMonerisActivity();
					}
				}
			}
		} else {
			CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, 
					CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
		}
	}

	/**
	 * Stores the BRAINTREE client token and Google Pay flag, then follows the same gift card and
	 * sheet rules as the other gateways.
	 */
	private void processBrainTreeAuthentication(InitPaymentResponse response) {

		if (response != null && response.getAttributes() != null && response.getAttributes().size() > 0) {
			
			brainTreeClientToken = (String)response.getAttributes().get(KEY_BRAIN_TREE_CLIENT_TOKEN);

			try {
				isAndroidPayEnable = Boolean.parseBoolean((String)response.getAttributes().get(KEY_ANDROID_PAY));
			
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			if (!isAndroidPayEnable) {
				
				if(isFromGiftCard){
					
					openBrainTreeActivity();
				} else {
					boolean isPayNowEnabled = isInStorePayEnabled();
					AppConfigResponse appConfigResponse = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();


					if (isPayNowEnabled || (appConfigResponse != null &&  appConfigResponse.getGiftCard() != null && appConfigResponse.getGiftCard().isIsActive() && appConfigResponse.getGiftCard().isPurchaseWithGiftCard())) {
						openPaymentPopupBottomSheetDialog(getSupportFragmentManager(),
								paymentPopupDialogListener, PaymentDialogType.
										CHOOSE_PAYMENT_METHOD_WITHOUT_GOOGLE_PAY, false, isPayNowEnabled, isFromGiftCard);
					} else {
						openBrainTreeActivity();
					}
				}
			}
		} else {
			CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, 
					CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
		}

	}

	/**
	 * Stores the VANTIV hosted payment value, the optional connector type and the Google Pay flag,
	 * then follows the same gift card and sheet rules.
	 */
	private void processVantivAuthentication(InitPaymentResponse response) {

		if (response != null && response.getAttributes() != null && response.getAttributes().size() > 0) {
			
			vantivTransactionId = (String)response.getAttributes().get(KEY_VANTIV_TRANSACTION_URL);
			// Reset on each response so a connector from an earlier response is not reused.
			vantivConnectorType = null;

			if (response.getAttributes().containsKey(PAYMENT_CONNECTOR_KEY) && response.getAttributes().get(PAYMENT_CONNECTOR_KEY) != null ) {
				if (((String) response.getAttributes().get(PAYMENT_CONNECTOR_KEY)).equalsIgnoreCase(PAYMENT_CONNECTOR_VANTIV_OMNI_KEY)) {
					vantivConnectorType = (String)response.getAttributes().get(PAYMENT_CONNECTOR_KEY);
				}
			}
			
			try {
				isAndroidPayEnable = Boolean.parseBoolean((String)response.getAttributes().get(KEY_ANDROID_PAY));
			
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			if (isAndroidPayEnable) {
				
				Log.d(TAG, "TODO Vantiv google pay integration");

			} else if(isFromGiftCard) {
				
				openVantivActivity(vantivTransactionId, vantivConnectorType);
			} else {

				boolean isPayNowEnabled = isInStorePayEnabled();
				AppConfigResponse appConfigResponse = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();


				if (isPayNowEnabled || (appConfigResponse != null &&  appConfigResponse.getGiftCard() != null && appConfigResponse.getGiftCard().isIsActive() && appConfigResponse.getGiftCard().isPurchaseWithGiftCard())) {
					openPaymentPopupBottomSheetDialog(getSupportFragmentManager(),
							paymentPopupDialogListener, PaymentDialogType.
									CHOOSE_PAYMENT_METHOD_WITHOUT_GOOGLE_PAY, false, isPayNowEnabled, isFromGiftCard);
				} else {
					openVantivActivity(vantivTransactionId, vantivConnectorType);
				}
			}
		} else {
			CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
		}
	}

	/**
	 * Unlike the other gateways, a missing hosted payment page counts as a failed setup and shows
	 * the generic error; the 3D Secure switch and merchant id read here feed the make payment
	 * request and the challenge URL.
	 */
	private void procesSspreedlyAuthentication(InitPaymentResponse response) {
		if (response != null && response.getAttributes() != null && response.getAttributes().size() > 0
				&& response.getAttributes().containsKey(KEY_SPREEDLY_HTML_CONTENT) && response.getAttributes().get(KEY_SPREEDLY_HTML_CONTENT) != null) {
			spreedlyHtmlContent = (String)response.getAttributes().get(KEY_SPREEDLY_HTML_CONTENT);

			try {
				is3DSecureEnable = Boolean.parseBoolean((String)
						response.getAttributes().get(KEY_SPREEDLY_3DS_ENABLED));
			
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				gatewayMerchantId = (String)response.getAttributes().get(KEY_SPREEDLY_GATWAY_MERCHANT_ID);
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				isAndroidPayEnable = Boolean.parseBoolean((String)response.getAttributes().get(KEY_ANDROID_PAY));
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (!isAndroidPayEnable) {
				
				if(isFromGiftCard){
					
					openSpreedlyActivity(spreedlyHtmlContent);
				} else { 
					
					boolean isPayNowEnabled = isInStorePayEnabled();
					AppConfigResponse appConfigResponse = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();


					if (isPayNowEnabled || (appConfigResponse != null &&  appConfigResponse.getGiftCard() != null && appConfigResponse.getGiftCard().isIsActive() && appConfigResponse.getGiftCard().isPurchaseWithGiftCard())) {
						openPaymentPopupBottomSheetDialog(getSupportFragmentManager(),
								paymentPopupDialogListener, PaymentDialogType.
										CHOOSE_PAYMENT_METHOD_WITHOUT_GOOGLE_PAY, false, isPayNowEnabled, isFromGiftCard);
					} else {
						openSpreedlyActivity(spreedlyHtmlContent);
					}
				}
			}
		} else {
			CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener, 
					CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
		}
	}

	/**
	 * Square reads no init payment attributes; it uses isAndroidPayEnable as currently held rather
	 * than parsing it from this response.
	 */
	private void processSquareAuthentication(InitPaymentResponse response) {
		if (isAndroidPayEnable) {

			if (googlePaymentsClient == null) {
				createGoogleApiClient();
			}


		} else if(isFromGiftCard) {

			openSquareActivity();

		} else {
			boolean isPayNowEnabled = isInStorePayEnabled();
			AppConfigResponse appConfigResponse = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();

			if (isPayNowEnabled || (appConfigResponse != null &&  appConfigResponse.getGiftCard() != null && appConfigResponse.getGiftCard().isIsActive() && appConfigResponse.getGiftCard().isPurchaseWithGiftCard())) {
				openPaymentPopupBottomSheetDialog(getSupportFragmentManager(),
						paymentPopupDialogListener, PaymentDialogType.
								CHOOSE_PAYMENT_METHOD_WITHOUT_GOOGLE_PAY, false, isPayNowEnabled, isFromGiftCard);
			} else {
				openSquareActivity();
			}
		}
	}

	/**
	 * With Google Pay enabled the full sheet opens, showing Google Pay only if the Stripe launcher
	 * already reported readiness.
	 */
	private void processStripeAuthentication(InitPaymentResponse response) {

		if (response != null && response.getAttributes() != null && response.getAttributes().size() > 0) {

			try {
				isAndroidPayEnable = Boolean.parseBoolean((String)response.getAttributes().get(KEY_ANDROID_PAY));
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (isAndroidPayEnable) {

				openPaymentPopupBottomSheetDialog(getSupportFragmentManager(),
						paymentPopupDialogListener, PaymentDialogType.
								CHOOSE_PAYMENT_METHOD, isReadyToShowGooglePayInStripPayment, isInStorePayEnabled(), isFromGiftCard);
			} else if(isFromGiftCard) {

				openStripeActivity();
			} else {
				boolean isPayNowEnabled = isInStorePayEnabled();
				AppConfigResponse appConfigResponse = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();

				if (isPayNowEnabled || (appConfigResponse != null &&  appConfigResponse.getGiftCard() != null && appConfigResponse.getGiftCard().isIsActive() && appConfigResponse.getGiftCard().isPurchaseWithGiftCard())) {
					openPaymentPopupBottomSheetDialog(getSupportFragmentManager(),
							paymentPopupDialogListener, PaymentDialogType.
									CHOOSE_PAYMENT_METHOD_WITHOUT_GOOGLE_PAY, false, isPayNowEnabled, isFromGiftCard);
				} else {
					openStripeActivity();
				}
			}
		} else {

			CommonUtils.displayAlertDialog(getSupportFragmentManager(),
					customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR,
					null);
		}
	}

	/**
	 * Stores the CLOVER hosted URL and Google Pay flag, then follows the same gift card and sheet
	 * rules as the other gateways.
	 */
	private void processCloverAuthentication(InitPaymentResponse response) {

		if (response != null && response.getAttributes() != null && response.getAttributes().size() > 0) {
			cloverHostedURL = (String) response.getAttributes().get(KEY_CLOVER_TRANSACTION_URL);
			try {
				isAndroidPayEnable = Boolean.parseBoolean((String) response.getAttributes().get(KEY_ANDROID_PAY));
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (isAndroidPayEnable) {
				if (googlePaymentsClient == null) {
					createGoogleApiClient();
				}
			} else if (isFromGiftCard) {

				openCloverActivity(cloverHostedURL);
			} else {

				boolean isPayNowEnabled = isInStorePayEnabled();
				AppConfigResponse appConfigResponse = IncentivioAplication.getIncentivioAplicationInstance().getAppConfigs();
				if (isPayNowEnabled || (appConfigResponse != null && appConfigResponse.getGiftCard() != null && appConfigResponse.getGiftCard().isIsActive() && appConfigResponse.getGiftCard().isPurchaseWithGiftCard())) {
					openPaymentPopupBottomSheetDialog(getSupportFragmentManager(),
							paymentPopupDialogListener, PaymentDialogType.
									CHOOSE_PAYMENT_METHOD_WITHOUT_GOOGLE_PAY, false, isPayNowEnabled, isFromGiftCard);
				} else {
					openCloverActivity(cloverHostedURL);
				}
			}

		} else {
			CommonUtils.displayAlertDialog(getSupportFragmentManager(), customAlertDialogListener,
					CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
		}
	}

	/**
	 * Shows the payment method selection bottom sheet.
	 */
	private void openPaymentPopupBottomSheetDialog(FragmentManager fragmentManager,
			PaymentPopupDialogListener listener, PaymentDialogType paymentDialogType,
			boolean isGooglePayEnabled, boolean isPaymentOptional, boolean isFromGiftCard) {
		// Builds a new sheet on each call; its choices return to the given listener.
		PaymentSelectionBottomSheetFragment fragment = new PaymentSelectionBottomSheetFragment();
		fragment.setPaymentPopupDialogListener(listener);
		fragment.setPaymentDialogType(paymentDialogType);
		fragment.setIsGooglePayEnabled(isGooglePayEnabled);
		fragment.setIsPaymentOptional(isPaymentOptional);
		fragment.setIsFromGiftCard(isFromGiftCard);
		fragment.show(fragmentManager, PaymentSelectionBottomSheetFragment.TAG);
	}


	private void openBrainTreeActivity() {
	}

	/**
	 * Only logs; a connection failure does not change the payment flow.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		Log.d(TAG, "onConnectionFailed:true" + connectionResult.getErrorMessage());
	}

	private void createGoogleApiClient() {
		IncentivioAplication.getIncentivioAplicationInstance().getBrand().getGooglePayEnvironment();
	}

	/**
	 * Stripe Google Pay readiness callback; the stored value decides whether the Stripe sheet
	 * shows Google Pay.
	 */
	private void onGooglePayReady(boolean isReady) {
		isReadyToShowGooglePayInStripPayment = isReady;
	}

	/**
	 * Completion opens the status screen, with the gift card transaction id for gift card
	 * purchases; cancelling leaves the screen, and failure shows the generic dialog whose retry
	 * follows the error flags.
	 */
	private void onGooglePayResult (GooglePayLauncher.Result result){
		if (result instanceof GooglePayLauncher.Result.Completed) {
		// Payment details successfully captured.
			Log.d(TAG, "Stripe Google Pay payment success");
			stopProgressDialog();
			Intent intent = new Intent(OrderPaymentActivity.this, PaymentProcessingActivity.class);
			if (isFromGiftCard) {
				intent.putExtra("order_id", incentivioTxId);
			} else {
				intent.putExtra("order_id", OrderManager.getOrderManagerInstance().getOrderID());
			}
			intent.putExtra("is_gift_card_payment", isFromGiftCard);
			startActivityForResult(intent, ORDER_STATUS_REQUEST);
		} else if (result instanceof GooglePayLauncher.Result.Canceled) {

			Log.d(TAG, "Stripe Google Pay payment cancel");
			Toast.makeText(OrderPaymentActivity.this, getResources().getText(
							R.string.order_payment_canceled_text), Toast.LENGTH_SHORT).show();
			onBackPressed();
		} else if (result instanceof GooglePayLauncher.Result.Failed) {

			Log.d(TAG, "Stripe Google Pay payment Failed");
			stopProgressDialog();
			CommonUtils.displayAlertDialog(getSupportFragmentManager(),
					customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.GENERIC_ERROR, null);
		}
	}

	private void possiblyShowGooglePayButton() {
		// A null ready-to-pay JSON ends the check with no sheet; otherwise the sheet opens when
		// the check completes, with Google Pay shown only when the check succeeded and returned
		// true.
		final Optional<JSONObject> isReadyToPayJson = Optional.ofNullable(PaymentsUtil.INSTANCE.isReadyToPayRequest());
		if (!isReadyToPayJson.isPresent()) {
			return;
		}
// The call to isReadyToPay is asynchronous and returns a Task. We need to provide an
// OnCompleteListener to be triggered when the result of the call is known.
		IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(isReadyToPayJson.get().toString());
		Task<Boolean> task = googlePaymentsClient.isReadyToPay(request);

		task.addOnCompleteListener(this,
				task1 -> {
					if (task1.isSuccessful()) {
						openPaymentPopupBottomSheetDialog(getSupportFragmentManager(),
								paymentPopupDialogListener, PaymentDialogType.
										CHOOSE_PAYMENT_METHOD, task1.getResult(), isInStorePayEnabled(), isFromGiftCard);
					} else {
						Log.w("isReadyToPay failed", task1.getException());
						openPaymentPopupBottomSheetDialog(getSupportFragmentManager(),
								paymentPopupDialogListener, PaymentDialogType.
										CHOOSE_PAYMENT_METHOD, false, isInStorePayEnabled(), isFromGiftCard);
					}
				});
	}

	/**
	 * Pay later / in store pay is offered only when the first payment mode is
	 * optional and the payment is not a gift card purchase.
	 */
	private boolean isInStorePayEnabled() {
		// Example: a first mode of PAYMENT_OPTIONAL gives true for an order, while the same
		// configuration gives false for a gift card purchase.
		if (isFromGiftCard) {
			return false;
		}
		if(paymentConfig!=null && paymentConfig.getPaymentModes() != null && !paymentConfig.getPaymentModes().isEmpty()
				&& paymentConfig.getPaymentModes().get(0) != null && paymentConfig.getPaymentModes().get(0) == PaymentMode.PAYMENT_OPTIONAL){
			return true;
		}
		return false;
	}

	public void requestPayment() {
		// Rounds the display total to the nearest whole number before building the request, for
		// example 12.49 gives 12; the result returns under the native Google Pay request code.
		long priceCents = Math.round(OrderManager.getOrderManagerInstance().getDisplayTotalAmount());
		PaymentDataRequest request =
				PaymentDataRequest.fromJson(PaymentsUtil.INSTANCE.getPaymentDataRequest(priceCents).toString());

		if (request != null) {
			AutoResolveHelper.resolveTask(
					googlePaymentsClient.loadPaymentData(request), this, LOAD_PAYMENT_DATA_GOOGLE_PAY_NATIVE_REQUEST_CODE);
		}
	}

	/**
	 * Marks Google Pay as chosen so that, with Google Pay enabled on MONERIS or SPREEDLY, the next
	 * request is typed GOOGLE_PAY, and clears the BRAINTREE choice.
	 */
	private void sendPaymentRequestAndroidPayNative() {
		/**
		 * Need to identify that android pay is clicked or card payment is
		 * clicked
		 */
		isAndroidPaySelected = true;
		isBrainTreePaySelected = false;
		OrderManager.getOrderManagerInstance().getDisplayTotalAmount();
		
		IncentivioAplication.getIncentivioAplicationInstance().getBrand().
		getGooglePayEnvironment().setGatewayMerchantId(googlePayMerchantId);
	}

	private void sendPaymentRequestAndroidPayBraintree() {
	}

	/**
	 * Make order payment with a payment token
	 */
	private void makeOrderPayment(String paymentToken) {

		// Gift card purchases leave through navigateToGiftCardView; orders send a make payment
		// request whose token is replaced by the given one.
		if (isFromGiftCard) {
			navigateToGiftCardView(paymentToken);
		} else {
			
			if (CommonUtils.isConnectionAvailable(OrderPaymentActivity.this)) {
				
				if (paymentService != null) {
					
					showProgressDialog(getString(R.string.prog_title_make_order_payment));
					paymentService.setMakePaymentListener(makePaymentListener);
					MakePaymentRequest makePaymentRequest = initializeMakePaymentOrderRequest();
					makePaymentRequest.setPaymentToken(paymentToken);
					callMakePaymentCall(makePaymentRequest);
				} else {
					
					Intent intent = new Intent(OrderPaymentActivity.this, PaymentService.class);
					bindService(intent, paymentServiceConnection, Context.BIND_AUTO_CREATE);
				}
			} else {
				
				isMakePaymentError = true;
				CommonUtils.displayAlertDialog(getSupportFragmentManager(), 
						customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
			}
		}
	}

	/**
	 * With a reCAPTCHA handle the request waits for a captcha token and is sent from the callback;
	 * otherwise it goes out at once with a null token, and a thrown error sets the make payment
	 * flag for retry.
	 */
	private void callMakePaymentCall(MakePaymentRequest makePaymentRequest) {

        if (recaptchaHandle != null) {

            CaptchaManager.getCaptchaToken(this, recaptchaHandle, new CaptchaListener.onCaptchaTokenListener() {
                @Override
                public void onCaptchaToken(String captchaToken) {
                    try {
                        paymentService.makePayment(
                                makePaymentRequest,
                                OrderManager.getOrderManagerInstance().getOrderID(),
                                IncentivioAplication.getIncentivioAplicationInstance().getLanguageCode(), captchaToken);
                    } catch (IncentivioException e) {
                        stopProgressDialog();
                        Log.v(TAG, "Exception Occurred:" + e.getErrorMessage());
                        isMakePaymentError = true;
                        e.printStackTrace();
                    }
                }
            });

        } else {
			try {
				paymentService.makePayment(
						makePaymentRequest,
						OrderManager.getOrderManagerInstance().getOrderID(),
						IncentivioAplication.getIncentivioAplicationInstance().getLanguageCode(),
						null);
			} catch (IncentivioException e) {
				stopProgressDialog();
				Log.v(TAG, "Exception Occurred:" + e.getErrorMessage());
				isMakePaymentError = true;
				e.printStackTrace();
			}
		}
    }

    /**
	 * Make order payment with a payment token and the card details
	 */
	private void makeOrderPayment(String paymentToken, String cardType,
                                  int expiryYear, int expiryMonth, boolean isOneTimePayment,
                                  String paymentMethodType, String zipCode,
								  String riskTxId, boolean savePaymentInstrument, String cardNickname) {
		// Optional card fields are copied only when present: null text and negative expiry values
		// are skipped, and a risk transaction id travels as RISK_TX_ID in the additional
		// attributes.
		if (isFromGiftCard) {

			navigateToGiftCardView(paymentToken, cardType, expiryYear, expiryMonth,
			isOneTimePayment, paymentMethodType, zipCode, riskTxId);
		} else {
		
			if(CommonUtils.isConnectionAvailable(OrderPaymentActivity.this)) {
				
				if(paymentService != null) {
					
					showProgressDialog(getString(R.string.prog_title_make_order_payment));
					paymentService.setMakePaymentListener(makePaymentListener);
					MakePaymentRequest makePaymentRequest = initializeMakePaymentOrderRequest();
					makePaymentRequest.setPaymentToken(paymentToken);

					if (cardType != null) {
						makePaymentRequest.setCardType(cardType);
					}

					if (expiryYear > -1) {
						makePaymentRequest.setExpirationYear(expiryYear);
					}

					if (expiryMonth > -1) {
						makePaymentRequest.setExpirationMonth(expiryMonth);
					}

					if (paymentMethodType != null) {
						makePaymentRequest.setPaymentMethodType(paymentMethodType);
					}

					if (zipCode != null) {
						makePaymentRequest.setZipCode(zipCode);
					}

					if (cardNickname != null) {
						makePaymentRequest.setCardNickname(cardNickname);
					}

					makePaymentRequest.setSavePaymentInstrument(savePaymentInstrument);

					if (riskTxId != null && !riskTxId.isEmpty()) {
						Map<String, String> additionalAttributes = new HashMap<>();
						additionalAttributes.put("RISK_TX_ID", riskTxId);
						makePaymentRequest.setAdditionalAttributes(additionalAttributes);
					}

					makePaymentRequest.setIsOneTimeTransaction(isOneTimePayment);

					callMakePaymentCall(makePaymentRequest);

				} else {
					
					Intent intent = new Intent(OrderPaymentActivity.this, PaymentService.class);
					bindService(intent, paymentServiceConnection, Context.BIND_AUTO_CREATE);
				}
			} else {
				
				isMakePaymentError = true;
				CommonUtils.displayAlertDialog(getSupportFragmentManager(), 
						customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
			}
		}
	}

    /**
	 * Make order payment with the stored payment nonce
	 */
	private void makeOrderPayment() {

		// Uses the token held in paymentNonce through initializeMakePaymentOrderRequest; in the
		// captcha path the request is built only when the token arrives, so the selection flags
		// are read at that moment.
		if (isFromGiftCard) {
			
			navigateToGiftCardView(paymentNonce);
		} else {
			
			if(CommonUtils.isConnectionAvailable(OrderPaymentActivity.this)) {
				
				if(paymentService != null) {
					
					showProgressDialog(getString(R.string.prog_title_make_order_payment));
					paymentService.setMakePaymentListener(makePaymentListener);
					if (recaptchaHandle != null) {

                        CaptchaManager.getCaptchaToken(this, recaptchaHandle, new CaptchaListener.onCaptchaTokenListener() {
                            @Override
                            public void onCaptchaToken(String captchaToken) {
                                try {
                                    paymentService.makePayment(
                                            initializeMakePaymentOrderRequest(),
                                            OrderManager.getOrderManagerInstance().getOrderID(),
                                            IncentivioAplication.getIncentivioAplicationInstance().getLanguageCode(), captchaToken);
                                } catch (IncentivioException e) {
                                    stopProgressDialog();
                                    Log.v(TAG, "Exception Occurred:" + e.getErrorMessage());
                                    isMakePaymentError = true;
                                    e.printStackTrace();
                                }
                            }
                        });

                    } else {
                        try {
                            paymentService.makePayment(
                                    initializeMakePaymentOrderRequest(),
                                    OrderManager.getOrderManagerInstance().getOrderID(),
                                    IncentivioAplication.getIncentivioAplicationInstance().getLanguageCode(), null);
                        } catch (IncentivioException e) {
                            stopProgressDialog();
                            Log.v(TAG, "Exception Occurred:" + e.getErrorMessage());
                            isMakePaymentError = true;
                            e.printStackTrace();
                        }
                    }
					
				} else {
					
					Intent intent = new Intent(OrderPaymentActivity.this, PaymentService.class);
					bindService(intent, paymentServiceConnection, Context.BIND_AUTO_CREATE);
				}
			} else {
				
				isMakePaymentError = true;
				CommonUtils.displayAlertDialog(getSupportFragmentManager(), 
						customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
			}
		}
	}

	/**
	 * Prepare payment for stripe payment.
	 */
	private void preparePayment() {

		// Stripe prepare step: builds the order request with stripePaymentToken and sends it with
		// the Google Pay flag, replying to preparePaymentListener; gift card purchases go to
		// navigateToGiftCardView instead.
		if (isFromGiftCard) {

			navigateToGiftCardView(stripePaymentToken);
		}
		else {

			if (CommonUtils.isConnectionAvailable(OrderPaymentActivity.this)) {

				if (paymentService != null) {

					showProgressDialog(getString(R.string.prog_title_make_order_payment));
					paymentService.setPreparePaymentListener(preparePaymentListener);

					MakePaymentRequest makePaymentRequest = initializeMakePaymentOrderRequest();
					makePaymentRequest.setPaymentToken(stripePaymentToken);

					if (recaptchaHandle != null) {
						CaptchaManager.getCaptchaToken(this, recaptchaHandle, new CaptchaListener.onCaptchaTokenListener() {
                        @Override
	                        public void onCaptchaToken(String captchaToken) {
                            try {
                                paymentService.preparePayment(
                                        makePaymentRequest,
                                        OrderManager.getOrderManagerInstance().getOrderID(),
                                        IncentivioAplication.getIncentivioAplicationInstance().getLanguageCode(),
                                        makePreparePaymentForGooglePay, captchaToken);
                            } catch (IncentivioException e) {
                                stopProgressDialog();
                                Log.v(TAG, "Exception Occurred:" + e.getErrorMessage());
                                isMakePaymentError = true;
                                e.printStackTrace();
                            }
                        }
                    }); } else {
						try {
							paymentService.preparePayment(
									makePaymentRequest,
									OrderManager.getOrderManagerInstance().getOrderID(),
									IncentivioAplication.getIncentivioAplicationInstance().getLanguageCode(),
									makePreparePaymentForGooglePay,
									null);
						} catch (IncentivioException e) {
							stopProgressDialog();
							Log.v(TAG, "Exception Occurred:" + e.getErrorMessage());
							isMakePaymentError = true;
							e.printStackTrace();
						}
					}
				} else {
					Intent intent = new Intent(OrderPaymentActivity.this, PaymentService.class);
					bindService(intent, paymentServiceConnection, Context.BIND_AUTO_CREATE);
				}
			} else {

				isMakePaymentError = true;
				CommonUtils.displayAlertDialog(getSupportFragmentManager(),
						customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
			}
		}
	}
	
	/**
	 * Loads the user's gift card with this activity as listener; offline it only logs, so no later
	 * step starts from here, and a thrown exception likewise stops after closing the progress
	 * dialog.
	 */
	private void getGiftCard() {
		
		if (CommonUtils.isConnectionAvailable(OrderPaymentActivity.this)) {
			
			if(giftCardService != null) {
				
				try {
					showProgressDialog(getString(R.string.prog_title_get_gift_card));
					giftCardService.setGiftCardListener((GiftCardListener) this);
					giftCardService.getMyGiftCard(null);
				} catch (IncentivioException exception) {
					
					stopProgressDialog();
					Log.e(TAG, exception.getErrorMessage());
				}
			} else {
				
				Intent intent = new Intent(OrderPaymentActivity.this, GiftCardService.class);
				bindService(intent, giftCardConnection, Context.BIND_AUTO_CREATE);
			}
		} else {
			Log.e(TAG, "No internet");
		}
	}
	
	/**
	 * Builds a gift card purchase request; Stripe brands send it to gift card prepare payment,
	 * while other brands return it to the caller with RESULT_OK to complete the purchase.
	 */
	private void navigateToGiftCardView(String paymentToken) {
		
		GiftCardPurchaseRequest giftCardPurchaseRequest = new GiftCardPurchaseRequest();
		giftCardPurchaseRequest.setClientId(IncentivioAplication.
				getIncentivioAplicationInstance().getClientID());
		giftCardPurchaseRequest.setUserId(OrderManager.getOrderManagerInstance().getCustomer().getCustomerId());
		// The amount is the display total times 1000, cut to an int and sent as text; for example
		// 25.5 becomes 25500.
		giftCardPurchaseRequest.setAmount(String.valueOf((int)
				(OrderManager.getOrderManagerInstance().getOrderTotal().getDisplayTotal()*1000)));
		// GOOGLE_PAY is the type only when Google Pay was both enabled and chosen on MONERIS or
		// SPREEDLY; every other purchase is CARD_NOT_PRESENT.
		if (this.isAndroidPayEnable && this.isAndroidPaySelected &&
				(incentivioAplication.getBrand().getPaymentMethod() == 
				IBrandProperties.PaymentMethod.MONERIS
				|| incentivioAplication.getBrand().getPaymentMethod() == 
				IBrandProperties.PaymentMethod.SPREEDLY)) {
			giftCardPurchaseRequest.setPaymentType(
					com.ce.sdk.domain.payment.PaymentType.GOOGLE_PAY.name());
		} else {
			giftCardPurchaseRequest.setPaymentType(
					com.ce.sdk.domain.payment.PaymentType.CARD_NOT_PRESENT.name());
		}
		giftCardPurchaseRequest.setLocationId(OrderManager.getOrderManagerInstance().
				getSelectedStore().getStoreId());
		giftCardPurchaseRequest.setPaymentToken(paymentToken);
		giftCardPurchaseRequest.setSourceType("MOBILE");

		if (giftCardIdentifier != null) {
			giftCardPurchaseRequest.setCardIdentifier(giftCardIdentifier);
		}

		if (incentivioAplication.getBrand().getPaymentMethod() == IBrandProperties.PaymentMethod.STRIPE) {

			if (CommonUtils.isConnectionAvailable(OrderPaymentActivity.this)) {

				if (paymentService != null) {

					showProgressDialog(getString(R.string.prog_title_make_order_payment));
					paymentService.setPreparePaymentGiftCardListener(preparePaymentGiftCardListener);

					if (recaptchaHandle != null) {

						CaptchaManager.getCaptchaToken(this, recaptchaHandle, new CaptchaListener.onCaptchaTokenListener() {
							@Override
							public void onCaptchaToken(String captchaToken) {
								try {
									paymentService.giftCardPreparePayment(
											giftCardPurchaseRequest,
											captchaToken);
								} catch (IncentivioException e) {
									stopProgressDialog();
									Log.v(TAG, "Exception Occurred:" + e.getErrorMessage());
									isMakePaymentError = true;
									e.printStackTrace();
								}
							}
						});
					} else {
						try {
							paymentService.giftCardPreparePayment(
									giftCardPurchaseRequest,
									null);
						} catch (IncentivioException e) {
							stopProgressDialog();
							Log.v(TAG, "Exception Occurred:" + e.getErrorMessage());
							isMakePaymentError = true;
							e.printStackTrace();
						}
					}
				} else {
					Intent intent = new Intent(OrderPaymentActivity.this, PaymentService.class);
					bindService(intent, paymentServiceConnection, Context.BIND_AUTO_CREATE);
				}
			} else {

				isMakePaymentError = true;
				CommonUtils.displayAlertDialog(getSupportFragmentManager(),
						customAlertDialogListener, CustomAlertDialog.CustomAlertDialogType.NO_INTERNET, null);
			}
		} else {
			
			Intent intent = getIntent();
			intent.putExtra(EXTRA_KEY_REQ_OBJ, giftCardPurchaseRequest);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * Card detail variant that returns the request to the caller for every gateway, adding expiry,
	 * card type, method type, postal code, the one-time flag and any risk id.
	 */
	private void navigateToGiftCardView(String paymentToken, String cardType,
	 int expiryYear, int expiryMonth, boolean isOneTimePayment, String paymentMethodType, 
	 String zipCode, String riskTxId) {
		
		GiftCardPurchaseRequest giftCardPurchaseRequest = new GiftCardPurchaseRequest();
		giftCardPurchaseRequest.setClientId(IncentivioAplication.
				getIncentivioAplicationInstance().getClientID());
		giftCardPurchaseRequest.setUserId(OrderManager.getOrderManagerInstance().
				getCustomer().getCustomerId());
		giftCardPurchaseRequest.setAmount(String.valueOf((int)(OrderManager.
				getOrderManagerInstance().getOrderTotal().getDisplayTotal()*1000)));
		giftCardPurchaseRequest.setExpirationYear(expiryYear);
		giftCardPurchaseRequest.setExpirationMonth(expiryMonth);
		if (this.isAndroidPayEnable && this.isAndroidPaySelected
				&& (incentivioAplication.getBrand().getPaymentMethod() == 
				IBrandProperties.PaymentMethod.MONERIS ||
				incentivioAplication.getBrand().getPaymentMethod() == 
				IBrandProperties.PaymentMethod.SPREEDLY)) {
			
			giftCardPurchaseRequest.
			setPaymentType(com.ce.sdk.domain.payment.
					PaymentType.GOOGLE_PAY.name());
		} else {
			
			giftCardPurchaseRequest.setPaymentType(com.ce.sdk.domain.payment.
					PaymentType.CARD_NOT_PRESENT.name());
		}
		
		giftCardPurchaseRequest.setLocationId(OrderManager.
				getOrderManagerInstance().getSelectedStore().getStoreId());
		giftCardPurchaseRequest.setPaymentToken(paymentToken);
		giftCardPurchaseRequest.setCardType(cardType);
		giftCardPurchaseRequest.setSourceType("MOBILE");
		giftCardPurchaseRequest.setPaymentMethodType(paymentMethodType);
		giftCardPurchaseRequest.setZipCode(zipCode);
		giftCardPurchaseRequest.setOneTimeTransaction(isOneTimePayment);

		if (riskTxId != null && !riskTxId.isEmpty()) {
			Map<String, String> additionalAttributes = new HashMap<>();
			additionalAttributes.put("RISK_TX_ID", riskTxId);
			giftCardPurchaseRequest.setAdditionalAttributes(additionalAttributes);
		}

		Intent intent = getIntent();
		intent.putExtra(EXTRA_KEY_REQ_OBJ, giftCardPurchaseRequest);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Adds the screen-up transition after each start; finish adds the back transition, including
	 * finishes from result handling.
	 */
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		
		CommonUtils.makeScreenUpTransitionAnimation(OrderPaymentActivity.this);
	}
	
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
		
		CommonUtils.makeScreenUpTransitionAnimation(OrderPaymentActivity.this);
	}
	
	@Override
	public void finish() {
		super.finish();
		
		CommonUtils.makeScreenBackTransitionAnimation(OrderPaymentActivity.this);
	}
	
	/**
	 * Keeps the card as default only when it has an identifier, but in every case marks the user
	 * authenticated and continues with the contact checks.
	 */
	@Override
	public void onGiftCardSuccess(GiftCardResponse cardResponse) {
		
		if(cardResponse != null && cardResponse.getCardIdentifier() != null) {
			OrderManager.getOrderManagerInstance().setDefaultGiftCard(cardResponse);
		}
		isAuthenticated = true;

		validateEmailAndPhoneNumber();
	}
	
	/**
	 * A failed lookup does not stop payment; the flow goes on without a default gift card.
	 */
	@Override
	public void onGiftCardError(IncentivioException exception) {
		isAuthenticated = true;
		validateEmailAndPhoneNumber();
	}

	/**
	 * Service connection used to connect the giftcard service. Register all the 
	 * Gift Card related listeners to giftCardService.
	 */
	private final ServiceConnection giftCardConnection = new ServiceConnection() {

		// Once bound, the activity is registered as listener and getGiftCard runs again with the
		// service available.
		@Override
		public void onServiceConnected(ComponentName className, 
				IBinder service) {
			giftCardService = ((LocalBinder<GiftCardService>) service).getService();
			if(giftCardService != null) {
				giftCardService.setGiftCardListener((GiftCardListener) OrderPaymentActivity.this);
				getGiftCard();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName arg0) {
			giftCardService = null;
		}
	};



	/**
	 * Builds the make payment request shared by the order payment calls and expects OrderManager
	 * to hold a customer; the payment type follows a fixed order of checks, and the selection
	 * flags are cleared at the end.
	 */
	private MakePaymentRequest initializeMakePaymentOrderRequest() {
        
        MakePaymentRequest request = new MakePaymentRequest();
        Customer customer = OrderManager.getOrderManagerInstance().getCustomer();
        request.setFirstName(customer.getFirstName());
        request.setLastName(customer.getLastName());
        request.setEmail(customer.getEmail());
        request.setPhone(customer.getPhone());
        request.setAmount(OrderManager.getOrderManagerInstance().getTotalAmount());
        request.setGratuity(OrderManager.getOrderManagerInstance().getTipAmount());
        request.setSourceType("MOBILE");
        
        if(AppConfigs.showOrderNote() &&
        		OrderManager.getOrderManagerInstance().getOrderNote() != null) {
            request.setOrderNote(OrderManager.getOrderManagerInstance().getOrderNote());
        }
        
        if(orderType == OrderType.ORDER_TYPE_DELIVERY) {
            request.setDeliveryInstructions(OrderManager.getOrderManagerInstance().getDeliveryInstructions());
            if(OrderManager.getOrderManagerInstance().getOrderOptionDelivery() != null) {
                request.setOrderOptionInfo(OrderManager.getOrderManagerInstance().getOrderOptionDelivery());
            }
        } else {
        	if(OrderManager.getOrderManagerInstance().getOrderOptionPickup() != null) {
                request.setOrderOptionInfo(OrderManager.getOrderManagerInstance().getOrderOptionPickup());
        	}
        }

        if(paymentConfig!=null && paymentConfig.getPaymentModes()!=null 
        		&& paymentConfig.getPaymentModes().size()>0){
           	
        	// Only the first payment mode of the configuration is used.
        	request.setPaymentMode(paymentConfig.getPaymentModes().get(0));
        }
        
        // Order of checks: NO_PAYMENT mode, then Google Pay on MONERIS or SPREEDLY, then pay later
        // as NO_PAYMENT, then PAYMENT_SKIPPED for a zero total or CARD_NOT_PRESENT when no gift
        // card or other card was chosen, else GIFT_CARD. Example: total 8.0, other card chosen,
        // first mode PAYMENT_OPTIONAL gives GIFT_CARD.
        if(request.getPaymentMode()!=null 
           	&& request.getPaymentMode()==PaymentMode.NO_PAYMENT){
            
            request.setPaymentType(PaymentType.NO_PAYMENT);
        } else {
            if(isAndroidPaySelected && isAndroidPayEnable && (incentivioAplication.getBrand().getPaymentMethod() == 
            	IBrandProperties.PaymentMethod.MONERIS || incentivioAplication.getBrand().getPaymentMethod() == 
            	IBrandProperties.PaymentMethod.SPREEDLY)) {
            
            request.setPaymentType(PaymentType.GOOGLE_PAY);
            } else {
                if(isPayLaterSelected) {
                
                    request.setPaymentType(PaymentType.NO_PAYMENT);
                }
                else if (!isGiftCardSelected && !isOtherCarsSelected) {
                	
                    if(OrderManager.getOrderManagerInstance().
    							getDisplayTotalAmount() == 0.0) {
    							
    							request.setPaymentType(PaymentType.PAYMENT_SKIPPED);
    							
    					} else{
    							
    							request.setPaymentType(PaymentType.CARD_NOT_PRESENT);
    					}
                    
                } else {
                    request.setPaymentType(PaymentType.GIFT_CARD);
                }
            }
        }

		String cardType = null;
        if(OrderManager.getOrderManagerInstance().getDefaultGiftCard() != null) {
			cardType = OrderManager.getOrderManagerInstance().getDefaultGiftCard().getCardType();
        }

		// The card type is sent only for a saved gift card payment and only when the default gift
		// card has a non-empty type.
		if (isGiftCardSelected && cardType != null && !cardType.isEmpty()) {
			request.setCardType(cardType);

		}

		if (incentivioAplication.getBrand().isTableNumberRequired()) {

			request.setTableNumber(OrderManager.getOrderManagerInstance().
											getTableNumber());
		}
       
        // paymentNonce is the default token; callers that have their own token overwrite it after
        // this method returns.
        request.setPaymentToken(paymentNonce);
        if(isOneTimePayment){
        	request.setIsOneTimeTransaction(true);
        }

		if (incentivioAplication.getBrand().getPaymentMethod() == IBrandProperties.PaymentMethod.SPREEDLY && is3DSecureEnable) {
			 if (spreedly3DSBrowserInfo != null) {
				 Map<String, String> additionalAttributes = new HashMap<>();
				 additionalAttributes.put("BROWSER_INFO", spreedly3DSBrowserInfo);
				 request.setAdditionalAttributes(additionalAttributes);
			 }

		}
        
        // Cleared after use so a retry or later request does not inherit the previous choice.
        isPayLaterSelected = false;
        isGiftCardSelected = false;
		isOtherCarsSelected = false;
        
        return request;
    }

	/**
	 * Starts reCAPTCHA only when the app config has an active captcha with a non-empty key enabled
	 * for payments; the handle is stored when the callback delivers it.
	 */
	private void initRecaptcha() {
		Recaptcha recaptcha = AppConfigs.getRecaptcha();
		if (recaptcha != null && recaptcha.getIsActive() && recaptcha.getKeyId() != null
                && !recaptcha.getKeyId().isEmpty() && recaptcha.getEnableFor() != null && recaptcha.getEnableFor().isPayment()) {
            CaptchaManager.initCaptcha(this, recaptcha.getKeyId(),
                    recaptchaHandle -> this.recaptchaHandle = recaptchaHandle);
        }
	}
	
	
}
