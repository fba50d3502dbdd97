/*
 * Checks that signing in as a guest at checkout registers the device for push through the backend,
 * and that it does not when push is switched off. Before each test, the shared preferences the app
 * reads are given a push token. Each test opens the sign-in screen, signs in with the stub
 * account, and then reads the flags and device id the app writes back to preferences.
 */
package com.ce.android.base.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.ce.android.base.app.IncentivioAplication;
import com.ce.android.base.app.R;
import com.ce.testing.Host;
import com.ce.testing.StubSignIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push registration when a guest signs in at checkout: the device is registered with the stand-in
 * under the push token, unless the user has turned push messages off.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {

    /**
     * Any string serves here. The tests only compare it with the device id stored afterwards.
     */
    private static final String PUSH_TOKEN = "fcm-token-of-this-device";

    private Context app;
    private SharedPreferences prefs;

    @Before
    public void thePushLibraryHasHandedOverAToken() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("myPreference", Context.MODE_PRIVATE);
        // commit writes synchronously, so the token is in place before any screen reads it.
        prefs.edit().putString("fcm.token", PUSH_TOKEN).commit();
        Host.idle();
    }

    private void signInAtCheckout() {
        Intent checkout = new Intent(app, OrderAuthenticationActivity.class)
                .putExtra(OrderAuthenticationActivity.EXTRA_ORDER_AUTHENTICATION_STATUS, false);
        OrderAuthenticationActivity auth = Robolectric.buildActivity(OrderAuthenticationActivity.class, checkout).setup().get();
        Host.idle();
        ((EditText) auth.findViewById(R.id.email)).setText(StubSignIn.EMAIL);
        ((EditText) auth.findViewById(R.id.password)).setText(StubSignIn.PASSWORD);
        auth.findViewById(R.id.sign_in_button).performClick();
        Host.idle();
        // A session must exist before the push checks mean anything, since registration follows a
        // successful sign-in.
        assertNotNull(IncentivioAplication.getIncentivioAplicationInstance().getAuthenticationSession());
    }

    @Test
    public void signingInAtCheckoutRegistersTheDeviceForPush() {
        signInAtCheckout();

        assertTrue(prefs.getBoolean("gcmRegisteredWithServer", false));
        // The stored device id is the push token itself.
        assertEquals(PUSH_TOKEN, app.getSharedPreferences("DeviceIdStore", Context.MODE_PRIVATE).getString("deviceId", null));
    }

    @Test
    public void aUserWhoTurnedPushOffIsNotRegistered() {
        // The switch is turned off before sign-in, because registration is decided while signing
        // in.
        prefs.edit().putBoolean("isGCMEnabled", false).commit();

        signInAtCheckout();

        assertFalse(prefs.getBoolean("gcmRegisteredWithServer", false));
        assertFalse(app.getSharedPreferences("DeviceIdStore", Context.MODE_PRIVATE).contains("deviceId"));
    }
}
