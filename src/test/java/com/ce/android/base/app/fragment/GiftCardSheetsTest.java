/*
 * Exercises the gift card and credit card sheets of ScanToPayActivity through the UI, with the
 * demo user signed in before each test. openScanToPay builds MainActivity, taps Scan to pay and
 * builds the started activity into the shared scan field. The sheet lookups and the page helper
 * read that field, so every test calls openScanToPay first. Sheets are found by their fragment tag
 * through ScreenFlow. Results are checked on the screen's texts or on the payment instruments that
 * StandInApi returns; giftCard picks one card from that list by number.
 */
package com.ce.android.base.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.MainActivity;
import com.ce.android.base.app.activity.ScanToPayActivity;
import com.ce.sdk.domain.scantopay.ExtendedAttributes;
import com.ce.sdk.domain.scantopay.PaymentInstrument;
import com.ce.testing.Dialogs;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.ScreenFlow;
import com.ce.testing.SignedIn;
import com.ce.testing.StandInApi;
import com.ce.testing.Tap;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.MissingNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The gift card sheets of the scan-to-pay screen: add funds (reload), manage and remove a card; and
 * the credit card's manage sheet, which removes its card.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftCardSheetsTest {

    /**
     * Set by openScanToPay and null until it runs; JUnit makes a new test object for each test, so
     * no screen carries over from one test to the next.
     */
    private ScanToPayActivity scan;

    @Before
    public void signIn() throws Exception {
        Host.idle();
        SignedIn.demoUser();
    }

    private void openScanToPay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        Tap.text(main.getWindow().getDecorView(), "Scan to pay");
        // The next started activity's intent is the one the Scan to pay tap sent, so the screen
        // gets the extras MainActivity put in it.
        scan = Robolectric.buildActivity(ScanToPayActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Host.idle();
    }

    @Test
    public void fundsAddedWithTheSavedCardRaiseTheBalance() throws Exception {
        openScanToPay();
        Tap.text(scan.getWindow().getDecorView(), "Add funds");
        View sheet = ScreenFlow.sheet(scan, "AddFundBottomSheet");
        sheet.findViewById(R.id.tipOption2).performClick();
        // Choosing a preset amount and pressing Add leads to payment, which payWithTheSavedCard
        // completes before the balance is read.
        sheet.findViewById(R.id.add_button).performClick();
        Host.idle();

        ScreenFlow.payWithTheSavedCard(scan);

        assertTrue(Screen.visibleTexts(scan).toString(), Screen.visibleTexts(scan).contains("$50.00"));
    }

    @Test
    public void anAmountBelowTheRefillMinimumIsRefused() {
        openScanToPay();
        Tap.text(scan.getWindow().getDecorView(), "Add funds");
        View sheet = ScreenFlow.sheet(scan, "AddFundBottomSheet");
        ((EditText) sheet.findViewById(R.id.amountEditText)).setText("$5.00");
        sheet.findViewById(R.id.add_button).performClick();
        Host.idle();

        // No activity was started, so the refused amount never reached payment.
        assertEquals(null, shadowOf(scan).getNextStartedActivity());
        assertTrue(Dialogs.shownTexts().toString(), Dialogs.shownTexts().contains("Add at least 10 to continue."));
    }

    /** A second card in the wallet is made the primary one; the first, no longer primary, is removed. */
    @Test
    public void aCardIsMadePrimaryAndTheOtherRemoved() throws Exception {
        // Adding a second card through the backend before the screen opens gives the pager two
        // pages, Birthday card and My Gift Card.
        StandInApi.call("POST", "/incentivio-mobile-api/giftcard/paymentinstruments",
                "{\"cardIdentifier\":\"6006499876543210\",\"cardSecurityCode\":\"4321\",\"nickname\":\"Birthday card\"}");
        openScanToPay();

        page("Birthday card").findViewById(R.id.manageCardTextView).performClick();
        Host.idle();
        View manage = ScreenFlow.sheet(scan, "ManageGiftCardBottomSheet");
        // The terms box is ticked before saving; the assertion below reads isDefault from the
        // backend, not from the screen.
        manage.findViewById(R.id.termsAndCondition).performClick();
        manage.findViewById(R.id.saveCardButton).performClick();
        Host.idle();
        assertTrue(giftCard("6006499876543210").path("isDefault").asBoolean());

        page("My Gift Card").findViewById(R.id.manageCardTextView).performClick();
        Host.idle();
        // Removal takes two sheets: the manage sheet's remove link opens RemoveCardBottomSheet,
        // whose delete button removes the card.
        ScreenFlow.sheet(scan, "ManageGiftCardBottomSheet").findViewById(R.id.removeCardTextView).performClick();
        Host.idle();
        ScreenFlow.sheet(scan, "RemoveCardBottomSheet").findViewById(R.id.deleteCartButton).performClick();
        Host.idle();
        // The old card's number must be gone from the backend list, and its name from the screen.
        assertTrue(giftCard("6006491234567890").isMissingNode());
        assertFalse(Screen.visibleTexts(scan).toString(), Screen.visibleTexts(scan).contains("My Gift Card"));
    }

    /** On a phone's window, where the credit card sheet's fields fit. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void theManagedCreditCardIsRemoved() throws Exception {
        openScanToPay();
        // The instrument is built in code rather than loaded, and its pi-1001 id is what the loop
        // below checks is gone after deletion.
        PaymentInstrument visa = new PaymentInstrument("VISA", "", 12, 2030, new ExtendedAttributes(null, null, null, "", null),
                "card-visa", true, "4242", "My Visa", "Demo User", "pi-1001", "tok_visa_4242", "Card", "", false);
        // The manage sheet is shown directly with this instrument instead of being reached by a
        // tap, so the test needs no credit card page.
        ManageCreditCardBottomSheet.newInstance(visa).show(scan.getSupportFragmentManager(), "ManageCreditCardBottomSheet");
        Host.idle();

        ScreenFlow.sheet(scan, "ManageCreditCardBottomSheet").findViewById(R.id.removeCardTextView).performClick();
        Host.idle();
        // This remove sheet is found under a different tag from the gift card flow's
        // RemoveCardBottomSheet.
        ScreenFlow.sheet(scan, "remove_card_bottom_sheet_fragment").findViewById(R.id.deleteCartButton).performClick();
        Host.idle();

        for (JsonNode card : StandInApi.call("GET", "/incentivio-mobile-api/paymentinstruments", null).path("paymentInstruments")) {
            assertFalse(card.toString(), "pi-1001".equals(card.path("paymentInstrumentId").asText()));
        }
    }

    /** The user's gift card with the given number at the stand-in, or a missing node. */
    private static JsonNode giftCard(String number) throws Exception {
        // If the response has no paymentInstruments array, path returns a missing node that
        // iterates as empty, so the lookup also ends at the missing node.
        for (JsonNode card : StandInApi.call("GET", "/incentivio-mobile-api/paymentinstruments", null).path("paymentInstruments")) {
            if (number.equals(card.path("cardIdentifier").asText())) {
                return card;
            }
        }
        // Returning MissingNode instead of null lets callers chain path or test isMissingNode
        // without a null check.
        return MissingNode.getInstance();
    }

    /** The scan-to-pay page of the card with the given name, swiped to. */
    private View page(String title) {
        ViewPager2 pager = scan.findViewById(R.id.viewpager_qr_cards);
        for (int position = 0; position < pager.getAdapter().getItemCount(); position++) {
            // The page is set with no smooth scroll, then the main looper runs for 100 ms so the
            // page is laid out before its children are searched.
            pager.setCurrentItem(position, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // ViewPager2 holds its pages in a RecyclerView, which is its first child; only the
            // pages bound around the current one are among that view's children, so the search is
            // repeated at each position.
            RecyclerView pages = (RecyclerView) pager.getChildAt(0);
            for (int i = 0; i < pages.getChildCount(); i++) {
                // contentEquals compares the title String with whatever CharSequence the TextView
                // holds.
                if (title.contentEquals(((TextView) pages.getChildAt(i).findViewById(R.id.titleTextView)).getText())) {
                    return pages.getChildAt(i);
                }
            }
        }
        // Reached only when no page title matches; the message lists the screen's texts to help
        // find the name.
        throw new AssertionError("no card " + title + " in " + Screen.visibleTexts(scan));
    }
}
