/*
 * Checks the store lookups of the SDK's StoresService and OrderLocationService against a
 * StubBackend started for each test. setUp points the SDKContext singleton at that backend with a
 * client id and a language, and clears any session. service() builds StoresService and registers a
 * listener that records the result in the success or the error field. tearDown destroys whichever
 * service controllers a test created, then stops the backend. Each test makes one request, idles,
 * and asserts which of the two fields was set.
 */
package com.ce.sdk.services.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.domain.stores.Store;
import com.ce.sdk.domain.stores.StoresRequest;
import com.ce.sdk.domain.stores.StoresResponse;
import com.ce.sdk.exception.IncentivioException;
import com.ce.sdk.services.order.OrderLocationListener;
import com.ce.sdk.services.order.OrderLocationService;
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

/** Job 7 (store list and map): the stores around the user come back through StoresService. */
@RunWith(RobolectricTestRunner.class)
public class StoresServiceTest {

    private StubBackend backend;
    private ServiceController<StoresService> controller;
    private ServiceController<OrderLocationService> orderLocations;
    /**
     * Written by the listeners; JUnit creates a new instance for each test, so both fields start
     * null and a null check shows which callback ran.
     */
    private StoresResponse success;
    private IncentivioException error;

    @Before
    public void setUp() {
        backend = StubBackend.start();
        // SDKContext is a singleton shared by all tests, so the session, URL and client are set
        // again before each one.
        SDKContext.getContextInstance().clearAuthenticationSession();
        SDKContext.getContextInstance().setBaseUrl(backend.baseUrl());
        SDKContext.getContextInstance().setClientId("thebiggchill");
        SDKContext.getContextInstance().setLanguageCode("EN");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Destroying only what was built lets tests that never create a given service still
            // pass through tearDown.
            controller.destroy();
        }
        if (orderLocations != null) {
            orderLocations.destroy();
        }
        // The backend is stopped last, so it stays up while the services are destroyed.
        backend.stop();
    }

    private StoresService service() {
        controller = Robolectric.buildService(StoresService.class).create();
        StoresService service = controller.get();
        // The listener is set before the caller issues getStores, so the callback has somewhere to
        // go.
        service.setStoresServiceListener(new StoresListener() {
            @Override
            public void onStoreServiceSuccess(StoresResponse storesResponse) {
                success = storesResponse;
            }

            @Override
            public void onStoreServiceError(IncentivioException exception) {
                error = exception;
            }
        });
        return service;
    }

    private static Location westwood() {
        Location location = new Location("test");
        location.setLatitude(34.06);
        location.setLongitude(-118.44);
        return location;
    }

    @Test
    public void theMapGetsTheStoresAroundTheUser() throws Exception {
        // A 200000 radius around the westwood point must take in both stores; the two flags are
        // false.
        service().getStores(new StoresRequest(westwood(), 200000, false, false));
        Host.idle();

        assertNull(error);
        assertNotNull(success);
        List<String> ids = new ArrayList<>();
        for (Store store : success.getStores()) {
            ids.add(store.getStoreId());
        }
        assertTrue(ids.toString(), ids.contains("store-1001"));
        assertTrue(ids.toString(), ids.contains("store-1002"));
    }

    @Test
    public void aServerRefusalReachesTheListenerWithTheServerCode() throws Exception {
        // Changing the client id after setUp makes the backend refuse the request with its own
        // code.
        SDKContext.getContextInstance().setClientId("unknown-client");

        service().getStores(new StoresRequest(westwood(), 200000, false, false));
        Host.idle();

        assertNull(success);
        assertNotNull(error);
        // The server's code 1004 and the message INVALID_CLIENT must reach the exception
        // unchanged, and a trace id must be present.
        assertEquals(1004, error.getStatusCode());
        assertEquals("INVALID_CLIENT", error.getErrorMessage());
        assertNotNull(error.getTraceId());
    }

    @Test
    public void theStoreListWithoutALocationGetsTheStores() throws Exception {
        // This test uses OrderLocationService, which has its own listener writing into the same
        // two fields.
        orderLocations = Robolectric.buildService(OrderLocationService.class).create();
        orderLocations.get().setOrderLocationListener(new OrderLocationListener() {
            @Override
            public void onOrderLocationSuccess(StoresResponse storesResponse) {
                success = storesResponse;
            }

            @Override
            public void onOrderLocationError(IncentivioException exception) {
                error = exception;
            }
        });
        // A null location asks for stores with no position; any non-empty list passes.
        orderLocations.get().getOrderLocations(new StoresRequest(null, 200000, false, false));
        Host.idle();

        assertNull(error);
        assertNotNull(success);
        assertFalse(success.getStores().isEmpty());
    }
}
