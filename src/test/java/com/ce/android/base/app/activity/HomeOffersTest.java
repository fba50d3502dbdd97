/*
 * Exercises the signed-in hub's inbox and the offers service behind it. The long test takes one
 * hub instance through the inbox tab, an offer, a message and a survey. It reads each queued
 * Intent and builds the detail screens from it. Between two taps on the same offer it pauses and
 * resumes the hub, then expects the offer as read and the unread badge one lower. The second test
 * calls the offers service directly for two pages at once and counts the replies its listener
 * receives.
 */
package com.ce.android.base.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.R;
import com.ce.sdk.domain.Paging;
import com.ce.sdk.domain.appcontent.AppContentRequest;
import com.ce.sdk.domain.appcontent.AppOffersResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.appcontent.AppContentService;
import com.ce.sdk.services.appcontent.AppOffersListener;

import com.ce.testing.SignedIn;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The signed-in user's offers, messages and survey on the hub screen, its inbox. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeOffersTest {

    @Test
    public void inboxTabShowsTheListWhichOpensOffersMessagesAndTheSurveyAndCountsTheUnread() throws Exception {
        Host.idle();
        SignedIn.demoUser();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Host.idle();
        List<String> texts = Screen.visibleTexts(main);
        // The hub's texts are printed only to help read a failed run; no assertion uses them.
        System.out.println("Home shows: " + texts);
        // inboxBadge returns an empty string when the badge is hidden, and parseInt would throw on
        // it, so the badge must be showing for this line to pass.
        int unread = Integer.parseInt(inboxBadge(main));
        assertTrue(unread > 0);
        // An empty fragment is put over the home, so the next check shows that the offer is not on
        // screen until the Inbox tab is tapped.
        main.replaceFragment(new Fragment(), "over_home", "Check in");
        Host.idle();
        assertFalse(Screen.visibleTexts(main).contains("Free smoothie"));
        Tap.text(main.getWindow().getDecorView(), "Inbox");
        assertTrue(Screen.visibleTexts(main).contains("Free smoothie"));

        Tap.text(main.getWindow().getDecorView(), "$5 off $20");
        Intent offer = shadowOf(main).getNextStartedActivity();
        assertEquals(OfferDetailActivity.class.getName(), offer.getComponent().getClassName());
        // An offer not yet opened goes out with the status DISTRIBUTED; the same tap after the
        // detail screen and a resume goes out with READ.
        assertEquals("DISTRIBUTED", offer.getStringExtra("offer_status"));
        OfferDetailActivity detail = Robolectric.buildActivity(OfferDetailActivity.class, offer).setup().get();
        Host.idle();
        assertTrue(Screen.visibleTexts(detail).toString(), Screen.visibleTexts(detail).contains("Take $5 off any pickup or delivery order of $20 or more."));

        // The hub is paused and resumed on the same controller, and the checks after this expect
        // the new READ status and a badge one lower: 3 unread become 2.
        controller.pause().resume();
        Host.idle();
        Tap.text(main.getWindow().getDecorView(), "$5 off $20");
        assertEquals("READ", shadowOf(main).getNextStartedActivity().getStringExtra("offer_status"));
        assertEquals(String.valueOf(unread - 1), inboxBadge(main));

        Tap.text(main.getWindow().getDecorView(), "Welcome!");
        Intent message = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("dm-1001", message.getStringExtra("distributed_message_id"));

        Tap.text(main.getWindow().getDecorView(), "Tell us how we did");
        // The result-carrying form of the queue also exposes the request code that the hub used to
        // start the survey.
        ShadowActivity.IntentForResult survey = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SurveyPageActivity.class.getName(), survey.intent.getComponent().getClassName());
        assertEquals("survey-1", survey.intent.getStringExtra("survey_id"));
        assertEquals(1024, survey.requestCode);

        SurveyPageActivity page = Robolectric.buildActivity(SurveyPageActivity.class, survey.intent).setup().get();
        Host.idle();
        // The first expected text is the expiry text read back from the page, so the check fixes
        // only its position, not its wording.
        Screen.assertReadsInOrder(page.getWindow().getDecorView(),
                ((TextView) page.findViewById(R.id.message_expire_date)).getText().toString(), "A two-question survey",
                "How was your order?", "Anything we can do better?", "Answer two questions about your last visit.", "Submit");
        // The rating stands under its question and wraps the question's five stars.
        RatingBar stars = page.findViewById(R.id.rb_survey_rating_bar);
        // Layout edges: the question's bottom edge must be at or above the top edge of the stars.
        assertTrue(page.findViewById(R.id.tv_rating_choice_question).getBottom() <= stars.getTop());
        // A width below the parent's width shows that the bar wraps its stars rather than
        // stretching across the row.
        assertTrue(stars.getWidth() < ((View) stars.getParent()).getWidth());
        // Rated, the survey goes off by a tap on its Submit bar.
        stars.setRating(4);
        Tap.text(page.getWindow().getDecorView(), "Submit");
        // isFinishing right after the tap shows that Submit closes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void twoOfferPagesAskedTogetherEachComeBackOnce() throws Exception {
        Host.idle();
        SignedIn.demoUser();
        // The service is built directly, so no screen takes part, and its listener records how
        // many offers each reply held.
        AppContentService service = Robolectric.buildService(AppContentService.class).create().get();
        List<Integer> offersPerReply = new ArrayList<>();
        service.setAppOffersListener(new AppOffersListener() {
            @Override
            public void onAppOffersServiceSuccess(AppOffersResponse response) {
                offersPerReply.add(response.getOffers().size());
            }

            @Override
            public void onAppOffersServiceError(IncentivioException exception) {
                // Any error fails the test from inside the callback.
                throw new AssertionError(exception.getMessage());
            }
        });
        // Both requests go out before any idle, so the two are in flight together, each asking for
        // up to 100 offers.
        for (int page = 1; page <= 2; page++) {
            Paging paging = new Paging();
            paging.setCount(100);
            paging.setCurrentPage(page);
            service.getAppOffers(new AppContentRequest("EN", paging), false);
        }
        Host.idle();
        // Page 1 holds every offer, page 2 none: each reply reaches the listener once.
        assertEquals(2, offersPerReply.size());
        // The first reply holds offers and the second holds none; the two are told apart by their
        // order of arrival.
        assertTrue(offersPerReply.get(0) > 0);
        assertEquals(0, (int) offersPerReply.get(1));
    }

    /**
     * Finds the Inbox tab by its title among the bottom bar's laid-out child views. It returns the
     * badge's text when the badge is visible, an empty string when it is hidden, and fails the
     * test when no tab is titled Inbox.
     */
    private static String inboxBadge(MainActivity main) {
        RecyclerView tabs = main.findViewById(R.id.rv_bottom_tab_menu);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            if ("Inbox".contentEquals(((TextView) tab.findViewById(R.id.tab_menu_title)).getText())) {
                TextView badge = tab.findViewById(R.id.inbox_count);
                return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
            }
        }
        throw new AssertionError("No Inbox tab");
    }
}
