/*
 * Replaces the app's brand with a TheBiggChillProperties subclass whose loyalty mode is
 * MILESTONE_LOYALTY, signs in, opens the hub, taps "Rewards" and follows the started intent into
 * FragmentHostActivity. It checks that the content frame holds a MilestoneFragment and that the
 * intro text, the reward and the actions read in order. It also checks that the title's text
 * colour contrasts with the background fill at 4.5 or more. Finally it removes the fragment and
 * advances the looper one second, so delayed work posted by the fragment runs after its view is
 * gone.
 */
package com.ce.android.base.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.activity.FragmentHostActivity;
import com.ce.android.base.app.activity.MainActivity;
import com.ce.android.brand.thebiggchill.TheBiggChillProperties;
import com.ce.testing.SignedIn;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Milestone loyalty (a mode this brand leaves off) from the hub screen's Rewards tab. */
@RunWith(RobolectricTestRunner.class)
public class MilestoneFragmentTest {

    @Test
    public void rewardsTabShowsTheMilestonesWithPointsAndRewards() throws Exception {
        // The brand is swapped before sign-in and before MainActivity is built, so the hub reads
        // the milestone mode from the start; only getLoyaltyMode differs from the brand's own
        // properties.
        IncentivioAplication.getIncentivioAplicationInstance().setBrand(new TheBiggChillProperties() {
            @Override
            public LoyaltyMode getLoyaltyMode() {
                return LoyaltyMode.MILESTONE_LOYALTY;
            }
        });
        Host.idle();
        SignedIn.demoUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();

        Tap.text(main.getWindow().getDecorView(), "Rewards");
        // Under Robolectric the tap only records the started activity; the intent is taken from
        // the shadow, and the host is built from it by hand.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(FragmentHostActivity.class.getName(), opened.getComponent().getClassName());
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, opened).setup().get();
        Host.idle();
        assertTrue(host.getSupportFragmentManager().findFragmentById(com.ce.android.base.app.R.id.content_frame)
                instanceof MilestoneFragment);
        List<String> texts = Screen.visibleTexts(host);
        // Printing the visible texts leaves a record in the test output for diagnosing a failed
        // assertion.
        System.out.println("Milestone screen shows: " + texts);
        assertTrue(texts.toString(), texts.contains("$3 reward"));
        View milestone = host.getSupportFragmentManager().findFragmentById(com.ce.android.base.app.R.id.content_frame).getView();
        Screen.assertReadsInOrder(milestone, "Earn points with every order and unlock rewards.", "Rewards", "$3 reward",
                "Delete", "Scan loyalty card");
        // The title, white with the brand's background, stands on that background, which sets it off.
        TextView title = milestone.findViewById(com.ce.android.base.app.R.id.rewardsListTitle);
        // 4.5 is the WCAG contrast threshold for normal text. The cast requires the fragment's
        // root background to be a GradientDrawable, whose colour list's default colour is taken as
        // the fill.
        assertTrue(ColorUtils.calculateContrast(title.getCurrentTextColor(),
                ((GradientDrawable) milestone.getBackground()).getColor().getDefaultColor()) >= 4.5);

        // Leaving the screen before the page dots are drawn, half a second after the rewards came.
        host.getSupportFragmentManager().beginTransaction()
                .remove(host.getSupportFragmentManager().findFragmentById(com.ce.android.base.app.R.id.content_frame)).commitNow();
        // No assertion follows: the test passes if the tasks due within the next second run
        // without throwing, after commitNow has removed the fragment synchronously.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
