package com.ce.android.base.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ce.testing.ScreenFlow.giveResult;
import static com.ce.testing.ScreenFlow.next;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.fragment.OrdersBaseFragment;
import com.ce.android.base.app.util.OrderManager;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.android.brand.thebiggchill.TheBiggChillProperties;
import com.ce.sdk.domain.Address;
import com.ce.sdk.domain.order.AddOrderItemRequest;
import com.ce.sdk.domain.order.AddOrderItemResponse;
import com.ce.sdk.domain.order.CreateOrderResponse;
import com.ce.sdk.domain.order.ItemType;
import com.ce.sdk.domain.order.Order;
import com.ce.sdk.domain.order.OrderStatus;
import com.ce.sdk.domain.stores.Store;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.order.AddOrderItemListener;
import com.ce.sdk.services.order.AddOrderItemService;
import com.ce.sdk.services.order.CreateOrderService;
import com.ce.sdk.services.order.OrderCreationListener;
import com.ce.testing.Dialogs;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.SignedIn;
import com.ce.testing.StandInApi;
import com.ce.testing.StubSignIn;

import com.stripe.android.exception.CardException;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import com.stripe.android.view.CardMultilineWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sqip.Card;
import sqip.CardDetails;
import sqip.CardEntry;

/** Job 13: paying an order on OrderPaymentActivity, through PaymentProcessingActivity to OrderConfirmationActivity. */
@RunWith(RobolectricTestRunner.class)
public class OrderPaymentActivityTest {

    @Before
    public void setUp() {
        Host.idle();
    }

    @After
    public void tearDown() {
        GooglePayLauncher.setReadyForTest(false);
        GooglePayLauncher.setResultForTest(null);
        PaymentLauncher.Companion.setResultForTest(null);
    }

    /** The brand's own gateway (Stripe), signed in: the saved card pays, the status is polled, the confirmation follows. */
    @Test
    public void signedInUserPaysWithTheSavedCardAndSeesTheConfirmation() throws Exception {
        SignedIn.demoUser();
        orderOf(2);
        // The pickup time the orders tab sets (orderOf stands in for it).
        OrderManager.getOrderManagerInstance().setRequestedFulFillTime("2026-12-14T12:30:00");
        OrderPaymentActivity payment = Robolectric.buildActivity(OrderPaymentActivity.class, new Intent()).setup().get();
        Host.idle();

        click(payment, R.id.btn_credit_or_debit_card);
        CreditCardPaymentActivity cards = (CreditCardPaymentActivity) next(payment);
        assertTrue(Screen.visibleTexts(cards).toString(), Screen.visibleTexts(cards).contains("My Visa"));
        Screen.assertReadsInOrder(cards.getWindow().getDecorView(), "Checkout", "Pay with", "My Visa", "Change",
                ((TextView) cards.findViewById(R.id.btn_pay_now)).getText().toString());
        cards.findViewById(R.id.btn_pay_now).performClick();
        giveResult(cards, payment);
        giveResult(next(payment), payment);

        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        assertNotNull(OrderManager.getOrderManagerInstance().getOrderNumber());
        // A store whose address has no street lines, only the city.
        Address address = new Address();
        address.setStreetAddress1("");
        address.setCity("Los Angeles");
        OrderManager.getOrderManagerInstance().getSelectedStore().setAddress(address);
        Activity confirmation = Robolectric.buildActivity(OrderConfirmationActivity.class, new Intent()).setup().get();
        Host.idle();
        assertTrue(Screen.visibleTexts(confirmation).toString(),
                Screen.visibleTexts(confirmation).contains("Show your order number when you collect your order."));
        Screen.assertReadsInOrder(confirmation.getWindow().getDecorView(), "Confirmation", "Thank you for your order, Demo!",
                "ORDER NUMBER", OrderManager.getOrderManagerInstance().getOrderNumber(), "PICKUP TIME", "PICKUP LOCATION", "Done");
    }

    @Test
    public void payInStoreCompletesTheOrderWithoutACard() throws Exception {
        IncentivioAplication.getIncentivioAplicationInstance().processAuthenticationSuccess(StubSignIn.signIn());
        orderOf(2);
        OrderPaymentActivity payment = Robolectric.buildActivity(OrderPaymentActivity.class, new Intent()).setup().get();
        Host.idle();

        click(payment, R.id.btn_pay_later);

        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        assertNotNull(OrderManager.getOrderManagerInstance().getOrderNumber());
    }

