/*
 * Registers a device through GCMDeviceRegisterService against a StubBackend, once signed in and
 * once not. Unlike the other service tests here, setUp only points the SDK at the backend. Sign-in
 * is left to each test, so the unsigned case can run with no session.
 */
package com.ce.sdk.services.devicemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.exception.IncentivioException;
import com.ce.testing.Host;
import com.ce.testing.StubSignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class GCMDeviceRegisterServiceTest {

    private StubBackend backend;
    /**
     * Set only by the success callback, so it stays false when the error path is taken.
     */
    private boolean registered;
    private IncentivioException error;

    @Before
    public void setUp() {
        backend = StubBackend.start();
        StubSignIn.useBackend(backend.baseUrl());
    }

    @After
    public void tearDown() {
        SDKContext.getContextInstance().clearAuthenticationSession();
        backend.stop();
    }

    /**
     * Sends fixed device and token values, with the listener set before the call and Host.idle()
     * after it, so the fields are read only after that step.
     */
    private void register() throws IncentivioException {
        GCMDeviceRegisterService service = Robolectric.buildService(GCMDeviceRegisterService.class).create().get();
        service.setGCMDeviceRegisterListener(new GCMDeviceRegisterListener() {
            @Override
            public void onRegisterDeviceSuccess() {
                registered = true;
            }

            @Override
            public void onRegisterError(IncentivioException e) {
                error = e;
            }
        });
        service.registerDevice("device-unique-1", "fcm-token-1");
        Host.idle();
    }

    @Test
    public void signedInUsersDeviceIsRegistered() throws Exception {
        // Sign-in must come before register, since registerDevice is called inside it.
        StubSignIn.signIn();

        register();

        assertNull(error);
        assertTrue(registered);
    }

    @Test
    public void registrationWithoutSignInEndsInAServerError() throws Exception {
        register();

        assertFalse(registered);
        // Without a session the backend answers with status 1004, and only the error callback
        // runs.
        assertEquals(1004, error.getStatusCode());
    }
}
