/*
 * Checks that TriggerPushService sends a test push only to a device whose FCM token the backend
 * already holds. setUp creates a signed-in session against a fresh StubBackend. trigger builds a
 * TriggerPushRequest with the token as its device id and records the result in two flags, since
 * the listener callbacks carry no data. The positive test first registers the device through
 * GCMDeviceRegisterService and lets that finish with Host.idle(); without that step the token
 * would be as unknown as in the negative test.
 */
package com.ce.sdk.services.push;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.push.TriggerPushRequest;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.devicemanager.GCMDeviceRegisterListener;
import com.ce.sdk.services.devicemanager.GCMDeviceRegisterService;
import com.ce.testing.Host;
import com.ce.testing.StubSignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.StubBackend;

/**
 * The test push of AppEnvActivity: addressed to the device by its stored FCM token.
 */
@RunWith(RobolectricTestRunner.class)
public class TriggerPushServiceTest {

    private StubBackend backend;
    /**
     * Two separate flags rather than one, so a test can show that exactly one of the two callbacks
     * ran.
     */
    private boolean sent;
    private boolean failed;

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

    private void trigger(String fcmToken) throws IncentivioException {
        TriggerPushService service = Robolectric.buildService(TriggerPushService.class).create().get();
        service.setTriggerPushListener(new TriggerPushListener() {
            @Override
            public void onPushTriggerSuccess() {
                sent = true;
            }

            @Override
            public void onPushTriggerError() {
                failed = true;
            }
        });
        TriggerPushRequest request = new TriggerPushRequest();
        request.setMessage("Test push");
        request.setDeviceType("android");
        // The token passed in fills the device id field; the positive test passes only because it
        // is the same token given at registration.
        request.setDeviceId(fcmToken);
        service.trigger(request);
        Host.idle();
    }

    @Test
    public void testPushIsSentToARegisteredDevice() throws Exception {
        GCMDeviceRegisterService register = Robolectric.buildService(GCMDeviceRegisterService.class).create().get();
        // The registration callbacks are left empty because this test checks only that the push
        // sent afterwards succeeds, not the registration itself.
        register.setGCMDeviceRegisterListener(new GCMDeviceRegisterListener() {
            @Override
            public void onRegisterDeviceSuccess() {
            }

            @Override
            public void onRegisterError(IncentivioException e) {
            }
        });
        register.registerDevice("device-unique-1", "fcm-token-1");
        Host.idle();

        trigger("fcm-token-1");

        assertTrue(sent);
        assertFalse(failed);
    }

    @Test
    public void pushToAnUnregisteredDeviceFails() throws Exception {
        // This test registers nothing, so no device holds this token.
        trigger("fcm-token-of-nobody");

        assertFalse(sent);
        assertTrue(failed);
    }
}
