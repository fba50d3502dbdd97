/*
 * Gives every order test the same lifecycle. start builds a backend and points sign-in at it,
 * signIn logs the user in, and service creates Android services and records them. stop destroys
 * those services and then the backend. Tests call start first and stop in their teardown. pay
 * bypasses the SDK's services and posts a payment directly over HTTP, using the base URL and
 * access token from SDKContext.
 */
package com.ce.sdk.services.order;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.exception.IncentivioException;
import com.ce.testing.StubSignIn;

import android.app.Service;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stub.backend.StubBackend;

/**
 * Test fixture for the order service tests: points the SDK at a fresh stand-in backend and signs
 * the seeded user in through AuthenticationService, as the app does before ordering.
 */
final class StubSession {

    /** Services created by the tests; stop() destroys them so no receiver outlives its test. */
    private static final List<ServiceController<?>> SERVICES = new ArrayList<>();

    private StubSession() {
    }

    /**
     * Robolectric builds the service and runs its create step. The controller is recorded so that
     * stop can destroy it later, and each call makes a new instance.
     */
    static <T extends Service> T service(Class<T> type) {
        ServiceController<T> controller = Robolectric.buildService(type).create();
        SERVICES.add(controller);
        return controller.get();
    }

    /**
     * Services are destroyed before the backend stops. The list is then cleared so that the static
     * registry carries no controllers into the next test.
     */
    static void stop(StubBackend backend) {
        for (ServiceController<?> controller : SERVICES) {
            controller.destroy();
        }
        SERVICES.clear();
        backend.stop();
    }

    static StubBackend start() {
        StubBackend backend = StubBackend.start();
        StubSignIn.useBackend(backend.baseUrl());
        // Every test runs with language code EN, the same code the availability checks pass.
        SDKContext.getContextInstance().setLanguageCode("EN");
        return backend;
    }

    static void signIn() throws IncentivioException {
        StubSignIn.signIn();
    }

    /** Pays an open order by card straight at the backend, as the payment screens would. */
    static void pay(String orderId) throws IOException {
        // Reads the base URL and access token from SDKContext. The SDK must therefore already
        // point at the backend, as after start, and a user must be signed in.
        URL url = new URL(SDKContext.getContextInstance().getBaseUrl() + "/incentivio-mobile-api/orders/" + orderId + "/makepayment");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Authorization", "Bearer " + SDKContext.getContextInstance().getAccessToken());
        connection.setRequestProperty("CLIENTID", "thebiggchill");
        connection.setRequestProperty("g-recaptcha-token", "test-token");
        try (OutputStream out = connection.getOutputStream()) {
            out.write("{\"paymentType\":\"CARD_NOT_PRESENT\",\"paymentToken\":\"tok_visa_4242\"}".getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        // Responses of 400 and up are read from the error stream, which can be null, so the body
        // falls back to empty. Any status other than 200, or a body without ORDER_SUCCESS, fails
        // with the status and body in the message.
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (status != 200 || !body.contains("ORDER_SUCCESS")) {
                throw new AssertionError("payment failed: " + status + " " + body);
            }
        }
    }
}
