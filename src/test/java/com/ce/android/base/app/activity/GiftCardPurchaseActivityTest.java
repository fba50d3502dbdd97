/*
 * Checks buying a new gift card from the wallet. Both tests share one set-up, which opens the
 * purchase screen as the wallet does and taps purchase so the amount sheet is showing. One test
 * picks a listed amount, pays with the saved card and follows the confirmation back. The other
 * types an amount above the limit and checks that it is flagged and nothing starts.
 */
package com.ce.android.base.app.activity;

import static com.ce.testing.ScreenFlow.giveResult;
import static com.ce.testing.ScreenFlow.next;
import static com.ce.testing.ScreenFlow.sheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ce.android.base.app.R;
import com.ce.android.base.app.fragment.GiftCardPurchaseFragment;
import com.ce.testing.Host;
import com.ce.testing.ScreenFlow;
import com.ce.testing.SignedIn;
import com.ce.testing.StandInApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Buying a new gift card from the wallet (the settings' "add new gift card"): an amount, payment
 * with the saved card, the confirmation, and the new card at the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftCardPurchaseActivityTest {

    /**
     * The purchase screen opened by the set-up with its amount sheet raised; every test starts
     * from it.
     */
    private GiftCardPurchaseActivity purchase;

    @Before
    public void openFromTheWallet() throws Exception {
        Host.idle();
        SignedIn.demoUser();
        // Both extras are true, which marks the screen as opened from the wallet with the default
        // card.
        Intent fromWallet = new Intent().putExtra(GiftCardPurchaseActivity.EXTRA_KEY_IS_FROM_WALLET, true)
                .putExtra(GiftCardPurchaseActivity.EXTRA_KEY_IS_DEFAULT_CARD, true);
        purchase = Robolectric.buildActivity(GiftCardPurchaseActivity.class, fromWallet).setup().get();
        purchase.findViewById(R.id.btn_purchase).performClick();
        Host.idle();
    }

    @Test
    public void aNewCardIsBoughtWithTheSavedCardAndConfirmed() throws Exception {
        View amounts = sheet(purchase, GiftCardPurchaseFragment.TAG);
        // The third listed amount is picked, and the balance checked below follows from this
        // choice.
        amounts.findViewById(R.id.tv_amount_3).performClick();
        amounts.findViewById(R.id.done_button).performClick();
        Host.idle();

        ScreenFlow.payWithTheSavedCard(purchase);

        Activity confirmation = next(purchase);
        assertEquals(GiftCardConfirmationActivity.class, confirmation.getClass());
        assertTrue(StandInApi.call("GET", "/incentivio-mobile-api/paymentinstruments", null).toString()
                .contains("\"cardAccountBalance\":\"50.00\""));
        confirmation.findViewById(R.id.confirmation_done_button).performClick();
        // giveResult hands the confirmation's result to the purchase screen, and the purchase
        // screen then finishes.
        giveResult(confirmation, purchase);
        assertTrue(purchase.isFinishing());
    }

    @Test
    public void anAmountAboveTheMaximumIsMarkedAndNotPaid() {
        View amounts = sheet(purchase, GiftCardPurchaseFragment.TAG);
        EditText amount = amounts.findViewById(R.id.et_amount);
        // The typed text carries a currency sign and decimals, so the check relies on the field's
        // own parsing to find the amount.
        amount.setText("$600.00");
        amounts.findViewById(R.id.done_button).performClick();
        Host.idle();

        assertNotNull(amount.getError());
        // The error set on the field and no started activity together show that the payment step
        // was never reached.
        assertNull(shadowOf(purchase).getNextStartedActivity());
    }
}
