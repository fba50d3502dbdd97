/*
 * Drives the offer detail screen of a signed-in home list under Robolectric. Each test swaps the
 * application's brand for a TheBiggChillProperties subclass with one or two switches turned on. It
 * then opens an offer by tapping its title and walks the use-offer or share flow by tapping
 * visible texts. The brand is always set before openOffer builds any activity. openOffer stores
 * the home screen's controller in main, so a test can return to the home list after the detail
 * closes.
 */
package com.ce.android.base.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.activity.MainActivity;
import com.ce.android.base.app.activity.OfferDetailActivity;
import com.ce.android.brand.thebiggchill.TheBiggChillProperties;
import com.ce.testing.SignedIn;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Using an offer of the home list in store, and sharing one, with the brand switches this brand
 * leaves off (delete after redeem, social sharing) turned on.
 */
@RunWith(RobolectricTestRunner.class)
public class UseOfferBottomSheetFragmentTest {

    /**
     * Set by openOffer and kept so a test can pause and resume the home screen after the offer
     * detail finishes.
     */
    private ActivityController<MainActivity> main;

    /**
     * Signs in the demo user and builds MainActivity through setup. It then taps the title on its
     * window and builds OfferDetailActivity from the intent that the tap started. The tap must
     * start an activity, because the detail is built from the next started intent rather than
     * launched by the framework.
     */
    private OfferDetailActivity openOffer(String title) throws Exception {
        Host.idle();
        SignedIn.demoUser();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Host.idle();
        Tap.text(main.get().getWindow().getDecorView(), title);
        // Robolectric records started intents instead of launching them, so the detail activity is
        // created by hand from the one MainActivity asked for.
        OfferDetailActivity detail = Robolectric.buildActivity(OfferDetailActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        Host.idle();
        return detail;
    }

    @Test
    public void usedOfferShowsItsCodeAndIsDeletedAfterRedeem() throws Exception {
        // Only deleteOfferAfterRedeem is overridden; every other switch keeps the brand's own
        // value.
        IncentivioAplication.getIncentivioAplicationInstance().setBrand(new TheBiggChillProperties() {
            @Override
            public boolean deleteOfferAfterRedeem() {
                return true;
            }
        });
        OfferDetailActivity detail = openOffer("$5 off $20");
        // The title, description and both buttons must appear in this top-to-bottom order on the
        // detail window.
        Screen.assertReadsInOrder(detail.getWindow().getDecorView(), "$5 off $20",
                "Take $5 off any pickup or delivery order of $20 or more.", "Use now", "Save for later");

        Tap.text(detail.getWindow().getDecorView(), "Use now");
        // "Use now" opens a dialog. Confirming "Use offer" in the latest dialog is what adds the
        // bottom sheet under the tag looked up next.
        Tap.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Use offer");
        UseOfferBottomSheetFragment sheet = (UseOfferBottomSheetFragment)
                detail.getSupportFragmentManager().findFragmentByTag("use_offer_bottom_sheet");
        assertNotNull(sheet);
        Host.idle();
        // The sheet's code view must hold FIVEOFF for the "$5 off $20" offer, checked by id before
        // the full reading order below.
        assertEquals("FIVEOFF", ((TextView) sheet.requireView().findViewById(R.id.offer_code)).getText().toString());
        Screen.assertReadsInOrder(sheet.requireView(), "Redeem your offer", "Offer code", "FIVEOFF",
                "Show this code when you pay to redeem the offer.");

        // With deleteOfferAfterRedeem on, closing the sheet is what makes the detail activity
        // finish.
        sheet.dismiss();
        Host.idle();
        assertTrue(detail.isFinishing());
        // The home screen is paused and resumed, as on returning from the detail, and the used
        // offer's title must then be missing from its visible texts.
        main.pause().resume();
        Host.idle();
        assertFalse(Screen.visibleTexts(main.get()).contains("$5 off $20"));
    }

    @Test
    public void sheetClosedBeforeItsBlurredCodeShowsStillDeletesTheOffer() throws Exception {
        IncentivioAplication.getIncentivioAplicationInstance().setBrand(new TheBiggChillProperties() {
            @Override
            public boolean deleteOfferAfterRedeem() {
                return true;
            }

            // With the blurred background on, the code is not shown at once; this test closes the
            // sheet before it appears.
            @Override
            public boolean isEnableDetailViewBlurBackground() {
                return true;
            }
        });
        OfferDetailActivity detail = openOffer("$5 off $20");
        Tap.text(detail.getWindow().getDecorView(), "Use now");
        Tap.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Use offer");

        ((UseOfferBottomSheetFragment) detail.getSupportFragmentManager().findFragmentByTag("use_offer_bottom_sheet")).dismiss();
        Host.idle();
        // Advances the main looper's clock by one second so that work posted with a delay also
        // runs before the finishing check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void sharedOfferOpensTheNetworksSharePage() throws Exception {
        IncentivioAplication.getIncentivioAplicationInstance().setBrand(new TheBiggChillProperties() {
            @Override
            public boolean isAllowShareOfferOnSocialMedia() {
                return true;
            }
        });
        OfferDetailActivity detail = openOffer("Free cookie");

        // The share control is reached by id, not by text, and clicking it adds
        // ShareOptionFragmentBottom under its TAG.
        detail.findViewById(R.id.view_share).performClick();
        Host.idle();
        ShareOptionFragmentBottom share = (ShareOptionFragmentBottom)
                detail.getSupportFragmentManager().findFragmentByTag(ShareOptionFragmentBottom.TAG);
        share.requireView().findViewById(R.id.customSocialShareDialogShareViaTwitter).performClick();
        Host.idle();
        // Choosing Twitter shows a confirmation dialog, and the share goes on only after
        // "Continue".
        Tap.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Continue");

        // The share leaves the app as an ACTION_VIEW intent whose data is a twitter.com page with
        // the offer title at the start of its text parameter.
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        Uri page = opened.getData();
        assertEquals("twitter.com", page.getHost());
        // Passing the text as the message makes a failure print the actual value.
        assertTrue(page.getQueryParameter("text"), page.getQueryParameter("text").startsWith("Free cookie"));
    }
}
