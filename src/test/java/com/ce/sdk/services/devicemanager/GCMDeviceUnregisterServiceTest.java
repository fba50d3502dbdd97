/*
 * Unregisters devices through GCMDeviceUnregisterService against a StubBackend that is signed in
 * at setUp. The success test first registers the same device id with GCMDeviceRegisterService in
 * the same session. Unregistering therefore depends on state the backend keeps between the two
 * calls. The failure test uses an id that was never registered.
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
public class GCMDeviceUnregisterServiceTest {

    private StubBackend backend;
    /**
     * Set only by the unregister success callback.
     */
    private boolean unregistered;
    private IncentivioException error;

    @Before
    public void setUp() throws Exception {
        backend = StubBackend.start();
        StubSignIn.useBackend(backend.baseUrl());
        StubSignIn.signIn();
    }

    @After
    public void tearDown() {
        SDKContext.getContextInstance().clearAuthenticationSession();
        backend.stop();
    }

    /**
     * Builds a fresh service for each call, sets the listener before unregisterDevice and idles
     * afterwards, so the result fields are read only after that step.
     */
    private void unregister(String deviceId) throws IncentivioException {
        GCMDeviceUnregisterService service = Robolectric.buildService(GCMDeviceUnregisterService.class).create().get();
        service.setGCMDeviceUnregisterListener(new GCMDeviceUnregisterListener() {
            @Override
            public void onUnregisterDeviceSuccess() {
                unregistered = true;
            }

            @Override
            public void onUnregisterError(IncentivioException e) {
                error = e;
            }
        });
        service.unregisterDevice(deviceId);
        Host.idle();
    }

    @Test
    public void registeredDeviceIsUnregistered() throws Exception {
        // Registration runs first on the same backend and session, which is what gives the
        // unregister below a known device.
        GCMDeviceRegisterService register = Robolectric.buildService(GCMDeviceRegisterService.class).create().get();
        register.setGCMDeviceRegisterListener(new GCMDeviceRegisterListener() {
            @Override
            public void onRegisterDeviceSuccess() {
            }

            @Override
            public void onRegisterError(IncentivioException e) {
                // A registration failure lands in the same error field, so the later
                // assertNull(error) covers both calls.
                error = e;
            }
        });
        // The id here must match the one passed to unregister; the token is not needed for
        // unregistering.
        register.registerDevice("device-unique-1", "fcm-token-1");
        Host.idle();

        unregister("device-unique-1");

        assertNull(error);
        assertTrue(unregistered);
    }

    @Test
    public void unknownDeviceEndsInAServerError() throws Exception {
        unregister("device-never-registered");

        assertFalse(unregistered);
        // The never-registered id is refused with status 1004 and DEVICE_NOT_FOUND, and no success
        // callback runs.
        assertEquals(1004, error.getStatusCode());
        assertEquals("DEVICE_NOT_FOUND", error.getErrorMessage());
    }
}
