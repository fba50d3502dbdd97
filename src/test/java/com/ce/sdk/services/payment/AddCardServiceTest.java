/*
 * Covers saving and editing wallet payment instruments through AddCardService, and checks each
 * change by reading the wallet back through CardListService. Unlike the order tests, it wires the
 * backend and sign-in itself. tearDown clears the authentication session before stopping the
 * backend. addCard and updateCard both report into the same added and error fields. savedCard
 * reloads the wallet into cards and picks the entry with the given last four digits. On success
 * error stays null and added is true; a server refusal leaves added null and carries status 1004
 * with an error name.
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
public class AddCardServiceTest {

    private StubBackend backend;
    /**
     * Boxed, so the error cases can assert null and so prove the success callback never ran.
     */
    private Boolean added;
    private IncentivioException error;
    /**
     * Holds the latest wallet listing, which each savedCard call replaces.
     */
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

    private void addCard(CreditCard card) throws IncentivioException {
        AddCardService service = Robolectric.buildService(AddCardService.class).create().get();
        service.setAddCardListener(new AddCardListener() {
            @Override
            public void onAddCardSuccess(Boolean success) {
                added = success;
            }

            @Override
            public void onAddCardError(IncentivioException e) {
                error = e;
            }
        });
        service.addCard(card, null);
        Host.idle();
    }

    /**
     * Lists the current wallet and returns the first card whose last four digits match, or null
     * when none does. If two cards shared those digits, only the first would be returned.
     */
    private CreditCard savedCard(String lastFour) throws IncentivioException {
        CardListService service = Robolectric.buildService(CardListService.class).create().get();
        service.setCardListListener(new CardListListener() {
            @Override
            public void onGetOCardListSuccess(CardListResponse response) {
                cards = response;
            }

            @Override
            public void onGetCardListError(IncentivioException e) {
                // A listing error lands in the same error field that the add and update assertions
                // read.
                error = e;
            }
        });
        service.getCardList();
        Host.idle();
        for (CreditCard card : cards.getPaymentInstruments()) {
            if (lastFour.equals(card.getLastFour())) {
                return card;
            }
        }
        return null;
    }

    /**
     * Every card from this builder ends in 4444 with the nickname Everyday, so savedCard("4444")
     * finds it. Only the token differs between the saved case and the declined case.
     */
    private static CreditCard card(String token) {
        CreditCard card = new CreditCard();
        card.setPaymentType("CARD_NOT_PRESENT");
        card.setPaymentToken(token);
        card.setCardType("MASTERCARD");
        card.setLastFour("4444");
        card.setNickname("Everyday");
        card.setExpirationMonth(12);
        card.setExpirationYear(2099);
        return card;
    }

    @Test
    public void newCardIsSavedToTheWallet() throws Exception {
        addCard(card("tok_mastercard_4444"));

        assertNull(error);
        assertTrue(added);
        assertEquals("Everyday", savedCard("4444").getNickname());
    }

    /** As ManageGiftCardBottomSheet saves a wallet gift card's new nickname and primary flag. */
    @Test
    public void walletGiftCardGetsANewNickname() throws Exception {
        CreditCard change = new CreditCard();
        // The card ending 7890 must already be in the wallet before the test starts. Only its ID,
        // the default flag and the new nickname are sent, and they go through addCard rather than
        // updateCard.
        change.setPaymentInstrumentId(savedCard("7890").getPaymentInstrumentId());
        change.setIsDefault(true);
        change.setNickname("Birthday card");

        addCard(change);

        assertNull(error);
        assertTrue(added);
        assertEquals("Birthday card", savedCard("7890").getNickname());
    }

    @Test
    public void declinedCardEndsInAServerError() throws Exception {
        // Only the token differs from the success case, yet the server declines the card.
        addCard(card("tok_decline_4444"));

        assertNull(added);
        assertEquals(1004, error.getStatusCode());
        assertEquals("CARD_DECLINED", error.getErrorMessage());
    }

    /**
     * Wired the same way as addCard but calls updateCard, which takes only the card.
     */
    private void updateCard(CreditCard card) throws IncentivioException {
        AddCardService service = Robolectric.buildService(AddCardService.class).create().get();
        service.setAddCardListener(new AddCardListener() {
            @Override
            public void onAddCardSuccess(Boolean success) {
                added = success;
            }

            @Override
            public void onAddCardError(IncentivioException e) {
                error = e;
            }
        });
        service.updateCard(card);
        Host.idle();
    }

    /** As CreditCardAddEditFragmentBottom saves a saved card's nickname, expiry and default flag. */
    @Test
    public void editedCardKeepsItsNewNicknameAndExpiry() throws Exception {
        CreditCard change = new CreditCard();
        // The edit is checked through savedCard("4242"), so the instrument with this ID must be
        // the card ending 4242.
        change.setPaymentInstrumentId("pi-1001");
        change.setNickname("Travel card");
        change.setExpirationMonth(3);
        change.setExpirationYear(2032);
        change.setIsDefault(true);

        updateCard(change);

        assertNull(error);
        assertTrue(added);
        CreditCard saved = savedCard("4242");
        assertEquals("Travel card", saved.getNickname());
        assertEquals(3, saved.getExpirationMonth());
        assertEquals(2032, saved.getExpirationYear());
        assertTrue(saved.getIsDefault());
    }

    /** As CreditCardPaymentActivity makes a card the default one, sending no expiry date. */
    @Test
    public void cardMadeDefaultKeepsItsExpiry() throws Exception {
        // Saves a fresh 4444 card first, so the default flag has another card to move to.
        addCard(card("tok_mastercard_4444"));
        CreditCard change = new CreditCard();
        change.setPaymentInstrumentId(savedCard("4444").getPaymentInstrumentId());
        change.setNickname("Everyday");
        // No expiry month or year is set here. The assertions below show that the 12 and the year
        // stored by card() are kept.
        change.setIsDefault(true);

        updateCard(change);

        assertNull(error);
        assertTrue(added);
        CreditCard saved = savedCard("4444");
        assertTrue(saved.getIsDefault());
        assertEquals(12, saved.getExpirationMonth());
        assertEquals(2099, saved.getExpirationYear());
        // Moving the default flag to the 4444 card clears it on the 4242 card.
        assertFalse(savedCard("4242").getIsDefault());
    }

    @Test
    public void updateOfAnUnknownCardEndsInAServerError() throws Exception {
        CreditCard change = new CreditCard();
        change.setPaymentInstrumentId("pi-unknown");
        change.setNickname("Nobody's");

        // An instrument ID the server does not know yields 1004 with PAYMENT_INSTRUMENT_NOT_FOUND,
        // and the success callback never runs.
        updateCard(change);

        assertNull(added);
        assertEquals(1004, error.getStatusCode());
        assertEquals("PAYMENT_INSTRUMENT_NOT_FOUND", error.getErrorMessage());
    }
}
