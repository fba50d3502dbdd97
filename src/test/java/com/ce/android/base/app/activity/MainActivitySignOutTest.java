/*
 * Robolectric tests of signing out from the main hub's drawer. The first test signs in through
 * SignInActivity with the StubSignIn credentials, opens MainActivity, and presses the auth button.
 * It then checks the screen started next, the cleared preferences and SDK token, and asks the
 * services directly whether the old refresh token and the device still work. The second test sets
 * a home-screen-first brand and checks that the hub stays open with the user's inbox text and
 * badge gone. Both service helpers share one error slot that they reset before each call.
 */
package com.ce.android.base.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.android.base.app.util.CommonUtils;
import com.ce.android.base.app.util.brand.IBrandProperties;
import com.ce.android.brand.thebiggchill.TheBiggChillProperties;
import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.oauth.AuthenticationResponse;
import com.ce.sdk.domain.oauth.RefreshAuthenticationRequest;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.devicemanager.GCMDeviceUnregisterListener;
import com.ce.sdk.services.devicemanager.GCMDeviceUnregisterService;
import com.ce.sdk.services.oauth.AuthenticationService;
import com.ce.sdk.services.oauth.AuthenticationServiceListener;
import com.ce.testing.Host;
import com.ce.testing.Screen;
import com.ce.testing.SignedIn;
import com.ce.testing.StubSignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Sign out from the hub's drawer: logout at the stand-in, device unregistered, login cleared, back to the start. */
@RunWith(RobolectricTestRunner.class)
public class MainActivitySignOutTest {

    /**
     * One-element array so the anonymous listeners can store the error they receive. Each helper
     * resets it first, so it holds only the latest call's error, and stays null if that call
     * succeeded.
     */
    private final IncentivioException[] error = new IncentivioException[1];

    /**
     * Runs after each test, so an authentication session left in the SDK singleton does not carry
     * into the next test.
     */
    @After
    public void forgetTheCheckSession() {
        SDKContext.getContextInstance().clearAuthenticationSession();
    }

    @Test
    public void signOutLogsOutUnregistersTheDeviceAndReturnsToTheStart() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Writes an FCM token before any screen starts; the gcmRegisteredWithServer check below
        // confirms the device was registered after the hub opened.
        SharedPreferences prefs = app.getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        prefs.edit().putString("fcm.token", "fcm-token-1").commit();
        Host.idle();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        Host.idle();
        ((EditText) signIn.findViewById(R.id.email)).setText(StubSignIn.EMAIL);
        ((EditText) signIn.findViewById(R.id.password)).setText(StubSignIn.PASSWORD);
        signIn.findViewById(R.id.sign_in_button).performClick();
        Host.idle();
        // Read before sign-out so this exact token can be replayed afterwards, proving the server
        // no longer accepts it.
        String refreshToken = prefs.getString("refresh_token", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        assertTrue(CommonUtils.getBooleanPreference(app, "gcmRegisteredWithServer"));

        main.findViewById(R.id.btn_auth).performClick();
        Host.idle();

        // Sign-out must leave the hub for StarterActivity, with the flag set that skips automatic
        // sign-in.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(StarterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_auto_sign_in_skip", false));
        assertFalse(prefs.getBoolean("automatic_sign_in", false));
        assertNull(prefs.getString("refresh_token", null));
        assertNull(SDKContext.getContextInstance().getAccessToken());
        // The old refresh token is rejected with invalid_grant, so the logout reached the server
        // and did not only clear local state.
        assertEquals("invalid_grant", refreshError(refreshToken).getErrorMessage());
        // A fresh session is needed for the unregister call; DEVICE_NOT_FOUND then shows that
        // sign-out removed this device's record.
        StubSignIn.signIn();
        assertEquals("DEVICE_NOT_FOUND", unregisterError(CommonUtils.getUniqueDeviceID(app)).getErrorMessage());
    }

    @Test
    public void signOutInTheHomeFirstFlowClearsTheInboxListAndBadgeAtOnce() throws Exception {
        // Anonymous brand subclass that changes only the login flow. In this flow, signing out
        // keeps the user on the hub instead of going back to the start.
        IncentivioAplication.getIncentivioAplicationInstance().setBrand(new TheBiggChillProperties() {
            @Override
            public IBrandProperties.LoginFlow getLoginFlow() {
                return IBrandProperties.LoginFlow.HOME_SCREEN_FIRST;
            }
        });
        Host.idle();
        SignedIn.demoUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idle();
        // The demo user's inbox holds "Free smoothie", so its presence proves the list and badge
        // were filled before sign-out.
        assertTrue(Screen.visibleTexts(main).contains("Free smoothie"));
        assertTrue(inboxBadgeShown(main));

        main.findViewById(R.id.btn_auth).performClick();
        Host.idle();
        // A frame passes, as on a device, so the tab strip redraws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // The hub stays, signed out, with no list or count left from the user.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(Screen.visibleTexts(main).contains("Free smoothie"));
        assertFalse(inboxBadgeShown(main));
    }

    /**
     * Looks only at the tab rows currently laid out. A badge counts as shown only when it is
     * visible and has text, so a visible but empty badge reads as hidden.
     */
    private static boolean inboxBadgeShown(MainActivity main) {
        RecyclerView tabs = main.findViewById(R.id.rv_bottom_tab_menu);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView badge = tabs.getChildAt(i).findViewById(R.id.inbox_count);
            if (badge.getVisibility() == View.VISIBLE && badge.length() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the service through Robolectric so its onCreate runs. Success is ignored, so a null
     * result means the refresh was accepted.
     */
    private IncentivioException refreshError(String refreshToken) throws IncentivioException {
        error[0] = null;
        AuthenticationService service = Robolectric.buildService(AuthenticationService.class).create().get();
        service.setAuthenticationServiceListener(new AuthenticationServiceListener() {
            @Override
            public void onAuthenticationServiceSuccess(AuthenticationResponse response) {
            }

            @Override
            public void onAuthenticationServiceError(IncentivioException exception) {
                error[0] = exception;
            }
        });
        service.refreshAuthenticationToken(new RefreshAuthenticationRequest(refreshToken), null);
        // error[0] is read only after Host.idle, by which point the listener has been called.
        Host.idle();
        return error[0];
    }

    /**
     * Same pattern as refreshError: null means the device was still found and unregistered, and an
     * error carries the server's reason.
     */
    private IncentivioException unregisterError(String deviceId) throws IncentivioException {
        error[0] = null;
        GCMDeviceUnregisterService service = Robolectric.buildService(GCMDeviceUnregisterService.class).create().get();
        service.setGCMDeviceUnregisterListener(new GCMDeviceUnregisterListener() {
            @Override
            public void onUnregisterDeviceSuccess() {
            }

            @Override
            public void onUnregisterError(IncentivioException e) {
                error[0] = e;
            }
        });
        service.unregisterDevice(deviceId);
        Host.idle();
        return error[0];
    }
}
