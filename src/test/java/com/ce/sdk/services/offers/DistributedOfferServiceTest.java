/*
 * Marks a distributed offer as DELETED through DistributedOfferService while signed in, and checks
 * the response or error at its listener. setUp starts a StubBackend, points the SDK at it and
 * signs in through StubSignIn, so every request carries a session. tearDown clears that session
 * from the shared SDKContext before the backend stops, so the next test does not start signed in.
 * delete() builds the service, sends the status update and runs Host.idle() so the callback has
 * fired before the asserts.
 */
package com.ce.sdk.services.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.Offers.DistributedOfferStatusUpdateRequest;
import com.ce.sdk.domain.Offers.OfferStatusUpdateResponse;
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
public class DistributedOfferServiceTest {

    private StubBackend backend;
    private OfferStatusUpdateResponse updated;
    private IncentivioException error;

    @Before
    public void setUp() throws Exception {
        backend = StubBackend.start();
        StubSignIn.useBackend(backend.baseUrl());
        // The offer update is made as the signed-in user, so the sign-in must come before
        // delete().
        StubSignIn.signIn();
    }

    @After
    public void tearDown() {
        // The session set in setUp lives in the shared SDKContext, so it is cleared here.
        SDKContext.getContextInstance().clearAuthenticationSession();
        backend.stop();
    }

    private void delete(String distributedOfferId) throws IncentivioException {
        DistributedOfferService service = Robolectric.buildService(DistributedOfferService.class).create().get();
        service.setDistributedOfferUpdateStatusListener(new DistributedOfferUpdateStatusListener() {
            @Override
            public void onDistributedOfferUpdateStatusSuccess(OfferStatusUpdateResponse response) {
                updated = response;
            }

            @Override
            public void onDistributedOfferUpdateStatusError(IncentivioException e) {
                error = e;
            }
        });
        // The request pairs the offer id with the target status string DELETED.
        service.updateDistributedOfferStatus(new DistributedOfferStatusUpdateRequest(distributedOfferId, "DELETED"));
        Host.idle();
    }

    @Test
    public void offerIsDeleted() throws Exception {
        delete("do-1001");

        assertNull(error);
        // Success carries the HTTP-style status 200 in the response, while refusals arrive as an
        // exception with 1004.
        assertEquals(200, updated.getStatusCode());
    }

    @Test
    public void unknownOfferEndsInAServerError() throws Exception {
        delete("do-unknown");

        assertNull(updated);
        assertEquals(1004, error.getStatusCode());
        assertEquals("OFFER_NOT_FOUND", error.getErrorMessage());
    }
}
