/*
 * Runs GroupRetrievalService against a StubBackend that is started per test, covering both lookup
 * by group id and lookup by store plus group. setUp resets the shared SDKContext and aims it at
 * the backend. service() builds a Robolectric service, keeps the controller for tearDown, and
 * records the single callback in success or error. Each call is followed by Host.idle() so the
 * listener has run before the asserts; itemIds() then flattens the received group into a list of
 * its item ids.
 */
package com.ce.sdk.services.mobilelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.mobilelist.GroupResponse;
import com.ce.sdk.domain.mobilelist.Item;
import com.ce.sdk.exception.IncentivioException;
import com.ce.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import stub.backend.StubBackend;

/** Job 9 (customise an item in the cart): the item's group and options come from GroupRetrievalService. */
@RunWith(RobolectricTestRunner.class)
public class GroupRetrievalServiceTest {

    private StubBackend backend;
    /**
     * Set only by service(); tearDown destroys it only when a test got that far.
     */
    private ServiceController<GroupRetrievalService> controller;
    private GroupResponse success;
    private IncentivioException error;

    @Before
    public void setUp() {
        backend = StubBackend.start();
        // The shared SDKContext may still hold a session from an earlier test, so it is cleared
        // before the URL and client settings are replaced.
        SDKContext.getContextInstance().clearAuthenticationSession();
        SDKContext.getContextInstance().setBaseUrl(backend.baseUrl());
        SDKContext.getContextInstance().setClientId("thebiggchill");
        SDKContext.getContextInstance().setLanguageCode("EN");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        backend.stop();
    }

    private GroupRetrievalService service() {
        controller = Robolectric.buildService(GroupRetrievalService.class).create();
        GroupRetrievalService service = controller.get();
        service.setGroupRetrievalListener(new GroupRetrievalListener() {
            @Override
            public void onSuccess(GroupResponse groupResponse) {
                success = groupResponse;
            }

            @Override
            public void onError(IncentivioException exception) {
                error = exception;
            }
        });
        return service;
    }

    /**
     * Reads success without a null check, so callers assert that success is not null first. The
     * ids keep the order in which the group lists its items.
     */
    private List<String> itemIds() {
        List<String> ids = new ArrayList<>();
        for (Item item : success.getItems()) {
            ids.add(item.getItemId());
        }
        return ids;
    }

    @Test
    public void theGroupOfTheEditedItemComesWithItsItems() throws Exception {
        service().getGroupDetails("grp-froyo");
        Host.idle();

        assertNull(error);
        assertNotNull(success);
        assertEquals("grp-froyo", success.getGroupId());
        // The id list is passed as the assert message, so a failure shows which items did come
        // back.
        assertTrue(itemIds().toString(), itemIds().contains("item-froyo-small"));
    }

    @Test
    public void theCachedGroupOfTheStoreComesWithItsItems() throws Exception {
        // The cached lookup takes the store id as well as the group id; grp-drinks at store-1001
        // is expected to include item-coffee.
        service().getCachedGroupDetailsWithOptions("store-1001", "grp-drinks");
        Host.idle();

        assertNull(error);
        assertNotNull(success);
        assertEquals("grp-drinks", success.getGroupId());
        assertTrue(itemIds().toString(), itemIds().contains("item-coffee"));
    }

    @Test
    public void anUnknownGroupEndsInAServerError() throws Exception {
        // For an unknown group the listener gets 1004 and the server's code string, and no
        // GroupResponse is delivered.
        service().getGroupDetails("grp-none");
        Host.idle();

        assertNull(success);
        assertNotNull(error);
        assertEquals(1004, error.getStatusCode());
        assertEquals("GROUP_NOT_FOUND", error.getErrorMessage());
    }
}
