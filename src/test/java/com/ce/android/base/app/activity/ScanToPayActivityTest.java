/*
 * Robolectric tests that drive ScanToPayActivity the way a user reaches it: each test signs in the
 * demo user, taps the hub's button on MainActivity and builds the scan screen from the intent that
 * tap started. From there a test either decodes the shown QR bitmap with ZXing and posts the token
 * to the till endpoint through StandInApi, or follows the add-card activity that the screen starts
 * for a result and feeds that result back. Host.idle follows each click or lifecycle step so that
 * queued work and service answers land before anything is asserted. Stripe's setup outcome is
 * static and is cleared after use, because other tests expect it unset.
 */
package com.ce.android.base.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ce.android.base.app.R;
import com.ce.android.base.app.fragment.AddFundBottomSheet;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.sdk.domain.order.OrderOffer;
import com.ce.testing.Dialogs;
import com.ce.testing.SignedIn;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.StandInApi;
import com.ce.testing.Tap;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.stripe.android.Stripe;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.view.CardMultilineWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Scan to pay: the hub's button, the cards as QR codes from the stand-in, a tip, a next-visit offer,
 * adding a card, refilling a gift card, and the till that scans the codes.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanToPayActivityTest {

    /** The hub's "Scan to pay" button, and the screen it opens once its services have answered. */
    private static ActivityController<ScanToPayActivity> openFromTheHub() throws Exception {
        // Idling before sign-in and again after the main screen's setup lets queued work finish,
        // so the hub shows its buttons for the signed-in user when tapped.
        Host.idle();
        SignedIn.demoUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        Tap.text(main.getWindow().getDecorView(), "Scan to pay");
        // The shadow only records the started intent and does not launch the screen, so the screen
        // is built from that same intent to keep its extras.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanToPayActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<ScanToPayActivity> controller = Robolectric.buildActivity(ScanToPayActivity.class, opened).setup();
        // Setup runs the screen to resumed; idling then lets its bound services answer before the
        // caller reads the cards.
        Host.idle();
        return controller;
    }

    @Test
    public void theTillRedeemsTheGiftCardQrWithTheChosenTip() throws Exception {
        ScanToPayActivity scan = openFromTheHub().get();
        List<String> texts = Screen.visibleTexts(scan);
        // Passing the visible texts as the message prints everything on screen when an assertion
        // fails.
        assertTrue(texts.toString(), texts.contains("Scan for rewards"));
        assertTrue(texts.toString(), texts.contains("$25.00"));
        assertTrue(texts.toString(), texts.contains("Ending in 4242"));

        scan.findViewById(R.id.tipOption3).performClick();
        // Idling after the tip tap lets the screen settle before the code is read, and the till's
        // result shows the chosen tip travels with the scanned token.
        Host.idle();
        String token = qrCodeOnScreen(scan);

        JsonNode sale = till(token, "item-coffee");
        // The third tip option must come back from the till as a gratuity of exactly 2000, and a
        // total strictly above 2000 shows the coffee is charged on top of it.
        assertEquals(2000, sale.path("orderTotal").path("gratuity").asLong());
        assertTrue(sale.toString(), sale.path("orderTotal").path("total").asLong() > 2000);
    }

    @Test
    public void aNextVisitOfferIsTakenOffAtTheTillUnlessRemovedFirst() throws Exception {
        ActivityController<ScanToPayActivity> controller = openFromTheHub();
        ScanToPayActivity scan = controller.get();
        chooseOffer(scan, "off-10pct");
        scan.findViewById(R.id.offer_layout).performClick();
        Host.idle();
        // Reopening the banner and choosing no thanks drops the offer, so the till must report a
        // zero discount for the code read next.
        PickupOrderTest.clickInDialog(R.id.no_thanks_text);
        assertEquals(0, till(qrCodeOnScreen(scan), "item-coffee").path("orderTotal").path("appliedDiscount").asLong());

        chooseOffer(scan, "off-10pct");
        // Back to the screen: the cards get fresh codes, the used one is spent.
        controller.pause().resume();
        Host.idle();
        // After the pause and resume, the newly read code must carry the re-applied offer, so the
        // discount is now above zero.
        assertTrue(till(qrCodeOnScreen(scan), "item-coffee").path("orderTotal").path("appliedDiscount").asLong() > 0);
    }

    @Test
    public void addingACardThroughTheBrandsGatewayListsItOnReturn() throws Exception {
        ScanToPayActivity scan = openFromTheHub().get();
        ShadowActivity.IntentForResult toAdd = openAddCard(scan);
        // The outcome is static, and the finally block clears it because the gateway-failure test
        // relies on no outcome being set.
        Stripe.setSetupOutcomeForTest(StripeIntent.Status.Succeeded, "pm_card_5556");
        try {
            ScanToPayAddCardActivity add = submitCard(toAdd);
            assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        } finally {
            Stripe.setSetupOutcomeForTest(null, null);
        }

        // Delivering RESULT_OK to the scan screen should make it reload its cards; three pager
        // pages means the new card is listed with the existing ones.
        shadowOf(scan).receiveResult(toAdd.intent, Activity.RESULT_OK, null);
        Host.idle();
        assertEquals(3, ((ViewPager2) scan.findViewById(R.id.viewpager_qr_cards)).getAdapter().getItemCount());
    }

    @Test
    public void aCardTheGatewayCannotSetUpReturnsCancelled() throws Exception {
        // No setup outcome is set here, so the gateway fails and the add-card screen finishes on
        // its own.
        ScanToPayAddCardActivity add = submitCard(openAddCard(openFromTheHub().get()));

        assertEquals(Activity.RESULT_CANCELED, shadowOf(add).getResultCode());
        // The default of true means this passes only when the extra is explicitly false, which
        // tells a gateway failure apart from a back press.
        assertFalse(shadowOf(add).getResultIntent().getBooleanExtra("cancel_by_back_press_key", true));
    }

    @Test
    public void anIncompleteCardIsRefusedWithAnError() throws Exception {
        ShadowActivity.IntentForResult toAdd = openAddCard(openFromTheHub().get());
        ScanToPayAddCardActivity add = Robolectric.buildActivity(ScanToPayAddCardActivity.class, toAdd.intent).setup().get();
        Host.idle();
        ((CardMultilineWidget) add.findViewById(R.id.card_input_widget)).setCardNumber("5555555555554444");
        add.findViewById(R.id.submit_payment_button).performClick();
        Host.idle();

        assertFalse(add.isFinishing());
        List<String> shown = Dialogs.shownTexts();
        assertTrue(shown.toString(), shown.contains(add.getString(R.string.credit_card_add_error)));
        // The screen stays open with the add-card error, and the missing progress title shows that
        // no submission was started.
        assertFalse(shown.toString(), shown.contains(add.getString(R.string.prog_title_add_card)));
    }

    @Test
    public void aCardAddedWhenOpenedToAddOneIsNotAskedForAgain() throws Exception {
        Host.idle();
        SignedIn.demoUser();
        // This extra makes the screen start the add-card activity by itself during setup, without
        // a tap.
        Intent toAddACard = new Intent().putExtra("navigate_to_add_existing_cards", true);
        ScanToPayActivity scan = Robolectric.buildActivity(ScanToPayActivity.class, toAddACard).setup().get();
        Host.idle();
        ShadowActivity.IntentForResult toAdd = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(ScanToPayAddCardActivity.class.getName(), toAdd.intent.getComponent().getClassName());

        shadowOf(scan).receiveResult(toAdd.intent, Activity.RESULT_OK, null);
        Host.idle();
        // The shadow returns null when no further activity was started, so the screen did not ask
        // for a card again after the OK.
        assertNull(shadowOf(scan).getNextStartedActivityForResult());
    }

    @Test
    public void closingTheScreenReleasesTheServicesItBound() throws Exception {
        ActivityController<ScanToPayActivity> controller = openFromTheHub();
        // While the screen is open at least one of its own connections must be bound; after
        // destroy none may remain.
        assertFalse(connectionsOfTheScreen().isEmpty());

        controller.pause().stop().destroy();
        assertEquals(List.of(), connectionsOfTheScreen());
    }

    @Test
    public void theCustomTipsKeyboardShowsDoneNotANewLine() throws Exception {
        ScanToPayActivity scan = openFromTheHub().get();
        scan.findViewById(R.id.tipOption5).performClick();
        Host.idle();
        EditorInfo keyboard = new EditorInfo();
        scan.findViewById(R.id.tip_editText).onCreateInputConnection(keyboard);

        // Masking keeps only the action bits, which must equal Done.
        assertEquals(EditorInfo.IME_ACTION_DONE, keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        // The no-enter-action flag must be clear, or the keyboard would not show the Done action
        // on its enter key.
        assertEquals(0, keyboard.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION);
    }

    /** Spreedly (brand switch): a part of the card page that fails to load (an image, a script) shows no error. */
    @Test
    public void aFailedPartOfTheSpreedlyCardPageShowsNoError() throws Exception {
        // Switching the brand's gateway to Spreedly makes the add-card screen load the card page
        // instead of the Stripe form.
        OrderPaymentActivityTest.useGateway(IBrandProperties.PaymentMethod.SPREEDLY);
        ScanToPayActivity scan = openFromTheHub().get();
        ScanToPayAddCardActivity add = Robolectric.buildActivity(ScanToPayAddCardActivity.class, openAddCard(scan).intent).setup().get();
        Host.idle();

        OrderPaymentActivityTest.partFailsToLoad(add);
        assertFalse(Dialogs.shownTexts().toString(), Dialogs.shownTexts().contains(add.getString(R.string.credit_card_secure_error)));
    }

    /** The scan screen's own service connections that are still bound. */
    private static List<String> connectionsOfTheScreen() {
        // Connections are matched by class name: the ScanToPayActivity name followed by "$"
        // selects its nested and anonymous classes and leaves other components' bindings out.
        return shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().stream()
                .map(connection -> connection.getClass().getName())
                .filter(name -> name.startsWith(ScanToPayActivity.class.getName() + "$"))
                .collect(Collectors.toList());
    }

    /** The add-card button: the payment is set up at the stand-in for the brand's gateway (Stripe). */
    private static ShadowActivity.IntentForResult openAddCard(ScanToPayActivity scan) {
        // The config view acts as the add-card button; it must start ScanToPayAddCardActivity for
        // a result.
        scan.findViewById(R.id.config).performClick();
        Host.idle();
        ShadowActivity.IntentForResult toAdd = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(ScanToPayAddCardActivity.class.getName(), toAdd.intent.getComponent().getClassName());
        return toAdd;
    }

    /** Types a card into the gateway's form and submits it; the screen has finished with its result. */
    private static ScanToPayAddCardActivity submitCard(ShadowActivity.IntentForResult toAdd) {
        ScanToPayAddCardActivity add = Robolectric.buildActivity(ScanToPayAddCardActivity.class, toAdd.intent).setup().get();
        Host.idle();
        CardMultilineWidget card = add.findViewById(R.id.card_input_widget);
        // A full card is entered (number, expiry 12/2031 and a CVC) so that only the gateway's
        // outcome decides the result.
        card.setCardNumber("5555555555554444");
        card.setExpiryDate(12, 2031);
        card.setCvcCode("123");
        add.findViewById(R.id.submit_payment_button).performClick();
        Host.idle();
        // The screen must finish whether the gateway succeeds or fails; callers check the result
        // code.
        assertTrue(add.isFinishing());
        return add;
    }

    @Test
    public void aGiftCardsAddFundsLinkOpensTheRefillSheetForThatCard() throws Exception {
        ScanToPayActivity scan = openFromTheHub().get();
        Tap.text(scan.getWindow().getDecorView(), "Add funds");

        // The sheet is found by its tag and must carry the id of the gift card whose link was
        // tapped.
        AddFundBottomSheet sheet = (AddFundBottomSheet) scan.getSupportFragmentManager().findFragmentByTag("AddFundBottomSheet");
        assertTrue(sheet.isAdded());
        assertEquals("gc-pi-1001", sheet.requireArguments().getString("card_id"));
    }

    /** Taps the offer banner, picks the offer and applies it for the next visit. */
    private static void chooseOffer(ScanToPayActivity scan, String offerId) {
        scan.findViewById(R.id.offer_layout).performClick();
        Host.idle();
        ListView offers = (ListView) PickupOrderTest.dialogView(R.id.apply_order_offer_list);
        // Every offer in the dialog's list is checked, and only the one with the matching id is
        // clicked; if none matches, the assertion below fails.
        for (int i = 0; i < offers.getAdapter().getCount(); i++) {
            if (offerId.equals(((OrderOffer) offers.getAdapter().getItem(i)).getOfferId())) {
                // A fresh row view from the adapter stands in for the clicked row, with the
                // position reused as the row id.
                offers.performItemClick(offers.getAdapter().getView(i, null, offers), i, i);
            }
        }
        PickupOrderTest.clickInDialog(R.id.btn_apply);
        // The screen's selected offer must now be the one picked, proving that Apply took effect.
        assertEquals(offerId, scan.getSelectedOrderOffer().getOfferId());
    }

    /** Reads the first card's QR code as a till's scanner would. */
    private static String qrCodeOnScreen(ScanToPayActivity scan) throws Exception {
        // The shown page's code: the pager's other pages may hold an older (blurred) one.
        ViewPager2 pager = scan.findViewById(R.id.viewpager_qr_cards);
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, so the holder
        // at the current item is the page on screen.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        ImageView qr = pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView.findViewById(R.id.qrImageView);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // The bitmap is copied into ARGB ints, row stride equal to width; ZXing turns them into
        // luminance, HybridBinarizer thresholds that, and the reader throws if it finds no code.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** The shop's till (the stand-in's point of sale) rings up one item against a scanned code. */
    private static JsonNode till(String token, String itemId) throws Exception {
        // The request names location store-1001 and one unit of the given item, with the token
        // inserted into the JSON as it is.
        String body = "{\"token\":\"" + token + "\",\"locationId\":\"store-1001\",\"items\":[{\"itemId\":\"" + itemId + "\",\"quantity\":1}]}";
        // The JSON answer holds the order's totals under orderTotal, which the tests read.
        return StandInApi.call("POST", "/stub/pos/scantopay", body);
    }
}
