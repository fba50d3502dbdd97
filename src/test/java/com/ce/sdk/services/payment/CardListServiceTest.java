/*
 * Checks that CardListService returns the wallet to a signed-in user and reports an error to its
 * listener when no one is signed in. Each test runs against a fresh StubBackend that setUp starts
 * and hands to StubSignIn. getCardList records the outcome in either cards or error through the
 * listener. tearDown clears the SDK's authentication session so that one test's sign-in never
 * carries into the next.
 */
package com.ce.sdk.services.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.payment.CardListResponse;
import com.ce.sdk.domain.payment.CreditCard;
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
public class CardListServiceTest {

    private StubBackend backend;
    /**
     * Set only by the success callback, so it stays null when the call fails; the no-sign-in test
     * relies on that null.
     */
    private CardListResponse cards;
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
     * Builds the service through Robolectric and attaches a listener that stores the outcome. It
     * then calls Host.idle(), so callers read cards and error only after the point where the tests
     * expect the callback to have run.
     */
    private void getCardList() throws IncentivioException {
        CardListService service = Robolectric.buildService(CardListService.class).create().get();
        service.setCardListListener(new CardListListener() {
            @Override
            public void onGetOCardListSuccess(CardListResponse response) {
                cards = response;
            }

            @Override
            public void onGetCardListError(IncentivioException e) {
                error = e;
            }
        });
        service.getCardList();
        Host.idle();
    }

    @Test
    public void signedInUserSeesTheirGiftCardInTheWallet() throws Exception {
        StubSignIn.signIn();

        getCardList();

        assertNull(error);
        // The OR accumulates across every instrument, so the test passes if any card is a gift
        // card ending in 7890, whatever else the wallet holds.
        boolean giftCardListed = false;
        for (CreditCard card : cards.getPaymentInstruments()) {
            giftCardListed |= "GIFT_CARD".equals(card.getPaymentType()) && "7890".equals(card.getLastFour());
        }
        assertTrue(giftCardListed);
    }

    @Test
    public void listWithoutSignInEndsInAServerError() throws Exception {
        // StubSignIn.signIn() is not called here, so the request goes out with no session.
        getCardList();

        assertNull(cards);
        assertEquals(1004, error.getStatusCode());
    }
}
