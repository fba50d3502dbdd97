/*
 * Runs CheckInService against a StubBackend started for each test and signed in through
 * StubSignIn. The listener's success response or error is captured into fields that the tests then
 * assert on. setUp points the SDK at the backend before signing in. tearDown clears the session
 * and stops the backend, so every test begins signed out and with a fresh backend.
 */
package com.ce.sdk.services.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.Offers.DistributedOfferResponse;
import com.ce.sdk.domain.checkin.CheckInResponse;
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

/** Check in at a shop by its code, as CheckInResultFragment does. */
@RunWith(RobolectricTestRunner.class)
public class CheckInServiceTest {

    private StubBackend backend;
    /**
     * Exactly one of checkedIn and error is expected to be set by a check-in; both start null in
     * each test's new instance.
     */
    private CheckInResponse checkedIn;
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
     * Creates the service through Robolectric so its onCreate runs. The listener is set before
     * checkIn and the call is followed by Host.idle(), so the callback's field is read only after
     * that step.
     */
    private void checkIn(String code) throws IncentivioException {
        CheckInService service = Robolectric.buildService(CheckInService.class).create().get();
        service.setCheckInListener(new CheckInListener() {
            @Override
            public void onCheckInSuccess(CheckInResponse response) {
                checkedIn = response;
            }

            @Override
            public void onCheckInError(IncentivioException e) {
                error = e;
            }
        });
        service.checkIn(code);
        Host.idle();
    }

    @Test
    public void shopCodeBringsTheCheckInOffer() throws Exception {
        checkIn("CHILL1001");

        assertNull(error);
        // The valid shop code yields exactly one distributed offer and no distributed messages.
        assertEquals(1, checkedIn.getDistributedOffers().size());
        DistributedOfferResponse offer = checkedIn.getDistributedOffers().get(0);
        assertEquals("off-checkin", offer.getOfferId());
        // Only the presence of the distributed offer id is checked, not its value.
        assertTrue(offer.getDistributedOfferId() != null);
        assertTrue(checkedIn.getDistributedMessages().isEmpty());
    }

    @Test
    public void unknownCodeEndsInAServerError() throws Exception {
        checkIn("NOSUCHSHOP");

        assertNull(checkedIn);
        // An unknown code comes back as status 1004, with the error name carried in
        // getErrorMessage.
        assertEquals(1004, error.getStatusCode());
        assertEquals("INVALID_CHECK_IN_CODE", error.getErrorMessage());
    }
}
