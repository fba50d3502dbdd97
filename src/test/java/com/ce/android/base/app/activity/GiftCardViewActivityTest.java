/*
 * Covers the gift card screens reached from the signed-in hub: showing the default card and going
 * to the send page, adding an existing card to the wallet, and how the card number field handles
 * pasted dashes. No activity really starts. Each test reads the Intent the last screen queued
 * through Robolectric's shadow and builds the next activity from it. The helpers find the add-card
 * sheet by its fragment tag and collect alert text by walking view trees.
 */
package com.ce.android.base.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CustomAlertDialog;
import com.ce.testing.Host;
import com.ce.testing.SignedIn;
import com.ce.testing.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Gift cards: the hub's gift card button, the card's balance and code, sending one, adding one. */
@RunWith(RobolectricTestRunner.class)
public class GiftCardViewActivityTest {

    @Test
    public void giftCardButtonShowsTheDefaultCardAndSendOpensTheSendPage() throws Exception {
        MainActivity main = signedInHub();
        Tap.text(main.getWindow().getDecorView(), "Gift Card");
        // getNextStartedActivity takes the queued intent off the queue, so each step reads it only
        // once.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(GiftCardViewActivity.class.getName(), opened.getComponent().getClassName());

        // The view screen is built from the hub's own intent, so it gets whatever extras the hub
        // set.
        GiftCardViewActivity view = Robolectric.buildActivity(GiftCardViewActivity.class, opened).setup().get();
        Host.idle();
        // With scan to pay on (the stand-in's configuration) the screen shows the brand icon and
        // hides the card's details; they are still filled in from the default card.
        assertEquals("$25.00", String.valueOf(((TextView) view.findViewById(R.id.tv_balance_value)).getText()).trim());
        // The card number is shown in groups of four digits.
        assertEquals("6006 4912 3456 7890", String.valueOf(((TextView) view.findViewById(R.id.tv_card_no)).getText()).trim());
        assertEquals("PIN: 1234", String.valueOf(((TextView) view.findViewById(R.id.tv_card_security_code)).getText()).trim());

        view.findViewById(R.id.btn_send_gift_card).performClick();
        Intent send = shadowOf(view).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), send.getComponent().getClassName());
        // The send page opens in the common web view, with its address passed under the
        // common_web_view_url extra.
        assertEquals("https://www.thebiggchill.invalid/gift-cards/send", send.getStringExtra("common_web_view_url"));
    }

    @Test
    public void anExistingCardIsAddedToTheWalletAndAWrongNumberIsRefused() throws Exception {
        signedInHub();
        // Only the wallet extra is set here; the purchase test also sets the default-card extra.
        Intent fromWallet = new Intent().putExtra(GiftCardPurchaseActivity.EXTRA_KEY_IS_FROM_WALLET, true);
        GiftCardPurchaseActivity purchase = Robolectric.buildActivity(GiftCardPurchaseActivity.class, fromWallet).setup().get();

        enterCard(purchase, "6006491111111111", "4321");
        assertEquals(null, shadowOf(purchase).getNextStartedActivity());
        List<String> alert = alertTexts(purchase);
        assertTrue(alert.toString(), alert.toString().contains("Unknown gift card"));

        // The sheet is opened again with a known number, and this time the confirmation screen is
        // queued; the queue was empty after the refused try.
        enterCard(purchase, "6006499876543210", "4321");
        Intent confirmation = shadowOf(purchase).getNextStartedActivity();
        assertEquals(GiftCardConfirmationActivity.class.getName(), confirmation.getComponent().getClassName());
    }

    @Test
    public void aCardNumberPastedWithDashesKeepsAllItsDigits() throws Exception {
        signedInHub();
        Intent fromWallet = new Intent().putExtra(GiftCardPurchaseActivity.EXTRA_KEY_IS_FROM_WALLET, true);
        GiftCardPurchaseActivity purchase = Robolectric.buildActivity(GiftCardPurchaseActivity.class, fromWallet).setup().get();
        purchase.findViewById(R.id.btn_add_card).performClick();
        Host.idle();
        // The sheet is a DialogFragment registered under this tag, and its views live in the
        // dialog's window, so findViewById on the activity would not find them.
        EditText number = ((DialogFragment) purchase.getSupportFragmentManager()
                .findFragmentByTag("GiftCardPurchaseFragment")).getDialog().findViewById(R.id.et_card_no);

        number.setText("6006-4998-7654-3210");
        // The field drops the dashes as the text is set: 19 characters go in and 16 digits remain.
        assertEquals("6006499876543210", number.getText().toString());
    }

    private static void enterCard(GiftCardPurchaseActivity purchase, String number, String code) {
        purchase.findViewById(R.id.btn_add_card).performClick();
        Host.idle();
        // getRootView climbs from the number field to the dialog's root, so the code field and the
        // done button are found in the same window.
        View sheet = ((DialogFragment) purchase.getSupportFragmentManager()
                .findFragmentByTag("GiftCardPurchaseFragment")).getDialog().findViewById(R.id.et_card_no).getRootView();
        ((EditText) sheet.findViewById(R.id.et_card_no)).setText(number);
        ((EditText) sheet.findViewById(R.id.et_card_code)).setText(code);
        sheet.findViewById(R.id.done_button).performClick();
        Host.idle();
    }

    /** What the shown alert dialog says. */
    private static List<String> alertTexts(FragmentActivity activity) {
        List<String> texts = new ArrayList<>();
        // Only CustomAlertDialog fragments that still have a dialog are read, in fragment order.
        // An empty list means that no alert was showing.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CustomAlertDialog && ((CustomAlertDialog) fragment).getDialog() != null) {
                collect(((CustomAlertDialog) fragment).getDialog().getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    /**
     * Depth-first walk that adds a visible TextView's text before visiting its children, so the
     * texts come out in layout order; buttons count too, since they are TextViews. Visibility is
     * checked only on each view itself, so text inside a hidden parent is still collected.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The demo user signed in, then the hub with the config the app fetched at start. */
    private static MainActivity signedInHub() throws Exception {
        // The second idle lets the hub's start-up work finish before callers read its screen.
        Host.idle();
        SignedIn.demoUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        return main;
    }
}