    @Test
    public void theDefaultGiftCardPaysTheOrder() throws Exception {
        IncentivioAplication.getIncentivioAplicationInstance().processAuthenticationSuccess(StubSignIn.signIn());
        orderOf(2);
        OrderPaymentActivity payment = Robolectric.buildActivity(OrderPaymentActivity.class, new Intent()).setup().get();
        Host.idle();

        click(payment, R.id.btn_my_card);
        Screen.assertReadsInOrder(sheet(payment).getDialog().getWindow().getDecorView(), "Pay with this gift card?",
                "6006 4912 3456 7890", "Total", "$9.31", "Balance", "$25.00");
        click(payment, R.id.custom_dialog_vertical_layout_button_two);

        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
    }

    @Test
    public void aGiftCardWithoutEnoughFundsOffersATopUp() throws Exception {
        IncentivioAplication.getIncentivioAplicationInstance().processAuthenticationSuccess(StubSignIn.signIn());
        orderOf(8);
        OrderPaymentActivity payment = Robolectric.buildActivity(OrderPaymentActivity.class, new Intent()).setup().get();
        Host.idle();

        click(payment, R.id.btn_my_card);
        assertTrue(dialogTexts(payment).toString(), dialogTexts(payment).contains("Insufficient funds on this gift card"));
        click(payment, R.id.custom_dialog_vertical_layout_button_two);

        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(payment).getResultCode());
    }

    @Test
    public void googlePayThroughStripePaysWhenTheDeviceIsReady() throws Exception {
        GooglePayLauncher.setReadyForTest(true);
        GooglePayLauncher.setResultForTest(GooglePayLauncher.Result.Completed.INSTANCE);
        IncentivioAplication.getIncentivioAplicationInstance().processAuthenticationSuccess(StubSignIn.signIn());
        orderOf(2);
        OrderPaymentActivity payment = Robolectric.buildActivity(OrderPaymentActivity.class, new Intent()).setup().get();
        Host.idle();

        click(payment, R.id.google_pay_button);
        giveResult(next(payment), payment);

        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
    }

    @Test
    public void googlePayIsNotOfferedWhenTheDeviceIsNotReady() throws Exception {
        IncentivioAplication.getIncentivioAplicationInstance().processAuthenticationSuccess(StubSignIn.signIn());
        orderOf(2);
        OrderPaymentActivity payment = Robolectric.buildActivity(OrderPaymentActivity.class, new Intent()).setup().get();
        Host.idle();

        assertEquals(View.GONE, sheet(payment).getDialog().findViewById(R.id.google_pay_button).getVisibility());
    }

    /** Square (brand switch), with the card screen of a user without an app session: a declined card is shown as the status. */
    @Test
    public void aDeclinedSquareCardIsShownAsDeclined() throws Exception {
        useGateway(IBrandProperties.PaymentMethod.SQUARE);
        StubSignIn.signIn();
        orderOf(2);
        OrderPaymentActivity payment = Robolectric.buildActivity(OrderPaymentActivity.class, new Intent()).setup().get();
        Host.idle();

        click(payment, R.id.btn_credit_or_debit_card);
        enterSquareCard(payment, "cnon_decline_0002");

        assertTrue(dialogTexts(payment).toString(), dialogTexts(payment).contains("Payment was declined"));
    }

    /** A card that asks for 3-D Secure: the challenge page, then the status poll, then success. */
    @Test
    public void aThreeDSecureChallengeIsPassedBeforeTheOrderCompletes() throws Exception {
        useGateway(IBrandProperties.PaymentMethod.SQUARE);
        StubSignIn.signIn();
        orderOf(2);
        OrderPaymentActivity payment = Robolectric.buildActivity(OrderPaymentActivity.class, new Intent()).setup().get();
        Host.idle();

        click(payment, R.id.btn_credit_or_debit_card);
        enterSquareCard(payment, "cnon_3ds_0003");
        PaymentSpreedly3DSActivity challenge = (PaymentSpreedly3DSActivity) next(payment);
        Object page = shadowOf((WebView) challenge.findViewById(R.id.payment_web_view)).getJavascriptInterface("appInterface");
        page.getClass().getMethod("postMessage", String.class).invoke(page, "{\"action\":\"succeeded\"}");
        giveResult(challenge, payment);
        giveResult(next(payment), payment);

        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
    }

    /** Spreedly (brand switch) with 3-D Secure on: Spreedly Express hands over the card, the 3-D Secure page the browser's details, then the order is paid. */
    @Test
    public void spreedlyPaysWithTheCardItsPageTokenised() throws Exception {
        OrderPaymentActivity payment = cardAsGuest(IBrandProperties.PaymentMethod.SPREEDLY, ", \"ENABLED_3DS2\":\"true\"");
        SpreedlyPaymentActivity spreedly = (SpreedlyPaymentActivity) next(payment);
        pageCalls(spreedly, SpreedlyPaymentActivity.KEY_JS_OBJ, "textFromWeb", "Jane Doe&12&2030&tok_spreedly_visa");
        PaymentSpreedly3DSActivity browser = (PaymentSpreedly3DSActivity) next(spreedly);
        pageCalls(browser, "appInterface", "postMessageToNativeApp", "{\"challengeWindowSize\":\"05\"}");
        giveResult(browser, spreedly);
        giveResult(spreedly, payment);

        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
    }

    /** Spreedly: a part of its page or of its 3-D Secure page that fails to load (an image, a script) shows no error, so the page stays open. */
    @Test
    public void aFailedPartOfASpreedlyPageLeavesThePageOpen() throws Exception {
        OrderPaymentActivity payment = cardAsGuest(IBrandProperties.PaymentMethod.SPREEDLY, ", \"ENABLED_3DS2\":\"true\"");
        SpreedlyPaymentActivity spreedly = (SpreedlyPaymentActivity) next(payment);
        partFailsToLoad(spreedly);
        assertFalse(Dialogs.shownTexts().toString(), Dialogs.shownTexts().contains(spreedly.getString(R.string.credit_card_secure_error)));

        pageCalls(spreedly, SpreedlyPaymentActivity.KEY_JS_OBJ, "textFromWeb", "Jane Doe&12&2030&tok_spreedly_visa");
        PaymentSpreedly3DSActivity browser = (PaymentSpreedly3DSActivity) next(spreedly);
        partFailsToLoad(browser);
        assertFalse(Dialogs.shownTexts().toString(), Dialogs.shownTexts().contains(browser.getString(R.string.credit_card_secure_error)));
    }

    /** Clover (brand switch): its hosted page posts the card it took, and the order is paid with that card. */
    @Test
    public void cloverPaysWithTheCardItsPagePosted() throws Exception {
        OrderPaymentActivity payment = cardAsGuest(IBrandProperties.PaymentMethod.CLOVER, "");
        PaymentWebViewActivity clover = (PaymentWebViewActivity) next(payment);
        pageCalls(clover, "appInterface", "postMessage", "{\"token\":\"clv_visa_1111\",\"month\":\"12\",\"year\":\"2030\",\"lastFour\":\"1111\"}");
        giveResult(clover, payment);

        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
    }

    /** Vantiv (brand switch): its hosted page ends at a completion address carrying the transaction, which pays the order. */
    @Test
    public void vantivPaysWithTheTransactionItsPageCompleted() throws Exception {
        OrderPaymentActivity payment = cardAsGuest(IBrandProperties.PaymentMethod.VANTIV, "");
        PaymentWebViewActivity vantiv = (PaymentWebViewActivity) next(payment);
        WebView page = vantiv.findViewById(R.id.payment_web_view);
        Uri done = Uri.parse(shadowOf(page).getLastLoadedUrl() + "&HostedPaymentStatus=Complete&TransactionSetupID=tsid_visa&LastFour=1111");
        shadowOf(page).getWebViewClient().shouldInterceptRequest(page, new WebResourceRequest() {
            public Uri getUrl() { return done; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        });
        giveResult(vantiv, payment);

        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
    }

    /** Moneris (brand switch): the card form tokenises the card at the set-up's address, and the token pays the order. */
    @Test
    public void monerisPaysWithTheCardTheFormTokenised() throws Exception {
        assertEquals(Activity.RESULT_OK, payWithCardForm(IBrandProperties.PaymentMethod.MONERIS));
    }

    /** Heartland (brand switch): the card form tokenises the card at Heartland's token service, and the token pays the order. */
    @Test
    public void heartlandPaysWithTheCardTheFormTokenised() throws Exception {
        assertEquals(Activity.RESULT_OK, payWithCardForm(IBrandProperties.PaymentMethod.HEARTLAND));
    }

    /** A guest's Stripe card that Stripe declines on confirming: Stripe's own message is shown, not the order status. */
    @Test
    public void aStripeCardDeclinedOnConfirmingShowsStripesMessage() throws Exception {
        PaymentLauncher.Companion.setResultForTest(new PaymentResult.Failed(new CardException("Your card was declined.")));
        OrderPaymentActivity payment = cardAsGuest(IBrandProperties.PaymentMethod.STRIPE, "");
        PaymentStripeActivity stripe = (PaymentStripeActivity) next(payment);
        CardMultilineWidget card = stripe.findViewById(R.id.card_input_widget);
        card.setCardNumber("4000000000000002");
        // An incomplete card is not handed back: the card screen stays open.
        stripe.findViewById(R.id.submit_payment_button).performClick();
        assertFalse(stripe.isFinishing());
        card.setExpiryDate(12, 2030);
        card.setCvcCode("123");
        stripe.findViewById(R.id.submit_payment_button).performClick();
        giveResult(stripe, payment);

        assertTrue(dialogTexts(payment).toString(), dialogTexts(payment).contains("Your card was declined."));
    }

    /** Clover (brand switch), signed in: a new card entered while paying and not kept pays the order by the token its page posted. */
    @Test
    public void aNewCardAddedWhilePayingPaysTheOrder() throws Exception {
        OrderPaymentActivity payment = cardSignedIn(IBrandProperties.PaymentMethod.CLOVER);
        CreditCardPaymentActivity cards = (CreditCardPaymentActivity) next(payment);
        addCloverCard(cards, AlertDialog.BUTTON_NEGATIVE);
        giveResult(cards, payment);

        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        Activity confirmation = Robolectric.buildActivity(OrderConfirmationActivity.class, new Intent()).setup().get();
        Host.idle();
        assertTrue(Screen.visibleTexts(confirmation).toString(),
                Screen.visibleTexts(confirmation).contains("Show your order number when you collect your order."));
    }

    /** Square (brand switch), signed in: a new card from Square's card entry pays the order once, by its nonce. */
    @Test
    public void aNewSquareCardAddedWhilePayingPaysTheOrder() throws Exception {
        OrderPaymentActivity payment = cardSignedIn(IBrandProperties.PaymentMethod.SQUARE);
        String orderId = OrderManager.getOrderManagerInstance().getOrderID();
        CreditCardPaymentActivity cards = (CreditCardPaymentActivity) next(payment);
        cards.findViewById(R.id.btn_add_new).performClick();
        enterSquareCard(cards, "cnon_ok_4242");
        giveResult(cards, payment);

        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        assertTrue(StandInApi.call("GET", "/incentivio-mobile-api/orders/" + orderId, null).toString().contains("\"lastFour\":\"4242\""));
        Activity confirmation = Robolectric.buildActivity(OrderConfirmationActivity.class, new Intent()).setup().get();
        Host.idle();
        assertTrue(Screen.visibleTexts(confirmation).toString(),
                Screen.visibleTexts(confirmation).contains("Show your order number when you collect your order."));
    }

    /** A new card the user keeps is saved to the account first, then pays as the saved card it became. */
    @Test
    public void aNewCardKeptWhilePayingIsSavedAndPaysAsTheSavedCard() throws Exception {
        OrderPaymentActivity payment = cardSignedIn(IBrandProperties.PaymentMethod.CLOVER);
        CreditCardPaymentActivity cards = (CreditCardPaymentActivity) next(payment);
        addCloverCard(cards, AlertDialog.BUTTON_POSITIVE);
        assertTrue(Screen.visibleTexts(cards).toString(), Screen.visibleTexts(cards).contains("xxxx"));
        cards.findViewById(R.id.btn_pay_now).performClick();
        giveResult(cards, payment);

        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        assertTrue(StandInApi.call("GET", "/incentivio-mobile-api/paymentinstruments", null).toString().contains("clv_mc_5454"));
    }

    // ---- helpers ----

    /** A user without an app session, with the given gateway and gateway attributes (Google Pay off), picks the card on the payment sheet. */
    private static OrderPaymentActivity cardAsGuest(IBrandProperties.PaymentMethod gateway, String moreAttributes) throws Exception {
        paymentAttributes("{\"androidpayenabled\":\"false\"" + moreAttributes + "}");
        useGateway(gateway);
        StubSignIn.signIn();
        orderOf(2);
        OrderPaymentActivity payment = Robolectric.buildActivity(OrderPaymentActivity.class, new Intent()).setup().get();
        Host.idle();
        click(payment, R.id.btn_credit_or_debit_card);
        return payment;
    }

    /** A signed-in user, with the given gateway (Google Pay off), picks the card on the payment sheet. */
    private static OrderPaymentActivity cardSignedIn(IBrandProperties.PaymentMethod gateway) throws Exception {
        paymentAttributes("{\"androidpayenabled\":\"false\"}");
        useGateway(gateway);
        IncentivioAplication.getIncentivioAplicationInstance().processAuthenticationSuccess(StubSignIn.signIn());
        orderOf(2);
        OrderPaymentActivity payment = Robolectric.buildActivity(OrderPaymentActivity.class, new Intent()).setup().get();
        Host.idle();
        click(payment, R.id.btn_credit_or_debit_card);
        return payment;
    }

    /** "Add new" on the cards screen: Clover's page posts a new card, and the question whether to keep it gets the given button. */
    private static void addCloverCard(CreditCardPaymentActivity cards, int answer) throws Exception {
        cards.findViewById(R.id.btn_add_new).performClick();
        PaymentWebViewActivity clover = (PaymentWebViewActivity) next(cards);
        // The page calls its bridge on a thread of its own, not on the main thread.
        Object page = shadowOf((WebView) clover.findViewById(R.id.payment_web_view)).getJavascriptInterface("appInterface");
        Throwable[] failed = new Throwable[1];
        Thread bridge = new Thread(() -> {
            try {
                page.getClass().getMethod("postMessage", String.class).invoke(page, "{\"token\":\"clv_mc_5454\",\"month\":\"12\",\"year\":\"2030\",\"lastFour\":\"5454\"}");
            } catch (Exception e) {
                failed[0] = e.getCause() != null ? e.getCause() : e;
            }
        });
        bridge.start();
        bridge.join();
        assertNull(String.valueOf(failed[0]), failed[0]);
        Host.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(answer).performClick();
        giveResult(clover, cards);
    }

    /** Pays with a card typed into the card form of the given gateway; the payment screen's result. */
    private static int payWithCardForm(IBrandProperties.PaymentMethod gateway) throws Exception {
        OrderPaymentActivity payment = cardAsGuest(gateway, "");
        AddCreditCardActivity form = (AddCreditCardActivity) next(payment);
        ((EditText) form.findViewById(R.id.et_add_card_number)).setText("4111111111111111");
        ((EditText) form.findViewById(R.id.et_add_card_exp_date)).setText("12/30");
        ((EditText) form.findViewById(R.id.et_add_card_cvv)).setText("123");
        ((EditText) form.findViewById(R.id.et_add_card_zip)).setText("90210");
        form.findViewById(R.id.btn_done).performClick();
        giveResult(form, payment);
        return shadowOf(payment).getResultCode();
    }

    /** Sets gateway attributes that the stand-in's payment set-up answers, through its test hook. */
    private static void paymentAttributes(String json) throws IOException {
        StandInApi.call("PUT", "/stub/paymentattributes", json);
    }

    /** An image of the screen's web page that fails to load, as the WebView reports it. */
    static void partFailsToLoad(Activity screen) {
        WebView page = screen.findViewById(R.id.payment_web_view);
        shadowOf(page).getWebViewClient().onReceivedError(page, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://core.spreedly.com/logo.png"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        }, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        Host.idle();
    }

    /** Calls the screen's web page bridge as the page's JavaScript would. */
    private static void pageCalls(Activity screen, String bridge, String method, String message) throws Exception {
        Object page = shadowOf((WebView) screen.findViewById(R.id.payment_web_view)).getJavascriptInterface(bridge);
        Method call = page.getClass().getMethod(method, String.class);
        call.setAccessible(true);
        call.invoke(page, message);
        Host.idle();
    }

    /** An open pickup order at store-1001 with one item in the given quantity, made through the SDK's ordering services as the ordering screens make it. */
    private static void orderOf(int quantity) throws IncentivioException {
        Order order = new Order();
        order.setClientId("thebiggchill");
        order.setLocationId("store-1001");
        order.setOrderType("PICKUP");
        order.setStatus(OrderStatus.OPEN);
        CreateOrderResponse[] created = new CreateOrderResponse[1];
        CreateOrderService create = Robolectric.buildService(CreateOrderService.class).create().get();
        create.setOrderCreationListener(new OrderCreationListener() {
            @Override
            public void onOrderCreationSuccess(CreateOrderResponse response) {
                created[0] = response;
            }

            @Override
            public void onOrderCreationError(IncentivioException exception) {
                throw new AssertionError(exception.getErrorMessage());
            }
        });
        create.createOrder(order);
        Host.idle();

        AddOrderItemResponse[] added = new AddOrderItemResponse[1];
        AddOrderItemService add = Robolectric.buildService(AddOrderItemService.class).create().get();
        add.setAddOrderItemListener(new AddOrderItemListener() {
            @Override
            public void onOrderItemAddSuccess(AddOrderItemResponse response) {
                added[0] = response;
            }

            @Override
            public void onOrderItemAddError(IncentivioException exception) {
                throw new AssertionError(exception.getErrorMessage());
            }
        });
        AddOrderItemRequest item = new AddOrderItemRequest();
        item.setItemType(ItemType.ITEM);
        item.setItemId("item-froyo-small");
        item.setQuantity(quantity);
        item.setItemInstructions("");
        add.addOrderItem(created[0].getOrderId(), item);
        Host.idle();

        OrderManager orderManager = OrderManager.getOrderManagerInstance();
        orderManager.clearInstance();
        Store store = new Store();
        store.setStoreId("store-1001");
        orderManager.setSelectedStore(store);
        orderManager.setOrderType(OrdersBaseFragment.OrderType.ORDER_TYPE_PICK_UP);
        orderManager.setOrderID(created[0].getOrderId());
        orderManager.setOrderItems(added[0].getOrderItems());
        orderManager.setOrderTotal(added[0].getOrderTotal());
    }

    /** Sets the brand with one switch changed: the payment gateway. */
    static void useGateway(IBrandProperties.PaymentMethod gateway) {
        IncentivioAplication.getIncentivioAplicationInstance().setBrand(new TheBiggChillProperties() {
            @Override
            public PaymentMethod getPaymentMethod() {
                return gateway;
            }
        });
    }

    /** What Square's card entry screen hands back for a card whose nonce is given. */
    private static void enterSquareCard(Activity payment, String nonce) {
        Intent entry = shadowOf(payment).getNextStartedActivity();
        assertNotNull("Square's card entry was not started", entry);
        Intent data = new Intent().putExtra(CardEntry.DATA_CARD_DETAILS,
                new CardDetails(nonce, new Card("1111", 12, 2030, "90210", Card.Brand.VISA)));
        shadowOf(payment).receiveResult(entry, Activity.RESULT_OK, data);
        Host.idle();
    }

    /** The sheet or dialog on top: the last one added that is still showing. */
    private static DialogFragment sheet(FragmentActivity activity) {
        DialogFragment sheet = null;
        List<String> seen = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            seen.add(fragment.getTag() + (fragment.isRemoving() ? " (removing)" : ""));
            if (fragment instanceof DialogFragment && !fragment.isRemoving() && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                sheet = (DialogFragment) fragment;
            }
        }
        assertNotNull("no sheet or dialog shown: " + seen, sheet);
        return sheet;
    }

    /** The shown texts of the sheet or dialog on top. */
    private static List<String> dialogTexts(FragmentActivity activity) {
        return Screen.visibleTexts(sheet(activity).getDialog());
    }

    /** Clicks a button on the payment method sheet that the payment screen shows. */
    private static void click(FragmentActivity activity, int buttonId) {
        View button = sheet(activity).getDialog().findViewById(buttonId);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        Host.idle();
    }
}
