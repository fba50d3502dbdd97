/*
 * Checks that ExternalLinksService returns a store's partner links to its listener, including an
 * empty list for a store that has none. setUp points SDKContext at a fresh StubBackend with a
 * client id and a language code and no session. service() builds the service, keeps its
 * ServiceController so tearDown can destroy it, and wires a listener that fills success or error.
 * Each test calls getExternalLinks for one store id, calls Host.idle(), and then asserts on the
 * captured fields.
 */
package com.ce.sdk.services.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.stores.ExternalLink;
import com.ce.sdk.exception.IncentivioException;
import com.ce.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

import stub.backend.StubBackend;

/** Job 10 (delivery through a partner's page): ExternalLinksService lists a store's delivery links. */
@RunWith(RobolectricTestRunner.class)
public class ExternalLinksServiceTest {

    private StubBackend backend;
    /**
     * Kept only so that tearDown can destroy the service; it stays null if a test never calls
     * service().
     */
    private ServiceController<ExternalLinksService> controller;
    private List<ExternalLink> success;
    private IncentivioException error;

    @Before
    public void setUp() {
        backend = StubBackend.start();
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

    /**
     * Each call replaces controller, so only the last service built is destroyed in tearDown; each
     * test builds just one.
     */
    private ExternalLinksService service() {
        controller = Robolectric.buildService(ExternalLinksService.class).create();
        ExternalLinksService service = controller.get();
        service.setExternalLinksListener(new ExternalLinksListener() {
            @Override
            public void onExternalLinksSuccess(List<ExternalLink> links) {
                success = links;
            }

            @Override
            public void onExternalLinksError(IncentivioException exception) {
                error = exception;
            }
        });
        return service;
    }

    @Test
    public void theStoresPartnerLinkArrives() throws Exception {
        service().getExternalLinks("store-1002");
        Host.idle();

        assertNull(error);
        assertNotNull(success);
        assertEquals(1, success.size());
        assertEquals("Order delivery from our partner", success.get(0).getTitle());
        assertEquals("https://delivery.partner.example/shops/store-1002", success.get(0).getUrl());
    }

    @Test
    public void aStoreWithoutLinksGivesAnEmptyList() throws Exception {
        service().getExternalLinks("store-1001");
        Host.idle();

        assertNull(error);
        // assertNotNull comes before isEmpty so that an empty list is told apart from a callback
        // that never delivered a list.
        assertNotNull(success);
        assertTrue(success.isEmpty());
    }
}
