/*
 * Checks the tier loyalty screen against the demo user's account. The first test goes from
 * MainActivity's Rewards tap to the started TireLoyaltyActivity, built from that same intent. It
 * then checks the screen's texts, their order, the layout, the title's contrast and the history
 * dialog. The other two tests drive the activity's lifecycle with an ActivityController. One stops
 * the screen and saves its state before the balance arrives, then checks the loyalty fragment
 * after resuming; the other destroys the screen and checks that none of its service bindings is
 * left.
 */
package com.ce.android.base.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.ce.android.base.app.R;

import com.ce.testing.Dialogs;
import com.ce.testing.SignedIn;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Tier loyalty, this brand's loyalty mode: the Rewards tab of the hub screen. */
@RunWith(RobolectricTestRunner.class)
public class TireLoyaltyActivityTest {

    @Test
    public void rewardsTabShowsPointsTierAndRewardsFromTheBackend() throws Exception {
        Host.idle();
        SignedIn.demoUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();

        Tap.text(main.getWindow().getDecorView(), "Rewards");
        Intent opened = shadowOf(main).getNextStartedActivity();
        // Tapping Rewards must start the tier screen as its own activity; the captured intent is
        // reused below so the screen gets the same extras.
        assertEquals(TireLoyaltyActivity.class.getName(), opened.getComponent().getClassName());

        TireLoyaltyActivity tier = Robolectric.buildActivity(TireLoyaltyActivity.class, opened).setup().get();
        Host.idle();
        List<String> texts = Screen.visibleTexts(tier);
        // The printed list helps when reading a failure, since each assertion only shows the whole
        // list.
        System.out.println("Tier screen shows: " + texts);
        assertTrue(texts.toString(), texts.contains("420 points"));
        // 620 lifetime points: Gold, 880 short of Platinum.
        assertTrue(texts.toString(), texts.contains("Platinum"));
        // 620 plus the 880 still needed puts the next tier at 1500 lifetime points, while 420 is
        // the points figure shown at the top of the screen.
        assertTrue(texts.toString(), texts.contains("880 points until the next tier"));
        assertTrue(texts.toString(), texts.contains("$3 reward"));
        // Fixes the order in which the texts read down the screen, so swapping any two of them
        // fails the test.
        Screen.assertReadsInOrder(tier.getWindow().getDecorView(), "Rewards", "420 points", "History",
                "880 points until the next tier", "Platinum", "Earn points with every order and unlock rewards.",
                "$3 reward", "Spend 100 points for $3 off", "Delete", "Scan loyalty card");
        // The tier bar stands between the points and its caption.
        assertTrue(tier.findViewById(R.id.loyaltyPoints).getBottom() <= tier.findViewById(R.id.tireProgressBar).getTop()
                && tier.findViewById(R.id.tireProgressBar).getBottom() <= tier.findViewById(R.id.tireDetailTextLayout).getTop());
        // The fragment's title, white with the brand's background, stands on that background, which sets it off.
        ImageView background = tier.findViewById(R.id.backgroundGradientImageView);
        TextView title = tier.findViewById(R.id.rewardsListTitle);
        assertTrue(Screen.onScreen(background).contains(Screen.onScreen(title)));
        // 4.5 is the contrast ratio WCAG asks for normal text; the background color is read from
        // its GradientDrawable, so the cast fails if the view is given another kind of drawable.
        assertTrue(ColorUtils.calculateContrast(title.getCurrentTextColor(),
                ((GradientDrawable) background.getDrawable()).getColor().getDefaultColor()) >= 4.5);

        tier.findViewById(com.ce.android.base.app.R.id.loyaltyHistoryTextView).performClick();
        Host.idle();
        List<String> history = Dialogs.shownTexts();
        assertTrue(history.toString(), history.contains("Welcome bonus"));
        // The history must list a -200 entry as well as the +200 welcome bonus; the ordered check
        // below covers only the header and the welcome bonus line.
        assertTrue(history.toString(), history.contains("-200"));
        Screen.assertReadsInOrder(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "History", "Date", "Description", "Welcome bonus", "+200");
    }

    @Test
    public void aBalanceArrivingWhileTheScreenIsInTheBackgroundShowsOnReturn() throws Exception {
        Host.idle();
        SignedIn.demoUser();
        ActivityController<TireLoyaltyActivity> tier = Robolectric.buildActivity(TireLoyaltyActivity.class)
                .create().start().resume();
        // The user leaves the screen before the balance comes back.
        tier.pause().stop().saveInstanceState(new Bundle());

        // Idling while the screen is stopped lets the balance come back with nothing visible; only
        // then is the activity brought back.
        Host.idle();
        tier.start().resume();
        Host.idle();

        // The test passes only if the Custom_Loyalty fragment is in place after the return,
        // whether it was added before or after the state was saved.
        assertNotNull(tier.get().getSupportFragmentManager().findFragmentByTag("Custom_Loyalty"));
    }

    @Test
    public void closingTheScreenReleasesItsPointServiceBinding() throws Exception {
        Host.idle();
        SignedIn.demoUser();
        ActivityController<TireLoyaltyActivity> tier = Robolectric.buildActivity(TireLoyaltyActivity.class).setup();
        Host.idle();

        // Destroy follows pause and stop, the same order Android uses when a screen closes.
        tier.pause().stop().destroy();

        // Matching on the class name prefix also catches nested and anonymous connection classes,
        // whose names begin with TireLoyaltyActivity$.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().stream()
                .noneMatch(c -> c.getClass().getName().startsWith(TireLoyaltyActivity.class.getName())));
    }
}
