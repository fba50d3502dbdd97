package com.ce.android.base.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ce.testing.Dialogs;
import com.ce.testing.SignedIn;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        assertEquals(TireLoyaltyActivity.class.getName(), opened.getComponent().getClassName());

        TireLoyaltyActivity tier = Robolectric.buildActivity(TireLoyaltyActivity.class, opened).setup().get();
        Host.idle();
        List<String> texts = Screen.visibleTexts(tier);
        System.out.println("Tier screen shows: " + texts);
        assertTrue(texts.toString(), texts.contains("420 points"));
        // 620 lifetime points: Gold, 880 short of Platinum.
        assertTrue(texts.toString(), texts.contains("Platinum"));
        assertTrue(texts.toString(), texts.contains("880 points until the next tier"));
        assertTrue(texts.toString(), texts.contains("$3 reward"));

        tier.findViewById(com.ce.android.base.app.R.id.loyaltyHistoryTextView).performClick();
        Host.idle();
        List<String> history = Dialogs.shownTexts();
        assertTrue(history.toString(), history.contains("Welcome bonus"));
        assertTrue(history.toString(), history.contains("-200"));
    }
}
