/*
 * Starts the brand's application under Robolectric and checks that the SDK points at
 * StandInApplication's backend and that the point service is present. It then resolves the
 * launcher activity through the package manager and checks its first screen and sign-in button.
 * The launcher class is read from the manifest, not named in code, so the test follows whichever
 * activity the manifest marks as launcher.
 */
package com.ce.android.brand.thebiggchill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ce.android.base.app.activity.SignInActivity;
import com.ce.android.base.app.util.ServiceConnectionsHolder;
import com.ce.sdk.configs.SDKContext;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.StandInApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The program's start: the brand's application, then the manifest's launcher. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheStartingPageWithTheAppPointedAtTheStandIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.idle();
        // The SDK base URL must equal the backend URL that StandInApplication exposes, showing the
        // application's setup ran before any activity was built.
        assertEquals(StandInApplication.backend().baseUrl(), SDKContext.getContextInstance().getBaseUrl());
        assertNotNull(ServiceConnectionsHolder.getInstance().getPointService());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The cast is unchecked because the class is loaded by name from the launch intent's
        // component.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // Building from the launch intent gives the activity the same intent a real launch would.
        Activity starter = Robolectric.buildActivity(launcher, launch).setup().get();
        Host.idle();

        List<String> texts = Screen.visibleTexts(starter);
        // Printing the texts leaves a record of the first screen in the test output, even when the
        // assertions pass.
        System.out.println("First screen shows: " + texts);
        assertTrue(texts.toString(), texts.contains("Sign in"));
        assertTrue(texts.toString(), texts.contains("Sign up"));

        // The click records a started intent for SignInActivity instead of launching it, so only
        // the class name is compared.
        starter.findViewById(com.ce.android.base.app.R.id.sign_in_button).performClick();
        assertEquals(SignInActivity.class.getName(),
                shadowOf(starter).getNextStartedActivity().getComponent().getClassName());
    }
}
