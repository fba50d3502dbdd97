/*
 * Changes an inbox message's status through MessageStatusService and confirms it by reading the
 * inbox back through AppContentService. Both services run against a StubBackend signed in at
 * setUp. The backend keeps the new status between the two calls, so each test updates first and
 * reads afterwards. The unknown-id test only checks the update's error, with no read.
 */
package com.ce.sdk.services.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.Paging;
import com.ce.sdk.domain.appcontent.AppContentRequest;
import com.ce.sdk.domain.appcontent.AppMessagesResponse;
import com.ce.sdk.domain.message.MessageDetailBrief;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.appcontent.AppContentService;
import com.ce.sdk.services.appcontent.AppMessagesListener;
import com.ce.testing.Host;
import com.ce.testing.StubSignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.StubBackend;

/** Marks an inbox message read or deleted, as MessageDetailActivity and SurveyPageActivity do. */
@RunWith(RobolectricTestRunner.class)
public class MessageStatusServiceTest {

    private StubBackend backend;
    private boolean updated;
    private IncentivioException error;
    /**
     * Filled by inboxMessage from the fetched inbox page and replaced on every read.
     */
    private AppMessagesResponse messages;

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
     * Sends one status change, with the listener set before updateMessageStatus and Host.idle()
     * after it; updated is set only on success.
     */
    private void update(String distributedMessageId, String status) throws IncentivioException {
        MessageStatusService service = Robolectric.buildService(MessageStatusService.class).create().get();
        service.setMessageStatusListener(new MessageStatusListener() {
            @Override
            public void onMessageStatusUpdateSuccess() {
                updated = true;
            }

            @Override
            public void onMessageStatusUpdateError(IncentivioException e) {
                error = e;
            }
        });
        service.updateMessageStatus(distributedMessageId, status);
        Host.idle();
    }

    /**
     * Fetches one page of up to 100 messages with language "en" and scans it for the given id. It
     * returns the matching message, or null when the id is not on that page.
     */
    private MessageDetailBrief inboxMessage(String distributedMessageId) throws IncentivioException {
        AppContentService service = Robolectric.buildService(AppContentService.class).create().get();
        service.setAppMessagesListener(new AppMessagesListener() {
            @Override
            public void onAppMessagesServiceSuccess(AppMessagesResponse response) {
                messages = response;
            }

            @Override
            public void onAppMessagesServiceError(IncentivioException e) {
                error = e;
            }
        });
        // A count of 100 is meant to hold the whole inbox in one page, so a missing id reads as
        // removed.
        Paging paging = new Paging();
        paging.setCount(100);
        service.getAppMessages(new AppContentRequest("en", paging));
        Host.idle();
        for (MessageDetailBrief message : messages.getMessages()) {
            if (distributedMessageId.equals(message.getDistributedMessageId())) {
                return message;
            }
        }
        return null;
    }

    @Test
    public void openedMessageIsMarkedRead() throws Exception {
        update("dm-1002", "READ");

        assertNull(error);
        assertTrue(updated);
        // Reading the inbox back shows that the backend kept READ for dm-1002.
        assertEquals("READ", inboxMessage("dm-1002").getStatus());
    }

    @Test
    public void deletedMessageLeavesTheInbox() throws Exception {
        update("dm-1001", "DELETED");

        assertNull(error);
        assertTrue(updated);
        // A deleted message is left out of the inbox entirely, not listed with status DELETED.
        assertNull(inboxMessage("dm-1001"));
    }

    @Test
    public void unknownMessageEndsInAServerError() throws Exception {
        // An unknown id is refused with status 1004 and MESSAGE_NOT_FOUND, and updated stays
        // false.
        update("dm-unknown", "DELETED");

        assertFalse(updated);
        assertEquals(1004, error.getStatusCode());
        assertEquals("MESSAGE_NOT_FOUND", error.getErrorMessage());
    }
}
