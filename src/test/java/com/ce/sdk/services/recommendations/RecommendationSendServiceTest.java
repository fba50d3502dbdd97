/*
 * Checks that RecommendationSendService posts a placed order and its basket, and that the result
 * comes back as a local broadcast rather than through a listener. setUp starts a StubBackend,
 * clears any session, points SDKContext at the stub with a client id, and registers a receiver for
 * the intent service's broadcast action. Every broadcast received is appended to outcomes. The
 * test sends one request, calls Host.idle(), and then reads the single broadcast's is_error and
 * response extras. tearDown unregisters the receiver before stopping the backend, so the receiver
 * does not outlive the test.
 */
package com.ce.sdk.services.recommendations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.core.services.recommendations.RecommendationSendIntentService;
import com.ce.sdk.domain.recommendations.RecommendationSendRequest;
import com.ce.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stub.backend.StubBackend;

/** Job 17 (recommendations): the confirmation screen reports the placed order and basket. */
@RunWith(RobolectricTestRunner.class)
public class RecommendationSendServiceTest {

    private StubBackend backend;
    /**
     * Filled in arrival order. The test expects exactly one entry, so a second broadcast for the
     * same send would fail it.
     */
    private final List<Intent> outcomes = new ArrayList<>();
    private final BroadcastReceiver outcomeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            outcomes.add(intent);
        }
    };

    @Before
    public void setUp() {
        backend = StubBackend.start();
        // Cleared so that the send runs with no signed-in user, in line with the empty user id set
        // on the request below.
        SDKContext.getContextInstance().clearAuthenticationSession();
        SDKContext.getContextInstance().setBaseUrl(backend.baseUrl());
        SDKContext.getContextInstance().setClientId("thebiggchill");
        // Registered before any send so that no outcome broadcast can be missed.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(outcomeReceiver, new IntentFilter(RecommendationSendIntentService.BROADCAST_ACTION_SEND_RECOMMENDATIONS));
    }

    @After
    public void tearDown() {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).unregisterReceiver(outcomeReceiver);
        backend.stop();
    }

    @Test
    public void thePlacedOrderIsReportedToTheRecommendationEngine() {
        RecommendationSendRequest request = new RecommendationSendRequest();
        request.setClientId("thebiggchill");
        request.setLocationId("store-1001");
        request.setOrderId("ord-1");
        request.setUserId("");
        request.setOrderDate("2024-05-01");
        request.setCheckoutBasketValue("8.99");
        request.setRecommendationAccepted("1");
        // Each basket entry is one item written as a JSON string, not as an object.
        request.setCheckoutBasket(Collections.singletonList("{\"itemId\":\"item-coffee\",\"quantity\":1}"));

        RecommendationSendService service = Robolectric.buildService(RecommendationSendService.class).create().get();
        service.sendRecommendations(request);
        Host.idle();

        assertEquals(1, outcomes.size());
        // With false as the default, a missing is_error extra would also count as success; the
        // response check covers that case, since its default of -1 can never equal 200.
        assertFalse(outcomes.get(0).getBooleanExtra("is_error", false));
        assertEquals(200, outcomes.get(0).getIntExtra("response", -1));
    }
}
