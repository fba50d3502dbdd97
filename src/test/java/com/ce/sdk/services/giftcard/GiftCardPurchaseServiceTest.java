/*
 * Sends GiftCardPurchaseRequests through GiftCardPurchaseService against a signed-in StubBackend,
 * one request per wallet job. The GiftCardResponse or error is read from the listener. The request
 * helper fills the fields all jobs share, and each test adds only the fields that tell the jobs
 * apart. An amount alone buys a new card. An amount with a cardIdentifier adds value to an
 * existing card. A card number as payment token, with a security code and no amount, adds a card.
 */
package com.ce.sdk.services.giftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.payment.OrderStatus;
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

/**
 * The three gift card wallet jobs, with requests built as the app's screens build them: buying an
 * e-gift card (OrderPaymentActivity: amount = display total x 1000), adding value to a card
 * (AddFundBottomSheet / GiftCardViewActivity: cardIdentifier = the card's payment instrument id)
 * and adding an existing card (AddGiftCardFragmentBottomSheet: card number as payment token,
 * security code, no amount).
 */
@RunWith(RobolectricTestRunner.class)
public class GiftCardPurchaseServiceTest {

    /**
     * Started fresh for each test, so a top-up in one test does not carry into another test's
     * balance.
     */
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
     * Sets the listener before purchaseGiftCard and idles afterwards, so card or error are read
     * only after that step.
     */
    private void purchase(GiftCardPurchaseRequest request) throws IncentivioException {
        GiftCardPurchaseService service = Robolectric.buildService(GiftCardPurchaseService.class).create().get();
        service.setGiftCardPurchaseListener(new GiftCardPurchaseListener() {
            @Override
            public void onGiftCardPurchaseSuccess(GiftCardResponse response) {
                card = response;
            }

            @Override
            public void onGiftCardPurchaseError(IncentivioException e) {
                error = e;
            }
        });
        service.purchaseGiftCard(request, null);
        Host.idle();
    }

    /**
     * The user id is read from SDKContext, so this must be called after setUp has signed in.
     */
    private static GiftCardPurchaseRequest request(String paymentToken) {
        GiftCardPurchaseRequest request = new GiftCardPurchaseRequest();
        request.setClientId(StubSignIn.CLIENT_ID);
        request.setUserId(SDKContext.getContextInstance().getAccountID());
        request.setLocationId("store-1001");
        request.setPaymentType("CARD_NOT_PRESENT");
        request.setSourceType("MOBILE");
        request.setPaymentToken(paymentToken);
        return request;
    }

    @Test
    public void newEGiftCardIsBought() throws Exception {
        GiftCardPurchaseRequest request = request("tok_visa_4242");
        // Amounts are in thousandths: "25000" is 25.00, which matches the 25.0 balance asserted
        // below.
        request.setAmount("25000");

        purchase(request);

        assertNull(error);
        assertNotNull(card.getCardIdentifier());
        assertEquals(OrderStatus.PAYMENT_SUCCESS, card.getPaymentStatus());
        assertEquals(25.0, Double.parseDouble(card.getCardAccountBalance()), 0.001);
    }

    @Test
    public void valueIsAddedToTheUsersCard() throws Exception {
        GiftCardPurchaseRequest request = request("tok_visa_4242");
        // "10000" adds 10.00 to card gc-pi-1001, which GiftCardServiceTest shows holding 25.00, so
        // the balance becomes 35.0.
        request.setAmount("10000");
        request.setCardIdentifier("gc-pi-1001");

        purchase(request);

        assertNull(error);
        // The response names the card by its number, not by the payment instrument id that was
        // sent.
        assertEquals("6006491234567890", card.getCardIdentifier());
        assertEquals(35.0, Double.parseDouble(card.getCardAccountBalance()), 0.001);
    }

    @Test
    public void existingCardIsAddedToTheWallet() throws Exception {
        // When adding an existing card, the card number itself goes in as the payment token, and
        // no amount is set.
        GiftCardPurchaseRequest request = request("6006499876543210");
        request.setCardSecurityCode("4321");
        request.setLastFour("3210");

        purchase(request);

        assertNull(error);
        assertEquals("6006499876543210", card.getCardIdentifier());
        // The added card gets a payment instrument id, the value a later top-up sends as
        // cardIdentifier.
        assertNotNull(card.getPaymentInstrumentId());
    }

    @Test
    public void inactiveCardIsRefusedWithItsServerCode() throws Exception {
        GiftCardPurchaseRequest request = request("6006490000000000");
        request.setCardSecurityCode("0000");

        purchase(request);

        assertNull(card);
        assertEquals(1004, error.getStatusCode());
        // The inactive card is refused with status 1004 and ERROR_DUE_TO_INACTIVE_CARD, and no
        // response reaches the success callback.
        assertEquals("ERROR_DUE_TO_INACTIVE_CARD", error.getErrorMessage());
    }
}
