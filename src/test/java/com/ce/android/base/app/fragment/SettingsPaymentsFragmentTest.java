/*
 * Covers the payment-cards settings screen opened from the drawer. The @Before method signs in,
 * clicks the Payments entry and builds FragmentHostActivity from the recorded intent, keeping both
 * the host and that intent so a test can rebuild the screen. The first test renames the first card
 * through the edit sheet and deletes it through the delete sheet. It then adds a card through
 * PaymentStripeActivity with a fixed Stripe setup outcome and checks the saved instrument through
 * StandInApi. The second test posts a second card, rebuilds the screen and makes that card the
 * default. Sheets are found by tag, some in the content fragment's child manager and some in the
 * activity's.
 */
package com.ce.android.base.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.FragmentHostActivity;
import com.ce.android.base.app.activity.MainActivity;
import com.ce.android.base.app.activity.PaymentStripeActivity;

import com.ce.testing.Drawer;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.ScreenFlow;
import com.ce.testing.SignedIn;
import com.ce.testing.StandInApi;
import com.fasterxml.jackson.databind.JsonNode;

import com.stripe.android.Stripe;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.view.CardMultilineWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Payment cards in the settings: the drawer's Payments entry lists the user's saved cards at the
 * stand-in; a card is renamed through its edit sheet, removed through its delete sheet, and "add"
 * opens the brand's gateway screen (Stripe) with the stand-in's setup secret, where the card
 * entered is saved at the stand-in; another card is made the default through its edit sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPaymentsFragmentTest {

    /**
     * Set by openPaymentsFromTheDrawer; the second test replaces it with a rebuilt activity so the
     * card list is loaded again.
     */
    private FragmentHostActivity host;
    /**
     * The intent the Payments entry started, kept so the same screen can be built a second time.
     */
    private Intent opened;

    @Before
    public void openPaymentsFromTheDrawer() throws Exception {
        SignedIn.demoUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        Drawer.click(main, R.string.drawer_menu_payments);
        opened = shadowOf(main).getNextStartedActivity();
        host = Robolectric.buildActivity(FragmentHostActivity.class, opened).setup().get();
        Host.idle();
    }

    @After
    public void forgetTheSetupOutcome() {
        // Clears the fixed Stripe outcome after every test, so no later test inherits the
        // Succeeded status and payment method id set in listsEditsRemovesAndAddsCardsAtTheStandIn.
        Stripe.setSetupOutcomeForTest(null, null);
    }

    @Test
    public void listsEditsRemovesAndAddsCardsAtTheStandIn() throws Exception {
        // Each text check passes the visible texts as its message, so a failure shows what was on
        // screen.
        assertTrue(Screen.visibleTexts(host).toString(), Screen.visibleTexts(host).contains("My Visa"));
        // The gift card row shows no expiry.
        assertTrue(Screen.visibleTexts(host).toString(), Screen.visibleTexts(host).contains("Ending in 7890"));

        cardPage().findViewById(R.id.tv_edit_card_details).performClick();
        Host.idle();
        // The edit sheet sits in the content fragment's child manager, while the delete sheet
        // below sits in the activity's manager; looking in the wrong manager returns null.
        View edit = sheet("AddEditCardBottomDialog", childFragments()).requireView();
        ((EditText) edit.findViewById(R.id.et_add_card_nickname)).setText("Work Visa");
        edit.findViewById(R.id.btn_done).performClick();
        Host.idle();
        assertTrue(Screen.visibleTexts(host).toString(), Screen.visibleTexts(host).contains("Work Visa"));

        cardPage().findViewById(R.id.txt_card_delete).performClick();
        Host.idle();
        sheet("DeleteCardBottomDialog", host.getSupportFragmentManager()).requireView()
                .findViewById(R.id.btn_delete).performClick();
        Host.idle();
        // noCards is kept as a view reference: after the delete it must be visible, and after the
        // card is added it must be gone again.
        View noCards = host.findViewById(R.id.layout_credit_card_no_msg);
        assertEquals(View.VISIBLE, noCards.getVisibility());

        host.findViewById(R.id.btn_add_new_credit_card).performClick();
        Intent add = shadowOf(host).getNextStartedActivity();
        assertEquals(PaymentStripeActivity.class.getName(), add.getComponent().getClassName());
        // Only the "seti_" prefix of the client secret extra is checked.
        assertTrue(add.getStringExtra("strip_add_card_client_secret").startsWith("seti_"));

        // Fixes the outcome that Stripe reports for the setup before the activity is built, so the
        // submit below succeeds with "pm_visa_4242"; forgetTheSetupOutcome clears it afterwards.
        Stripe.setSetupOutcomeForTest(StripeIntent.Status.Succeeded, "pm_visa_4242");
        PaymentStripeActivity stripe = Robolectric.buildActivity(PaymentStripeActivity.class, add).setup().get();
        CardMultilineWidget card = stripe.findViewById(R.id.card_input_widget);
        card.setCardNumber("4242424242424242");
        card.setExpiryDate(12, 2030);
        card.setCvcCode("123");
        stripe.findViewById(R.id.submit_payment_button).performClick();
        Host.idle();
        // giveResult hands the Stripe screen's result back to the host. After that, the
        // instruments returned by StandInApi must contain the new payment method, and the
        // empty-state layout must be hidden.
        ScreenFlow.giveResult(stripe, host);
        assertTrue(StandInApi.call("GET", "/incentivio-mobile-api/paymentinstruments", null).toString().contains("pm_visa_4242"));
        assertEquals(View.GONE, noCards.getVisibility());
    }

    /** A second card, saved at the stand-in, is made the default through its edit sheet. */
    @Test
    public void aSecondCardMadeDefaultIsTheDefaultAtTheStandInAndInTheList() throws Exception {
        // The card is posted through StandInApi after @Before has already built the screen, so the
        // host is rebuilt from the kept intent to load both cards.
        StandInApi.call("POST", "/incentivio-mobile-api/paymentinstruments", "{\"paymentToken\":\"tok_mastercard_4444\","
                + "\"cardType\":\"MASTERCARD\",\"nickname\":\"Everyday\",\"expirationMonth\":12,\"expirationYear\":2099}");
        host = Robolectric.buildActivity(FragmentHostActivity.class, opened).setup().get();
        Host.idle();
        ViewPager pager = host.findViewById(R.id.viewpager_credit_cards);
        // The pager starts at index 0; after the change it must move to the new default at index
        // 1.
        assertEquals(0, pager.getCurrentItem());

        // getChildAt(1) is the second page's view, which exists because ViewPager keeps the page
        // next to the current one laid out.
        pager.getChildAt(1).findViewById(R.id.tv_edit_card_details).performClick();
        Host.idle();
        View edit = sheet("AddEditCardBottomDialog", childFragments()).requireView();
        edit.findViewById(R.id.cb_make_default_card_text).performClick();
        edit.findViewById(R.id.btn_done).performClick();
        Host.idle();

        JsonNode cards = StandInApi.call("GET", "/incentivio-mobile-api/paymentinstruments", null).path("paymentInstruments");
        // In the returned list, index 1 must now be the default and index 0 must no longer be.
        assertTrue(cards.get(1).path("isDefault").asBoolean());
        assertFalse(cards.get(0).path("isDefault").asBoolean());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Everyday", ((TextView) pager.getChildAt(1).findViewById(R.id.tv_card_nickname)).getText().toString());
    }

    /**
     * Returns the page view at child index 0, which the first test edits and then deletes.
     */
    private View cardPage() {
        ViewPager pager = host.findViewById(R.id.viewpager_credit_cards);
        return pager.getChildAt(0);
    }

    /**
     * The fragment in the content frame owns the child manager where the edit sheet is added.
     */
    private FragmentManager childFragments() {
        return host.getSupportFragmentManager().findFragmentById(R.id.content_frame).getChildFragmentManager();
    }

    /**
     * Returns null when no fragment has the tag; callers then fail on requireView.
     */
    private static DialogFragment sheet(String tag, FragmentManager fragments) {
        return (DialogFragment) fragments.findFragmentByTag(tag);
    }
}
