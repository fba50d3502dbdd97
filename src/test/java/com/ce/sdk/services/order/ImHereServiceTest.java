/*
 * Checks the call that tells the store the customer has arrived for an order. Each test starts a
 * fresh backend, signs in, and creates an order holding one cookie. It then marks the customer as
 * arrived and inspects the messages the listener collected. The paid case must call
 * StubSession.pay before markImHere. The unpaid case skips payment and expects the server's
 * refusal text as its one message.
 */
package com.ce.sdk.services.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.order.AddOrderItemResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stub.backend.StubBackend;

/** Job 16 ("I'm here" on a paid pickup order): ImHereService; the answer is shown as a message. */
@RunWith(RobolectricTestRunner.class)
public class ImHereServiceTest {

    private StubBackend backend;
    private String orderId;
    /**
     * Collects every message the listener receives during one test. JUnit builds a new instance
     * per test, so the list starts empty each time.
     */
    private final List<String> messages = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // start must run before signIn and before any service is built, because it points the SDK
        // at this backend.
        backend = StubSession.start();
        StubSession.signIn();
        orderId = AddOrderItemServiceTest.createOrder();
        final AddOrderItemResponse[] added = new AddOrderItemResponse[1];
        AddOrderItemService add = StubSession.service(AddOrderItemService.class);
        add.setAddOrderItemListener(new AddOrderItemListener() {
            @Override
            public void onOrderItemAddSuccess(AddOrderItemResponse response) {
                added[0] = response;
            }

            @Override
            public void onOrderItemAddError(IncentivioException exception) {
                throw new AssertionError(exception.getErrorMessage());
            }
        });
        // The order needs a line in it before it can be paid or marked as arrived.
        add.addOrderItem(orderId, AddOrderItemServiceTest.item("item-cookie", 1));
        Host.idle();
    }

    @After
    public void tearDown() {
        StubSession.stop(backend);
    }

    /**
     * Passes the account ID from SDKContext, so this only works after the sign-in in setUp.
     * Host.idle lets the queued request and its callback run before the assertions read messages.
     */
    private void markImHere() throws IncentivioException {
        ImHereService service = StubSession.service(ImHereService.class);
        service.markImHere(SDKContext.getContextInstance().getAccountID(), orderId, new ImHereListener() {
            @Override
            public void onImHereResponseMessage(String message) {
                messages.add(message);
            }
        });
        Host.idle();
    }

    @Test
    public void theStoreIsToldTheCustomerOfAPaidPickupOrderHasArrived() throws Exception {
        StubSession.pay(orderId);

        markImHere();

        // There is exactly one message because success and refusal both come back through the same
        // callback.
        assertEquals(1, messages.size());
        assertTrue(messages.get(0), messages.get(0).startsWith("Thanks!"));
    }

    @Test
    public void anOrderNotYetPaidGetsTheServersRefusalAsMessage() throws Exception {
        markImHere();

        assertEquals(1, messages.size());
        assertEquals("This order cannot be marked as arrived", messages.get(0));
    }
}
