/*
 * Fetches the user's gift card through GiftCardService against a signed-in StubBackend. A null
 * identifier asks for the default card, and a card number asks for that card. The listener stores
 * the outcome in the card and error fields, which are fresh for each test.
 */
package com.ce.sdk.services.giftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
public class GiftCardServiceTest {

    private StubBackend backend;
    private GiftCardResponse card;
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
     * Sets the listener before getMyGiftCard and idles afterwards, so the fields are read only
     * after that step.
     */
    private void getMyGiftCard(String cardIdentifier) throws IncentivioException {
        GiftCardService service = Robolectric.buildService(GiftCardService.class).create().get();
        service.setGiftCardListener(new GiftCardListener() {
            @Override
            public void onGiftCardSuccess(GiftCardResponse response) {
                card = response;
            }

            @Override
            public void onGiftCardError(IncentivioException e) {
                error = e;
            }
        });
        service.getMyGiftCard(cardIdentifier);
        Host.idle();
    }

    @Test
    public void defaultGiftCardIsShownWithItsBalance() throws Exception {
        // Null asks for the default card, which is 6006491234567890 with a balance of 25.0.
        getMyGiftCard(null);

        assertNull(error);
        assertEquals("6006491234567890", card.getCardIdentifier());
        assertEquals(25.0, Double.parseDouble(card.getCardAccountBalance()), 0.001);
    }

    @Test
    public void namedGiftCardIsShown() throws Exception {
        getMyGiftCard("6006491234567890");

        assertNull(error);
        // The number maps to payment instrument gc-pi-1001, the id GiftCardPurchaseServiceTest
        // sends as cardIdentifier when adding value.
        assertEquals("gc-pi-1001", card.getPaymentInstrumentId());
    }

    @Test
    public void unknownGiftCardEndsInAServerError() throws Exception {
        // A number the backend does not hold is refused with status 1004 and GIFT_CARD_NOT_FOUND.
        getMyGiftCard("6006491111111111");

        assertNull(card);
        assertEquals(1004, error.getStatusCode());
        assertEquals("GIFT_CARD_NOT_FOUND", error.getErrorMessage());
    }
}
