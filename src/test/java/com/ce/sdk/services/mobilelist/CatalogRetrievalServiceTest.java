/*
 * Runs CatalogRetrievalService against a StubBackend that is started for each test, and checks
 * what reaches its listener and what lands in the DatabaseHelper catalog cache. setUp resets the
 * shared SDKContext and points it at the backend before any service is built. service() builds the
 * service through Robolectric, keeps its controller for tearDown, and wires a listener that stores
 * whichever callback fires. Each test calls one load method, then Host.idle() so the pending work
 * and the callback have run before the asserts; exactly one of success and error is expected to be
 * set.
 */
package com.ce.sdk.services.mobilelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.database.DatabaseHelper;
import com.ce.sdk.domain.mobilelist.CatalogResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RuntimeEnvironment;

import stub.backend.StubBackend;

/**
 * Jobs 8 and 9 (menu): a store's catalogs load through CatalogRetrievalService and land in the
 * catalog cache that the item screen reads.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogRetrievalServiceTest {

    private StubBackend backend;
    /**
     * Assigned only when service() runs, which is why tearDown checks it for null before
     * destroying the service.
     */
    private ServiceController<CatalogRetrievalService> controller;
    /**
     * JUnit builds a new test instance per test, so both results start as null; a null after
     * Host.idle() means that callback never fired.
     */
    private CatalogResponse[] success;
    private IncentivioException error;

    @Before
    public void setUp() {
        backend = StubBackend.start();
        // SDKContext is reached through a shared instance, so any session left by an earlier test
        // is cleared before the base URL, client and language are set.
        SDKContext.getContextInstance().clearAuthenticationSession();
        SDKContext.getContextInstance().setBaseUrl(backend.baseUrl());
        SDKContext.getContextInstance().setClientId("thebiggchill");
        SDKContext.getContextInstance().setLanguageCode("EN");
    }

    @After
    public void tearDown() {
        // A test that failed before calling service() leaves the controller null, and the backend
        // must still be stopped.
        if (controller != null) {
            controller.destroy();
        }
        backend.stop();
    }

    private CatalogRetrievalService service() {
        controller = Robolectric.buildService(CatalogRetrievalService.class).create();
        CatalogRetrievalService service = controller.get();
        service.setCatalogRetrievalListener(new CatalogRetrievalListener() {
            @Override
            public void onSuccess(CatalogResponse[] catalogResponse) {
                success = catalogResponse;
            }

            @Override
            public void onError(IncentivioException exception) {
                error = exception;
            }
        });
        return service;
    }

    @Test
    public void theCachedCatalogsOfTheStoreReachTheListenerAndTheCache() throws Exception {
        DatabaseHelper cache = DatabaseHelper.getDbHelper(RuntimeEnvironment.getApplication());
        // Checked first, so that the later true can only come from this load.
        assertFalse(cache.hasStoreCatalog("store-1001"));

        service().getCacheCatalogs("store-1001");
        Host.idle();

        assertNull(error);
        assertNotNull(success);
        assertEquals(1, success.length);
        assertEquals("cat-main", success[0].getCatalogId());
        // The cache entry is looked up by store id and then by catalog id, and cat-main comes back
        // under store-1001.
        assertTrue(cache.hasStoreCatalog("store-1001"));
        assertEquals("cat-main", cache.getStoreCatalog("store-1001", "cat-main").getCatalogId());
    }

    @Test
    public void theOrderScreenPreloadsTheCatalogOfTheChosenStore() throws Exception {
        // loadCatalog reports through the same listener as getCacheCatalogs; this test checks only
        // the listener result, not the cache.
        service().loadCatalog("store-1002");
        Host.idle();

        assertNull(error);
        assertNotNull(success);
        assertEquals("cat-main", success[0].getCatalogId());
    }

    @Test
    public void anUnknownStoreEndsInAServerError() throws Exception {
        // For store-none the listener gets status code 1004 and the server's code string as the
        // message, and onSuccess never runs.
        service().getCacheCatalogs("store-none");
        Host.idle();

        assertNull(success);
        assertNotNull(error);
        assertEquals(1004, error.getStatusCode());
        assertEquals("LOCATION_NOT_FOUND", error.getErrorMessage());
    }
}
