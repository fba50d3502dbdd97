/*
 * Forces the brand's loyalty mode to CUSTOM_LOYALTY_PUNCH by installing an anonymous subclass of
 * the brand properties, then signs in, starts MainActivity and taps its Rewards tab. The tab is
 * expected to start FragmentHostActivity. The test builds that activity from the started intent
 * and checks three things: CustomLoyaltyPunchFragment fills content_frame, a reward is shown, and
 * the reward is still shown after onRefresh.
 */
package com.ce.android.base.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

import java.util.List;

/** Punch-card loyalty (a mode this brand leaves off) from the hub screen's Rewards tab. */
@RunWith(RobolectricTestRunner.class)
public class CustomLoyaltyPunchFragmentTest {

    @Test
    public void rewardsTabShowsThePunchCardWithPointsAndRewards() throws Exception {
        // Set before startup idling and sign-in, so every screen built later reads the punch mode.
        IncentivioAplication.getIncentivioAplicationInstance().setBrand(new TheBiggChillProperties() {
            @Override
            public LoyaltyMode getLoyaltyMode() {
                return LoyaltyMode.CUSTOM_LOYALTY_PUNCH;
            }
        });
        Host.idle();
        SignedIn.demoUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();

        Tap.text(main.getWindow().getDecorView(), "Rewards");
        // The tab starts a separate activity instead of switching fragments inside MainActivity.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(FragmentHostActivity.class.getName(), opened.getComponent().getClassName());
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, opened).setup().get();
        Host.idle();
        assertTrue(host.getSupportFragmentManager().findFragmentById(com.ce.android.base.app.R.id.content_frame)
                instanceof CustomLoyaltyPunchFragment);
        List<String> texts = Screen.visibleTexts(host);
        // Prints the visible texts to the test output as an aid when reading a failure.
        System.out.println("Punch screen shows: " + texts);
        assertTrue(texts.toString(), texts.contains("$3 reward"));

        // A pull to refresh loads the rewards again.
        ((CustomLoyaltyPunchFragment) host.getSupportFragmentManager().findFragmentById(com.ce.android.base.app.R.id.content_frame)).onRefresh();
        Host.idle();
        // After idling, the reloaded rewards must still include the same reward text.
        assertTrue(Screen.visibleTexts(host).contains("$3 reward"));
    }
}
