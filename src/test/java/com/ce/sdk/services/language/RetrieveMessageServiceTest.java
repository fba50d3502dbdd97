/*
 * Downloads the server's error messages through RetrieveMessageService without signing in. It then
 * checks that an IncentivioException's description is taken from a localised text once
 * multi-language support and a language code are set on SDKContext. tearDown resets both settings,
 * so later tests start with multi-language support off and no language code.
 */
package com.ce.sdk.services.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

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
import org.robolectric.RuntimeEnvironment;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class RetrieveMessageServiceTest {

    private StubBackend backend;
    /**
     * Set only by the success callback, so it stays false if the download fails.
     */
    private boolean retrieved;
    private IncentivioException error;

    @Before
    public void setUp() {
        backend = StubBackend.start();
        StubSignIn.useBackend(backend.baseUrl());
    }

    @After
    public void tearDown() {
        SDKContext.getContextInstance().setMultiLanguageSupport(false);
        SDKContext.getContextInstance().setLanguageCode(null);
        backend.stop();
    }

    @Test
    public void downloadedMessagesLocaliseServerErrors() throws Exception {
        RetrieveMessageService service = Robolectric.buildService(RetrieveMessageService.class).create().get();
        service.setRetrieveMessageListener(new RetrieveMessageListener() {
            @Override
            public void onMessageRetrieveSuccess() {
                retrieved = true;
            }

            @Override
            public void onMessageRetrieveError(IncentivioException e) {
                error = e;
            }
        });

        // No sign-in is done in setUp, so the download runs without a session.
        service.retrieveErrorMessages();
        Host.idle();

        assertNull(error);
        assertTrue(retrieved);
        // Both settings are switched on only after the download, so they affect just the
        // description lookup below.
        SDKContext.getContextInstance().setMultiLanguageSupport(true);
        SDKContext.getContextInstance().setLanguageCode("EN");
        Context context = RuntimeEnvironment.getApplication();
        // The exception carries its own description. A pass therefore shows that
        // getErrorDescription replaced it with the text looked up for PAYMENT_DECLINED.
        IncentivioException declined = new IncentivioException(1004, "PAYMENT_DECLINED", "The payment was not accepted");
        assertEquals("Your card was declined. Please try another card.", declined.getErrorDescription(context));
    }
}
