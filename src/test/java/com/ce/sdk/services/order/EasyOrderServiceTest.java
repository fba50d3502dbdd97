/*
 * Looks up a preset order by its code through EasyOrderService and checks the config or error at
 * its listener. setUp starts the backend through StubSession, but unlike the other order tests it
 * does not call StubSession.signIn(). service() records the single callback in success or error,
 * and Host.idle() after getPresetOrder lets it fire. The first test checks that the code maps to a
 * preset with its store, order type, restriction type and delivery info; the second shows that an
 * unknown code is refused.
 */
package com.ce.sdk.services.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ce.sdk.domain.order.easyOrder.PresetOrderConfig;
import com.ce.sdk.exception.IncentivioException;
import com.ce.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.StubBackend;

/** Job 15 (easy / office order by code): EasyOrderService; a wrong code is refused. */
@RunWith(RobolectricTestRunner.class)
public class EasyOrderServiceTest {

    private StubBackend backend;
    private PresetOrderConfig success;
    private IncentivioException error;

    @Before
    public void setUp() {
        // No sign-in here; the lookup by code is made without calling StubSession.signIn().
        backend = StubSession.start();
    }

    @After
    public void tearDown() {
        StubSession.stop(backend);
    }

    private EasyOrderService service() {
        EasyOrderService service = StubSession.service(EasyOrderService.class);
        service.setEasyOrderListener(new EasyOrderListener() {
            @Override
            public void onEasyOrderSuccess(PresetOrderConfig presetOrderConfig) {
                success = presetOrderConfig;
            }

            @Override
            public void onEasyOrderError(IncentivioException exception) {
                error = exception;
            }
        });
        return service;
    }

    @Test
    public void theCodeGivesThePresetOrderAndItsStore() throws Exception {
        // The second argument is the language code, passed per call rather than read from
        // SDKContext.
        service().getPresetOrder("OFFICE2", "EN");
        Host.idle();

        assertNull(error);
        assertNotNull(success);
        assertEquals("preset-2", success.getPresetOrderConfigId());
        assertEquals("store-1001", success.getLocationId());
        assertEquals("DELIVERY", success.getOrderType());
        assertEquals("RESTRICTED_ORDER", success.getRestrictionType());
        // A DELIVERY preset carries delivery info, which is only checked to be present.
        assertNotNull(success.getDeliveryInfo());
    }

    @Test
    public void anUnknownCodeIsRefused() throws Exception {
        service().getPresetOrder("NOSUCHCODE", "EN");
        Host.idle();

        assertNull(success);
        assertNotNull(error);
        assertEquals(1004, error.getStatusCode());
        // An unknown code comes back as 1004 with INVALID_CODE, and no PresetOrderConfig is
        // delivered.
        assertEquals("INVALID_CODE", error.getErrorMessage());
    }
}
