/*
 * Robolectric tests that open AppEnvActivity from MainActivity's drawer with a signed-in user,
 * then check the push trigger and the environment save flow. The @Before step stores a push token,
 * signs in and asserts that the device was marked as registered with the server, so the save tests
 * can later expect that flag cleared. Each save test checks the stored environment name and the
 * dynamic base URL key. Through assertRestartedSignedOut, it also checks that registration and the
 * session are gone, the activity is finishing, and an alarm will launch StarterActivity.
 */
package com.ce.android.base.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.fragment.DynamicEnvironmentsBottomSheet;
import com.ce.testing.Drawer;
import com.ce.testing.Host;
import com.ce.testing.SignedIn;
import com.ce.testing.StandInApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The developer settings from the drawer: the device registers for push at sign-in, the test push
 * reaches it through the stand-in, and saving an environment (one of the stand-in's dynamic list
 * under "Other", or a fixed one) unregisters the device, signs out and restarts the app.
 */
@RunWith(RobolectricTestRunner.class)
public class AppEnvActivityTest {

    private static final String PUSH_TOKEN = "fcm-token-of-this-device";

    private SharedPreferences prefs;
    private AppEnvActivity env;

    @Before
    public void openFromTheDrawerSignedIn() throws Exception {
        // Every assertion reads this preferences file, so it must be the one the app writes.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        // The token the push library hands the app for this device.
        prefs.edit().putString("fcm.token", PUSH_TOKEN).commit();
        SignedIn.demoUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        // Confirms registration ran at sign-in, so a false flag after saving shows that saving
        // unregistered the device.
        assertTrue(prefs.getBoolean("gcmRegisteredWithServer", false));

        Drawer.click(main, R.string.drawer_menu_app_environment);
        // The drawer click only records the Intent; AppEnvActivity is built from it so it gets the
        // same extras.
        env = Robolectric.buildActivity(AppEnvActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Host.idle();
    }

    @Test
    public void testPushReachesTheDeviceRegisteredAtSignIn() {
        env.findViewById(R.id.trigger_button).performClick();
        Host.idle();

        // Success is detected through the message the activity logs under its TAG.
        assertTrue(ShadowLog.getLogsForTag(AppEnvActivity.TAG).stream()
                .anyMatch(log -> log.msg.equals("onPushTriggerSuccess")));
    }

    @Test
    public void savingAnEnvironmentFromTheDynamicListSignsOutAndRestartsOnIt() {
        TextView chosen = env.findViewById(R.id.selected_environment);
        // Checks the starting selection, so the save below is known to come from the dynamic list.
        assertEquals("Local stand-in-The stand-in backend this list came from", chosen.getText().toString());

        env.findViewById(R.id.other_environment_button).performClick();
        Host.idle();
        DynamicEnvironmentsBottomSheet sheet = (DynamicEnvironmentsBottomSheet) env.getSupportFragmentManager()
                .findFragmentByTag("dynamic_environment_tag");
        RecyclerView list = sheet.requireView().findViewById(R.id.dynamic_environments_recyclerview);
        // Measuring and laying out the list creates its rows, so getChildAt(0) returns the first
        // entry.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        // The entry only takes effect after done closes the sheet and save applies it.
        sheet.requireView().findViewById(R.id.done_button).performClick();
        env.findViewById(R.id.save_button).performClick();
        Host.idle();

        // A dynamic entry is saved as the environment Other, with its base URL in a separate key.
        assertEquals("Other", prefs.getString("app_environment", null));
        assertEquals(StandInApplication.backend().baseUrl(), prefs.getString("dynamic_environment_base_url", null));
        assertRestartedSignedOut();
    }

    @Test
    public void aFixedEnvironmentDropsTheDynamicBaseUrl() {
        ((Spinner) env.findViewById(R.id.app_spinner)).setSelection(2);
        Host.idle();
        env.findViewById(R.id.save_button).performClick();
        Host.idle();

        assertEquals("QA", prefs.getString("app_environment", null));
        // The key must be removed, not just emptied, for contains to return false.
        assertFalse(prefs.contains("dynamic_environment_base_url"));
        assertRestartedSignedOut();
    }

    private void assertRestartedSignedOut() {
        // The default of true makes this fail when the key is missing, so the flag must be written
        // as false.
        assertFalse(prefs.getBoolean("gcmRegisteredWithServer", true));
        assertNull(IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession());
        assertTrue(env.isFinishing());
        AlarmManager alarms = (AlarmManager) env.getSystemService(Context.ALARM_SERVICE);
        // The restart is checked through the next scheduled alarm, whose PendingIntent must target
        // StarterActivity.
        assertEquals(StarterActivity.class.getName(), shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation)
                .getSavedIntent().getComponent().getClassName());
    }
}
