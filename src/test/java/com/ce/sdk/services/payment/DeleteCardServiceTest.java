/*
 * Checks that DeleteCardService removes a card from the signed-in user's wallet and reports an
 * unknown instrument as a server error. setUp signs in against a fresh StubBackend, so every call
 * runs with a session. deleteCard captures the listener's outcome in deleted or error. inWallet
 * reads the card list back to see whether an instrument id is still present. The removal test
 * calls inWallet before and after deleting, so it depends on the stub backend's state changing
 * between calls within one test.
 */
package com.ce.sdk.services.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
public class DeleteCardServiceTest {

    /**
     * Instrument id that the stub backend is expected to hold in the signed-in user's wallet at
     * the start of each test.
     */
    private static final String GIFT_CARD_INSTRUMENT = "gc-pi-1001";

    private StubBackend backend;
    /**
     * A boxed Boolean, so null can mean the success callback never ran, as distinct from a
     * reported false.
     */
    private Boolean deleted;
    private IncentivioException error;
    private CardListResponse cards;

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

    private void deleteCard(String id) throws IncentivioException {
        DeleteCardService service = Robolectric.buildService(DeleteCardService.class).create().get();
        service.setDeleteCardListener(new DeleteCardListener() {
            @Override
            public void onCardDeleteSuccess(Boolean success) {
                deleted = success;
            }

            @Override
            public void onCardDeleteError(IncentivioException e) {
                error = e;
            }
        });
        service.deleteCard(id);
        Host.idle();
    }

    /**
     * Fetches the current card list and scans it for an exact match on the payment instrument id,
     * reading cards only after Host.idle(). It writes to the same error field as deleteCard, so an
     * assertNull(error) after a deletion also covers any list call made before it.
     */
    private boolean inWallet(String id) throws IncentivioException {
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
        for (CreditCard card : cards.getPaymentInstruments()) {
            if (id.equals(card.getPaymentInstrumentId())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void removedCardLeavesTheWallet() throws Exception {
        // Checks the precondition first; without it, the assertFalse below could pass because the
        // card was never in the wallet.
        assertTrue(inWallet(GIFT_CARD_INSTRUMENT));

        deleteCard(GIFT_CARD_INSTRUMENT);

        assertNull(error);
        assertTrue(deleted);
        assertFalse(inWallet(GIFT_CARD_INSTRUMENT));
    }

    @Test
    public void unknownCardEndsInAServerError() throws Exception {
        deleteCard("pi-unknown");

        // Null rather than false shows that the success callback was never invoked.
        assertNull(deleted);
        assertEquals(1004, error.getStatusCode());
        assertEquals("PAYMENT_INSTRUMENT_NOT_FOUND", error.getErrorMessage());
    }
}
